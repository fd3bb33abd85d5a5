/*
 * Shows text rows in a bottom sheet and reports which row was tapped. The constructor installs one
 * vertical layout as the sheet's content, and each addItems call appends rows below those already
 * there. setItemsTextColor only affects rows added after it is called.
 */
package com.calbero.huigeek.ui.widget

import android.content.Context
import android.support.annotation.ColorRes
import android.support.design.widget.BottomSheetDialog
import android.support.v4.content.ContextCompat
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.calbero.huigeek.R

/**
 * 底部弹出的选项列表，点击一项回调其位置
 */
class BottomSheetPickerDialog(context: Context) : BottomSheetDialog(context) {
    private val mItemsLayout = LinearLayout(context)
    @ColorRes
    private var mItemsTextColor = R.color.C1

    init {
        mItemsLayout.orientation = LinearLayout.VERTICAL
        mItemsLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.C7))
        setContentView(mItemsLayout)
    }

    fun setItemsTextColor(@ColorRes color: Int) {
        mItemsTextColor = color
    }

    fun addItems(items: List<String>, onClick: (dialog: BottomSheetDialog, position: Int) -> Unit) {
        items.forEachIndexed { position, item ->
            val tv = TextView(context)
            tv.text = item
            tv.gravity = Gravity.CENTER
            tv.textSize = 16f
            tv.setTextColor(ContextCompat.getColor(context, mItemsTextColor))
            // position counts within this call's list, so a second addItems call starts again at
            // 0.
            tv.setOnClickListener { onClick(this, position) }
            // Each row fills the width and is 50 dp high, e.g. 150 px at density 3.
            mItemsLayout.addView(tv, ViewGroup.LayoutParams.MATCH_PARENT, (50 * context.resources.displayMetrics.density).toInt())
        }
    }
}
