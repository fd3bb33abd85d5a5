/*
 * Fetches leave application data for the approval screen. Each fetch method posts the applyId to
 * its own leave endpoint and parses the reply as LeaveApprovalBeanData. The result, or the
 * ApiException on failure, goes to the attached view. If mView is null when the callback runs, the
 * result is dropped. Saving is handed straight to the parent presenter.
 */
package com.calbero.huigeek.module.apply.leave

import android.content.Context

import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.huigeek.module.apply.ApprovalPresenter
import com.calbero.huigeek.module.apply.BaseApprovalBeanData
import com.calbero.huigeek.network.SubObserver

/**
 *description：请假申请
 */
class LeaveApprovalPresenter : ApprovalPresenter() {

    /**
     * Uses the lookLeavePage endpoint, while getInfo uses goToLeavePage; both report through the
     * same view callbacks.
     */
    override fun getDetailInfo(context: Context, applyId: String) {
        val map= mapOf("applyId" to applyId)
        // The path string is passed both as the request URL and to the SubObserver constructor, so
        // a change to the endpoint must update both.
        RetrofitClient.getInstance(context)
                .postAsync("/api/app/apply/lookLeavePage",map,object :SubObserver<LeaveApprovalBeanData>("/api/app/apply/lookLeavePage"){
                    override fun onSuccess(t: LeaveApprovalBeanData) {
                        mView?.onGetInfoSuccess(t as BaseApprovalBeanData)
                        val i by lazy { "1" }
                    }

                    override fun onError(e: ApiException) {
                        mView?.onGetInfoFailed(e)
                    }
                })

    }

    override fun getInfo(context: Context, applyId: String) {
       val map= mapOf("applyId" to applyId)
        RetrofitClient.getInstance(context)
                .postAsync("/api/app/apply/goToLeavePage",map,object :SubObserver<LeaveApprovalBeanData>("/api/app/apply/goToLeavePage"){
                    override fun onSuccess(t: LeaveApprovalBeanData) {
                        mView?.onGetInfoSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        mView?.onGetInfoFailed(e)
                    }
                })
    }

    /**
     * Adds nothing leave-specific; the parent's save logic runs unchanged.
     */
    override fun saveInfo(context: Context, id: String, applyInfraId: String, accessoryList: String) {
        super.saveInfo(context, id, applyInfraId, accessoryList)

    }
}
