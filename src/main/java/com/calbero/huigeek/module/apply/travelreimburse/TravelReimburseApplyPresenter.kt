/*
 * Implements the travel reimbursement application presenter on the shared Retrofit client: each
 * method posts a form map to one endpoint and passes the outcome to the attached view through a
 * SubObserver. Every request first turns the view's loading on, and every callback turns it off
 * before reporting. Submit and save-as-draft check required fields locally and set blank dates in
 * the first meal entry to null. They then send the whole bean as a JSON string built from @Expose
 * fields only. The fetched travel list is not handed to the view but kept in a static field on
 * TravelReimburseServiceInstance.
 */
package com.calbero.huigeek.module.apply.travelreimburse

import com.google.gson.GsonBuilder
import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.huigeek.module.apply.travelreimburse.beans.SubmitReimburseApplyResult
import com.calbero.huigeek.module.apply.travelreimburse.beans.TravelAppleInfoBean
import com.calbero.huigeek.module.apply.travelreimburse.beans.TravelReimburseApplyParamsBean
import com.calbero.huigeek.mvp.BaseMvpPresenterImpl
import com.calbero.huigeek.network.SubObserver

/**
 * mView is nullable, so every view call uses ?. and does nothing while mView is null.
 */
class TravelReimburseApplyPresenter(val mService: TravelReimburseServiceInstance): BaseMvpPresenterImpl<TravelReimburseApplyContract.View>(), TravelReimburseApplyContract.Presenter {
    override fun getTravelList(userId: String) {
        mView?.setLoading(true)
        RetrofitClient.getInstance().postAsync("/api/app/apply/myTravelList", mapOf("userId" to userId), object: SubObserver<List<TravelAppleInfoBean>>("/api/app/apply/myTravelList") {
            override fun onSuccess(t: List<TravelAppleInfoBean>) {
                mView?.setLoading(false)
                // An empty list goes to onWithoutTravelList and leaves the shared field holding
                // whatever it held before.
                if (t.isEmpty()) {
                    mView?.onWithoutTravelList()
                } else {
                    TravelReimburseServiceInstance.mLastUnReimburseList = t
                    mView?.onGetTravelListSuccess()
                }
            }

            override fun onError(e: ApiException) {
                mView?.setLoading(false)
                mView?.showMessage(e.message)
            }
        }
        )
    }

    override fun getSavedReimbursementForm(applyId: String) {
        mView?.setLoading(true)
        RetrofitClient.getInstance().postAsync("/api/app/apply/getSavedReimbursementForm", mapOf("applyId" to applyId), object: SubObserver<TravelReimburseApplyParamsBean>("/api/app/apply/getSavedReimbursementForm") {
            override fun onSuccess(t: TravelReimburseApplyParamsBean) {
                mView?.setLoading(false)
                mView?.onGetSavedReimbursementForm(t)
            }

            override fun onError(e: ApiException) {
                mView?.setLoading(false)
                mView?.showMessage(e.message)
            }
        }
        )
    }

    override fun submitTravelReimburseApply(applyInfo: TravelReimburseApplyParamsBean) {
        // Fields are checked in a fixed order and the chain stops at the first empty one, so only
        // one message is shown. For example, an empty startDate together with an empty receiptor
        // yields only the travel-date message.
        var errMsg = ""
        applyInfo.applyInfo.run {
            if (this.startDate.isEmpty() || this.endDate.isEmpty())
                errMsg = "差旅日期未填写"
            else if (this.receiptor.isEmpty())
                errMsg = "领款人未填写"
            else if (this.bankDeposit.isEmpty())
                errMsg = "领款人银行未填写"
            else if (this.wagesCard.isEmpty())
                errMsg = "领款人银行账号未填写"
            else if (this.bankDepositName.isEmpty())
                errMsg = "领款人开户行未填写"
            else if (this.bankProvince.isEmpty())
                errMsg = "领款人开户行所在省份未填写"
            else if (this.bankCity.isEmpty())
                errMsg = "领款人开户行所在城市未填写"
            else if (this.purchaserName.isEmpty())
                errMsg = "发票抬头未填写"
            else if (this.expenseMonth.isEmpty())
                errMsg = "报销所属月未填写"
        }
        if (errMsg.isNotEmpty()) {
            mView?.showMessage(errMsg)
            return
        }
        // Loading is turned on only after validation passes, so a rejected form never toggles it.
        mView?.setLoading(true)
        // Every entry is checked. If none has meals or city traffic, the whole list is cleared.
        if (applyInfo.applyInfo.applyTravelMealsList.isNotEmpty() && applyInfo.applyInfo.applyTravelMealsList.all { it.mealList.isEmpty() && it.cityTrafficList.isEmpty() })
            applyInfo.applyInfo.applyTravelMealsList.clear()
        if (applyInfo.applyInfo.applyTravelMealsList.isNotEmpty()) {
            // Only the first entry's dates are normalized: a blank value becomes null, and since
            // the Gson instance below does not serialize nulls, the field is left out of the JSON
            // instead of being sent as an empty string.
            applyInfo.applyInfo.applyTravelMealsList.first().startDate?.apply { if (this.isBlank()) applyInfo.applyInfo.applyTravelMealsList.first().startDate = null }
            applyInfo.applyInfo.applyTravelMealsList.first().endDate?.apply { if (this.isBlank()) applyInfo.applyInfo.applyTravelMealsList.first().endDate = null }
        }
        // Only fields marked @Expose are written; the resulting string travels as the value of the
        // single form key json.
        val result = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(applyInfo)
        RetrofitClient.getInstance().postAsync("/api/app/apply/addReimbursementApply", mapOf("json" to result), object: SubObserver<SubmitReimburseApplyResult>("/api/app/apply/addReimbursementApply") {
            override fun onSuccess(t: SubmitReimburseApplyResult) {
                mView?.setLoading(false)
                mView?.onTravelReimburseApplySuccess(t)
            }

            override fun onError(e: ApiException) {
                mView?.setLoading(false)
                mView?.onTravelReimburseApplyFailed(e)
            }
        }
        )
    }

