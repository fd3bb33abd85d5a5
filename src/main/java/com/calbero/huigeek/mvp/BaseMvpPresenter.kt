/*
 * Presenter contract: take a view on attach, drop it on detach; cancelRequest does nothing unless
 * overridden.
 */
package com.calbero.huigeek.mvp

interface BaseMvpPresenter<V : BaseMvpView> {

    fun attachView(view: V)

    fun detachView()

    fun cancelRequest() {

    }

}
