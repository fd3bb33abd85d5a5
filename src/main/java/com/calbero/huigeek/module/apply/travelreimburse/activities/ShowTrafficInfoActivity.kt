/*
 * Shows a read-only detail screen for one transport expense entry, passed in as a serialized
 * ReimburseTrafficBean under TRAFFIC_DATA. start is the entry point that packs the bean. initView
 * unpacks it, or finishes if it is missing, and then fills the date, city, vehicle and cost
 * fields. The four cost parts are each formatted, and their sum fills the total row. The remark
 * row is shown only for a non-empty remark, and the attachment list receives the bean's
 * accessories.
 */
package com.calbero.huigeek.module.apply.travelreimburse.activities

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView

import com.calbero.android.library.util.AutoFormatUtil
import com.calbero.android.library.widget.TitleBar
import com.calbero.huigeek.R
import com.calbero.huigeek.module.apply.travelreimburse.beans.ReimburseTrafficBean
import com.calbero.huigeek.mvp.EmptyContract
import com.calbero.huigeek.mvp.EmptyPresenter
import com.calbero.huigeek.ui.DefaultTitleBarActivity
import com.calbero.huigeek.ui.widget.imagepick.AttachmentRecyclerViewLayout

class ShowTrafficInfoActivity : DefaultTitleBarActivity<EmptyContract.View, EmptyContract.Presenter>() {
    companion object {
        const val TRAFFIC_DATA = "TRAFFIC_DATA"
        fun start(context: Context, data: ReimburseTrafficBean) {
            context.startActivity(Intent().setClass(context, ShowTrafficInfoActivity::class.java)
                    .putExtra(TRAFFIC_DATA, data))
        }
    }

    override var mPresenter: EmptyContract.Presenter = EmptyPresenter()

    /**
     * Placeholder bean so mInfo is non-null before initView reads the real one from the intent.
     */
    private var mInfo: ReimburseTrafficBean = ReimburseTrafficBean()

    override val contentViewResId: Int = R.layout.activity_show_traffic_info

    override fun setTitleBar(titleBar: TitleBar) {
        titleBar.setTitle("交通明细")
    }

    override fun initView() {
        super.initView()
        // Guard against launches that bypass start. Finishing and returning prevents the cast and
        // view bindings from running with no data.
        if (intent == null || !intent.hasExtra(TRAFFIC_DATA)) {
            finish()
            return
        }
        mInfo = intent.getSerializableExtra(TRAFFIC_DATA) as ReimburseTrafficBean
        findViewById<TextView>(R.id.tv_start_date).text = mInfo.billingDate
        findViewById<TextView>(R.id.tv_departure_city).text = mInfo.fromCityName
        findViewById<TextView>(R.id.tv_end_date).text = mInfo.arrivalDate
        findViewById<TextView>(R.id.tv_arrival_city).text = mInfo.toCityName
        findViewById<TextView>(R.id.tv_traffic_tool).text = mInfo.vehicle
        findViewById<TextView>(R.id.tv_traffic_cost).text = AutoFormatUtil.formatWithDecimal(mInfo.cost.toString())
        findViewById<TextView>(R.id.tv_insurance_cost).text = AutoFormatUtil.formatWithDecimal(mInfo.insurance.toString())
        findViewById<TextView>(R.id.tv_express_cost).text = AutoFormatUtil.formatWithDecimal(mInfo.expressage.toString())
        findViewById<TextView>(R.id.tv_other_cost).text = AutoFormatUtil.formatWithDecimal(mInfo.otherCost.toString())
        // Total is computed here rather than read from the bean, adding cost, insurance,
        // expressage and otherCost in that order. For example, 100 + 20 + 5 + 0 gives 125 before
        // it is formatted.
        findViewById<TextView>(R.id.tv_sum_cost).text = AutoFormatUtil.formatWithDecimal((mInfo.cost.plus(mInfo.insurance).plus(mInfo.expressage).plus(mInfo.otherCost)).toString())
        // Non-empty remarks are shown with a label line prepended. An empty remark hides the row
        // entirely with GONE.
        if (mInfo.remark.isNotEmpty()) {
            findViewById<TextView>(R.id.tv_remark).text = "备注\n${mInfo.remark}"
            findViewById<TextView>(R.id.tv_remark).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.tv_remark).visibility = View.GONE
        }
        findViewById<AttachmentRecyclerViewLayout>(R.id.attachment_layout).showImageItemsByAccessies(mInfo.accessoryList)
    }
}
