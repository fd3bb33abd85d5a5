/*
 * Extends the approval fragment with a layout that pairs a title indicator with a vertical list
 * drawn with dividers. The indicator gets its titles from the subclass's getTitles and is then
 * tied to the list. The bottom bar is set by mode: it is hidden for detail views the activity
 * marks with isNotToBoDone, shown with type 4 for other detail views, and given type 2 otherwise.
 * The companion holds fixed title sets, and each detail set is its non-detail set without the last
 * title.
 */
package com.calbero.huigeek.module.apply

import android.support.v4.content.ContextCompat
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup

import com.calbero.huigeek.R
import com.calbero.huigeek.mvp.BaseMvpPresenter
import com.calbero.huigeek.mvp.BaseMvpView

import org.greenrobot.eventbus.EventBus

abstract class BaseIndicatorFragment<V : BaseMvpView, P : BaseMvpPresenter<V>> : BaseApprovalFragment<V, P>() {
    companion object {
        val RESIG_TITLES = arrayOf("员工信息", "离职详情", "审批进度", "审批意见")
        val REGULAR_TITLES = arrayOf("转正信息", "审批进度", "评价内容", "审批意见")
        val RESIG_DETAIL_TITLES = arrayOf("员工信息", "离职详情", "审批进度")
        val REGULAR_DETAIL_TITLES = arrayOf("转正信息", "审批进度", "评价内容")
    }

    var mIndicator: RecycleViewIndicator? = null
    var mRecyclerView: RecyclerView? = null

    override fun getContentView(): Int = R.layout.layout_approval_indicator

    override fun initRootView(view: View) {
        mIndicator = view.findViewById<View>(R.id.rvIndicator) as RecycleViewIndicator
        mRecyclerView = view.findViewById<View>(R.id.rvWithIndicator) as RecyclerView
        // Kept in the layoutManager field so subclasses can reach the same manager the list uses.
        layoutManager = LinearLayoutManager(context)
        mRecyclerView?.layoutManager = layoutManager
        val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        divider.setDrawable(ContextCompat.getDrawable(context, R.drawable.shape_item_deliver))
        mRecyclerView?.addItemDecoration(divider)

        // Titles are set before the list is attached, so the indicator already has them when it is
        // tied to the list.
        mIndicator?.setTitles(getTitles())
        mIndicator?.setRecycleView(mRecyclerView)
    }

    override fun isShowBottomBar() {
        if (mIsDetail) {
            if (mApprovalActivity.isNotToBoDone) {
                // Hiding the bar also clears the list's bottom margin, so no gap is left where the
                // bar was.
                view!!.findViewById<ApprovalBottomBar>(R.id.approvalbottombar).visibility = View.GONE
                (mRecyclerView?.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = 0
            } else {
                view!!.findViewById<ApprovalBottomBar>(R.id.approvalbottombar).visibility = View.VISIBLE
                view!!.findViewById<ApprovalBottomBar>(R.id.approvalbottombar).setOnBottomType(4L)
            }
        } else {
            view!!.findViewById<ApprovalBottomBar>(R.id.approvalbottombar).setOnBottomType(2L)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only unregistered when a subclass has set mVH; otherwise nothing is removed from the
        // bus.
        if (mVH != null) {
            EventBus.getDefault().unregister(mVH)
        }
    }

    var layoutManager: LinearLayoutManager? = null
    var mVH: RecyclerView.ViewHolder? = null
    var mItemView: View? = null
    abstract fun getTitles(): Array<String>?
}
