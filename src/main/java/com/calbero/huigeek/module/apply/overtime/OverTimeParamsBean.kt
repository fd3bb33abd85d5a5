/*
 * Holds an overtime request form: its text fields plus the chosen start and end Date values, and
 * it is Serializable. Each time check compares startDate with endDate and returns false when
 * either date is missing. validate instead throws an Exception whose message prompts for the first
 * missing input. fromAddress, toAddress and cost are required only when isRefundfTranslateFee is
 * true.
 */
package com.calbero.huigeek.module.apply.overtime

import java.io.Serializable
import java.util.Calendar
import java.util.Date

data class OverTimeParamsBean(var startTime: String = "", var endtime: String = "",
                              var reason: String = "",
                              var fromAddress: String = "", var toAddress: String = "", var cost: String = "",
                              var startDate: Date? = null, var endDate: Date? = null,
                              var isRefundfTranslateFee: Boolean = false,
                              var id:String="")
    : Serializable {

    fun isEndTimeEarlier(): Boolean {
        return if (startDate != null && endDate != null) {
            // before is strict, so equal start and end times give false here.
            endDate!!.before(startDate)
        } else false
    }

    /**
     * 结束时间是否大于系统当前时间
     */
    fun isEndTimeOverSysTime(): Boolean {
        return if (this.endDate != null) this.endDate!!.after(Date()) else false
    }

    fun isOverTimeLess() = if (startDate != null && endDate != null) {
        // 2 * 60 * 60 * 1000 is 7,200,000 ms, which is two hours. A 1h59m span gives true, exactly
        // two hours gives false, and an end before the start also gives true.
        endDate!!.time - startDate!!.time < 2 * 60 * 60 * 1000
    } else false

    fun isNotSameDay(): Boolean {
        if (startDate != null && endDate != null) {
            // Calendar.getInstance uses the default time zone and locale, so days are judged in
            // local time. For example, 23:00 and 01:00 the next day give true.
            val calendar = Calendar.getInstance()
            calendar.time = startDate
            val startYear = calendar.get(Calendar.YEAR)
            val startDayofYear = calendar.get(Calendar.DAY_OF_YEAR)
            val startDay = calendar.get(Calendar.DAY_OF_MONTH)
            calendar.time = endDate
            val endYear = calendar.get(Calendar.YEAR)
            val endDayofYear = calendar.get(Calendar.DAY_OF_YEAR)
            val endDay = calendar.get(Calendar.DAY_OF_MONTH)
            return (startYear != endYear
                    || startDayofYear != endDayofYear
                    || startDay != endDay)
        }
        return false
    }

    /**
     * Checks run in a fixed order: dates, then the transport fields, then reason. Only the first
     * failure is thrown. A whitespace-only string passes, because only emptiness is tested.
     */
    fun validate() {
        if (startDate == null || endDate == null) {
            throw Exception("请选择开始时间与结束时间")
        }
        if (isRefundfTranslateFee) {
            if (fromAddress.isNullOrEmpty()) {
                throw Exception("请输入始发地")
            }
            if (toAddress.isNullOrEmpty()) {
                throw Exception("请输入目的地")
            }
            if (cost.isNullOrEmpty()) {
                throw Exception("请输入费用")
            }
        }
        if (reason.isNullOrEmpty()) {
            throw Exception("请输入加班原因")
        }
    }
}
