/*
 * Signs a user in by posting an email and password to the login endpoint, through a callback that
 * either completes or fails the attempt. The view shows a loading state for the whole request, and
 * every outcome turns it off. On success, the credentials and an auto-login flag are saved to the
 * "sp_login" preferences. Then the returned user becomes the shared login bean, and its id is set
 * on the HTTP client before the view is told.
 */
package com.calbero.huigeek.login

import com.calbero.android.library.application.BaseApplication
import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.android.library.util.SharedPreferencesUtils
import com.calbero.crmapp.gLoginBean
import com.calbero.huigeek.R
import com.calbero.huigeek.message.ContactsPeopleBean
import com.calbero.huigeek.mvp.BaseMvpPresenterImpl
import com.calbero.huigeek.network.SubObserver

class LoginPresenter : BaseMvpPresenterImpl<LoginContract.View>(), LoginContract.Presenter {
    override fun login(loginName: String, passWord: String) {
        // The context is only needed for the username suffix string, and `!!` throws if this runs
        // after the view has been detached.
        val context = mView!!.getContext()
        mView?.setLoadingIndicator(true)
        // Cleared first, so after a failed attempt no earlier user's id stays on the client; only
        // onSuccess sets it again.
        RetrofitClient.sUserId = ""
        // Input such as "alice" gets the suffix resource appended, while "alice@host" is sent
        // unchanged; this full form is also what gets saved as "email".
        val fullLoginName = if (loginName.contains("@")) loginName else {
            loginName + context.getString(R.string.suffix_username)
        }
        RetrofitClient.instance.postAsync("/api/app/user/login", mapOf(
                "email" to fullLoginName,
                "password" to passWord
        ), object : SubObserver<ContactsPeopleBean>("/api/app/user/login") {
            override fun onSuccess(t: ContactsPeopleBean) {
                //保存用户名、密码
                SharedPreferencesUtils.save(BaseApplication.instance,"sp_login","email",fullLoginName)
                SharedPreferencesUtils.save(BaseApplication.instance,"sp_login","password",passWord)
                //保存自动登录
                SharedPreferencesUtils.saveBoolean(BaseApplication.instance,"sp_login","isAutoLogin",true)

                // The shared bean and the user id are set before loginSuccess, so whatever the
                // view opens next can already read them.
                gLoginBean = t
                RetrofitClient.sUserId = t.userId
                mView?.run {
                    setLoadingIndicator(false)
                    loginSuccess()
                }
            }

            // Nothing is saved on failure, and the client's user id stays empty.
            override fun onError(e: ApiException) {
                mView?.run {
                    setLoadingIndicator(false)
                    onLoginFailed(e)
                }
            }
        })
    }
}
