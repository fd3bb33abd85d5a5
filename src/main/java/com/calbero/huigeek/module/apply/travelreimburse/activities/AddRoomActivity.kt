/*
 * An Android screen that edits one hotel-stay entry of a travel reimbursement. It loads a stay
 * record and list position from the launching intent and lets the user pick dates, city, nights,
 * co-residents, cost and invoice type. On submit it checks the fields, asks the server for the
 * cost standard, uploads the attachments and returns the updated record to the caller. mInfo is
 * the shared working copy: each picker and listener writes into it and into its matching view.
 * Changes to the co-resident list reach mInfo only through the RecyclerView adapter's data
 * observer.
 */
package com.calbero.huigeek.module.apply.travelreimburse.activities

import android.app.Activity
import android.content.Intent
import android.databinding.DataBindingUtil
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

import com.bigkoo.pickerview.OptionsPickerView
import com.bigkoo.pickerview.TimePickerView
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.bigkoo.pickerview.lib.WheelView
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.android.library.util.AutoFormatUtil
import com.calbero.android.library.widget.SimpleTextWatcher
import com.calbero.android.library.widget.TitleBar
import com.calbero.android.library.adapter.recyclerview.bindingadapter.BindingAdapter
import com.calbero.android.library.network.exception.ApiException
import com.calbero.huigeek.R
import com.calbero.huigeek.databinding.ActivityAddRoomBinding
import com.calbero.huigeek.databinding.RecyclerItemCohabitPeopleBinding
import com.calbero.huigeek.module.apply.travelreimburse.TravelReimburseServiceInstance
import com.calbero.huigeek.module.apply.travelreimburse.beans.CohabitPeople
import com.calbero.huigeek.module.apply.travelreimburse.beans.CostStandardResult
import com.calbero.huigeek.module.apply.travelreimburse.beans.ReimbursePersonBean
import com.calbero.huigeek.module.apply.travelreimburse.beans.ReimburseStayBean
import com.calbero.huigeek.mvp.EmptyContract
import com.calbero.huigeek.mvp.EmptyPresenter
import com.calbero.huigeek.network.SubObserver
import com.calbero.huigeek.ui.DefaultTitleBarActivity
import com.calbero.huigeek.ui.widget.imagepick.ImageUploadHelper
import com.calbero.huigeek.util.build
import com.calbero.huigeek.util.formatDateToString
import com.calbero.huigeek.util.formatStringToDate

import kotlinx.android.synthetic.main.activity_add_room.*

import org.jetbrains.anko.startActivityForResult

import java.util.Calendar

/**
 * Uses the empty presenter, so all logic lives in the activity itself: view callbacks, picker
 * listeners and the final network and upload chain.
 */
class AddRoomActivity : DefaultTitleBarActivity<EmptyContract.View, EmptyContract.Presenter>() {

    companion object {
        /**
         * The same request code registers the result listener in initViewListener and launches
         * ApplicantSearchActivity, which ties the picked user to this screen.
         */
        const val REQ_CODE_COHABIT = 1
        const val STAY_DATA = "STAY_DATA"
        const val POSITION = "POSITION"
        /**
         * The record and position are sent as extras under the same keys that onBtnSubmit's result
         * intent uses to send them back.
         */
        fun start(activity: Activity, requestCode: Int, data: ReimburseStayBean, position: Int) {
            activity.startActivityForResult<AddRoomActivity>(
                requestCode,
                STAY_DATA to data,
                POSITION to position
            )
        }
    }

