/*
 * Declares the MVP contract for filling in a travel reimbursement application. The presenter
 * fetches the user's travel list, reloads a saved form, submits, saves a draft or deletes an
 * application, and the view gets loading state plus one callback per outcome.
 */
package com.calbero.huigeek.module.apply.travelreimburse

import com.calbero.android.library.network.exception.ApiException
import com.calbero.huigeek.module.apply.travelreimburse.beans.SubmitReimburseApplyResult
import com.calbero.huigeek.module.apply.travelreimburse.beans.TravelReimburseApplyParamsBean
import com.calbero.huigeek.mvp.BaseMvpPresenter
import com.calbero.huigeek.mvp.BaseMvpView

interface TravelReimburseApplyContract {

    interface View: BaseMvpView {
        fun setLoading(loading: Boolean)
        /**
         * Carries no data; the presenter stores the fetched list in a shared static field before
         * calling this.
         */
        fun onGetTravelListSuccess()
        fun onGetSavedReimbursementForm(data: TravelReimburseApplyParamsBean)
        fun onSaveTravelReimburseApplySuccess()
        fun onTravelReimburseApplySuccess(result: SubmitReimburseApplyResult)
        fun onDeleteTravelReimburseApplySuccess()
        /**
         * In the presenter shown, submit, save-as-draft and delete report errors here, while list
         * and form loading show the error as a plain message.
         */
        fun onTravelReimburseApplyFailed(e: ApiException)
        fun onWithoutTravelList()
    }

    interface Presenter: BaseMvpPresenter<View> {
        fun getTravelList(userId: String)
        fun getSavedReimbursementForm(applyId: String) // 获取已保存的报销申请单，用于数据回显
        fun submitTravelReimburseApply(applyInfo: TravelReimburseApplyParamsBean)
        fun saveReimburseApplyAsDraft(applyInfo: TravelReimburseApplyParamsBean) // 报销申请单保存为草稿
        fun deleteReimbursementApply(applyInfoId: String, applyId: String, taskId: String, reimbursementApplyId: String) // 删除报销申请单
    }
}
