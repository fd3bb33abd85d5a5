/*
 * Submits a travel application and reports the result to the attached view. addTravelApply
 * flattens the bean into a string map and posts it asynchronously. Each callback clears the
 * loading state before forwarding success or the ApiException; when mView is null, nothing is
 * shown.
 */
package com.calbero.huigeek.module.apply.travel

import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.huigeek.module.apply.ApplyResultBean
import com.calbero.huigeek.mvp.BaseMvpPresenterImpl
import com.calbero.huigeek.network.SubObserver

class TravelApplyPresenter : BaseMvpPresenterImpl<TravelApplyContract.View>(), TravelApplyContract.Presenter {

    override fun addTravelApply(travelApplyParamsBean: TravelApplyParamsBean) {
        // Loading is switched on here and switched off in both callbacks, so every finished
        // request ends it.
        mView?.setLoading(true)
        with(travelApplyParamsBean) {

            // Seconds are appended, so "09:30" is sent as "09:30:00"; the bean's endtime field
            // goes out under the key "endTime".
            val paramsJson: Map<String, String> = mapOf(
                    "startTime" to "$startTime:00",
                    "endTime" to "$endtime:00",
                    "reason" to reason,
                    "fromCity" to fromCity,
                    "toCity" to toCity,
                    "days" to days,
                    "vehicle" to vehicle,
                    "id" to travelApplyParamsBean.id
            )

            RetrofitClient.getInstance().postAsync("/api/app/apply/addTravel", paramsJson, object : SubObserver<ApplyResultBean>("/api/app/apply/addTravel") {
                override fun onSuccess(t: ApplyResultBean) {
                    mView?.apply {
                        setLoading(false)
                        onTravelApplySuccess(t)
                    }
                }

                override fun onError(e: ApiException) {
                    mView?.apply {
                        setLoading(false)
                        onTravelApplyFailed(e)
                    }
                }
            })

        }

    }
}
