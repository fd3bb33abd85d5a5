/*
 * Shows a date picker for the check-work start field when clicked. The picker is created once and
 * stored in the layout's mCheckWorkStartTimePv for later clicks to reuse.
 */
package com.calbero.huigeek.module.apply.resignation

import android.view.View
import android.widget.TextView
import com.calbero.huigeek.util.build

class Opinion6CheckWorkStartClickListener(internal val layout: ResignationOpinionLayout
                                          , internal val opinion6CheckWorkStartTv: TextView?) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The picker is built only on the first click. Opinion6CheckWorkStartTimeListener gets
        // this instance so it can reach the start text view and the layout.
        if (layout.mCheckWorkStartTimePv == null) {
            layout.mCheckWorkStartTimePv = layout.mCheckWorkStartTimePv.build(layout.context, Opinion6CheckWorkStartTimeListener(this))
        }
        layout.mCheckWorkStartTimePv?.show(true)
    }

}
