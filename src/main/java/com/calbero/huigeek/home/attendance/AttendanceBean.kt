/*
 * Holds one day's attendance record as strings and serves as an item for a binding-based
 * RecyclerView adapter, which inflates layout_attendance_info and binds the bean under variable id
 * 3. Its boolean helpers decide which parts of the layout show: the morning and afternoon check
 * results, overtime, leave, travel, going out and repair, with isShowEmpty true only when none of
 * them applies.
 */
package com.calbero.huigeek.home.attendance

import com.calbero.android.library.adapter.recyclerview.bindingadapter.BindingAdapterItem
import com.calbero.huigeek.R
import com.calbero.huigeek.util.formatStringToDate
import java.text.SimpleDateFormat
import java.util.Locale

data class AttendanceBean(
    val amCheckTime: String = "",
    val amCheckingDate: String = "--",
    val amCheckingFlag: String = "",
    val pmCheckTime: String = "",
    val pmCheckingDate: String = "--",
    val pmCheckingFlag: String = "",
    val calendar: String = "",
    var chechingDate: String = "",
    val checkNum: String = "",
    val createTime: String = "",
    val depName: String = "",
    val id: String = "",
    val name: String = "",
    val remark: String = "",
    val flag: String = "0",
    val leaveContent: String = "",
    val overtimeContent: String = "",
    val travelContent: String = "",
    val gooutContent: String = "",
    val repairContent: String = ""
) : BindingAdapterItem {

    override fun getViewTyp(): Int {
        return R.layout.layout_attendance_info
    }

    override fun getVariableId(): Int {
        return 3
    }

    fun showToday(): String {
        // Parses chechingDate with the pattern "yyyy-M-d" and appends the weekday name, in the
        // device locale, in parentheses.
        val d = formatStringToDate("yyyy-M-d", chechingDate)
        val sdf = SimpleDateFormat("EEEE", Locale.getDefault())
        return "$chechingDate (${sdf.format(d)})"
    }

    /**
     * A flag counts as abnormal whenever it differs from "正常", so the empty default flags mark
     * both halves as exceptions.
     */
    val isShowExpTag: Boolean
        get() = amCheckingFlag != "正常" || pmCheckingFlag != "正常"

    val isExpAm: Boolean
        get() = amCheckingFlag != "正常"

    val isExpPm: Boolean
        get() = pmCheckingFlag != "正常"

    fun isCheckNormal(value: String): Boolean {
        return "正常" == value
    }

    /**
     * "--" is the default date, meaning no check was recorded.
     */
    fun isShowAttendanceInfo() = amCheckingDate != "--" || pmCheckingDate != "--" || isShowExpTag

    fun isShowOverTimeInfo() = overtimeContent.isNotEmpty()

    fun isShowLeaveInfo() = leaveContent.isNotEmpty()

    fun isShowTravelInfo() = travelContent.isNotEmpty()

    fun isShowGoOutInfo() = gooutContent.isNotEmpty()

    fun isShowRepairInfo() = repairContent.isNotEmpty()

    fun isShowEmpty(): Boolean {
        return !(isShowAttendanceInfo() || isShowOverTimeInfo() || isShowLeaveInfo() || isShowGoOutInfo() || isShowTravelInfo() || isShowRepairInfo())
    }

}
