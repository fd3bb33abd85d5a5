/*
 * Shows one directory person's details: the person is passed as a Serializable extra, bound to the
 * layout, and the avatar is loaded. checkBundleArgs must supply the data before onCreateOk runs,
 * which uses it with non-null assertions. Tapping the phone number dials it when the field has
 * text.
 */
package com.calbero.huigeek.message.contacts

import android.app.Activity
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.calbero.android.library.util.call
import com.calbero.android.library.util.hasKitKat
import com.calbero.huigeek.R
import com.calbero.huigeek.databinding.ActivityContractPeopleBinding
import com.calbero.huigeek.message.ContactsPeopleBean
import com.calbero.huigeek.ui.BaseActivity
import com.calbero.huigeek.util.Glides
import org.jetbrains.anko.startActivity

/**
 * 通讯录人员/员工信息
 */
class ContractPeopleInfoActivity : BaseActivity() {
    private lateinit var mBinding: ActivityContractPeopleBinding
    override val contentViewResId: Int = R.layout.activity_contract_people

    /**
     * Returns false when no bundle was given, leaving mData null.
     */
    override fun checkBundleArgs(bundle: Bundle?): Boolean {
        bundle?.run {
            mData = getSerializable(EXTRA_KEY_DATA) as ContactsPeopleBean
        }
        return mData != null
    }

    private var mData: ContactsPeopleBean? = null

    override fun onCreateOk(savedInstanceState: Bundle?) {
        // Binds the first child of the content frame, because the layout is inflated from
        // contentViewResId rather than through DataBindingUtil.
        mBinding = DataBindingUtil.bind(findViewById<View>(android.R.id.content).let { root ->
            if (root is ViewGroup) {
                root.getChildAt(0)
            } else {
                null
            }
        }!!)!!
        mBinding.titleBar.run {
            if (isNeedImmersive() && hasKitKat()) {
                setImmersive(true)
            }
            setLeftImageResource(R.drawable.nav_arrow_back)
            setLeftClickListener {
                finish()
            }
        }
        mBinding.let {
            it.data = mData
            // Without a phone number, the field's compound drawable is cleared so no call hint is
            // shown.
            if (mData!!.mobilePhone.isEmpty()) { // 没有手机号码
                mBinding.tvPhoneNumValue.setCompoundDrawables(null,
                        null, null, null)
            }
            mBinding.tvPhoneNumValue.setOnClickListener {
                // The check reads the displayed text rather than mData, so it matches what the
                // user sees.
                if (mBinding.tvPhoneNumValue.text.isNotEmpty()) {
                    call(this@ContractPeopleInfoActivity, mBinding.tvPhoneNumValue.text.toString())
                }
            }
        }
        mData!!.run {
            Glides.displayUserAvatarImage(photo, name, mtNo, mBinding.civPhoto)
        }
    }


    companion object {

        private const val EXTRA_KEY_DATA = "data"

        /**
         * Starts the screen with the bean under EXTRA_KEY_DATA, the key checkBundleArgs reads.
         */
        fun start(context: Activity, bean: ContactsPeopleBean) {
            context.startActivity<ContractPeopleInfoActivity>(EXTRA_KEY_DATA to bean)
        }
    }
}
