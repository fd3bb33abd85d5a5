/*
 * Draws one day cell of the calendar month view. Each refresh sets the date text, its colour, a
 * selection background and an exception flag for the cell's current day, then calls DayView's
 * refresh. Days outside the shown month hide the whole cell. The flag appears only for dates found
 * in the library's stored mark data.
 */
package com.calbero.huigeek.home.attendance

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.calbero.android.library.util.compatColor
import com.calbero.huigeek.R
import com.ldf.calendar.Utils
import com.ldf.calendar.component.State
import com.ldf.calendar.interf.IDayRenderer
import com.ldf.calendar.model.CalendarDate
import com.ldf.calendar.view.DayView

class CustomDayView(context: Context, layoutResource: Int) : DayView(context, layoutResource) {

    private var mTvDate: TextView
    private var mIvExceptionFlag: ImageView

    init {
        mTvDate = findViewById<View>(R.id.tv_day) as TextView
        mIvExceptionFlag = findViewById<View>(R.id.iv_flag) as ImageView
    }

    /**
     * Builds a new cell from the same layout instead of returning this one, so the copy owns its
     * own child views.
     */
    override fun copy(): IDayRenderer {
        return CustomDayView(context, layoutResource)
    }

    override fun refreshContent() {
        val date = day.date
        val state = day.state
        renderTextColor(date, state)
        renderSelect(day.state)
        renderMarker()
        super.refreshContent()
    }

    private fun renderTextColor(date: CalendarDate, state: State) {
        val cl_date = findViewById<ConstraintLayout>(R.id.cl_date)
        // Reset first, so a cell hidden for a neighbouring month shows again if it later renders a
        // current-month day.
        cl_date.visibility = View.VISIBLE
        val today = CalendarDate()
        if (state == State.NEXT_MONTH || state == State.PAST_MONTH) { //非当前月份日期时，控件全部隐藏
            val cl_date =
                findViewById<ConstraintLayout>(R.id.cl_date)
            cl_date.visibility = View.GONE
        } else {
            // Only the date equal to a new no-argument CalendarDate gets C6; every other
            // current-month date gets C1.
            if (date == today) {
                mTvDate.setTextColor(
                    compatColor(
                        context,
                        R.color.C6
                    )
                )
            } else {
                mTvDate.setTextColor(
                    compatColor(
                        context,
                        R.color.C1
                    )
                )
            }
        }

        // Set in every case, hidden cells included.
        mTvDate.text = date.day.toString()
    }

    private fun renderSelect(state: State) {
        // Any state other than SELECT gets a transparent background, which clears a B1 highlight
        // left by an earlier selection.
        when (state) {
            State.SELECT -> {
                mTvDate.setBackgroundColor(
                    compatColor(
                        context,
                        R.color.B1
                    )
                )
            }
            else -> mTvDate.setBackgroundColor(
                compatColor(
                    context,
                    android.R.color.transparent
                )
            )
        }
    }

    private fun renderMarker() {
        val map = Utils.loadMarkData()
        // The lookup key is the date's toString form, so marks must be stored under that same
        // string.
        mIvExceptionFlag.visibility = if (map.containsKey(day.date.toString())) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
