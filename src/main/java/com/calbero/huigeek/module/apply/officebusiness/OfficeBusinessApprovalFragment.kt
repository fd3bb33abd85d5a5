/*
 * Fills the shared approval screen with a business outing's details and supplies its request
 * paths, edit step and post-success step. getInfoHolder creates OfficeBusinessInfoVH, whose
 * setData renders the inherited beanData. goToEdit copies beanData into an
 * OfficeBusinessParamsBean and opens OfficeBusinessApplyActivity for a result. After a successful
 * post, the approval activity is opened through startOfficeBusinessActivity with true, the outing
 * id and postData's ruTaskId.
 */
package com.calbero.huigeek.module.apply.officebusiness

import android.databinding.DataBindingUtil
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.calbero.android.library.network.exception.ApiException
import com.calbero.crmapp.OFFICE_APPLY_TYPE_VISIT
import com.calbero.huigeek.R
import com.calbero.huigeek.databinding.ItemOfficialbusinessInfoBinding
import com.calbero.huigeek.module.apply.ApprovalActivity
import com.calbero.huigeek.module.apply.ApprovalContract
import com.calbero.huigeek.module.apply.BaseNoIndicatorFragment
import org.jetbrains.anko.internals.AnkoInternals
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Approval screen for a business outing (公出); the generic ApprovalContract drives it, the
 * OfficeBusinessApprovalContract callbacks lead to the same handlers.
 */
class OfficeBusinessApprovalFragment : BaseNoIndicatorFragment<OfficeBusinessApprovalBeanData>(), OfficeBusinessApprovalContract.View {

    override var mPresenter: ApprovalContract.Presenter<ApprovalContract.View> = OfficeBusinessApprovalPresenter()
    override var mPostInfoUrl: String = "/api/app/apply/approveGoOut"
    override var mCancelUrl: String = "/api/app/apply/cancelGoOut"

    override fun onPostSuccess() {
        // A missing id or task id is passed as an empty string.
        ApprovalActivity.startOfficeBusinessActivity(mContext, true, beanData?.id ?: "", postData?.ruTaskId ?: "")
    }

    override fun goToEdit() {
        val bean = OfficeBusinessParamsBean()
        // A null time parses DEFAULT_TIME instead. Text whose start does not match yyyy-MM-dd
        // HH:mm makes parse throw ParseException.
        bean.startDate = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(beanData?.startTime ?: DEFAULT_TIME)
        bean.endDate = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(beanData?.endTime ?: DEFAULT_TIME)
        bean.reason = beanData?.reason ?: ""
        bean.address = beanData?.address ?: ""
        bean.type = beanData?.type ?: ""
        bean.customerIds = beanData?.customerIds ?: ""
        bean.customerNames = beanData?.customerNames ?: ""
        bean.id = beanData?.id ?: ""
        // The bean travels as the paramBean extra, with request code 0.
        startActivityForResult(AnkoInternals.createIntent(context, OfficeBusinessApplyActivity::class.java,
                arrayOf("paramBean" to bean)), 0)
    }

    override fun getInfoHolder(parent: ViewGroup?) {
        val binding = DataBindingUtil.inflate<ItemOfficialbusinessInfoBinding>(LayoutInflater.from(parent?.context),
                R.layout.item_officialbusiness_info, parent, false)
        // The holder is stored in the inherited mVH, not returned.
        mVH = OfficeBusinessInfoVH(binding)
    }

    inner class OfficeBusinessInfoVH(val binding: ItemOfficialbusinessInfoBinding) : ApprovalInfoVH(binding) {
        override fun setData() {
            binding.tvApprovalType.text = "公出申请"
            // Any type other than OFFICE_APPLY_TYPE_VISIT, including null, shows 普通公出.
            binding.tvOfficeType.text = if (beanData?.type == OFFICE_APPLY_TYPE_VISIT) "拜访客户" else "普通公出"
            binding.tvStartTime.text = beanData?.startTime
            binding.tvEndTime.text = beanData?.endTime
            binding.tvOfficePlace.text = beanData?.address
            binding.tvOfficeReason.text = beanData?.reason
            // Visited customers come ';'-joined; each gets a line in the collapsible block.
            if (beanData?.type == OFFICE_APPLY_TYPE_VISIT) {
                binding.llVisitCustomers.visibility = View.VISIBLE
                // Clearing first keeps a repeated setData from adding the names twice.
                binding.collapseView.removeAllViews()
                // For example, "A;B" gives two lines and "A;" gives A plus an empty line. Null
                // names add nothing.
                beanData?.customerNames?.split(";")?.forEach {
                    val tv = TextView(binding.root.context)
                    tv.text = it
                    binding.collapseView.addView(tv)
                }
                binding.ivCollapse.setOnClickListener(CollapseToggleListener(this))
            } else {
                binding.llVisitCustomers.visibility = View.GONE
            }
        }
    }

    override fun onGetOfficeBusinessInfoSuccess(beanData: OfficeBusinessApprovalBeanData) = onGetInfoSuccess(beanData)

    override fun onOfficeBusinessInfoEmpty() = onGetEmpty()

    override fun onOfficeBusinessInfoFailed(e: ApiException) = onGetInfoFailed(e)

    override fun onPostOfficeBusinessInfoSuccess(data: Any) = onPostInfoSuccess(data)

    override fun onPostOfficeBusinessInfoFailed(e: ApiException) = onPostInfoFailed(e)
}