    /**
     * Checks fewer fields than submit: bank province, bank city and invoice title may stay empty
     * in a draft, and the meals list is never cleared here.
     */
    override fun saveReimburseApplyAsDraft(applyInfo: TravelReimburseApplyParamsBean) {
        var isAllDatesNotEmpty = true
        applyInfo.applyInfo.run {
            // A missing date only sets the flag, but the else-if chain then skips every payee
            // check, so the date message is shown even if other fields are empty too.
            if (this.startDate.isEmpty() || this.endDate.isEmpty())
                isAllDatesNotEmpty = false
            else if (this.receiptor.isEmpty()) {
                mView?.showMessage("领款人未填写")
                // Because run is inline, this return leaves saveReimburseApplyAsDraft itself, so
                // no request is sent.
                return
            }
            else if (this.bankDeposit.isEmpty()) {
                mView?.showMessage("领款人银行未填写")
                return
            }
            else if (this.wagesCard.isEmpty()) {
                mView?.showMessage("领款人银行账号未填写")
                return
            }
            else if (this.bankDepositName.isEmpty()) {
                mView?.showMessage("领款人开户行未填写")
                return
            }
            else if (this.expenseMonth.isEmpty()) {
                mView?.showMessage("报销所属月未填写")
                return
            }
        }
        if (!isAllDatesNotEmpty) {
            mView?.showMessage("请选择差旅日期信息")
            return
        }
        mView?.setLoading(true)

        applyInfo.applyInfo.run {
            if (this.applyTravelMealsList.isNotEmpty()) {
                this.applyTravelMealsList.first().startDate?.apply { if (this.isBlank()) this@run.applyTravelMealsList.first().startDate = null }
                this.applyTravelMealsList.first().endDate?.apply { if (this.isBlank()) this@run.applyTravelMealsList.first().endDate = null }
            }
        }
        // The response body is ignored; any successful response counts as a saved draft.
        RetrofitClient.getInstance().postAsync("/api/app/apply/saveReimbursementApply", mapOf("json" to GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(applyInfo)), object: SubObserver<Any>("/api/app/apply/saveReimbursementApply") {
            override fun onSuccess(t: Any) {
                mView?.setLoading(false)
                mView?.onSaveTravelReimburseApplySuccess()
            }

            override fun onError(e: ApiException) {
                mView?.setLoading(false)
                mView?.onTravelReimburseApplyFailed(e)
            }
        }
        )
    }

    /**
     * The four ids are sent exactly as given; nothing here checks them for emptiness.
     */
    override fun deleteReimbursementApply(applyInfoId: String, applyId: String, taskId: String, reimbursementApplyId: String) {
        mView?.setLoading(true)
        RetrofitClient.getInstance().postAsync("/api/app/apply/deleteReimbursementApply", mapOf("applyInfoId" to applyInfoId, "applyId" to applyId, "taskId" to taskId, "reimbursementApplyId" to reimbursementApplyId), object : SubObserver<Any>("/api/app/apply/deleteReimbursementApply") {
            override fun onSuccess(t: Any) {
                mView?.setLoading(false)
                mView?.onDeleteTravelReimburseApplySuccess()
            }

            override fun onError(e: ApiException) {
                mView?.setLoading(false)
                mView?.onTravelReimburseApplyFailed(e)
            }

        })

    }
}
