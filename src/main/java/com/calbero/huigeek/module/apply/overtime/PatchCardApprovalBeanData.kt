/*
 * Immutable check-in repair (补卡) record holding the user, reason, repair time and type, into which
 * the presenter decodes server responses.
 */
package com.calbero.huigeek.module.apply.overtime

import com.calbero.huigeek.module.apply.BaseApprovalBeanData

data class PatchCardApprovalBeanData(
        val userId: String,
        val reason: String,
        val repairTime: String,
        val repairType: String
) : BaseApprovalBeanData()
