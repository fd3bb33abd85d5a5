/*
 * Defines the approval screens' MVP contract. The presenter loads a record or its detail by
 * applyId, and posts, cancels or saves. The view receives either a loaded BaseApprovalBeanData, an
 * empty result or an ApiException, plus one success/failure pair that serves every write request.
 */
package com.calbero.huigeek.module.apply

import android.content.Context
import com.calbero.android.library.network.exception.ApiException
import com.calbero.huigeek.mvp.BaseMvpPresenter
import com.calbero.huigeek.mvp.BaseMvpView

interface ApprovalContract {
    interface Presenter<V : View> : BaseMvpPresenter<V> {
        fun getInfo(context: Context, applyId: String)
        fun getDetailInfo(context: Context, applyId: String)
        /**
         * url is supplied by the caller, so one presenter method can serve different endpoints.
         */
        fun postInfo(context: Context, postData: BasePostData?, url: String)
        fun cancelInfo(context: Context, applyId: String, url: String)
        fun saveInfo(context: Context, id: String, applyInfraId: String, accessoryList: String)
    }

    interface View : BaseMvpView {
        fun onGetInfoSuccess(beanData: BaseApprovalBeanData)
        fun onGetInfoFailed(e: ApiException)
        fun onGetEmpty()
        fun onPostInfoSuccess(data: Any)
        fun onPostInfoFailed(e: ApiException)
    }
}