    private lateinit var mBinding: ActivityAddRoomBinding
    private var mCohabitDaysPickerView: OptionsPickerView<String>? = null
    private var mInvoiceTypePickerView: OptionsPickerView<String>? = null
    private var mStartTimePv: TimePickerView? = null
    /**
     * Set before the shared date picker is shown, so that its single select listener knows which
     * field to update.
     */
    private var mTimePvSource = 0 // 1 开始时间 2 结束时间
    private val mService = TravelReimburseServiceInstance
    private var mInfo = ReimburseStayBean()
    /**
     * Stays -1 when no POSITION extra is given, and is returned unchanged in the result intent
     * next to the record.
     */
    private var mEditPosition = -1
    /**
     * The adapter is built on this same list object, so entries are added and removed in place and
     * then announced with notifyDataSetChanged.
     */
    private var mCohabitPeople = mutableListOf<CohabitPeople>()
    override var mPresenter: EmptyContract.Presenter = EmptyPresenter()

    override val contentViewResId: Int = R.layout.activity_add_room

    override fun setTitleBar(titleBar: TitleBar) {
        titleBar.setTitle("住宿明细")
    }

    override fun inflateContentViewDataBinding() {
        // attachToRoot is false, so the base class decides where the inflated root goes; mBinding
        // is the typed view of the same binding.
        mDataBinding = DataBindingUtil.inflate(
            layoutInflater,
            contentViewResId,
            container,
            false
        )
        mBinding = mDataBinding as ActivityAddRoomBinding
    }

    /**
     * The recycler view and its observer must exist before initViewByData fills the list and calls
     * notifyDataSetChanged. Otherwise the adapter lookup would fail and mInfo would not be synced.
     */
    override fun initView() {
        super.initView()
        initCohabitPeopleRecyclerView()
        initViewListener()
        initViewByData()
    }

