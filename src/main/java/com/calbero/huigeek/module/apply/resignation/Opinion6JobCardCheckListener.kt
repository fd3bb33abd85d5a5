/*
 * Turns a job card dialog choice into the text view's text and a status14 code. It also shows or
 * hides the card number row depending on the choice.
 */
package com.calbero.huigeek.module.apply.resignation

import com.calbero.huigeek.module.apply.BaseApprovalDialog

internal class Opinion6JobCardCheckListener(private val parent: Opinion6JobCardClickListener) : BaseApprovalDialog.OnCheckChangeListener {

    override fun onCheck(text: CharSequence) {
        // The hint is cleared before the chosen text is set. The !! throws if the click listener
        // was built with a null view.
        parent.opinion6JobCardTv!!.hint = ""
        parent.opinion6JobCardTv.text = text
        // status14: 1 = none, 2 = lost, 3 = returned; the card number row is shown only for lost or returned
        if (text == "遗失（赔偿30元）" || text == "已归还") {
            parent.opinion6JobCardNumRl?.visibility = android.view.View.VISIBLE
            parent.opinion6JobCardNumView?.visibility = android.view.View.VISIBLE
            // Both visible cases share the row display and are split here. Returned maps to 3 and
            // lost maps to 2, which is the reverse of the 2 and 3 used by the key fields.
            if (text == "已归还") {
                parent.layout.postData?.status14 = 3
            } else {
                parent.layout.postData?.status14 = 2
            }
        } else {
            // Choosing none hides both the row and opinion6JobCardNumView again, so switching back
            // from lost or returned removes them.
            parent.opinion6JobCardNumRl?.visibility = android.view.View.GONE
            parent.opinion6JobCardNumView?.visibility = android.view.View.GONE
            parent.layout.postData?.status14 = 1
        }
    }
}
