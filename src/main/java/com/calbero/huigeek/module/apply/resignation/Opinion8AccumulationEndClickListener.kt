/*
 * Shows a month picker for the accumulation end date when clicked. The picker is created on the
 * first click and kept on the layout in mAccumulationEndTimePv for reuse.
 */
package com.calbero.huigeek.module.apply.resignation

import android.widget.TextView
import com.calbero.huigeek.util.build

class Opinion8AccumulationEndClickListener(internal val layout: ResignationOpinionLayout
                                           , val opinion8AccumulationEndDateTv: TextView?) : android.view.View.OnClickListener {

    override fun onClick(v: android.view.View?) {
        // The picker is built only while the field is null, so the listener and mode 2 are fixed
        // at the first click.
        if (layout.mAccumulationEndTimePv == null) {
            // picker mode 2, paired with the yyyy-MM result format
            layout.mAccumulationEndTimePv = layout.mAccumulationEndTimePv.build(layout.context, Opinion8AccumulationEndTimeListener(this), null, null, null, 2)
        }
        layout.mAccumulationEndTimePv?.show(true)
    }

}
