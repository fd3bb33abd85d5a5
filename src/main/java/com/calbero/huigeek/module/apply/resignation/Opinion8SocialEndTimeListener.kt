/*
 * Handles a picked social end date. It writes the date as yyyy-MM to the text view and to
 * postData.param125.
 */
package com.calbero.huigeek.module.apply.resignation

import android.view.View
import com.bigkoo.pickerview.TimePickerView
import com.calbero.huigeek.util.formatDateToString
import java.util.Date

class Opinion8SocialEndTimeListener(private val parent: Opinion8SocialEndClickListener) : TimePickerView.OnTimeSelectListener {

    override fun onTimeSelect(date: Date, v: View?) {
        parent.opinion8SocialEndDateTv?.text = formatDateToString("yyyy-MM", date)
        // A null postData skips this write while the view still shows the chosen month.
        parent.layout.postData?.param125 = formatDateToString("yyyy-MM", date)
    }

}
