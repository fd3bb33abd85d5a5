/*
 * A shared base presenter for approval screens that leaves getInfo and getDetailInfo to
 * subclasses. postInfo and cancelInfo each send an asynchronous POST to the caller's url through
 * RetrofitClient. Both report through the same onPostInfoSuccess and onPostInfoFailed callbacks,
 * so the view cannot tell a submit from a cancel by the callback alone. The safe calls on mView
 * drop any result that arrives while no view is set.
 */
package com.calbero.huigeek.module.apply

import android.content.Context
import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.huigeek.module.BeanToMap
import com.calbero.huigeek.mvp.BaseMvpPresenterImpl
import com.calbero.huigeek.network.SubObserver

abstract class ApprovalPresenter : BaseMvpPresenterImpl<ApprovalContract.View>(), ApprovalContract.Presenter<ApprovalContract.View> {

    override fun postInfo(context: Context, postData: BasePostData?, url: String) {
        // BeanToMap turns the post data into the request parameter map.
        val params = BeanToMap.Bean2Map(postData)
        RetrofitClient.getInstance().postAsync(url, params, object : SubObserver<Any>(url) {
            override fun onSuccess(t: Any) {
                mView?.onPostInfoSuccess(t)
            }

            override fun onError(e: ApiException) {
                mView?.onPostInfoFailed(e)
            }
        })
    }

    override fun cancelInfo(context: Context, applyId: String, url: String) {
        // A cancel request carries only applyId.
        val params = mapOf("applyId" to applyId)
        RetrofitClient.getInstance().postAsync(url, params, object : SubObserver<Any>(url) {
            override fun onSuccess(t: Any) {
                mView?.onPostInfoSuccess(t)
            }

            override fun onError(e: ApiException) {
                mView?.onPostInfoFailed(e)
            }
        })
    }

    override fun saveInfo(context: Context, id: String, applyInfraId: String, accessoryList: String) {

    }
}