    private fun initViewListener() {
        val apply = mBinding
        // Each text change stores the field's raw number in mInfo.cost and refreshes the summary
        // label.
        iiv_room_hotel_cost.addTextChangedListener(SimpleTextWatcher({
            mInfo.cost = iiv_room_hotel_cost.getRawNumber()
            calculate()
        }))
        // Accepts only an OK result that carries a "user" extra. A user whose id is already listed
        // is ignored without a message.
        addOnActivityResultListener(REQ_CODE_COHABIT) { resultCode, data ->
            if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra("user")) {
                val user = data.getSerializableExtra("user") as ReimbursePersonBean
                if (mCohabitPeople.none { it.userId == user.id }) {
                    val cp = CohabitPeople(user.id, user.name)
                    mCohabitPeople.add(cp)
                    // Notifying the adapter runs the observer, which rebuilds mInfo's id and name
                    // strings and may default the co-resident nights.
                    apply.rvCohabitPeople.adapter.notifyDataSetChanged()
                }
            }
        }
        apply.setOnClick {
            when (it.id) {
                R.id.aiv_room_arrival -> onRoomDateClick(1)
                R.id.aiv_room_city ->
                    mService.getCityList(this) { cib ->
                        mInfo.city = cib.id
                        mInfo.cityName = cib.name
                        aiv_room_city.setValue(cib.name)
                    }
                R.id.aiv_room_departure -> onRoomDateClick(2)
                R.id.iiv_room_cohabit_days -> {
                    // The co-resident nights picker opens only when at least one co-resident is
                    // listed, because cohabitUserId is the joined id list.
                    if (mInfo.cohabitUserId.isNotEmpty()) {
                        onCohabitDaysClick()
                    }
                }
                R.id.iiv_room_days -> onRoomDaysClick()
                R.id.iiv_room_invoice_type -> onInvoiceTypeClick()
                // 添加同住人
                R.id.tv_add_cohabit_people ->
                    startActivityForResult<ApplicantSearchActivity>(REQ_CODE_COHABIT)
            }
        }
        btn_submit.setOnClickListener { onBtnSubmitClick() }
    }

    private fun calculate() {
        // The summary shows only the stay cost with the currency unit; nothing else enters the
        // figure.
        tv_summary.text = "${AutoFormatUtil.formatWithDecimal(mInfo.cost.toString())} 元"
    }

    /**
     * 构造数据
     */
    private fun initViewByData() {
        // With no STAY_DATA extra, the screen keeps the empty ReimburseStayBean and position -1,
        // so it works as a new entry.
        if (intent == null) {
            return
        }
        if (intent.hasExtra(STAY_DATA)) {
            mInfo = intent.getSerializableExtra(STAY_DATA) as ReimburseStayBean
            if (intent.hasExtra(POSITION)) {
                mEditPosition = intent.getIntExtra(POSITION, -1)
            }
            val apply = mInfo
            aiv_room_arrival.setValue(apply.startTime)
            aiv_room_departure.setValue(apply.endTime)
            iiv_room_days.setValue(apply.days.toString())
            aiv_room_city.setValue(apply.cityName)
            if (apply.cohabitUserId.isNotEmpty() && apply.cohabitUserName.isNotEmpty()) {
                // Ids and names are comma-joined strings paired by index. For example, "a,b" with
                // "A,B" gives two people, but if the counts differ no one is loaded.
                val ids = apply.cohabitUserId.split(",")
                val names = apply.cohabitUserName.split(",")
                if (ids.size == names.size) {
                    ids.forEachIndexed { index, s ->
                        mCohabitPeople.add(CohabitPeople(s, names[index]))
                    }
                    // This notification runs the observer, which can set cohabitDays to days when
                    // it was 0. The value shown is then overwritten just below from the loaded
                    // record.
                    rv_cohabit_people.adapter.notifyDataSetChanged()
                    iiv_room_cohabit_days.setValue(apply.cohabitDays.toString())
                }
            }
            // A count of zero is shown as an empty field rather than "0".
            iiv_room_cohabit_days.setValue(if (apply.cohabitDays > 0) apply.cohabitDays.toString() else "")
            // A zero cost leaves the field empty, so the submit check for a missing amount still
            // applies.
            iiv_room_hotel_cost.setText(if (apply.cost > 0f) apply.cost.toString() else "")
            iiv_room_invoice_type.setValue(apply.invoiceType)
            attachment_layout.showImageItemsByAccessies(apply.accessoryList)
            et_reason.setText(apply.remark)
        }
    }

    private fun initCohabitPeopleRecyclerView() {
        rv_cohabit_people.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rv_cohabit_people.adapter = object :
            BindingAdapter<CohabitPeople, RecyclerItemCohabitPeopleBinding>(mCohabitPeople) {
            override fun onViewHolderBindOk(
                binding: RecyclerItemCohabitPeopleBinding,
                position: Int
            ) {
                // Removes the row at the bound position. Because notifyDataSetChanged rebinds
                // every row, each delete button gets its current position again.
                binding.ivDeletePic.setOnClickListener {
                    mCohabitPeople.removeAt(position)
                    rv_cohabit_people.adapter.notifyDataSetChanged()
                }
            }
        }
        // Only onChanged is overridden, so only notifyDataSetChanged calls sync mInfo. Every list
        // change in this class uses that call.
        rv_cohabit_people.adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                val apply = mCohabitPeople
                mInfo.cohabitUserId = apply.joinToString(",") { it.userId }
                mInfo.cohabitUserName = apply.joinToString(",") { it.userName }
                // For example, adding a first co-resident when mInfo.days is 3 and cohabitDays is
                // 0 sets cohabitDays to 3. Removing the last one resets it to 0 and hides the
                // field.
                if (apply.size > 0) {
                    iiv_room_cohabit_days.visibility = View.VISIBLE
                    if (mInfo.days > 0) {
                        if (mInfo.cohabitDays == 0) {
                            mInfo.cohabitDays = mInfo.days
                            iiv_room_cohabit_days.setValue(mInfo.days.toString())
                        }
                    }
                } else {
                    mInfo.cohabitDays = 0
                    iiv_room_cohabit_days.setValue("")
                    iiv_room_cohabit_days.visibility = View.GONE
                }
            }
        })
    }

    /**
     * 入住/离店日期选择
     */
    private fun onRoomDateClick(source: Int) {
        // Stored before the range checks, so the listener reads the source of the latest tap even
        // if an earlier picker is still in use.
        mTimePvSource = source
        val startDate = mService.mCurrentInfo.applyInfo.startDate
        // Without both travel dates, the picker has no bounds, so it does not open.
        if (startDate.isEmpty()) {
            toastMessage("请填写完整差旅开始日期")
            return
        }
        val endDate = mService.mCurrentInfo.applyInfo.endDate
        if (endDate.isEmpty()) {
            toastMessage("请填写完整差旅结束日期")
            return
        }
        // The picker is limited to the range of the travel application held in the shared service,
        // parsed as yyyy-MM-dd.
        val pickerStartDate = Calendar.getInstance().apply {
            time = formatStringToDate("yyyy-MM-dd", startDate)
        }
        val pickerEndDate = Calendar.getInstance().apply {
            time = formatStringToDate("yyyy-MM-dd", endDate)
        }
        mStartTimePv.build(
            this,
            TimePickerView.OnTimeSelectListener { date, _ ->
                var days = -1
                when (mTimePvSource) {
                    1 -> {
                        val checkInDate = formatDateToString("yyyy-MM-dd", date)
                        // If check-out is not picked yet, validation returns 0. The check-in date
                        // is then stored, but the night count is left as it was.
                        days = validateAndGetDaysByCheckInOutDate(checkInDate, mInfo.endTime)
                        if (days > -1) {
                            mInfo.startTime = checkInDate
                            aiv_room_arrival.setValue(mInfo.startTime)
                        }
                    }
                    2 -> {
                        val checkOutDate = formatDateToString("yyyy-MM-dd", date)
                        days = validateAndGetDaysByCheckInOutDate(mInfo.startTime, checkOutDate)
                        if (days > -1) {
                            mInfo.endTime = checkOutDate
                            aiv_room_departure.setValue(mInfo.endTime)
                        }
                    }
                }
                // A new night count also caps co-resident nights. For example, 5 co-resident
                // nights with a new stay of 3 nights becomes 3.
                if (days > 0) {
                    mInfo.days = days
                    iiv_room_days.setValue(days.toString())
                    if (mInfo.cohabitDays > days) {
                        mInfo.cohabitDays = days
                        iiv_room_cohabit_days.setValue(days.toString())
                    }
                }
            },
            pickerStartDate,
            pickerEndDate,
            level = 3
        ).show()
    }

    /**
     * 校验入住及离店日期，计算住宿天数
     */
    private fun validateAndGetDaysByCheckInOutDate(inDate: String, outDate: String): Int {
        // Returns 0 when either date is missing, -1 after showing a toast for an invalid pair, and
        // otherwise the number of whole days between the dates.
        if (inDate.isEmpty() || outDate.isEmpty()) {
            return 0
        }
        if (inDate == outDate) {
            toastMessage("入住日期与离店日期不能为同一天")
            return -1
        }
        val start = Calendar.getInstance().apply {
            time = formatStringToDate("yyyy-MM-dd", inDate)
        }
        val end = Calendar.getInstance().apply {
            time = formatStringToDate("yyyy-MM-dd", outDate)
        }
        // A check-out earlier than check-in is rejected. Equal dates were already rejected above,
        // so only a later check-out gets through.
        if (end.before(start)) {
            toastMessage("离店日期不能小于入住日期")
            return -1
        }
        if (start.after(end)) {
            toastMessage("入住日期不能大于离店日期")
            return -1
        }
        val time1 = end.time.time
        val time2 = start.time.time
        // Converts the millisecond difference to days with integer division. For example, check-in
        // on the 10th and check-out on the 13th gives 72 hours, which is 3.
        return ((time1 - time2) / 1000 / 3600 / 24).toInt()
    }

    /**
     * 入住天数选择
     */
    private fun onRoomDaysClick() {
        // The options run from 1 to the current mInfo.days. Choosing 2 from 1..4 therefore limits
        // the next opening to 1..2.
        val maxDay = mInfo.days
        if (maxDay <= 1) {
            // 无天数可选择
            return
        }
        val toolsOptions = mutableListOf<String>()
        (1..maxDay).forEach {
            toolsOptions.add(it.toString())
        }
        val wheelView = WheelView(this)
        wheelView.adapter = ArrayWheelAdapter(toolsOptions)
        // Reuses the co-resident picker field and builds a fresh picker on every tap, because the
        // option count depends on the current nights.
        mCohabitDaysPickerView = OptionsPickerView.Builder(this,
            OptionsPickerView.OnOptionsSelectListener { option1: Int, _, _, _ ->
                mInfo.days = toolsOptions[option1].toInt()
                iiv_room_days.setValue(toolsOptions[option1])
                // Co-resident nights are capped only when co-residents exist, checked here by the
                // joined name string.
                if (mInfo.cohabitUserName.isNotEmpty()) {
                    if (mInfo.cohabitDays > mInfo.days) {
                        mInfo.cohabitDays = mInfo.days
                        iiv_room_cohabit_days.setValue(mInfo.days.toString())
                    }
                }
            }).build()
        mCohabitDaysPickerView?.setPicker(toolsOptions)
        mCohabitDaysPickerView?.show()
    }

    /**
     * 发票类型选择
     */
    private fun onInvoiceTypeClick() {
        val toolsOptions = listOf("增值税专用发票", "增值税电子发票", "增值税普通发票")
        // The invoice options are fixed, so the picker is built once on first use and reused after
        // that.
        if (null == mInvoiceTypePickerView) {
            val wheelView = WheelView(this)
            wheelView.adapter = ArrayWheelAdapter(toolsOptions)
            mInvoiceTypePickerView = OptionsPickerView.Builder(this,
                OptionsPickerView.OnOptionsSelectListener { option1: Int, _, _, _ ->
                    mInfo.invoiceType = toolsOptions[option1]
                    iiv_room_invoice_type.setValue(mInfo.invoiceType)
                }).build()
            mInvoiceTypePickerView?.setPicker(toolsOptions)
        }
        mInvoiceTypePickerView?.show()
    }

    /**
     * 同住天数选择
     */
    private fun onCohabitDaysClick() {
        if (mInfo.days <= 0) {
            // 住宿天数为0，不需要弹出选择框
            return
        } else if (mInfo.days == 1) {
            // 天数为1，省去选择步骤
            mInfo.cohabitDays = 1
            iiv_room_cohabit_days.setValue("1")
            return
        }
        // The options run from 1 to the stay's night count, so co-resident nights can never exceed
        // the nights of the stay.
        val toolsOptions = mutableListOf<String>()
        (1..mInfo.days).forEach {
            toolsOptions.add(it.toString())
        }
        val wheelView = WheelView(this)
        wheelView.adapter = ArrayWheelAdapter(toolsOptions)
        mCohabitDaysPickerView = OptionsPickerView.Builder(this,
            OptionsPickerView.OnOptionsSelectListener { option1: Int, _, _, _ ->
                mInfo.cohabitDays = toolsOptions[option1].toInt()
                iiv_room_cohabit_days.setValue(toolsOptions[option1])
            }).build()
        mCohabitDaysPickerView?.setPicker(toolsOptions)
        mCohabitDaysPickerView?.show()
    }

    /**
     * 点击提交
     */
    private fun onBtnSubmitClick() {
        // 附件
        mInfo.accessoryList.clear()
        // The attachment list is rebuilt from the layout on every submit, so items removed in the
        // UI do not stay in mInfo.
        mInfo.accessoryList.addAll(attachment_layout.asAccessories)
        // 入住天数
        val days = iiv_room_days.value
        if (days.isNotEmpty()) {
            // A non-empty nights field overrides mInfo.days before the checks run.
            mInfo.days = days.toString().toInt()
        }
        // 备注
        mInfo.remark = et_reason.text?.toString() ?: ""
        // 校验
        if (mInfo.startTime.isEmpty()) {
            toastMessage("请选择入住日期")
            return
        }
        if (mInfo.endTime.isEmpty()) {
            toastMessage("请选择离店日期")
            return
        }
        if (mInfo.days == 0) {
            toastMessage("请填写天数")
            return
        }
        if (mInfo.city.isEmpty()) {
            toastMessage("请选择城市")
            return
        }
        // Co-resident nights are required only when co-residents are listed.
        if (mInfo.cohabitUserId.isNotEmpty()) {
            // 有同住人时
            if (mInfo.cohabitDays == 0) {
                toastMessage("请填写同住天数")
                return
            }
        }
        // Only an amount of exactly zero counts as missing.
        if (mInfo.cost == 0f) {
            toastMessage("请填写金额")
            return
        }
        if (mInfo.invoiceType.isEmpty()) {
            toastMessage("请选择发票类型")
            return
        }
        if (mInfo.accessoryList.isEmpty()) {
            toastMessage("请上传附件")
            return
        }
        // 校验超标，标准返回
        validateCostBeyondStandard()
    }

    /**
     * Asks the server for the cost standard of this stay, then uploads the attachments and
     * finishes with the result.
     */
    private fun validateCostBeyondStandard() {
        // The headcount is the applicant plus each listed co-resident. For example, cohabitUserId
        // "u1,u2" gives 3.
        var userNum = 1
        if (mInfo.cohabitUserId.isNotEmpty()) {
            val array = mInfo.cohabitUserId.split(",")
            userNum += array.size
        }
        val url = "/api/app/apply/travelStay"
        // sumDays carries the stay's nights and days carries the co-resident nights. The applicant
        // id comes from the shared service, not from this record.
        RetrofitClient.getInstance().postAsync(
            url,
            mapOf(
                "userId" to mService.mApplicantUser.id,
                "cost" to mInfo.cost.toString(),
                "cityId" to mInfo.city,
                "userNum" to userNum.toString(),
                "sumDays" to mInfo.days.toString(),
                "days" to mInfo.cohabitDays.toString(),
                "cohabitUserId" to mInfo.cohabitUserId
            ),
            object : SubObserver<CostStandardResult>(url) {
                override fun onSuccess(t: CostStandardResult) {
                    // The returned standard is stored on the record before the upload starts, so
                    // it travels back in the result.
                    mInfo.standard = t.standard
                    setLoadingIndicator(true)
                    ImageUploadHelper.uploadAccessories(
                        mInfo.accessoryList,
                        {
                            setLoadingIndicator(false)
                            // The screen returns only if every uploaded accessory has a non-empty
                            // filePath. Otherwise the loader is hidden and the screen stays open
                            // without a message.
                            if (it.all { acc -> acc.filePath.isNotEmpty() }) {
                                mInfo.accessoryList = it.toMutableList()
                                // The record goes back with the position it arrived with, using
                                // the same keys that start uses.
                                setResult(
                                    Activity.RESULT_OK,
                                    Intent()
                                        .putExtra(STAY_DATA, mInfo)
                                        .putExtra(POSITION, mEditPosition)
                                )
                                finish()
                            }
                        },
                        {
                            // If the upload fails, the loader is hidden and the user is asked to
                            // upload again; the server standard already stored on mInfo stays.
                            setLoadingIndicator(false)
                            toastMessage("附件上传失败，请重新上传")
                        }
                    )
                }
                override fun onError(e: ApiException) {
                    // Server errors only show their message. No upload starts and the screen stays
                    // open.
                    toastMessage(e.message)
                }
            }
        )
    }
}
