/*
 * Opens the resignation-date picker, creating it once on the first tap and keeping it on the
 * layout; the select listener bound at that point receives this listener's text view and layout.
 */
package com.calbero.huigeek.module.apply.resignation

import android.view.View
import android.widget.TextView

import com.calbero.huigeek.util.build

class ResignationDateClickListener(val layout: ResignationOpinionLayout, val opinion1ResignationDateTv: TextView?) : View.OnClickListener {
    override fun onClick(it: View) {
        layout.run {
            if(mEndTimePv == null) {
                mEndTimePv = mEndTimePv.build(context, ResignationDateSelectListener(this@ResignationDateClickListener))
            }
            mEndTimePv?.show(true)
        }
    }
}
