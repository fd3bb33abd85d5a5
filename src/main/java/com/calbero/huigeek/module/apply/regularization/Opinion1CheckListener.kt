/*
 * Reacts to the approval-result choice in the first opinion section by switching which sub-rows
 * are visible, filling or clearing fields of outer.layout.postData, and attaching listeners to the
 * salary-adjustment check view, effective-date row and probation-extension row. Those listeners
 * capture the chosen result text, so they are set again on each selection to match it. Reads come
 * from outer.layout.beanData and outer.layout.formatter. The date picker is shared through
 * outer.layout.mEffectiveDatePv. Apart from one early return, the chosen text is finally written
 * into the approval-results text view.
 */
package com.calbero.huigeek.module.apply.regularization

import android.util.Log
import android.view.View
import com.bigkoo.pickerview.TimePickerView
import com.calbero.huigeek.module.apply.BaseApprovalDialog
import com.calbero.huigeek.util.build
import com.calbero.huigeek.util.formatDateToString
import java.text.ParsePosition
import java.util.Calendar
import java.util.Date

/**
 * Class: [Opinion1CheckListener]
 *
 * @description: 审核结果
 */
class Opinion1CheckListener(private val outer: Opinion1ClickListener) :
    BaseApprovalDialog.OnCheckChangeListener {
    /**
     * Compares the chosen text with four result labels: early regularization, regularization on
     * schedule, postpone regularization, and probation failed. A label that matches none of them
     * only updates the results text at the end.
     */
    override fun onCheck(text: CharSequence) {
        // Both regularization outcomes show the salary and effective-date rows, hide the extension
        // row and drop any previously chosen extension month.
        if (text == "提前转正" || text == "如期转正") {
            outer.layout.postData?.delayMonth = ""
            outer.opinion1ProbationExtendTv?.setText("")
            outer.opinion1SalaryAdjustmentRl?.visibility = View.VISIBLE
            outer.opinion1SalaryAdjustmentView?.visibility = View.VISIBLE
            outer.opinion1EffectiveDateRl?.visibility = View.VISIBLE
            outer.opinion1EffectiveDateView?.visibility = View.VISIBLE
            outer.opinion1ProbationExtendRl?.visibility = View.GONE
            outer.opinion1ProbationExtendView?.visibility = View.GONE
            if (text == "提前转正") {
                // Early regularization is resultStatus 0, and the salary flag defaults to "0"
                // until the salary check view reports "是" (yes).
                outer.layout.postData?.resultStatus = 0
                outer.layout.postData?.isChangeSalary = "0"
                // A stored regularDate from beanData wins; a null or empty one falls back to
                // today's date formatted with layout.formatter.
                var regularDate = outer.layout.beanData?.regularDate
                //如果原本有时间则加载原本时间
                if (regularDate == null || regularDate.isEmpty()) {
                    //默认当天时间的日期
                    val curDate = Date(System.currentTimeMillis())//获取当前时间
                    regularDate = outer.layout.formatter.format(curDate)
                    Log.d("czb", regularDate)
                    outer.layout.postData?.regularDate = regularDate
                    outer.opinion1EffectiveDateTv?.setText(regularDate)
                } else {
                    outer.layout.postData?.regularDate =
                        outer.layout.beanData?.regularDate
                            ?: ""
                    outer.opinion1EffectiveDateTv?.setText(
                        outer.layout.beanData?.regularDate
                    )
                }
            }
            if (text == "如期转正") {
                // On-schedule regularization is resultStatus 1 and keeps its salary flag in the
                // separate isChangeSalary0 field.
                outer.layout.postData?.resultStatus = 1
                outer.layout.postData?.isChangeSalary0 = "0"
                //如果原本有时间则加载原本时间
                val effectiveDate = outer.layout.beanData?.effectiveDate
                if (effectiveDate != null && effectiveDate.isNotEmpty()) {
                    outer.layout.postData?.effectiveDate =
                        outer.layout.beanData?.effectiveDate
                            ?: ""
                    outer.opinion1EffectiveDateTv?.setText(
                        outer.layout.beanData?.effectiveDate
                    )
                } else {
                    //获取申请入职日期与试用期月数，对日期加月转为String
                    val pos = ParsePosition(0)
                    val strtodate = outer.layout.formatter.parse(
                        outer.layout.beanData?.entryDate
                            ?: "",
                        pos
                    )
                    val ca = Calendar.getInstance()
                    // When parsing gives null the calendar keeps the current time, so the result
                    // is today plus the term.
                    strtodate?.let { ca.setTime(it) }
                    // A null layoutTerm adds 0 months. Calendar.add keeps the day of month where
                    // possible: 3 moves month 1 to month 4, and day 31 clamps to the last day of a
                    // shorter target month.
                    ca.add(Calendar.MONTH, outer.layout.beanData?.layoutTerm ?: 0)
                    val endDate = outer.layout.formatter.format(ca.getTime())
                    outer.layout.postData?.effectiveDate = endDate
                    outer.opinion1EffectiveDateTv?.setText(endDate)
                }
            }
            // The closure checks the outer text so a yes/no answer only sets the flag belonging to
            // the result chosen when this listener was attached.
            outer.opinion1SalaryAdjustmentCheckview?.setOnCheckChangeListener(object :
                    BaseApprovalDialog.OnCheckChangeListener {
                override fun onCheck(text1: CharSequence) {
                    if (text == "提前转正") {
                        if (text1 == "是") {
                            outer.layout.postData?.isChangeSalary = "1"
                        } else {
                            outer.layout.postData?.isChangeSalary = "0"
                        }
                    }
                    if (text == "如期转正") {
                        if (text1 == "是") {
                            outer.layout.postData?.isChangeSalary0 = "1"
                        } else {
                            outer.layout.postData?.isChangeSalary0 = "0"
                        }
                    }
                }
            })

            outer.opinion1EffectiveDateRl?.setOnClickListener(object :
                    View.OnClickListener {
                override fun onClick(it: View) {
                    // The picker is built only once and cached on the layout; later clicks reuse
                    // it together with its first callback.
                    if (outer.layout.mEffectiveDatePv == null) {
                        outer.layout.mEffectiveDatePv =
                            build(
                                outer.layout.mEffectiveDatePv,
                                outer.layout.context,
                                TimePickerView.OnTimeSelectListener { date, _ ->
                                    outer.opinion1EffectiveDateTv?.setText(
                                        formatDateToString(
                                            "yyyy-MM-dd",
                                            date
                                        )
                                    )
                                    // A picked date is written to both regularDate and
                                    // effectiveDate as "yyyy-MM-dd", whichever regularization
                                    // result is active.
                                    outer.layout.postData?.regularDate =
                                        formatDateToString(
                                            "yyyy-MM-dd",
                                            date
                                        )
                                    outer.layout.postData?.effectiveDate =
                                        formatDateToString(
                                            "yyyy-MM-dd",
                                            date
                                        )
                                }
                            )
                    }
                    outer.layout.mEffectiveDatePv?.show(true)
                }

            })
        }
        // Postponing is resultStatus 2. The probation term decides the path: 0..4 lets the user
        // pick extension months, 5 forces one month, and 6 stops with a toast. Null or any other
        // value attaches no picker and still switches the rows.
        if (text == "暂不转正") {
            val layoutTerm: Int? = outer.layout.beanData?.layoutTerm
            if (layoutTerm != null && layoutTerm in 0..4) {
                // 选择延长试用期的月数
                outer.opinion1ProbationExtendRl?.setOnClickListener(object :
                        View.OnClickListener {
                    override fun onClick(it: View) {
                        // Opens a choice dialog over layout.titles, passing the current extension
                        // text along.
                        BaseApprovalDialog(outer.layout.context).showDialog(
                            outer.layout.titles,
                            outer.opinion1ProbationExtendTv?.text ?: "",
                            object : BaseApprovalDialog.OnCheckChangeListener {
                                override fun onCheck(month: CharSequence) {
                                    outer.opinion1ProbationExtendTv?.hint = ""
                                    outer.opinion1ProbationExtendTv?.setText(month)
                                    // Only the first character is kept, so a label such as "3个月"
                                    // stores delayMonth "3".
                                    outer.layout.postData?.delayMonth =
                                        month.subSequence(0, 1).toString()
                                }
                            }
                        )
                    }

                })
            } else if (layoutTerm == 6) {
                outer.layout.regularizationApprovalFragment?.toast("试用期合计不得超过6个月")
                // Returning here skips the row switching below and the final results-text update,
                // so the earlier state stays on screen.
                return
            } else if (layoutTerm == 5) {
                outer.opinion1ProbationExtendTv?.setText("1个月")
                outer.layout.postData?.delayMonth = "1"
            }
            // Postponing clears the effective date and both salary flags and calls check(0) on the
            // salary check view, so a later regularization choice starts from empty values.
            outer.opinion1EffectiveDateTv?.setText("")
            outer.opinion1SalaryAdjustmentCheckview?.check(0)
            outer.layout.postData?.isChangeSalary = ""
            outer.layout.postData?.isChangeSalary0 = ""
            outer.layout.postData?.effectiveDate = ""
            outer.opinion1SalaryAdjustmentRl?.visibility = View.GONE
            outer.opinion1SalaryAdjustmentView?.visibility = View.GONE
            outer.opinion1EffectiveDateRl?.visibility = View.GONE
            outer.opinion1EffectiveDateView?.visibility = View.GONE
            outer.opinion1ProbationExtendRl?.visibility = View.VISIBLE
            outer.opinion1ProbationExtendView?.visibility = View.VISIBLE
            outer.layout.postData?.resultStatus = 2
            outer.layout.postData?.effectiveDate = ""
            outer.opinion1EffectiveDateTv?.setText("")
        }
        // A failed probation is resultStatus 3. It hides every sub-row and clears every field that
        // the other outcomes set.
        if (text == "试用期不合格") {
            outer.layout.postData?.delayMonth = ""
            outer.layout.postData?.isChangeSalary = ""
            outer.layout.postData?.isChangeSalary0 = ""
            outer.layout.postData?.effectiveDate = ""
            outer.opinion1ProbationExtendTv?.setText("")
            outer.opinion1EffectiveDateTv?.setText("")
            outer.opinion1SalaryAdjustmentCheckview?.check(0)
            outer.opinion1SalaryAdjustmentRl?.visibility = View.GONE
            outer.opinion1SalaryAdjustmentView?.visibility = View.GONE
            outer.opinion1EffectiveDateRl?.visibility = View.GONE
            outer.opinion1EffectiveDateView?.visibility = View.GONE
            outer.opinion1ProbationExtendRl?.visibility = View.GONE
            outer.opinion1ProbationExtendView?.visibility = View.GONE
            outer.layout.postData?.resultStatus = 3
            outer.layout.postData?.effectiveDate = ""
            outer.opinion1EffectiveDateTv?.setText("")
        }
        // The `!!` throws if the results view is missing; after it the next line uses the view
        // without a null check.
        outer.opinion1ApprovalResultsTv!!.hint = ""
        outer.opinion1ApprovalResultsTv.setText(text)
    }
}
