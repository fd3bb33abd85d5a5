/*
 * Writes the picked resignation date as a zero-padded yyyy-MM-dd string into the resignation date
 * text view and into quitDate; nothing is written where the view or post data is null.
 */
package com.calbero.huigeek.module.apply.resignation

import android.view.View

import com.bigkoo.pickerview.TimePickerView
import com.calbero.huigeek.util.formatDateToString

import java.util.Date

class ResignationDateSelectListener(private val clickListener: ResignationDateClickListener) :
        TimePickerView.OnTimeSelectListener {
    override fun onTimeSelect(date: Date, v: View?) {
        clickListener.opinion1ResignationDateTv?.text = formatDateToString("yyyy-MM-dd", date)
        clickListener.layout.postData?.quitDate = formatDateToString("yyyy-MM-dd", date)
    }
}
