/*
 * Connects the login screen and its presenter. The presenter receives the login name and password,
 * and the view receives success, a failure with its ApiException, and loading-indicator changes.
 */
package com.calbero.huigeek.login

import com.calbero.android.library.network.exception.ApiException
import com.calbero.huigeek.mvp.BaseMvpPresenter
import com.calbero.huigeek.mvp.BaseMvpView

interface LoginContract {

    interface View : BaseMvpView {
        fun loginSuccess()
        fun onLoginFailed(e: ApiException)
        fun setLoadingIndicator(active: Boolean)
    }

    interface Presenter : BaseMvpPresenter<LoginContract.View> {
        fun login(loginName: String, passWord: String)
    }
}
