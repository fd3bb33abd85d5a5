/*
 * Shows a placeholder regularization application screen under a fixed title. On inflating its
 * layout, it sets the loading layout straight to the empty state with an image and text. It makes
 * no presenter calls and sets no listeners.
 */
package com.calbero.huigeek.module.apply.regularization

import android.databinding.DataBindingUtil
import android.view.ViewGroup
import com.calbero.android.library.widget.TitleBar
import com.calbero.huigeek.R
import com.calbero.huigeek.databinding.ActivityRegularizationApplyBinding
import com.calbero.huigeek.mvp.EmptyContract
import com.calbero.huigeek.mvp.EmptyPresenter
import com.calbero.huigeek.ui.DefaultTitleBarActivity
import com.weavey.loading.lib.LoadingLayout

class RegularizationApplyActivity : DefaultTitleBarActivity<EmptyContract.View, EmptyContract.Presenter>() {

    override var mPresenter: EmptyContract.Presenter = EmptyPresenter()
    override fun setTitleBar(titleBar: TitleBar) {
        titleBar.setTitle("转正申请")
    }

    override val contentViewResId: Int = R.layout.activity_regularization_apply

    override fun inflateContentViewDataBinding() {
        // The container is passed only as the layout parent. attachToRoot is false, so the view is
        // not added to it here.
        mDataBinding = DataBindingUtil.inflate(layoutInflater, contentViewResId, container as ViewGroup, false)
        val binding = mDataBinding as ActivityRegularizationApplyBinding
        // show the empty-state page
        binding.loadingLayout.setStatus(LoadingLayout.Empty)
        binding.loadingLayout.setEmptyImage(R.drawable.ph_jingqingqidai)
        binding.loadingLayout.setEmptyText("敬请期待")
    }

    override fun setListener() {}

}
