/*
 * Holds a travel request form's values as strings plus optional Date objects, and checks them
 * before submission. validate throws an Exception carrying the prompt for the first empty required
 * field. isEndTimeEarlier compares only the Date fields, independent of the string times.
 */
package com.calbero.huigeek.module.apply.travel

import java.io.Serializable
import java.util.Date

data class TravelApplyParamsBean(
        var startTime: String = "",
        var endtime: String = "",
        var reason: String = "",
        var fromCity: String = "",
        var toCity: String = "",
        var days: String = "",
        var vehicle: String = "", //交通工具
        var startDate: Date? = null,
        var endDate: Date? = null,
        var id: String = ""
) : Serializable {

    fun isEndTimeEarlier(): Boolean {
        // True only when both dates are set and endDate is strictly before startDate; a null on
        // either side gives false.
        return startDate?.let { _ ->
            endDate?.let {
                it.before(startDate)
            }
        } ?: false
    }

    /**
     * Checks run in order (from, to, vehicle, start, end, reason), so only the first gap is
     * reported; days and the Dates are not checked.
     */
    fun validate() {
        if (fromCity.isEmpty()) {
            throw Exception("请输入始发地")
        }

        if (toCity.isEmpty()) {
            throw Exception("请输入目的地")
        }

        if (vehicle.isEmpty()) {
            throw Exception("请选择交通工具")
        }

        if (startTime.isEmpty()) {
            throw Exception("请选择开始时间")
        }

        if (endtime.isEmpty()) {
            throw Exception("请选择结束时间")
        }

        if (reason.isEmpty()) {
            throw Exception("请输入出差事由")
        }
    }
}
