/*
 * Wraps a PopupWindow built from a layout resource and can dim the host activity while it shows.
 * PopupWindowBuilder holds the one CustomPopWindow it returns and collects the layout and size.
 * create inflates the view and builds popupWindow, which is lateinit, so showAsDropDown and
 * dissmiss fail if called before create. The dim sets window alpha to 0.7 on show, and the dismiss
 * listener restores it to 1.0.
 */
package com.calbero.huigeek.ui.widget

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.support.annotation.LayoutRes
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow

/**
 * 自定义PopupWindow，可在显示时调暗背景
 */
class CustomPopWindow private constructor(private val context: Context) {

    lateinit var popupWindow: PopupWindow
        private set
    private var isBackgroundDark = false

    /**
     * Only an Activity context has a window to dim; any other context leaves the alpha unchanged.
     */
    private fun setBackgroundAlpha(alpha: Float) {
        (context as? Activity)?.window?.let { it.attributes = it.attributes.apply { this.alpha = alpha } }
    }

    fun showAsDropDown(anchor: View) {
        if (isBackgroundDark) setBackgroundAlpha(0.7f)
        popupWindow.showAsDropDown(anchor)
    }

    fun dissmiss() {
        popupWindow.dismiss()
    }

    class PopupWindowBuilder(context: Context) {
        private val mPopWindow = CustomPopWindow(context)
        private var mLayoutId = 0
        private var mWidth = 0
        private var mHeight = 0

        fun setView(@LayoutRes layoutId: Int) = apply { mLayoutId = layoutId }

        fun size(width: Int, height: Int) = apply { mWidth = width; mHeight = height }

        fun enableBackgroundDark(isDark: Boolean) = apply { mPopWindow.isBackgroundDark = isDark }

        fun create(): CustomPopWindow = mPopWindow.apply {
            val view = LayoutInflater.from(context).inflate(mLayoutId, null)
            popupWindow = PopupWindow(view, mWidth, mHeight, true).apply {
                setBackgroundDrawable(ColorDrawable())
                isOutsideTouchable = true
                setOnDismissListener { if (isBackgroundDark) setBackgroundAlpha(1.0f) }
            }
        }
    }
}
