/*
 * Opens the handover dialog with its three options and the view's current text; a null text view
 * throws NullPointerException before any dialog shows.
 */
package com.calbero.huigeek.module.apply.resignation

import android.view.View
import android.widget.TextView

import com.calbero.huigeek.module.apply.BaseApprovalDialog

class HandoverOpinionClickListener(val layout: ResignationOpinionLayout, val opinion1HandoverTv: TextView?):View.OnClickListener {
    override fun onClick(it: View) {
        BaseApprovalDialog(layout.context).showDialog(arrayListOf("未交接", "已交接", "无"), opinion1HandoverTv?.text
                ?: throw NullPointerException(), HandoverOpinionCheckListener(this))
    }
}
