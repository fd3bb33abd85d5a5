/*
 * Holds one row of the message list, with an icon resource, a title, optional content and time
 * text and an unread count, shown through the recycler_item_message layout.
 */
package com.calbero.huigeek.message

import com.calbero.android.library.adapter.recyclerview.bindingadapter.BindingAdapterItem
import com.calbero.huigeek.R

data class MessageBean(
    var iconResId: Int,
    val title: String,
    var content: String = "",
    var messageTime: String ="",
    var unreadCount: Int =0): BindingAdapterItem {
    /**
     * Every MessageBean returns the same layout, so all message rows share one view type.
     */
    override fun getViewTyp(): Int {
        return R.layout.recycler_item_message
    }

    // data binding variable id of the item layout
    override fun getVariableId(): Int {
        return 3
    }

}
