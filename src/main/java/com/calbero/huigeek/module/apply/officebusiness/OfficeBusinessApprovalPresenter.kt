/*
 * Fetches one business-trip application by POSTing its applyId to one of two endpoints through
 * RetrofitClient. The parsed OfficeBusinessApprovalBeanData, or the ApiException, is passed to the
 * inherited mView. Both requests report through the same onGetInfoSuccess and onGetInfoFailed
 * callbacks, so the view cannot tell which endpoint answered.
 */
package com.calbero.huigeek.module.apply.officebusiness

import android.content.Context

import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.huigeek.module.apply.ApprovalPresenter
import com.calbero.huigeek.network.SubObserver

class OfficeBusinessApprovalPresenter: ApprovalPresenter(){

    private val reqUrl = "/api/app/apply/goToGoOutPage"
    private val detailUrl = "/api/app/apply/lookGoOutPage"

    /**
     * Sends a single-entry form map, such as applyId "42", to reqUrl, and SubObserver converts the
     * response into OfficeBusinessApprovalBeanData.
     */
    override fun getInfo(context: Context, applyId: String) {
        RetrofitClient.getInstance(context)
            .postAsync(
                reqUrl,
                mapOf(
                    "applyId" to applyId
                ),
                object : SubObserver<OfficeBusinessApprovalBeanData>(reqUrl) {

                    override fun onSuccess(t: OfficeBusinessApprovalBeanData) {
                        // If mView is null when the asynchronous response arrives, the result is
                        // dropped without any callback.
                        mView?.onGetInfoSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        mView?.onGetInfoFailed(e)
                    }
                }
            )
    }

    /**
     * Same flow as getInfo, but it posts to detailUrl instead of reqUrl.
     */
    override fun getDetailInfo(context: Context, applyId: String) {
        RetrofitClient.getInstance(context)
            .postAsync(
                detailUrl,
                mapOf(
                    "applyId" to applyId
                ),
                object : SubObserver<OfficeBusinessApprovalBeanData>(detailUrl) {

                    override fun onSuccess(t: OfficeBusinessApprovalBeanData) {
                        mView?.onGetInfoSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        mView?.onGetInfoFailed(e)
                    }
                }
            )
    }
}
