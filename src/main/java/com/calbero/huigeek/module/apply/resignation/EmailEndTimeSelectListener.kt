/*
 * Receives the date picked for the email retention deadline and writes it, formatted as
 * yyyy-MM-dd, both to the retention text view and to param13 of the layout's post data.
 */
package com.calbero.huigeek.module.apply.resignation

import android.view.View

import com.bigkoo.pickerview.TimePickerView
import com.calbero.huigeek.util.formatDateToString

import java.util.Date

class EmailEndTimeSelectListener(private val retainClickListener: EmailRetainClickListener):
        TimePickerView.OnTimeSelectListener {
    override fun onTimeSelect(date: Date, v: View?) {
        retainClickListener.checkListener.clickListener.emailRetainTv?.text = formatDateToString("yyyy-MM-dd", date)
        retainClickListener.checkListener.clickListener.layout.postData?.apply {
            param13 = formatDateToString("yyyy-MM-dd", date)
        }
    }
}
