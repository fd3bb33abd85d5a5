/*
 * Loads a check-in repair application and passes the result to the view held by ApprovalPresenter.
 * Both methods post asynchronously through RetrofitClient to the same lookCheckInRepair endpoint.
 * A SubObserver decodes the response into PatchCardApprovalBeanData, and both methods route it to
 * the same onGetInfoSuccess and onGetInfoFailed callbacks. They differ only in the request body:
 * getInfo adds type "1", while getDetailInfo sends applyId alone.
 */
package com.calbero.huigeek.module.apply.overtime

import android.content.Context

import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.huigeek.module.apply.ApprovalPresenter
import com.calbero.huigeek.network.SubObserver

/**
 * Description: 补卡申请实现类
 */
class PatchCardApprovalPresenter : ApprovalPresenter() {

    override fun getInfo(context: Context, applyId: String) {
        RetrofitClient.getInstance()
                .postAsync("/api/app/apply/lookCheckInRepair", mapOf("applyId" to applyId,"type" to "1"), object : SubObserver<PatchCardApprovalBeanData>("/api/app/apply/lookCheckInRepair") {
                    override fun onSuccess(t: PatchCardApprovalBeanData) {
                        // The safe call drops the result when no view is attached.
                        mView?.onGetInfoSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        mView?.onGetInfoFailed(e)
                    }

                })
    }

    override fun getDetailInfo(context: Context, applyId: String) {
        RetrofitClient.getInstance()
                .postAsync("/api/app/apply/lookCheckInRepair", mapOf("applyId" to applyId), object : SubObserver<PatchCardApprovalBeanData>("/api/app/apply/lookCheckInRepair") {
                    override fun onSuccess(t: PatchCardApprovalBeanData) {
                        mView?.onGetInfoSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        mView?.onGetInfoFailed(e)
                    }

                })
    }

}
