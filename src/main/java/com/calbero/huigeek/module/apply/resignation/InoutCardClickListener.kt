/*
 * Opens the entrance-card dialog with the options "无", "遗失（赔偿30元）" and "已归还", passing the view's
 * current text; InoutCardCheckListener then handles the pick and toggles the card-number row held
 * here.
 */
package com.calbero.huigeek.module.apply.resignation

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.calbero.huigeek.module.apply.BaseApprovalDialog

class InoutCardClickListener(val layout: ResignationOpinionLayout,
                             val inoutCardTv: TextView?,
                             val inoutCardNumRl: RelativeLayout?,
                             val inoutCardNumView: View?
) : View.OnClickListener {
    override fun onClick(it: View) {
        BaseApprovalDialog(layout.context)
                .showDialog(arrayListOf("无","遗失（赔偿30元）","已归还"), inoutCardTv?.text
                        ?: throw NullPointerException(), InoutCardCheckListener(this))
    }
}
