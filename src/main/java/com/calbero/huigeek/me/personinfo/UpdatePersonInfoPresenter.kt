/*
 * Sends one field of the user's profile to the server and hands the outcome back to the view. The
 * loading indicator is turned on before the POST and off again in both callbacks, before success
 * or failure is passed on.
 */
package com.calbero.huigeek.me.personinfo

import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.huigeek.mvp.BaseMvpPresenterImpl
import com.calbero.huigeek.network.SubObserver

class UpdatePersonInfoPresenter : BaseMvpPresenterImpl<UpdatePersonInfoContract.View>(),
        UpdatePersonInfoContract.Presenter {

    override fun update(key: String, value: String) {
        mView?.let { view ->
            view.setLoadingIndicator(true)
            val api = "/api/app/user/updateUserInformation"
            // The body is a one-entry map built from the arguments, so each call changes exactly
            // one field.
            RetrofitClient.instance.postAsync(api, mapOf(Pair(key, value)), object : SubObserver<Any>(api) {
                override fun onSuccess(t: Any) {
                    view.setLoadingIndicator(false)
                    view.onUpdateSuccess()
                }

                override fun onError(e: ApiException) {
                    view.setLoadingIndicator(false)
                    view.onUpdateFailed(e)
                }
            })
        }
    }
}
