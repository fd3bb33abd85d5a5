package com.calbero.android.library.util

import android.content.Context
import android.view.View

object DimensionUtil {

    fun dp2px(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    fun sp2px(context: Context, sp: Int): Int = (sp * context.resources.displayMetrics.scaledDensity + 0.5f).toInt()

    fun getStatusBarHeight(context: Context): Int {
        val resId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resId > 0) context.resources.getDimensionPixelSize(resId) else 0
    }

    /**
     * 沉浸式状态栏：把状态栏高度加到视图的上内边距（固定高度的视图同时加高）
     */
    fun fitSystemStatusBar(view: View) {
        val statusBarHeight = getStatusBarHeight(view.context)
        view.layoutParams?.let { if (it.height > 0) it.height += statusBarHeight }
        view.setPadding(view.paddingLeft, view.paddingTop + statusBarHeight, view.paddingRight, view.paddingBottom)
    }
}
