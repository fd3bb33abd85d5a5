/*
 * Collects a travel application into the single mParam bean and submits it through the presenter.
 * Dates come from two time pickers, vehicles from a dialog, and places and reason from the bound
 * views. If an existing bean arrives as the "paramBean" extra, initView copies it into mParam and
 * the views, so the form opens prefilled. The presenter reports back through setLoading,
 * onTravelApplySuccess (which opens the approval screen and finishes) and onTravelApplyFailed.
 */
package com.calbero.huigeek.module.apply.travel

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.databinding.DataBindingUtil
import android.view.View
import android.widget.TextView
import com.bigkoo.pickerview.TimePickerView
import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.util.compatColor
import com.calbero.android.library.widget.TitleBar
import com.calbero.huigeek.R
import com.calbero.huigeek.databinding.ActivityTravelApplyBinding
import com.calbero.huigeek.module.apply.ApplyResultBean
import com.calbero.huigeek.module.apply.ApprovalActivity
import com.calbero.huigeek.ui.DefaultTitleBarActivity
import com.calbero.huigeek.util.build
import com.calbero.huigeek.util.formatDateToString
import org.jetbrains.anko.startActivity
import java.util.Calendar

/**
 * Describe:差旅申请Activity
 */

class TravelApplyActivity : DefaultTitleBarActivity<TravelApplyContract.View, TravelApplyContract.Presenter>(), TravelApplyContract.View {
    override var mPresenter: TravelApplyContract.Presenter = TravelApplyPresenter()

    /**
     * Shared mutable request filled step by step: the pickers and vehicle dialog write to it as
     * the user chooses, while places and reason are copied in only when Submit is pressed.
     */
    private val mParam = TravelApplyParamsBean()

    private var mStartTimePv: TimePickerView? = null

    private var mEndTimePv: TimePickerView? = null

    /**
     * Assigned in inflateContentViewDataBinding; any use before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: ActivityTravelApplyBinding

    private var mMessageDialog: Dialog? = null

    private var mTvMessage: TextView? = null

    /**
     * Created on first use and reused, so its preselection is read from mParam.vehicle only once.
     */
    private var mVehicleDialog: VehicleDialog? = null

    override val contentViewResId: Int
        get() = R.layout.activity_travel_apply

    override fun setTitleBar(titleBar: TitleBar) {
        titleBar.let {
            it.title = "差旅申请"
            it.setActionTextColor(baseContext.compatColor(R.color.C7))
            it.addAction(object : TitleBar.TextAction("提交") {
                override fun performAction(view: View) {
                    mParam.apply {
                        fromCity = mBinding.iivStartPlace.text
                        toCity = mBinding.iivEndPlace.text
                        reason = mBinding.includeLayout.etReason.text.toString()
                    }
                    // addTravelApply runs only if validate returns normally; an exception with a
                    // null or empty message is dropped without any toast.
                    try {
                        mParam.validate()
                        mPresenter.addTravelApply(mParam)
                    } catch (e: Exception) {
                        val message = e.message
                        if (message != null && message.isNotEmpty()) {
                            toastMessage(message)
                        }
                    }
                }
            })
        }
    }

    override fun inflateContentViewDataBinding() {
        mDataBinding = DataBindingUtil.inflate(layoutInflater, contentViewResId, container, false)
        // Keeps a typed reference to the binding that the base class holds as mDataBinding.
        mBinding = mDataBinding as ActivityTravelApplyBinding
        mBinding.apply {
            // Disabled because the day count is computed from the two dates, not typed in.
            iivTravelTime.setEnable(false)
            includeLayout.apply {
                etReason.hint = "请输入出差事由，最多500字（必填）"
            }
        }
    }

    override fun initView() {
        // Null when start was given no bean, in which case nothing is prefilled.
        val travelParamsBean = intent.getSerializableExtra("paramBean") as TravelApplyParamsBean?
        travelParamsBean?.let {
            mParam.apply {
                id = it.id
                startDate = travelParamsBean.startDate
                // Both dates are dereferenced with !!, so a prefill bean without startDate or
                // endDate throws NullPointerException here or below.
                startTime = formatDateToString("yyyy-MM-dd", startDate!!)
                mBinding.aivStartTime?.setValue(startTime)
                endDate = travelParamsBean.endDate
                endtime = formatDateToString("yyyy-MM-dd", endDate!!)
                mBinding.aivEndTime.setValue(endtime)
                reason = travelParamsBean.reason
                mBinding.includeLayout.etReason.setText(reason)
                fromCity = travelParamsBean.fromCity
                mBinding.iivStartPlace.text = fromCity
                toCity = travelParamsBean.toCity
                mBinding.iivEndPlace.text = toCity
                // Keeps the supplied day count and recomputes it from the dates only when that
                // count is empty.
                days = if (travelParamsBean.days.isNotEmpty()) travelParamsBean.days else getDays()
                mBinding.iivTravelTime.text = days
                vehicle = travelParamsBean.vehicle
                mBinding.aivTranslateWay.value = vehicle
            }
        }
    }

    override fun setListener() {
        mBinding.setOnClick(View.OnClickListener {
            when (it.id) {
                R.id.aiv_end_time -> showEndTimePicker()
                R.id.aiv_start_time -> showStartTimePicker()
                R.id.aiv_translate_way -> showVehicleDialog()
            }
        })
    }

