/*
 * Defines the MVP pair for the patch-card application screen. The Presenter issues fetch, detail,
 * submit and cancel requests keyed by an apply ID or by post data. The View gets one callback per
 * outcome: fetching reports failure, a decoded PatchCardApprovalBeanData, or an empty result, and
 * submitting reports success with an untyped payload, or failure.
 */
package com.calbero.huigeek.module.apply.overtime

import android.content.Context

import com.calbero.android.library.network.exception.ApiException
import com.calbero.huigeek.module.apply.BasePostData
import com.calbero.huigeek.mvp.BaseMvpPresenter
import com.calbero.huigeek.mvp.BaseMvpView

/**
 * Description: 补卡申请契约
 */
interface PatchCardApprovalContract {
    interface View : BaseMvpView {

        fun onGetPatchCardInfoFailed(e: ApiException)

        fun onGetPatchCardInfoSuccess(beanData: PatchCardApprovalBeanData)

        fun onGetPatchCardInfoEmpty()

        fun onPostPatchCardInfoSuccess(data: Any)

        fun onPostPatchCardInfoFailed(e: ApiException)
    }

    interface Presenter : BaseMvpPresenter<View> {
        fun getPatchCardInfo(context: Context, applyId: String)

        fun getPatchCardDetailInfo(context: Context, applyId: String)

        /**
         * postData is nullable, so implementations must handle a null submission.
         */
        fun postPatchCardInfo(context: Context, postData: BasePostData?)

        fun cancelPatchCardInfo(context: Context, applyId: String)
    }
}
