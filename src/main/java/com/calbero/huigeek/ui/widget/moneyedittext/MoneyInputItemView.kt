/*
 * Compound form row that shows a label, an auto-formatting amount field, an empty-state hint and a
 * unit text, configured from XML attributes. The constructor inflates the layout, then reads the
 * attributes to fill the views and decide whether the field is required or editable. A single
 * internal text watcher toggles the hint and forwards every event to one optional outside
 * TextWatcher. getRawNumber turns the formatted text back into a Float.
 */
package com.calbero.huigeek.ui.widget.moneyedittext

import android.content.Context
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.andview.refreshview.utils.LogUtils
import com.calbero.android.library.widget.SimpleTextWatcher
import com.calbero.huigeek.R

/**
 * 统一输入金额或者备注信息
 */
class MoneyInputItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    private val mTvLabel: TextView

    private val mEtValue: AutoFormatEditText

    private var mUnitView: TextView

    private val mtvInputHint: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.view_money_input_item, this)
        this.mTvLabel = findViewById(R.id.tv_lable)
        this.mEtValue = findViewById(R.id.et_input)

        mtvInputHint = findViewById(R.id.tv_input_hint)
        mUnitView = findViewById(R.id.tv_unit)

        // Attributes are read by numeric index from the ArrowItemView styleable, so these indices
        // must match that styleable's attribute order.
        val arr = context.obtainStyledAttributes(attrs, R.styleable.ArrowItemView)
        val labelText = arr.getString(4)
        val amountText = arr.getString(6)
        val inputHint = arr.getString(0)
        val isEdit = arr.getBoolean(2, true)
        val isNecessary = arr.getBoolean(3, false)
        val unitText = arr.getString(5)


        mTvLabel.text = labelText
        if (isNecessary) {
            val nav_up = resources.getDrawable(R.drawable.xinghao)
            // setCompoundDrawables draws nothing unless bounds are set, hence the explicit bounds
            // from the drawable's minimum size.
            nav_up!!.setBounds(0, 0, nav_up.minimumWidth, nav_up.minimumHeight)
            mTvLabel.setCompoundDrawables(null, null, nav_up, null)
        }
        mtvInputHint.setText(inputHint)
        // The hint overlays the field only while it is empty; mWatcher is read on each event, so a
        // watcher added later still receives callbacks.
        mEtValue.addTextChangedListener(SimpleTextWatcher({ editable ->
            if (TextUtils.isEmpty(editable.toString())) {
                mtvInputHint.visibility = View.VISIBLE
            } else {
                mtvInputHint.visibility = View.INVISIBLE
            }
            mWatcher?.afterTextChanged(editable)
        }, { s, start, count, after -> mWatcher?.beforeTextChanged(s, start, count, after) }, { s, start, before, count -> mWatcher?.onTextChanged(s, start, before, count) }))
        if (!TextUtils.isEmpty(amountText)) {
            mEtValue.setTextForDecimal(amountText)
        }
        // Both flags are cleared together so a read-only field can take focus neither by keyboard
        // nor by touch.
        mEtValue.isFocusable = isEdit
        mEtValue.isFocusableInTouchMode = isEdit

        mUnitView.text = unitText

        arr.recycle()
    }

    fun setLable(text: CharSequence) {
        mTvLabel.text = text
    }

    fun getText(): String {
        return this.mEtValue.text.toString()
    }

    /**
     * Commas from the formatter are stripped before parsing, e.g. "1,234.50" gives 1234.5; empty
     * text or text that still fails to parse returns 0.0.
     */
    fun getRawNumber(): Float {
        var result = 0.0f
        if (mEtValue.text != null && mEtValue.text.toString().length > 0) {
            try {
                result = mEtValue.text.toString().replace(",", "").toFloat()
            } catch (e: NumberFormatException) {
                LogUtils.e(e.message)
            }

        }
        return result
    }

    fun setText(text: CharSequence) {
        mEtValue.setTextForDecimal(text.toString())
    }

    /**
     * 返回输入框，方便修改焦点，键盘等属性
     */
    fun getEditText(): AutoFormatEditText {
        return mEtValue
    }

    fun setIsEdit(isEdit: Boolean) {
        mEtValue.isFocusable = isEdit
        mEtValue.isFocusableInTouchMode = isEdit
    }

    /**
     * Only one watcher is kept; calling this again replaces the previous one.
     */
    fun addTextChangedListener(watcher: TextWatcher) {
        mWatcher = watcher
    }

    /**
     * Declared after init, so any text event fired while init runs sees the field's default null,
     * and this initializer then sets it to null again.
     */
    private var mWatcher: TextWatcher? = null

}
