/*
 * MVP contract for a business-trip application screen. The Presenter sends fetch, submit, cancel
 * and detail requests keyed by an applyId or by post data. The View receives the outcomes through
 * success, empty and failure callbacks. Every request method takes a Context alongside its key.
 */
package com.calbero.huigeek.module.apply.officebusiness

import android.content.Context

import com.calbero.android.library.network.exception.ApiException
import com.calbero.huigeek.module.apply.BasePostData
import com.calbero.huigeek.mvp.BaseMvpPresenter
import com.calbero.huigeek.mvp.BaseMvpView

interface OfficeBusinessApprovalContract {
    /**
     * Bound to the View type through BaseMvpPresenter, so each request's outcome is reported back
     * through the View's callbacks rather than returned.
     */
    interface Presenter : BaseMvpPresenter<View> {

        /**
         * 获取出差申请信息
         */
        fun getOfficeBusinessInfo(context: Context, applyId: String)

        /**
         * 提交出差申请
         */
        fun postOfficeBusinessInfo(context: Context, postData: BasePostData?)

        /**
         * 取消出差申请
         */
        fun cancelOfficeBusinessInfo(context: Context, applyId: String)

        /**
         * 获取出差申请详情
         */
        fun getOfficeBusinessDetailInfo(context: Context, applyId: String)

    }

    /**
     * The failure callbacks carry the ApiException from the network layer, and the submit success
     * callback receives the untyped response as Any.
     */
    interface View : BaseMvpView {

        /**
         * 获取出差申请信息成功
         */
        fun onGetOfficeBusinessInfoSuccess(beanData: OfficeBusinessApprovalBeanData)


        fun onOfficeBusinessInfoEmpty()

        /**
         * 获取出差申请信息失败
         */
        fun onOfficeBusinessInfoFailed(e: ApiException)

        /**
         * 提交出差申请成功
         */
        fun onPostOfficeBusinessInfoSuccess(data: Any)

        /**
         * 提交出差申请失败
         */
        fun onPostOfficeBusinessInfoFailed(e: ApiException)

    }
}
