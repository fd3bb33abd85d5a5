/*
 * Carries one member's statistics, with every field held as a nullable string. Acting as a
 * binding-adapter item, it names the list_item_statistic_search layout and the variable id that
 * layout uses. formatOverTimeCostSum turns the raw cost text into the value shown in the overtime
 * screen's fourth column.
 */
package com.calbero.huigeek.home.statistics

import com.calbero.android.library.adapter.recyclerview.bindingadapter.BindingAdapterItem
import com.calbero.huigeek.R
import java.text.DecimalFormat

data class Member(val depId: String?,
                  val department: String?,
                  val email: String?,
                  val gooutCountSum: String?,
                  val gooutTimesSum: String?,
                  val leaveSum: String?,
                  val name: String?,
                  val overTimeCostSum: String?,
                  val overTimeCountSum: String?,
                  val overTimesSum: String?,
                  val position: String?,
                  val superior: String?,
                  val travelSum: String?,
                  val userId: String?,
                  val yearLeaveDays: String?)
    : BindingAdapterItem {
    override fun getViewTyp(): Int = R.layout.list_item_statistic_search

    override fun getVariableId(): Int = 3

    fun formatOverTimeCostSum(): String {
        return if (overTimeCostSum.isNullOrBlank()) {
            "0"
        } else {
            DecimalFormat("0.##").format(overTimeCostSum!!.toDouble())
        }
    }
}
