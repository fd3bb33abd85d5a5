/*
 * Loads one travel application by id from one of two endpoints. getDetailInfo and getInfo differ
 * only in the path they post to. Each sends an applyId map and passes the parsed bean or the
 * ApiException to the view. The view is nullable, so a result that arrives after it is gone is
 * dropped.
 */
package com.calbero.huigeek.module.apply.travel

import android.content.Context

import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.huigeek.module.apply.ApprovalPresenter
import com.calbero.huigeek.network.SubObserver

class TravelApprovalPresenter : ApprovalPresenter(){
    override fun getDetailInfo(context : Context,applyId : String) {
        // The path is given again to SubObserver along with the request.
        RetrofitClient.getInstance().postAsync("/api/app/apply/lookTravelPage",mapOf("applyId" to applyId),object : SubObserver<TravelApprovalBeanData>("/api/app/apply/lookTravelPage"){
            override fun onSuccess(t: TravelApprovalBeanData) {
                mView?.onGetInfoSuccess(t)
            }

            override fun onError(e: ApiException) {
                mView?.onGetInfoFailed(e)
            }
        })
    }

    override fun getInfo(context : Context,applyId : String) {
        // Same flow as getDetailInfo, but with the go-to endpoint.
        RetrofitClient.getInstance().postAsync("/api/app/apply/goToTravelPage",mapOf("applyId" to applyId),object : SubObserver<TravelApprovalBeanData>("/api/app/apply/goToTravelPage"){
            override fun onSuccess(t: TravelApprovalBeanData) {
                mView?.onGetInfoSuccess(t)
            }

            override fun onError(e: ApiException) {
                mView?.onGetInfoFailed(e)
            }
        })
    }
}
