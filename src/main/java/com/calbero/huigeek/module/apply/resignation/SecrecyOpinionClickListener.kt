/*
 * Opens the secrecy dialog with its three options and the view's current text; a null text view
 * throws NullPointerException instead of opening the dialog.
 */
package com.calbero.huigeek.module.apply.resignation

import android.view.View
import android.widget.TextView

import com.calbero.huigeek.module.apply.BaseApprovalDialog

class SecrecyOpinionClickListener(val layout: ResignationOpinionLayout, val opinion1SecrecyTv: TextView?) : View.OnClickListener {
    override fun onClick(it: View) {
        BaseApprovalDialog(layout.context).showDialog(arrayListOf("未回收", "已回收", "无"),opinion1SecrecyTv?.text?: throw NullPointerException(), SecrecyOpinionCheckListener(this))
    }
}
