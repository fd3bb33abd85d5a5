/*
 * Shows a patch-card approval inside the shared no-indicator approval fragment, supplying its
 * presenter, cancel and approve endpoints and an info view holder. The base class loads beanData,
 * which the holder's setData renders. goToEdit copies that data into the edit screen's parameters.
 * After a successful post, onPostSuccess starts the patch-card approval screen with the bean id
 * and the task id from postData.
 */
package com.calbero.huigeek.module.apply.patchcard

import android.databinding.DataBindingUtil
import android.view.LayoutInflater
import android.view.ViewGroup
import com.calbero.huigeek.R
import com.calbero.huigeek.databinding.ItemPatchcardInfoBinding
import com.calbero.huigeek.module.apply.ApprovalActivity
import com.calbero.huigeek.module.apply.ApprovalContract
import com.calbero.huigeek.module.apply.BaseNoIndicatorFragment
import com.calbero.huigeek.module.apply.overtime.PatchCardApprovalBeanData
import com.calbero.huigeek.module.apply.overtime.PatchCardApprovalPresenter
import com.calbero.huigeek.module.apply.overtime.PatchCardParamsBean
import org.jetbrains.anko.intentFor

class PatchCardApprovalFragment : BaseNoIndicatorFragment<PatchCardApprovalBeanData>() {

    /**
     * Generic arguments are erased, so this cast to the base presenter type is not checked for
     * them at runtime.
     */
    override var mPresenter: ApprovalContract.Presenter<ApprovalContract.View> = PatchCardApprovalPresenter() as ApprovalContract.Presenter<ApprovalContract.View>
    override var mCancelUrl: String = "/api/app/apply/cancelCheckInRepair"
    override var mPostInfoUrl: String = "/api/app/apply/approvalCheckInRepair"

    override fun goToEdit() {
        val paramsBean = PatchCardParamsBean().apply {
            // Each field falls back when beanData or the value is null, so the edit screen never
            // gets a null string.
            this.id = beanData?.id ?: ""
            this.attendanceTime = beanData?.repairTime ?: ""
            // Defaults to "0", which setData shows as the check-in label.
            this.patchcardType = beanData?.repairType ?: "0"
            this.reason = beanData?.reason ?: ""
        }
        // Request code 0 is the value any result handling sees for this edit launch.
        startActivityForResult(context.intentFor<PatchCardApplyActivity>("paramBean" to paramsBean), 0)
    }

    override fun onPostSuccess() {
        ApprovalActivity.startPatchCardActivity(mContext, true, beanData?.id ?: "", postData?.ruTaskId ?: "")
    }

    override val bottomBarType: Long
        get() = 2

    override fun getInfoHolder(parent: ViewGroup?) {
        // attachToParent is false, and the holder is kept in mVH instead of being returned.
        val binding = DataBindingUtil.inflate<ItemPatchcardInfoBinding>(LayoutInflater.from(parent?.context), R.layout.item_patchcard_info, parent, false)
        mVH = PatchCardInfoVH(binding)
    }

    inner class PatchCardInfoVH(private var patchcardInfoBinding: ItemPatchcardInfoBinding) : BaseNoIndicatorFragment<PatchCardApprovalBeanData>.ApprovalInfoVH(patchcardInfoBinding) {

        override fun setData() {
            patchcardInfoBinding.apply {
                // "0" maps to the check-in label and "1" to the check-out label. Null or any other
                // code shows an empty label.
                tvPatchCardType.text = when (beanData?.repairType) {
                    "0" -> "上班签到"
                    "1" -> "下班签退"
                    else -> ""
                }
                tvPatchCardAttentionTime.text = beanData?.repairTime
                tvPatchCardReason.text = beanData?.reason
            }
        }

    }

}
