/*
 * Defines the MVP contract for the leave application screen. Presenter requests load an existing
 * leave message, the leave types with work time, the computed leave days, and submit a new
 * application. The names suggest that each request is answered through a success or failure
 * callback on View. setLoading toggles the busy state around these calls.
 */
package com.calbero.huigeek.module.apply.leave

import com.calbero.android.library.network.exception.ApiException
import com.calbero.huigeek.module.apply.ApplyResultBean
import com.calbero.huigeek.mvp.BaseMvpPresenter
import com.calbero.huigeek.mvp.BaseMvpView

interface LeaveApplyContract {

    interface View : BaseMvpView {

        fun setLoading(loading: Boolean)

        fun onGetLeaveMessageSuccess(leaveMessageBean: LeaveMessageBean)

        /**
         * Unlike the other failure callbacks, this one takes a general Exception rather than
         * ApiException.
         */
        fun onGetLeaveMessageFailed(e: Exception)

        fun onLeaveTypeAndWorkTimeSuccess(leaveTypeList: List<LeaveTypeBean>, workTimeBean: WorkTimeBean)

        fun onLeaveTypeAndWorkTimeFailed(e: ApiException)

        fun onLeaveDaysSuccess(leaveDaysBean: LeaveDaysBean)

        fun onLeaveDaysFailed(e: ApiException)

        fun onAddLeaveSuccess(applyResultBean: ApplyResultBean)

        fun onAddLeaveFailed(e: ApiException)
    }

    interface Presenter : BaseMvpPresenter<View> {

        fun getLeaveMessage(id: String)

        fun getLeaveTypeAndWorkTime()

        fun getLeaveDays(flag: String, startTime: String, endTime: String)

        fun addLeaveApply(addLeaveParamsBean: LeaveParamsBean)
    }
}
