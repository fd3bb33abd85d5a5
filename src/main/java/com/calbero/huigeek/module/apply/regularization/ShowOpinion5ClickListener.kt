/*
 * When clicked, opens a BaseApprovalDialog that offers four fixed regularization outcomes and is
 * given the current text of the approval-results view. The listener holds the opinion views it was
 * built with and passes itself to Opinion5CheckListener, so that listener reaches those views
 * through this object rather than through the layout.
 */
package com.calbero.huigeek.module.apply.regularization

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.calbero.huigeek.module.apply.ApprovalCheckView
import com.calbero.huigeek.module.apply.BaseApprovalDialog

/**
 * 转正申请 选择意见按钮点击事件
 */
class ShowOpinion5ClickListener(val layout: RegularizationOpinionLayout,
                                val opinion1ApprovalResultsTv: TextView?,
                                val opinion1ProbationExtendTv: TextView?,
                                val opinion1SalaryAdjustmentRl: RelativeLayout?,
                                val opinion1SalaryAdjustmentView: View?,
                                val opinion1EffectiveDateRl: RelativeLayout?,
                                val opinion1EffectiveDateView: View?,
                                val opinion1ProbationExtendRl: RelativeLayout?,
                                val opinion1ProbationExtendView: View?,
                                val opinion1EffectiveDateTv: TextView?,
                                val opinion1SalaryAdjustmentCheckview: ApprovalCheckView?) : View.OnClickListener {
    /**
     * opinion1ApprovalResultsTv must not be null when clicked: the !! on its text throws if it is.
     */
    override fun onClick(v: View?) {
        // The dialog is built on the layout's own context, so it belongs to whatever context hosts
        // the opinion layout.
        val activity = layout.context
        // A new dialog is created on every click, so no dialog state carries over from an earlier
        // choice.
        val opinionDialog = BaseApprovalDialog(activity)
        // The list order is the order passed to showDialog: early, on schedule, not yet, failed
        // probation.
        val data = arrayListOf("提前转正", "如期转正", "暂不转正", "试用期不合格")

        // the check listener reads the captured views through this listener
        opinionDialog.showDialog(data, opinion1ApprovalResultsTv?.text!!, Opinion5CheckListener(this))
    }
}
