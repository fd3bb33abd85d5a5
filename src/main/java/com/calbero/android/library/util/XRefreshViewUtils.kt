/*
 * Applies one fixed XRefreshView setup and then attaches the caller's listener. Only
 * pull-to-refresh and pull-to-load vary, and both default to true.
 */
package com.calbero.android.library.util

import com.andview.refreshview.XRefreshView
import com.andview.refreshview.view.NoMoreDataFooterView

object XRefreshViewUtils {
    fun configXRfreshView(xRefreshView: XRefreshView, xRefreshViewListener: XRefreshView.XRefreshViewListener, refreshEnable: Boolean = true, loadEnable: Boolean = true) {
        // 设置刷新完成以后，headerview固定的时间
        xRefreshView.pinnedTime = 1000
        xRefreshView.setMoveForHorizontal(true)
        // 如果禁止下拉刷新，将此设置为false，让header 隐藏出去
        xRefreshView.setMoveHeadWhenDisablePullRefresh(
                refreshEnable)
        // 设置是否可以下拉刷新
        xRefreshView.pullRefreshEnable = refreshEnable
        // 设置是否可以上拉加载
        xRefreshView.pullLoadEnable = loadEnable
        // 设置上拉自动加载更多(在RecyclerView,GridView,ListView可用)
        xRefreshView.setAutoLoadMore(false)
        // The custom footer is a NoMoreDataFooterView built with the refresh view's own context.
        xRefreshView.customFooterView = NoMoreDataFooterView(xRefreshView.context)
        xRefreshView.enableReleaseToLoadMore(true)
        xRefreshView.enableRecyclerViewPullUp(true)
        xRefreshView.enablePullUpWhenLoadCompleted(true)

        // The listener is attached only after every setting has been applied.
        xRefreshView.setXRefreshViewListener(xRefreshViewListener)

    }
}
