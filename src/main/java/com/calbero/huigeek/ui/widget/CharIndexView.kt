/*
 * Draws a column of index characters and turns touches on it into selections for a listener.
 * onDraw splits the height into equal cells, one per character of charIndexList, and highlights
 * the cell at mCurrent. onTouchEvent maps the touch y to the same cells, updates mCurrent and
 * notifies the listener. Assigning charIndexList clears the highlight.
 */
package com.calbero.huigeek.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.support.v4.content.ContextCompat
import com.calbero.huigeek.R

/**
 * A–Z side index: the letters stacked top to bottom; touching one reports it, lifting the finger
 * reports null.
 */
class CharIndexView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        View(context, attrs, defStyleAttr) {

    interface OnCharIndexChangedListener {
        fun onCharIndexChanged(currentIndex: Char)
        fun onCharIndexSelected(currentIndex: String?)
    }

    private var mListener: OnCharIndexChangedListener? = null
    private var mCurrent = -1
    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = 12 * context.resources.displayMetrics.scaledDensity
        textAlign = Paint.Align.CENTER
    }

    /** The letters shown, e.g. the initials the contact list holds; all letters and "#" by default. */
    var charIndexList: String = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#"
        set(value) {
            field = value
            mCurrent = -1
            invalidate()
        }

    fun setOnCharIndexChangedListener(l: OnCharIndexChangedListener?) {
        mListener = l
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (charIndexList.isEmpty()) return
        // Example: a 540 px view with the 27 default characters gives 20 px cells.
        val cell = height.toFloat() / charIndexList.length
        charIndexList.forEachIndexed { i, c ->
            mPaint.color = ContextCompat.getColor(context, if (i == mCurrent) R.color.A1 else R.color.C2)
            // ascent is negative, so (cell - ascent - descent) / 2 is the offset from the cell top
            // to a baseline that centres the glyph in its cell.
            canvas.drawText(c.toString(), width / 2f, cell * i + (cell - mPaint.ascent() - mPaint.descent()) / 2, mPaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // With nothing to index, or before layout gives a height, the touch is refused, which also
        // avoids dividing by zero.
        if (charIndexList.isEmpty() || height == 0) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // Example: y = 115 in a 540 px view with 27 characters gives 115 * 27 / 540 =
                // 5.75, index 5, 'F'; coerceIn puts drags above or below the view on the first or
                // last character.
                val i = (event.y * charIndexList.length / height).toInt().coerceIn(0, charIndexList.length - 1)
                // Listeners hear only when the cell changes, not on every move inside one cell,
                // and onCharIndexSelected comes before onCharIndexChanged.
                if (i != mCurrent) {
                    mCurrent = i
                    invalidate()
                    mListener?.onCharIndexSelected(charIndexList[i].toString())
                    mListener?.onCharIndexChanged(charIndexList[i])
                }
            }
            // A cancel is handled like a lift, so the highlight also clears when a parent takes
            // the gesture.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                mCurrent = -1
                invalidate()
                mListener?.onCharIndexSelected(null)
            }
        }
        // Claiming the event keeps the following MOVE and UP events coming to this view.
        return true
    }
}
