/*
 * Declares the view and presenter contract for submitting an overtime application. The presenter
 * takes an OverTimeParamsBean, and the view gets a loading toggle plus one success or failure
 * callback.
 */
package com.calbero.huigeek.module.apply.overtime

import com.calbero.android.library.network.exception.ApiException
import com.calbero.huigeek.module.apply.ApplyResultBean
import com.calbero.huigeek.mvp.BaseMvpPresenter
import com.calbero.huigeek.mvp.BaseMvpView

interface AddOverTimeContract {

    interface View : BaseMvpView {

        /**
         * AddOverTimePresenter calls this with true before posting and with false before either
         * result callback.
         */
        fun setLoading(loading: Boolean)

        //添加加班申请成功返回
        fun onAddOverTimeSuccess(applyResultBean: ApplyResultBean)

        //添加加班失败
        fun onAddOverTimeFailed(e: ApiException)

    }

    interface Presenter : BaseMvpPresenter<View> {

        fun addOverTime(overTimeParamsBean: OverTimeParamsBean)

    }

}
