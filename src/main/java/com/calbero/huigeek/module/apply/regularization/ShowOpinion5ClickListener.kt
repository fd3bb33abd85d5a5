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
                                val approvalResultsTv: TextView?,
                                val probationExtendTv: TextView?,
                                val salaryAdjustmentRl: RelativeLayout?,
                                val salaryAdjustmentView: View?,
                                val effectiveDateRl: RelativeLayout?,
                                val effectiveDateView: View?,
                                val probationExtendRl: RelativeLayout?,
                                val probationExtendView: View?,
                                val effectiveDateTv: TextView?,
                                val salaryAdjustmentCheckView: ApprovalCheckView?) : View.OnClickListener {
    /**
     * approvalResultsTv must not be null when clicked: the !! on its text throws if it is.
     */
    override fun onClick(v: View?) {
        val activity = layout.context
        // A new dialog is built on every click, so no choice state survives between clicks.
        val opinionDialog = BaseApprovalDialog(activity)
        // The four regularization outcomes, offered in this fixed order.
        val data = arrayListOf("提前转正", "如期转正", "暂不转正", "试用期不合格")

        // the check listener reads the captured views through this listener
        opinionDialog.showDialog(data, approvalResultsTv?.text!!, OpinionCheckChangeListener(this))
    }
}
