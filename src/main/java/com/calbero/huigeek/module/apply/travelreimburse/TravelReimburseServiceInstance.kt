/*
 * Holds one shared, in-memory state for the travel reimbursement request being edited: the request
 * bean, the travel application it is linked to, and the applicant and payee person beans.
 * Assigning the list of unreimbursed applications seeds all of these from its first entry.
 * fillIntoCurrentData instead rebuilds them from an existing request. Each calculate method totals
 * one expense list, writes the sums into applyInfoTravel and replaces the matching detail list, so
 * it must run after seeding and again whenever that list changes. City picking shares one result
 * listener under request code 110, and clearCurrentInfo blanks stored entries before resetting the
 * request.
 */
package com.calbero.huigeek.module.apply.travelreimburse

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.calbero.android.library.util.SharedPreferencesUtils
import com.calbero.crmapp.gLoginBean
import com.calbero.huigeek.module.apply.travelreimburse.activities.ReimburseCitySearchActivity
import com.calbero.huigeek.module.apply.travelreimburse.beans.CityInfoBean
import com.calbero.huigeek.module.apply.travelreimburse.beans.CityTrafficItem
import com.calbero.huigeek.module.apply.travelreimburse.beans.MealListItem
import com.calbero.huigeek.module.apply.travelreimburse.beans.ReimburseAppleSummaryBean
import com.calbero.huigeek.module.apply.travelreimburse.beans.ReimburseMealsUrbanTrafficBean
import com.calbero.huigeek.module.apply.travelreimburse.beans.ReimbursePersonBean
import com.calbero.huigeek.module.apply.travelreimburse.beans.ReimburseStayBean
import com.calbero.huigeek.module.apply.travelreimburse.beans.ReimburseTrafficBean
import com.calbero.huigeek.module.apply.travelreimburse.beans.TravelAppleInfoBean
import com.calbero.huigeek.module.apply.travelreimburse.beans.TravelReimburseApplyParamsBean
import com.calbero.huigeek.ui.BaseActivity
import com.calbero.huigeek.ui.OnActivityResultListener

import org.jetbrains.anko.startActivityForResult
import kotlin.math.min

object TravelReimburseServiceInstance {

    /** 当前出差报销申请数据 */
    var mCurrentInfo = TravelReimburseApplyParamsBean()

    /** 当前报销所关联的出差申请信息 */
    private var mPostInfoBean: TravelAppleInfoBean? = null

    /** 未报销的出差申请列表，设置时用第一条初始化当前数据 */
    var mLastUnReimburseList: List<TravelAppleInfoBean> = emptyList()
    set(value) {
        // The list is stored first. An empty list leaves mCurrentInfo and both person beans
        // exactly as they were.
        field = value
        if(value.isNotEmpty()) {
            // Only index 0 seeds the data. For example, three pending applications seed the
            // current request from the first one.
            initCurrentReimburseApplyInfo(value[0])
        }
    }

    /**
     * Read-only access to the private linked application, which only the setter above changes.
     */
    fun getMPostInfoBean(): TravelAppleInfoBean? = mPostInfoBean

    /**
     * 用出差申请信息初始化当前的申请报销数据
     */
    private fun initCurrentReimburseApplyInfo(info: TravelAppleInfoBean) {
        mPostInfoBean = info
        initApplicantUser(info)
        initPayeeUser(info)
        // Dates and base fields come from the application first. The three detail lists and the
        // summary are then reset, so totals from a previously seeded application do not carry
        // over.
        mCurrentInfo.initByTravelApplyInfoDate(info)

        mCurrentInfo.applyInfo.run {
            applyTravelTrafficList.clear()
            applyTravelMealsList.clear()
            applyTravelStayList.clear()
            applyInfoTravel = ReimburseAppleSummaryBean()
        }
    }

    /** 申请人 */
    val mApplicantUser: ReimbursePersonBean = ReimbursePersonBean()

    /**
     * Copies identity and position only. The applicant bean is a val, so it is updated in place
     * and never replaced.
     */
    private fun initApplicantUser(info: TravelAppleInfoBean) {
        mApplicantUser.id = info.userId
        mApplicantUser.name = info.userName
        mApplicantUser.depName = info.depName
        mApplicantUser.positionName = info.positionName
    }

