/*
 * Reacts to a pick in the approval-result dialog by writing the chosen result into layout.postData
 * and switching which form rows are shown. Each branch sets resultStatus to a code from 0 to 3 in
 * the order the four texts are matched. It clears or fills the dates, extension months and salary
 * flags to suit that result, and shows or hides the salary, effective-date and extension rows to
 * match. The two regularization branches also install listeners on the salary check view and the
 * effective-date row, and the deferral branch installs one on the extension row, so later input
 * keeps writing into the same postData. All state is reached through the given
 * ShowOpinion5ClickListener and its layout, and the results view finally shows the picked text.
 */
package com.calbero.huigeek.module.apply.regularization

import android.util.Log
import android.view.View
import com.bigkoo.pickerview.TimePickerView
import com.calbero.huigeek.module.apply.BaseApprovalDialog
import com.calbero.huigeek.util.build
import com.calbero.huigeek.util.formatDateToString
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

    /**
     * Holds no state of its own, since every read and write goes through scope, so it must be
     * given the listener whose views and layout belong to the form being edited.
     */
    class Opinion5CheckListener(private val scope: ShowOpinion5ClickListener) :
        BaseApprovalDialog.OnCheckChangeListener {
        override fun onCheck(text: CharSequence) {
            // Matching is on the exact option text. A text outside the four cases changes nothing
            // in the form but still reaches the results view at the end.
            when (text) {
                "提前转正", "如期转正" -> {
                    // Both regularization results drop any extension chosen earlier, because only
                    // the deferral branch uses delayMonth. They then show the salary and
                    // effective-date rows in place of the extension row.
                    scope.layout.postData?.delayMonth = ""
                    scope.opinion1ProbationExtendTv?.text = ""
                    scope.opinion1SalaryAdjustmentRl?.visibility = View.VISIBLE
                    scope.opinion1SalaryAdjustmentView?.visibility = View.VISIBLE
                    scope.opinion1EffectiveDateRl?.visibility = View.VISIBLE
                    scope.opinion1EffectiveDateView?.visibility = View.VISIBLE
                    scope.opinion1ProbationExtendRl?.visibility = View.GONE
                    scope.opinion1ProbationExtendView?.visibility = View.GONE

                    if (text == "提前转正") {
                        // Uses the bean's regularDate when it is non-empty, and otherwise today's
                        // date formatted as yyyy-MM-dd. Either way the value goes to regularDate
                        // and the effective-date view, while effectiveDate is left for the date
                        // picker.
                        if (scope.layout.beanData?.regularDate?.isNotEmpty() == true) {
                            scope.layout.postData?.regularDate =
                                scope.layout.beanData?.regularDate ?: ""
                            scope.opinion1EffectiveDateTv?.text =
                                scope.layout.beanData?.regularDate
                        } else {
                            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
                            val date = Date(System.currentTimeMillis())
                            val nowDate = simpleDateFormat.format(date)
                            Log.d("czb", nowDate)
                            scope.layout.postData?.regularDate = nowDate
                            scope.opinion1EffectiveDateTv?.text = nowDate
                        }

                        // Picking this result resets the salary flag to "0", so a yes given for an
                        // earlier pick does not carry over until the check view is answered again.
                        scope.layout.postData?.resultStatus = 0
                        scope.layout.postData?.isChangeSalary = "0"
                    }
                    if (text == "如期转正") {
                        // Prefers the stored effectiveDate. Without one, the default is derived
                        // from entryDate and layoutTerm below.
                        if (scope.layout.beanData?.effectiveDate?.isNotEmpty() == true) {
                            scope.layout.postData?.effectiveDate =
                                scope.layout.beanData?.effectiveDate ?: ""
                            scope.opinion1EffectiveDateTv?.text =
                                scope.layout.beanData?.effectiveDate
                        } else {
                            // Given a ParsePosition, parse returns null instead of throwing when
                            // entryDate is empty or malformed, which leaves the calendar at the
                            // current time.
                            val pos = ParsePosition(0)
                            val curDate =
                                scope.layout.formatter.parse(
                                    scope.layout.beanData?.entryDate ?: "",
                                    pos
                                )
                            val dateCalendar = Calendar.getInstance()
                            if (curDate != null) dateCalendar.time = curDate
                            // The default is entryDate (today when it cannot be parsed) plus
                            // layoutTerm months. Calendar clamps the day, so the 31st plus one
                            // month into a 30-day month gives the 30th.
                            dateCalendar.add(
                                Calendar.MONTH,
                                scope.layout.beanData?.layoutTerm ?: 0
                            )
                            val datetimeNew = scope.layout.formatter.format(
                                dateCalendar.time
                            )
                            scope.layout.postData?.effectiveDate = datetimeNew
                            scope.opinion1EffectiveDateTv?.text = datetimeNew
                        }

                        // Code 1 marks on-schedule regularization. Its salary answer is kept in
                        // isChangeSalary0, apart from the early-regularization flag.
                        scope.layout.postData?.resultStatus = 1
                        scope.layout.postData?.isChangeSalary0 = "0"
                    }
                    // The listener is replaced on every pick and captures that pick's text, so a
                    // later answer updates only the flag of the result now chosen: "是" gives "1"
                    // and anything else gives "0".
                    scope.opinion1SalaryAdjustmentCheckview?.setOnCheckChangeListener(object :
                        BaseApprovalDialog.OnCheckChangeListener {
                        override fun onCheck(t: CharSequence) {
                            if (text == "提前转正") {
                                if (t == "是") {
                                    scope.layout.postData?.isChangeSalary = "1"
                                } else {
                                    scope.layout.postData?.isChangeSalary = "0"
                                }
                            }

                            if (text == "如期转正") {
                                if (t == "是") {
                                    scope.layout.postData?.isChangeSalary0 = "1"
                                } else {
                                    scope.layout.postData?.isChangeSalary0 = "0"
                                }
                            }

                        }
                    })
                    scope.opinion1EffectiveDateRl?.setOnClickListener(object :
                        View.OnClickListener {
                        override fun onClick(v: View) {
                            // The picker is built once and reused. Its callback always writes
                            // effectiveDate, and regularDate too while "提前转正" is picked.
                            if (scope.layout.mEffectiveDatePv == null) {
                                scope.layout.mEffectiveDatePv =
                                    scope.layout.mEffectiveDatePv.build(
                                        scope.layout.context,
                                        object : TimePickerView.OnTimeSelectListener {
                                            override fun onTimeSelect(date: Date, v: View?) {
                                                scope.opinion1EffectiveDateTv?.text =
                                                    formatDateToString("yyyy-MM-dd", date)
                                                // resultStatus is read when a date is chosen, not
                                                // when the picker was built, so the reused picker
                                                // follows whichever result is current at that
                                                // moment.
                                                if (scope.layout.postData?.resultStatus == 0) {
                                                    scope.layout.postData?.regularDate =
                                                        formatDateToString("yyyy-MM-dd", date)
                                                }
                                                scope.layout.postData?.effectiveDate =
                                                    formatDateToString("yyyy-MM-dd", date)
                                            }
                                        })
                            }
                            scope.layout.mEffectiveDatePv?.show(true)
                        }
                    })
                }
                "暂不转正" -> {
                    // A null layoutTerm, or one outside 0 to 6, matches no case and goes straight
                    // to the resets below, with no extension listener installed.
                    when (scope.layout.beanData?.layoutTerm) {
                        in 0..4 -> {
                            // From 0 to 4 the user chooses the extension length. The row only
                            // opens a dialog of layout.titles, and the first character of the pick
                            // becomes delayMonth, so "1个月" gives "1".
                            scope.opinion1ProbationExtendRl?.setOnClickListener(object :
                                View.OnClickListener {
                                override fun onClick(v: View) {
                                    BaseApprovalDialog(scope.layout.context).showDialog(
                                        scope.layout.titles,
                                        scope.opinion1ProbationExtendTv?.text ?: ""
                                        , object : BaseApprovalDialog.OnCheckChangeListener {
                                            override fun onCheck(text: CharSequence) {
                                                scope.opinion1ProbationExtendTv?.hint = ""
                                                scope.opinion1ProbationExtendTv?.text = text
                                                scope.layout.postData?.delayMonth =
                                                    text.subSequence(0, 1).toString()
                                            }
                                        })
                                }
                            })
                        }
                        // Probation cannot be extended any further: leave the selection unchanged
                        6 -> {
                            // Returning skips the resets, the row switch and the result-text
                            // update below, so the earlier result stays as it was.
                            scope.layout.regularizationApprovalFragment?.toast("试用期合计不得超过6个月")
                            return
                        }
                        // At 5 only one more month fits under the six-month cap, so the extension
                        // is set to one month without asking.
                        5 -> {
                            scope.opinion1ProbationExtendTv?.text = "1个月"
                            scope.layout.postData?.delayMonth = "1"
                        }
                    }
                    // Deferral withdraws regularization, so the effective date, both salary
                    // answers and the check view's state are cleared, and only the extension row
                    // stays visible.
                    scope.opinion1EffectiveDateTv?.text = ""
                    scope.opinion1SalaryAdjustmentCheckview?.check(0)
                    scope.layout.postData?.isChangeSalary = ""
                    scope.layout.postData?.isChangeSalary0 = ""
                    scope.layout.postData?.effectiveDate = ""

                    scope.opinion1SalaryAdjustmentRl?.visibility = View.GONE
                    scope.opinion1SalaryAdjustmentView?.visibility = View.GONE
                    scope.opinion1EffectiveDateRl?.visibility = View.GONE
                    scope.opinion1EffectiveDateView?.visibility = View.GONE
                    scope.opinion1ProbationExtendRl?.visibility = View.VISIBLE
                    scope.opinion1ProbationExtendView?.visibility = View.VISIBLE
                    scope.layout.postData?.resultStatus = 2
                    scope.layout.postData?.effectiveDate = ""
                    scope.opinion1EffectiveDateTv?.text = ""
                }
                "试用期不合格" -> {

                    // A failed probation needs no further input. Every dependent value is blanked,
                    // and all three optional rows and their dividers are hidden, leaving only the
                    // result.
                    scope.layout.postData?.delayMonth = ""
                    scope.layout.postData?.isChangeSalary = ""
                    scope.layout.postData?.isChangeSalary0 = ""
                    scope.layout.postData?.effectiveDate = ""

                    scope.opinion1ProbationExtendTv?.text = ""
                    scope.opinion1EffectiveDateTv?.text = ""
                    scope.opinion1SalaryAdjustmentCheckview?.check(0)

                    scope.opinion1SalaryAdjustmentRl?.visibility = View.GONE
                    scope.opinion1SalaryAdjustmentView?.visibility = View.GONE
                    scope.opinion1EffectiveDateRl?.visibility = View.GONE
                    scope.opinion1EffectiveDateView?.visibility = View.GONE
                    scope.opinion1ProbationExtendRl?.visibility = View.GONE
                    scope.opinion1ProbationExtendView?.visibility = View.GONE

                    scope.layout.postData?.resultStatus = 3
                    scope.layout.postData?.effectiveDate = ""
                    scope.opinion1EffectiveDateTv?.text = ""
                }
            }
            // Reached for every pick except the layoutTerm 6 case. The results view must be
            // non-null here, or this throws a NullPointerException.
            scope.opinion1ApprovalResultsTv!!.hint = ""
            scope.opinion1ApprovalResultsTv.text = text
        }
    }
