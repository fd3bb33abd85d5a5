/*
 * Fragment counterpart of the activity base. The presenter receives this fragment as its view in
 * onCreate and loses it in onDestroy. Error and message calls show long toasts through mContext
 * from BaseFragment.
 */
package com.calbero.huigeek.mvp

import android.content.Context
import android.os.Bundle
import android.support.annotation.StringRes
import android.widget.Toast

import com.calbero.android.library.util.ToastUtils
import com.calbero.huigeek.ui.BaseFragment

abstract class BaseMvpFragment<V : BaseMvpView, P : BaseMvpPresenter<in V>> : BaseFragment(), BaseMvpView {

    override fun getContext(): Context {
        return mContext
    }

    protected abstract val mPresenter: P?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attaching in onCreate, right after super, gives the presenter its view before later
        // fragment callbacks such as view creation run.
        mPresenter?.attachView(this as V)
    }

    override fun showError(error: String) {
        ToastUtils.showToast(mContext, error, Toast.LENGTH_LONG)
    }

    override fun showError(@StringRes stringResId: Int) {
        ToastUtils.showToast(mContext, stringResId, Toast.LENGTH_LONG)
    }

    override fun showMessage(@StringRes srtResId: Int) {
        ToastUtils.showToast(mContext, srtResId, Toast.LENGTH_LONG)
    }

    override fun showMessage(message: String) {
        ToastUtils.showToast(mContext, message, Toast.LENGTH_LONG)
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter?.detachView()
    }

}
