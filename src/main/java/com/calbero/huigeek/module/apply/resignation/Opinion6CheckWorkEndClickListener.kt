/*
 * Shows a date picker for the check-work end field when clicked. The picker is created on the
 * first click and kept on the layout in mCheckWorkEndTimePv, so later clicks reuse it.
 */
package com.calbero.huigeek.module.apply.resignation

import android.view.View
import android.widget.TextView
import com.calbero.huigeek.util.build

class Opinion6CheckWorkEndClickListener(internal val layout: ResignationOpinionLayout
                                        , internal val opinion6CheckWorkEndTv: TextView?) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The picker is built only while the field is null. The select listener gets this instance
        // so it can reach both the text view and the layout.
        if (layout.mCheckWorkEndTimePv == null) {
            layout.mCheckWorkEndTimePv = layout.mCheckWorkEndTimePv.build(layout.context, Opinion6CheckWorkEndTimeListener(this))
        }
        layout.mCheckWorkEndTimePv?.show(true)
    }

}
