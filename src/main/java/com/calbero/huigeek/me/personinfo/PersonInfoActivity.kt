/*
 * Shows the logged-in user's profile, bound from the global gLoginBean, and lets the user change
 * the WeChat ID, mobile number or marital status. WeChat and mobile open UpdatePersonInfoActivity
 * for a result. That screen writes the new value into gLoginBean itself, so on RESULT_OK this one
 * only re-reads the bean into the text views. Marital status is picked in a dialog and sent
 * through this screen's own presenter. The choice is held in mMaritalStatus until onUpdateSuccess
 * copies it into gLoginBean and the view.
 */
package com.calbero.huigeek.me.personinfo

import android.app.Activity
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.View

import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.widget.TitleBar
import com.calbero.crmapp.MARITAL_STATUS
import com.calbero.crmapp.REQ_UPDATE_MOBILE
import com.calbero.crmapp.REQ_UPDATE_WECHAT
import com.calbero.crmapp.gLoginBean
import com.calbero.huigeek.R
import com.calbero.huigeek.databinding.ActivityPersonInfoBinding
import com.calbero.huigeek.module.apply.BaseApprovalDialog
import com.calbero.huigeek.ui.DefaultTitleBarActivity

import kotlinx.android.synthetic.main.activity_person_info.*
import org.jetbrains.anko.startActivityForResult

class PersonInfoActivity : DefaultTitleBarActivity<UpdatePersonInfoContract.View, UpdatePersonInfoContract.Presenter>(), UpdatePersonInfoContract.View {

    /**
     * Marital status waiting for the server's answer. It stays null until a differing choice is
     * made, so before that a success only shows the toast.
     */
    private var mMaritalStatus: String? = null
    override var mPresenter: UpdatePersonInfoContract.Presenter? = UpdatePersonInfoPresenter()
    override val contentViewResId: Int
        get() = R.layout.activity_person_info


    override fun setTitleBar(titleBar: TitleBar) {
        titleBar.setTitle("个人资料")
    }

    override fun inflateContentViewDataBinding() {
        mDataBinding = DataBindingUtil.inflate(layoutInflater, contentViewResId, container, false)
    }

    /**
     * The cast assumes inflateContentViewDataBinding produced an ActivityPersonInfoBinding from
     * this layout.
     */
    override fun onCreateAndAttachViewOk(savedInstanceState: Bundle?) {
        super.onCreateAndAttachViewOk(savedInstanceState)
        (mDataBinding as ActivityPersonInfoBinding).data = gLoginBean
    }

    override fun setListener() {
        (mDataBinding as ActivityPersonInfoBinding).onClick = object : View.OnClickListener {
            override fun onClick(it: View) {
                when (it.id) {
                    R.id.tv_wechat -> {
                        // The "key"/"value" extras must match what
                        // UpdatePersonInfoActivity.checkBundleArgs reads. The request codes must
                        // match onActivityResult.
                        startActivityForResult<UpdatePersonInfoActivity>(REQ_UPDATE_WECHAT, "key" to "weixinNo", "value" to gLoginBean?.weiXinNo)
                    }
                    R.id.tv_mobile -> {
                        startActivityForResult<UpdatePersonInfoActivity>(REQ_UPDATE_MOBILE, "key" to "mobilePhone", "value" to gLoginBean?.mobilePhone)
                    }
                    R.id.tv_marital_status -> {
                        // A missing status becomes an empty string, so the dialog always gets a
                        // non-null preselection and any picked text counts as a change.
                        val maritalStatus = gLoginBean?.maritalStatus ?: ""
                        BaseApprovalDialog(this@PersonInfoActivity).showDialog(MARITAL_STATUS, maritalStatus, object : BaseApprovalDialog.OnCheckChangeListener {
                            override fun onCheck(text: CharSequence) {
                                // Re-picking the stored status sends no request and leaves
                                // mMaritalStatus as it was.
                                if (maritalStatus != text) {
                                    mMaritalStatus = text.toString()
                                    mPresenter?.update("maritalStatus", text.toString())
                                }
                            }
                        })
                    }
                }
            }
        }
    }

    override fun onUpdateSuccess() {
        // Only marital status is applied here; the other fields are written by
        // UpdatePersonInfoActivity before it returns.
        mMaritalStatus?.let {
            gLoginBean?.maritalStatus = it
            tv_marital_status.text = it
        }
        toastMessage("修改成功")
    }

    override fun onUpdateFailed(e: ApiException) {
        toastMessage(e.message)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled edit returns a non-OK result and the views stay unchanged; on OK the new
        // value is already in gLoginBean, so it is only re-read.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQ_UPDATE_WECHAT -> tv_wechat.text = gLoginBean?.weiXinNo
                REQ_UPDATE_MOBILE -> tv_mobile.text = gLoginBean?.mobilePhone
            }
        }
    }

}
