/*
 * Holds one business-trip entry as display strings plus start and end Dates, and is Serializable
 * so the whole object can be passed along. The Date pair drives the time-order and same-day
 * checks, and validate throws an Exception whose message is the prompt to show. If either Date is
 * null, both date checks report no problem.
 */
package com.calbero.huigeek.module.apply.officebusiness

import java.io.Serializable
import java.util.Calendar
import java.util.Date

data class OfficeBusinessParamsBean(
    //公出开始时间
    var startTime: String = "",
    //公出结束时间
    var endtime: String = "",
    //公出事由
    var reason: String = "",
    //公出地点
    var address: String = "",
    //开始时间
    var startDate: Date? = null,
    //结束时间
    var endDate: Date? = null,
    //明细信息id
    var id: String = "",
    //公出类别
    var type: String = "",
    //拜访客户Id列表
    var customerIds: String = "",
    //拜访客户名称列表
    var customerNames: String = "" //拜访客户名称列表
) : Serializable {
    /**
     * 开始时间是否晚于结束时间
     * @return true:开始时间晚于结束时间 false:开始时间早于结束时间
     */
    fun isEndTimeEarlier(): Boolean
        {
            var result = false
            // before is strict, so equal start and end times give false; the !! holds because both
            // Dates were just checked non-null.
            if (startDate != null && endDate != null) result = endDate!!.before(startDate)
            return result
        }

    /**
     * 开始结束是否为同一天
     * @return true:是同一天   false:不是同一天
     */
    fun isSameDay(): Boolean
        {
            var result = true
            if (startDate == null && endDate == null) return result
            if (startDate == null || endDate == null) return result
            val calendar: Calendar = Calendar.getInstance()
            calendar.setTime(startDate)
            val startYear: Int = calendar.get(Calendar.YEAR)
            // Calendar uses the default time zone, so a start of 23:30 and an end of 00:10 the
            // next morning differ in day of year and give false.
            val startMouth: Int = calendar.get(Calendar.DAY_OF_YEAR)
            val startDay: Int = calendar.get(Calendar.DAY_OF_MONTH)
            calendar.setTime(endDate)
            val endYear: Int = calendar.get(Calendar.YEAR)
            val endMouth: Int = calendar.get(Calendar.DAY_OF_YEAR)
            val endDay: Int = calendar.get(Calendar.DAY_OF_MONTH)
            if (startYear != endYear || startMouth != endMouth || startDay != endDay) result = false
            return result
        }

    /**
     * 校验数据
     */
    fun validate() {
        // The empty default type fails here first, so a new bean reports the type prompt.
        if (type != "VISIT" && type != "NORMAL") throw Exception("请选择公出类型")
        if (address.isNullOrEmpty()) throw Exception("请输入公出地点")
        if (reason.isNullOrEmpty()) throw Exception("请输入公出事由")
        if (type == "VISIT") {
            if (customerIds.isNullOrEmpty() || customerNames.isNullOrEmpty()) throw Exception("请选择客户")
        }
    }
}
