/*
 * Applies the entrance-card dialog choice by showing the text and setting status15.
 */
package com.calbero.huigeek.module.apply.resignation

import android.view.View

import com.calbero.huigeek.module.apply.BaseApprovalDialog

class InoutCardCheckListener(private val clickListener: InoutCardClickListener) : BaseApprovalDialog.OnCheckChangeListener {
    override fun onCheck(text: CharSequence) {
        clickListener.inoutCardTv?.run {
            hint = ""
            setText(text)
        }
        // Both "遗失（赔偿30元）" and "已归还" show the card-number row and its companion view; the inner
        // check then sets 3 for "已归还" and 2 for the other.
        if(text == "遗失（赔偿30元）" || text == "已归还") {
            clickListener.inoutCardNumRl?.visibility = View.VISIBLE
            clickListener.inoutCardNumView?.visibility = View.VISIBLE

            if(text == "已归还") {
                clickListener.layout.postData?.apply {
                    status15 = 3
                }
            }else {
                clickListener.layout.postData?.apply {
                    status15 = 2
                }
            }
        }else {
            // Unlike the other dialogs, any text outside those two, "无" included, lands here,
            // hiding the row and setting status15 to 1.
            clickListener.inoutCardNumRl?.visibility = View.GONE
            clickListener.inoutCardNumView?.visibility = View.GONE
            clickListener.layout.postData?.apply {
                status15 = 1
            }
        }
    }
}
