/*
 * Draws a coloured circle with white text centred in it. The Builder uses the last two characters
 * of the name and picks one of five fixed colours from the hash of mtNo, so equal mtNo values get
 * the same colour.
 */
package com.calbero.huigeek.ui

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import kotlin.math.abs
import kotlin.math.min

/**
 * 文字头像：头像加载失败时显示姓名末两字的圆形图，底色由工号决定
 */
class TextDrawable private constructor(private val text: String, color: Int) : ShapeDrawable(OvalShape()) {
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = Color.WHITE
        textAlign = Paint.Align.CENTER
    }

    init {
        paint.color = color
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        val r = bounds
        // Text size is a third of the shorter side, e.g. 30px for 90x120 bounds.
        textPaint.textSize = min(r.width(), r.height()) / 3f
        // Subtracting half of descent plus ascent shifts the baseline so the glyphs sit vertically
        // centred.
        canvas.drawText(text, r.exactCenterX(), r.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2, textPaint)
    }

    class Builder {
        /**
         * hashCode can be negative, so the remainder lies in -4..4 and abs maps it into 0..4.
         */
        fun buildRound(name: String, mtNo: String) = TextDrawable(name.takeLast(2), COLORS[abs(mtNo.hashCode() % COLORS.size)])
    }

    companion object {
        private val COLORS = intArrayOf(0xFF2F80ED.toInt(), 0xFF27AE60.toInt(), 0xFFF2994A.toInt(), 0xFF9B51E0.toInt(), 0xFFEB5757.toInt())

        fun builder() = Builder()
    }
}
