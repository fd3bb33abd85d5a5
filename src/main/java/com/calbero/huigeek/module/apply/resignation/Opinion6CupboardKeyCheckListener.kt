/*
 * Turns a choice made in the cupboard key dialog into the text view's text and a status18 code on
 * the layout's postData.
 */
package com.calbero.huigeek.module.apply.resignation

import com.calbero.huigeek.module.apply.BaseApprovalDialog

internal class Opinion6CupboardKeyCheckListener(private val parent: Opinion6CupboardKeyClickListener) : BaseApprovalDialog.OnCheckChangeListener {

    override fun onCheck(text: CharSequence) {
        // The hint is cleared so only the chosen text shows. The !! throws if the click listener
        // was given a null view.
        parent.opinion6CupboardKeyTv!!.hint = ""
        parent.opinion6CupboardKeyTv.text = text
        // status18: 1 = none, 2 = returned, 3 = lost
        if (text == "已归还") {
            parent.layout.postData?.status18 = 2
        } else if (text == "无") {
            parent.layout.postData?.status18 = 1
        } else {
            // Any text other than the two checked above maps to 3. From the click listener's list,
            // that is only the lost option.
            parent.layout.postData?.status18 = 3
        }
    }
}
