/*
 * Declares the contract for viewing and acting on an overtime approval. The presenter loads an
 * application by applyId, posts approval data or cancels it, and the view receives loaded, empty,
 * failed or posted results.
 */
package com.calbero.huigeek.module.apply.overtime

import android.content.Context

import com.calbero.android.library.network.exception.ApiException
import com.calbero.huigeek.module.apply.BasePostData
import com.calbero.huigeek.mvp.BaseMvpPresenter
import com.calbero.huigeek.mvp.BaseMvpView

interface OverTimeApprovalContract {

    interface View : BaseMvpView {

        fun onGetOverTimeInfoSuccess(beanData: OverTimeApprovalBeanData)

        fun onGetOverTimeInfoFailed(e: ApiException)

        fun onGetOverTimeInfoEmpty()

        /**
         * The posted result arrives typed as Any, so the view must cast it before using it.
         */
        fun onPostOverTimeInfoSuccess(data: Any)

        fun onPostOverTimeInfoFailed(e: ApiException)

    }

    interface Presenter : BaseMvpPresenter<View> {

        fun getOverTimeInfo(context: Context, applyId: String)

        fun getOverTimeDetailInfo(context: Context , applyId: String)

        fun postOverTimeInfo(context: Context , postData: BasePostData?)

        fun cancelOverTimeInfo(context: Context , applyId: String)

    }

}
