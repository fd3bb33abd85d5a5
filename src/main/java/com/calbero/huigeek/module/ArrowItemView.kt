/*
 * A labelled row with a value text, a tips text and a trailing arrow image, inflated from
 * view_arrow_item and filled from XML attributes in the constructor. The value text shows a hint
 * while it is empty, and setValue keeps that hint in step with the value. The value property is
 * the same getter and setter pair under another name. setArrow and resetArrow swap the arrow
 * between a caller-given drawable and the default right arrow.
 */
package com.calbero.huigeek.module

import android.content.Context
import android.support.annotation.DrawableRes
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.calbero.huigeek.R

/**
 * 右侧带箭头的view
 */
class ArrowItemView : FrameLayout {

    private lateinit var mLabelTv: TextView
    private lateinit var mValueTv: TextView
    lateinit var mTvOtherTips: TextView
    /**
     * This hint comes back whenever the value is set empty; it falls back to 请选择 when the
     * attribute is absent.
     */
    private var mHintText: String? = null

    lateinit var mIvArrow: ImageView

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_arrow_item, this)
        mLabelTv = findViewById<View>(R.id.tv_lable) as TextView
        mValueTv = findViewById<View>(R.id.tv_value) as TextView
        mIvArrow = findViewById<View>(R.id.iv_arrow) as ImageView
        mTvOtherTips = findViewById<View>(R.id.tv_other_tips) as TextView

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ArrowItemView)
        val lable = typedArray.getString(4)
        val value = typedArray.getString(6)
        mHintText = typedArray.getString(0)
        // This defaults to true, so the star marker is drawn unless the layout turns it off.
        val isNecessary = typedArray.getBoolean(3, true)
        typedArray.recycle()

        if (isNecessary) {
            val drawable = resources.getDrawable(R.drawable.xinghao)
            // setCompoundDrawables needs bounds already set on the drawable, so they are given its
            // intrinsic minimum size.
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            mLabelTv.setCompoundDrawables(null, null, drawable, null)
        }
        if (mHintText == null) {
            mHintText = "请选择"
        }
        mLabelTv.text = lable
        mValueTv.hint = mHintText
        mValueTv.text = value
    }

    fun setLable(lable: CharSequence) {
        mLabelTv.text = lable
    }

    // Callers use both value and setValue()/getValue(); the property maps onto the functions.
    var value: CharSequence
        @JvmName("value") get() = getValue()
        @JvmName("value") set(v) = setValue(v)

    fun setValue(valueText: CharSequence) {
        mValueTv.text = valueText
        // An empty value brings the hint back; any other value blanks the hint so only the value
        // shows.
        mValueTv.hint = if (valueText.isEmpty()) mHintText else ""
    }

    fun getValue(): CharSequence {
        return mValueTv.text
    }

    fun setArrow(@DrawableRes resId: Int) {
        mIvArrow.setImageResource(resId)
    }

    fun resetArrow() {
        mIvArrow.setImageResource(R.drawable.icon_jiantou_right)
    }
}