    /** 收款人 */
    var mPayeeUser: ReimbursePersonBean = ReimbursePersonBean()

    /**
     * The payee starts as the applying user, with bank details taken from the travel application.
     */
    private fun initPayeeUser(info: TravelAppleInfoBean) {
        mPayeeUser.id = info.userId
        mPayeeUser.name = info.userName
        mPayeeUser.depName = info.depName
        mPayeeUser.wagesCard = info.wagesCard
        mPayeeUser.bankDeposit = info.bankDeposit
        mPayeeUser.bankDepositName = info.bankDepositName
        mPayeeUser.bankProvince = info.bankProvince
        mPayeeUser.bankCity = info.bankCity
    }

    /**
     * 获取开始日期列表
     */
    fun getStartDateOptions(): List<String> {
        // Gives one start date per unreimbursed application, in list order, so index i matches
        // mLastUnReimburseList[i]. Duplicate dates are kept.
        return mutableListOf<String>().apply {
            for(it in mLastUnReimburseList) {
                addAll(listOf(it.startDate))
            }
        }
    }

    /**
     * 确认收款人信息
     */
    fun confirmPayeeInfo(payee: ReimbursePersonBean) {
        // Writes the payee into applyInfo only. mPayeeUser is not updated here.
        mCurrentInfo.applyInfo.fillPayeeUser(payee)
    }

    /**
     * 填充当前数据
     */
    fun fillIntoCurrentData(data: TravelReimburseApplyParamsBean) {
        // Replaces the reference, so code still holding the old bean no longer sees later changes.
        mCurrentInfo = data
        mApplicantUser.id = data.userId
        // The applicant name comes from the logged-in user, not from data, and is empty when
        // gLoginBean is null.
        mApplicantUser.name = if (gLoginBean != null) gLoginBean!!.name else ""
        mApplicantUser.depName = data.depName
        mApplicantUser.positionName = data.positionName

        // Payee fields come from the receiptor fields of applyInfo. bankProvince and bankCity are
        // not set here and keep their previous values.
        mPayeeUser.id = data.applyInfo.receiptor
        mPayeeUser.name = data.applyInfo.receiptorName
        mPayeeUser.depName = data.applyInfo.depName
        mPayeeUser.wagesCard = data.applyInfo.wagesCard
        mPayeeUser.bankDeposit = data.applyInfo.bankDeposit
        mPayeeUser.bankDepositName = data.applyInfo.bankDepositName
    }

    /**
     * 统计交通费用列表信息总数据
     */
    fun calculateSumTravelListInfo(items: List<ReimburseTrafficBean>) {
        // An empty list yields all-zero totals and empties the stored traffic list.
        var totalCost = 0f
        var totalExpressage = 0f
        var totalInsurance = 0f
        var totalNum = 0
        var totalOtherCost = 0f

        items.forEach {
            totalCost += it.cost
            totalExpressage += it.expressage
            totalInsurance += it.insurance
            // num is an Int count, so it is summed apart from the Float amounts.
            totalNum += it.num
            totalOtherCost += it.otherCost
        }

        mCurrentInfo.applyInfo.applyInfoTravel.apply {
            trafficCost = totalCost
            trafficExpressage = totalExpressage
            trafficInsurance = totalInsurance
            trafficNum = totalNum
            otherCost = totalOtherCost
        }
        // The stored list is cleared and refilled in place rather than replaced.
        mCurrentInfo.applyInfo.applyTravelTrafficList.run {
            clear()
            addAll(items)
        }
    }

    /**
     * 统计住宿费用列表信息总数据
     */
    fun calculateSumTravelStayListInfo(items: List<ReimburseStayBean>) {
        var totalCost = 0f
        var totalDays = 0
        var totalNum = 0
        // The overall standard stays empty unless some item is over standard.
        var totalStandard = ""

        items.forEach {
            totalCost += it.cost
            totalDays += it.days
            totalNum += it.num
            // A single "超标" item marks the whole stay total that way.
            if(it.standard == "超标") {
                totalStandard = "超标"
            }
        }
        // Total days are capped at the trip length. For example, items of 3 and 4 days on a 5-day
        // trip give 5.
        totalDays = min(totalDays, mCurrentInfo.applyInfo.days)
        mCurrentInfo.applyInfo.applyInfoTravel.apply {
            stayCost = totalCost
            stayDays = totalDays
            stayNum = totalNum
            stayStandard = totalStandard
        }
        mCurrentInfo.applyInfo.applyTravelStayList.run {
            clear()
            addAll(items)
        }
    }

