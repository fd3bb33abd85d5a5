/*
 * Applies the secrecy dialog choice: it shows the choice in the secrecy text view and maps "未回收",
 * "已回收" and "无" to status2 values 1, 2 and 3.
 */
package com.calbero.huigeek.module.apply.resignation

import com.calbero.huigeek.module.apply.BaseApprovalDialog

class SecrecyOpinionCheckListener(private val clickListener: SecrecyOpinionClickListener) : BaseApprovalDialog.OnCheckChangeListener {
    override fun onCheck(text: CharSequence) {
        clickListener.opinion1SecrecyTv?.run {
            hint = ""
            setText(text)
        }
        // Unmatched text still replaces the shown text and clears the hint, but leaves status2
        // unchanged.
        if(text == "未回收") {
            clickListener.layout.postData?.apply {
                status2 = 1
            }
        }else if(text == "已回收") {
            clickListener.layout.postData?.apply {
                status2 = 2
            }
        }else if(text == "无") {
            clickListener.layout.postData?.apply {
                status2 = 3
            }
        }
    }
}
