/*
 * A labelled text field row inflated from view_input_item and configured from the same
 * ArrowItemView styleable: label, initial text, placeholder, editability, required star, input
 * type and unit. An internal watcher toggles a separate placeholder TextView and forwards every
 * callback to a single caller watcher stored by addTextChangedListener, so callers never attach to
 * the EditText directly. Filters, selection, enabled state and focus state pass straight through
 * to the EditText.
 */
package com.calbero.huigeek.module

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import com.calbero.android.library.widget.SimpleTextWatcher
import com.calbero.huigeek.R

/**
 * 输入框
 */
class InputItemView : FrameLayout {

    private val mTvLabel: TextView
    private val mEtValue: EditText
    private val mtvInputHint: TextView
    private lateinit var mUnitView: TextView
    /**
     * This holds at most one forwarded watcher. A later addTextChangedListener call replaces the
     * earlier one, and while it is null the callbacks go nowhere.
     */
    private var mWatcher: TextWatcher? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {

        LayoutInflater.from(context).inflate(R.layout.view_input_item, this)
        mTvLabel = findViewById<View>(R.id.tv_lable) as TextView
        mEtValue = findViewById<View>(R.id.et_input) as EditText
        mtvInputHint = findViewById<View>(R.id.tv_input_hint) as TextView
        mUnitView = findViewById<View>(R.id.tv_unit) as TextView
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ArrowItemView)
        val lable = typedArray.getString(4)
        val value = typedArray.getString(6)
        val hintText = typedArray.getString(0)
        val isEdit = typedArray.getBoolean(2, true)
        // Unlike ArrowItemView, the required star is off unless the attribute turns it on.
        val isNecessary = typedArray.getBoolean(3, false)
        val inputType = typedArray.getInt(1, 0)
        val unitText = typedArray.getString(5)
        // Attribute value 1 selects numeric input; 0 and any other value give plain text.
        when (inputType) {
            0 -> mEtValue.inputType = InputType.TYPE_CLASS_TEXT //文本
            1 -> mEtValue.inputType = InputType.TYPE_CLASS_NUMBER //数字
            else -> mEtValue.inputType = InputType.TYPE_CLASS_TEXT
        }
        mTvLabel.text = lable
        if (isNecessary) {
            val redStartDrawable = resources.getDrawable(R.drawable.xinghao)
            redStartDrawable.setBounds(0, 0, redStartDrawable.minimumWidth, redStartDrawable.minimumHeight)
            mTvLabel.setCompoundDrawables(null, null, redStartDrawable, null)
        }
        mtvInputHint.text = hintText
        // The placeholder is a separate TextView, visible while the text is empty and INVISIBLE
        // otherwise so the layout keeps its space.
        mEtValue.addTextChangedListener(SimpleTextWatcher(_afterTextChanged = {
            if (TextUtils.isEmpty(java.lang.String.valueOf(it))) {
                mtvInputHint.visibility = View.VISIBLE
            } else {
                mtvInputHint.visibility = View.INVISIBLE
            }
            mWatcher?.afterTextChanged(it)
        }, _beforeTextChanged = { s, start, count, after ->
            mWatcher?.beforeTextChanged(s, start, count, after)

        }, _onTextChanged = { s, start, before, count ->
            mWatcher?.onTextChanged(s, start, before, count)
        }))

        // The listener is attached before this point, so setting the initial text here already
        // hides the placeholder.
        if (!TextUtils.isEmpty(value)) {
            mEtValue.setText(value)
        }
        // Turning focus off blocks typing while the field stays enabled; setIsEdit does the same
        // at runtime.
        mEtValue.isFocusable = isEdit
        mEtValue.isFocusableInTouchMode = isEdit

        mUnitView.text = unitText

        typedArray.recycle()
    }

    fun setLable(text: CharSequence) {
        mTvLabel.text = text
    }

    fun setEnable(enable: Boolean) {
        mEtValue.isEnabled = enable
    }

    // Callers use both text and getText()/setText(); the property maps onto the functions.
    var text: String
        @JvmName("text") get() = getText()
        @JvmName("text") set(v) = setText(v)

    fun getText(): String {
        return mEtValue.text.toString()
    }

    fun setText(text: CharSequence) {
        mEtValue.setText(text)
    }

    fun setFilter(filters: Array<InputFilter>) {
        // This replaces any filters already set on the EditText, for example a DecimalLenthFilter.
        mEtValue.filters = filters
    }

    fun setIsEdit(isEdit: Boolean){
        mEtValue.isFocusable = isEdit
        mEtValue.isFocusableInTouchMode = isEdit
    }

    /**
     * 添加输入框监听
     */
    fun addTextChangedListener(watcher: TextWatcher) {
        mWatcher = watcher
    }

    fun setSelection(position: Int) {
        mEtValue.setSelection(position)
    }
}
