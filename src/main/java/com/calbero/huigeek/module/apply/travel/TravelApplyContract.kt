/*
 * Pairs the travel form with its presenter. The view hands a filled params bean to addTravelApply,
 * and the presenter reports back through loading state and success or failure callbacks.
 */
package com.calbero.huigeek.module.apply.travel

import com.calbero.android.library.network.exception.ApiException
import com.calbero.huigeek.module.apply.ApplyResultBean
import com.calbero.huigeek.mvp.BaseMvpPresenter
import com.calbero.huigeek.mvp.BaseMvpView

/**
 * Describe:差旅申请contract
 */

interface TravelApplyContract {
    interface View : BaseMvpView {
        fun setLoading(loading: Boolean)

        fun onTravelApplySuccess(applyResultBean: ApplyResultBean)

        fun onTravelApplyFailed(e: ApiException)
    }

    interface Presenter : BaseMvpPresenter<View> {
        fun addTravelApply(travelApplyParamsBean: TravelApplyParamsBean)
    }
}
