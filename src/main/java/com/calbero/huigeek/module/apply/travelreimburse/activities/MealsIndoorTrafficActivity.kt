/*
 * Manages the city traffic rows of a travel reimbursement, starting from the first meals record
 * held by the shared TravelReimburseServiceInstance. initData loads those rows and registers a
 * request-code-0 listener that inserts or replaces a row when AddIndoorTrafficActivity returns.
 * Every change ends in dataChangedConfirm, which posts the summed traffic, with the applicant and
 * the trip days, to the cost-standard endpoint. It then hands the returned standard to
 * calculateSumTrafficListInfo. An empty list skips the request, and finishUpdate clears the
 * service's city traffic once no row remains.
 */
package com.calbero.huigeek.module.apply.travelreimburse.activities

import android.app.Activity
import android.content.Intent
import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.huigeek.databinding.ItemTravelReimburseMealsTrafficBinding
import com.calbero.huigeek.module.apply.travelreimburse.TravelReimburseServiceInstance
import com.calbero.huigeek.module.apply.travelreimburse.beans.CityTrafficItem
import com.calbero.huigeek.module.apply.travelreimburse.beans.CostStandardResult
import com.calbero.huigeek.network.SubObserver
import com.calbero.huigeek.ui.OnActivityResultListener

class MealsIndoorTrafficActivity :
    BaseReimburseActivity<CityTrafficItem, ItemTravelReimburseMealsTrafficBinding>() {
    private val mService = TravelReimburseServiceInstance
    override var title: String = "市内交通报销"
    override var deleteConfirmMsg: String = "是否确认删除该餐费及市内交通费？"

    override fun initData() {
        super.initData()
        val list = items
        // Only the first meals record supplies rows; with no record, items keep whatever
        // super.initData left in them.
        if (mService.mCurrentInfo.applyInfo.applyTravelMealsList.isNotEmpty()) {
            val element = mService.mCurrentInfo.applyInfo.applyTravelMealsList.first()
            list.addAll(element.cityTrafficList)
        }
        // Loaded rows start neither in edit mode nor selected, so no delete selection carries over
        // from earlier.
        list.forEach {
            it.edit = false
            it.check = false
        }
        // Code 0 matches the request code that addItem and gotoDetail pass to
        // AddIndoorTrafficActivity.start.
        addOnActivityResultListener(object : OnActivityResultListener {
            override fun requestCode(): Int {
                return 0
            }

            override fun onActivityResult(resultCode: Int, data: Intent?) {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    if (data.hasExtra("INDOOR_TRAVEL_DATA")) {
                        val stayData = data.getSerializableExtra(
                            "INDOOR_TRAVEL_DATA"
                        ) as CityTrafficItem
                        val posInList =
                            data.getIntExtra("POSITION", -1)
                        // Position -1, sent by addItem, appends a new row; an index past the end
                        // is dropped, yet the refresh and standard check still run.
                        if (posInList == -1) {
                            items.add(stayData)
                        } else {
                            if (items.size > posInList) {
                                items[posInList] = stayData
                            }
                        }
                        refreshData()
                        dataChangedConfirm()
                    }
                }
            }
        })
        refreshData()
    }

    override fun addItem() {
        AddIndoorTrafficActivity.start(this, 0, CityTrafficItem(), -1)
    }

    override fun handleDeleteConfirm(): Boolean {
        val list = items.filter { !it.check }
        finishUpdate()
        return true
    }

    override fun dataChangedConfirm() {
        checkStandard(items, {}, {})
    }

    private fun checkStandard(
        item: List<CityTrafficItem>,
        onSuccess: () -> Unit,
        onFailed: () -> Unit
    ) {
        if (item.isNotEmpty()) {
            // Rows with traffic 12.5 and 30 sum to 42.5, which is sent as the string "42.5" beside
            // meal "0".
            val sumTraffic = item.fold(0f) { acc, bean -> acc + bean.traffic }
            setLoadingIndicator(true)
            val path = "/api/app/apply/travelMeals"
            RetrofitClient.getInstance().postAsync(
                path,
                mapOf(
                    "userId" to mService.mApplicantUser.id,
                    "days" to mService.mCurrentInfo.applyInfo.days.toString(),
                    "meal" to "0",
                    "traffic" to sumTraffic.toString()
                ),
                object : SubObserver<CostStandardResult>("/api/app/apply/travelStay") {
                    override fun onSuccess(t: CostStandardResult) {
                        setLoadingIndicator(false)
                        mService.calculateSumTrafficListInfo(item, t.standard)
                        onSuccess()
                    }

                    override fun onError(e: ApiException) {
                        setLoadingIndicator(false)
                        toastMessage(e.message)
                        onFailed()
                    }
                }
            )
        } else {
            // With no rows there is no request, and an empty standard is passed so the service can
            // recompute its totals.
            mService.calculateSumTrafficListInfo(item, "")
            onSuccess()
        }
    }

    override fun gotoDetail(item: CityTrafficItem, position: Int) {
        AddIndoorTrafficActivity.start(this, 0, item, position)
    }

    override fun calculateSumCost(): Float {
        var sum = 0f
        items.forEach {
            // "1,200.5元" becomes 1200.5 after the unit and the commas are stripped; any other
            // leftover text makes toFloat throw NumberFormatException.
            sum += it.trafficCost().replace("元", "").replace(",", "").toFloat()
        }
        return sum
    }

    override fun finishUpdate() {
        super.finishUpdate()
        // The city traffic is cleared only when no row is left; otherwise the change is confirmed.
        if (items.isEmpty()) mService.cleanIndoorTrafficData() else dataChangedConfirm()
    }
}
