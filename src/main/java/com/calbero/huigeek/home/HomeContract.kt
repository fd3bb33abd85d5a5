/*
 * Defines the home-screen MVP pair: the presenter loads home data and reports it to the view as a
 * bean, or as an ApiException together with the loading flag.
 */
package com.calbero.huigeek.home

import com.calbero.android.library.network.exception.ApiException
import com.calbero.huigeek.mvp.BaseMvpPresenter
import com.calbero.huigeek.mvp.BaseMvpView

interface HomeContract {

    interface View : BaseMvpView {
        /**
         * 请求成功
         * @param t 返回的数据
         */
        fun onSuccessCallback(t: HomeDataBean)

        /**
         * 请求失败
         * @param e 异常
         * @param needLoading 请求时是否显示加载
         */
        fun onFailedCallback(e: ApiException, needLoading: Boolean)

        fun showLoading(visible: Boolean)
    }

    interface Presenter : BaseMvpPresenter<View> {
        /**
         * Shows the loading indicator unless false is passed.
         */
        fun getHomeData(needLoading: Boolean = true)
    }
}
