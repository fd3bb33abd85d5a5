/*
 * Base activity that ties a presenter to its screen. The subclass supplies the presenter, which is
 * attached with this activity as its view inside onCreateOk and detached in onDestroy. Subclass
 * setup runs in onCreateAndAttachViewOk, after the attach. Errors and messages sent to the view
 * all appear as long toasts.
 */
package com.calbero.huigeek.mvp

import android.content.Context
import android.os.Bundle
import android.support.annotation.StringRes
import android.widget.Toast

import com.calbero.android.library.util.ToastUtils
import com.calbero.huigeek.ui.BaseActivity

abstract class BaseMvpActivity<V : BaseMvpView, P : BaseMvpPresenter<in V>> : BaseActivity(), BaseMvpView {

    /**
     * May be null, so the screen can run without a presenter; attach and detach both skip it then.
     */
    protected abstract val mPresenter: P?

    override fun getContext(): Context {
        return this
    }

    protected abstract fun onCreateAndAttachViewOk(savedInstanceState: Bundle?)

    /**
     * Final so no subclass can skip the attach step; their own setup belongs in
     * onCreateAndAttachViewOk, which sees an attached presenter.
     */
    final override fun onCreateOk(savedInstanceState: Bundle?) {
        mPresenter?.attachView(this as V)
        onCreateAndAttachViewOk(savedInstanceState)
    }

    override fun showError(error: String) {
        ToastUtils.showToast(this, error, Toast.LENGTH_LONG)
    }

    override fun showError(@StringRes stringResId: Int) {
        ToastUtils.showToast(this, stringResId, Toast.LENGTH_LONG)
    }

    override fun showMessage(@StringRes srtResId: Int) {
        ToastUtils.showToast(this, srtResId, Toast.LENGTH_LONG)
    }

    override fun showMessage(message: String) {
        ToastUtils.showToast(this, message, Toast.LENGTH_LONG)
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter?.detachView()
    }

}
