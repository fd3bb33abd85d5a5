/*
 * Collects an overtime application into one OverTimeParamsBean (mParam) and submits it through the
 * presenter. initView fills mParam and the widgets from an optional "paramBean" extra, or sets the
 * start time to 19:00 today when there is none. The two time pickers write into mParam and the
 * matching Calendar, then check the start/end rules and clear an end time that breaks them. The
 * title-bar submit action copies the text fields into mParam, calls validate and then addOverTime.
 * The presenter answers through onAddOverTimeSuccess or onAddOverTimeFailed.
 */
package com.calbero.huigeek.module.apply.overtime

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.databinding.DataBindingUtil
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.bigkoo.pickerview.TimePickerView
import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.util.compatColor
import com.calbero.android.library.widget.TitleBar
import com.calbero.huigeek.R
import com.calbero.huigeek.databinding.ActivityOverTimeApplyBinding
import com.calbero.huigeek.databinding.LayoutApplyReasonEtBinding
import com.calbero.huigeek.module.apply.ApplyResultBean
import com.calbero.huigeek.module.apply.ApprovalActivity
import com.calbero.huigeek.ui.DefaultTitleBarActivity
import com.calbero.huigeek.util.build
import com.calbero.huigeek.util.formatDateToString

import java.util.Calendar
import java.util.Date

import org.jetbrains.anko.startActivity

/**
 * 申请加班页
 */
