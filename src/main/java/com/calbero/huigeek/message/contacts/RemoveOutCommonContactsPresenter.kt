/*
 * Removes a person from the logged-in user's frequent contacts by posting both user ids to the
 * server. On success it clears the bean's flag, updates the stored flag and notifies the view; on
 * failure it shows the error and reports failure.
 */
package com.calbero.huigeek.message.contacts

import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.crmapp.gLoginBean
import com.calbero.huigeek.message.ContactsPeopleBean
import com.calbero.huigeek.mvp.BaseMvpPresenterImpl
import com.calbero.huigeek.network.SubObserver

class RemoveOutCommonContactsPresenter : BaseMvpPresenterImpl<RemoveOutCommonContactContract.View>(), RemoveOutCommonContactContract.Presenter {

    override fun removeOut(bean: ContactsPeopleBean) {
        // gLoginBean!! throws before any request is sent if no login bean is set.
        RetrofitClient.getInstance().postAsync(
                "/api/app/personal/cancelFrequentContacts",
                mapOf(
                        "infraUserId" to gLoginBean!!.userId,
                        "contactsUserId" to bean.userId
                ),
                object : SubObserver<Any>("/api/app/personal/cancelFrequentContacts") {
                    override fun onSuccess(t: Any) {
                        // Local state changes only after the server confirms, so a failed call
                        // leaves the bean and stored flag untouched.
                        bean.isCommonContacter = false
                        updateCommonContactFlagFromSP(bean.userId, false)
                        mView?.onRemoveSuccess()
                    }

                    override fun onError(e: ApiException) {
                        // The view calls are skipped when mView is null.
                        mView?.showError(e.message)
                        mView?.onRemoveFailed()
                    }
                }
        )
    }

}
