/*
 * Saves one reminder switch on the server and reports the outcome to the attached view, holding
 * the loading indicator on from the request until a callback arrives. A change to "all" is not
 * reported directly: getRemindInfo first refetches the full list, and that list is what the view
 * receives. The indicator stays on across both requests. If no view is attached when update is
 * called, nothing is sent.
 */
package com.calbero.huigeek.me.settings

import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.huigeek.mvp.BaseMvpPresenterImpl
import com.calbero.huigeek.network.SubObserver

class UpdateRemindPresenter : BaseMvpPresenterImpl<UpdateRemindContract.View>(), UpdateRemindContract.Presenter {

    override fun update(id: String, isSend: String, type: String) {
        // mView is read once, and the captured view gets every later callback for this request.
        mView?.let { view ->
            view.setLoadingIndicator(true)
            RetrofitClient.getInstance().postAsync(
                    "/api/app/message/updateMySendMessage",
                    mapOf("id" to id, "isSend" to isSend, "type" to type),
                    object : SubObserver<Any>("/api/app/message/updateMySendMessage") {
                        override fun onSuccess(t: Any) {
                            // 修改全部推送开关后，将全部数据进行重新拉取
                            if ("all" == type) {
                                // The indicator is left on here and is turned off by
                                // getRemindInfo's callbacks.
                                getRemindInfo()
                            } else {
                                view.setLoadingIndicator(false)
                                // A null list tells the activity that the checkbox already shows
                                // the saved state.
                                view.onUpdateSuccess(null)
                            }
                        }

                        override fun onError(e: ApiException) {
                            view.setLoadingIndicator(false)
                            view.onUpdateFailed(e, type)
                        }
                    })
        }
    }

    /**
     * Uses the same endpoint as the activity's initial load, so both read the list in the same
     * shape.
     */
    fun getRemindInfo() {
        mView?.let { view ->
            RetrofitClient.getInstance().postAsync(
                    "/api/app/message/selectMySendMessageList",
                    mapOf(),
                    object : SubObserver<List<RemindBean>>("/api/app/message/selectMySendMessageList") {
                        override fun onSuccess(t: List<RemindBean>) {
                            view.setLoadingIndicator(false)
                            view.onUpdateSuccess(t)
                        }

                        override fun onError(e: ApiException) {
                            view.setLoadingIndicator(false)
                            // The type is null because the switch change itself succeeded; only
                            // the refetch failed, so the activity must not revert a checkbox.
                            view.onUpdateFailed(e, null)
                        }
                    }
            )
        }
    }
}
