/*
 * Drives the travel reimbursement approval screen by loading a form from one of two endpoints and
 * submitting approval actions or a cancellation, reporting each outcome to the attached view. Both
 * loads answer through the same success, empty and failed callbacks. Each approval action sets
 * resultStatus on the caller's post data and then goes through one private submit method, so the
 * caller fills the other fields first. Every callback reaches the view through mView?, so a
 * detached view simply misses the result.
 */
package com.calbero.huigeek.module.apply.travelreimburse

import android.content.Context

import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.huigeek.module.BeanToMap
import com.calbero.huigeek.module.apply.travelreimburse.beans.TravelReimburseApprovalBean
import com.calbero.huigeek.mvp.BaseMvpPresenterImpl
import com.calbero.huigeek.network.SubObserver

class TravelReimburseApprovalPresenter : BaseMvpPresenterImpl<TravelReimburseApprovalContract.View>(),
    TravelReimburseApprovalContract.Presenter {
    /**
     * Fetches the form for applyId with a loading indicator shown first; a null body is reported
     * as empty rather than as an error.
     */
    override fun getTravelReimburseInfo(context: Context, applyId: String) {
        mView?.showLoading()
        RetrofitClient.getInstance()
            .postAsync("/api/app/apply/goToReimbursementForm",
                mapOf("applyId" to applyId),
                object : SubObserver<TravelReimburseApprovalBean?>("/api/app/apply/goToReimbursementForm") {
                    override fun onSuccess(t: TravelReimburseApprovalBean?) {
                        if (t != null) {
                            mView?.onGetTravelReimburseInfoSuccess(t)
                        } else {
                            mView?.onGetTravelReimburseInfoEmpty()
                        }
                    }

                    override fun onError(e: ApiException) {
                        mView?.onGetTravelReimburseInfoFailed(e)
                    }

                })
    }

    /**
     * Fetches the form for applyId from the lookReimbursementForm endpoint and answers through the
     * same three view callbacks as getTravelReimburseInfo, so the view cannot tell which request
     * produced the result.
     */
    override fun getTravelReimburseDetailInfo(context: Context, applyId: String) {
        RetrofitClient.getInstance()
            .postAsync("/api/app/apply/lookReimbursementForm",
                mapOf("applyId" to applyId),
                object : SubObserver<TravelReimburseApprovalBean?>("/api/app/apply/lookReimbursementForm") {
                    override fun onSuccess(t: TravelReimburseApprovalBean?) {
                        if (t != null) {
                            mView?.onGetTravelReimburseInfoSuccess(t)
                        } else {
                            mView?.onGetTravelReimburseInfoEmpty()
                        }
                    }

                    override fun onError(e: ApiException) {
                        mView?.onGetTravelReimburseInfoFailed(e)
                    }
                })
    }

    /**
     * Approval needs no typed opinion, because an empty one is replaced with the default text
     * before status 2 (agree) is set and the data is posted.
     */
    override fun postForAdmit(postData: TravelReimburseApprovalPostData) {
        if (postData.opinion.isEmpty()) {
            postData.opinion = "同意"
        }
        postData.resultStatus = 2
        postTravelReimburseApplyInfo(postData)
    }

    /**
     * Rejection requires an opinion. With an empty one the view only gets a prompt, nothing is
     * sent, and resultStatus keeps its previous value.
     */
    override fun postForReject(postData: TravelReimburseApprovalPostData) {
        if (postData.opinion.isEmpty()) {
            mView?.showMessage("您的审批意见尚未填写，请完善")
        } else {
            postData.resultStatus = 3
            postTravelReimburseApplyInfo(postData)
        }
    }

    /**
     * Status 4 marks the application as paid. Unlike rejection, this path sends whatever opinion
     * the caller set, even an empty one.
     */
    override fun postForHavingPay(postData: TravelReimburseApprovalPostData) {
        postData.resultStatus = 4
        postTravelReimburseApplyInfo(postData)
    }

    /**
     * Status 6 is the first-review-passed result code listed in the post data comments.
     */
    override fun postForFirstTrialPassed(postData: TravelReimburseApprovalPostData) {
        postData.resultStatus = 6
        postTravelReimburseApplyInfo(postData)
    }

    /**
     * Status 5 is the transfer result code.
     */
    override fun postForTransfer(postData: TravelReimburseApprovalPostData) {
        postData.resultStatus = 5
        postTravelReimburseApplyInfo(postData)
    }

    /**
     * Every approval action goes through this submit path. The map is built only after the caller
     * has set resultStatus, so the chosen status is part of the request, and any success body is
     * ignored.
     */
    private fun postTravelReimburseApplyInfo(postData: TravelReimburseApprovalPostData) {
        val params = BeanToMap.Bean2Map(postData)
        RetrofitClient.getInstance()
            .postAsync("/api/app/apply/approveReimbursementApply",
                params,
                object : SubObserver<Any>("/api/app/apply/approveReimbursementApply") {
                    override fun onSuccess(t: Any) {
                        mView?.onPostTravelReimburseInfoSuccess()
                    }

                    override fun onError(e: ApiException) {
                        mView?.onPostTravelReimburseInfoFailed(e)
                    }

                })
    }

    /**
     * Cancels a reimbursement by passing the four ids straight through. It reuses the submit
     * success and failure callbacks, so the view handles a cancellation the same way as an
     * approval post.
     */
    override fun cancelTravelReimburseInfo(applyInfoId: String,
                                           applyId: String,
                                           taskId: String,
                                           reimbursementApplyId: String) {
        RetrofitClient.getInstance()
            .postAsync("/api/app/apply/cancelReimbursementForm",
                mapOf("applyInfoId" to applyInfoId,
                    "applyId" to applyId,
                    "taskId" to taskId,
                    "reimbursementApplyId" to reimbursementApplyId),
                object : SubObserver<Any>("/api/app/apply/cancelReimbursementForm") {
                    override fun onSuccess(t: Any) {
                        mView?.onPostTravelReimburseInfoSuccess()
                    }

                    override fun onError(e: ApiException) {
                        mView?.onPostTravelReimburseInfoFailed(e)
                    }
                })
    }

}
