/*
 * Defines the MVP contract for resignation approval between a presenter and its view. The
 * presenter side has two ways to load an application by applyId, four approval submissions and a
 * cancel. The view side receives load results through the get callbacks and submit or cancel
 * results through the post callbacks.
 */
package com.calbero.huigeek.module.apply.resignation

import android.content.Context
import com.calbero.android.library.network.exception.ApiException
import com.calbero.huigeek.mvp.BaseMvpPresenter
import com.calbero.huigeek.mvp.BaseMvpView

interface ResignationApprovalContract {
    interface Presenter : BaseMvpPresenter<View> {
        fun postResignationInfoDep(postData: ResignationPostData?)
        fun postResignationInfoBx(postData: ResignationPostData?)
        fun postResignationInfoCw(postData: ResignationPostData?)
        fun postResignationInfoHr(postData: ResignationPostData?)

        fun getResignationDetailInfo(context: Context,applyId:String)
        fun getResignationInfo(context: Context, applyId: String)
        fun cancelResignationInfo(context: Context, applyId: String)
    }

    interface View : BaseMvpView {
        fun onGetResignationInfoSuccess(beanData: ResignationApprovalBeanData)
        fun onGetResignationInfoFailed(e: ApiException)
        fun onGetResignationInfoEmpty()

        /**
         * The result is typed Any because submit and cancel responses are passed through without
         * being parsed into a bean.
         */
        fun onPostResignationInfoSuccess(data: Any)
        fun onPostResignationInfoFailed(e: ApiException)
    }
}
