/*
 * Builds a row of equal-width tabs from titles and keeps the highlighted tab in step with a linked
 * RecyclerView. setTitles rebuilds the tabs and selects the first. setRecycleView links the list,
 * whose LinearLayoutManager is used in both directions. A tap scrolls the list and then highlights
 * the tab. Scrolling highlights the tab whose index equals the first visible position.
 */
package com.calbero.huigeek.module.apply

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.calbero.android.library.util.compatColor
import com.calbero.huigeek.R
import org.jetbrains.anko.dip

/**
 * Tab row over a sectioned RecyclerView: a tap scrolls to the section of that title, and scrolling
 * highlights the title of the first visible section. Title i belongs to row i.
 */
class RecycleViewIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private var mRecyclerView: RecyclerView? = null

    init {
        orientation = HORIZONTAL
    }

    fun setTitles(titles: Array<String>?) {
        removeAllViews()
        titles?.forEachIndexed { i, title ->
            val tv = TextView(context)
            tv.text = title
            tv.gravity = Gravity.CENTER
            tv.textSize = 14f
            tv.setOnClickListener {
                (mRecyclerView?.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(i, 0)
                select(i)
            }
            // Width 0 with weight 1 splits the row evenly, and each tab is 44dp high.
            addView(tv, LayoutParams(0, context.dip(44), 1f))
        }
        select(0)
    }

    fun setRecycleView(rv: RecyclerView?) {
        mRecyclerView = rv
        rv?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val first = (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: return
                // -1 (no visible item) is ignored. A position past the last tab matches no child,
                // so every tab turns unselected.
                if (first >= 0) select(first)
            }
        })
    }

    private fun select(index: Int) {
        for (i in 0 until childCount) {
            // The cast holds for the children that setTitles adds.
            val tv = getChildAt(i) as TextView
            tv.isSelected = i == index
            tv.setTextColor(context.compatColor(if (i == index) R.color.A1 else R.color.C2))
        }
    }
}
