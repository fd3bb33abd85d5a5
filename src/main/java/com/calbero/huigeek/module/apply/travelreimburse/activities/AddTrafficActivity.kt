/*
 * Collects one traffic expense entry of a travel reimbursement into a single ReimburseTrafficBean
 * held in mInfo: dates, cities, vehicle, four cost amounts, attachments and a remark. A caller
 * launches the screen through start with a bean and a list position, and initViewByData copies
 * that bean into the views. Text watchers and picker callbacks then write each edit back into
 * mInfo. Both date pickers are bounded by trip dates read from the shared
 * TravelReimburseServiceInstance. On submit the fields are checked in a fixed order and the
 * attachments uploaded, then the bean goes back to the caller with RESULT_OK and the same
 * position.
 */
package com.calbero.huigeek.module.apply.travelreimburse.activities

import android.app.Activity
import android.content.Intent
import android.databinding.DataBindingUtil
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.bigkoo.pickerview.OptionsPickerView
import com.bigkoo.pickerview.TimePickerView
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.bigkoo.pickerview.lib.WheelView
import com.calbero.android.library.util.AutoFormatUtil
import com.calbero.android.library.util.LogUtils
import com.calbero.android.library.widget.SimpleTextWatcher
import com.calbero.android.library.widget.TitleBar
import com.calbero.huigeek.R
import com.calbero.huigeek.databinding.ActivityAddTrafficBinding
import com.calbero.huigeek.module.ArrowItemView
import com.calbero.huigeek.module.InputItemView
import com.calbero.huigeek.module.apply.travelreimburse.TravelReimburseServiceInstance
import com.calbero.huigeek.module.apply.travelreimburse.beans.ReimburseTrafficBean
import com.calbero.huigeek.mvp.EmptyContract
import com.calbero.huigeek.mvp.EmptyPresenter
import com.calbero.huigeek.ui.DefaultTitleBarActivity
import com.calbero.huigeek.ui.widget.imagepick.AttachmentRecyclerViewLayout
import com.calbero.huigeek.ui.widget.imagepick.ImageUploadHelper
import com.calbero.huigeek.ui.widget.moneyedittext.MoneyInputItemView
import com.calbero.huigeek.util.build
import com.calbero.huigeek.util.formatDateToString
import com.calbero.huigeek.util.formatStringToDate
import org.jetbrains.anko.startActivityForResult
import java.util.Calendar

class AddTrafficActivity : DefaultTitleBarActivity<EmptyContract.View, EmptyContract.Presenter>() {

    private lateinit var mBinding: ActivityAddTrafficBinding
    private var mStartTimePv: TimePickerView? = null

    companion object {
        const val TRAFFIC_DATA = "TRAFFIC_DATA"
        const val POSITION = "POSITION"

        /**
         * Launches for a result; the finished screen returns its data under these same two keys,
         * TRAFFIC_DATA holding the edited bean and POSITION holding the position passed in here.
         */
        fun start(activity: Activity, requestCode: Int, data: ReimburseTrafficBean, position: Int) = activity.startActivityForResult<AddTrafficActivity>(requestCode, TRAFFIC_DATA to data, POSITION to position)
    }

    override var mPresenter: EmptyContract.Presenter = EmptyPresenter()

    override val contentViewResId: Int = R.layout.activity_add_traffic

    private val mService = TravelReimburseServiceInstance

    override fun setTitleBar(titleBar: TitleBar) {
        titleBar.setTitle("交通明细")
    }

    override fun inflateContentViewDataBinding() {
        mDataBinding = DataBindingUtil.inflate(layoutInflater, contentViewResId, container, false)
        // mBinding has to be set here before initViewListener runs, because initViewListener
        // assigns mBinding.onClick.
        mBinding = mDataBinding as ActivityAddTrafficBinding
    }

    /**
     * Starts as an empty bean and is replaced by the intent's bean when one is passed; every
     * watcher and callback writes into whatever bean this field holds at that moment.
     */
    private var mInfo: ReimburseTrafficBean = ReimburseTrafficBean()
    /**
     * Stays -1 unless the intent carries POSITION, and is returned unchanged on submit so the
     * caller can match the result to its list entry.
     */
    private var mEditPosition = -1

