/*
 * Links the view and presenter for submitting an out-of-office business application. The presenter
 * takes the form parameters. The view gets a loading flag and then either the result bean or the
 * API error.
 */
package com.calbero.huigeek.module.apply.officebusiness

import com.calbero.android.library.network.exception.ApiException
import com.calbero.huigeek.module.apply.ApplyResultBean
import com.calbero.huigeek.mvp.BaseMvpPresenter
import com.calbero.huigeek.mvp.BaseMvpView

interface OfficeBusinessApplyContract {

    interface View : BaseMvpView{

        fun setLoading(loading: Boolean)

        fun onOfficeBusinessSuccess(applyResultBean: ApplyResultBean)

        fun onOfficeBusinessFailed(e: ApiException)

    }

    interface Presenter : BaseMvpPresenter<View> {

        fun addOfficeBusiness(officeBusinessParamsBean: OfficeBusinessParamsBean)

    }

}
