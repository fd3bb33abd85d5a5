/*
 * Loads reminder messages page by page and accumulates them for the view. Each
 * getMoreRemindMessages call asks for the page after mPageIndex, and only a successful response
 * updates total, page index and list, so a failed request can be repeated. After page one arrives,
 * its first message's time is posted back as the read date.
 */
package com.calbero.huigeek.message.remind

import com.calbero.android.library.application.BaseApplication
import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.android.library.network.util.PageResultBean
import com.calbero.crmapp.gLoginBean
import com.calbero.huigeek.mvp.BaseMvpPresenterImpl
import com.calbero.huigeek.network.SubObserver

/**
 * 重要提醒消息契约类 Presenter
 *
 */
class RemindMessagePresenter : BaseMvpPresenterImpl<RemindMessageContract.View>(), RemindMessageContract.Presenter {

    companion object {
        /**
         * 分页，颗粒度
         */
        private const val LIMIT: Int = 10
    }

    private var mRemindMessages = mutableListOf<RemindMessageBean>()
    /**
     * Starts at 20 so that, before any response, two pages count as available and the first
     * request goes out; the server's total then replaces it.
     */
    private var mTotal = 20
    private var mPageIndex = 0

    /**
     * Rounds up: a total of 25 with LIMIT 10 gives 3 pages, 20 gives 2, and 0 gives 0.
     */
    private fun totalPages(): Int {
        return when {
            mTotal % LIMIT == 0 -> mTotal / LIMIT
            mTotal % LIMIT > 0 -> mTotal / LIMIT + 1
            else -> 1
        }
    }

    private fun hasNextPage(): Boolean {
        // After page 2 of 25 items, 3 <= 3 allows one more request; after page 3 it is refused.
        return mPageIndex + 1 <= totalPages()
    }

    override fun getMoreRemindMessages() {
        if (hasNextPage()) {
            // The page index itself is only advanced once the server answers
            val pageIndex = mPageIndex + 1
            val retrofitClient = RetrofitClient.getInstance(BaseApplication.getInstance(), null, true)
            val requestParams = mapOf(
                    "userId" to gLoginBean!!.userId,
                    "pageIndex" to pageIndex.toString(),
                    "pageSize" to LIMIT.toString()
            )
            retrofitClient.postAsync("/api/app/message/getSendMessgaeList",
                    requestParams,
                    object : SubObserver<PageResultBean<RemindMessageBean>>("/api/app/message/getSendMessgaeList") {
                        override fun onSuccess(t: PageResultBean<RemindMessageBean>) {
                            // A response arriving with no view attached is dropped without
                            // touching paging state.
                            if (mView != null) {
                                mTotal = t.total
                                mPageIndex = t.pageIndex
                                mRemindMessages.addAll(t.list)
                                // The full accumulated list is passed each time, not only the new
                                // page.
                                mView!!.onGetRemindMessageResult(mRemindMessages)
                                if (!hasNextPage()) {
                                    mView!!.noMoreData()
                                }
                                if (mPageIndex == 1 && !mRemindMessages.isNullOrEmpty()) {
                                    val lastMessageTime = mRemindMessages[0].messageTime
                                    if (lastMessageTime.isNotEmpty()) {
                                        setIsRead(lastMessageTime)
                                    }
                                }
                            }
                        }

                        override fun onError(e: ApiException) {
                            if (mView != null) {
                                mView!!.onGetRemindMessageResultFail()
                            }
                        }
                    })
        } else {
            // With all pages loaded, no request is made and the view is simply told again.
            mView?.noMoreData()
        }
    }

    /**
     * 更新已读未读
     */
    private fun setIsRead(readDate: String) {
        val regex = """[0-9]{4}-[0-9]{2}-[0-9]{2}\s{1}[0-9]{2}:[0-9]{2}""".toRegex()
        // The date must contain a yyyy-MM-dd HH:mm match and have at least 16 characters; only its
        // first 16 characters are sent.
        if (!readDate.isNullOrEmpty() && regex.containsMatchIn(readDate) && readDate.length >= 16) {
            val client: RetrofitClient = RetrofitClient.getInstance()
            val params = mapOf("readDate" to readDate.substring(0..15),
                    "isRead" to "1")
            // Both outcomes are ignored, so a failed read update is neither retried nor reported.
            client.postAsync("/api/app/message/updateSendMessgaeIsRead", params, object : SubObserver<Any>("/api/app/message/updateSendMessgaeIsRead") {
                override fun onSuccess(t: Any) {
                }

                override fun onError(e: ApiException) {
                }

            })
        }

    }
}