    override fun initView() {
        super.initView()
        // The listeners are registered before initViewByData swaps mInfo. The lambdas read the
        // mInfo field on each call, not a captured bean, so later edits still land in the bean
        // from the intent.
        initViewListener()
        initViewByData()
    }

    private fun initViewListener() {
        findViewById<InputItemView>(R.id.iiv_traffic_tools_other).addTextChangedListener(SimpleTextWatcher({
            mInfo.trafficType = findViewById<InputItemView>(R.id.iiv_traffic_tools_other).getText()
        }))
        findViewById<MoneyInputItemView>(R.id.iiv_traffic_cost).addTextChangedListener(SimpleTextWatcher({
            mInfo.cost = findViewById<MoneyInputItemView>(R.id.iiv_traffic_cost).getRawNumber()
            calculate()
        }))
        findViewById<MoneyInputItemView>(R.id.aiv_traffic_insurance_cost).addTextChangedListener(SimpleTextWatcher({
            mInfo.insurance = findViewById<MoneyInputItemView>(R.id.aiv_traffic_insurance_cost).getRawNumber()
            calculate()
        }))
        findViewById<MoneyInputItemView>(R.id.iiv_traffic_express_cost).addTextChangedListener(SimpleTextWatcher({
            mInfo.expressage = findViewById<MoneyInputItemView>(R.id.iiv_traffic_express_cost).getRawNumber()
            calculate()
        }))
        findViewById<MoneyInputItemView>(R.id.iiv_traffic_other_cost).addTextChangedListener(SimpleTextWatcher({
            mInfo.otherCost = findViewById<MoneyInputItemView>(R.id.iiv_traffic_other_cost).getRawNumber()
            calculate()
        }))
        mBinding.onClick = View.OnClickListener {
            when (it.id) {
                R.id.aiv_traffic_departure_date -> onDepartureDateClick()
                R.id.aiv_traffic_arrival_date -> onArrivalDateClick()
                R.id.aiv_traffic_departure_city -> onDepartureCityClick(0)
                R.id.aiv_traffic_arrival_city -> onDepartureCityClick(1)
                R.id.aiv_traffic_tools -> onTrafficToolsClick()
            }
        }
        findViewById<Button>(R.id.btn_submit).setOnClickListener { onBtnSubmitClick() }
    }

    private fun calculate() {
        // For example, cost 120.5, insurance 20, and express and other costs of 0 give 140.5,
        // which is formatted with the 元 suffix. Only when all four amounts are zero does the
        // summary row hide.
        var sum = mInfo.cost + mInfo.insurance + mInfo.expressage + mInfo.otherCost
        LogUtils.e("sum = $sum")
        if (sum == 0f) {
            findViewById<View>(R.id.ll_summary).visibility = View.GONE
        } else {
            findViewById<View>(R.id.ll_summary).visibility = View.VISIBLE
            val summaryTV = findViewById<TextView>(R.id.tv_summary)
            summaryTV.text = "${AutoFormatUtil.formatWithDecimal(sum.toString())} 元"
        }
    }

