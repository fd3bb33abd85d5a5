/*
 * Holds one application record shown as a row in a binding-based RecyclerView list. Every field
 * defaults to an empty string, so an instance can be built with any subset of fields and no field
 * is null. The item reports its row layout and binding variable id to the adapter, and the
 * companion lists the application type names.
 */
package com.calbero.huigeek.module.apply

import com.calbero.android.library.adapter.recyclerview.bindingadapter.BindingAdapterItem
import com.calbero.huigeek.R

/**
 * 应用
 */
data class ApplyInfoBean(
        val id: String = "",
        val applyInfoId: String = "",
        val applyTime: String = "",
        val status: String = "",
        var isRead: String = "",
        val regularStatus: String = "",
        val ruTaskId: String = "",
        val statusName: String = "",
        val startTime: String = "",
        val endTime: String = "",
        val userId: String = "",
        val userName: String = "",
        val title: String = "",
        val content: String = "",
        val type: String = "",
        val createTime: String = "",
        val sceneType: String = ""
) : BindingAdapterItem {

    /**
     * Every item returns the same layout, so the list has a single row type.
     */
    override fun getViewTyp(): Int = R.layout.recycler_item_tobe_done_message

    /**
     * Variable id the adapter uses when binding this item into the row layout.
     */
    override fun getVariableId(): Int = 3

    companion object {
        const val APPLY_LEAVE = "请假申请"
        const val APPLY_OVERTIME = "加班申请"
        const val APPLY_BIZ_TRAVEL = "差旅申请"
        const val APPLY_BIZ_TRIP_IN_A_DAY = "公出申请"
        const val APPLY_QUIT = "离职申请"
        const val APPLY_REGULARIZATION = "转正申请"
        const val APPLY_REIMBURSEMENT = "差旅报销申请"
        const val APPLY_PATCH_CARD = "考勤补签申请"
        const val APPLY_ATTENDANCE = "考勤确认"
    }

    /**
     * Only the exact text "1" counts as read; "", "0" or any other value gives false.
     */
    fun isReadBoolean() = "1" == isRead
}
