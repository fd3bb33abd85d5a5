/*
 * Sends leave-application requests through the shared Retrofit client and reports each outcome to
 * the attached view through its success or failure callback. Every method except getLeaveMessage
 * switches the view's loading state on before posting and off again in both the success and the
 * error callback. The view is reached through the nullable mView, so a result that arrives when no
 * view is attached is silently dropped. getLeaveTypeAndWorkTime chains two requests so the view
 * receives both results in a single call.
 */
package com.calbero.huigeek.module.apply.leave

import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.huigeek.module.apply.ApplyResultBean
import com.calbero.huigeek.mvp.BaseMvpPresenterImpl
import com.calbero.huigeek.network.SubObserver

class LeaveApplyPresenter : BaseMvpPresenterImpl<LeaveApplyContract.View>(),LeaveApplyContract.Presenter{

    /**
     * Picks an endpoint and a flag from the leave type, then posts the start and end times; the
     * view receives either the calculated days or the error.
     */
    override fun getLeaveDays(flag: String, startTime: String, endTime: String) {
        mView?.setLoading(true)
        var url = ""
        var postFlag = ""
        // Each leave type picks the endpoint that calculates its days and the flag sent with it
        when(flag){
            "shijia","tiaoxiu","ty_shijia" -> {
                // Three leave types send the same "shijia" flag to the same endpoint, so their
                // request bodies differ only in the times.
                postFlag = "shijia"
                url = "/api/app/apply/condition/calculateLeaveTimes"
            }
            "bingjia" -> {
                postFlag = "bingjia"
                url = "/api/app/apply/condition/calculateLeaveTimes"
            }
            "hunjia","sangjia","chanjia","peichanjia","liuchanjia" -> {
                // The special-leave endpoint gets a group flag instead of the type name: "1"
                // covers these five types and "2" covers the two in the next branch.
                postFlag = "1"
                url = "/api/app/apply/condition/calculateLeaveTimesWithSpecial"
            }
            "funvjia","chanjianjia" -> {
                postFlag = "2"
                url = "/api/app/apply/condition/calculateLeaveTimesWithSpecial"
            }
            "nianjia" -> {
                postFlag = "nianjia"
                url = "/api/app/apply/condition/calculateLeaveTimes"
            }
        }
        // Seconds are appended to both times, so "09:30" goes out as "09:30:00"; callers must pass
        // times without seconds or the suffix doubles up.
        val params = mapOf<String, String>(
                "startTime" to startTime + ":00",
                "endTime" to endTime + ":00",
                "flag" to postFlag
        )
        val okHttpManager = RetrofitClient.getInstance()
        okHttpManager.postAsync(url, params, object : SubObserver<LeaveDaysBean>(url) {
            override fun onSuccess(t: LeaveDaysBean) {
                mView?.setLoading(false)
                mView?.onLeaveDaysSuccess(t)
            }

            override fun onError(e: ApiException) {
                mView?.setLoading(false)
                mView?.onLeaveDaysFailed(e)
            }

        })
    }

    /**
     * Loads the leave types first, then the work time, and hands both to the view together.
     */
    override fun getLeaveTypeAndWorkTime() {
        mView?.setLoading(true)
        val okHttpManager = RetrofitClient.getInstance()
        val url = "/api/app/apply/condition/getLeaveType"
        // Neither request needs parameters, so an empty map is posted.
        okHttpManager.postAsync(url, mapOf<String, String>(), object : SubObserver<MutableList<LeaveTypeBean>>(url) {
            override fun onSuccess(leaveList: MutableList<LeaveTypeBean>) {
                // The work-time request is made only after the leave types succeed, and the
                // loading state stays on between the two calls. leaveList is captured so both
                // results reach the view at once. A failure in either request goes to the same
                // onLeaveTypeAndWorkTimeFailed callback.
                val okHttpManager = RetrofitClient.getInstance()
                val url = "/api/app/apply/condition/getWorkTime"
                okHttpManager.postAsync(url, mapOf<String, String>(), object : SubObserver<WorkTimeBean>(url) {
                    override fun onSuccess(workTimeBean: WorkTimeBean) {
                        mView?.setLoading(false)
                        mView?.onLeaveTypeAndWorkTimeSuccess(leaveList, workTimeBean)
                    }
                    override fun onError(e: ApiException) {
                        mView?.setLoading(false)
                        mView?.onLeaveTypeAndWorkTimeFailed(e)
                    }
                })
            }
            override fun onError(e: ApiException) {
                mView?.setLoading(false)
                mView?.onLeaveTypeAndWorkTimeFailed(e)
            }
        })

    }

    /**
     * Unlike the other methods, this one never touches the loading state, so the view shows no
     * progress while the request runs.
     */
    override fun getLeaveMessage(id: String) {
        val params = mapOf<String, String>(
                "id" to id
        )
        val okHttpManager = RetrofitClient.getInstance()
        val url = "/api/app/apply/condition/personalLeave"
        okHttpManager.postAsync(url, params, object : SubObserver<LeaveMessageBean>(url) {
            override fun onSuccess(t: LeaveMessageBean) {
                mView?.onGetLeaveMessageSuccess(t)
            }
            override fun onError(e: ApiException) {
                mView?.onGetLeaveMessageFailed(e)
            }
        })
    }

    override fun addLeaveApply(addLeaveParamsBean: LeaveParamsBean) {
        mView?.setLoading(true)
        // The map is typed Any? because id and the other bean values may be null and accessoryList
        // is not a string. The start time is read from startTime, but the end time is read from
        // the lowercase endtime field.
        val params = mapOf<String, Any?>(
                "startTime" to addLeaveParamsBean.startTime + ":00",
                "endTime" to addLeaveParamsBean.endtime + ":00",
                "reason" to addLeaveParamsBean.reason,
                "leaveApplyTypeId" to addLeaveParamsBean.leaveApplyTypeId,
                "days" to addLeaveParamsBean.days,
                "id" to addLeaveParamsBean.id,
                "accessoryList" to addLeaveParamsBean.accessoryList
        )
        val okHttpManager = RetrofitClient.getInstance()
        val url = "/api/app/apply/addLeave"
        okHttpManager.postAsync(url, params, object : SubObserver<ApplyResultBean>(url) {
            override fun onSuccess(t: ApplyResultBean) {
                mView?.setLoading(false)
                mView?.onAddLeaveSuccess(t)
            }
            override fun onError(e: ApiException) {
                mView?.setLoading(false)
                mView?.onAddLeaveFailed(e)
            }
        })
    }
}
