/*
 * Collects an office-business outing application: the start and end time, the outing type, any
 * visit customers, the place and the reason, and submits them through the presenter. mBinding is
 * assigned in inflateContentViewDataBinding, so that must run before initView and the listeners
 * touch the form. initView copies an optional pre-filled bean into mParam and the views. The
 * pickers and the customer search write into mParam, and the submit action validates it before
 * calling addOfficeBusiness. The presenter answers through onOfficeBusinessSuccess or
 * onOfficeBusinessFailed, and the shared SelectedVisitCustomer selection is reset on inflate and
 * read back after the customer search returns.
 */
package com.calbero.huigeek.module.apply.officebusiness

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.databinding.DataBindingUtil
import android.text.InputFilter
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.bigkoo.pickerview.OptionsPickerView
import com.bigkoo.pickerview.TimePickerView
import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.util.compatColor
import com.calbero.android.library.widget.TitleBar
import com.calbero.huigeek.R
import com.calbero.huigeek.databinding.ActivityOfficeBusinessApplyBinding
import com.calbero.huigeek.module.apply.ApplyResultBean
import com.calbero.huigeek.module.apply.ApprovalActivity
import com.calbero.huigeek.ui.DefaultTitleBarActivity
import com.calbero.huigeek.util.build
import com.calbero.huigeek.util.formatDateToString

import java.util.Calendar
import java.util.Calendar.getInstance
import java.util.Date

import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult
import org.jetbrains.anko.textColor

/**
 * @Description   公出单申请
 */
