/*
 * Links the settings screen to the presenter that saves one reminder switch. update sends the
 * entry's id, "1" or "0", and its type; the view receives a list or null on success, or the error
 * and the type on failure.
 */
package com.calbero.huigeek.me.settings

import com.calbero.android.library.network.exception.ApiException
import com.calbero.huigeek.mvp.BaseMvpPresenter
import com.calbero.huigeek.mvp.BaseMvpView

interface UpdateRemindContract {

    interface View : BaseMvpView {

        fun onUpdateSuccess(t: List<RemindBean>?)

        fun onUpdateFailed(e: ApiException, type: String?)

        fun setLoadingIndicator(active: Boolean)
    }

    interface Presenter : BaseMvpPresenter<View> {

        fun update(id: String, isSend: String, type: String)
    }
}
