/*
 * Shows a read-only detail screen for one lodging expense entry, passed in as a serialized
 * ReimburseStayBean. Callers launch it through start, which stores the bean under STAY_DATA.
 * initView reads the bean back, closes the screen if the extra is missing, and copies each field
 * into its TextView. Roommate fields and the remark row depend on whether those values are
 * present, and attachments go to the attachment list view. EmptyPresenter only fills the MVP slot,
 * so no presenter work happens.
 */
package com.calbero.huigeek.module.apply.travelreimburse.activities

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView

import com.calbero.android.library.util.AutoFormatUtil
import com.calbero.android.library.widget.TitleBar
import com.calbero.huigeek.R
import com.calbero.huigeek.module.apply.travelreimburse.beans.ReimburseStayBean
import com.calbero.huigeek.mvp.EmptyContract
import com.calbero.huigeek.mvp.EmptyPresenter
import com.calbero.huigeek.ui.DefaultTitleBarActivity
import com.calbero.huigeek.ui.widget.imagepick.AttachmentRecyclerViewLayout

class ShowRoomInfoActivity : DefaultTitleBarActivity<EmptyContract.View, EmptyContract.Presenter>() {
    companion object {
        const val STAY_DATA = "STAY_DATA"
        fun start(context: Context, data: ReimburseStayBean) {
            context.startActivity(Intent().setClass(context, ShowRoomInfoActivity::class.java)
                    .putExtra(STAY_DATA, data))
        }
    }

    /**
     * Starts as an empty bean so the field is never null, even if initView finishes early before
     * replacing it.
     */
    private var mInfo: ReimburseStayBean = ReimburseStayBean()

    override var mPresenter: EmptyContract.Presenter = EmptyPresenter()

    override val contentViewResId: Int = R.layout.activity_show_room_info

    override fun setTitleBar(titleBar: TitleBar) {
        titleBar.setTitle("住宿明细")
    }

    override fun initView() {
        super.initView()
        // Without the extra there is nothing to show, so the screen closes, and the return skips
        // every findViewById binding below.
        if (intent == null || !intent.hasExtra(STAY_DATA)) {
            finish()
            return
        }
        // The cast assumes the extra was written by start; a value of another type under this key
        // would throw ClassCastException here.
        mInfo = intent.getSerializableExtra(STAY_DATA) as ReimburseStayBean
        findViewById<TextView>(R.id.tv_check_in_date).text = mInfo.startTime
        findViewById<TextView>(R.id.tv_check_out_date).text = mInfo.endTime
        findViewById<TextView>(R.id.tv_days).text = mInfo.days.toString()
        findViewById<TextView>(R.id.tv_stay_city).text = mInfo.cityName
        findViewById<TextView>(R.id.tv_hotel_name).text = mInfo.hotelName
        // With an empty cohabitUserId the roommate views are not touched and keep whatever text
        // the layout defines.
        if (mInfo.cohabitUserId.isNotEmpty()) {
            findViewById<TextView>(R.id.tv_roommate_name).text = mInfo.cohabitUserName
            findViewById<TextView>(R.id.tv_roommate_days).text = mInfo.cohabitDays.toString()
        }
        findViewById<TextView>(R.id.tv_room_cost).text = AutoFormatUtil.formatWithDecimal(mInfo.cost.toString())
        findViewById<TextView>(R.id.tv_room_standard).text = mInfo.standard
        findViewById<TextView>(R.id.tv_bill_type).text = mInfo.invoiceType
        findViewById<TextView>(R.id.tv_num).text = mInfo.num.toString()
        findViewById<TextView>(R.id.tv_sum_cost).text = AutoFormatUtil.formatWithDecimal(mInfo.cost.toString())
        // An empty remark sets the view to GONE so it takes no space; otherwise the text gets a
        // label line ahead of the remark itself.
        if (mInfo.remark.isNotEmpty()) {
            findViewById<TextView>(R.id.tv_remark).text = "备注\n${mInfo.remark}"
            findViewById<TextView>(R.id.tv_remark).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.tv_remark).visibility = View.GONE
        }
        findViewById<AttachmentRecyclerViewLayout>(R.id.attachment_layout).showImageItemsByAccessies(mInfo.accessoryList)
    }
}
