/*
 * Holds one leave application's form values as a serializable data class and checks or snaps its
 * start and end Date values against the working schedule in workTimeBean. Each schedule string is
 * read as hour from its first two characters and minutes from index 3 onward, so "09:00" gives 9
 * and 0. startDate, endDate and workTimeBean must be set before any working-hour check or reset
 * method runs, because they are dereferenced with !!. The reset methods overwrite startDate or
 * endDate in place, so a suitability check made afterwards sees the snapped value.
 */
package com.calbero.huigeek.module.apply.leave

import android.text.TextUtils
import java.io.Serializable
import java.util.Calendar
import java.util.Date

data class LeaveParamsBean(
        var startTime: String = "",
        var endtime: String = "",
        var reason: String = "",
        var leaveApplyTypeId: String = "",
        var days: String = "",
        var startDate: Date? = null,
        var endDate: Date? = null,
        var id: String = "",
        var workTimeBean: WorkTimeBean? = null,
        var leaveCode: String = "",
        var leaveName: String = "",
        var isFixDays:String = "0",
        var leaveTypeDays:String = "",
        var accessoryList:String = "",
        var expTag:String = "0"
) : Serializable {

    /**
     * Only the three listed codes count in hours; any other code, including the empty default,
     * counts in days.
     */
    fun leaveTimeUnit(): String {
        return if (leaveCode == "ty_shijia"
                || leaveCode == "shijia"
                || leaveCode == "tiaoxiu"
        ) {
            "小时"
        } else {
            "天"
        }
    }

    /**
     * Gives false when either date is null, and also when the two dates are equal.
     */
    fun isEndTimeEarlier(): Boolean {
        return if (startDate != null && endDate != null && endDate!!.before(startDate)) {
            true
        } else {
            false
        }
    }

    /**
     * Applies only when isFixDays is "1" and leaveTypeDays is non-empty. Both values are parsed as
     * floats, so days "3.5" against a limit of "3" gives true. An empty or non-numeric days value
     * makes parseFloat throw.
     */
    fun isOverLeaveTypeLimit():Boolean{
        return if ("1" == isFixDays && (!TextUtils.isEmpty(leaveTypeDays))){
            java.lang.Float.parseFloat(days) > java.lang.Float.parseFloat(leaveTypeDays)
        }else{
            false
        }
    }

    fun isStarTimeSuitable(): Boolean {
        // The four boundaries are built on startDate's calendar day. Only hour and minute are set,
        // so startDate's seconds and milliseconds carry into every boundary.
        val calendar = Calendar.getInstance()
        calendar.time = startDate
        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(workTimeBean!!.amStartTime!!.substring(0, 2)))
        calendar.set(Calendar.MINUTE, Integer.parseInt(workTimeBean!!.amStartTime!!.substring(3)))
        val amStartDate = calendar.time
        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(workTimeBean!!.amEndTime!!.substring(0, 2)))
        calendar.set(Calendar.MINUTE, Integer.parseInt(workTimeBean!!.amEndTime!!.substring(3)))
        val amEndtDate = calendar.time
        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(workTimeBean!!.pmStartTime!!.substring(0, 2)))
        calendar.set(Calendar.MINUTE, Integer.parseInt(workTimeBean!!.pmStartTime!!.substring(3)))
        val pmStartDate = calendar.time
        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(workTimeBean!!.pmEndTime!!.substring(0, 2)))
        calendar.set(Calendar.MINUTE, Integer.parseInt(workTimeBean!!.pmEndTime!!.substring(3)))
        val pmEndDate = calendar.time
        // True when the start lies from amStart through pmEnd and not strictly inside the midday
        // gap. The boundaries count as inside: with amEnd 12:00 and pmStart 13:30, 12:00 and 13:30
        // pass, but 12:30 fails.
        return (!startDate!!.before(amStartDate) && !(startDate!!.after(amEndtDate) && startDate!!.before(pmStartDate)) && !startDate!!.after(pmEndDate))
    }

    /**
     * Snaps startDate to a shift start on the same day, keeping its original seconds and
     * milliseconds.
     */
    fun resetStartDate() {
        //重置当前开始时间
        val calendar = Calendar.getInstance()
        calendar.time = startDate
        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(workTimeBean!!.amStartTime!!.substring(0, 2)))
        calendar.set(Calendar.MINUTE, Integer.parseInt(workTimeBean!!.amStartTime!!.substring(3)))
        val amStartDate = calendar.time
        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(workTimeBean!!.amEndTime!!.substring(0, 2)))
        calendar.set(Calendar.MINUTE, Integer.parseInt(workTimeBean!!.amEndTime!!.substring(3)))
        val amEndtDate = calendar.time
        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(workTimeBean!!.pmStartTime!!.substring(0, 2)))
        calendar.set(Calendar.MINUTE, Integer.parseInt(workTimeBean!!.pmStartTime!!.substring(3)))
        val pmStartDate = calendar.time

        // 重置开始时间
        if (startDate!!.before(amEndtDate) || startDate!!.time == amEndtDate.time) {
            startDate = amStartDate
        } else {
            startDate = pmStartDate
        }
    }

    /**
     * Always moves startDate to amStart of its own day, whatever its current time.
     */
    fun resetStartDateForSpecial() {
        val calendar = Calendar.getInstance()
        calendar.time = startDate
        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(workTimeBean!!.amStartTime!!.substring(0, 2)))
        calendar.set(Calendar.MINUTE, Integer.parseInt(workTimeBean!!.amStartTime!!.substring(3)))
        val amStartDate = calendar.time
        startDate = amStartDate
    }

    /**
     * Both null counts as the same day, and so does exactly one null, through the final return.
     * With two dates, year, day of year and day of month must all match.
     */
    private fun isSameDay(): Boolean {
        if (startDate == null && endDate == null) {
            return true
        }
        if (startDate != null && endDate != null) {
            val calendar = Calendar.getInstance()
            calendar.time = startDate
            val startYear = calendar.get(Calendar.YEAR)
            val startMouth = calendar.get(Calendar.DAY_OF_YEAR)
            val startDay = calendar.get(Calendar.DAY_OF_MONTH)
            calendar.time = endDate
            val endYear = calendar.get(Calendar.YEAR)
            val endMouth = calendar.get(Calendar.DAY_OF_YEAR)
            val endDay = calendar.get(Calendar.DAY_OF_MONTH)
            if (startYear == endYear) {
                if (startMouth == endMouth) {
                    if (startDay == endDay) {
                        return true
                    }
                }
            }
            return false
        }
        return true
    }

    /**
     * Snaps endDate to a shift end on its own day.
     */
    fun resetEndDate() {

        val calendar = Calendar.getInstance()
        calendar.time = endDate
        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(workTimeBean!!.amEndTime!!.substring(0, 2)))
        calendar.set(Calendar.MINUTE, Integer.parseInt(workTimeBean!!.amEndTime!!.substring(3)))
        val amEndtDate = calendar.time
        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(workTimeBean!!.pmStartTime!!.substring(0, 2)))
        calendar.set(Calendar.MINUTE, Integer.parseInt(workTimeBean!!.pmStartTime!!.substring(3)))
        val pmStartDate = calendar.time
        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(workTimeBean!!.pmEndTime!!.substring(0, 2)))
        calendar.set(Calendar.MINUTE, Integer.parseInt(workTimeBean!!.pmEndTime!!.substring(3)))
        val pmEndDate = calendar.time
        // 重置结束时间

        if (endDate!!.before(pmStartDate) || endDate!!.time == pmStartDate.time) {
            endDate = amEndtDate
        } else {
            endDate = pmEndDate
        }
    }

    /**
     * Always moves endDate to pmEnd of its own day.
     */
    fun resetEndDateForSpecial() {
        val calendar = Calendar.getInstance()
        calendar.time = endDate
        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(workTimeBean!!.pmEndTime!!.substring(0, 2)))
        calendar.set(Calendar.MINUTE, Integer.parseInt(workTimeBean!!.pmEndTime!!.substring(3)))
        val pmEndDate = calendar.time
        // 重置结束时间
        endDate = pmEndDate
    }


    /**
     * Applies the same inclusive window rule as isStarTimeSuitable, here to endDate on endDate's
     * own day.
     */
    fun isEndTimeSuitable(): Boolean {
        val calendar = Calendar.getInstance()
        calendar.time = endDate
        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(workTimeBean!!.amStartTime!!.substring(0, 2)))
        calendar.set(Calendar.MINUTE, Integer.parseInt(workTimeBean!!.amStartTime!!.substring(3)))
        val amStartDate = calendar.time
        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(workTimeBean!!.amEndTime!!.substring(0, 2)))
        calendar.set(Calendar.MINUTE, Integer.parseInt(workTimeBean!!.amEndTime!!.substring(3)))
        val amEndtDate = calendar.time
        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(workTimeBean!!.pmStartTime!!.substring(0, 2)))
        calendar.set(Calendar.MINUTE, Integer.parseInt(workTimeBean!!.pmStartTime!!.substring(3)))
        val pmStartDate = calendar.time
        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(workTimeBean!!.pmEndTime!!.substring(0, 2)))
        calendar.set(Calendar.MINUTE, Integer.parseInt(workTimeBean!!.pmEndTime!!.substring(3)))
        val pmEndDate = calendar.time
        return (!endDate!!.before(amStartDate) && !(endDate!!.after(amEndtDate) && endDate!!.before(pmStartDate)) && !endDate!!.after(pmEndDate))
    }

    /**
     * Gives false when either date is null. Otherwise both times are truncated to the minute
     * before subtracting.
     */
    fun isLeaveDaysLess(): Boolean {
        if (startDate != null && endDate != null) {
            // 忽略秒
            val calendarStart = Calendar.getInstance()
            calendarStart.time = startDate
            calendarStart.set(Calendar.SECOND,0)
            calendarStart.set(Calendar.MILLISECOND,0)
            // 忽略秒
            val calendarEnd = Calendar.getInstance()
            calendarEnd.time = endDate
            calendarEnd.set(Calendar.SECOND,0)
            calendarEnd.set(Calendar.MILLISECOND,0)
            val start = calendarStart.time.time
            val end = calendarEnd.time.time
            // The limit is 30 minutes, which is 1,800,000 ms. For example, 09:00:59 to 09:29:10
            // becomes 09:00 to 09:29, a 29-minute gap, so it gives true. An end before the start
            // gives a negative difference and also gives true.
            if (end - start < 1000 * 60 * 30) {
                return true
            }

        }
        return false
    }

}
