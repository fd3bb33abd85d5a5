/*
 * Declares the MVP pair shared by both profile screens: the presenter's update(key, value) reports
 * back through onUpdateSuccess or onUpdateFailed.
 */
package com.calbero.huigeek.me.personinfo

import com.calbero.android.library.network.exception.ApiException
import com.calbero.huigeek.mvp.BaseMvpPresenter
import com.calbero.huigeek.mvp.BaseMvpView

interface UpdatePersonInfoContract {
    interface View : BaseMvpView {

        fun setLoadingIndicator(active: Boolean)

        fun onUpdateSuccess()

        fun onUpdateFailed(e: ApiException)

    }

    interface Presenter : BaseMvpPresenter<View> {

        fun update(key: String, value: String)

    }
}
