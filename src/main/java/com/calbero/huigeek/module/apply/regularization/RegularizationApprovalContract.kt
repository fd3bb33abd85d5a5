/*
 * Contract for regularization approval between presenter and view. Fetch and detail calls report
 * through the onGetRegularizationInfo callbacks. Approve and cancel report through the
 * onPostRegularizationInfo callbacks.
 */
package com.calbero.huigeek.module.apply.regularization

import android.content.Context
import com.calbero.android.library.network.exception.ApiException
import com.calbero.huigeek.mvp.BaseMvpPresenter
import com.calbero.huigeek.mvp.BaseMvpView

interface RegularizationApprovalContract{

    interface Presenter : BaseMvpPresenter<View> {

        fun getRegularizationInfo(context: Context, applyId: String)

        /**
         * Post data may be null and is passed on unchanged.
         */
        fun postRegularizationInfo(postData: RegularizationPostData?)

        fun getRegularizationDetailInfo(context: Context, applyId: String)

        fun cancelRegularizationInfo(context: Context, applyId: String)

    }

    interface View : BaseMvpView {

        fun onGetRegularizationInfoSuccess(beanData: RegularizationApprovalBeanData)

        fun onGetRegularizationInfoEmpty()

        fun onGetRegularizationInfoFailed(e: ApiException)

        fun onPostRegularizationInfoSuccess(data: Any)

        fun onPostRegularizationInfoFailed(e: ApiException)
    }

}
