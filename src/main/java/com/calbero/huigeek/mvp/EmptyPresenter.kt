/*
 * Presenter for EmptyContract that only keeps the view reference inherited from
 * BaseMvpPresenterImpl.
 */
package com.calbero.huigeek.mvp

class EmptyPresenter : BaseMvpPresenterImpl<EmptyContract.View>(), EmptyContract.Presenter
