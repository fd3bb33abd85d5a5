/*
 * Declares the contract between the leave-approval screen and its presenter. The presenter's
 * methods act on a leave application by its id or submit approval data, and results return to the
 * view through callbacks.
 */
package com.calbero.huigeek.module.apply.leave

import android.content.Context
import com.calbero.android.library.network.exception.ApiException
import com.calbero.huigeek.module.apply.BasePostData
import com.calbero.huigeek.mvp.BaseMvpPresenter
import com.calbero.huigeek.mvp.BaseMvpView

interface LeaveApprovalContract {
    /**
     * Loading reports through the three GetLeaveInfo callbacks, with failures carried as
     * ApiException; submitting reports through the two PostLeaveInfo callbacks.
     */
    interface View : BaseMvpView {
        fun onGetLeaveInfoSuccess(beanData: LeaveApprovalBeanData)
        fun onGetLeaveInfoFailed(e: ApiException)
        fun onGetLeaveInfoEmpty()
        fun onPostLeaveInfoSuccess(bean: Any)
        fun onPostLeaveInfoFailed(e: ApiException)
    }

    /**
     * Every presenter call takes a Context, and postData may be null.
     */
    interface Presenter : BaseMvpPresenter<View> {
        /**
         * 获取请假审批申请信息
         * @param applyId 申请的Id
         */
        fun getLeaveInfo(context: Context, applyId: String)

        /**
         * 获取请假审批申请信息
         * @param applyId 申请的Id
         */
        fun getLeaveDetailInfo(context: Context, applyId: String)

        /**
         * 取消请假申请
         */
        fun cancelLeaveInfo(context: Context, applyId: String)

        /**
         * 提交审批信息
         */
        fun postLeaveInfo(context: Context, postData: BasePostData?)
    }
}
