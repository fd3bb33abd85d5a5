/*
 * Opens the three-choice job card dialog when clicked. It passes the card number row and its view
 * on, so the check listener can toggle their visibility.
 */
package com.calbero.huigeek.module.apply.resignation

import android.widget.RelativeLayout
import android.widget.TextView
import com.calbero.huigeek.module.apply.BaseApprovalDialog

internal class Opinion6JobCardClickListener(internal val layout: ResignationOpinionLayout
                                            , internal val opinion6JobCardTv: TextView?, internal val opinion6JobCardNumRl: RelativeLayout?, internal val opinion6JobCardNumView: android.view.View?) : android.view.View.OnClickListener {

    override fun onClick(v: android.view.View?) {
        // The view's current text is passed to the dialog with the choices. If opinion6JobCardTv
        // is null, ?.text!! throws before the dialog opens.
        BaseApprovalDialog(layout.context).showDialog(arrayListOf("无", "遗失（赔偿30元）", "已归还"), opinion6JobCardTv?.text!!, Opinion6JobCardCheckListener(this))
    }
}
