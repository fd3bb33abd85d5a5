/*
 * Contract adding nothing to the base view and presenter types.
 */
package com.calbero.huigeek.mvp

interface EmptyContract {

    interface View : BaseMvpView

    interface Presenter : BaseMvpPresenter<EmptyContract.View>

}
