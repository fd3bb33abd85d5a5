/*
 * Lists the traffic expense entries of the current reimbursement held by
 * TravelReimburseServiceInstance and lets the user add or edit one in AddTrafficActivity. initData
 * copies the service's traffic list into items, resets each entry's flags and registers a result
 * listener for request code 0, which addItem uses and gotoDetail also passes. A returned entry
 * with POSITION -1 is appended; otherwise it replaces the entry at that index. After any change
 * the list is refreshed and the service's totals are recomputed from items through
 * calculateSumTravelListInfo.
 */
package com.calbero.huigeek.module.apply.travelreimburse.activities

import android.app.Activity
import android.content.Intent
import com.calbero.huigeek.databinding.ItemTravelReimburseTrafficBinding
import com.calbero.huigeek.module.apply.travelreimburse.TravelReimburseServiceInstance
import com.calbero.huigeek.module.apply.travelreimburse.beans.ReimburseTrafficBean
import com.calbero.huigeek.ui.OnActivityResultListener
import org.jetbrains.anko.startActivityForResult

class TrafficActivity :
    BaseReimburseActivity<ReimburseTrafficBean, ItemTravelReimburseTrafficBinding>() {

    override var title: String = "交通报销"
        set(value) {
            field = value
        }

    override var deleteConfirmMsg: String = "是否确认删除该交通费？"
        set(value) {
            field = value
        }

    private val mService = TravelReimburseServiceInstance

    override fun initData() {
        super.initData()
        // addAll adds the same bean objects, so resetting their flags below also changes the
        // entries in the service's list.
        items.addAll(mService.mCurrentInfo.applyInfo.applyTravelTrafficList)

        // Clears edit and check so the list opens in normal mode with nothing selected.
        for (item in items) {
            item.edit = false
            item.check = false
        }


        addOnActivityResultListener(object : OnActivityResultListener {

            override fun requestCode(): Int = 0

            override fun onActivityResult(resultCode: Int, data: Intent?) {
                if (resultCode != Activity.RESULT_OK)
                    return
                // Both extras must be present; a result missing either one changes nothing and
                // skips the refresh.
                data?.let {
                    if (it.hasExtra("TRAFFIC_DATA") && it.hasExtra("POSITION")) {
                        val trafficData: ReimburseTrafficBean =
                            it.getSerializableExtra("TRAFFIC_DATA") as ReimburseTrafficBean
                        // -1 marks a newly created entry and is also the fallback when the extra
                        // cannot be read as an int.
                        val posInList = it.getIntExtra("POSITION", -1)
                        if (posInList == -1) {
                            items.add(trafficData)
                        } else {
                            // An index at or beyond the current size leaves the list unchanged.
                            if (items.size > posInList)
                                items[posInList] = trafficData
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
        startActivityForResult<AddTrafficActivity>(0)
    }

    override fun handleDeleteConfirm(): Boolean {
        // Recomputes the service totals from items after a deletion, then finishUpdate runs;
        // returning true reports the delete as handled.
        mService.calculateSumTravelListInfo(items)
        finishUpdate()
        return true
    }

    override fun dataChangedConfirm() {
        mService.calculateSumTravelListInfo(items)
    }


    override fun gotoDetail(item: ReimburseTrafficBean, position: Int) {
        AddTrafficActivity.start(this, 0, item, position)
    }


    /**
     * Each entry contributes four fields, e.g. cost 100, insurance 20, expressage 0 and otherCost
     * 5 add 125 to the sum.
     */
    override fun calculateSumCost(): Float {
        var sum: Float = 0f
        for (item in items) {
            sum += item.cost + item.insurance + item.expressage + item.otherCost
        }
        return sum
    }
}
