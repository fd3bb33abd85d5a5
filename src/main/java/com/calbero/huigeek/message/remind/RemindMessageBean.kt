/*
 * Holds one reminder message as sent by the server and serves as a binding-adapter list row; read
 * state, task id and code stay mutable, defaulting to unread "0" and empty strings.
 */
package com.calbero.huigeek.message.remind

import com.calbero.android.library.adapter.recyclerview.bindingadapter.BindingAdapterItem
import com.calbero.huigeek.R

/**
 * 重要提醒消息实体
 *
 */
data class RemindMessageBean(
        val id: String,
        val userId: String,
        val applyId: String,
        val title: String,
        val type: String,
        val content: String,
        val messageTime: String,
        val picUrl: String,
        var isRead: String = "0",
        var ruTaskId: String = "",
        var code: String = ""
) : BindingAdapterItem {
    /**
     * The row layout doubles as the view type, so every reminder row shares one type.
     */
    override fun getViewTyp(): Int = R.layout.recycler_item_remind_message
    override fun getVariableId(): Int = 3

    companion object {

        /**
         * 转正申请
         */
        const val TRUN_RIGHT_APPLY_APPROVED = "1"

        /**
         * 审核绩效
         */
        const val PERFORMENCE_APPRAISAL = "2"
    }
}
