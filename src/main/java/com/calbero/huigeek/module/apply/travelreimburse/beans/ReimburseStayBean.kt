/*
 * Holds one hotel stay in a travel reimbursement list as a serializable row model. When Gson is
 * set to honour @Expose, it writes the annotated fields and leaves out display-only names such as
 * cityName and cohabitUserName. The BaseReimburseItemBean overrides supply the row layout and
 * binding id, and the getters turn the yyyy-MM-dd dates into a day span plus display text.
 */
package com.calbero.huigeek.module.apply.travelreimburse.beans

import com.google.gson.annotations.Expose
import com.calbero.android.library.util.AutoFormatUtil
import com.calbero.huigeek.R
import com.calbero.huigeek.ui.widget.imagepick.Accessory
import com.calbero.huigeek.util.formatStringToDate
import java.io.Serializable
import java.util.Calendar

data class ReimburseStayBean(
    @Expose
    var startTime: String = "",
    @Expose
    var endTime: String = "",
    @Expose
    var city: String = "",
    var cityName: String = "",
    //天数
    @Expose
    var days: Int = 0,
    //旅店名称
    @Expose
    var hotelName: String = "",
    //同住用户id
    @Expose
    var cohabitUserId: String = "",
    //同住用户名称
    var cohabitUserName: String = "",
    @Expose
    var cost: Float = 0F,
    @Expose
    var standard: String = "",
    @Expose
    var invoiceType: String = "",
    @Expose
    var num: Int = 0,
    @Expose
    var accessoryList: MutableList<Accessory> = mutableListOf(),
    @Expose
    var accessoryListDes: String = "",
    @Expose
    var remark: String = "",
    @Expose
    var cohabitDays: Int = 0
) : BaseReimburseItemBean(), Serializable {
    override fun getViewTyp(): Int = R.layout.item_travel_reimburse_room
    override fun getVariableId(): Int = 3

    /**
     * 费用标准是否正常
     */
    val isCostStandard: Boolean
        get() = standard.isNotEmpty() && standard == "正常"

    /**
     * 入住日期到离店日期之间的天数，离店早于入住时为-1
     */
    val maxDays: Int
        get() {
            // If either date string is empty the result is 0, the same value a same-day stay
            // produces.
            val days = if (startTime.isNotEmpty() && endTime.isNotEmpty()) {
                val start = Calendar.getInstance().apply {
                    time = formatStringToDate("yyyy-MM-dd", startTime)
                }
                val end = Calendar.getInstance().apply {
                    time = formatStringToDate("yyyy-MM-dd", endTime)
                }
                // before() is strict, so equal dates fall through and give 0 rather than -1.
                if (end.before(start)) {
                    -1
                } else {
                    // The millisecond gap is divided by one day and rounded, so 2024-03-01 to
                    // 2024-03-04 gives 3, and a day shortened to 23 hours still counts as 1.
                    Math.round((end.timeInMillis - start.timeInMillis) / 86_400_000.0).toInt()
                }
            } else {
                0
            }
            return days
        }

    /**
     * Uses the stored days field, not maxDays, so the two can differ.
     */
    fun daysText(): String {
        return "${days}天"
    }

    fun cohabitDaysText(): String {
        return "（同住${cohabitDays}天）"
    }

    /**
     * Passes the Float's toString form, such as 1234.5, to AutoFormatUtil for formatting.
     */
    fun costText() = AutoFormatUtil.formatWithDecimal(cost.toString())

    fun startTimeText(): String {
        return "入住日期：${startTime}"
    }
}
