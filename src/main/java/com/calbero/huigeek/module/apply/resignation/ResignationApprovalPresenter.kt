/*
 * Sends resignation requests as asynchronous POSTs through RetrofitClient and forwards each
 * outcome to the attached view. The load and cancel calls send only a map holding applyId. The
 * approval calls convert the whole post data to a map with BeanToMap. Every callback reaches the
 * view through mView?., so a result that arrives while no view is attached is dropped.
 */
package com.calbero.huigeek.module.apply.resignation

import android.content.Context
import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.huigeek.module.BeanToMap
import com.calbero.huigeek.mvp.BaseMvpPresenterImpl
import com.calbero.huigeek.network.SubObserver

class ResignationApprovalPresenter :  BaseMvpPresenterImpl<ResignationApprovalContract.View>(),
    ResignationApprovalContract.Presenter {

    /**
     * Cancel reports through the same post callbacks as approvals, so the view cannot tell which
     * request finished from the callback alone.
     */
    override fun cancelResignationInfo(context: Context, applyId: String) {
        RetrofitClient.getInstance(context)
                .postAsync("/api/app/apply/cancelQuit", mapOf("applyId" to applyId), object : SubObserver<Any>("/api/app/apply/cancelQuit") {
                    override fun onSuccess(t: Any) {
                        mView?.onPostResignationInfoSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        mView?.onPostResignationInfoFailed(e)
                    }
                })
    }

    /**
     * All four approval methods delegate to the same endpoint with the same body conversion. Any
     * difference between these approval stages can only come from the contents of postData.
     */
    override fun postResignationInfoDep(postData: ResignationPostData?) {
        post(postData, "/api/app/apply/approvalQuit")
    }

    override fun postResignationInfoBx(postData: ResignationPostData?) {
        post(postData, "/api/app/apply/approvalQuit")
    }

    override fun postResignationInfoCw(postData: ResignationPostData?) {
        post(postData, "/api/app/apply/approvalQuit")
    }

    override fun postResignationInfoHr(postData: ResignationPostData?) {
        post(postData, "/api/app/apply/approvalQuit")
    }

    override fun getResignationDetailInfo(context: Context, applyId: String) {
        RetrofitClient.getInstance(context).postAsync("/api/app/apply/lookQiutApply", mapOf("applyId" to applyId), object : SubObserver<ResignationApprovalBeanData>("/api/app/apply/lookQiutApply") {
            override fun onSuccess(t: ResignationApprovalBeanData) {
                mView?.onGetResignationInfoSuccess(t)
            }

            override fun onError(e: ApiException) {
                mView?.onGetResignationInfoFailed(e)
            }
        })
    }

    /**
     * This differs from getResignationDetailInfo only in its endpoint. Both report to the same
     * view callbacks, so the view handles either response the same way.
     */
    override fun getResignationInfo(context: Context, applyId: String) {
        RetrofitClient.getInstance(context).postAsync("/api/app/apply/goToQiutApply", mapOf("applyId" to applyId), object : SubObserver<ResignationApprovalBeanData>("/api/app/apply/goToQiutApply") {
            override fun onSuccess(t: ResignationApprovalBeanData) {
                mView?.onGetResignationInfoSuccess(t)
            }

            override fun onError(e: ApiException) {
                mView?.onGetResignationInfoFailed(e)
            }
        })
    }

    /**
     * This is the shared path for the four approval methods. Unlike the other calls, it obtains
     * RetrofitClient without a Context. URL is also passed to SubObserver, just as the other
     * requests pass their endpoint path.
     */
    private fun post(postData: ResignationPostData?, URL: String) {
        RetrofitClient.getInstance().postAsync(URL, BeanToMap.Bean2Map(postData), object : SubObserver<Any>(URL) {
            override fun onSuccess(t: Any) {
                mView?.onPostResignationInfoSuccess(t)
            }

            override fun onError(e: ApiException) {
                mView?.onPostResignationInfoFailed(e)
            }
        })
    }
}
