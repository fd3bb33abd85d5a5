/*
 * Shows a form for applying to correct a missed attendance check, either a sign-in or a sign-out,
 * and submits it through the presenter. All inputs write into one shared PatchCardParamsBean:
 * initView pre-fills it from an intent extra, the type dialog and the time picker update its type
 * and time, and the submit action copies the reason text in before validating and sending.
 * initData fetches the work schedule in the background, and the type dialog uses its hours as the
 * default check time. On success it opens the approval page, returns RESULT_OK and closes.
 */
package com.calbero.huigeek.module.apply.patchcard

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.databinding.DataBindingUtil
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bigkoo.pickerview.TimePickerView
import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.android.library.util.compatColor
import com.calbero.android.library.widget.TitleBar
import com.calbero.huigeek.R
import com.calbero.huigeek.databinding.ActivityPatchCardApplyBinding
import com.calbero.huigeek.databinding.LayoutApplyReasonEtBinding
import com.calbero.huigeek.module.ArrowItemView
import com.calbero.huigeek.module.apply.ApplyResultBean
import com.calbero.huigeek.module.apply.ApprovalActivity
import com.calbero.huigeek.module.apply.BaseApprovalDialog
import com.calbero.huigeek.module.apply.leave.WorkTimeBean
import com.calbero.huigeek.module.apply.overtime.PatchCardParamsBean
import com.calbero.huigeek.network.SubObserver
import com.calbero.huigeek.ui.DefaultTitleBarActivity
import com.calbero.huigeek.util.build
import com.calbero.huigeek.util.formatDateToString
import com.calbero.huigeek.util.formatStringToDate
import org.jetbrains.anko.startActivity
import java.util.Calendar
import java.util.Date

