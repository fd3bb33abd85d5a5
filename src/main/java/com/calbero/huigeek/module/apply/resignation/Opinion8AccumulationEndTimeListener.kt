/*
 * Handles a picked accumulation end date. It writes the date as yyyy-MM to the text view and to
 * postData.param126.
 */
package com.calbero.huigeek.module.apply.resignation

import android.view.View
import com.bigkoo.pickerview.TimePickerView
import com.calbero.huigeek.util.formatDateToString
import java.util.Date

class Opinion8AccumulationEndTimeListener(private val parent: Opinion8AccumulationEndClickListener) : TimePickerView.OnTimeSelectListener {

    override fun onTimeSelect(date: Date, v: View?) {
        parent.opinion8AccumulationEndDateTv?.text = formatDateToString("yyyy-MM", date)
        // When postData is null this is skipped, leaving the view showing a month that postData
        // does not hold.
        parent.layout.postData?.param126 = formatDateToString("yyyy-MM", date)
    }

}
