/*
 * Fetches the user's pending tasks and marks one task as read by posting to the apply API, then
 * passes each outcome to the attached view. Both requests are asynchronous. Each callback checks
 * mView first, so nothing happens if no view is attached when the response arrives. The list
 * position passed to setMessageRead is never sent to the server; it is only handed back through
 * onSetMessageReadSuccess so the view can update that row.
 */
package com.calbero.huigeek.module.apply.mine.tobedone

import com.calbero.android.library.application.BaseApplication
import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.android.library.network.util.PageResultBean
import com.calbero.huigeek.module.apply.ApplyInfoBean
import com.calbero.huigeek.mvp.BaseMvpPresenterImpl
import com.calbero.huigeek.network.SubObserver

class ToBeDoneMessagePresenter:BaseMvpPresenterImpl<ToBeDoneMessageContract.View>(),
    ToBeDoneMessageContract.Presenter {
    override fun setMessageRead(taskId: String,position:Int) {
        val map = mapOf("taskId" to taskId)
        // The request body holds only taskId. On failure the view gets showError, not a
        // read-specific callback.
        RetrofitClient.getInstance().postAsync("/api/app/apply/changeTaskIsRead",
            map,
            object :SubObserver<Any>("/api/app/apply/changeTaskIsRead"){
                override fun onSuccess(t: Any) {
                    mView?.onSetMessageReadSuccess(position)
                }

                override fun onError(e: ApiException) {
                    mView?.showError(e.message)
                }
            })
    }

    override fun getTobeDoneMessages() {
        // One page of up to 1000 tasks is requested and no later page is ever fetched, so any
        // tasks beyond the first 1000 are not shown.
        val map = mapOf("pageIndex" to "1","pageSize" to "1000")
        RetrofitClient.getInstance(BaseApplication.getInstance(), null, true).postAsync("/api/app/apply/queryToDoTaskList",
            map,
            object : SubObserver<PageResultBean<ApplyInfoBean>>("/api/app/apply/queryToDoTaskList"){
                override fun onSuccess(t: PageResultBean<ApplyInfoBean>) {
                    if (mView != null){
                        // An empty list is reported through noMoreData instead of delivering an
                        // empty result, so the view needs both callbacks to cover every success
                        // case.
                        if (t.list.isNotEmpty()){
                            mView!!.onGetToBeDoneMessageResult(t.list)
                        }else{
                            mView!!.noMoreData()
                        }
                    }

                }

                override fun onError(e: ApiException) {
                    if (mView != null)
                    mView!!.onGetToBeDoneMessageFail(e.message)
                }
            })
    }

}