class OfficeBusinessApplyActivity : DefaultTitleBarActivity<OfficeBusinessApplyContract.View,
        OfficeBusinessApplyContract.Presenter>(), OfficeBusinessApplyContract.View {

    override val contentViewResId: Int
        get() = R.layout.activity_office_business_apply

    /**
     * Receives mParam on submit and reports back through setLoading and the two onOfficeBusiness
     * callbacks below.
     */
    override var mPresenter: OfficeBusinessApplyContract.Presenter = OfficeBusinessApplyPresenter()
    /**
     * Assigned only in inflateContentViewDataBinding; reading it earlier throws because it is
     * lateinit.
     */
    private lateinit var mBinding: ActivityOfficeBusinessApplyBinding
    /**
     * Holds the whole form state; every picker, the customer result and the submit action write
     * here, and the same instance is validated and sent.
     */
    val mParam = OfficeBusinessParamsBean()
    /*已选择的拜访客户*/
    private val mTempVisitCustomerBean = VisitCustomerBean()
    /*自定义日期选择器*/
    private var mStartTimePv: TimePickerView? = null
    private var mEndTimePv: TimePickerView? = null
    /**
     * Built on the first tap in showOfficeBizTypePicker, guarded by isInitialized, and reused
     * after that.
     */
    private lateinit var mOfficeBizTypePv: OptionsPickerView<Any>
    companion object {
        /**
         * 启动公出申请页面.
         * @param fromActivity 来自页面
         * @param officeBusinessParamsBean 用于回填表单的公出参数，可为空
         */
        fun start(fromActivity: Activity, officeBusinessParamsBean: OfficeBusinessParamsBean?) {
            // The bean travels under the key "paramBean", which initView reads back; passing null
            // opens an empty form.
            fromActivity.startActivity<OfficeBusinessApplyActivity>("paramBean" to officeBusinessParamsBean)
        }

        /*待选择的公出类型*/
        private val OFFICE_BIZ_TYPES_LIST = listOf("普通公出", "拜访客户")

        // Marks the customer search request so onActivityResult can tell its result apart.
        const val REQUEST_CODE_APPLY_NEXT = 256
    }

    override fun initView() {
        // The nullable cast lets a missing extra become null, which skips the whole prefill block.
        val paramBean = intent.getSerializableExtra("paramBean") as OfficeBusinessParamsBean?
        paramBean?.let {
            mParam.id = it.id
            mParam.startDate = it.startDate
            mParam.endDate = it.endDate
            mParam.reason = it.reason
            mParam.address = it.address
            mParam.type = it.type
            // "NORMAL" maps to list index 0 and "VISIT" to index 1; only VISIT shows the customer
            // row, and any other value leaves the type label unset.
            when(mParam.type) {
                "NORMAL" -> mBinding.aivOfficeBizType.setValue(OFFICE_BIZ_TYPES_LIST[0])
                "VISIT" -> {
                    mBinding.aivVisitCustomer.visibility = View.VISIBLE
                    mBinding.aivOfficeBizType.setValue(OFFICE_BIZ_TYPES_LIST[1])}
            }
            // Ids and names are parallel lists joined by ";". They are paired by index and applied
            // only when ids are present and both counts match. Example: "1;2" and "A;B" give two
            // companies: the tip shows "A" and the value shows "等2家公司". An empty string still
            // splits into one element.
            val idsArray = it.customerIds.split(";")
            val namesArray = it.customerNames.split(";")
            if (it.customerIds.isNotEmpty() && idsArray.size == namesArray.size) {
                mBinding.aivVisitCustomer.apply {
                    when (idsArray.size) {
                        1 -> { mTvOtherTips.text = ""
                            setValue(namesArray.first())
                        }
                        else -> {
                            mTvOtherTips.text = namesArray.first()
                            mTvOtherTips.textColor = compatColor(context, R.color.C8)
                            setValue("等${idsArray.size}家公司")
                        }
                    }
                }
                mParam.customerIds = it.customerIds
                mParam.customerNames = it.customerNames
                // The shared selection was cleared in inflateContentViewDataBinding, so refilling
                // it here mirrors the prefilled customers without duplicates.
                SelectedVisitCustomer.ids = mParam.customerIds

                idsArray.forEachIndexed { index, _ ->
                    SelectedVisitCustomer.visitCustomerList.add(VisitCustomerBean(idsArray[index],
                            namesArray[index], ""))

                }
                // The first customer becomes the remembered visit customer; its address is the
                // prefilled place, restored if the type is switched back to visit.
                mTempVisitCustomerBean.id = idsArray[0]
                mTempVisitCustomerBean.customer = namesArray[0]
                mTempVisitCustomerBean.address = mParam.address

            }

            // A null date shows the current time in the field, but mParam keeps null, so submit
            // still asks the user to pick one.
            mBinding.aivStartTime.setValue(formatDateToString("yyyy-MM-dd HH:mm",
                    mParam.startDate ?: Date()))
            mBinding.aivEndTime.setValue(formatDateToString("yyyy-MM-dd HH:mm",
                    mParam.endDate ?: Date()))

            mBinding.iivBusinessPlace?.setText(mParam.address)

            mBinding.includeLayout.etReason.setText(mParam.reason)


        }
    }

    override fun setTitleBar(titleBar: TitleBar) {
        titleBar.setTitle("公出申请")
        titleBar.setActionTextColor(compatColor(titleBar.context, R.color.C7))
        titleBar.addAction(object : TitleBar.TextAction("提交") {
            override fun performAction(view: View) {
                when {
                    // Checks run in order, so only the first missing time is reported.
                    mParam.startDate == null ->toastMessage("请选择开始时间")
                    mParam.endDate == null ->toastMessage("请选择结束时间")
                    else ->{
                        // The dates can't be null here because the two branches above catch null.
                        mParam.startTime = formatDateToString("yyyy-MM-dd HH:mm", mParam.startDate!!)
                        mParam.endtime = formatDateToString("yyyy-MM-dd HH:mm", mParam.endDate!!)
                        /* 获取原因 */
                        val etReason = mBinding.includeLayout.etReason
                        mParam.reason = etReason.text.toString()
                        mParam.address = mBinding.iivBusinessPlace.getText()
                        try {
                            // validate reports bad input by throwing; its message is shown and
                            // nothing is sent to the presenter.
                            mParam.validate()
                            mPresenter.addOfficeBusiness(mParam)
                        } catch (e: Exception) {
                            toastMessage(e.message!!)
                        }
                    }
                }
            }
        })
    }

    override fun inflateContentViewDataBinding() {
        /*重置选定客户*/
        SelectedVisitCustomer.visitCustomerList.clear()
        SelectedVisitCustomer.ids = ""
        mDataBinding = DataBindingUtil.inflate(layoutInflater, contentViewResId, container as ViewGroup, false)
        mBinding = mDataBinding as ActivityOfficeBusinessApplyBinding

        // Limits the place text to 20 characters.
        mBinding.iivBusinessPlace.setFilter(arrayOf(InputFilter.LengthFilter(20)))

        mBinding.includeLayout.etReason.apply {
            setHint("请输入公出原因，最多500字（必填）")}
    }

    override fun setListener() {
        // One listener serves every clickable row through the binding and dispatches on view id;
        // other ids do nothing.
        mBinding.onClick = View.OnClickListener {
            when (it.id) {
                R.id.aiv_start_time -> showStartTimePicker()
                R.id.aiv_end_time -> showEndTimePicker()
                R.id.aiv_office_biz_type -> showOfficeBizTypePicker()
                R.id.aiv_visit_customer -> showVisitCustomer()
                else -> {
                }
            }
        }
    }

    private fun showOfficeBizTypePicker() {
        if (!::mOfficeBizTypePv.isInitialized) {
            mOfficeBizTypePv = OptionsPickerView.Builder(this, object : OptionsPickerView.OnOptionsSelectListener{
                override fun onOptionsSelect(option1: Int, option2: Int, option3: Int, view: View?) {
                    mBinding.aivOfficeBizType.setValue(OFFICE_BIZ_TYPES_LIST[option1])
                    // Index 1 is the visit type, the only one that shows the customer row.
                    mBinding.aivVisitCustomer.visibility = if (option1 == 1) View.VISIBLE else View.GONE
                    /*切换公出类型时 地点初始化*/
                    when(option1) {
                        0 -> {
                            mParam.type = "NORMAL"
                            // Switching to the normal type clears the place; switching to visit
                            // puts back the first selected customer's address.
                            mBinding.iivBusinessPlace .setText("")

                        }
                        1 -> {
                            mParam.type = "VISIT"
                            mBinding.iivBusinessPlace .setText(mTempVisitCustomerBean.address)
                        }
                    }
                }

            }).build()
        }
        // The same two-item list is set again before each show.
        mOfficeBizTypePv.setPicker(OFFICE_BIZ_TYPES_LIST)
        mOfficeBizTypePv.show()
    }

    private fun showVisitCustomer() {
        // The picked customers come back through SelectedVisitCustomer rather than the result
        // Intent, which onActivityResult ignores.
        startActivityForResult<VisitCustomerSearchActivity>(REQUEST_CODE_APPLY_NEXT)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled search or an empty selection leaves the form unchanged.
        if (REQUEST_CODE_APPLY_NEXT == requestCode && resultCode == Activity.RESULT_OK) {
            SelectedVisitCustomer.visitCustomerList.let {
                if (it.isNotEmpty()) {
                    mTempVisitCustomerBean.id = it.first().id
                    mTempVisitCustomerBean.customer = it.first().customer
                    mTempVisitCustomerBean.address = it.first().address
                    mBinding.aivVisitCustomer.apply {
                        // One customer shows its name; more show the first name as a tip and a
                        // count. Example: three picks show the first name and "等3家公司".
                        when(it.size) {
                            1 -> { mTvOtherTips.text = ""
                                setValue(it.first().customer)
                            }
                            else -> {mTvOtherTips.text = it.first().customer
                                mTvOtherTips.textColor = compatColor(context, R.color.C8)
                                setValue("等${it.size}家公司")
                            }
                        }
                    }

                    mBinding.iivBusinessPlace.setText(it.first().address)
                    // Ids and names are joined with ";" in matching order, the same format
                    // initView splits. Example: ids 7 and 9 become "7;9".
                    mParam.customerIds = it.joinToString(separator = ";",
                            transform = { bean ->
                                bean.id
                            })

                    mParam.customerNames = it.joinToString(separator = ";",
                            transform = { bean ->
                                bean.customer
                            })
                }
            }
        }
    }


    /**
     * Created on first use by showMessageDialog and reused, with mTvMessage pointing into its
     * layout.
     */
    private var mMessageDialog: Dialog? = null
    private var mTvMessage: TextView ?= null
    private fun showStartTimePicker() {
        // The picker starts at the current time and allows dates from 2015-01-01 up to five years
        // from now.
        mStartTimePv.build(
                context = this,
                onTimeSelectListener = TimePickerView.OnTimeSelectListener { date, _ ->
                    mParam.startDate = date
                    mBinding.aivStartTime.setValue(formatDateToString("yyyy-MM-dd HH:mm", date))

                    /*开始时间在结束时间之后，对结束时间重置  不可跨天*/
                    if (mParam.isEndTimeEarlier() || !mParam.isSameDay()) {
                        when {
                            mParam.isEndTimeEarlier() ->showMessageDialog("结束时间必须大于开始时间，请重新选择")
                            !mParam.isSameDay() ->showMessageDialog("您不可以跨天进行公出申请，请重新选择")
                        }
                        mParam.endDate = null
                        // The blank label and the null endDate make the user pick the end again,
                        // and submit will ask for it until they do.
                        mBinding.aivEndTime.setValue("")
                    }
                },
                date = getInstance(),
                startDate = getInstance().apply { set(2015,0,1) },
                endDate = getInstance().apply { add(Calendar.YEAR,5) },
                level = 5
        ).show()
    }

    private fun showEndTimePicker() {
        // The chosen date is stored first so the mParam checks can see it, and it is set back to
        // null if a check fails.
        mEndTimePv.build(
                context = this,
                onTimeSelectListener = TimePickerView.OnTimeSelectListener { date, _ ->

                    mParam.endDate = date
                    /* 结束时间早于开始时间或不在同一天时重置结束时间 */
                    when {
                        mParam.isEndTimeEarlier() -> {
                            showMessageDialog("结束时间必须大于开始时间，请重新选择")
                            mParam.endDate = null
                            mBinding.aivEndTime.setValue("")
                        }
                        !mParam.isSameDay() -> {
                            showMessageDialog("您不可以跨天进行公出申请，请重新选择")
                            mParam.endDate = null
                            mBinding.aivEndTime.setValue("")
                        }

                        else -> {
                            // The end label is updated only when both checks pass.
                            mBinding.aivEndTime.setValue(formatDateToString("yyyy-MM-dd HH:mm", date))
                        }
                    }

                },
                date = getInstance(),
                startDate = getInstance().apply { set(2015,0,1) },
                endDate = getInstance().apply { add(Calendar.YEAR,5) },
                level = 5
        ).show()
    }

    /**
     * Builds the dialog once and keeps its message view, so later calls only swap the text.
     */
    private fun showMessageDialog(message: String) {
        if (mMessageDialog == null) {
            val layoutInflater = layoutInflater.inflate(R.layout.view_message_dialog, null)
            mTvMessage = layoutInflater.findViewById(R.id.tv_message) as TextView
            val tvConfirm = layoutInflater.findViewById(R.id.tv_confirm) as TextView
            tvConfirm.setOnClickListener {
                mMessageDialog?.dismiss()
            }
            // It can't be cancelled, so only the confirm button closes it.
            mMessageDialog = AlertDialog.Builder(this)
                    .setView(layoutInflater).setCancelable(false).create()
        }
        mTvMessage?.text = message
        mMessageDialog?.show()
    }

    override fun setLoading(loading: Boolean) {
        setLoadingIndicator(loading)
    }

    /**
     * Opens the approval page for the returned applyId, sets RESULT_OK for the caller, then
     * finishes this form.
     */
    override fun onOfficeBusinessSuccess(applyResultBean: ApplyResultBean) {
        toastMessage(R.string.apply_on_success_toast)
        ApprovalActivity.startOfficeBusinessActivity(this, true, applyResultBean.applyId, "")
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onOfficeBusinessFailed(e: ApiException) {
        // The form stays filled, so the user can submit again.
        toastMessage(e.message)
    }

}
