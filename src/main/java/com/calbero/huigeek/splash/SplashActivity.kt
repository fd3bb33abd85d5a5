/*
 * Starts the app by configuring RetrofitClient with the channel and base URL, then reading the
 * saved email, password and auto-login flag from the "sp_login" preferences. With auto-login on
 * and both credentials non-empty, it hands them to LoginPresenter. The view callbacks loginSuccess
 * and onLoginFailed then open HomeActivity or LoginActivity. Otherwise LoginActivity opens after a
 * three-second delay.
 */
package com.calbero.huigeek.splash

import android.os.Bundle
import android.os.Handler
import android.text.TextUtils

import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.android.library.util.SharedPreferencesUtils
import com.calbero.huigeek.R
import com.calbero.huigeek.home.HomeActivity
import com.calbero.huigeek.login.LoginActivity
import com.calbero.huigeek.login.LoginContract
import com.calbero.huigeek.login.LoginPresenter
import com.calbero.huigeek.mvp.BaseMvpActivity

import org.jetbrains.anko.startActivity

class SplashActivity : BaseMvpActivity<LoginContract.View, LoginContract.Presenter>(), LoginContract.View {
    override var mPresenter: LoginContract.Presenter = LoginPresenter()

    override val contentViewResId: Int = R.layout.activity_splash

    override fun onCreateAndAttachViewOk(savedInstanceState: Bundle?) {
        // Runs before any login request is issued below.
        RetrofitClient.initialize(getString(R.string.channel), getString(R.string.huigeek_http_url))
        var loginName: String? = SharedPreferencesUtils.get(this, "sp_login", "email")
        val passWord: String? = SharedPreferencesUtils.get(this, "sp_login", "password")
        val isAutoLogin: Boolean = SharedPreferencesUtils.getBoolean(this, "sp_login", "isAutoLogin")

        // TextUtils.isEmpty treats null as empty, so passing both checks guarantees the !! below
        // cannot throw.
        if (isAutoLogin && !TextUtils.isEmpty(loginName) && !TextUtils.isEmpty(passWord)) {
            mPresenter.login(loginName!!, passWord!!)
        } else {
            Handler().postDelayed({
                // Skips navigation if the user left the splash screen during the 3000 ms wait.
                if (!isFinishing) {
                    startActivity<LoginActivity>()
                    finish()
                }
            }, 3000)

        }
    }

    /**
     * Left empty, so no progress UI appears during auto-login.
     */
    override fun setLoadingIndicator(active: Boolean) {

    }

    override fun loginSuccess() {
        // Push launches forward is_from_push, sceneType and ywId so the next screen can handle
        // them; finish keeps the splash out of the back stack.
        if (intent.getBooleanExtra("is_from_push", false)) {
            startActivity<HomeActivity>("is_from_push" to true, "sceneType" to intent.getStringExtra("sceneType"), "ywId" to intent.getStringExtra("ywId"))
        } else {
            startActivity<HomeActivity>()
        }
        finish()
    }

    /**
     * On failure the same push extras go to LoginActivity instead of HomeActivity.
     */
    override fun onLoginFailed(e: ApiException) {
        if (intent.getBooleanExtra("is_from_push", false)) {
            startActivity<LoginActivity>("is_from_push" to true, "sceneType" to intent.getStringExtra("sceneType"), "ywId" to intent.getStringExtra("ywId"))
        } else {
            startActivity<LoginActivity>()
        }
        finish()
    }

}
