/*
 * Edits the reimbursement payee on a copy of the service's mPayeeUser, so the service changes only
 * when the title-bar confirm action runs. initView fills the fields from the copy and opens the
 * bank province or city search under request code 1. The result of that search writes the province
 * and city into the copy and shows them. Confirm reads the four text fields into the copy, stores
 * it as mService.mPayeeUser and returns it as the "user" extra with RESULT_OK. Leaving any other
 * way keeps the service's payee as it was.
 */
package com.calbero.huigeek.module.apply.travelreimburse.activities

import android.app.Activity
import android.content.Intent
import android.view.View
import com.calbero.android.library.util.compatColor
import com.calbero.android.library.widget.TitleBar
import com.calbero.huigeek.R
import com.calbero.huigeek.module.ArrowItemView
import com.calbero.huigeek.module.InputItemView
import com.calbero.huigeek.module.apply.travelreimburse.TravelReimburseServiceInstance
import com.calbero.huigeek.module.apply.travelreimburse.beans.ReimbursePersonBean
import com.calbero.huigeek.mvp.EmptyContract
import com.calbero.huigeek.mvp.EmptyPresenter
import com.calbero.huigeek.ui.DefaultTitleBarActivity
import com.calbero.huigeek.ui.OnActivityResultListener

class PayeeActivity : DefaultTitleBarActivity<EmptyContract.View, EmptyContract.Presenter>() {
    override var mPresenter: EmptyContract.Presenter = EmptyPresenter()
    private val mService = TravelReimburseServiceInstance
    /**
     * The copy is taken when the activity object is created, so it reflects the payee held at that
     * moment.
     */
    var user: ReimbursePersonBean = mService.mPayeeUser.copy()
    override val contentViewResId: Int = R.layout.activity_payee

    override fun setTitleBar(titleBar: TitleBar) {
        titleBar.setTitle("收款人")
        titleBar.setActionTextColor(baseContext.compatColor(R.color.C7))
        titleBar.addAction(object : TitleBar.TextAction("确定") {
            override fun performAction(view: View) {
                user.name = findViewById<InputItemView>(R.id.aiv_payee_payee).text
                user.bankDeposit = findViewById<InputItemView>(R.id.iiv_payee_bank).text
                user.wagesCard = findViewById<InputItemView>(R.id.iiv_payee_bank_account).text
                user.bankDepositName = findViewById<InputItemView>(R.id.iiv_payee_bank_open).text
                // From here the service holds this same object, and later edits to user would show
                // there too.
                mService.mPayeeUser = user
                setResult(
                    Activity.RESULT_OK,
                    Intent().putExtra("user", user)
                )
                finish()
            }
        })
    }

    override fun initView() {
        super.initView()
        setData()
        findViewById<ArrowItemView>(R.id.iiv_payee_bank_province).setOnClickListener {
            // Province and city searches share request code 1, so the single listener below
            // handles both.
            BankProvinceCitySearchActivity.startProvinceForResult(this, 1)
        }
        findViewById<ArrowItemView>(R.id.iiv_payee_bank_city).setOnClickListener {
            BankProvinceCitySearchActivity.startCityForResult(this, 1)
        }
        addOnActivityResultListener(object : OnActivityResultListener {
            override fun requestCode(): Int {
                return 1
            }

            override fun onActivityResult(resultCode: Int, data: Intent?) {
                if (resultCode == Activity.RESULT_OK) {
                    data?.let {
                        // Both fields are overwritten on every result, and getStringExtra yields
                        // null for whichever extra the search did not send.
                        user.bankProvince = it.getStringExtra("province")
                        user.bankCity = it.getStringExtra("city")
                    }
                    // The views are refreshed even when no data came back, showing the values
                    // currently in the copy.
                    val payee = user
                    findViewById<ArrowItemView>(R.id.iiv_payee_bank_province).setValue(payee.bankProvince)
                    findViewById<ArrowItemView>(R.id.iiv_payee_bank_city).setValue(payee.bankCity)
                }
            }
        })
    }

    /**
     * This reads only from the copy, so values typed before it runs are replaced by the copy's
     * values.
     */
    fun setData() {
        val payee = user
        findViewById<InputItemView>(R.id.aiv_payee_payee).setText(payee.name)
        findViewById<InputItemView>(R.id.iiv_payee_bank).setText(payee.bankDeposit)
        findViewById<InputItemView>(R.id.iiv_payee_bank_account).setText(payee.wagesCard)
        findViewById<InputItemView>(R.id.iiv_payee_bank_open).setText(payee.bankDepositName)
        findViewById<ArrowItemView>(R.id.iiv_payee_bank_province).setValue(payee.bankProvince)
        findViewById<ArrowItemView>(R.id.iiv_payee_bank_city).setValue(payee.bankCity)
    }
}
