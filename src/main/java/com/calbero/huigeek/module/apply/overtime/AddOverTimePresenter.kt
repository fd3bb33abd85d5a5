/*
 * Submits an overtime application. addOverTime turns the bean into a flat parameter map, posts it
 * asynchronously, and reports the outcome back to the attached view. The view's loading state is
 * set before the request and cleared in both outcomes before the result callback runs.
 */
package com.calbero.huigeek.module.apply.overtime

import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.huigeek.module.apply.ApplyResultBean
import com.calbero.huigeek.mvp.BaseMvpPresenterImpl
import com.calbero.huigeek.network.SubObserver

class AddOverTimePresenter(): BaseMvpPresenterImpl<AddOverTimeContract.View>(), AddOverTimeContract.Presenter {

    override fun addOverTime(overTimeParamsBean: OverTimeParamsBean) {
        // mView is nullable, so with no view attached these calls are skipped, but the request is
        // still sent.
        mView?.setLoading(true)
        val params = mapOf(
            "startTime" to overTimeParamsBean.startTime + ":00",
            "endTime" to overTimeParamsBean.endtime + ":00",
            "reason" to overTimeParamsBean.reason,
            "fromAddress" to overTimeParamsBean.fromAddress,
            "toAddress" to overTimeParamsBean.toAddress,
            "cost" to overTimeParamsBean.cost,
            "id" to overTimeParamsBean.id
        )

        // The same path string is used both as the request URL and as the SubObserver argument.
        RetrofitClient.getInstance().postAsync("/api/app/apply/addOvertime", params, object : SubObserver<ApplyResultBean>("/api/app/apply/addOvertime") {

            override fun onSuccess(t: ApplyResultBean) {
                // Loading is cleared first, so the view is already out of its loading state when
                // it handles the result.
                mView?.apply {
                    setLoading(false)
                    onAddOverTimeSuccess(t)
                }
            }

            override fun onError(e: ApiException) {
                mView?.apply {
                    setLoading(false)
                    onAddOverTimeFailed(e)
                }
            }

        })
    }

}
