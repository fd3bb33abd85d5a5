/*
 * Serializable department tree node holding level, name, members, parent id and recursively nested
 * child departments.
 */
package com.calbero.huigeek.ui.cc

import java.io.Serializable

data class DepList(
        val depId:String,
        val depLevel:Int,
        val depName:String,
        val memberCount:Int,
        val members: List<Object>,
        val parentDepId:String,
        val subDepList:List<DepList>
) :Serializable{
}
