/*
 * Shows a resignation application screen that is only a placeholder. It uses an empty presenter,
 * sets the title and action colour, and registers no listeners. The content binding puts the
 * loading layout into its empty state with a "coming soon" image and text.
 */
package com.calbero.huigeek.module.apply.resignation

import android.databinding.DataBindingUtil
import com.calbero.android.library.util.compatColor
import com.calbero.android.library.widget.TitleBar
import com.calbero.huigeek.R
import com.calbero.huigeek.databinding.ActivityResignationApplyBinding
import com.calbero.huigeek.mvp.EmptyContract
import com.calbero.huigeek.mvp.EmptyPresenter
import com.calbero.huigeek.ui.DefaultTitleBarActivity
import com.weavey.loading.lib.LoadingLayout

class ResignationApplyActivity : DefaultTitleBarActivity<EmptyContract.View, EmptyContract.Presenter>() {

    /**
     * The empty presenter gives the base class the presenter it requires without any data loading.
     */
    override var mPresenter: EmptyContract.Presenter = EmptyPresenter()

    override val contentViewResId: Int = R.layout.activity_resignation_apply

    override fun setTitleBar(titleBar: TitleBar) {
        titleBar.run {
            setTitle("离职申请")
            // The colour is taken from the title bar's base context.
            actionTextColor = baseContext.compatColor(R.color.C7)
        }
    }

    /**
     * Left empty, so nothing on this screen responds to input.
     */
    override fun setListener() {
    }

    override fun inflateContentViewDataBinding() {
        // Passing false leaves the inflated view unattached to container; the binding is kept in
        // mDataBinding.
        mDataBinding = DataBindingUtil.inflate(layoutInflater, contentViewResId, container, false)
        (mDataBinding as ActivityResignationApplyBinding).run {
            // The empty status is set first, then its image and text are filled in.
            loadingLayout.setStatus(LoadingLayout.Empty)
            loadingLayout.setEmptyImage(R.drawable.ph_jingqingqidai)
            loadingLayout.setEmptyText("敬请期待")
        }
    }
}
