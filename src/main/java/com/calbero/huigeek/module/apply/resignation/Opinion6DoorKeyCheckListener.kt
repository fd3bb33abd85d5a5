/*
 * Turns a choice made in the door key dialog into the text view's text and a status17 code on
 * postData, using the same mapping as the cupboard key.
 */
package com.calbero.huigeek.module.apply.resignation

import com.calbero.huigeek.module.apply.BaseApprovalDialog

internal class Opinion6DoorKeyCheckListener(private val parent: Opinion6DoorKeyClickListener) : BaseApprovalDialog.OnCheckChangeListener {

    override fun onCheck(text: CharSequence) {
        // The hint is cleared so it does not remain beside the chosen text. The !! throws if the
        // view given to the click listener is null.
        parent.opinion6DoorKeyTv!!.hint = ""
        parent.opinion6DoorKeyTv.text = text
        // status17: 1 = none, 2 = returned, 3 = lost
        if (text == "已归还") {
            parent.layout.postData?.status17 = 2
        } else if (text == "无") {
            parent.layout.postData?.status17 = 1
        } else {
            // This fallback covers every other text, which from the dialog's list means the lost
            // choice.
            parent.layout.postData?.status17 = 3
        }
    }
}
