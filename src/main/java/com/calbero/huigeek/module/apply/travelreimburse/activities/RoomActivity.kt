/*
 * Edits the list of accommodation (stay) expenses for the current travel reimbursement, working on
 * a copy of applyTravelStayList from TravelReimburseServiceInstance. Adding and editing both open
 * AddRoomActivity with request code 0. The shared result listener then appends or replaces the
 * returned stay, refreshes the list and has the service recalculate stay totals. Deletion gives
 * the service the unchecked items only.
 */
package com.calbero.huigeek.module.apply.travelreimburse.activities

import android.app.Activity
import android.content.Intent
import com.calbero.huigeek.databinding.ItemTravelReimburseRoomBinding
import com.calbero.huigeek.module.apply.travelreimburse.TravelReimburseServiceInstance
import com.calbero.huigeek.module.apply.travelreimburse.beans.ReimburseStayBean
import com.calbero.huigeek.ui.OnActivityResultListener
import org.jetbrains.anko.startActivityForResult

class RoomActivity : BaseReimburseActivity<ReimburseStayBean, ItemTravelReimburseRoomBinding>() {
    private val mService = TravelReimburseServiceInstance

    override var title: String = "住宿报销"

    override var deleteConfirmMsg: String = "是否确认删除该住宿费"

    /**
     * Edit and check flags are cleared on every loaded item, so the screen never opens in
     * selection or edit mode.
     */
    override fun initData() {
        super.initData()

        items.addAll(mService.mCurrentInfo.applyInfo.applyTravelStayList)
        //init check and edit field
        items.forEach {
            it.edit = false
            it.check = false
        }

        addOnActivityResultListener(object : OnActivityResultListener {
            // Request code 0 matches both addItem and gotoDetail, so new and edited stays come
            // back through this one listener.
            override fun requestCode(): Int = 0
            override fun onActivityResult(resultCode: Int, data: Intent?) {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    if (data.hasExtra("STAY_DATA")) {
                        val stayData = data.getSerializableExtra("STAY_DATA") as ReimburseStayBean
                        val posInList = data.getIntExtra("POSITION", -1)
                        // POSITION -1 means a new stay and is appended. Any other index replaces
                        // that entry, and an index past the end is ignored, though the list is
                        // still refreshed and totals recalculated.
                        if (posInList == -1) {
                            items.add(stayData)
                        } else {
                            if (items.size > posInList) {
                                items[posInList] = stayData
                            }
                        }
                        //刷新界面
                        refreshData()
                        //处理数据变化逻辑
                        dataChangedConfirm()
                    }
                }
            }
        })
        refreshData()
    }

    override fun addItem() {
        startActivityForResult<AddRoomActivity>(0)
    }

    override fun handleDeleteConfirm(): Boolean {
        // Checked items are those marked for deletion, so the service totals are recalculated from
        // the remaining ones before finishUpdate.
        val unDeleted = items.filter { !it.check }
        mService.calculateSumTravelStayListInfo(unDeleted)
        finishUpdate()
        return true
    }

    override fun dataChangedConfirm() {
        //计算
        mService.calculateSumTravelStayListInfo(items)
    }

    override fun gotoDetail(item: ReimburseStayBean, position: Int) {
        AddRoomActivity.start(this, 0, item, position)
    }

    /**
     * Adds up each stay's cost; an empty list gives 0.
     */
    override fun calculateSumCost(): Float {
        var sum = 0f
        items.forEach { sum += it.cost }
        return sum
    }

}
