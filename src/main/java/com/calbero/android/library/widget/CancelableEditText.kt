/*
 * Wraps an EditText in a LinearLayout inflated from a layout, adding a clear button and an
 * optional password-visibility checkbox. The init block reads styled attributes, applies them to
 * the inner EditText, and then sets up listeners. A TextWatcher and a focus listener together
 * decide whether the clear button shows, so it appears only while the field has text and focus.
 * The clear button empties the text through mText, which fires the TextWatcher and hides the
 * button again. Callers see edits through ContentChangeListener, which is called from that same
 * TextWatcher.
 */
package com.calbero.android.library.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.NumberKeyListener
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import com.calbero.android.library.R
import com.calbero.android.library.util.compatColor

class CancelableEditText @JvmOverloads constructor(mContext: Context, attrs: AttributeSet) : LinearLayout(mContext, attrs) {

    /**
     * Optional: it stays null until setContentChangeListener is called, and until then edits are
     * not reported.
     */
    private var mContentChangeListener: ContentChangeListener? = null
    val mEditText: EditText
    private val mFlDelete: FrameLayout
    private val mIvDelete: ImageView
    private val mIsPasswordToggleEnable: Boolean
    /**
     * Looked up and set only when the password toggle attribute is true; otherwise it stays null.
     */
    private var mCbEye: CheckBox? = null
    /**
     * Reading returns the current text. Writing replaces it and moves the cursor to the end, so
     * later typing appends.
     */
    var mText: String
        get() = mEditText.text.toString()
        set(text) {
            mEditText.setText(text)
            mEditText.setSelection(mEditText.text.length)
        }

    init {
        LayoutInflater.from(mContext).inflate(R.layout.layout_cancelable_edittext, this)

        val a = mContext.obtainStyledAttributes(attrs, R.styleable.CancelableEditText)

        val icEye = a.getDrawable(R.styleable.CancelableEditText_passwordToggleDrawable)

        mIsPasswordToggleEnable = a.getBoolean(R.styleable.CancelableEditText_passwordToggleEnabled, false)

        val buttonIcon = a.getDrawable(R.styleable.CancelableEditText_delect_icon)
        val hintText = a.getString(R.styleable.CancelableEditText_android_hint)
        val inputType = a.getInt(R.styleable.CancelableEditText_android_inputType, InputType.TYPE_CLASS_TEXT)
        // -1 means "no limit", so no LengthFilter is installed below.
        val maxLength = a.getInt(R.styleable.CancelableEditText_android_maxLength, -1)

        val textColor = a.getColor(R.styleable.CancelableEditText_android_textColor, context.compatColor(R.color.C1))
        val background = a.getDrawable(R.styleable.CancelableEditText_android_background) ?: ColorDrawable(context.compatColor(R.color.C7))
        val hintTextColor = a.getColor(R.styleable.CancelableEditText_android_textColorHint, context.compatColor(R.color.C3))
        // The size is read in pixels, so the default is 14sp converted to pixels.
        val textSize = a.getDimension(R.styleable.CancelableEditText_android_textSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, mContext.resources.displayMetrics))
        val imeOption = a.getInt(R.styleable.CancelableEditText_android_imeOptions, EditorInfo.IME_NULL)
        // All values are copied out first, because the TypedArray must not be read after recycle.
        a.recycle()
        mEditText = findViewById<View>(R.id.ed_content) as EditText
        mIvDelete = findViewById<View>(R.id.iv_btn_icon) as ImageView
        mFlDelete = findViewById<View>(R.id.btn_cancel_edit) as FrameLayout

        mEditText.background = background
        mEditText.imeOptions = imeOption
        mEditText.hint = hintText
        mEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        mEditText.setTextColor(textColor)
        mEditText.inputType = inputType

        // With maxLength 10, input is cut off at 10 characters; without the attribute no filter is
        // set and length is unlimited.
        if (-1 != maxLength) {
            mEditText.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        }

