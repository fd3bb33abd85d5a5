/*
 * Handles a date picked for the check-work start field. It formats the date as yyyy-MM-dd and
 * writes it to the start text view and to postData.param119.
 */
package com.calbero.huigeek.module.apply.resignation

import android.view.View
import com.bigkoo.pickerview.TimePickerView
import com.calbero.huigeek.util.formatDateToString
import java.util.Date

class Opinion6CheckWorkStartTimeListener(private val parent: Opinion6CheckWorkStartClickListener) : TimePickerView.OnTimeSelectListener {

    override fun onTimeSelect(date: Date, v: View?) {
        parent.opinion6CheckWorkStartTv?.text = formatDateToString("yyyy-MM-dd", date)
        // The text is formatted again here rather than reused. A null postData drops the value
        // while the view still shows it.
        parent.layout.postData?.param119 = formatDateToString("yyyy-MM-dd", date)
    }

}
