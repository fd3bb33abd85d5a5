/*
 * Lets the user enter or edit one city-traffic expense item (date, start city, transport tool,
 * cost and attachments) for a travel reimbursement, and returns it to the screen that launched it.
 * The caller opens it through start with a CityTrafficItem and a position. initView fills the
 * fields from those extras and wires the click handlers. The pickers and the text watcher write
 * straight into mInfo, the single item every handler shares. Submit copies the view values back
 * into mInfo, validates them, uploads the attachments and hands mInfo and the position back
 * through setResult.
 */
package com.calbero.huigeek.module.apply.travelreimburse.activities

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.bigkoo.pickerview.OptionsPickerView
import com.bigkoo.pickerview.TimePickerView
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.bigkoo.pickerview.lib.WheelView
import com.calbero.android.library.widget.SimpleTextWatcher
import com.calbero.android.library.widget.TitleBar
import com.calbero.huigeek.R
import com.calbero.huigeek.module.apply.travelreimburse.TravelReimburseServiceInstance
import com.calbero.huigeek.module.apply.travelreimburse.beans.CityTrafficItem
import com.calbero.huigeek.mvp.EmptyContract
import com.calbero.huigeek.mvp.EmptyPresenter
import com.calbero.huigeek.ui.DefaultTitleBarActivity
import com.calbero.huigeek.ui.widget.imagepick.ImageUploadHelper
import com.calbero.huigeek.util.build
import com.calbero.huigeek.util.formatDateToString
import com.calbero.huigeek.util.formatStringToDate
import kotlinx.android.synthetic.main.activity_add_indoor_traffic.*
import org.jetbrains.anko.find
import org.jetbrains.anko.startActivityForResult
import java.util.Calendar

class AddIndoorTrafficActivity : DefaultTitleBarActivity<EmptyContract.View, EmptyContract.Presenter>() {
    companion object {
        const val INDOOR_TRAVEL_DATA = "INDOOR_TRAVEL_DATA"
        const val POSITION = "POSITION"
        /**
         * Puts the item and position into the intent under INDOOR_TRAVEL_DATA and POSITION. The
         * result intent uses the same keys and returns the position unchanged.
         */
        fun start(activity: Activity,
                  requestCode: Int,
                  data: CityTrafficItem,
                  position: Int) {
            activity.startActivityForResult<AddIndoorTrafficActivity>(
                    requestCode,
                    INDOOR_TRAVEL_DATA to data,
                    POSITION to position)
        }
    }

    private var mStartTimePv: TimePickerView? = null
    private var mInfo = CityTrafficItem()
    /**
     * Stays -1 unless a POSITION extra arrives, and is returned as-is on submit.
     */
    private var mEditPosition = -1
    private val mService = TravelReimburseServiceInstance
    override val contentViewResId: Int
        get() = R.layout.activity_add_indoor_traffic

    override fun setTitleBar(titleBar: TitleBar) {
        titleBar.title = "市内交通明细"
    }

    override var mPresenter: EmptyContract.Presenter = EmptyPresenter()

    override fun initView() {
        super.initView()
        // Hides the label and summary text views inside the ll_summary row.
        ll_summary.find<TextView>(R.id.tv_label).visibility = View.INVISIBLE
        ll_summary.find<TextView>(R.id.tv_summary).visibility = View.INVISIBLE
        initViewListener()
        initViewByData()
    }

    private fun initViewListener() {
        aiv_traffic_tool.setOnClickListener { onTrafficToolClick() }
        aiv_start_date_time.setOnClickListener { onStartDateClick() }
        btn_submit.setOnClickListener { onBtnSubmitClick() }
    }

    private fun onTrafficToolClick() {
        val wv = WheelView(this)
        val items = listOf("网约车", "出租车", "公共交通", "其他")
        wv.adapter = ArrayWheelAdapter(items)
        val pvOptions = OptionsPickerView.Builder(this,
                OptionsPickerView.OnOptionsSelectListener { options1, _, _, _ ->
                    mInfo.trafficTool = items[options1]
                    aiv_traffic_tool.value = mInfo.trafficTool
                    // The free-text "other" field is visible only when the chosen tool is "其他",
                    // the last wheel entry; every other choice hides it.
                    iiv_traffic_tool_other.visibility = if (!mInfo.trafficTool.isBlank() && mInfo.trafficTool != "其他") View.GONE else View.VISIBLE
                }).build<String>()
        pvOptions.setPicker(items)
        pvOptions.show()
    }

    private fun initViewByData() {
        // Without the item extra, mInfo stays a fresh CityTrafficItem. Returning here also skips
        // the text watcher and the city click listener set at the end of this method.
        if (intent == null || !intent.hasExtra(INDOOR_TRAVEL_DATA)) return
        mInfo = intent.getSerializableExtra(INDOOR_TRAVEL_DATA) as CityTrafficItem
        if (intent.hasExtra(POSITION)) {
            mEditPosition = intent.getIntExtra(POSITION, -1)
        }
        aiv_start_date_time.value = mInfo.startTime
        aiv_traffic_tool.value = mInfo.trafficTool
        // Shows the stored trafficType in the extra field only when the saved tool is "其他",
        // matching the picker's visibility rule.
        if (mInfo.trafficTool.isBlank() || mInfo.trafficTool != "其他") {
            iiv_traffic_tool_other.visibility = View.GONE
        } else {
            iiv_traffic_tool_other.visibility = View.VISIBLE
            iiv_traffic_tool_other.text = mInfo.trafficType
        }
        // A cost of 0 or less shows an empty field; 12.5 shows "12.5".
        iiv_traffic_cost.setText((if (mInfo.traffic > 0.0f) mInfo.traffic else "").toString())
        attachment_layout.showImageItemsByAccessies(mInfo.accessoryList)
        // Prefers the stored city name and falls back to looking the name up by city id through
        // the service.
        if (!mInfo.cityName.isBlank()) {
            aiv_traffic_start_place.value = mInfo.cityName
        } else if (!mInfo.city.isBlank()) {
            aiv_traffic_start_place.value = mService.getCityNameById(mInfo.city)
        }
        // Keeps trafficType in step with the "other" field; null text is stored as an empty
        // string.
        iiv_traffic_tool_other.addTextChangedListener(SimpleTextWatcher({
            mInfo.trafficType = it?.toString() ?: ""
        }))
        aiv_traffic_start_place.setOnClickListener { onCityClick() }
    }

