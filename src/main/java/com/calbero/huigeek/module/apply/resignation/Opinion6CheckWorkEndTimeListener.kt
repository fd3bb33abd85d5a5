/*
 * Handles a date picked for the check-work end field. It writes the date as yyyy-MM-dd to the end
 * text view and to postData.param219.
 */
package com.calbero.huigeek.module.apply.resignation

import android.view.View
import com.bigkoo.pickerview.TimePickerView
import com.calbero.huigeek.util.formatDateToString
import java.util.Date

class Opinion6CheckWorkEndTimeListener(private val parent: Opinion6CheckWorkEndClickListener) : TimePickerView.OnTimeSelectListener {

    override fun onTimeSelect(date: Date, v: View?) {
        parent.opinion6CheckWorkEndTv?.text = formatDateToString("yyyy-MM-dd", date)
        // If postData is null, this write is skipped, so the view can show a date that postData
        // does not hold.
        parent.layout.postData?.param219 = formatDateToString("yyyy-MM-dd", date)
    }

}