    private fun showVehicleDialog() {
        if (mVehicleDialog == null) {
            // Splits the current text on the full-width comma to preselect entries; an empty
            // vehicle gives a list holding one empty string.
            val vehicleDatas = mParam.vehicle.split("，")
            mVehicleDialog = VehicleDialog(this, vehicleDatas, object : VehicleDialog.OnVehicleChoosedListener {
                override fun onVehicleChoosed(selectedVehicles: List<VehicleBean>, vehicleText: String) {
                    mBinding.aivTranslateWay.value = vehicleText
                    mParam.vehicle = vehicleText
                }
            })
        }
        mVehicleDialog!!.show()
    }

    private fun showStartTimePicker() {
        val listener: TimePickerView.OnTimeSelectListener = TimePickerView.OnTimeSelectListener { date, _ ->
            with(mParam) {
                startDate = date
                startTime = formatDateToString("yyyy-MM-dd", date)
                mBinding.aivStartTime.setValue(formatDateToString("yyyy-MM-dd", date))
                // A new start date is checked against the existing end. If isEndTimeEarlier is
                // true, the end date is cleared rather than the start, so the user has to pick the
                // end again. The day count is updated only when an end date is already set.
                if (isEndTimeEarlier()) {
                    showMessageDialog("结束时间必须大于开始时间，请重新选择")
                    endDate = null
                    endtime = ""
                    mBinding.aivEndTime.setValue("")
                } else if (endDate != null) {
                    days = getDays()
                    mBinding.iivTravelTime.text = days
                }
            }
        }
        // Picker range runs from 1 January 2015 (Calendar months start at 0) to five years after
        // now, opening on the current date.
        val currentCalendar = Calendar.getInstance()
        val startCalendar = Calendar.getInstance()
        startCalendar.set(2015, 0, 1)
        val endCalendar = Calendar.getInstance()
        endCalendar.add(Calendar.YEAR, 5)
        build(mStartTimePv,
                this,
                listener,
                startCalendar,
                endCalendar,
                currentCalendar,
                3,
                false,
                false,
                null,
                null
        ).show()
    }

    private fun showEndTimePicker() {
        val listener: TimePickerView.OnTimeSelectListener = TimePickerView.OnTimeSelectListener { date, _ ->
            with(mParam) {
                endDate = date
                endtime = formatDateToString("yyyy-MM-dd", date)
                // Unlike the start picker, this shows the chosen date only after the check passes,
                // so a rejected end never appears.
                if (isEndTimeEarlier()) {
                    showMessageDialog("结束时间必须大于开始时间，请重新选择")
                    endDate = null
                    endtime = ""
                    mBinding.aivEndTime.setValue("")
                } else {
                    mBinding.aivEndTime.setValue(formatDateToString("yyyy-MM-dd", date))
                    if (startDate != null) {
                        days = getDays()
                        mBinding.iivTravelTime.text = days
                    }
                }
            }
        }
        val currentCalendar = Calendar.getInstance()
        val startCalendar = Calendar.getInstance()
        startCalendar.set(2015, 0, 1)
        val endCalendar = Calendar.getInstance()
        endCalendar.add(Calendar.YEAR, 5)
        build(mEndTimePv,
                this,
                listener,
                startCalendar,
                endCalendar,
                currentCalendar,
                3,
                false,
                false,
                null,
                null
        ).show()
    }

    private fun showMessageDialog(message: String) {
        // Built once and reused; later calls only replace the text. Because it is not cancelable,
        // it closes only through the confirm button.
        if (mMessageDialog == null) {
            val view = layoutInflater.inflate(R.layout.view_message_dialog, null)
            mTvMessage = view.findViewById(R.id.tv_message) as TextView
            val tvConfirm = view.findViewById<TextView>(R.id.tv_confirm)
            tvConfirm.setOnClickListener(object : View.OnClickListener {
                override fun onClick(it: View?) {
                    mMessageDialog?.dismiss()
                }
            })
            mMessageDialog = AlertDialog.Builder(this)
                    .setView(view)
                    .setCancelable(false)
                    .create()
        }
        mTvMessage?.text = message
        mMessageDialog?.show()
    }

    private fun getDays(): String {
        // Counts whole days between the two dates, truncating, then adds one so both ends are
        // included. For example, a start and end two days apart at the same time give 172800000 /
        // 86400000 = 2, then +1 = 3. A gap of 1.5 days truncates to 1, giving 2. Both dates must
        // be non-null, or !! throws.
        val intervalDate = ((mParam.endDate!!.time - (mParam.startDate!!.time)) / 1000 / 60 / 60 / 24).toInt() + 1
        return intervalDate.toString()
    }

    override fun setLoading(loading: Boolean) {
        setLoadingIndicator(loading)
    }

    override fun onTravelApplySuccess(applyResultBean: ApplyResultBean) {
        toastMessage(R.string.apply_on_success_toast)
        // Opens the approval screen for the newly created applyId before closing this form.
        ApprovalActivity.startTravelActivity(this, true, applyResultBean.applyId, "")
        setResult(RESULT_OK)
        finish()
    }

    override fun onTravelApplyFailed(e: ApiException) {
        toastMessage(e.message)
    }

    companion object {
        fun start(fromActivity: Activity, travelApplyParamsBean: TravelApplyParamsBean?) {
            // A null bean still goes in as the extra, so getSerializableExtra returns null and the
            // form opens blank.
            fromActivity.startActivity<TravelApplyActivity>("paramBean" to travelApplyParamsBean)
        }
    }
}
