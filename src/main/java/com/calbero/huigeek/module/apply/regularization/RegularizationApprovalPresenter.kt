/*
 * Sends each regularization request with RetrofitClient.postAsync and forwards every SubObserver
 * result to mView. The fetch, detail and cancel calls send a single applyId parameter. The approve
 * call sends postData converted to a map. Since fetch and detail share one pair of view callbacks,
 * and cancel and approve share another, the view cannot tell from the callback which endpoint
 * answered. mView is read with a null check, so a result arriving after the view is gone is
 * dropped.
 */
package com.calbero.huigeek.module.apply.regularization

import android.content.Context
import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.huigeek.module.BeanToMap
import com.calbero.huigeek.mvp.BaseMvpPresenterImpl
import com.calbero.huigeek.network.SubObserver

class RegularizationApprovalPresenter : BaseMvpPresenterImpl<RegularizationApprovalContract.View>(), RegularizationApprovalContract.Presenter {
    override fun cancelRegularizationInfo(context: Context, applyId: String) {
        // The observer gets the same path as the request.
        RetrofitClient.getInstance(context).postAsync("/api/app/apply/cancelRegular", mapOf("applyId" to applyId), object : SubObserver<Any>("/api/app/apply/cancelRegular") {
            override fun onError(e: ApiException) {
                mView?.onPostRegularizationInfoFailed(e)
            }

            override fun onSuccess(t: Any) {
                mView?.onPostRegularizationInfoSuccess(t)
            }
        })
    }

    override fun getRegularizationDetailInfo(context: Context, applyId: String) {
        val params = mapOf("applyId" to applyId)
        // Detail and the fetch below differ only in endpoint path; their parameters and callbacks
        // are the same.
        RetrofitClient.getInstance(context).postAsync("/api/app/apply/lookRegularApply", params, object : SubObserver<RegularizationApprovalBeanData>("/api/app/apply/lookRegularApply") {
            override fun onError(e: ApiException) {
                mView?.onGetRegularizationInfoFailed(e)
            }

            override fun onSuccess(t: RegularizationApprovalBeanData) {
                mView?.onGetRegularizationInfoSuccess(t)
            }
        })
    }

    override fun getRegularizationInfo(context: Context, applyId: String) {
        val params = mapOf("applyId" to applyId)
        RetrofitClient.getInstance(context).postAsync("/api/app/apply/goToRegularApply", params, object : SubObserver<RegularizationApprovalBeanData>("/api/app/apply/goToRegularApply") {
            override fun onError(e: ApiException) {
                mView?.onGetRegularizationInfoFailed(e)
            }

            override fun onSuccess(t: RegularizationApprovalBeanData) {
                mView?.onGetRegularizationInfoSuccess(t)
            }
        })
    }

    override fun postRegularizationInfo(postData: RegularizationPostData?) {
        // Converts postData into the parameter map for the approve endpoint.
        val mapParams = BeanToMap.Bean2Map(postData)
        // Unlike the other three calls, this one uses the no-argument getInstance.
        RetrofitClient.getInstance().postAsync("/api/app/apply/approveRegular",mapParams,object : SubObserver<Any>("/api/app/apply/approveRegular"){
            override fun onError(e: ApiException) {
                mView?.onPostRegularizationInfoFailed(e)
            }

            override fun onSuccess(t: Any) {
                mView?.onPostRegularizationInfoSuccess(t)
            }
        })
    }


}