    private fun initViewByData() {
        if (intent == null || !intent.hasExtra(TRAFFIC_DATA)) return
        // The cast assumes TRAFFIC_DATA holds a ReimburseTrafficBean, which start guarantees for
        // callers that use it.
        val info = intent.getSerializableExtra(TRAFFIC_DATA) as ReimburseTrafficBean
        mInfo = info
        if (intent.hasExtra(POSITION)) {
            mEditPosition = intent.getIntExtra(POSITION, -1)
        }
        findViewById<ArrowItemView>(R.id.aiv_traffic_departure_date).setValue(info.billingDate)
        findViewById<ArrowItemView>(R.id.aiv_traffic_departure_city).setValue(info.fromCityName)
        findViewById<ArrowItemView>(R.id.aiv_traffic_arrival_date).setValue(info.arrivalDate)
        findViewById<ArrowItemView>(R.id.aiv_traffic_arrival_city).setValue(info.toCityName)
        findViewById<ArrowItemView>(R.id.aiv_traffic_tools).setValue(info.vehicle)
        // Amounts of zero or less are shown as empty text rather than "0.0", leaving the field
        // blank for input.
        findViewById<MoneyInputItemView>(R.id.iiv_traffic_cost).setText(if (info.cost > 0) info.cost.toString() else "")
        findViewById<MoneyInputItemView>(R.id.aiv_traffic_insurance_cost).setText(if (info.insurance > 0) info.insurance.toString() else "")
        findViewById<MoneyInputItemView>(R.id.iiv_traffic_express_cost).setText(if (info.expressage > 0) info.expressage.toString() else "")
        findViewById<MoneyInputItemView>(R.id.iiv_traffic_other_cost).setText(if (info.otherCost > 0) info.otherCost.toString() else "")
        findViewById<AttachmentRecyclerViewLayout>(R.id.attachment_layout).showImageItemsByAccessies(info.accessoryList)
        findViewById<EditText>(R.id.et_reason).setText(info.remark)
    }

    //出发日期
    private fun onDepartureDateClick() {
        // Both trip dates are required here. The picker is limited to the trip's start and
        // end dates, both read from the shared service.
        val travelStartDate = mService.mCurrentInfo.applyInfo.startDate
        if (travelStartDate.isEmpty()) {
            toastMessage("请填写完整差旅开始日期")
            return
        }
        val travelEndDate = mService.mCurrentInfo.applyInfo.endDate
        if (travelEndDate.isEmpty()) {
            toastMessage("请填写完整差旅结束日期")
            return
        }
        // Both strings are parsed with the same yyyy-MM-dd pattern that the selection callback
        // writes back, so stored dates and bounds share one format.
        val startDate = Calendar.getInstance()
        startDate.time = formatStringToDate("yyyy-MM-dd", travelStartDate);
        val endDate = Calendar.getInstance()
        endDate.setTime(formatStringToDate("yyyy-MM-dd", travelEndDate))
        build(mStartTimePv, this, TimePickerView.OnTimeSelectListener { date, v ->
            mInfo.billingDate = formatDateToString("yyyy-MM-dd", date)
            findViewById<ArrowItemView>(R.id.aiv_traffic_departure_date).setValue(mInfo.billingDate)
        }, startDate, endDate, null, 3).show()
    }

    //到达日期
    private fun onArrivalDateClick() {
        val travelStartDate = mService.mCurrentInfo.applyInfo.startDate
        val travelEndDate = mService.mCurrentInfo.applyInfo.endDate
        // Both trip dates are required here. The picker uses the same trip range as the
        // departure date.
        if (travelStartDate.isEmpty()) {
            toastMessage("请填写完整差旅开始日期")
            return
        }
        if (travelEndDate.isEmpty()) {
            toastMessage("请填写完整差旅结束日期")
            return
        }
        val startDate = Calendar.getInstance()
        startDate.time = formatStringToDate("yyyy-MM-dd", travelStartDate)
        val endDate = Calendar.getInstance()
        endDate.time = formatStringToDate("yyyy-MM-dd", travelEndDate)
        build(mStartTimePv, this, TimePickerView.OnTimeSelectListener { date, v ->
            mInfo.arrivalDate = formatDateToString("yyyy-MM-dd", date)
            findViewById<ArrowItemView>(R.id.aiv_traffic_arrival_date).setValue(mInfo.arrivalDate)
        }, startDate, endDate, null, 3).show()
    }

    /**
     * Records which city row opened the city list: 0 for departure, 1 for arrival. The callback
     * reads this field when it fires, so the latest click decides which side gets the city, and
     * any other value is ignored.
     */
    private var mCitySource = -1

