/*
 * Applies the handover dialog choice: it shows the text and maps "未交接", "已交接" and "无" to status1
 * values 1, 2 and 3.
 */
package com.calbero.huigeek.module.apply.resignation

import com.calbero.huigeek.module.apply.BaseApprovalDialog

class HandoverOpinionCheckListener(private val clickListener: HandoverOpinionClickListener) : BaseApprovalDialog.OnCheckChangeListener {
    override fun onCheck(text: CharSequence) {
        clickListener.opinion1HandoverTv?.run {
            hint = ""
            setText(text)
        }
        // Any other text leaves status1 at its previous value; the hint is cleared and the text
        // replaced either way.
        if (text == "未交接") {
            clickListener.layout.postData?.apply {
                status1 = 1
            }
        }else if (text == "已交接") {
            clickListener.layout.postData?.apply {
                status1 = 2
            }
        }else if (text == "无") {
            clickListener.layout.postData?.apply {
                status1 = 3
            }
        }
    }
}
