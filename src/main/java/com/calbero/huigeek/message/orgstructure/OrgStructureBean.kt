/*
 * One node of the department tree, holding nested sub-departments and member beans; parent id and
 * both lists default to empty.
 */
package com.calbero.huigeek.message.orgstructure

import com.calbero.huigeek.message.ContactsPeopleBean

data class OrgStructureBean(
        val depId: String,
        val depName: String,
        val depLevel: Int,
        val memberCount: Int,
        val parentDepId: String = "",
        val subDepList: List<OrgStructureBean> = listOf(),
        val members: List<ContactsPeopleBean> = listOf()
)