        if (null != buttonIcon) {
            mIvDelete.setImageDrawable(buttonIcon)
        }
        // The clear button gets its own instance from the drawable's constant state, so it and the
        // EditText do not share one drawable's bounds. It falls back to the same object when there
        // is no constant state.
        mFlDelete.background = background.constantState?.newDrawable() ?: background
        mFlDelete.setOnClickListener(object : View.OnClickListener {
            override fun onClick(it: View) {
                // Goes through the mText setter, so the TextWatcher sees empty text and hides this
                // button.
                mText = ""
            }
        })
        initEyeIcon(icEye)
        mEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // Empty text always hides the clear button. Non-empty text shows it only while the
            // EditText has focus, so text set on an unfocused field shows no button.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (TextUtils.isEmpty(s)) {
                    mFlDelete.visibility = View.GONE
                } else {
                    if (mEditText.hasFocus()) {
                        mFlDelete.visibility = View.VISIBLE
                    } else {
                        mFlDelete.visibility = View.GONE
                    }
                }
                // Called after the visibility update, with the same arguments the EditText
                // reported.
                mContentChangeListener?.onContentChanged(s, start, before, count)
            }

            override fun afterTextChanged(s: Editable) {

            }
        })

        mEditText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Whitespace-only text such as "   " counts as empty here and keeps the button
                // hidden.
                if (mText.trim().length > 0) {
                    mFlDelete.visibility = View.VISIBLE
                    mEditText.setSelection(mEditText.text.length)
                    return@OnFocusChangeListener
                }
            }
            // Reached when focus is lost or when the focused text is blank.
            mFlDelete.visibility = View.GONE
        }
    }

    /**
     * Shows the checkbox and swaps the transformation method on each toggle: checked shows plain
     * text, unchecked masks it.
     */
    private fun initEyeIcon(icEye: Drawable?) {
        if (mIsPasswordToggleEnable) {
            mCbEye = findViewById<View>(R.id.cb_eye) as CheckBox
            mCbEye!!.visibility = View.VISIBLE
            if (null != icEye) {
                mCbEye!!.buttonDrawable = icEye
            }
            mCbEye!!.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(v: CompoundButton, isChecked: Boolean) {
                    if (isChecked) {
                        mEditText.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    } else {
                        mEditText.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    // Places the cursor after the trimmed text, so for "ab " it lands at 2.
                    mEditText.setSelection(mText.trim().length)
                }
            })
        }
    }

    fun setHint(text: String) {
        mEditText.hint = text

    }

    fun setTextSize(size: Float) {
        // This setter takes the size in sp, unlike the pixel value applied in init.
        mEditText.textSize = size
    }

    fun setInputType(type: Int) {
        mEditText.inputType = type
    }

    /**
     * Passing false turns focus off but still moves the cursor to the end.
     */
    fun focus(focusable: Boolean) {
        mEditText.isFocusable = focusable
        mEditText.isFocusableInTouchMode = focusable
        if (focusable) {
            mEditText.requestFocus()
        }
        mEditText.setSelection(mEditText.text.length)
    }

    fun showSoftInput(context: Context) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(mEditText, 0)
    }

    fun hiddenSoftInput(context: Context) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The window token is null while the view is detached from a window.
        imm.hideSoftInputFromWindow(mEditText.windowToken, 0)
    }

    fun setContentChangeListener(contentChangeListener: ContentChangeListener) {
        this.mContentChangeListener = contentChangeListener
    }
    interface ContentChangeListener {
        fun onContentChanged(s: CharSequence, start: Int, before: Int, count: Int)
    }

    fun setContentNumberKeyListener(numberKeyListener: NumberKeyListener){
        mEditText.keyListener=numberKeyListener
    }

    /**
     * Replaces the whole filter array, including the LengthFilter installed from maxLength in
     * init.
     */
    fun addInputFilters(vararg filter: InputFilter){
        mEditText.filters=filter
    }
}
