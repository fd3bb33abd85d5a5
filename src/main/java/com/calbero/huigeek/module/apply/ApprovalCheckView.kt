/*
 * A two-option horizontal toggle that reads two labels and an optional default index ("0" or "1")
 * from XML attributes when it is inflated. show() then rebuilds a RadioGroup of styled buttons
 * inside this FrameLayout. When the user checks a button, its text goes to mOnCheckChangeListener.
 * Setting a listener reports the default option right away. check() selects by position through
 * the buttons list, which show() refills on every call.
 */
package com.calbero.huigeek.module.apply

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import com.calbero.huigeek.R
import org.jetbrains.anko.dip
import org.jetbrains.anko.find

class ApprovalCheckView(context: Context?, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    var item1: String = ""
    var item2: String = ""
    var defValues: String = "none"
    private var radioGroup: RadioGroup? = null
    var mOnCheckChangeListener: BaseApprovalDialog.OnCheckChangeListener? = null
    var buttons: ArrayList<RadioButton> = arrayListOf()

    init {
        initView(context, attrs)
    }

    private fun initView(context: Context?, attrs: AttributeSet?) {
        val typedArray =
            context?.obtainStyledAttributes(attrs, R.styleable.ApprovalCheckView)
        // The item1 attribute is required: if it is missing, or if context is null, the !! throws
        // during inflation.
        item1 = typedArray?.getString(R.styleable.ApprovalCheckView_item1)!!
        item2 = typedArray.getString(R.styleable.ApprovalCheckView_item2)
        defValues = typedArray.getString(R.styleable.ApprovalCheckView_defvalues) ?: "none"

        // "0" selects item1 and "1" selects item2. Any other value matches the literal label
        // "none", so no button is checked unless a label is "none".
        val currentCheckString = when (defValues) {
            "0" -> item1
            "1" -> item2
            else -> "none"
        }

        show(arrayListOf(item1, item2), currentCheckString)
        typedArray.recycle()
    }


    /**
     * Removes all old children first, so it can be called again to replace the options. text picks
     * the checked button by exact label match: show(["A","B"], "B") checks the second button.
     */
    fun show(titiles: ArrayList<String>, text: CharSequence) {

        this.removeAllViews()
        buttons.clear()

        // 构建一个RadioGroup
        val view = RadioGroup(context)
        radioGroup = view
        // The listener is attached before the buttons are added, so the isChecked call in the loop
        // fires it. During init nothing is reported because no listener is set yet.
        radioGroup?.setOnCheckedChangeListener { group, _ ->
            val radioButton = radioGroup?.find<RadioButton>(group.checkedRadioButtonId)
            // Finds the checked button by id within the group. The button's text is asserted
            // non-null.
            mOnCheckChangeListener?.onCheck(radioButton?.text!!)
        }

        // 设置水平显示
        radioGroup?.orientation = RadioGroup.HORIZONTAL
        this.addView(radioGroup, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        // 循环创建RadioButton
        titiles.forEachIndexed { index, s ->
            val childView = RadioButton(context)
            buttons.add(childView)
            childView.tag = s
            childView.setButtonDrawable(null)
            childView.textSize = 12f
            childView.gravity = Gravity.CENTER
            childView.setTextColor(context.resources.getColorStateList(R.color.selector_rb_approval_switch_text_color))
            childView.background = context.resources.getDrawable(R.drawable.selector_rb_approval_switch)
            childView.setPadding(0, context.dip(8), 0, context.dip(8))
            // An empty BitmapDrawable replaces the radio circle, so only the background selector
            // shows the state.
            childView.setButtonDrawable(BitmapDrawable(null as Bitmap?))
            childView.text = s
            // Adds a 10dp spacer before every button except the first. Group children therefore
            // alternate between spacers and buttons, which is why check() indexes the buttons list
            // rather than the children.
            if (index != 0) {
                // 非第一个
                val view1 = View(context)
                view1.layoutParams = ViewGroup.LayoutParams(context.dip(10), ViewGroup.LayoutParams.MATCH_PARENT)
                radioGroup?.addView(view1)
            }
            // Each button is a fixed 55dp wide.
            radioGroup?.addView(childView, ViewGroup.LayoutParams(context.dip(55), ViewGroup.LayoutParams.WRAP_CONTENT))
            if (s == text) {
                // 设置选中的RadioButton
                childView.isChecked = true
            }
        }
    }

    fun setOnCheckChangeListener(onCheckChangeListener: BaseApprovalDialog.OnCheckChangeListener?) {
        // Reports the default immediately, so the caller gets the initial value without any user
        // action.
        this.mOnCheckChangeListener = onCheckChangeListener
        when (defValues) {
            "0" -> mOnCheckChangeListener?.onCheck(item1)
            "1" -> mOnCheckChangeListener?.onCheck(item2)
            else -> {
            }
        }
    }

    fun check(state: Int) {
        // state is a position in buttons: 0 is item1 and 1 is item2 for views built in init. An
        // out-of-range value throws. Checking a button fires the group listener.
        buttons[state].isChecked = true
    }

    interface OnCheckChangeListener {
        fun onCheck(text: CharSequence)
    }

}
