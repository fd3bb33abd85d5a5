/*
 * Drives a leave application form: it may prefill fields from a LeaveParamsBean passed in the
 * intent, then asks the presenter for leave types and working hours. Choosing a leave type in the
 * dialog unlocks the start and end time pickers. Each pick is checked against rules on mParam that
 * depend on the leave code group, and then the presenter is asked for the leave duration. All form
 * state lives in mParam, which the pickers, the type dialog and the presenter callbacks read and
 * overwrite in turn. Presenter results come back through the View callbacks, which update the
 * fields, the loading layout and the attachment area.
 */
package com.calbero.huigeek.module.apply.leave

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.databinding.DataBindingUtil
import android.text.TextUtils
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import com.bigkoo.pickerview.TimePickerView
import com.google.gson.Gson
import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.util.compatColor
import com.calbero.android.library.widget.TitleBar
import com.calbero.huigeek.R
import com.calbero.huigeek.databinding.ActivityLeaveApplyBinding
import com.calbero.huigeek.databinding.LayoutApplyReasonEtBinding
import com.calbero.huigeek.module.apply.ApplyResultBean
import com.calbero.huigeek.module.apply.ApprovalActivity
import com.calbero.huigeek.ui.DefaultTitleBarActivity
import com.calbero.huigeek.util.build
import com.calbero.huigeek.util.formatDateToString
import com.weavey.loading.lib.LoadingLayout
import org.jetbrains.anko.find
import org.jetbrains.anko.startActivity
import java.util.Calendar
import java.util.Date

/**
 * 请假申请
 */
