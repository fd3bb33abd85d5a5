/*
 * Holds the attached view in mView, which is null before attachView and after detachView, so
 * subclasses must check it first.
 */
package com.calbero.huigeek.mvp

import com.calbero.android.library.util.LogUtils

abstract class BaseMvpPresenterImpl<V : BaseMvpView> : BaseMvpPresenter<V> {

    var mView: V? = null
        protected set


    override fun attachView(view: V) {
        LogUtils.e("attachView")
        this.mView = view
        onAttachViewOk()
    }

    /**
     * Runs inside attachView once mView is set.
     */
    open protected fun onAttachViewOk() {

    }

    override fun detachView() {
        this.mView = null
    }

}
