/*
 * Loads an overtime application for the approval view from one of two endpoints that return the
 * same bean type. Each call posts the applyId and passes either the parsed bean or the
 * ApiException to mView. Because mView is reached with a safe call, a response that arrives while
 * mView is null is dropped.
 */
package com.calbero.huigeek.module.apply.overtime

import android.content.Context
import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.huigeek.module.apply.ApprovalPresenter
import com.calbero.huigeek.network.SubObserver

class OverTimeApprovalPresenter : ApprovalPresenter() {
    override fun getDetailInfo(context: Context, applyId: String) {
        // Detail lookup; the same path is also given to SubObserver.
        RetrofitClient.getInstance().postAsync("/api/app/apply/lookOverTimePage", mapOf("applyId" to applyId),
            object : SubObserver<OverTimeApprovalBeanData>("/api/app/apply/lookOverTimePage") {
                override fun onSuccess(t: OverTimeApprovalBeanData) {
                    mView?.onGetInfoSuccess(t)
                }

                override fun onError(e: ApiException) {
                    mView?.onGetInfoFailed(e)
                }
            })
    }

    override fun getInfo(context: Context, applyId: String) {
        // Uses the same success and failure callbacks as getDetailInfo, so the view cannot tell
        // which request produced a result.
        RetrofitClient.getInstance().postAsync("/api/app/apply/goToOverTimePage", mapOf("applyId" to applyId),
            object : SubObserver<OverTimeApprovalBeanData>("/api/app/apply/goToOverTimePage") {
                override fun onSuccess(t: OverTimeApprovalBeanData) {
                    mView?.onGetInfoSuccess(t)
                }

                override fun onError(e: ApiException) {
                    mView?.onGetInfoFailed(e)
                }
            })
    }
}
