/*
 * Opens a three-choice dialog for the cupboard key when clicked. The choice goes to
 * Opinion6CupboardKeyCheckListener, which updates the view and status18.
 */
package com.calbero.huigeek.module.apply.resignation

import android.widget.TextView
import com.calbero.huigeek.module.apply.BaseApprovalDialog

internal class Opinion6CupboardKeyClickListener(internal val layout: ResignationOpinionLayout
                                                , internal val opinion6CupboardKeyTv: TextView?) : android.view.View.OnClickListener {

    override fun onClick(v: android.view.View?) {
        // The view's current text is passed to the dialog along with the choices. The ?.text!!
        // throws if the view is null.
        BaseApprovalDialog(layout.context).showDialog(arrayListOf("无", "遗失（赔偿30元）", "已归还"), opinion6CupboardKeyTv?.text!!, Opinion6CupboardKeyCheckListener(this))
    }
}
