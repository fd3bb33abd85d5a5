/*
 * Lets the LinearLayout under the calendar collapse and expand with vertical drags. Its top moves
 * between mMinOffset, one cell height, and mInitOffset, the MonthPager's bottom. Every new top
 * goes through saveTop, which also sets the collapsed flag at either end. During a drag,
 * pre-scrolls move the view while MonthPager paging is off. On release, paging comes back and the
 * view animates to one end.
 */
package com.calbero.huigeek.home.attendance

import android.content.Context
import android.support.design.widget.CoordinatorLayout
import android.support.v4.view.ViewCompat
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.Scroller

import com.ldf.calendar.Utils
import com.ldf.calendar.view.MonthPager

class LinearLayoutBehavior(context: Context, attrs: AttributeSet?) :
    CoordinatorLayout.Behavior<LinearLayout>(context, attrs) {
    /**
     * 最小偏移量
     */
    private var mMinOffset: Int = -1

    /**
     * 初始偏移量
     */
    private var mInitOffset: Int = -1

    private val mContext: Context = context

    override fun onLayoutChild(
        parent: CoordinatorLayout,
        child: LinearLayout?,
        layoutDirection: Int
    ): Boolean {
        parent.onLayoutChild(child, layoutDirection)
        val localMonthPager = getMonthPager(parent)

        //初始化的LinearLayout的偏移量由MonthPager的高决定
        if (localMonthPager.bottom > 0 && mInitOffset == -1) {
            // Taken once, on the first layout where the pager has a positive bottom; -1 means not
            // yet measured.
            mInitOffset = localMonthPager.bottom
            saveTop(mInitOffset)
        }
        // Shifts the freshly laid-out view by the stored top, so a collapsed or expanded position
        // survives relayout.
        child?.offsetTopAndBottom(Utils.loadTop())
        //单元格的高度作为最小偏移量
        mMinOffset = localMonthPager.cellHeight
        return true
    }

    override fun onStartNestedScroll(
        parent: CoordinatorLayout,
        child: LinearLayout,
        directTargetChild: View, target: View,
        axes: Int, type: Int
    ): Boolean {
        Log.e("ldf", "onStartNestedScroll")
        //停止MonthPager滚动，使得CalendarView可以随着手指大小移动
        getMonthPager(parent).setScrollable(false)
        //判断是否为垂直方向的滑动
        return axes and ViewCompat.SCROLL_AXIS_VERTICAL != 0
    }


    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout, child: LinearLayout,
        target: View, dx: Int, dy: Int, consumed: IntArray, type: Int
    ) {

        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
        Log.e("ldf", "onNestedPreScroll")

        //只有当日历顶部位于最小偏移量和初始偏移量之间时，日历跟随手指移动
        if (child.top in mMinOffset..mInitOffset) {
            // Utils.scroll returns how much of dy it used, and reporting that in consumed[1] stops
            // the scrolling child from also using it. With a pager bottom of 600 and cells 80
            // high, the range is 80..600.
            consumed[1] = Utils.scroll(child, dy, mMinOffset, mInitOffset)
            //保存当前日历的位置
            saveTop(child.top)
        }
    }

    override fun onStopNestedScroll(
        parent: CoordinatorLayout,
        child: LinearLayout,
        target: View,
        type: Int
    ) {
        Log.e("ldf", "onStopNestedScroll")
        super.onStopNestedScroll(parent, child, target, type)
        val childAt = parent.getChildAt(0)
        val instance = childAt as MonthPager
        //让月份能够左右滑动
        instance.setScrollable(true)


        //手指抬起时候，当前日历最后应该停留在什么位置


        if (!Utils.isScrollToBottom()) {
            //如果向上偏移的位移大于触摸阈值，则要自动滑到最小位置
            if (mInitOffset - Utils.loadTop() > Utils.getTouchSlop(mContext)) {
                //滚动到最小位置
                scrollTo(parent, child, mMinOffset, 300)
            } else {
                //滚动到初始位置
                scrollTo(parent, child, mInitOffset, 300)
            }
        } else {
            // Already collapsed: it reopens only when dragged more than the touch slop below
            // mMinOffset. Expanded, with mInitOffset 600 and a slop of 16, releasing at 560
            // collapses it, since 40 > 16.
            if (Utils.loadTop() - mMinOffset > Utils.getTouchSlop(mContext)) {
                scrollTo(parent, child, mInitOffset, 300)
            } else {
                scrollTo(parent, child, mMinOffset, 300)
            }
        }
    }


    /**
     * 滚到某个位置，重写Scroller逻辑
     */
    private fun scrollTo(parent: CoordinatorLayout, child: LinearLayout, y: Int, duration: Int) {
        val scroller = Scroller(parent.context)
        // Starts from the stored top and moves by the distance to y, so going from 560 to 80 is
        // -480 over the given milliseconds.
        scroller.startScroll(0, Utils.loadTop(), 0, y - Utils.loadTop(), duration)
        ViewCompat.postOnAnimation(child, object : Runnable {
            override fun run() {
                if (scroller.computeScrollOffset()) {
                    // Each frame shifts the view to the scroller's current y, saves the top and
                    // notifies dependents, then reposts until the scroller finishes.
                    val dy = scroller.currY - child.top
                    child.offsetTopAndBottom(dy)
                    saveTop(child.top)
                    parent.dispatchDependentViewsChanged(child)
                    ViewCompat.postOnAnimation(child, this)
                }
            }
        })

    }

    private fun getMonthPager(coordinatorLayout: CoordinatorLayout): MonthPager {
        val childAt = coordinatorLayout.getChildAt(0)
        // Throws if child 0 is not a MonthPager.
        return childAt as MonthPager
    }

    /**
     * 保存日历的位置
     *
     * @param top 日历的顶边位置，表示伸展的状态
     */
    private fun saveTop(top: Int) {
        Utils.saveTop(top)
        // Between the two ends the collapsed flag keeps its previous value.
        if (Utils.loadTop() == mInitOffset) {
            //若此时位置 = 初始位置，说明日历正处于伸展状态
            Utils.setScrollToBottom(false)
        } else if (Utils.loadTop() == mMinOffset) {
            //若此时位置 = 最小位置，说明日历正处于收缩状态
            Utils.setScrollToBottom(true)
        }
    }


}
