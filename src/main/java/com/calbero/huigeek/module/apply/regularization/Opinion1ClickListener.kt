/*
 * Opens a dialog offering four regularization results when the attached view is clicked, and hands
 * itself to the result listener so that listener can reach the layout and form views held here.
 */
package com.calbero.huigeek.module.apply.regularization

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.calbero.huigeek.module.apply.ApprovalCheckView
import com.calbero.huigeek.module.apply.BaseApprovalDialog

    /**
     * Every view is nullable, but only the results view must be present when a click arrives.
     */
    class Opinion1ClickListener(
        val layout: RegularizationOpinionLayout,
        val opinion1ApprovalResultsTv: TextView?,
        val opinion1ProbationExtendTv: TextView?,
        val opinion1SalaryAdjustmentRl: RelativeLayout?,
        val opinion1SalaryAdjustmentView: View?,
        val opinion1EffectiveDateRl: RelativeLayout?,
        val opinion1EffectiveDateView: View?,
        val opinion1ProbationExtendRl: RelativeLayout?,
        val opinion1ProbationExtendView: View?,
        val opinion1EffectiveDateTv: TextView?,
        val opinion1SalaryAdjustmentCheckview: ApprovalCheckView?
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            // Throws NullPointerException if the results view is null; otherwise its current text
            // goes to the dialog along with the options.
            BaseApprovalDialog(layout.context).showDialog(
                arrayListOf("提前转正", "如期转正", "暂不转正", "试用期不合格"),
                opinion1ApprovalResultsTv?.text ?: throw java.lang.NullPointerException(),
                Opinion1CheckListener(this)
            )
        }
    }
