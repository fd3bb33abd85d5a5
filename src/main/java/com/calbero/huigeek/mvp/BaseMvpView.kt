/*
 * Calls a presenter may make on its screen; showLoading and setDataCount default to doing nothing,
 * so only screens needing them override.
 */
package com.calbero.huigeek.mvp

import android.content.Context
import android.support.annotation.StringRes

interface BaseMvpView {

    fun showError(error: String)

    fun showError(@StringRes stringResId: Int)

    fun showMessage(message: String)

    fun showMessage(@StringRes srtResId: Int)

    fun getContext(): Context

    fun showLoading(){

    }

    fun setDataCount(size: Int){

    }

}
