/*
 * Declares the MVP contract for reviewing a travel reimbursement. The presenter loads an
 * application by applyId, posts one of several review decisions or cancels it, and the view gets
 * separate callbacks for a loaded, empty or failed load.
 */
package com.calbero.huigeek.module.apply.travelreimburse

import android.content.Context
import com.calbero.android.library.network.exception.ApiException
import com.calbero.huigeek.module.apply.travelreimburse.beans.TravelReimburseApprovalBean
import com.calbero.huigeek.mvp.BaseMvpPresenter
import com.calbero.huigeek.mvp.BaseMvpView

interface TravelReimburseApprovalContract {
    interface View : BaseMvpView {
        fun onGetTravelReimburseInfoSuccess(beanData: TravelReimburseApprovalBean)
        fun onGetTravelReimburseInfoFailed(e: ApiException)
        fun onGetTravelReimburseInfoEmpty()
        /**
         * This success callback and the failure one below serve every post action, so neither
         * tells the view which decision was sent.
         */
        fun onPostTravelReimburseInfoSuccess()
        fun onPostTravelReimburseInfoFailed(e: ApiException)
    }

    interface Presenter : BaseMvpPresenter<View> {
        fun getTravelReimburseInfo(context: Context, applyId: String)
        fun getTravelReimburseDetailInfo(context: Context, applyId: String)
        fun postForFirstTrialPassed(postData: TravelReimburseApprovalPostData)
        fun postForReject(postData: TravelReimburseApprovalPostData)
        fun postForTransfer(postData: TravelReimburseApprovalPostData)
        fun postForAdmit(postData: TravelReimburseApprovalPostData)
        fun postForHavingPay(postData: TravelReimburseApprovalPostData)
        /**
         * Takes the same four ids as deleteReimbursementApply in the application contract.
         */
        fun cancelTravelReimburseInfo(applyInfoId: String, applyId: String, taskId: String, reimbursementApplyId: String)
    }
}
