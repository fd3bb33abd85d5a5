/*
 * Shows one leave request on the shared approval screen and supplies its cancel and approve
 * endpoints, info view holder, edit flow and attachment handling. The class overrides members of
 * the base approval fragment: getInfoHolder builds a LeaveInfoVH, whose setData fills the leave
 * fields from beanData. Whether the attachment section shows depends on the leave type code and
 * the day count. When the current user views their own request in detail mode with status "1" or
 * "2", attachments become editable, and the bottom-bar save uploads the files and then posts the
 * new list to the edit-attachment endpoint.
 */
package com.calbero.huigeek.module.apply.leave

import android.databinding.DataBindingUtil
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.gson.GsonBuilder
import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.crmapp.gLoginBean
import com.calbero.huigeek.R
import com.calbero.huigeek.databinding.ItemLeaveInfoBinding
import com.calbero.huigeek.module.apply.ApprovalActivity
import com.calbero.huigeek.module.apply.ApprovalBottomBar
import com.calbero.huigeek.module.apply.ApprovalContract
import com.calbero.huigeek.module.apply.BaseNoIndicatorFragment
import com.calbero.huigeek.network.SubObserver
import com.calbero.huigeek.ui.BaseActivity
import com.calbero.huigeek.ui.widget.imagepick.Accessory
import com.calbero.huigeek.ui.widget.imagepick.ImageUploadHelper
import java.text.SimpleDateFormat
import java.util.Locale
import org.jetbrains.anko.dip
import org.jetbrains.anko.internals.AnkoInternals

class LeaveApprovalFragment : BaseNoIndicatorFragment<LeaveApprovalBeanData>() {

    override var mPresenter: ApprovalContract.Presenter<ApprovalContract.View> = LeaveApprovalPresenter()
    override var mCancelUrl: String = "/api/app/apply/cancelLeave"
    override var mPostInfoUrl: String = "/api/app/apply/approveLeave"
    /**
     * Holds the JSON attachment list written after a fully successful upload, just before it is
     * posted; it stays empty until then.
     */
    var mAccessoryList: String = ""

    override fun onPostSuccess() {
        // Reopens the leave activity with the request id and task id after a post succeeds; a
        // missing bean or post data gives empty strings, not null.
        ApprovalActivity.startLeaveActivity(mContext, true, beanData?.id ?: "", postData?.ruTaskId ?: "")

    }

    override fun goToEdit() {
        val paramBean = LeaveParamsBean().apply {
            // Both times use the "yyyy-MM-dd HH:mm" pattern; a missing time falls back to
            // DEFAULT_TIME, and a string that does not match the pattern makes parse throw a
            // ParseException.
            startDate = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(beanData?.startTime ?: DEFAULT_TIME)
            endDate = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(beanData?.endTime ?: DEFAULT_TIME)
            reason = beanData?.reason ?: ""
            leaveApplyTypeId = beanData?.leaveApplyTypeId ?: ""
            // A null day count becomes an empty string rather than "null".
            days = beanData?.days?.toString() ?: ""
            leaveCode = beanData?.leaveTypeCode ?: ""
            leaveName = beanData?.leaveType ?: ""
            isFixDays = beanData?.isFixDays ?: ""
            id = beanData?.id ?: ""
            // Only fields marked with @Expose are written, and a null list is written as the JSON
            // text "null".
            accessoryList = GsonBuilder().excludeFieldsWithoutExposeAnnotation()
                    .create().toJson(beanData?.accessoryList)
        }
        // Opens the apply form with request code 0, passing the filled parameters under the
        // "paramBean" key.
        startActivityForResult(AnkoInternals.createIntent(context, LeaveApplyActivity::class.java, arrayOf("paramBean" to paramBean)), 0)
    }

    override fun getInfoHolder(parent: ViewGroup?) {
        // Inflated with attachToRoot false, so the parent only gives context and layout params and
        // the holder keeps the view.
        val binding: ItemLeaveInfoBinding = DataBindingUtil.inflate<ItemLeaveInfoBinding>(LayoutInflater.from(parent?.context), R.layout.item_leave_info, parent, false)
        mVH = LeaveInfoVH(binding)
    }

    /**
     * Sick leave ("bingjia") shows attachments only above 8 days, so 9 days shows them and 8 hides
     * them. The five listed codes always show them, and any other code or a null bean hides them.
     */
    private fun isShowAccessory(beanData: LeaveApprovalBeanData?): Boolean {
        return when (beanData?.leaveTypeCode) {
            // 用这个字段判断
            "bingjia" -> try {
                beanData!!.days > 8
            } catch (e: Exception) {
                false
            }
            //需要
            "hunjia", "peichanjia", "chanjianjia", "chanjia", "liuchanjia" -> true
            //默认隐藏
            else -> false
        }

    }

