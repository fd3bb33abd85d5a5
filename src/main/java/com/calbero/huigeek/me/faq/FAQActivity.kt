/*
 * Shows a fixed FAQ layout under a title bar reading "常见问题", with no presenter and no other
 * behaviour.
 */
package com.calbero.huigeek.me.faq

import com.calbero.android.library.widget.TitleBar
import com.calbero.huigeek.R
import com.calbero.huigeek.mvp.EmptyContract
import com.calbero.huigeek.ui.DefaultTitleBarActivity

class FAQActivity : DefaultTitleBarActivity<EmptyContract.View, EmptyContract.Presenter>() {
    override val contentViewResId: Int = R.layout.activity_faq

    override var mPresenter: EmptyContract.Presenter? = null

    override fun setTitleBar(titleBar: TitleBar) {
        titleBar.title = "常见问题"
    }
}
