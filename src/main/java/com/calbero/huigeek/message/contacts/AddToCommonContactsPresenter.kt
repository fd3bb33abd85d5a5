/*
 * Posts the logged-in user's id and the chosen contact's userId to the setFrequentContacts
 * endpoint. On success it marks the bean as a common contact, calls updateCommonContactFlagFromSP
 * with that id and true, then tells the view. On error it shows the message and then reports
 * failure.
 */
package com.calbero.huigeek.message.contacts

import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.crmapp.gLoginBean
import com.calbero.huigeek.message.ContactsPeopleBean
import com.calbero.huigeek.mvp.BaseMvpPresenterImpl
import com.calbero.huigeek.network.SubObserver

class AddToCommonContactsPresenter : BaseMvpPresenterImpl<AddToCommonContactsContract.View>(), AddToCommonContactsContract.Presenter {
    override fun addToCommonContact(bean: ContactsPeopleBean) {
        RetrofitClient.getInstance().postAsync("/api/app/personal/setFrequentContacts",
                mapOf("infraUserId" to gLoginBean!!.userId, "contactsUserId" to bean.userId),
                object : SubObserver<Any>("/api/app/personal/setFrequentContacts") {
                    override fun onSuccess(t: Any) {
                        bean.isCommonContacter = true
                        updateCommonContactFlagFromSP(bean.userId, true)
                        mView?.addCommonContactsSuccess()
                    }

                    override fun onError(e: ApiException) {
                        mView?.showError(e.message)
                        mView?.addCommonContactsFailed()
                    }
                })
    }
}
