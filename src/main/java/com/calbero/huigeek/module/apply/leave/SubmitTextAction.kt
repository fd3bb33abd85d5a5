/*
 * Submit action on the leave-application title bar. It validates the form held in the activity's
 * mParam, then fills in the formatted times and the reason. After that it uploads the attachments,
 * stores them as JSON and sends the application through the presenter. Checks run in order and
 * stop at the first failure with a toast or dialog.
 */
package com.calbero.huigeek.module.apply.leave

import android.text.TextUtils
import android.view.View
import com.google.gson.GsonBuilder
import com.calbero.android.library.widget.TitleBar
import com.calbero.huigeek.databinding.LayoutApplyReasonEtBinding
import com.calbero.huigeek.ui.widget.imagepick.ImageUploadHelper
import com.calbero.huigeek.util.formatDateToString

class SubmitTextAction(text: String, private val activity: LeaveApplyActivity) :
        TitleBar.TextAction(text) {

    override fun performAction(view: View) {
        when {
            activity.mParam.leaveApplyTypeId.isEmpty() -> activity.toastMessage("请选择请假类型")
            // The !! on startDate and endDate below relies on these null checks having already
            // returned.
            activity.mParam.startDate == null -> activity.toastMessage("请选择开始时间")
            activity.mParam.endDate == null -> activity.toastMessage("请选择结束时间")

            else -> {
                activity.mParam.run {
                    // Both strings use minute precision, so any seconds in the dates are dropped.
                    startTime = formatDateToString("yyyy-MM-dd HH:mm", startDate!!)
                    endtime = formatDateToString("yyyy-MM-dd HH:mm", endDate!!)
                    reason = (activity.mBinding.includeLayout as LayoutApplyReasonEtBinding).etReason.text.toString()
                    // These leave types require a reason; for all others the reason is discarded
                    when (leaveCode) {
                        "shijia", "sangjia", "nianjia", "tiaoxiu", "ty_shijia" -> {
                            if (TextUtils.isEmpty(reason)) {
                                activity.toastMessage("请输入请假事由")
                                // This returns from performAction itself, so nothing is uploaded
                                // or submitted and loading is never switched on.
                                return
                            }
                        }

                        else -> {
                            (activity.mBinding.includeLayout as LayoutApplyReasonEtBinding).etReason.setText("")
                            // Clearing both the text field and the field in mParam keeps what is
                            // shown the same as what is sent.
                            reason = ""
                        }
                    }

                    // Going over the type's limit clears only the end-date fields and resets its
                    // label, so the user must pick a new end while the start date stays.
                    if (isOverLeaveTypeLimit()) {
                        days = ""
                        endDate = null
                        endtime = ""
                        activity.mBinding.aivEndTime.setValue("请选择")
                        activity.showMessageDialog("您的请假时间已超过${leaveName}${leaveTypeDays}${leaveTimeUnit()}，请重新选择")
                    } else {
                        if (!activity.isShowAccessory()) {
                            // While the attachment section is hidden, any picked files are dropped
                            // so none are uploaded or sent.
                            activity.mBinding.attachmentLayout.mList.clear()
                        }

                        // Within this action, loading is turned off in onError or when an upload
                        // lacks a filePath.
                        activity.setLoading(true)
                        ImageUploadHelper.uploadAccessories(
                                activity.mBinding.attachmentLayout.mList,
                                callback = {
                                    if (it.all { accessory -> accessory.filePath.isNotEmpty() }) {
                                        // Only fields marked @Expose are written. The activity's
                                        // list is serialized, not the callback's argument.
                                        activity.mParam.accessoryList =
                                                GsonBuilder().excludeFieldsWithoutExposeAnnotation()
                                                        .create().toJson(activity.mBinding.attachmentLayout.mList)
                                        activity.mPresenter.addLeaveApply(activity.mParam)
                                    } else {
                                        activity.setLoading(false)
                                        activity.toastMessage("附件上传失败，请重新提交")
                                    }
                                },
                                error = {
                                    activity.setLoading(false)
                                    activity.toastMessage("附件上传失败，请重新提交")
                                })
                    }
                }
            }
        }
    }
}