    private fun onDepartureCityClick(source: Int) {
        mCitySource = source
        mService.getCityList(this@AddTrafficActivity) {
            when (mCitySource) {
                0 -> {
                    // The id goes into fromCity, which submit validates, while the name is only
                    // used for display and for refilling the view.
                    mInfo.fromCity = it.id;
                    mInfo.fromCityName = it.name
                    findViewById<ArrowItemView>(R.id.aiv_traffic_departure_city).setValue(it.name)
                }
                1 -> {
                    mInfo.toCity = it.id
                    mInfo.toCityName = it.name
                    findViewById<ArrowItemView>(R.id.aiv_traffic_arrival_city).setValue(it.name)
                }
            }
        }
    }

    private fun onTrafficToolsClick() {
        val wledit = WheelView(this)
        // The selected string itself is stored in mInfo.vehicle, so submit's check for "其他"
        // depends on this exact text of the last entry.
        val items = listOf("高铁动车（二等座）", "高铁动车（一等座）", "飞机（经济舱）", "飞机（商务舱）", "长途客车", "轮船", "其他")
        wledit.adapter = ArrayWheelAdapter(items)
        val pvOptions = OptionsPickerView.Builder(this, OptionsPickerView.OnOptionsSelectListener { options1, option2, options3, v ->
            mInfo.vehicle = items[options1]
            findViewById<ArrowItemView>(R.id.aiv_traffic_tools).setValue(mInfo.vehicle)
            // Choosing another vehicle only hides the free-text field; any trafficType already
            // typed stays in mInfo.
            findViewById<InputItemView>(R.id.iiv_traffic_tools_other).visibility = if (mInfo.vehicle == "其他") View.VISIBLE else View.GONE
        }).build<String>()
        pvOptions.setPicker(items)
        pvOptions.show()
    }

    private fun onBtnSubmitClick() {
        // The attachment list is rebuilt from the layout on every submit, so removed attachments
        // disappear and nothing is listed twice.
        mInfo.accessoryList.clear()
        mInfo.accessoryList.addAll(findViewById<AttachmentRecyclerViewLayout>(R.id.attachment_layout).asAccessories)
        // The box's text, even when empty, becomes mInfo.remark.
        if (findViewById<EditText>(R.id.et_reason).text != null) {
            mInfo.remark = findViewById<EditText>(R.id.et_reason).text.toString()
        }
        with(mInfo) {
            // Only the first failing condition shows its toast. For example, vehicle "其他" with an
            // empty trafficType stops at the traffic-type message before the vehicle check is
            // reached.
            when {
                billingDate.isEmpty() -> toastMessage("请选择出发日期")
                fromCity.isEmpty() -> toastMessage("请选择出发城市")
                arrivalDate.isEmpty() -> toastMessage("请选择到达日期")
                toCity.isEmpty() -> toastMessage("请选择到达城市")
                vehicle == "其他" && trafficType.isEmpty() -> toastMessage("请填写用车类型")
                vehicle.isEmpty() -> toastMessage("请选择交通工具")
                // Only the fare itself is required; insurance, express and other costs may all
                // stay zero.
                cost == 0.0F -> toastMessage("请填写交通费")
                accessoryList.isEmpty() -> toastMessage("请上传附件")
                else -> {
                    setLoadingIndicator(true)
                    // The first lambda handles the upload result and the second handles upload
                    // failure. In both, the loading indicator is cleared before anything else.
                    ImageUploadHelper.uploadAccessories(mInfo.accessoryList, {
                        setLoadingIndicator(false)
                        // The result is returned only when every uploaded item has a non-empty
                        // filePath; otherwise the screen stays open with the indicator hidden.
                        if (it.all { it.filePath.isNotEmpty() }) {
                            // The uploaded items replace the local attachment list, so the bean
                            // sent back carries the uploaded file paths.
                            mInfo.accessoryList = it.toMutableList()
                            setResult(Activity.RESULT_OK, Intent().putExtra(TRAFFIC_DATA, mInfo).putExtra(POSITION, mEditPosition))
                            finish()
                        }
                    }, {
                        setLoadingIndicator(false)
                        toastMessage("附件上传失败，请重新上传")
                    })
                }
            }
        }
    }

}
