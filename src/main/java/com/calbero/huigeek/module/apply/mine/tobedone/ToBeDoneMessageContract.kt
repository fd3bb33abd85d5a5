/*
 * Defines the two-way contract between the pending-items screen and its presenter: the presenter
 * fetches items and marks them read, and answers through the view callbacks.
 */
package com.calbero.huigeek.module.apply.mine.tobedone

import com.calbero.huigeek.module.apply.ApplyInfoBean
import com.calbero.huigeek.mvp.BaseMvpPresenter
import com.calbero.huigeek.mvp.BaseMvpView

interface ToBeDoneMessageContract {

    interface View : BaseMvpView {

        fun onGetToBeDoneMessageResult(toBeDoneMessages: List<ApplyInfoBean>)

        fun onGetToBeDoneMessageFail(message: String)

        fun noMoreData()

        fun onSetMessageReadSuccess(position: Int)
    }

    interface Presenter : BaseMvpPresenter<View> {

        fun getTobeDoneMessages()

        fun setMessageRead(taskId: String, position: Int)
    }
}