    /**
     * 统计餐补及市内交通列表信息总数据
     */
    fun calculateSumTravelMealsAndTrafficListInfo(items: List<ReimburseMealsUrbanTrafficBean>, standard: String) {
        var totalDays = 0
        var totalCost = 0f
        var totalTraffic = 0f
        var totalStandard = ""
        var totalNum = 0

        items.forEach {
            totalDays += it.days
            // The meal and traffic amounts are computed by each item bean's own methods.
            totalCost += it.mealCost()
            totalTraffic += it.trafficCost()
            totalNum += it.num

            // The passed standard is recorded only if there is at least one item. An empty list
            // leaves it as "".
            totalStandard = standard
        }
        // Capped at the trip length, the same way as the stay days.
        totalDays = min(totalDays, mCurrentInfo.applyInfo.days)
        mCurrentInfo.applyInfo.applyInfoTravel.apply {
            mealsDays = totalDays
            mealsCost = totalCost
            mealsTraffic = totalTraffic
            mealsStandard = totalStandard
            mealsNum = totalNum
        }
        mCurrentInfo.applyInfo.applyTravelMealsList.run {
            clear()
            addAll(items)
        }
    }

    /**
     * 计算城市交通列表的总费用
     */
    fun calculateSumTrafficListInfo(items: List<CityTrafficItem>, standard: String) {
        // City traffic lives on the first meals entry. mealsDays is set to the full trip days
        // whatever the items are, and mealsCost is left untouched.
        var totalTraffic = 0f
        items.forEach {
            totalTraffic += it.traffic
        }
        val totalStandard = standard

        mCurrentInfo.applyInfo.applyInfoTravel.apply {
            mealsDays = mCurrentInfo.applyInfo.days
            mealsTraffic = totalTraffic
            mealsStandard = totalStandard
        }
        // An entry is created when none exists, so the first() calls below cannot fail on an empty
        // list.
        if(mCurrentInfo.applyInfo.applyTravelMealsList.isEmpty()) {
            mCurrentInfo.applyInfo.applyTravelMealsList.run {
                add(ReimburseMealsUrbanTrafficBean().apply {
                    cityTrafficList.addAll(items)
                })
            }
        } else {
            mCurrentInfo.applyInfo.applyTravelMealsList.first().run {
                cityTrafficList.clear()
                cityTrafficList.addAll(items)
            }
        }
        // The entry's dates are refreshed from applyInfo on every call.
        mCurrentInfo.applyInfo.applyTravelMealsList.first().startDate = mCurrentInfo.applyInfo.startDate
        mCurrentInfo.applyInfo.applyTravelMealsList.first().endDate = mCurrentInfo.applyInfo.endDate
    }

    /**
     * 清除市内交通数据
     */
    fun cleanIndoorTrafficData() {
        // The traffic summary is reset. If the first entry holds no meals, the whole list is
        // dropped and the meal days go to 0. Otherwise only its city traffic is removed and the
        // meals are kept.
        mCurrentInfo.applyInfo.applyInfoTravel.apply {
            mealsTraffic = 0f
            mealsStandard = ""
        }
        if(mCurrentInfo.applyInfo.applyTravelMealsList.isNotEmpty()) {
            if(mCurrentInfo.applyInfo.applyTravelMealsList.first().mealList.isEmpty()) {
                mCurrentInfo.applyInfo.applyTravelMealsList.clear()
                mCurrentInfo.applyInfo.applyInfoTravel.mealsDays = 0
            } else {
                mCurrentInfo.applyInfo.applyTravelMealsList.first().cityTrafficList.clear()
            }
        }
    }

