/*
 * Builds and shows a dialog of single-choice text rows from the given titles, with thin divider
 * views between them inside one RadioGroup. The row whose title equals the given text starts
 * checked. A later check by the user dismisses the dialog and passes that row's text to the
 * OnCheckChangeListener. A local flag keeps the default check made during building from doing the
 * same.
 */
package com.calbero.huigeek.module.apply

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RadioButton
import android.widget.RadioGroup

import com.calbero.huigeek.R

import org.jetbrains.anko.dip

class BaseApprovalDialog(context: Context) : Dialog(context) {
    private var radioGroup: RadioGroup ?= null

    fun showDialog(titles : List<String>, text : CharSequence, onCheckChangeListener: OnCheckChangeListener, hasButton: Boolean = true){
        // Window features must be requested before content is added, so this step comes before
        // addContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)//无标题
        radioGroup = RadioGroup(context)
        // Stays false while rows are built, so the default check below neither dismisses the
        // dialog nor calls the listener.
        var ready = false
        radioGroup?.setOnCheckedChangeListener {group, _ ->
            if (!ready) return@setOnCheckedChangeListener
            dismiss()
            // The checked button is looked up by id within the dialog's content to read its text.
            var radioButton = findViewById<View>(group.checkedRadioButtonId) as RadioButton
            onCheckChangeListener.onCheck(radioButton.text)
        }
        radioGroup?.setPadding(context.dip(15), 8, context.dip(15), 8)
        radioGroup?.orientation = RadioGroup.VERTICAL
        addContentView(radioGroup, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        for (i in 0 until titles.size) {
            var title = titles[i]
            var radioButton = RadioButton(context)
            radioButton.tag = title
            // An empty bitmap drawable replaces the standard radio circle, leaving the text and
            // the optional right-hand drawable.
            radioButton.setButtonDrawable(BitmapDrawable(null as Bitmap?))// 设置按钮的样式
            radioButton.setPadding(context.dip(10), 0, context.dip(15), 0)
            radioButton.textSize = 16f
            radioButton.height = context.dip(52)
            radioButton.setTextColor(context.resources.getColorStateList(R.color.selector_rb_leavel_type_text_color))
            if(hasButton){
                var drawable = context.resources.getDrawable(R.drawable.selector_rb_leavel_type)
                drawable.setBounds(0,0,context.dip(25), 0)
                radioButton.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable, null)
            }

            radioButton.text = title
            radioGroup?.let {
                var displayMetrics : DisplayMetrics = context.resources.displayMetrics
                // Each row is 80% of the screen width; for example, a 1080 px wide screen gives
                // 864 px rows.
                var width = (displayMetrics.widthPixels * 0.8).toInt()
                it.addView(radioButton, ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT))
            }
            // Dividers go only between rows, so three titles give two dividers.
            if(i != titles.size - 1){
                var view = View(context)
                view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2)
                view.background = context.resources.getDrawable(R.color.B2)
                radioGroup?.addView(view)
            }

            //选中默认值
            if(title == text){
                radioButton.isChecked = true
            }
        }

        // Raised only after every row exists, so only user checks reach the listener.
        ready = true
        show()
    }

    interface OnCheckChangeListener{
        fun onCheck(text : CharSequence)
    }
}
