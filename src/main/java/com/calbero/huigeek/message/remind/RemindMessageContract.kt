/*
 * Pairs a view that gets the whole accumulated message list, a failure or an end-of-data signal
 * with a presenter that loads the next page on request.
 */
package com.calbero.huigeek.message.remind

import com.calbero.huigeek.mvp.BaseMvpPresenter
import com.calbero.huigeek.mvp.BaseMvpView

/**
 * 重要提醒消息契约类
 *
 */
interface RemindMessageContract {
    interface View : BaseMvpView {
        fun onGetRemindMessageResult(remindMessages: List<RemindMessageBean>)
        fun onGetRemindMessageResultFail()
        fun noMoreData()
    }

    interface Presenter : BaseMvpPresenter<View> {
        fun getMoreRemindMessages()
    }
}