class LeaveApplyActivity : DefaultTitleBarActivity<LeaveApplyContract.View, LeaveApplyContract.Presenter>(),
        LeaveApplyContract.View {
    /**
     * Set in initView when the intent carries a bean. onLeaveTypeAndWorkTimeSuccess uses it to
     * choose between filling in today's working hours and adjusting the edited dates.
     */
    private var isFromEdit: Boolean = false
    public override var mPresenter: LeaveApplyContract.Presenter = LeaveApplyPresenter()
    override val contentViewResId = R.layout.activity_leave_apply
    internal lateinit var mBinding: ActivityLeaveApplyBinding
    private lateinit var mLayoutEtReason: View
    /**
     * Null until onLeaveTypeAndWorkTimeSuccess. While it is null or empty, tapping the type field
     * does nothing.
     */
    private var mLeaveTypeList: List<LeaveTypeBean>? = null
    /**
     * The single mutable form record. Every picker callback, the type dialog and the presenter
     * callbacks read and overwrite it, so the order in which they run decides what the screen
     * shows.
     */
    internal val mParam = LeaveParamsBean()
    private var mStartTimePv: TimePickerView? = null
    private var mEndTimePv: TimePickerView? = null
    /**
     * Initial selection of the start picker, assigned either from the edited bean in initView or
     * by restoreWorkTime and onLeaveTypeAndWorkTimeSuccess. For a new form the pickers only open
     * once a type is chosen, and that needs the type list loaded by the same success callback that
     * assigns this field.
     */
    private lateinit var mDefaultStartDate: Date
    private lateinit var mDefaultEndDate: Date

    /**
     * 占位布局
     */
    private lateinit var mLayoutLoading: LoadingLayout
    /**
     * Chooses what the reload listener retries. It becomes true in onLeaveDaysFailed and is reset
     * to false in onLeaveDaysSuccess.
     */
    private var mIsGetDaysFailed = false

    override fun setTitleBar(titleBar: TitleBar) {
        titleBar.setTitle("请假申请")
        titleBar.setActionTextColor(compatColor(titleBar.context, R.color.C7))
        titleBar.addAction(SubmitTextAction("提交", this))
    }

    override fun inflateContentViewDataBinding() {
        // Inflated into the base class container without attaching. mDataBinding is kept for the
        // base class, and mBinding is the typed alias used everywhere in this activity.
        mDataBinding = DataBindingUtil.inflate(layoutInflater, contentViewResId, container, false)
        mBinding = mDataBinding as ActivityLeaveApplyBinding
        mLayoutLoading = mBinding.loadingLayout
        // setEnable(false) is applied here. The duration text is set only by onLeaveDaysSuccess,
        // the edit prefill and the clearing steps in the pickers.
        mBinding.iivLeaveDay.setEnable(false)
        mLayoutEtReason = mBinding.includeLayout!!.root
        // The reason input stays hidden until a code from the reason list (tiaoxiu, ty_shijia,
        // shijia, sangjia, nianjia) is chosen or prefilled.
        mLayoutEtReason.visibility = View.GONE
        (mBinding.includeLayout as LayoutApplyReasonEtBinding).etReason.hint = "请输入请假事由，最多500字（必填）"
    }

    /**
     * Copied from the edited bean. "0" makes initView prefill every field, while "1", "2" and "3"
     * make onLeaveTypeAndWorkTimeSuccess replace the dates with working-hour bounds.
     */
    var expTag = "0"

    override fun initView() {

        // A null extra, as sent when start is given null, means a new application; any bean
        // switches to edit mode.
        val param = intent.getSerializableExtra("paramBean") as LeaveParamsBean?
        if (param != null) {
            isFromEdit = true
            //说明是从编辑界面跳转过来的
            expTag = param.expTag
            // Only this branch copies leaveApplyTypeId, so only here can the time pickers open
            // before a type is chosen again.
            if ("0" == expTag) {

                mParam.id = param.id

                mParam.startDate = param.startDate
                // The !! requires the edited bean to carry both dates; a null start or end throws
                // here.
                mDefaultStartDate = mParam.startDate!!
                mBinding.aivStartTime?.
                        setValue(mParam.startDate!!.formatDateToString("yyyy-MM-dd HH:mm"))

                mParam.endDate = param.endDate
                mDefaultEndDate = mParam.endDate!!
                mBinding.aivEndTime?.
                        setValue(mParam.endDate!!.formatDateToString("yyyy-MM-dd HH:mm"))

                mParam.reason = param.reason
                (mBinding.includeLayout as LayoutApplyReasonEtBinding).etReason?.setText(mParam.reason)

                mParam.leaveApplyTypeId = param.leaveApplyTypeId
                mParam.days = param.days
                mParam.leaveCode = param.leaveCode
                mParam.leaveName = param.leaveName
                mBinding.aivLeaveType.setValue(mParam.leaveName)

                mParam.isFixDays = param.isFixDays
                mParam.leaveTypeDays = param.leaveTypeDays
                // The stored duration is in hours. For isShijia codes it is shown as hours; for
                // every other code it is divided by 8 and shown as days.
                if (isShijia()) {
                    mBinding.iivLeaveDay.setText("${param.days}小时")
                } else {
                    // Example: days "12" gives 1.5 and shows 1.5天. Days "16" gives the string 2.0,
                    // which the check below trims to 2天.
                    var time ="${param.days.toFloat() / 8}"
                    // A whole-number Float prints with a trailing .0, so dropping the last two
                    // characters removes it.
                    if ((param.days.toFloat() / 8) % 1 == 0f) {
                        //去除小数点
                        time = time.substring(0, time.length - 2)
                    }
                    mBinding.iivLeaveDay.setText("${time}天")
                }
                mBinding.iivLeaveDay.setLable("请假时长")
                mParam.accessoryList = param.accessoryList
                // Reads leaveCode and days, which are copied just above, so those assignments must
                // stay before this call.
                if (isShowAccessory()) {
                    mBinding.attachmentLayout.visibility = View.VISIBLE
                    //在这里 没有进行对后台传过来json数据进行安全校验
                    if (mParam.accessoryList.isNotEmpty()) {
                        // The token supplies the generic list type that Gson needs to parse the
                        // stored JSON string into accessory items.
                        val listType = AccessoryListTypeToken().getType()
                        mBinding.attachmentLayout.showImageItemsByAccessies(Gson().fromJson(mParam.accessoryList,
                                listType))//显示已有附件
                    }
                } else {
                    mBinding.attachmentLayout.visibility = View.GONE
                }

                // Same code list as in the type dialog; both must change together for the reason
                // field to behave the same way.
                when (mParam.leaveCode) {
                    "tiaoxiu",
                    "ty_shijia", "shijia", "sangjia",
                    "nianjia" -> {
                        //显示输入事由
                        mLayoutEtReason.visibility = View.VISIBLE
                        (mBinding.includeLayout as LayoutApplyReasonEtBinding).etReason?.setText(mParam.reason)
                    }
                    else -> {
                        //隐藏输入事由
                        mLayoutEtReason.visibility = View.GONE
                    }
                }
            } else {
                // For any other expTag only id and dates are copied, and type, reason and duration
                // stay empty. onLeaveTypeAndWorkTimeSuccess later moves these dates onto
                // working-hour bounds of the same day.
                mParam.id = param.id

                mParam.startDate = param.startDate
                mDefaultStartDate = mParam.startDate!!
                mBinding.aivStartTime?.
                        setValue(mParam.startDate!!.formatDateToString("yyyy-MM-dd HH:mm"))

                mParam.endDate = param.endDate
                mDefaultEndDate = mParam.endDate!!
                mBinding.aivEndTime?.
                        setValue(mParam.endDate!!.formatDateToString("yyyy-MM-dd HH:mm"))
            }

        }

        // One reload button serves both requests. After a failed duration request it is retried
        // with the current dates; otherwise the initial type and working-time request is repeated.
        mLayoutLoading.setOnReloadListener{
            if (mIsGetDaysFailed) {
                mPresenter.getLeaveDays(mParam.leaveCode, mParam.startDate!!.
                        formatDateToString("yyyy-MM-dd HH:mm"),
                        mParam.endDate!!.formatDateToString("yyyy-MM-dd HH:mm"))
            } else {
                mPresenter.getLeaveTypeAndWorkTime()
            }
        }
        // Requested in edit mode too, because the working hours are needed for both the default
        // dates and the edit adjustment.
        mPresenter.getLeaveTypeAndWorkTime()
    }


    override fun setListener() {
        // One click handler for the whole binding, dispatched by view id; other ids are ignored.
        mBinding.setOnClick {
            when (it.id) {
                R.id.aiv_leave_type -> {//选择请假类型
                    showLeaveTypeDialog()
                }
                R.id.aiv_start_time -> {//选择开始时间
                    showStartTimePicker()
                }
                R.id.aiv_end_time -> {//选择结束时间
                    showEndTimePicker()
                }
                else -> {
                }
            }
        }
    }

    /**
     * 显示结束时间的对话框
     */
    private fun showEndTimePicker() {
        // A type must be chosen first because every check below branches on leaveCode.
        if (mParam.leaveApplyTypeId.isEmpty()) {
            showMessageDialog("请选择请假类型")
        } else {
            // Picks run from 1 January 2015 (month index 0) to five years from now, and the wheel
            // starts at mDefaultEndDate.
            mEndTimePv.build(this,
                    object : TimePickerView.OnTimeSelectListener {
                        override fun onTimeSelect(date: Date?, v: View) {
                            // The pick is written into mParam before the checks, because the check
                            // methods read it from there. Every failing branch then sets it back
                            // to null.
                            mParam.endDate = date
                            // There are three rule groups. isShijia codes must pass
                            // isEndTimeSuitable and the order and whole-hour checks. isHunSangChan
                            // codes and all other codes first let mParam adjust the date and then
                            // check only the order.
                            if (isShijia()) {
                                if (mParam.isEndTimeSuitable()) {
                                    if (!mParam.isEndTimeEarlier() && !mParam.isLeaveDaysLess()) {
                                        //将时间设置上去
                                        mBinding.aivEndTime?.
                                                setValue(mParam.endDate!!.formatDateToString("yyyy-MM-dd HH:mm"))
                                        // The duration is requested only once both ends are set;
                                        // otherwise it waits for the start pick.
                                        if (mParam.startDate != null) {
                                            mPresenter.getLeaveDays(mParam.leaveCode, mParam.startDate!!.
                                                    formatDateToString("yyyy-MM-dd HH:mm"),
                                                    mParam.endDate!!.formatDateToString("yyyy-MM-dd HH:mm"))
                                        }
                                    } else {
                                        // Both failing checks clear the end date, the shown end
                                        // value and the duration, and leave the start untouched.
                                        if (mParam.isEndTimeEarlier()) {
                                            showMessageDialog("结束时间必须大于开始时间，请重新选择")
                                        } else {
                                            showMessageDialog("请假时长必须为整小时，请重新选择结束时间")
                                        }
                                        mParam.endDate = null
                                        mBinding.aivEndTime?.setValue("")
                                        mParam.days = ""
                                        mBinding.iivLeaveDay.setText(mParam.days)
                                    }
                                } else {
                                    mParam.endDate = null
                                    mParam.days = ""
                                    mBinding.aivEndTime?.setValue("")
                                    mBinding.iivLeaveDay.setText(mParam.days)
                                    showMessageDialog("您选择的时间不在上班区间内，请重新选择")
                                }

                            } else if (isHunSangChan()){
                                // mParam adjusts endDate for this group before the order check, so
                                // the value shown is the adjusted one, not the raw pick.
                                mParam.resetEndDateForSpecial()
                                if (mParam.isEndTimeEarlier()) {
                                    showMessageDialog("结束时间必须大于开始时间，请重新选择")
                                    mParam.endDate = null
                                    mBinding.aivEndTime?.setValue("")
                                    mParam.days = ""
                                    mBinding.iivLeaveDay.setText(mParam.days)
                                } else {
                                    mBinding.aivEndTime?.
                                            setValue(mParam.endDate!!.formatDateToString("yyyy-MM-dd HH:mm"))
                                    if (mParam.startDate != null) {
                                        mPresenter.getLeaveDays(mParam.leaveCode, mParam.startDate!!.
                                                formatDateToString("yyyy-MM-dd HH:mm"),
                                                mParam.endDate!!.formatDateToString("yyyy-MM-dd HH:mm"))
                                    }
                                }
                            } else {
                                if (mParam.leaveCode != "ty_shijia") {
                                    // Same flow as the group above, but using resetEndDate instead
                                    // of resetEndDateForSpecial.
                                    mParam.resetEndDate()
                                    if (mParam.isEndTimeEarlier()) {
                                        showMessageDialog("结束时间必须大于开始时间，请重新选择")
                                        mParam.endDate = null
                                        mBinding.aivEndTime?.setValue("")
                                        mParam.days = ""
                                        mBinding.iivLeaveDay.setText(mParam.days)
                                    } else {
                                        mBinding.aivEndTime?.
                                                setValue(mParam.endDate!!.formatDateToString("yyyy-MM-dd HH:mm"))
                                        if (mParam.startDate != null) {
                                            mPresenter.getLeaveDays(mParam.leaveCode, mParam.startDate!!.
                                                    formatDateToString("yyyy-MM-dd HH:mm"),
                                                    mParam.endDate!!.formatDateToString("yyyy-MM-dd HH:mm"))
                                        }
                                    }
                                }
                            }

                        }
                    },
                    Calendar.getInstance().apply { set(2015, 0, 1) },
                    Calendar.getInstance().apply { add(Calendar.YEAR, 5) },
                    Calendar.getInstance().apply { time = mDefaultEndDate },
                    5).show()
        }
    }

    /**
     * 显示起始时间的对话框
     */
    private fun showStartTimePicker() {
        if (mParam.leaveApplyTypeId.isEmpty()) {
            showMessageDialog("请选择请假类型")
        } else {
            mStartTimePv.build(this,
                    object : TimePickerView.OnTimeSelectListener {
                        override fun onTimeSelect(date: Date?, v: View) {
                            // As with the end picker, the pick is stored before the checks read
                            // it.
                            mParam.startDate = date
                            if (isShijia()) {
                                if (mParam.isStarTimeSuitable()) {
                                    // An order or whole-hour failure here clears the end date
                                    // rather than the new start, so the start pick is kept and
                                    // shown below.
                                    if (!mParam.isEndTimeEarlier() && !mParam.isLeaveDaysLess()) {
                                        if (mParam.endDate != null) {
                                            mPresenter.getLeaveDays(mParam.leaveCode, mParam.startDate!!.
                                                    formatDateToString("yyyy-MM-dd HH:mm"),
                                                    mParam.endDate!!.formatDateToString("yyyy-MM-dd HH:mm"))
                                        }

                                    } else {
                                        if (mParam.isEndTimeEarlier()) {
                                            showMessageDialog("结束时间必须大于开始时间，请重新选择")
                                        } else {
                                            showMessageDialog("请假时长必须为整小时，请重新选择结束时间")
                                        }
                                        mParam.endDate = null
                                        mBinding.aivEndTime?.setValue("")
                                        mParam.days = ""
                                        mBinding.iivLeaveDay.setText(mParam.days)
                                    }
                                    // Shown after either outcome of the checks above, since a
                                    // failure cleared only the end side.
                                    mBinding.aivStartTime.setValue(mParam.startDate!!.formatDateToString("yyyy-MM-dd HH:mm"))
                                } else {
                                    // A start that fails isStarTimeSuitable is discarded entirely,
                                    // while the end date is kept.
                                    mParam.startDate = null
                                    mParam.days = ""
                                    mBinding.aivStartTime?.setValue("")
                                    mBinding.iivLeaveDay.setText(mParam.days)
                                    showMessageDialog("您选择的时间不在上班区间内，请重新选择")
                                }
                            } else if(isHunSangChan()){
                                // The start is adjusted by mParam and shown before the order
                                // check. A conflict then clears the end, not the start.
                                mParam.resetStartDateForSpecial()
                                mBinding.aivStartTime.setValue(mParam.startDate!!.formatDateToString("yyyy-MM-dd HH:mm"))
                                if (mParam.isEndTimeEarlier()) {
                                    showMessageDialog("结束时间必须大于开始时间，请重新选择")
                                    mParam.endDate = null
                                    mBinding.aivEndTime?.setValue("")
                                    mParam.days = ""
                                    mBinding.iivLeaveDay.setText(mParam.days)
                                } else {
                                    if (mParam.endDate != null) {
                                        mPresenter.getLeaveDays(mParam.leaveCode, mParam.startDate!!.
                                                formatDateToString("yyyy-MM-dd HH:mm"),
                                                mParam.endDate!!.formatDateToString("yyyy-MM-dd HH:mm"))
                                    }
                                }
                            } else {
                                mParam.resetStartDate()
                                mBinding.aivStartTime.setValue(mParam.startDate!!.formatDateToString("yyyy-MM-dd HH:mm"))
                                if (mParam.isEndTimeEarlier()) {
                                    showMessageDialog("结束时间必须大于开始时间，请重新选择")
                                    mParam.endDate = null
                                    mBinding.aivEndTime?.setValue("")
                                    mParam.days = ""
                                    mBinding.iivLeaveDay.setText(mParam.days)
                                } else {
                                    if (mParam.endDate != null) {
                                        mPresenter.getLeaveDays(mParam.leaveCode, mParam.startDate!!.
                                                formatDateToString("yyyy-MM-dd HH:mm"),
                                                mParam.endDate!!.formatDateToString("yyyy-MM-dd HH:mm"))
                                    }
                                }
                            }

                        }
                    },
                    Calendar.getInstance().apply { set(2015, 0, 1) },
                    Calendar.getInstance().apply { add(Calendar.YEAR, 5) },
                    Calendar.getInstance().apply { time = mDefaultStartDate },
                    5).show()
        }
    }

    /**
     * Created on the first tap with the type list known at that moment, and reused afterwards.
     */
    private var mLeaveTypeDialog: LeaveTypeDialog? = null

    /**
     * 显示选择请假类型的对话框
     */
    private fun showLeaveTypeDialog() {
        // Does nothing until the type list has loaded, and nothing for an empty list.
        mLeaveTypeList?.let {
            if (it.isEmpty()) {
                return
            }
            if (mLeaveTypeDialog == null) {
                mLeaveTypeDialog = LeaveTypeDialog(this, it,
                        object : LeaveTypeDialog.OnLeaveTypeChoosedListener {
                            override fun onTypeChoosed(rbChecked: RadioButton, leaveTypeBean: LeaveTypeBean) {
                                //显示选择请假类型
                                mBinding.aivLeaveType.setValue(rbChecked.text)
                                // Checked while leaveCode still holds the old code, before it is
                                // overwritten below. Moving from ty_shijia or tiaoxiu to a
                                // different code resets both dates to today's working hours;
                                // switching between other codes keeps the chosen dates.
                                if ("ty_shijia" == mParam.leaveCode) {//调休事假不管改成什么类型，均发生重置请假日期
                                    if ("ty_shijia" != leaveTypeBean.code) {
                                        restoreWorkTime()
                                    }
                                }

                                if ("tiaoxiu" == mParam.leaveCode) {//调休不管改成什么类型，均发生重置请假日期
                                    if ("tiaoxiu" != leaveTypeBean.code) {
                                        restoreWorkTime()
                                    }
                                }

                                // All type-dependent fields are replaced together, so that
                                // isShijia, isHunSangChan and isShowAccessory all see the new
                                // type.
                                mParam.leaveApplyTypeId = leaveTypeBean.id
                                mParam.leaveCode = leaveTypeBean.code
                                mParam.leaveName = leaveTypeBean.name
                                mParam.isFixDays = leaveTypeBean.isFixDays
                                mParam.leaveTypeDays = leaveTypeBean.days
                                when (mParam.leaveCode) {
                                    "tiaoxiu",
                                    "ty_shijia", "shijia",
                                    "sangjia", "nianjia"-> {
                                        //显示输入事由
                                        mLayoutEtReason.visibility = View.VISIBLE
                                    }
                                    else -> {
                                        //隐藏输入事由
                                        mLayoutEtReason.visibility = View.GONE
                                    }
                                }
                                // The returned message reaches the user through
                                // onGetLeaveMessageSuccess and the message dialog.
                                mPresenter.getLeaveMessage(leaveTypeBean.id)
                                // With both dates already set, the duration is recomputed for the
                                // new code.
                                if (mParam.startDate != null && mParam.endDate != null) {
                                    mPresenter.getLeaveDays(mParam.leaveCode, mParam.startDate!!.
                                            formatDateToString("yyyy-MM-dd HH:mm"),
                                            mParam.endDate!!.formatDateToString("yyyy-MM-dd HH:mm"))
                                }
                            }
                        })
            }
            mLeaveTypeDialog?.show()
        }
    }

    /**
     * 是否要显示附件
     */
    internal fun isShowAccessory() : Boolean {
        // The result sets attachment visibility in initView and onLeaveDaysSuccess.
        when (mParam.leaveCode) {
            //产检陪检假需要传附件
            "chanjianjia", "peichanjia", "chanjia" -> {
                return true
            }
            "hunjia", "liuchanjia"->{//婚假流产假 始终要传附件
                return true
            }
            "bingjia"-> {//病假
                // days is in hours, so bingjia needs attachments only above 8. Example: "12" gives
                // true and "8" gives false. An empty or non-numeric value makes toFloat throw,
                // which is caught and returns false.
                return try {
                    if (mParam.days.toFloat() > 8) {
                        true
                    } else {
                        false
                    }
                } catch(e: Exception) {
                    false
                }
            }
            else->{ //其他的请假不需要
                return false
            }
        }

    }

    /**
     * Sets both dates to today, with the start at amStartTime and the end at pmEndTime, and makes
     * them the picker defaults too.
     */
    private fun restoreWorkTime() {
        // Only hour and minute are set, so seconds and milliseconds keep the current clock values.
        val defaultStarTime = Calendar.getInstance()
        mParam.workTimeBean?.let {
            // Times are parsed as HH:mm by position. "09:00" gives hour 9 from the first two
            // characters and minute 0 from index 3 onward; another format throws
            // NumberFormatException. With no workTimeBean, the current time is used unchanged.
            defaultStarTime.set(Calendar.HOUR_OF_DAY, it.amStartTime.substring(0, 2).toInt())
            defaultStarTime.set(Calendar.MINUTE, it.amStartTime.substring(3).toInt())
        }
        mParam.startDate = defaultStarTime.time
        mBinding.aivStartTime?.setValue(defaultStarTime.time.formatDateToString("yyyy-MM-dd HH:mm"))
        mDefaultStartDate = defaultStarTime.time
        // The same Calendar is reused, so the end falls on the start's day. Calendar.getTime
        // returns a new Date each call, so the start read above is not changed.
        mParam.workTimeBean?.let {
            defaultStarTime.set(Calendar.HOUR_OF_DAY, it.pmEndTime.substring(0, 2).toInt())
            defaultStarTime.set(Calendar.MINUTE, it.pmEndTime.substring(3).toInt())
        }
        mParam.endDate = defaultStarTime.time
        mBinding.aivEndTime.setValue(defaultStarTime.time.formatDateToString("yyyy-MM-dd HH:mm"))
        mDefaultEndDate = defaultStarTime.time
    }

    private var mMessageDialog: Dialog? = null
    private var mTvMessage: TextView? = null
    internal fun showMessageDialog(message: String) {
        // Built once and reused. It cannot be cancelled and closes only through its confirm
        // button.
        if (mMessageDialog == null) {
            val view = layoutInflater.inflate(R.layout.view_message_dialog,
                    null)
            mTvMessage = view.find<TextView>(R.id.tv_message)
            val tvConfirm = view.find<TextView>(R.id.tv_confirm)
            tvConfirm.setOnClickListener { mMessageDialog?.dismiss() }
            mMessageDialog = AlertDialog.Builder(this)
                    .setView(view).setCancelable(false).create()
        }
        // An empty message shows nothing, so an empty message passed from onGetLeaveMessageSuccess
        // produces no dialog.
        if (!TextUtils.isEmpty(message)) {
            mTvMessage?.text = message
            mMessageDialog?.show()
        }
    }



    override fun setLoading(loading: Boolean) {
        setLoadingIndicator(loading)
    }

    override fun onLeaveDaysSuccess(leaveDaysBean: LeaveDaysBean) {
        // A zero duration clears both dates and the duration. The block below still runs
        // afterwards, and its outcome depends on how isEndTimeEarlier treats the cleared dates.
        if (leaveDaysBean.days == "0") {
            showMessageDialog("请勿在非工作日请假")
            mParam.startDate = null
            mBinding.aivStartTime.setValue("")
            mParam.endDate = null
            mBinding.aivEndTime.setValue("")
            mParam.days = ""
            mBinding.iivLeaveDay.setText(mParam.days)
        }
        // The failure flag and the loading error are cleared only when the dates are in order.
        if (!mParam.isEndTimeEarlier()) {
            mLayoutLoading.setStatus(LoadingLayout.Success)
            mIsGetDaysFailed = false
            mParam.days = leaveDaysBean.days
            if (isShijia()) {
                mBinding?.iivLeaveDay?.setText("${leaveDaysBean.days}小时")
            } else {
                // Same hours-to-days formatting as the edit prefill. Example: "4" gives 0.5天, and
                // "8" gives 1.0, which is trimmed to 1天.
                var time ="${leaveDaysBean.days.toFloat() / 8}"
                if ((leaveDaysBean.days.toFloat() / 8) % 1 == 0f) {
                    //去除小数点
                    time = time.substring(0, time.length - 2)
                }
                mBinding?.iivLeaveDay?.setText("${time}天")
            }
            // Re-evaluated here because for bingjia the answer depends on the new duration.
            mBinding.attachmentLayout.visibility = if (isShowAccessory()) View.VISIBLE else View.GONE
            mBinding.iivLeaveDay.setLable("请假时长")
        }
    }

    /**
     * Codes whose duration is shown in hours and whose picks go through isStarTimeSuitable,
     * isEndTimeSuitable and isLeaveDaysLess.
     */
    private fun isShijia(): Boolean {
        return mParam.leaveCode == "ty_shijia"
                 || mParam.leaveCode == "tiaoxiu"
                 || mParam.leaveCode == "shijia"
    }

    /**
     * Codes whose picked dates are passed through the ForSpecial reset methods of mParam.
     */
    private fun isHunSangChan() : Boolean {
        return mParam.leaveCode == "hunjia"
                || mParam.leaveCode == "sangjia"
                || mParam.leaveCode == "chanjia"
                || mParam.leaveCode == "peichanjia"
                || mParam.leaveCode == "chanjianjia"
                || mParam.leaveCode == "liuchanjia"
    }

    /**
     * Only the loading layout shows the error; the duration field keeps its previous text until a
     * retry succeeds.
     */
    override fun onLeaveDaysFailed(e: ApiException) {
        mIsGetDaysFailed = true
        mLayoutLoading.setStatus(LoadingLayout.Error)
    }

    /**
     * Ends the initial load. It stores the type list that enables the type dialog, and the working
     * hours that restoreWorkTime and the edit adjustment read.
     */
    override fun onLeaveTypeAndWorkTimeSuccess(leaveTypeList: List<LeaveTypeBean>, workTimeBean: WorkTimeBean) {
        mLayoutLoading.setStatus(LoadingLayout.Success)
        mLeaveTypeList = leaveTypeList
        mParam.workTimeBean = workTimeBean
        // A new application gets today's working-hour span as its default dates.
        if (!isFromEdit){
            //设置默认值上去
            restoreWorkTime()
        } else {
            // In edit mode the four working-hour bounds are built on the day of the edited start
            // date, which initView has already set. Seconds and milliseconds come from that start
            // date.
            val cal = Calendar.getInstance()
            cal.time = mParam.startDate
            cal.set(Calendar.HOUR_OF_DAY, workTimeBean.amStartTime.substring(0, 2).toInt())
            cal.set(Calendar.MINUTE, workTimeBean.amStartTime.substring(3).toInt())
            val amStartDate = cal.time

            cal.set(Calendar.HOUR_OF_DAY, workTimeBean.amEndTime.substring(0, 2).toInt())
            cal.set(Calendar.MINUTE, workTimeBean.amEndTime.substring(3).toInt())
            val amEndtDate = cal.time

            cal.set(Calendar.HOUR_OF_DAY, workTimeBean.pmStartTime.substring(0, 2).toInt())
            cal.set(Calendar.MINUTE, workTimeBean.pmStartTime.substring(3).toInt())
            val pmStartDate = cal.time

            cal.set(Calendar.HOUR_OF_DAY, workTimeBean.pmEndTime.substring(0, 2).toInt())
            cal.set(Calendar.MINUTE, workTimeBean.pmEndTime.substring(3).toInt())
            val pmEndDate = cal.time

            // "1" uses amStartTime to amEndTime, "2" uses pmStartTime to pmEndTime, and "3" uses
            // amStartTime to pmEndTime. Any other tag, including "0", keeps the edited dates.
            when (expTag) {
                "1" -> {
                    mParam.startDate = amStartDate
                    mDefaultStartDate = amStartDate
                    mBinding.aivStartTime?.
                            setValue(amStartDate.formatDateToString("yyyy-MM-dd HH:mm"))
                    mParam.endDate = amEndtDate
                    mDefaultEndDate = amEndtDate
                    mBinding.aivEndTime?.
                            setValue(amEndtDate.formatDateToString("yyyy-MM-dd HH:mm"))
                }
                "2" -> {
                    mParam.startDate = pmStartDate
                    mDefaultStartDate = pmStartDate
                    mBinding.aivStartTime?.
                            setValue(pmStartDate.formatDateToString("yyyy-MM-dd HH:mm"))
                    mParam.endDate = pmEndDate
                    mDefaultEndDate = pmEndDate
                    mBinding.aivEndTime?.
                            setValue(pmEndDate.formatDateToString("yyyy-MM-dd HH:mm"))
                }
                "3" -> {
                    mParam.startDate = amStartDate
                    mDefaultStartDate = amStartDate
                    mBinding.aivStartTime?.
                            setValue(amStartDate.formatDateToString("yyyy-MM-dd HH:mm"))
                    mParam.endDate = pmEndDate
                    mDefaultEndDate = pmEndDate
                    mBinding.aivEndTime?.
                            setValue(pmEndDate.formatDateToString("yyyy-MM-dd HH:mm"))
                }
                else -> {
                }
            }
        }
    }

    /**
     * The reload listener retries this request as long as mIsGetDaysFailed is false.
     */
    override fun onLeaveTypeAndWorkTimeFailed(e: ApiException) {
        mLayoutLoading.setStatus(LoadingLayout.Error)
    }

    override fun onGetLeaveMessageSuccess(leaveMessageBean: LeaveMessageBean) {
        showMessageDialog(leaveMessageBean.message)
    }

    override fun onGetLeaveMessageFailed(e: Exception) {
    }

    override fun onAddLeaveSuccess(applyResultBean: ApplyResultBean) {
        toastMessage(R.string.apply_on_success_toast)
        // Opens the approval screen for the new applyId before closing this one. RESULT_OK tells
        // the caller that an application was submitted.
        ApprovalActivity.startLeaveActivity(this,
                true,
                applyResultBean.applyId,
                "")

        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onAddLeaveFailed(e: ApiException) {
        toastMessage(e.message)
    }

    companion object {
        /**
         * @param leaveParamsBean 若需编辑历史申请，需传递此参数
         */
        fun start(fromActivity: Activity, leaveParamsBean: LeaveParamsBean?) {
            // Passing null opens an empty form; a bean, sent under the key paramBean, switches
            // initView into edit mode.
            fromActivity.startActivity<LeaveApplyActivity>("paramBean" to leaveParamsBean)
        }
    }
}