class PatchCardApplyActivity : DefaultTitleBarActivity<AddPatchCardContract.View, AddPatchCardContract.Presenter>(),
    AddPatchCardContract.View {
    override var mPresenter: AddPatchCardContract.Presenter = AddPatchCardPresenter()

    private lateinit var mBinding: ActivityPatchCardApplyBinding

    /**
     * Single request object that every input mutates and that is sent on submit; attendanceTime is
     * always stored as "yyyy-MM-dd HH:mm:ss" by appending ":00" to the minute-level text.
     */
    private val mParam = PatchCardParamsBean()
    private var mAttendanceTimePv: TimePickerView? = null
    private var mDefaultStartTime: Calendar? = null
    private var mMessageDialog: Dialog? = null
    private var mTvMessage: TextView? = null

    /**
     * Filled asynchronously by initData, so it can still be null when the type dialog is used; the
     * dialog then falls back to default hours.
     */
    var workTimeBean: WorkTimeBean? = null

    override val contentViewResId: Int = R.layout.activity_patch_card_apply

    override fun setTitleBar(titleBar: TitleBar) {
        titleBar.setTitle("考勤补签申请")
        titleBar.setActionTextColor(compatColor(baseContext, R.color.C7))
        titleBar.addAction(object : TitleBar.TextAction("提交") {
            override fun performAction(view: View) {
                // The reason is read from the text field only at submit time, so it replaces
                // whatever reason was copied from the intent.
                mParam.reason = (mBinding.includeLayout as LayoutApplyReasonEtBinding).etReason.text.toString()
                try {
                    // validate signals problems by throwing; a message is shown as a toast, while
                    // an exception with a null or empty message is dropped silently and nothing is
                    // sent.
                    mParam.validate()
                    mPresenter.addPatchCard(mParam)
                } catch (ex: Exception) {
                    val message = ex.message
                    if (null != message && message.isNotEmpty()) {
                        toastMessage(message)
                    }
                }
            }
        })
    }

    override fun inflateContentViewDataBinding() {
        mDataBinding = DataBindingUtil.inflate(
            layoutInflater, R.layout.activity_patch_card_apply, container as ViewGroup, false
        )
        // mBinding is the typed view of mDataBinding; the included reason layout is cast to its
        // own binding type wherever the reason field is touched.
        mBinding = mDataBinding as ActivityPatchCardApplyBinding

        (mBinding.includeLayout as LayoutApplyReasonEtBinding).etReason.hint = "请输入考勤补签原因，最多500字（必填）"
    }

    override fun initView() {
        // The let block runs only when a bean was passed; with no extra, the form stays empty and
        // the picker is built lazily on first use.
        intent.getSerializableExtra("paramBean")?.let { arg ->
            arg as PatchCardParamsBean
            mParam.id = arg.id
            mParam.patchcardType = arg.patchcardType
            mParam.reason = arg.reason
            // The request expects seconds, the passed-in time only has minutes
            mParam.attendanceTime = arg.attendanceTime+":00"

            findViewById<ArrowItemView>(R.id.aiv_attendance_time).value = arg.attendanceTime?:""
            // Maps the stored type code back to its label: "0" is sign-in, "1" is sign-out, and
            // any other value leaves the label blank.
            val patchcardTypeStr = when (mParam.patchcardType) {
                "0" -> "上班签到"
                "1" -> "下班签退"
                else -> ""
            }

            findViewById<ArrowItemView>(R.id.aiv_patch_card_type).value = patchcardTypeStr

            val date = formatStringToDate("yyyy-MM-dd HH:mm", mParam.attendanceTime?:"2000-01-01 00:00")
            val defaultStart = Calendar.getInstance()
            defaultStart.time = date
            // Building the picker here makes it open on the pre-filled time rather than on the
            // default of yesterday.
            buildAttendanceTimePv(defaultStart)

            (mBinding.includeLayout as LayoutApplyReasonEtBinding)?.etReason?.setText(mParam.reason)

        }
    }

    override fun initData() {
        super.initData()
        // Posts with no parameters; errors are ignored, so a failed fetch just leaves workTimeBean
        // null.
        RetrofitClient.getInstance().postAsync(
            url = "/api/app/apply/condition/getWorkTime", params = mapOf(),
            callback = object : SubObserver<WorkTimeBean>("/api/app/apply/condition/getWorkTime") {
                override fun onSuccess(t: WorkTimeBean) {
                    workTimeBean = t
                }

                override fun onError(exception: ApiException) {
                }
            })
    }

    override fun setListener() {
        // One listener is stored in the binding and dispatches by view id to the matching picker.
        mBinding.onClick = object : View.OnClickListener {
            override fun onClick(it: View) {
                when (it.id) {
                    R.id.aiv_attendance_time -> showAttendanceTimePicker()
                    R.id.aiv_patch_card_type -> showPatchcardType()
                }
            }
        }
    }

    private fun showPatchcardType() {
        // The current label is passed so the dialog can mark the existing choice.
        BaseApprovalDialog(this).showDialog(
            arrayListOf("上班签到", "下班签退"),
            findViewById<ArrowItemView>(R.id.aiv_patch_card_type).value,
            object : BaseApprovalDialog.OnCheckChangeListener {
                override fun onCheck(text: CharSequence) {

                    findViewById<ArrowItemView>(R.id.aiv_patch_card_type).value = text

                    if (text == "上班签到") {
                        mParam.patchcardType = "0"
                        val calendar = Calendar.getInstance()
                        calendar.add(Calendar.DAY_OF_YEAR, -1)
                        // Only the hour part of the schedule time is used; for example an
                        // amStartTime of "08:30" gives hour 8, so the time becomes yesterday at
                        // 08:00 and is stored as "yyyy-MM-dd 08:00:00". With no schedule loaded
                        // the hour is 9.
                        val split = (workTimeBean?.amStartTime?.split(":")?.get(0) ?: "09").toInt()
                        calendar.set(Calendar.HOUR_OF_DAY, split)
                        calendar.set(Calendar.MINUTE, 0)
                        calendar.set(Calendar.SECOND, 0)

                        val str = formatDateToString("yyyy-MM-dd HH:mm", calendar.time)

                        findViewById<ArrowItemView>(R.id.aiv_attendance_time).value = str

                        mParam.attendanceTime = "$str:00"

                    } else if (text == "下班签退") {
                        mParam.patchcardType = "1"
                        val calendar = Calendar.getInstance()
                        calendar.add(Calendar.DAY_OF_YEAR, -1)

                        // Same derivation from pmEndTime, falling back to 18 when the schedule is
                        // missing.
                        val split = (workTimeBean?.pmEndTime?.split(":")?.get(0) ?: "18").toInt()
                        calendar.set(Calendar.HOUR_OF_DAY, split)
                        calendar.set(Calendar.MINUTE, 0)
                        calendar.set(Calendar.SECOND, 0)
                        val str = formatDateToString("yyyy-MM-dd HH:mm", calendar.time)
                        findViewById<ArrowItemView>(R.id.aiv_attendance_time).value = str

                        mParam.attendanceTime = "$str:00"
                    }
                }
            })
    }

    private fun showAttendanceTimePicker() {
        if (null == mAttendanceTimePv) {
            buildAttendanceTimePv()
        }
        // The stored value carries seconds, so it is parsed with the seconds pattern before the
        // picker is positioned on it.
        if (!mParam.attendanceTime.isNullOrEmpty()) {
            val date = formatStringToDate("yyyy-MM-dd HH:mm:ss", mParam.attendanceTime!!)
            mAttendanceTimePv?.let {
                val calendar = Calendar.getInstance()
                calendar.time = date
                it.setDate(calendar)
            }
        }
        mAttendanceTimePv?.show()
    }

    /**
     * The default start is the current time minus one day, matching the day the type dialog uses.
     */
    private fun buildAttendanceTimePv(defaultStart: Calendar = Calendar.getInstance().apply {
        add(Calendar.DAY_OF_YEAR, -1)
    }) {
        // The picker is rebuilt from the existing instance through the build helper; its selection
        // writes both the visible label and the seconds-suffixed request value.
        mAttendanceTimePv = mAttendanceTimePv.build(this, object : TimePickerView.OnTimeSelectListener {
            override fun onTimeSelect(date: Date, v: View?) {
                val str = formatDateToString("yyyy-MM-dd HH:mm", date)
                findViewById<ArrowItemView>(R.id.aiv_attendance_time).value = str

                mParam.attendanceTime = "$str:00"
            }
        }, date = Calendar.getInstance().also { it.add(Calendar.DAY_OF_YEAR, -1) }, level = 5)
        // Applied after construction so the picker opens on defaultStart instead of the date
        // passed to build.
        mAttendanceTimePv?.setDate(defaultStart)
    }


    private fun showMessageDialog(message: String) {
        if (null == mMessageDialog) {
            val customView = layoutInflater.inflate(R.layout.view_message_dialog, null)
            mTvMessage = customView.findViewById<View>(R.id.tv_message) as TextView
            customView.findViewById<TextView>(R.id.tv_confirm).setOnClickListener(object : View.OnClickListener {
                override fun onClick(it: View) {
                    mMessageDialog?.dismiss()
                }
            })
            mMessageDialog = AlertDialog.Builder(this)
                .setView(customView)
                .setCancelable(false)
                .create()
        }
        mTvMessage?.text = message
        mMessageDialog?.show()
    }

    override fun setLoading(isLoading: Boolean) {
        setLoadingIndicator(isLoading)
    }

    /**
     * Opens the approval view for the new applyId, then reports RESULT_OK to the caller before
     * closing this form.
     */
    override fun onAddPatchCardSuccess(applyResultBean: ApplyResultBean) {
        toastMessage(R.string.apply_on_success_toast)
        ApprovalActivity.startPatchCardActivity(this, true, applyResultBean.applyId, "")
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onAddPatchCardFailed(e: ApiException) {
        toastMessage(e.message)
    }

    companion object {
        /**
         * The bean travels under the "paramBean" key that initView reads; passing null opens a
         * blank form.
         */
        fun start(fromActivity: Activity, overTimeParamsBean: PatchCardParamsBean?) {
            fromActivity.startActivity<PatchCardApplyActivity>("paramBean" to overTimeParamsBean)
        }
    }
}
