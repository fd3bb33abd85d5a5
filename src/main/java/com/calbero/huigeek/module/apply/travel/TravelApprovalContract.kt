/*
 * Defines the MVP contract for a travel request screen. The Presenter's request methods take a
 * Context and either an apply id or post data. The View receives the outcome through a success,
 * empty or failure callback.
 */
package com.calbero.huigeek.module.apply.travel

import android.content.Context
import com.calbero.android.library.network.exception.ApiException
import com.calbero.huigeek.module.apply.BasePostData
import com.calbero.huigeek.mvp.BaseMvpPresenter
import com.calbero.huigeek.mvp.BaseMvpView

interface TravelApprovalContract {
    /**
     * The failure callbacks carry an ApiException, while the post success passes its result as
     * Any, so the receiver must cast it.
     */
    interface View : BaseMvpView {
        /**
         * 判断这个出差申请订单是否已经审批
         */
        fun onGetTravelInfoSuccess(beanData: TravelApprovalBeanData)

        /**
         * 获取到的数据为空，当前登陆用户没这张单子
         */
        fun onGetTravelInfoEmpty()

        /**
         * 获取出差单子信息失败
         */
        fun onGetTravelInfoFailed(e: ApiException)

        /**
         * 请求完出差信息成功
         */
        fun onPostTravelInfoSuccess(data: Any)

        /**
         * 请求出差信息失败
         */
        fun onPostTravelInfoFailed(e: ApiException)
    }

    /**
     * The Presenter is bound to this View through BaseMvpPresenter, so an implementation reports
     * to the callbacks above.
     */
    interface Presenter : BaseMvpPresenter<View> {
        fun getTravelInfo(context: Context, applyId: String)

        /**
         * 获得出差详情
         */
        fun getTravelDetailInfo(context: Context, applyId: String)

        /**
         * postData is nullable here, so callers may pass null.
         */
        fun postTravelInfo(context: Context, postData: BasePostData?)

        /**
         * 出差作废
         */
        fun cancelTravelInfo(context: Context, applyId: String)
    }
}
