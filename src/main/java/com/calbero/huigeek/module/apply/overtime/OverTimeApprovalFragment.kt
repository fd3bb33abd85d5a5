/*
 * Shows an overtime application for approval by giving the shared approval fragment its overtime
 * presenter, endpoints and info view holder. Data loaded into beanData fills the holder's views in
 * setData. From there goToEdit copies the same bean into an OverTimeParamsBean and opens the apply
 * screen for editing. A successful post reopens the overtime approval activity for the same
 * application and task.
 */
package com.calbero.huigeek.module.apply.overtime

import android.databinding.DataBindingUtil
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.calbero.huigeek.R
import com.calbero.huigeek.databinding.ItemOvertimeInfoBinding
import com.calbero.huigeek.module.apply.ApprovalActivity
import com.calbero.huigeek.module.apply.ApprovalContract
import com.calbero.huigeek.module.apply.BaseNoIndicatorFragment
import org.jetbrains.anko.internals.AnkoInternals
import java.text.SimpleDateFormat
import java.util.Locale

class OverTimeApprovalFragment : BaseNoIndicatorFragment<OverTimeApprovalBeanData>() {

    /**
     * The presenter loads the overtime data from one of two endpoints and hands it back to this
     * view.
     */
    override var mPresenter: ApprovalContract.Presenter<ApprovalContract.View> =
        OverTimeApprovalPresenter()

    override var mCancelUrl: String = "/api/app/apply/cancelOverTime"

    override var mPostInfoUrl: String = "/api/app/apply/approveOvertime"

    override fun onPostSuccess() {
        // A missing bean id or task id is passed on as an empty string.
        ApprovalActivity.startOverTimeActivity(mContext, true, beanData?.id ?: "", postData?.ruTaskId ?: "")
    }

    override fun goToEdit() {

        val overTimeParamsBean = OverTimeParamsBean()
        // Both times are parsed with the pattern "yyyy-MM-dd HH:mm", and a missing time falls back
        // to DEFAULT_TIME. Text that does not match, such as a time without minutes, makes parse
        // throw a ParseException.
        overTimeParamsBean.startDate = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(beanData?.startTime ?: DEFAULT_TIME)
        overTimeParamsBean.endDate = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(beanData?.endTime ?: DEFAULT_TIME)
        overTimeParamsBean.reason = beanData?.reason ?: ""
        // Any positive cost, even a fraction, sets the flag, and a null cost counts as 0.
        overTimeParamsBean.isRefundfTranslateFee = (beanData?.cost ?: 0.0) > 0
        // Addresses and cost are copied only when the flag is set, so a no-cost application leaves
        // them at the params bean's defaults.
        if (overTimeParamsBean.isRefundfTranslateFee) {
            overTimeParamsBean.fromAddress = beanData?.fromAddress ?: ""
            overTimeParamsBean.toAddress =  beanData?.toAddress ?: ""
            // The string template turns a Double cost of 12.5 into "12.5" and 20.0 into "20.0".
            overTimeParamsBean.cost =  "${beanData?.cost ?: ""}"
        }
        overTimeParamsBean.id = beanData?.id ?: ""

        // Opens the apply screen with request code 0, passing the params bean as the "paramBean"
        // extra.
        startActivityForResult(
            AnkoInternals.createIntent(context, OverTimeApplyActivity::class.java, arrayOf("paramBean" to overTimeParamsBean)),
            0
        )
    }

    override fun getInfoHolder(parent: ViewGroup?) {
        // The layout is inflated with the parent's context and not attached to the parent, because
        // the base fragment places the holder's view.
        val ob = DataBindingUtil.inflate<ItemOvertimeInfoBinding>(
            LayoutInflater.from(parent?.context), R.layout.item_overtime_info, parent, false
        )
        mVH = OverTimeInfoVH(ob)
    }

    inner class OverTimeInfoVH(private val overTimeInfoBinding: ItemOvertimeInfoBinding) :
        ApprovalInfoVH(overTimeInfoBinding) {
        override fun setData() {
            overTimeInfoBinding.apply {
                tvOvertimeApprovalType.text = "加班申请"

                tvOvertimeStartTime.text = beanData?.startTime
                tvOvertimeEndTime.text = beanData?.endTime

                // With a positive cost, the amount is shown and the price row made visible.
                // Otherwise both the price row and the reimbursement row are hidden.
                if (beanData?.cost!! > 0) {
                    tvOvertimeReimbursement.text = "需要报销"
                    // The "0.##" pattern keeps up to two decimals and drops trailing zeros, so
                    // 12.50 shows as "12.5" and 20.0 as "20", followed by 元.
                    tvOvertimePrice.text = "${java.text.DecimalFormat(
                        "0.##"
                    ).format(beanData?.cost!!)}元"
                    llOvertimePrice.visibility=View.VISIBLE
                } else{
                    tvOvertimeReimbursement.text = "不需要报销"
                    llOvertimePrice.visibility=View.GONE
                    llOvertimeReimbursement.visibility=View.GONE
                }

                // A null or empty address hides its row; otherwise only the text is set, and the
                // row's visibility is left unchanged.
                if (beanData?.fromAddress.isNullOrEmpty()) {
                    llOvertimeStartPlace.visibility=View.GONE
                } else{
                    tvOvertimeStartPlace.text = beanData?.fromAddress
                }
                if (beanData?.toAddress.isNullOrEmpty()) {
                    llOvertimeEndPlace.visibility=View.GONE
                } else{
                    tvOvertimeEndPlace.text = beanData?.toAddress
                }
                tvOvertimeReason.text = beanData?.reason
            }
        }
    }
}