    /**
     * 根据餐补费用填充统计数据
     */
    fun calculateSumMeals(days: String, item: MealListItem) {
        mCurrentInfo.applyInfo.applyInfoTravel.apply {
            // A non-numeric or empty days string falls back to the trip days: "3" gives 3, and ""
            // gives applyInfo.days. Unlike the list method, this value is not capped.
            mealsDays = days.toIntOrNull() ?: mCurrentInfo.applyInfo.days
            mealsCost = item.mealCost
        }
        // The single meal item replaces any earlier meal. City traffic already on the entry is
        // kept.
        if(mCurrentInfo.applyInfo.applyTravelMealsList.isEmpty()) {
            mCurrentInfo.applyInfo.applyTravelMealsList.run {
                add(ReimburseMealsUrbanTrafficBean().apply {
                    mealList.add(item)
                })
            }
        } else {
            mCurrentInfo.applyInfo.applyTravelMealsList.first().run {
                mealList.clear()
                mealList.add(item)
            }
        }
        // The same parsed day count is stored on the entry as in the summary.
        mCurrentInfo.applyInfo.applyTravelMealsList.first().days = days.toIntOrNull() ?: mCurrentInfo.applyInfo.days
        mCurrentInfo.applyInfo.applyTravelMealsList.first().startDate = mCurrentInfo.applyInfo.startDate
        mCurrentInfo.applyInfo.applyTravelMealsList.first().endDate = mCurrentInfo.applyInfo.endDate
    }

    /**
     * 城市选择结果回调
     */
    private val mOnSelectCityResultListener = object: OnActivityResultListener {
        // This must match the request code passed in getCityList, or the result is not routed
        // here.
        override fun requestCode(): Int = 110
        override fun onActivityResult(resultCode: Int, data: Intent?) {
            // The callback runs only on RESULT_OK and only when a "city" extra is present.
            if(resultCode == Activity.RESULT_OK) {
                data?.run {
                    if(hasExtra("city")) {
                        val city = getSerializableExtra("city") as CityInfoBean
                        callback(city)
                    }
                }
            }

        }
        // This holds only the latest caller's lambda. Each getCityList call overwrites it.
        var callback: (CityInfoBean) -> Unit = {}
    }
    /**
     * Nothing here fills this list, and getCityNameById reads only from it.
     */
    var mCityList: MutableList<CityInfoBean> = ArrayList()

    /**
     * 打开城市搜索页选择城市
     */
    fun getCityList(activity: BaseActivity, callback: (CityInfoBean) -> Unit) {

        // The listener is one shared object. The contains check keeps it from being registered
        // twice on the same activity.
        if(!activity.mOnActivityResultListeners.contains(mOnSelectCityResultListener)) {
            activity.mOnActivityResultListeners.add(mOnSelectCityResultListener)
        }
        mOnSelectCityResultListener.callback = callback

        // Opens the search screen. The result comes back through the listener above with code 110.
        activity.startActivityForResult<ReimburseCitySearchActivity>(110)

    }

    /**
     * 根据城市id获取城市名称
     */
    fun getCityNameById(cityId: String): String {
        // Scans the list and returns the first name whose id matches. It returns "" when the list
        // is empty or no id matches.
        if(mCityList.isNotEmpty()) {
            mCityList.forEach {
                if(it.id == cityId) {
                    return it.name
                }
            }
        }
        return ""
    }

    private const val KEY_SP_FILE_NAME = "TRAVEL_REIMBURSE_APPLY_INFO"
    fun clearCurrentInfo(context: Context) {
        mCurrentInfo.run {
            // The key prefix joins the user id and the request id. For example, user 7 and request
            // 12 give "7_12_TRAFFIC_LIST".
            val header = "${userId}_${reimbursementApplyId}"
            // Each of the five keys is overwritten with an empty string rather than removed.
            SharedPreferencesUtils.save(context, KEY_SP_FILE_NAME, "${header}_TRAFFIC_LIST", "")
            SharedPreferencesUtils.save(context, KEY_SP_FILE_NAME, "${header}_STAY_LIST", "")
            SharedPreferencesUtils.save(context, KEY_SP_FILE_NAME, "${header}_INDOOR_TRAFFIC_LIST", "")
            SharedPreferencesUtils.save(context, KEY_SP_FILE_NAME, "${header}_MEAL_LIST", "")
            SharedPreferencesUtils.save(context, KEY_SP_FILE_NAME, "${header}_SUMMARY", "")
        }
        // This must come after the saves, because the key prefix is read from the old bean. The
        // person beans and mPostInfoBean are not reset.
        mCurrentInfo = TravelReimburseApplyParamsBean()
    }

}
