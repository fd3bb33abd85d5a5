/*
 * Drives the login screen. On create it restores the stored email and password, pre-fills the
 * fields and wires text watchers. The login button stays enabled only while both fields are
 * non-empty. A click hands the current values to the presenter, which reports back through
 * loginSuccess or onLoginFailed. A layout listener scrolls the root view when the keyboard opens
 * or closes. A version check starts here and is released in onDestroy.
 */
package com.calbero.huigeek.login

import android.databinding.DataBindingUtil
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.calbero.android.library.apkupdate.VersionCheckManager
import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.util.SharedPreferencesUtils
import com.calbero.crmapp.gIsModifyPassword
import com.calbero.huigeek.R
import com.calbero.huigeek.databinding.ActivityLoginBinding
import com.calbero.huigeek.home.HomeActivity
import com.calbero.huigeek.mvp.BaseMvpActivity
import com.calbero.huigeek.ui.WebViewActivity
import org.jetbrains.anko.startActivity

class LoginActivity : BaseMvpActivity<LoginContract.View, LoginContract.Presenter>(), LoginContract.View {

    private lateinit var mDataBinding: ActivityLoginBinding

    override var mPresenter: LoginContract.Presenter = LoginPresenter()

    private lateinit var mVersionCheckManager: VersionCheckManager

    private var mLoginName = ""

    private var mPassWord = ""

    //记录屏幕当前高度
    private var screenHeight = 0

    //记录虚拟键盘高度
    private var keyHeight = 0

    override val contentViewResId: Int = R.layout.activity_login


    override fun onCreateAndAttachViewOk(savedInstanceState: Bundle?) {
        mDataBinding = DataBindingUtil.setContentView(this, contentViewResId)

        mDataBinding.tvVersion.text = "${getString(R.string.huigeek_version_name)}v${getString(R.string.huigeek_version_code_name)}"

        mLoginName = SharedPreferencesUtils.get(this@LoginActivity, "sp_login", "email")

        mPassWord = SharedPreferencesUtils.get(this@LoginActivity, "sp_login", "password")
        
        // The listeners are attached before the fields are filled, so the setText calls below also
        // run the watchers. That replaces mLoginName with the shortened name shown in the field.
        setListener()

        // Without LinkMovementMethod, taps on the ClickableSpan below would not reach its onClick.
        mDataBinding.tvServiceAgreement.movementMethod = LinkMovementMethod.getInstance()

        mDataBinding.tvServiceAgreement.text = SpannableStringBuilder().append("点击登录即表示您同意 ")
                .append(SpannableString("《隐私服务协议》").also {
                    it.setSpan(ClickToCallSpan(getString(R.string.service_agreement_url)), 0, it.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                })

        // Only the part before the last "@" is shown, so "user@host" becomes "user". A value with
        // no "@" is shown whole.
        mDataBinding.etUsername.setText(mLoginName.substringBeforeLast("@"))

        // While gIsModifyPassword is set, the stored password is neither shown nor kept, so the
        // button stays disabled until a password is typed.
        if (gIsModifyPassword.not()) {
            mDataBinding.etPassword.setText(mPassWord)
        } else {
            mPassWord = ""
        }

        mDataBinding.btnLogin.isEnabled = !(mLoginName.isEmpty() || mPassWord.isEmpty())

        // keyHeight is the threshold for keyboard detection. For example, a screen height of 1920
        // gives 640.
        windowManager.defaultDisplay.apply {
            screenHeight = this.height
            //阀值设置为屏幕高度的1/3
            keyHeight = screenHeight / 3
        }


        mVersionCheckManager = VersionCheckManager(this)
        mVersionCheckManager.checkUpdate()
    }

    /**
     * The version checker is released before the activity finishes tearing down.
     */
    override fun onDestroy() {
        mVersionCheckManager.destroy()
        super.onDestroy()
    }

    override fun loginSuccess() {
        // Clearing the flag lets the next visit to this screen pre-fill the stored password again.
        gIsModifyPassword = false
        //推送消息启动APP
        if (intent.getBooleanExtra("is_from_push", false)) {
            // Launches from a push notification pass sceneType and ywId on to HomeActivity.
            startActivity<HomeActivity>("is_from_push" to true, "sceneType" to intent.getStringExtra("sceneType"), "ywId" to intent.getStringExtra("ywId"))
        } else {
            startActivity<HomeActivity>()
        }
        // Finishing removes the login screen from the back stack.
        finish()
    }

    override fun onLoginFailed(e: ApiException) {
        showError(e.message)
    }

    private fun setListener() {
        mDataBinding.etUsername.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                mLoginName = s.toString()
                // Both watchers apply the same rule as the initial check in
                // onCreateAndAttachViewOk.
                mDataBinding.btnLogin.isEnabled = mLoginName.length > 0 && mPassWord.length > 0
            }

        })
        mDataBinding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                mPassWord = s.toString()
                mDataBinding.btnLogin.isEnabled = mLoginName.length > 0 && mPassWord.length > 0
            }
        })
        mDataBinding.onClick = View.OnClickListener {
            when (it.id) {
                R.id.btn_login -> {
                    mPresenter.login(mLoginName, mPassWord)
                }
            }
        }


        // A drop in bottom larger than keyHeight means the keyboard opened. With oldBottom 1920,
        // bottom 1100, button bottom 1500 and height 100, the scroll is 820 - (1920 - 1500 - 50) =
        // 450. A zero on either side is ignored.
        mDataBinding.cslRoot.addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
            if (oldBottom != 0 && bottom != 0 && oldBottom - bottom > keyHeight) {
                mDataBinding.cslRoot.scrollBy(0, oldBottom - bottom - (oldBottom - mDataBinding.btnLogin.bottom - mDataBinding.btnLogin.height / 2))
                mDataBinding.tvVersion.visibility = View.INVISIBLE
            } else if (oldBottom != 0 && bottom != 0 && bottom - oldBottom > keyHeight) {
                // A rise larger than keyHeight means the keyboard closed. With bottom 1920 and
                // oldBottom 1100, the same button gives -820 - (1500 - 1920 + 50) = -450, which
                // undoes the earlier scroll.
                mDataBinding.cslRoot.scrollBy(0, oldBottom - bottom - (mDataBinding.btnLogin.bottom - bottom + mDataBinding.btnLogin.height / 2))
                mDataBinding.tvVersion.visibility = View.VISIBLE
            }
        }
    }


    /**
     * Opens the given URL in WebViewActivity and draws the link text blue with no underline.
     */
    private inner class ClickToCallSpan(val url: String) : ClickableSpan() {

        override fun onClick(widget: View) {
            startActivity<WebViewActivity>("url" to url)
        }

        override fun updateDrawState(ds: TextPaint) {
            //此处设置文本颜色
            ds.color = Color.parseColor("#3399FF")
            //去掉下划线
            ds.isUnderlineText = false
        }
    }
}
