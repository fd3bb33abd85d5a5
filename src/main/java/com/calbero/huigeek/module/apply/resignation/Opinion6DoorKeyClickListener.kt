/*
 * Opens the three-choice door key dialog when clicked. It hands the selection to
 * Opinion6DoorKeyCheckListener, which sets status17.
 */
package com.calbero.huigeek.module.apply.resignation

import android.widget.TextView
import com.calbero.huigeek.module.apply.BaseApprovalDialog

internal class Opinion6DoorKeyClickListener(internal val layout: ResignationOpinionLayout
                                            , internal val opinion6DoorKeyTv: TextView?) : android.view.View.OnClickListener {

    override fun onClick(v: android.view.View?) {
        // The view's current text goes to the dialog with the choices. The ?.text!! throws if
        // opinion6DoorKeyTv is null.
        BaseApprovalDialog(layout.context).showDialog(arrayListOf("无", "遗失（赔偿30元）", "已归还"), opinion6DoorKeyTv?.text!!, Opinion6DoorKeyCheckListener(this))
    }
}
