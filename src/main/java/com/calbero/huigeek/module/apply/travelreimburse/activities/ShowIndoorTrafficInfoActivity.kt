/*
 * Shows one city-traffic expense, passed in as a serializable CityTrafficItem under
 * INDOOR_TRAVEL_DATA, as read-only details with its attachments. Without that extra the screen
 * finishes straight away. Otherwise initView copies each field into its text view.
 */
package com.calbero.huigeek.module.apply.travelreimburse.activities

import android.widget.TextView
import com.calbero.android.library.util.AutoFormatUtil
import com.calbero.android.library.widget.TitleBar
import com.calbero.huigeek.R
import com.calbero.huigeek.module.apply.travelreimburse.beans.CityTrafficItem
import com.calbero.huigeek.mvp.EmptyContract
import com.calbero.huigeek.mvp.EmptyPresenter
import com.calbero.huigeek.ui.DefaultTitleBarActivity
import com.calbero.huigeek.ui.widget.imagepick.AttachmentRecyclerViewLayout

class ShowIndoorTrafficInfoActivity :
    DefaultTitleBarActivity<EmptyContract.View, EmptyContract.Presenter>() {
    companion object {
        /**
         * Intent extra key that callers must fill with a CityTrafficItem.
         */
        const val INDOOR_TRAVEL_DATA = "INDOOR_TRAVEL_DATA"
    }

    override var mPresenter: EmptyContract.Presenter = EmptyPresenter()
    /**
     * Starts as an empty item and is replaced from the intent in initView.
     */
    private var mInfo = CityTrafficItem()
    override val contentViewResId: Int = R.layout.activity_show_indoor_traffic_info
    override fun setTitleBar(titleBar: TitleBar) {
        titleBar.setTitle("市内交通")
    }

    override fun initView() {
        super.initView()
        // Returning right after finish() keeps the view lookups below from running without data.
        if (intent == null || !intent.hasExtra(INDOOR_TRAVEL_DATA)) {
            finish()
            return
        }
        mInfo = intent.getSerializableExtra(INDOOR_TRAVEL_DATA) as CityTrafficItem
        findViewById<TextView>(R.id.tv_start_time).text = mInfo.startTime
        findViewById<TextView>(R.id.tv_end_time).text = mInfo.endTime
        findViewById<TextView>(R.id.tv_from_address).text = mInfo.fromAddress
        findViewById<TextView>(R.id.tv_to_address).text = mInfo.toAddress
        findViewById<TextView>(R.id.tv_traffic_tool).text = mInfo.trafficTool
        // The numeric traffic cost is turned into a string and then formatted with decimals for
        // display.
        findViewById<TextView>(R.id.tv_cost).text =
            AutoFormatUtil.formatWithDecimal(mInfo.traffic.toString())
        val attachmentLayout =
            findViewById<AttachmentRecyclerViewLayout>(R.id.attachment_layout)
        // Fills the attachment area from the item's accessoryList.
        attachmentLayout.showImageItemsByAccessies(mInfo.accessoryList)
    }
}
