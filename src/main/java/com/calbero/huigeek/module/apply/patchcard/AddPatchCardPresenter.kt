/*
 * Submits a patch-card request and reports the outcome to the attached view. addPatchCard turns
 * the bean into a request map and posts it asynchronously; each observer callback clears loading
 * before handing over the result or error.
 */
package com.calbero.huigeek.module.apply.patchcard

import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.huigeek.module.apply.ApplyResultBean
import com.calbero.huigeek.module.apply.overtime.PatchCardParamsBean
import com.calbero.huigeek.mvp.BaseMvpPresenterImpl
import com.calbero.huigeek.network.SubObserver

class AddPatchCardPresenter : BaseMvpPresenterImpl<AddPatchCardContract.View>(), AddPatchCardContract.Presenter {

    override fun addPatchCard(patchCardParamsBean: PatchCardParamsBean) {
        // mView is nullable, so with no view the request is still sent and its outcome is dropped.
        mView?.setLoading(true)
        // Renames bean fields to request keys, e.g. patchcardType is sent as checkingInRepairType;
        // attendanceTime can still be null here.
        val params = mapOf(
            "id" to patchCardParamsBean.id,
            "checkingInRepairType" to patchCardParamsBean.patchcardType,
            "repairTime" to patchCardParamsBean.attendanceTime,
            "reason" to patchCardParamsBean.reason
        )

        RetrofitClient.getInstance().postAsync("/api/app/apply/addCheckInRepair", params, object :
            SubObserver<ApplyResultBean>("/api/app/apply/addCheckInRepair") {
            override fun onSuccess(result: ApplyResultBean) {
                mView?.apply {
                    setLoading(false)
                    onAddPatchCardSuccess(result)
                }
            }

            override fun onError(t: ApiException) {
                mView?.apply {
                    setLoading(false)
                    onAddPatchCardFailed(t)
                }
            }
        })
    }
}
