/*
 * Submits an out-of-office application as a form map to addGoOut. It sets the view's loading state
 * to true before the request and back to false in both callbacks, before the result or error is
 * delivered. If the view has gone when the response arrives, neither the loading reset nor the
 * result reaches it.
 */
package com.calbero.huigeek.module.apply.officebusiness

import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.huigeek.module.apply.ApplyResultBean
import com.calbero.huigeek.mvp.BaseMvpPresenterImpl
import com.calbero.huigeek.network.SubObserver

class OfficeBusinessApplyPresenter : BaseMvpPresenterImpl<OfficeBusinessApplyContract.View>(),
    OfficeBusinessApplyContract.Presenter {

    override fun addOfficeBusiness(params: OfficeBusinessParamsBean) {
        mView?.setLoading(true)
        // Seconds are added to both times, so a time ending in "09:30" is sent ending in
        // "09:30:00". endTime is read from the bean's endtime field.
        val map = mutableMapOf(
            "startTime" to params.startTime+":00",
            "endTime" to params.endtime+":00",
            "reason" to params.reason,
            "address" to params.address,
            "id" to params.id,
            "type" to params.type)
        // Customer ids and names are sent only for VISIT applications; for every other type those
        // keys are left out of the map.
        if (params.type == "VISIT") {
            map["customerIds"] = params.customerIds
            map["customerNames"] = params.customerNames
        }
        RetrofitClient.getInstance().postAsync("/api/app/apply/addGoOut",
            map,
            object : SubObserver<ApplyResultBean>("/api/app/apply/addGoOut"){
                override fun onSuccess(t: ApplyResultBean) {
                    mView?.apply {
                        setLoading(false)
                        onOfficeBusinessSuccess(t)
                    }
                }

                override fun onError(e: ApiException) {
                    mView?.apply {
                        setLoading(false)
                        onOfficeBusinessFailed(e)
                    }
                }
            })
    }
}
