/*
 * Searches users by keyword through the authUserList endpoint and lets the user pick one as the
 * applicant. search posts the keyword; on success it passes the list and its size to freshData,
 * and on failure it shows the error message as a toast. Tapping a result row builds a new
 * ReimbursePersonBean from that row's data and stores it in user. It then puts the bean in the
 * activity's intent under "user" and finishes with RESULT_OK.
 */
package com.calbero.huigeek.module.apply.travelreimburse.activities

import android.app.Activity
import com.calbero.android.library.adapter.recyclerview.bindingadapter.BindingAdapter
import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.huigeek.databinding.RecyclerItemSearchApplicantPayeeResultBinding
import com.calbero.huigeek.module.apply.travelreimburse.beans.ReimbursePersonBean
import com.calbero.huigeek.mvp.EmptyContract
import com.calbero.huigeek.mvp.EmptyPresenter
import com.calbero.huigeek.network.SubObserver
import com.calbero.huigeek.ui.SearchActivity

/**
 * 搜索申请人的页面
 */
class ApplicantSearchActivity : SearchActivity<RecyclerItemSearchApplicantPayeeResultBinding, ReimbursePersonBean, EmptyContract.View, EmptyContract.Presenter>(), EmptyContract.View {
    override val searchHistoryKey = "applicantKey"
    override var mPresenter: EmptyContract.Presenter = EmptyPresenter()

    override fun search(keyword: String) {

        RetrofitClient.getInstance()
                .postAsync("/api/app/apply/authUserList",
                        mapOf("searchName" to keyword, "searchName" to keyword), object : SubObserver<List<ReimbursePersonBean>>("/api/app/apply/authUserList") {
                    override fun onSuccess(result: List<ReimbursePersonBean>) {
                        freshData(result, result.size)
                    }

                    override fun onError(e: ApiException) {
                        toastMessage(e.message)
                    }
                })

    }


    override fun initResultAdapter(): BindingAdapter<ReimbursePersonBean, RecyclerItemSearchApplicantPayeeResultBinding> {
        return object : BindingAdapter<ReimbursePersonBean, RecyclerItemSearchApplicantPayeeResultBinding>(listOf()) {
            /**
             * The listener is set again on every bind and reads binding.data only at click time,
             * so a recycled row returns the person it currently shows.
             */
            override fun onViewHolderBindOk(binding: RecyclerItemSearchApplicantPayeeResultBinding, position: Int) {
                binding.root.setOnClickListener {
                    binding.data!!.apply {
                        // Inside apply, name resolves to the row bean's name, so the copy's
                        // userName is filled from name, not from the bean's own userName.
                        user = ReimbursePersonBean(id = this.id, name = name, userName = name,
                                depName = this.depName,
                                type = this.type, positionName = this.positionName,
                                bankDeposit = this.bankDeposit, bankDepositName = this.bankDepositName,
                                attendanceNum = this.attendanceNum, wagesCard = this.wagesCard)
                    }
                    // The intent that launched this activity is reused as the result, so any
                    // extras it arrived with go back together with "user".
                    intent.putExtra("user", user)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        }
    }

    /**
     * Holds the last chosen person. It starts as an empty bean and is replaced on each row click
     * before being returned.
     */
    var user = ReimbursePersonBean()
}
