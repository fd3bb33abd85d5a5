/*
 * Defines the two sides of submitting a patch-card request: the presenter takes the filled bean,
 * and the view gets loading toggles and then a success result or an ApiException.
 */
package com.calbero.huigeek.module.apply.patchcard

import com.calbero.android.library.network.exception.ApiException
import com.calbero.huigeek.module.apply.ApplyResultBean
import com.calbero.huigeek.module.apply.overtime.PatchCardParamsBean
import com.calbero.huigeek.mvp.BaseMvpPresenter
import com.calbero.huigeek.mvp.BaseMvpView

interface AddPatchCardContract {

    interface Presenter : BaseMvpPresenter<View> {

        fun addPatchCard(patchCardParamsBean: PatchCardParamsBean)
    }

    interface View : BaseMvpView {

        /**
         * The presenter calls this with true when a request starts and with false before either
         * result callback.
         */
        fun setLoading(loading: Boolean)

        fun onAddPatchCardSuccess(applyResultBean: ApplyResultBean)

        fun onAddPatchCardFailed(e: ApiException)
    }
}
