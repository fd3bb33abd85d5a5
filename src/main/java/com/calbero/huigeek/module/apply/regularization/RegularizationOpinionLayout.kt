/*
 * Builds the approval-opinion panel for a regularization request and records the approver's
 * choices in a RegularizationPostData that a caller submits later. show() runs once, picks the
 * month-option list from beanData.layoutTerm and inflates one of three layouts according to the
 * approval type. The two richer layouts read beanData.resultStatus to choose which rows are
 * visible and to prefill postData. Edits and checks then write back into postData through
 * listeners. The free-text opinion is copied into postData only when setEditTextData() is called,
 * so callers must call it before they read postData.
 */
package com.calbero.huigeek.module.apply.regularization

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.bigkoo.pickerview.TimePickerView
import com.calbero.android.library.util.compatColor
import com.calbero.huigeek.R
import com.calbero.huigeek.module.apply.ApprovalCheckView
import com.calbero.huigeek.module.apply.BaseApprovalDialog
import com.calbero.huigeek.util.formatDateToString

import java.text.ParsePosition
import java.util.Calendar

/**
 * FrameLayout that holds the inflated opinion layout as its child; with the JvmOverloads
 * constructor it can be created from XML or from code.
 */
class RegularizationOpinionLayout @kotlin.jvm.JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Holds the result of inflate(..., this, true), which is this layout itself rather than the
     * child. A non-null value marks that show() has already built the panel.
     */
    private var opinionView: View? = null
    /**
     * Points at the free-text opinion field of whichever layout show() inflated. It stays null
     * until show() runs.
     */
    var etOpinion: EditText? = null
    var mEffectiveDatePv: TimePickerView? = null
    /**
     * Request data that decides visibility and prefill. show() sets it only on its first call.
     */
    var beanData: RegularizationApprovalBeanData? = null
    var regularizationApprovalFragment: RegularizationApprovalFragment? = null
    private var onDateSelectListener: OnDateSelectListener? = null
    /**
     * Collects the approver's answers. It starts non-null, and every write goes through ?. so
     * assigning null silently drops all later writes.
     */
    var postData: RegularizationPostData? = RegularizationPostData()
    /**
     * Month choices, four by default. show() swaps in a shorter or longer list by layoutTerm.
     */
    var titles = arrayListOf("1个月", "2个月", "3个月", "4个月")

    /**
     * Date format used both to print default dates and to parse entryDate. It uses the device's
     * default locale.
     */
    val formatter = java.text.SimpleDateFormat("yyyy-MM-dd")

    init {
        init()
    }

    /**
     * Copies the opinion text into postData on demand, because no TextWatcher is attached to
     * etOpinion. If show() has not run, etOpinion is null and the opinion becomes "".
     */
    fun setEditTextData() {
        postData?.let {
            it.opinion = etOpinion?.text?.toString() ?: ""
        }
    }

    /**
     * Builds a year-to-minute picker that starts at the current time. A picked date is formatted
     * as "yyyy-MM-dd HH:mm" and passed to whatever onDateSelectListener holds at that moment, so
     * showSelectTime() decides the receiver.
     */
    private fun getTimePickerView(context: Context): TimePickerView {

        val selectTime = Calendar.getInstance()
        return TimePickerView.Builder(context, TimePickerView.OnTimeSelectListener { date, v ->
            //选中事件回调
            onDateSelectListener?.onDateSelect(formatDateToString("yyyy-MM-dd HH:mm", date), v)
        })
                .setType(BooleanArray(6) { it < 5 }).setBgColor(context.compatColor(R.color.C7))
                .setTitleBgColor(context.compatColor(R.color.C7))
                .setDividerColor(context.compatColor(R.color.B2))
                .setSubmitColor(context.compatColor(R.color.C1))
                .setTextColorCenter(context.compatColor(R.color.C1))
                .setTextColorOut(context.compatColor(R.color.C2))
                .setContentSize(14)
                .setCancelText("取消")
                .setSubmitText("确定")
                .setSubmitColor(context.compatColor(R.color.A1))
                .isCenterLabel(true)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setDate(selectTime)
                .build()
    }

    /**
     * Only the first call does anything, because later calls see opinionView set and return. The
     * beanData passed on a later call is therefore ignored too.
     */
    fun show(type: Int, beanData: RegularizationApprovalBeanData?) {
        if (opinionView == null) {
            this.beanData = beanData
            // Maps layoutTerm 0..5 to six down to one month options; for example, layoutTerm 2
            // gives four entries. Any other value, including null, keeps the current list.
            when (beanData?.layoutTerm) {
                0 -> titles = arrayListOf("1个月", "2个月", "3个月", "4个月", "5个月", "6个月")
                1 -> titles = arrayListOf("1个月", "2个月", "3个月", "4个月", "5个月")
                2 -> titles = arrayListOf("1个月", "2个月", "3个月", "4个月")
                3 -> titles = arrayListOf("1个月", "2个月", "3个月")
                4 -> titles = arrayListOf("1个月", "2个月")
                5 -> titles = arrayListOf("1个月")
            }
            // SUPERIOR and DEPARTMENT_ONE get the detailed layout through showOpinion1(), and
            // PERSONNEL gets the contract-aware showOpinion5(). DEPARTMENT_SUPER, CROSS and every
            // other type, including the unlisted companion constants, get the plain text layout.
            when (type) {
                APPROVAL_SUPERIOR -> {
                    showOpinion1()
                }
                APPROVAL_DEPARTMENT_CROSS -> {
                    showOpinion2()
                }
                APPROVAL_PERSONNEL -> {//人事专员审批意见
                    showOpinion5()
                }
                APPROVAL_DEPARTMENT_ONE ->//部门主管
                {
                    showOpinion4()
                }
                APPROVAL_DEPARTMENT_SUPER ->//分管主管
                {
                    showOpinion3()
                }
                else -> {
                    showOpinion2()
                }
            }
        }
    }

    //人事专员审批意见视图
    private fun showOpinion5() {
        // With attachToRoot true, inflate returns this FrameLayout, so the findViewById calls
        // below search the newly added child.
        opinionView = LayoutInflater.from(context).inflate(R.layout.item_regularization_approval_opinion5, this, true)

        val opinion1ApprovalResultsRl = opinionView?.findViewById<RelativeLayout>(R.id.rl_opinion5_approval_results)
        val opinion1ApprovalResultsTv = opinionView?.findViewById<TextView>(R.id.tv_opinion5_approval_results)

        val opinion1SalaryAdjustmentRl = opinionView?.findViewById<RelativeLayout>(R.id.rl_opinion5_salary_adjustment)
        val opinion1SalaryAdjustmentView = opinionView?.findViewById<View>(R.id.view_opinion5_salary_adjustment)
        val opinion1SalaryAdjustmentCheckview = opinionView?.findViewById<ApprovalCheckView>(R.id.checkview_opinion5_salary_adjustment)

        val opinion1EffectiveDateRl = opinionView?.findViewById<RelativeLayout>(R.id.rl_opinion5_effective_date)
        val opinion1EffectiveDateTv = opinionView?.findViewById<TextView>(R.id.tv_opinion5_effective_date)
        val opinion1EffectiveDateView = opinionView?.findViewById<View>(R.id.view_opinion5_effective_date)

        val opinion1ProbationExtendRl = opinionView?.findViewById<RelativeLayout>(R.id.rl_opinion5_probation_extend)
        val opinion1ProbationExtendView = opinionView?.findViewById<View>(R.id.view_opinion5_probation_extend)
        val opinion1ProbationExtendTv = opinionView?.findViewById<TextView>(R.id.tv_opinion5_probation_extend)

        // The contract-period field and contract-nature check view appear only in this layout, and
        // each writes straight into postData.
        val etOpinion5ContractPeriod = opinionView?.findViewById<EditText>(R.id.et_opinion5_contract_period)
        val opinion5ContractPeriodCheckview = opinionView?.findViewById<ApprovalCheckView>(R.id.checkview_opinion5_contact_property)
        etOpinion = opinionView?.findViewById(R.id.et_approval_opinion5)
        // Rewrites postData.contractPeriod after every edit, so it always holds the field's
        // current text without a separate sync call.
        etOpinion5ContractPeriod?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                postData?.let {
                    it.contractPeriod = s?.toString() ?: ""
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        // Stores the checked option's text as contractNature. Until the user checks something,
        // contractNature keeps whatever postData already held.
        opinion5ContractPeriodCheckview?.setOnCheckChangeListener(object : BaseApprovalDialog.OnCheckChangeListener {
            override fun onCheck(text: CharSequence) {
                postData?.let {
                    it.contractNature = text.toString()
                }

            }
        })
        // resultStatus is compared as the string "0" to "3" and stored in postData as an int. Any
        // other value, or a null beanData, leaves every row as the layout file defines it and sets
        // nothing in postData.
        if (beanData?.resultStatus == "0") {
            postData?.resultStatus = 0
            opinion1ApprovalResultsTv?.text = "提前转正"

            //转让调薪
            opinion1SalaryAdjustmentRl?.visibility = View.VISIBLE
            opinion1SalaryAdjustmentView?.visibility = View.VISIBLE

            //生效时间
            opinion1EffectiveDateRl?.visibility = View.VISIBLE
            opinion1EffectiveDateView?.visibility = View.VISIBLE

            //顺延月数
            opinion1ProbationExtendRl?.visibility = View.GONE
            opinion1ProbationExtendView?.visibility = View.GONE

            // The salary choice for status 0 lives in isChangeSalary, not isChangeSalary0. If the
            // value is neither "0" nor "1", nothing is checked and postData keeps its own value.
            if ("0" == beanData?.isChangeSalary) {
                opinion1SalaryAdjustmentCheckview?.check(0)
                postData?.isChangeSalary = "0"
            } else if ("1" == beanData?.isChangeSalary) {
                opinion1SalaryAdjustmentCheckview?.check(1)
                postData?.isChangeSalary = "1"
            }
            // A non-empty regularDate from the request wins. Otherwise today's date is used,
            // formatted with the yyyy-MM-dd pattern.
            if (beanData?.regularDate?.isNotEmpty() == true) {
                postData?.regularDate = beanData?.regularDate ?: ""
                opinion1EffectiveDateTv?.text = beanData?.regularDate

            } else {
                val curDate = java.util.Date(System.currentTimeMillis())//获取当前时间

                val regularizationTime = formatter.format(curDate)//设置为系统当前日期
                postData?.regularDate = regularizationTime
                opinion1EffectiveDateTv?.text = regularizationTime
            }


        } else if ("1" == beanData?.resultStatus) {
            postData?.resultStatus = 1
            opinion1ApprovalResultsTv?.text = "如期转正"

            //转让调薪
            opinion1SalaryAdjustmentRl?.visibility = View.VISIBLE
            opinion1SalaryAdjustmentView?.visibility = View.VISIBLE

            //生效时间
            opinion1EffectiveDateRl?.visibility = View.VISIBLE
            opinion1EffectiveDateView?.visibility = View.VISIBLE

            //顺延月数
            opinion1ProbationExtendRl?.visibility = View.GONE
            opinion1ProbationExtendView?.visibility = View.GONE

            // Status 1 keeps its salary flag in isChangeSalary0, so the two statuses never
            // overwrite each other's choice.
            if ("0" == beanData?.isChangeSalary0) {
                opinion1SalaryAdjustmentCheckview?.check(0)
                postData?.isChangeSalary0 = "0"
            } else if ("1" == beanData?.isChangeSalary0) {
                opinion1SalaryAdjustmentCheckview?.check(1)
                postData?.isChangeSalary0 = "1"
            }
            // A non-empty effectiveDate wins. Otherwise the date is entryDate plus layoutTerm
            // months.
            if (beanData?.effectiveDate?.isNotEmpty() == true) {
                postData?.effectiveDate = beanData?.effectiveDate ?: ""
                opinion1EffectiveDateTv?.text = beanData?.effectiveDate
            } else {
                // Parsing with a ParsePosition returns null instead of throwing when entryDate is
                // empty or malformed. In that case the calendar keeps the current time, and the
                // result is today plus layoutTerm months.
                val pos = ParsePosition(0)

                val strtodate = formatter.parse(beanData?.entryDate ?: "", pos)

                val calendar = Calendar.getInstance()
                strtodate?.let { calendar.time = it }
                // Calendar.MONTH addition clamps the day to the target month's length: a month-end
                // day 31 plus 1 month lands on 30 or lower. A null layoutTerm adds 0 and leaves
                // the date unchanged.
                calendar.add(Calendar.MONTH, beanData?.layoutTerm ?: 0)
                val effectiveDate = formatter.format(calendar.time)
                postData?.effectiveDate = effectiveDate
                opinion1EffectiveDateTv?.text = effectiveDate
            }

        } else if ("2" == beanData?.resultStatus) {
            //转让调薪
            opinion1SalaryAdjustmentRl?.visibility = View.GONE
            opinion1SalaryAdjustmentView?.visibility = View.GONE
            //生效时间
            opinion1EffectiveDateRl?.visibility = View.GONE
            opinion1EffectiveDateView?.visibility = View.GONE


            //顺延月数
            opinion1ProbationExtendRl?.visibility = View.VISIBLE
            opinion1ProbationExtendView?.visibility = View.VISIBLE

            postData?.resultStatus = 2
            opinion1ApprovalResultsTv?.text = "暂不转正"

            // The delay month count is copied as given, with no check against the titles list.
            postData?.delayMonth = beanData?.delayMonth ?: ""
            opinion1ProbationExtendTv?.text = "${beanData?.delayMonth}个月"
        } else if ("3" == beanData?.resultStatus) {
            //转让调薪
            opinion1SalaryAdjustmentRl?.visibility = View.GONE
            opinion1SalaryAdjustmentView?.visibility = View.GONE
            //生效时间
            opinion1EffectiveDateRl?.visibility = View.GONE
            opinion1EffectiveDateView?.visibility = View.GONE

            //顺延月数
            opinion1ProbationExtendRl?.visibility = View.GONE
            opinion1ProbationExtendView?.visibility = View.GONE
            // Status 3 hides the salary, date and extension rows, so only the result text remains.
            postData?.resultStatus = 3
            opinion1ApprovalResultsTv?.text = "试用期不合格"

        }
        // The listener receives every row, divider and text view, so it can redo this visibility
        // switching when the user changes the result later.
        opinion1ApprovalResultsRl?.setOnClickListener(ShowOpinion5ClickListener(this, opinion1ApprovalResultsTv, opinion1ProbationExtendTv, opinion1SalaryAdjustmentRl, opinion1SalaryAdjustmentView, opinion1EffectiveDateRl, opinion1EffectiveDateView, opinion1ProbationExtendRl, opinion1ProbationExtendView, opinion1EffectiveDateTv, opinion1SalaryAdjustmentCheckview))

    }

    //主管审批意见视图
    private fun showOpinion4() {
        // The department-head type reuses the superior's layout and logic unchanged.
        showOpinion1()
    }

    //分管主管审批意见视图
    private fun showOpinion3() {
        // The plain layout exposes only the opinion text field. Its id comes from a different R
        // class than the other layouts.
        opinionView = LayoutInflater.from(context).inflate(R.layout.item_resignation_approval_opinion2_3, this, true)
        etOpinion = opinionView?.findViewById(com.calbero.huigeek.release.R.id.et_approval_opinion)
    }


    //跨部门审批意见视图
    private fun showOpinion2() {
        opinionView = LayoutInflater.from(context).inflate(R.layout.item_resignation_approval_opinion2_3, this, true)
        etOpinion = opinionView?.findViewById(com.calbero.huigeek.release.R.id.et_approval_opinion)
    }

    //上级审批意见视图
    private fun showOpinion1() {
        // Follows the same steps as showOpinion5 but with the opinion1 layout and ids. It has no
        // contract-period or contract-nature fields, so postData gets none of those from this
        // view.
        opinionView = LayoutInflater.from(context).inflate(R.layout.item_regularization_approval_opinion1, this, true)

        val opinion1ApprovalResultsRl = opinionView?.findViewById<RelativeLayout>(R.id.rl_opinion1_approval_results)
        val opinion1ApprovalResultsTv = opinionView?.findViewById<TextView>(R.id.tv_opinion1_approval_results)

        val opinion1SalaryAdjustmentRl = opinionView?.findViewById<RelativeLayout>(R.id.rl_opinion1_salary_adjustment)
        val opinion1SalaryAdjustmentView = opinionView?.findViewById<View>(R.id.view_opinion1_salary_adjustment)
        val opinion1SalaryAdjustmentCheckview = opinionView?.findViewById<ApprovalCheckView>(R.id.checkview_opinion1_salary_adjustment)

        val opinion1EffectiveDateRl = opinionView?.findViewById<RelativeLayout>(R.id.rl_opinion1_effective_date)
        val opinion1EffectiveDateTv = opinionView?.findViewById<TextView>(R.id.tv_opinion1_effective_date)
        val opinion1EffectiveDateView = opinionView?.findViewById<View>(R.id.view_opinion1_effective_date)

        val opinion1ProbationExtendRl = opinionView?.findViewById<RelativeLayout>(R.id.rl_opinion1_probation_extend)
        val opinion1ProbationExtendView = opinionView?.findViewById<View>(R.id.view_opinion1_probation_extend)
        val opinion1ProbationExtendTv = opinionView?.findViewById<TextView>(R.id.tv_opinion1_probation_extend)

        etOpinion = opinionView?.findViewById(R.id.et_approval_opinion1)

        // The status handling below matches showOpinion5 branch for branch, so a change to one
        // usually needs the same change in the other.
        if (beanData?.resultStatus == "0") {
            postData?.resultStatus = 0
            opinion1ApprovalResultsTv?.text = "提前转正"

            //转让调薪
            opinion1SalaryAdjustmentRl?.visibility = View.VISIBLE
            opinion1SalaryAdjustmentView?.visibility = View.VISIBLE

            //生效时间
            opinion1EffectiveDateRl?.visibility = View.VISIBLE
            opinion1EffectiveDateView?.visibility = View.VISIBLE

            //顺延月数
            opinion1ProbationExtendRl?.visibility = View.GONE
            opinion1ProbationExtendView?.visibility = View.GONE

            if ("0" == beanData?.isChangeSalary) {
                opinion1SalaryAdjustmentCheckview?.check(0)
                postData?.isChangeSalary = "0"
            } else if ("1" == beanData?.isChangeSalary) {
                opinion1SalaryAdjustmentCheckview?.check(1)
                postData?.isChangeSalary = "1"
            }
            if (beanData?.regularDate?.isNotEmpty() == true) {
                postData?.regularDate = beanData?.regularDate ?: ""
                opinion1EffectiveDateTv?.text = beanData?.regularDate

            } else {
                val curDate = java.util.Date(System.currentTimeMillis())//获取当前时间

                val regularizationTime = formatter.format(curDate)//设置为系统当前日期
                Log.d("dbg", regularizationTime)
                postData?.regularDate = regularizationTime
                opinion1EffectiveDateTv?.text = regularizationTime
            }


        } else if ("1" == beanData?.resultStatus) {
            postData?.resultStatus = 1
            opinion1ApprovalResultsTv?.text = "如期转正"

            //转让调薪
            opinion1SalaryAdjustmentRl?.visibility = View.VISIBLE
            opinion1SalaryAdjustmentView?.visibility = View.VISIBLE

            //生效时间
            opinion1EffectiveDateRl?.visibility = View.VISIBLE
            opinion1EffectiveDateView?.visibility = View.VISIBLE

            //顺延月数
            opinion1ProbationExtendRl?.visibility = View.GONE
            opinion1ProbationExtendView?.visibility = View.GONE

            if ("0" == beanData?.isChangeSalary0) {
                opinion1SalaryAdjustmentCheckview?.check(0)
                postData?.isChangeSalary0 = "0"
            } else if ("1" == beanData?.isChangeSalary0) {
                opinion1SalaryAdjustmentCheckview?.check(1)
                postData?.isChangeSalary0 = "1"
            }
            // When falling back, the date is entryDate plus layoutTerm months. If entryDate cannot
            // be parsed, the result is today plus layoutTerm months.
            if (beanData?.effectiveDate?.isNotEmpty() == true) {
                postData?.effectiveDate = beanData?.effectiveDate ?: ""
                opinion1EffectiveDateTv?.text = beanData?.effectiveDate
            } else {
                val pos = ParsePosition(0)

                val strtodate = formatter.parse(beanData?.entryDate ?: "", pos)

                val calendar = Calendar.getInstance()
                strtodate?.let { calendar.time = it }
                calendar.add(Calendar.MONTH, beanData?.layoutTerm ?: 0)
                val effectiveDate = formatter.format(calendar.time)
                postData?.effectiveDate = effectiveDate
                opinion1EffectiveDateTv?.text = effectiveDate
            }
        } else if ("2" == beanData?.resultStatus) {
            //转让调薪
            opinion1SalaryAdjustmentRl?.visibility = View.GONE
            opinion1SalaryAdjustmentView?.visibility = View.GONE
            //生效时间
            opinion1EffectiveDateRl?.visibility = View.GONE
            opinion1EffectiveDateView?.visibility = View.GONE


            //顺延月数
            opinion1ProbationExtendRl?.visibility = View.VISIBLE
            opinion1ProbationExtendView?.visibility = View.VISIBLE

            postData?.resultStatus = 2
            opinion1ApprovalResultsTv?.text = "暂不转正"

            postData?.delayMonth = beanData?.delayMonth ?: ""
            opinion1ProbationExtendTv?.text = "${beanData?.delayMonth}个月"
        } else if ("3" == beanData?.resultStatus) {
            //转让调薪
            opinion1SalaryAdjustmentRl?.visibility = View.GONE
            opinion1SalaryAdjustmentView?.visibility = View.GONE
            //生效时间
            opinion1EffectiveDateRl?.visibility = View.GONE
            opinion1EffectiveDateView?.visibility = View.GONE


            //顺延月数
            opinion1ProbationExtendRl?.visibility = View.GONE
            opinion1ProbationExtendView?.visibility = View.GONE
            postData?.resultStatus = 3
            opinion1ApprovalResultsTv?.text = "试用期不合格"

        }
        // Opinion1ClickListener gets the same set of views that ShowOpinion5ClickListener gets, so
        // it can re-toggle the rows after the result changes.
        opinion1ApprovalResultsRl?.setOnClickListener(Opinion1ClickListener(this, opinion1ApprovalResultsTv, opinion1ProbationExtendTv, opinion1SalaryAdjustmentRl, opinion1SalaryAdjustmentView, opinion1EffectiveDateRl, opinion1EffectiveDateView, opinion1ProbationExtendRl, opinion1ProbationExtendView, opinion1EffectiveDateTv, opinion1SalaryAdjustmentCheckview))
    }

    /**
     * The listener is stored before the picker opens, so the picker callback built in
     * getTimePickerView reports to it. A null picker still replaces the listener.
     */
    fun showSelectTime(timePv: TimePickerView?, onDateSelectListener: OnDateSelectListener?) {
        this.onDateSelectListener = onDateSelectListener
        timePv?.let { it.show() }
    }


    /**
     * Stores the fragment reference. Nothing else in this class reads it.
     */
    fun setFragment(regularizationApprovalFragment: RegularizationApprovalFragment) {
        this.regularizationApprovalFragment = regularizationApprovalFragment
    }

    fun init() {
    }

    /**
     * Receives the picked time already formatted as "yyyy-MM-dd HH:mm", plus the view the picker
     * reports.
     */
    interface OnDateSelectListener {
        fun onDateSelect(date: String, v: View?)
    }

    /**
     * Approval type codes for show(). Only 1, 2, 8, 10 and 11 have their own branch there, and the
     * rest fall into the default plain layout.
     */
    companion object {
        const val APPROVAL_SUPERIOR = 1
        const val APPROVAL_DEPARTMENT_CROSS = 2
        const val APPROVAL_PERSONNELVP = 3
        const val APPROVAL_CRM = 4
        const val APPROVAL_CHANDAO = 5
        const val APPROVAL_ADMINISTRATION = 6
        const val APPROVAL_FINANCE = 7
        const val APPROVAL_PERSONNEL = 8
        const val APPROVAL_PERSONNEL_MANAGER = 9
        const val APPROVAL_DEPARTMENT_SUPER = 10
        const val APPROVAL_DEPARTMENT_ONE = 11
    }
}
