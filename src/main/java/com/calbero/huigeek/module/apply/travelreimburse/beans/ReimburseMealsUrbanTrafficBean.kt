/*
 * Holds one meals and urban traffic reimbursement entry: a date range, city, day count, standard
 * and remark, plus lists of meal items and city traffic items. Display helpers sum those lists on
 * every call and format the totals with Chinese labels and a 元 suffix. getMaxDays derives the
 * inclusive day span from the two date strings. isCostStandard is the only field without @Expose.
 */
package com.calbero.huigeek.module.apply.travelreimburse.beans

import com.google.gson.annotations.Expose
import com.calbero.android.library.util.AutoFormatUtil
import com.calbero.huigeek.R
import com.calbero.huigeek.util.formatStringToDate
import java.io.Serializable
import java.util.Calendar

data class ReimburseMealsUrbanTrafficBean(
    @Expose
    var startDate: String? ="",

    @Expose
    var endDate: String? = "",

    @Expose
    var city: String = "",

    @Expose
    var cityName: String = "",

    @Expose
    var days: Int = 0,

    @Expose
    var standard: String = "",

    @Expose
    var num: Int = 0,

    @Expose
    var remark: String = "",

    @Expose
    var cityTrafficList: MutableList<CityTrafficItem> = arrayListOf(),

    @Expose
    var mealList: MutableList<MealListItem> = arrayListOf(),

    var isCostStandard: Boolean = false

) : BaseReimburseItemBean(), Serializable {
    override fun getViewTyp(): Int {
        return R.layout.item_travel_reimburse_meals_traffic
    }

    override fun getVariableId(): Int {
        return 3
    }

    /**
     * Adds the two Float totals before formatting, so meals of 120.5 and traffic of 30 give
     * "150.5" passed to formatWithDecimal.
     */
    fun costs(): String {
        return AutoFormatUtil.formatWithDecimal((mealCost() + trafficCost()).toString()) + "元"
    }

    fun mealCost(): Float {
        // The total is recomputed from the list each time and not cached. An empty list yields
        // 0.0.
        var mealCost = 0.0f
        mealList.forEach {
            mealCost += it.mealCost
        }
        return mealCost
    }

    fun trafficCost(): Float {
        var trafficCost = 0.0f
        cityTrafficList.forEach {
            trafficCost += it.traffic
        }
        return trafficCost
    }

    fun mealsCost(): String {
        return "餐费：" + AutoFormatUtil.formatWithDecimal(mealCost().toString()) + "元"
    }

    fun trafficsCost(): String {
        return "市内交通费：" + AutoFormatUtil.formatWithDecimal(trafficCost().toString()) + "元"
    }

    fun duringDays(): String {
        return "$startDate" + "至" + endDate
    }

    fun daysText(): String {
        return "${days}天"
    }

    /** Inclusive number of days between the dates; 0 if a date is missing, -1 if the end lies before the start. */
    fun getMaxDays(): Int {
        if (startDate.isNullOrEmpty() || endDate.isNullOrEmpty()) {
            return 0
        }
        val start = Calendar.getInstance()
        // The elvis fallback is never reached, because the emptiness check above has already
        // returned.
        start.time = formatStringToDate("yyyy-MM-dd", startDate ?: "")
        val end = Calendar.getInstance()
        end.time = formatStringToDate("yyyy-MM-dd", endDate ?: "")
        if (end.before(start)) {
            return -1
        }
        // Rounding the millisecond difference absorbs a 23- or 25-hour day around daylight-saving
        // changes. The same date gives 0 + 1 = 1, and a three-day gap gives 259200000 / 86400000 =
        // 3, plus 1 = 4.
        return Math.round((end.timeInMillis - start.timeInMillis) / 86400000.0).toInt() + 1
    }

}
