/*
 * Lets the user change their password by posting the old and new passwords to the server.
 * setListener wires its text watchers and click handler onto mDataBinding, so the binding must be
 * inflated first. Each watcher copies its field's text into mOriginalPwd or mNewpwd, and the
 * commit button stays enabled only while both are non-empty. On click, modifyPassword sends the
 * request. On success it stores the new password locally, sets gIsModifyPassword and closes the
 * screen; on error it only shows the message.
 */
package com.calbero.huigeek.me.passwordmodify

import android.databinding.DataBindingUtil
import android.text.Editable
import android.text.TextWatcher
import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.android.library.util.SharedPreferencesUtils
import com.calbero.android.library.util.ToastUtils
import com.calbero.android.library.widget.CancelableEditText
import com.calbero.android.library.widget.TitleBar
import com.calbero.crmapp.gIsModifyPassword
import com.calbero.huigeek.R
import com.calbero.huigeek.databinding.ActivityPasswordModifyBinding
import com.calbero.huigeek.mvp.EmptyContract
import com.calbero.huigeek.network.SubObserver
import com.calbero.huigeek.ui.DefaultTitleBarActivity

/**
 * 密码修改
 */
class PasswordModifyActivity : DefaultTitleBarActivity<EmptyContract.View, EmptyContract.Presenter>() {

    override val contentViewResId: Int = R.layout.activity_password_modify

    override var mPresenter: EmptyContract.Presenter? = null

    /**
     * Copies of each field's latest text; they only control whether the commit button is enabled
     * and are not sent in the request.
     */
    private var mOriginalPwd: String = ""
    private var mNewpwd: String = ""

    override fun setTitleBar(titleBar: TitleBar) {
        titleBar.title = "修改密码"
    }


    /**
     * mDataBinding must hold an ActivityPasswordModifyBinding, because every cast in setListener
     * depends on it; the view is not attached to container here.
     */
    override fun inflateContentViewDataBinding() {
        val inflate =
            DataBindingUtil.inflate<ActivityPasswordModifyBinding>(layoutInflater, contentViewResId, container, false)
        mDataBinding = inflate
    }

    override fun setListener() {
        (mDataBinding as ActivityPasswordModifyBinding).btnCommit.isEnabled =
                !(mOriginalPwd.isEmpty() || mNewpwd.isEmpty())

        (mDataBinding as ActivityPasswordModifyBinding).etOriginalPassword.mEditText
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }

                // For example, typing "a" here while the new field is empty keeps the button
                // disabled; it turns on once both fields hold text.
                override fun afterTextChanged(s: Editable) {
                    mOriginalPwd = s.toString()
                    val dataBinding = (mDataBinding as ActivityPasswordModifyBinding)
                    dataBinding.btnCommit.isEnabled = !(mOriginalPwd.isEmpty() || mNewpwd.isEmpty())
                }
            })


        (mDataBinding as ActivityPasswordModifyBinding).etNewPassword.mEditText
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable) {
                    mNewpwd = s.toString()
                    val dataBinding = (mDataBinding as ActivityPasswordModifyBinding)
                    dataBinding.btnCommit.isEnabled = !(mOriginalPwd.isEmpty() || mNewpwd.isEmpty())

                }
            })

        (mDataBinding as ActivityPasswordModifyBinding).run {
            btnCommit.setOnClickListener {

                // Each empty field stops the click with its own toast, and the original field is
                // checked first.
                val original = etOriginalPassword.mText
                if (original.isEmpty()) {
                    ToastUtils.showToast(
                        applicationContext,
                        getString(R.string.me_password_modify_original)
                    )
                    return@setOnClickListener
                }

                val new = etNewPassword.mText
                if (new.isEmpty()) {
                    ToastUtils.showToast(applicationContext, getString(R.string.me_password_modify_new))
                    return@setOnClickListener
                }
                modifyPassword()

            }
        }


    }

    fun modifyPassword() {
        // Both onSuccess and onError clear the indicator, so it is hidden however the request
        // ends.
        setLoadingIndicator(true)

        // Both passwords are read from the views by id at send time, not from the copied fields.
        RetrofitClient.getInstance().postAsync(
            "/api/app/user/updateUserPassword",
            mapOf(
                "oldPassword" to findViewById<CancelableEditText>(R.id.et_original_password).mText,
                "newPassword" to findViewById<CancelableEditText>(R.id.et_new_password).mText
            ),
            object : SubObserver<Any>("/api/app/user/updateUserPassword") {
                override fun onSuccess(t: Any) {
                    setLoadingIndicator(false)
                    toastMessage("修改成功")
                    // The new password is read from its view again and saved under "password" in
                    // "sp_login" before finish() closes the screen.
                    SharedPreferencesUtils.save(
                        applicationContext,
                        "sp_login",
                        "password",
                        findViewById<CancelableEditText>(R.id.et_new_password).mText
                    )
                    gIsModifyPassword = true
                    finish()

                }

                // Nothing clears the fields on failure, so the entered text stays for another
                // attempt.
                override fun onError(e: ApiException) {
                    setLoadingIndicator(false)
                    toastMessage(e.message)
                }


            }
        )
    }
}
