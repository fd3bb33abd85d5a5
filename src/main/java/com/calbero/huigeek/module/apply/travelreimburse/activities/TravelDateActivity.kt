/*
 * Shows the dates of a travel reimbursement and lets the user change them. Picking a start date
 * loads one of the service's unreimbursed travel applications into a private ViewModel, which
 * fills the end date, days, reason, fill-out date and expense month. The expense month can be
 * re-picked only when the trip spans more than one calendar month. The ViewModel and the two
 * Calendars are built in initView before any listener reads them. The confirm action copies the
 * ViewModel into the shared service's mCurrentInfo and finishes with RESULT_OK.
 */
package com.calbero.huigeek.module.apply.travelreimburse.activities

import android.app.Activity
import android.content.Intent
import android.view.View
import com.bigkoo.pickerview.OptionsPickerView
import com.bigkoo.pickerview.TimePickerView
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.bigkoo.pickerview.lib.WheelView
import com.calbero.android.library.util.compatColor
import com.calbero.android.library.widget.TitleBar
import com.calbero.huigeek.R
import com.calbero.huigeek.module.apply.travelreimburse.TravelReimburseServiceInstance
import com.calbero.huigeek.module.apply.travelreimburse.beans.ApplyInfo
import com.calbero.huigeek.module.apply.travelreimburse.beans.TravelAppleInfoBean
import com.calbero.huigeek.module.apply.travelreimburse.beans.TravelReimburseApplyParamsBean
import com.calbero.huigeek.mvp.EmptyContract
import com.calbero.huigeek.mvp.EmptyPresenter
import com.calbero.huigeek.ui.DefaultTitleBarActivity
import com.calbero.huigeek.util.build
import com.calbero.huigeek.util.formatDateToString
import com.calbero.huigeek.util.formatStringToDate
import kotlinx.android.synthetic.main.activity_travel_date.*
import java.util.Calendar
import java.util.Date

class TravelDateActivity : DefaultTitleBarActivity<EmptyContract.View, EmptyContract.Presenter>() {
    companion object {
        private const val EXTRA_PARAM_EDITABLE = "isEditable"

        /**
         * With isEditable false, the start date cannot be changed and confirm writes back only the
         * expense month.
         */
        fun start(activity: Activity, isEditable: Boolean, requestCode: Int) {
            activity.startActivityForResult(Intent().setClass(activity, TravelDateActivity::class.java).putExtra(EXTRA_PARAM_EDITABLE, isEditable),
                    requestCode)
        }

        /**
         * Holds the screen state as plain strings. It is filled either from a picked travel
         * application or from the reimbursement already held by the service.
         */
        private data class ViewModel(var startDate: String = "",
                                     var endDate: String = "",
                                     var days: Int = 0,
                                     var reason: String = "",
                                     var expenseMonth: String = "",
                                     var writeDate: String = "",
                                     var reimbursementApplyId: String = "") {
            fun fillByTravelApply(info: TravelAppleInfoBean) {
                startDate = info.startDate
                endDate = info.endDate
                days = info.days
                // The month is recomputed from the new range, and the fill-out date becomes today
                // in yyyy-MM-dd form, so picking a start date discards the old values.
                expenseMonth = ApplyInfo.calculateReimburseBelongMonth(startDate, endDate)
                writeDate = formatDateToString("yyyy-MM-dd", Date())
                reason = info.reason
                reimbursementApplyId = info.reimbursementApplyId
            }

            /**
             * Copies the stored values unchanged, including writeDate and expenseMonth, so
             * reopening the screen shows what was saved last.
             */
            fun fillByReimburseApply(info: TravelReimburseApplyParamsBean) {
                startDate = info.applyInfo.startDate
                endDate = info.applyInfo.endDate
                days = info.applyInfo.days
                expenseMonth = info.applyInfo.expenseMonth
                writeDate = info.applyInfo.writeDate
                reason = info.applyInfo.reason
                reimbursementApplyId = info.reimbursementApplyId
            }
        }
    }

    private val mService = TravelReimburseServiceInstance

    private lateinit var mViewModel: ViewModel
    private lateinit var mStartCal: Calendar
    private lateinit var mEndCal: Calendar

    private var mStartTimePv: TimePickerView? = null
    private var mIsEditable = true

    override var mPresenter: EmptyContract.Presenter = EmptyPresenter()

    override val contentViewResId: Int = R.layout.activity_travel_date