    inner class LeaveInfoVH(val leaveInfoBinding: ItemLeaveInfoBinding) : BaseNoIndicatorFragment<LeaveApprovalBeanData>.ApprovalInfoVH(leaveInfoBinding) {
        override fun setData() {
            leaveInfoBinding.tvApprovalType.text = "请假申请"
            leaveInfoBinding.tvLeaveType.text = beanData?.leaveType
            leaveInfoBinding.tvStartTime.text = beanData?.startTime
            leaveInfoBinding.tvEndTime.text = beanData?.endTime
            leaveInfoBinding.tvLeaveDays.text = beanData?.leaveDays
            leaveInfoBinding.tvMonthDays.text = beanData?.monthLeavelDays
            leaveInfoBinding.tvYearDays.text = beanData?.yearLeavelDays
            // Only an empty reason hides the row; a null reason is not equal to "", so it is set
            // as the text and the row stays visible.
            if ("" != beanData?.reason) {
                leaveInfoBinding.tvLeaveReason.text = beanData?.reason
            } else {
                leaveInfoBinding.llLeaveReason.visibility = View.GONE
            }
            //附件列表
            leaveInfoBinding.attachmentLayout.visibility = if (isShowAccessory(beanData)) View.VISIBLE else View.GONE
            // Editing needs all four: detail mode, the activity flag, the current user owning the
            // request, and status "1" or "2".
            if (mIsDetail&&mApprovalActivity.isNotToBoDone&&beanData?.userId == gLoginBean?.userId && (beanData?.status == "1"||beanData?.status=="2")) {

                if (isShowAccessory(beanData)) {
                    leaveInfoBinding.attachmentLayout.visibility = View.VISIBLE
                    leaveInfoBinding.attachmentLayout.setEditable(true)
                    // The bottom bar is shown, and the list's bottom margin is raised to 55dp so
                    // the bar does not cover the last items.
                    view!!.findViewById<ApprovalBottomBar>(R.id.approvalbottombar).visibility = View.VISIBLE
                    (mRecyclerView?.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = context.dip(55)
                    view!!.findViewById<ApprovalBottomBar>(R.id.approvalbottombar).setOnBottomType(7)
                    view!!.findViewById<ApprovalBottomBar>(R.id.approvalbottombar).setOnBottomClickListener(object : ApprovalBottomBar.SimpleOnBottomClickListener() {
                        override fun onBtnSaveClick() {
                            super.onBtnSaveClick()
                            // The indicator is turned on here, and each outcome below (save
                            // success, save error, partial upload, upload failure) turns it off
                            // again.
                            mApprovalActivity.setLoadingIndicator(true)
                            ImageUploadHelper.uploadAccessories(leaveInfoBinding.attachmentLayout.mList, { result ->
                                if (result.all { it.filePath.isNotEmpty() }) {
                                    // The list is posted only if every uploaded item has a
                                    // non-empty file path; a single empty path counts as an upload
                                    // failure and nothing is sent.
                                    mAccessoryList = GsonBuilder().excludeFieldsWithoutExposeAnnotation()
                                            .create().toJson(result)
                                    // Sends the request id, the apply info id and the JSON
                                    // attachment list.
                                    RetrofitClient.getInstance(context).postAsync("/api/app/apply/editAccessory", mapOf("id" to beanData?.id,
                                            "applyInfoId" to beanData?.infoId, "accessoryList" to mAccessoryList),
                                            object : SubObserver<Any>("/api/app/apply/editAccessory") {
                                                override fun onSuccess(t: Any) {
                                                    mApprovalActivity.setLoadingIndicator(false)
                                                    (activity as BaseActivity).toastMessage("附件保存成功")
                                                }

                                                override fun onError(e: ApiException) {
                                                    mApprovalActivity.setLoadingIndicator(false)
                                                    (activity as BaseActivity).toastMessage("附件保存失败")
                                                }
                                            })
                                } else {
                                    mApprovalActivity.setLoadingIndicator(false)
                                    mApprovalActivity.toastMessage("附件上传失败")
                                }
                            }, {
                                // Second callback: the upload itself failed, so nothing is saved.
                                mApprovalActivity.setLoadingIndicator(false)
                                mApprovalActivity.toastMessage("附件上传失败")
                            })
                        }
                    })
                } else {
                    // Types that do not qualify for attachments stay read-only, even for the
                    // owner.
                    leaveInfoBinding.attachmentLayout.setEditable(false)
                }
            } else {
                leaveInfoBinding.attachmentLayout.setEditable(false)
            }
            // Any existing attachments force the section visible, even when isShowAccessory hid
            // it, so saved files always appear.
            if (beanData?.accessoryList != null && beanData?.accessoryList!!.isNotEmpty()) {
                leaveInfoBinding.attachmentLayout.visibility = View.VISIBLE
                leaveInfoBinding.attachmentLayout.showImageItemsByAccessies(beanData?.accessoryList
                        ?: ArrayList<Accessory>())
            }
        }
    }


}
