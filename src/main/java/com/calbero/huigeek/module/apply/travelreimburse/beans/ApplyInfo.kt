/*
 * Holds one travel expense application form that is Serializable and carries Gson @Expose marks,
 * so the exposed fields are the ones sent when Gson filters on that annotation. fillTravelDate
 * copies dates, reason and payee bank details from a TravelAppleInfoBean, then derives
 * expenseMonth and writeDate. fillPayeeUser overwrites only the payee and bank fields, so calling
 * it after fillTravelDate replaces the payee chosen there. The companion decides the expense month
 * from the two dates.
 */
package com.calbero.huigeek.module.apply.travelreimburse.beans

import com.google.gson.annotations.Expose
import com.calbero.huigeek.util.formatDateToString
import com.calbero.huigeek.util.formatStringToDate
import java.io.Serializable
import java.util.Calendar
import java.util.Date

/**
 * 申请单信息
 */

data class ApplyInfo(
        //差旅申请id
        var applyId: String = "",
        //申请单类型
        @Expose
        val type: String = "ExpenseApplyTravel",
        @Expose
        var startDate: String = "",
        @Expose
        var endDate: String = "",
        @Expose
        var days: Int = 0,
        @Expose
        var reason: String = "",
        @Expose
        var expenseMonth: String = "",
        @Expose
        var payee: String = "",
        @Expose
        var purchaserName: String = "",
        @Expose
        var bankProvince: String = "",
        @Expose
        var bankCity: String = "",
        @Expose
        var writeDate: String = "",
        @Expose
        var receiptor: String = "",
        @Expose
        var wagesCard: String = "",
        @Expose
        var bankDeposit: String = "",
        @Expose
        var bankDepositName: String = "",
        @Expose
        var applyInfoTravel: ReimburseAppleSummaryBean = ReimburseAppleSummaryBean(),
        @Expose
        var applyTravelMealsList: MutableList<ReimburseMealsUrbanTrafficBean> = ArrayList(),
        @Expose
        var applyTravelStayList: MutableList<ReimburseStayBean> = ArrayList(),
        @Expose
        var applyTravelTrafficList: MutableList<ReimburseTrafficBean> = ArrayList(),
        var depName: String = "",
        var flowStatus: String = "",
        var id: String = "",
        var positionName: String = "",
        var receiptorName: String = "",
        var receiptorRemark: String = "",
        var reportCost: Float = 0f,
        var reportNum: Float = 0f,
        var reportRemark: String = "",
        var reportStandard: String = "",
        var standard: String = "",
        var standardCost: Float = 0f,
        var standardNum: Int = 0,
        var standardRemark: String = "",
        var sumCost: Float = 0f,
        var sumNum: Int = 0,
        var sumRemark: String = "",
        var sumStandard: String = "",
        var userId: String = ""
) : Serializable {
    /**
     * 将[ReimbursePersonBean]的信息填充到[payee] [receiptor] [bankProvince] [bankCity] [wagesCard] [bankDeposit] [bankDepositName]属性中
     */
    fun fillPayeeUser(user: ReimbursePersonBean) {
        // payee takes the person's name while receiptor takes their id, so both are updated
        // together to point at the same person.
        payee = user.name
        receiptor = user.id
        bankDeposit = user.bankDeposit
        bankDepositName = user.bankDepositName
        wagesCard = user.wagesCard
        bankProvince = user.bankProvince
        bankCity = user.bankCity
    }

    /**
     * 将[TravelAppleInfoBean]中的数据替换到该对象相应的属性
     *
     * @param info 填充实例
     */
    fun fillTravelDate(info: TravelAppleInfoBean) {
        startDate = info.startDate
        endDate = info.endDate
        days = info.days
        // Reads the startDate and endDate just assigned, so it must stay after those lines; a
        // range inside one month yields that year-month, a range crossing into the next month
        // yields an empty string.
        expenseMonth = calculateReimburseBelongMonth(startDate, endDate)
        // Stamped with the device's current date on every call rather than copied from info.
        writeDate = formatDateToString("yyyy-MM-dd", Date())
        reason = info.reason
        // Same name-to-payee and id-to-receiptor mapping as fillPayeeUser, here taken from the
        // travel info's user.
        payee = info.userName
        receiptor = info.userId
        bankDeposit = info.bankDeposit
        bankDepositName = info.bankDepositName
        bankProvince = info.bankProvince
        bankCity = info.bankCity
        wagesCard = info.wagesCard
    }

    // Lets callers compute the expense month without an ApplyInfo instance.
    companion object {
        /**
         * 根据起始日期[startDate]和终止日期[endDate]计算报销日期
         * （规则：如果起始日期和终止日期在同一年同一月，则报销日期为该月份，否则为空）
         *
         * @param startDate 起始日期 格式为yyyy-MM-dd
         * @param endDate 终止日期 格式为yyyy-MM-dd
         */
        fun calculateReimburseBelongMonth(startDate: String, endDate: String): String {
            // Parsed into Calendars so year and month can be read as separate fields.
            val expenseMonthBegin = Calendar.getInstance().also {
                it.time = formatStringToDate("yyyy-MM-dd", startDate)
            }
            val expenseMonthEnd = Calendar.getInstance().also {
                it.time = formatStringToDate("yyyy-MM-dd", endDate)
            }

            // Year must match too; comparing month alone would treat the same month of different
            // years as one. Calendar months are zero-based, which is harmless since only equality
            // is tested.
            return if (expenseMonthBegin[Calendar.YEAR] == expenseMonthEnd[Calendar.YEAR]
                    && expenseMonthBegin[Calendar.MONTH] == expenseMonthEnd[Calendar.MONTH]) {
                // Formatting the begin date is enough because year and month equal the end date's
                // here.
                formatDateToString("yyyy-MM", expenseMonthBegin.time)
            } else {
                ""
            }
        }
    }
}