    private fun onCityClick() {
        mService.getCityList(this
        ) {
            // The callback gets the chosen city; both its id and name are kept so either can
            // restore the label later.
            mInfo.city = it.id
            mInfo.cityName = it.name
            aiv_traffic_start_place.value = it.name
        }
    }

    private fun onStartDateClick() {
        val beginDate = mService.mCurrentInfo.applyInfo.startDate
        val endDate = mService.mCurrentInfo.applyInfo.endDate

        // The picker range comes from the parent application's start and end dates, so both must
        // be filled before a date can be chosen.
        if (beginDate.isEmpty()) {
            toastMessage("请填写完整差旅开始日期")
            return
        }
        if (endDate.isEmpty()) {
            toastMessage("请填写完整差旅结束日期")
            return
        }
        val startDate = Calendar.getInstance()
        startDate.time = formatStringToDate("yyyy-MM-dd", beginDate)
        val endDt = Calendar.getInstance()
        endDt.time = formatStringToDate("yyyy-MM-dd", endDate)
        // The chosen date is formatted as yyyy-MM-dd and kept only if validation does not return
        // -1. While mInfo.endTime is empty, validation returns 0, so any date in range is
        // accepted.
        mStartTimePv.build(this, TimePickerView.OnTimeSelectListener { date, _ ->
            val startTime = formatDateToString("yyyy-MM-dd", date)
            if (validateAndGetDaysByBeginEndDate(startTime, mInfo.endTime) > -1) {
                mInfo.startTime = startTime
                aiv_start_date_time.value = mInfo.startTime
            }
        }, startDate, endDt, null, 3).show()
    }

    /**
     * Returns 0 if either string is empty, and -1 with a toast if the end date comes before the
     * begin date. Otherwise it returns the inclusive day count: begin on day 1 and end on day 3
     * give 48 hours, 2 days, and a result of 3.
     */
    private fun validateAndGetDaysByBeginEndDate(beginDate: String, endDate: String): Int {
        if (beginDate.isEmpty() || endDate.isEmpty()) {
            return 0
        }
        val beginDt = formatStringToDate("yyyy-MM-dd", beginDate)
        val endDt = formatStringToDate("yyyy-MM-dd", endDate)
        //校验日期间隔，跨天处理
        if (endDt.before(beginDt)) {
            toastMessage("结束日期不能小于开始日期")
            return -1
        }
        if (beginDt.after(endDt)) {
            toastMessage("开始日期不能大于结束日期")
            return -1
        }

        // Integer division drops partial hours and days, so the count depends only on whole
        // 24-hour spans.
        val duringHours = (endDt.time - beginDt.time) / 1000 / 3600
        val duringDays = duringHours / 24

        return duringDays.toInt() + 1
    }

    private fun onBtnSubmitClick() {
        // Replaces the attachment list with what the layout currently shows, so removed images are
        // not kept.
        mInfo.accessoryList.clear()
        mInfo.accessoryList.addAll(attachment_layout.asAccessories)
        mInfo.fromAddress = aiv_traffic_start_place.value.toString()
        mInfo.trafficTool = aiv_traffic_tool.value.toString()
        mInfo.traffic = iiv_traffic_cost.getRawNumber()
        // The checks run top to bottom and only the first failing message is shown. The "其他" type
        // check comes before the empty-tool check.
        when {
            mInfo.startTime.isEmpty() -> toastMessage("请选择日期")
            mInfo.fromAddress.isEmpty() -> toastMessage("请填写城市")
            mInfo.trafficTool == "其他" && mInfo.trafficType.isEmpty() -> toastMessage("请填写用车类型")
            mInfo.trafficTool.isEmpty() -> toastMessage("请填写出行工具")
            // The cost fails only when the parsed raw number is exactly zero.
            mInfo.traffic == 0f -> toastMessage("请填写金额")
            mInfo.accessoryList.isEmpty() -> toastMessage("请添加附件")
            else -> {
                setLoadingIndicator(true)
                ImageUploadHelper.uploadAccessories(mInfo.accessoryList, {
                    setLoadingIndicator(false)
                    // The screen finishes only if every returned accessory has a non-empty
                    // filePath. Otherwise loading stops and the screen stays open with no message.
                    if (it.all { acc -> acc.filePath.isNotEmpty() }) {
                        mInfo.accessoryList = it.toMutableList()
                        // The result carries the updated item with the uploaded accessories, plus
                        // mEditPosition (-1 when no position was given).
                        setResult(Activity.RESULT_OK, Intent().putExtra(INDOOR_TRAVEL_DATA, mInfo).putExtra(POSITION, mEditPosition))
                        finish()
                    }
                }, {
                    // On upload failure the loading indicator is cleared and the user is asked to
                    // upload again; mInfo keeps the local attachment list.
                    setLoadingIndicator(false)
                    toastMessage("附件上传失败，请重新上传")
                })
            }
        }
    }
}