    override fun setTitleBar(titleBar: TitleBar) {
        titleBar.setTitle("差旅日期")
        titleBar.setActionTextColor(baseContext.compatColor(R.color.C7))
        titleBar.addAction(object : TitleBar.TextAction("确定") {
            override fun performAction(view: View) {
                // In read-only mode the dates, days, fill-out date and reason in mCurrentInfo are
                // left as they were.
                if (mIsEditable) {
                    mService.mCurrentInfo.applyInfo.startDate = mViewModel.startDate
                    mService.mCurrentInfo.applyInfo.endDate = mViewModel.endDate
                    mService.mCurrentInfo.applyInfo.days = mViewModel.days
                    mService.mCurrentInfo.applyInfo.writeDate = mViewModel.writeDate
                    mService.mCurrentInfo.applyInfo.reason = mViewModel.reason

                    //有报销单ID时才覆盖
                    if (mViewModel.reimbursementApplyId.isNotEmpty()) {
                        mService.mCurrentInfo.reimbursementApplyId = mViewModel.reimbursementApplyId
                    }
                }

                // Runs in both modes, because the month stays editable even when the start date is
                // locked.
                mService.mCurrentInfo.applyInfo.expenseMonth = mViewModel.expenseMonth

                // Returns the launching intent with no new extras; the edited values travel
                // through mService.mCurrentInfo.
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        })
    }

    override fun initView() {
        super.initView()
        // Defaults to editable when the extra is absent.
        mIsEditable = intent.getBooleanExtra(EXTRA_PARAM_EDITABLE, true)

        // Must run before showViewByModel, which reads the lateinit Calendars through
        // isTravelDateNotCrossMonth.
        initViewModel()
        showViewByModel(mViewModel)

        if (!mIsEditable) {
            aiv_date_start_date.mIvArrow.visibility = View.GONE
        }

        aiv_date_start_date.setOnClickListener {
            if (mIsEditable) {
                val wheelView = WheelView(this)
                // The picked index option1 indexes both this list and mLastUnReimburseList, so the
                // two must share order and length.
                val startDateOptions = mService.getStartDateOptions()
                wheelView.adapter = ArrayWheelAdapter(startDateOptions)


                OptionsPickerView.Builder(this, OptionsPickerView.OnOptionsSelectListener { option1, _, _, _ ->
                    aiv_date_start_date.value = startDateOptions[option1]
                    // Expects every element of mLastUnReimburseList to be a TravelAppleInfoBean;
                    // any other type fails this cast.
                    val applyInfo = mService.mLastUnReimburseList[option1] as TravelAppleInfoBean

                    mViewModel.fillByTravelApply(applyInfo)
                    // Calendars are refreshed before redrawing so that the month arrow and the
                    // month picker's bounds follow the new range.
                    refreshCalendar()
                    showViewByModel(mViewModel)

                })
                        .build<String?>()
                        .apply {
                            setPicker(startDateOptions)
                        }
                        .show()
            } else {
                toastMessage("添加报销明细后，不能修改开始日期")
            }
        }

        iiv_date_month.setOnClickListener {
            // A trip that starts and ends in month 3 of one year only shows the toast. A trip from
            // month 3 to month 4 opens a picker bounded by mStartCal and mEndCal.
            if (isTravelDateNotCrossMonth()) {
                toastMessage("差旅日期跨月份才能修改所属月份")
            } else {
                mStartTimePv.build(this, TimePickerView.OnTimeSelectListener { date, _ ->
                    mViewModel.expenseMonth = formatDateToString("yyyy-MM", date)
                    iiv_date_month.value = mViewModel.expenseMonth
                }, mStartCal, mEndCal, level = 2).show()
            }
        }
    }

    private fun initViewModel() {
        mViewModel = ViewModel()
        // A pending travel application from the service takes priority over the saved
        // reimbursement.
        if (mService.getMPostInfoBean() != null) {
            mViewModel.fillByTravelApply(mService.getMPostInfoBean()!!)
        } else {
            mViewModel.fillByReimburseApply(mService.mCurrentInfo)
        }
        // Replaces the month computed by fillByTravelApply, so on opening the month always comes
        // from mCurrentInfo.
        mViewModel.expenseMonth = mService.mCurrentInfo.applyInfo.expenseMonth

        mStartCal = Calendar.getInstance()
        mEndCal = Calendar.getInstance()
        refreshCalendar()
    }

    private fun refreshCalendar() {
        // Both dates are parsed as yyyy-MM-dd, and the Calendars keep the instances created in
        // initViewModel.
        mStartCal.time = formatStringToDate("yyyy-MM-dd", mViewModel.startDate)
        mEndCal.time = formatStringToDate("yyyy-MM-dd", mViewModel.endDate)
    }

    private fun showViewByModel(viewModel: ViewModel) {
        aiv_date_start_date.setValue(viewModel.startDate)
        iiv_date_end_date.setText(viewModel.endDate)
        iiv_date_travel_days.setText(viewModel.days.toString())
        iiv_date_fillout_date.setText(viewModel.writeDate)
        aiv_date_reason.setValue(viewModel.reason)
        iiv_date_month.setValue(viewModel.expenseMonth)
        // Hides the arrow in exactly the cases where the click listener refuses to open the month
        // picker.
        iiv_date_month.mIvArrow.visibility =
                if (isTravelDateNotCrossMonth()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
    }

    /**
     * Year is compared as well as month, so month 12 of one year and month 12 of the next count as
     * crossing months.
     */
    private fun isTravelDateNotCrossMonth(): Boolean {
        return (mStartCal[Calendar.YEAR] == mEndCal[Calendar.YEAR]) &&
                (mStartCal[Calendar.MONTH] == mEndCal[Calendar.MONTH])
    }
}