class OverTimeApplyActivity : DefaultTitleBarActivity<AddOverTimeContract.View, AddOverTimeContract.Presenter>(),
    AddOverTimeContract.View {

    /**
     * Text view inside mMessageDialog. Both are created together in showMessageDialog and reused,
     * so only this text changes between messages.
     */
    private var mTvMessage: TextView? = null
    private var mMessageDialog: Dialog? = null
    /**
     * Built on first use in showNotSameDayDialog and reused after that.
     */
    private var mNotSameDayDialog: Dialog? = null
    private var mStartTimePv: TimePickerView? = null
    private var mEndTimePv: TimePickerView? = null
    /**
     * Assigned only in inflateContentViewDataBinding, so that must run before any code here reads
     * it, or Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: ActivityOverTimeApplyBinding

    override var mPresenter: AddOverTimeContract.Presenter = AddOverTimePresenter()
    override val contentViewResId: Int
        get() = R.layout.activity_over_time_apply

    /**
     * These calendars hold each picker's current selection, so a reopened picker starts from the
     * last chosen time. initView and the onTimeSelect callbacks keep them in step with mParam's
     * dates.
     */
    private val mStartTimeCalendar = Calendar.getInstance()
    private val mEndTimeCalendar = Calendar.getInstance()

    /**
     * The one bean that is edited, checked and submitted. Widget text is copied into it only when
     * submitting, except for the dates and the refund flag.
     */
    private val mParam = OverTimeParamsBean()

    override fun setTitleBar(titleBar: TitleBar) {
        with(titleBar) {
            setTitle("加班申请")
            setActionTextColor(baseContext.compatColor(R.color.C7))
            addAction(object : TitleBar.TextAction("提交") {
                override fun performAction(view: View) {

                    // The dates are the only fields checked before formatting, because the !!
                    // calls below would throw on null.
                    if (mParam.startDate == null || mParam.endDate == null) {
                        toastMessage("请选择开始时间与结束时间")
                        return
                    }

                    mParam.let {
                        it.startTime = formatDateToString("yyyy-MM-dd HH:mm", it.startDate!!)
                        it.endtime = formatDateToString("yyyy-MM-dd HH:mm", it.endDate!!)
                        // includeLayout is cast to the reason-input binding to read the typed
                        // reason.
                        it.reason = (mBinding.includeLayout as LayoutApplyReasonEtBinding).etReason.text.toString()

                        // Places and fee are copied only when the transport-fee refund is checked.
                        // Otherwise they keep whatever mParam already held.
                        if (it.isRefundfTranslateFee) {
                            it.fromAddress = mBinding.iivStartPlace.text
                            it.toAddress = mBinding.iivEndPlace.text
                            val fee = mBinding.afetFee.getEditText().text.toString()
                            // Commas are stripped so grouped input such as "1,200.50" becomes
                            // "1200.50". An empty field gives an empty cost.
                            it.cost = if (TextUtils.isEmpty(fee)) "" else fee.replace(",", "")
                        }

                        // validate signals a rule break by throwing. Any exception from
                        // addOverTime lands in the same catch. Its message is toasted, and a null
                        // or empty message shows nothing.
                        try {
                            it.validate()
                            mPresenter.addOverTime(mParam)
                        } catch (ex: Exception) {
                            ex.message?.let {
                                if (it.isNotEmpty())
                                    toastMessage(it)
                            }
                        }
                    }
                }
            })
        }
    }

    override fun inflateContentViewDataBinding() {
        mDataBinding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_over_time_apply, container, false)
        mBinding = mDataBinding as ActivityOverTimeApplyBinding
    }

    override fun initView() {

        // Null when start was called with a null bean, meaning a new application. Then only the
        // default start time is set.
        val bean = intent.getSerializableExtra("paramBean") as OverTimeParamsBean?
        if (bean != null) {
            mParam.id = bean.id

            if (bean.startDate != null) {
                mParam.startDate = bean.startDate
                // The calendar follows the stored date so the start picker opens on it.
                mStartTimeCalendar.time = mParam.startDate
                mBinding.aivStartTime.setValue(formatDateToString("yyyy-MM-dd HH:mm", mStartTimeCalendar.time))
            } else {
                mBinding.aivStartTime.setValue("")
            }

            if (bean.endDate != null) {
                mParam.endDate = bean.endDate
                mEndTimeCalendar.time = mParam.endDate
                mBinding.aivEndTime.setValue(formatDateToString("yyyy-MM-dd HH:mm", mEndTimeCalendar.time))
            } else {
                mBinding.aivEndTime.setValue("")
            }

            mParam.reason = bean.reason
            mBinding.includeLayout.apply {
                etReason.setText(mParam.reason)
            }

            // The refund section's visibility and checkbox are set to match the restored flag.
            mParam.isRefundfTranslateFee = bean.isRefundfTranslateFee
            if (mParam.isRefundfTranslateFee) {
                mBinding.llPlace.visibility = View.VISIBLE

                mParam.fromAddress = bean.fromAddress
                mBinding.iivStartPlace.text = mParam.fromAddress
                mParam.toAddress = bean.toAddress
                mBinding.iivEndPlace.text = mParam.toAddress
                mParam.cost = bean.cost
                mBinding.afetFee.setText(mParam.cost)
                mBinding.cbTranslateFee.isChecked = true
            } else {
                mBinding.cbTranslateFee.isChecked = false
                mBinding.llPlace.visibility = View.GONE
            }
        } else {
            //默认设置开始时间为当天19时
            mStartTimeCalendar.set(Calendar.HOUR_OF_DAY, 19)
            mStartTimeCalendar.set(Calendar.MINUTE, 0)
            mStartTimeCalendar.set(Calendar.SECOND, 0)
            mStartTimeCalendar.set(Calendar.MILLISECOND, 0)
            mParam.startDate = mStartTimeCalendar.time
            // For a new application the end time stays null, so the end row is empty and
            // submitting is refused until an end is picked.
            mBinding.aivStartTime.setValue(formatDateToString("yyyy-MM-dd HH:mm", mParam.startDate!!))
        }

    }

    override fun setListener() {
        mBinding.apply {
            // A single listener serves both time rows and branches on the view id. It is handed to
            // the binding, which attaches it in the layout.
            setOnClick(object : View.OnClickListener {
                override fun onClick(it: View) {
                    when (it.id) {
                        R.id.aiv_start_time -> showStartTimePicker()
                        R.id.aiv_end_time -> showEndTimePicker()
                    }
                }

            })
            // Checking shows the place section. Unchecking hides it and resets the start place to
            // "公司" and clears the end place and fee, so a re-check starts fresh.
            cbTranslateFee.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    mBinding.llPlace.visibility = View.VISIBLE
                    mParam.isRefundfTranslateFee = true
                } else {
                    mParam.isRefundfTranslateFee = false
                    mBinding.llPlace.visibility = View.GONE
                    mBinding.iivStartPlace.text = "公司"
                    mBinding.iivEndPlace.text = ""
                    mBinding.afetFee.setText("")
                }
            }
        }

    }

    /**
     * 弹出结束时间选择器
     */
    private fun showEndTimePicker() {
        // The picker spans from 2015-01-01 to five years after now and opens on mEndTimeCalendar.
        mEndTimePv.build(
            this,
            object : TimePickerView.OnTimeSelectListener {
                override fun onTimeSelect(date: Date, v: View?) {
                    // endDate is stored before the checks because the bean's check methods compare
                    // its own fields.
                    mParam.endDate = date
                    mEndTimeCalendar.time = date

                    //如果结束时间小于开始时间，提示结束时间应大于开始时间，请重新选择
                    //如果结束时间大于当前日期，提示您的加班结束时间必须小于当前的系统时间
                    //如果结束时间比加班开始时间晚不足两小时出现提示:您本次填写的加班时间没有超过2小时哦，请重新填写正确的加班时间

                    if (mParam.isEndTimeEarlier() or mParam.isEndTimeOverSysTime() or mParam.isOverTimeLess()) {
                        if (mParam.isEndTimeOverSysTime()) {
                            showMessageDialog("您的加班结束时间必须小于当前的系统时间")
                        } else if (mParam.isEndTimeEarlier()) {
                            showMessageDialog("结束时间应大于开始时间，请重新选择")
                        } else {
                            showMessageDialog("您本次填写的加班时间没有超过2小时哦，请重新填写正确的加班时间")
                        }
                        mParam.endDate = null
                        mBinding.aivEndTime.setValue("")
                    } else {
                        mBinding.aivEndTime.setValue(formatDateToString("yyyy-MM-dd HH:mm", date))

                        // The different-day prompt appears only for an end time that passed the
                        // checks.
                        if (mParam.isNotSameDay()) { // 不同天
                            showNotSameDayDialog()
                        }
                    }

                }
            },
            Calendar.getInstance().apply {
                set(2015, 0, 1)
            },
            Calendar.getInstance().apply {
                add(Calendar.YEAR, 5)
            }, mEndTimeCalendar, 5
        ).show()
    }

    /**
     * 弹出开始时间选择器
     */
    private fun showStartTimePicker() {
        mStartTimePv.build(
            this,
            object : TimePickerView.OnTimeSelectListener {

                override fun onTimeSelect(date: Date, v: View?) {
                    // startDate is stored first so the checks below compare the new start with the
                    // current end.
                    mParam.startDate = date
                    mStartTimeCalendar.time = date

                    // A start change can make the existing end invalid. The end is then cleared
                    // while the new start is kept. Unlike the end picker, there is no system-time
                    // check here.
                    if (mParam.isEndTimeEarlier() or mParam.isOverTimeLess()) {
                        if (mParam.isEndTimeEarlier()) {
                            showMessageDialog("结束时间应大于开始时间，请重新选择")
                        } else {
                            showMessageDialog("您本次填写的加班时间没有超过2小时哦，请重新填写正确的加班时间")
                        }
                        mParam.endDate = null
                        mBinding.aivEndTime.setValue("")
                    }

                    // This check runs whether or not the end was just cleared.
                    if (mParam.isNotSameDay()) { //不同天
                        showNotSameDayDialog()
                    }

                    // The start row is updated last, after any dialogs are shown.
                    mBinding.aivStartTime.setValue(formatDateToString("yyyy-MM-dd HH:mm", date))
                }
            }, Calendar.getInstance().apply {
                set(2015, 0, 1)
            }, Calendar.getInstance().apply {
                add(Calendar.YEAR, 5)
            }, mStartTimeCalendar, 5
        ).show()
    }

    /**
     * 弹出时间验证提示框
     */
    private fun showMessageDialog(message: String) {
        // Built once and made non-cancelable, so only the confirm button closes it.
        if (mMessageDialog == null) {
            val view = layoutInflater.inflate(R.layout.view_message_dialog, null)
            mTvMessage = view.findViewById(R.id.tv_message) as TextView
            val tvConfirm = view.findViewById(R.id.tv_confirm) as TextView
            tvConfirm.setOnClickListener(object : View.OnClickListener {
                override fun onClick(it: View) {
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

    /**
     * 弹出不是同一天的验证提示框
     */
    fun showNotSameDayDialog() {
        // Cancel clears the end time and confirm keeps it. The dialog stays cancelable by the
        // AlertDialog default, so back also closes it with the end time kept.
        if (mNotSameDayDialog == null) {
            val view = layoutInflater.inflate(R.layout.view_confirm_cancle_dialog, null)
            val tvCancle = view.findViewById(R.id.tv_cancle) as TextView
            val tvConfirm = view.findViewById(R.id.tv_confirm) as TextView
            val onClick = object : View.OnClickListener {
                override fun onClick(it: View) {
                    when (it.id) {
                        R.id.tv_cancle -> {
                            mParam.endDate = null
                            mBinding.aivEndTime.setValue("")
                            mNotSameDayDialog?.dismiss()
                        }
                        R.id.tv_confirm -> {
                            mNotSameDayDialog?.dismiss()
                        }
                    }
                }
            }
            tvCancle.setOnClickListener(onClick)
            tvConfirm.setOnClickListener(onClick)

            mNotSameDayDialog = AlertDialog.Builder(this)
                .setView(view)
                .create()
        }
        mNotSameDayDialog?.show()
    }

    override fun setLoading(loading: Boolean) {
        setLoadingIndicator(loading)
    }

    /**
     * After a successful add, opens the approval screen for the returned applyId, reports
     * RESULT_OK to the caller and closes this screen.
     */
    override fun onAddOverTimeSuccess(applyResultBean: ApplyResultBean) {
        toastMessage(R.string.apply_on_success_toast)
        ApprovalActivity.startOverTimeActivity(this, true, applyResultBean.applyId, "")
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onAddOverTimeFailed(e: ApiException) {
        toastMessage(e.message)
    }

    companion object {
        /**
         * The "paramBean" key must match the one read in initView. Passing null opens an empty
         * application with the default start time.
         */
        fun start(fromActivity: Activity, overTimeParamsBean: OverTimeParamsBean?){
            fromActivity.startActivity<OverTimeApplyActivity>( "paramBean" to overTimeParamsBean)
        }
    }
}
