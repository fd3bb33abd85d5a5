/*
 * Shows the page named by the "url" bundle extra in a WebView and copies each page title into the
 * title bar. checkBundleArgs stores the URL and reports whether it is usable. setTitleBar only
 * keeps the bar, which the chrome client later updates.
 */
package com.calbero.huigeek.ui

import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView

import com.calbero.android.library.widget.TitleBar
import com.calbero.huigeek.R
import com.calbero.huigeek.mvp.EmptyContract
import com.calbero.huigeek.mvp.EmptyPresenter

class WebViewActivity : DefaultTitleBarActivity<EmptyContract.View, EmptyContract.Presenter>() {
    private lateinit var mUrl: String
    private lateinit var titleBar: TitleBar
    private lateinit var webView: WebView
    override var mPresenter: EmptyContract.Presenter = EmptyPresenter()

    override val contentViewResId: Int = R.layout.activity_web_view

    override fun checkBundleArgs(bundle: Bundle?): Boolean {
        // A missing bundle or missing extra becomes "", so the method returns false.
        mUrl = bundle?.getString("url") ?: ""
        return mUrl.length > 0
    }

    override fun setTitleBar(titleBar: TitleBar) {
        this.titleBar = titleBar
    }

    override fun onCreateAndAttachViewOk(savedInstanceState: Bundle?) {
        super.onCreateAndAttachViewOk(savedInstanceState)

        webView = findViewById<WebView>(R.id.web_view)
        webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String) {
                super.onReceivedTitle(view, title)
                // Runs whenever the page reports a title, so navigating within the WebView keeps
                // the bar current.
                titleBar.title = title
            }
        }
        webView.loadUrl(mUrl)
    }
}
