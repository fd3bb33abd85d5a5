/*
 * Edits one profile field, chosen by the "key" extra ("mobilePhone" or "weixinNo"), starting from
 * the "value" extra. checkBundleArgs stores both, setTitleBar builds the title and a save action,
 * initView limits input per key, and a text watcher enables save only while the field is
 * non-empty. Save checks the text against the key's regex and asks the presenter to update. On
 * success the text is written into gLoginBean and the activity finishes with RESULT_OK so the
 * caller can re-read the bean.
 */
package com.calbero.huigeek.me.personinfo

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.view.Gravity
import android.view.View
import android.widget.TextView

import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.util.compatColor
import com.calbero.android.library.util.mobilePhoneRegex
import com.calbero.android.library.util.weChatRegex
import com.calbero.android.library.widget.TitleBar
import com.calbero.crmapp.gLoginBean
import com.calbero.huigeek.R
import com.calbero.huigeek.ui.DefaultTitleBarActivity

import kotlinx.android.synthetic.main.activity_update_person_info.*

class UpdatePersonInfoActivity : DefaultTitleBarActivity<UpdatePersonInfoContract.View, UpdatePersonInfoContract.Presenter>(), UpdatePersonInfoContract.View {

    override var mPresenter: UpdatePersonInfoContract.Presenter? = UpdatePersonInfoPresenter()
    private var mKey: String? = null
    private var mValue: String? = null
    // Allowed keystrokes for WeChat IDs: digits, hyphen, underscore and ASCII letters in both
    // cases.
    private val weChartDigits = "0123456789-_qwertyuioplkjhgfdsazxcvbnmMNBVCXZASDFGHJKLPOIUYTREWQ"
    // Created in setTitleBar; initView and setListener use it, so they throw if they run before
    // setTitleBar has set it.
    private lateinit var mTvSave: TextView
    override val contentViewResId: Int
        get() = R.layout.activity_update_person_info

    override fun setTitleBar(titleBar: TitleBar) {
        val title = when (mKey) {
            "mobilePhone" -> "手机号"
            "weixinNo" -> "微信号"
            else -> ""
        }
        titleBar.setTitle(title)

        mTvSave = TextView(this)
        mTvSave.text = "保存"
        mTvSave.textSize = 15F
        mTvSave.setTextColor(mTvSave.context.compatColor(R.color.C7))
        mTvSave.gravity = Gravity.CENTER

        titleBar.addAction(object : TitleBar.CustomAction(mTvSave) {
            override fun performAction(view: View) {
                // Keys other than the two known ones skip validation and go straight to the
                // presenter.
                when (mKey) {
                    "weixinNo" -> if (!et_person_info.text.toString().matches(weChatRegex)) {
                        toastMessage("非法微信号！微信账号仅支持6-20个字母，数字，下划线或减号，以字母开头！")
                        return@performAction
                    }
                    "mobilePhone" -> if (!et_person_info.text.toString().matches(mobilePhoneRegex)) {
                        toastMessage("请输入有效手机号码！")
                        return@performAction
                    }
                }
                // Sends the raw field text; gLoginBean changes only later, in onUpdateSuccess.
                mKey?.let { mPresenter?.update(it, et_person_info.text.toString()) }
            }
        })
    }

    override fun checkBundleArgs(bundle: Bundle?): Boolean {
        mKey = bundle?.getString("key")
        mValue = bundle?.getString("value")
        // A missing "key" fails the check; a missing "value" is allowed and only starts the screen
        // with an empty field and save disabled.
        return mKey != null
    }

    override fun initView() {
        mKey?.let {
            when (it) {
                "mobilePhone" -> {
                    // Mobile input is capped at 11 characters and uses the phone keypad; WeChat
                    // input is capped at 20 and limited to weChartDigits.
                    et_person_info.filters = arrayOf(InputFilter.LengthFilter(11))
                    et_person_info.inputType = InputType.TYPE_CLASS_PHONE
                }
                "weixinNo" -> {
                    et_person_info.filters = arrayOf(InputFilter.LengthFilter(20))
                    et_person_info.keyListener = DigitsKeyListener.getInstance(weChartDigits)
                }
            }
        }
        // With no starting value the field is empty, so save starts disabled and grey until the
        // watcher sees text.
        if (mValue.isNullOrEmpty()) {
            mTvSave.isEnabled = false
            mTvSave.setTextColor(getContext().compatColor(R.color.C10))
        } else {
            mValue?.let { et_person_info.setText(it) }
        }
    }

    override fun setListener() {
        et_person_info.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Save is enabled for any non-empty text; the format is checked only when save is
                // pressed.
                if (s.isEmpty()) {
                    mTvSave.isEnabled = false
                    mTvSave.setTextColor(getContext().compatColor(R.color.C10))
                } else {
                    mTvSave.isEnabled = true
                    mTvSave.setTextColor(getContext().compatColor(R.color.C7))
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
    }

    override fun onUpdateSuccess() {
        toastMessage("修改成功")
        // Stores the field's current text, the same text that was sent, so PersonInfoActivity
        // reads it from gLoginBean in onActivityResult.
        mKey?.let {
            when (it) {
                "mobilePhone" -> gLoginBean?.mobilePhone = et_person_info.text.toString()
                "weixinNo" -> gLoginBean?.weiXinNo = et_person_info.text.toString()
            }
        }
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onUpdateFailed(e: ApiException) {
        toastMessage(e.message)
    }
}
