package com.calbero.android.library.widget

import android.text.Editable
import android.text.TextWatcher

/**
 * Each callback defaults to a no-op, so callers pass only the ones they need as named arguments.
 * Parameters stay nullable, matching the TextWatcher signatures.
 */
class SimpleTextWatcher(val afterTextChangedFunc: (Editable?) -> Unit = {},
                        val beforeTextChangedFunc: (CharSequence?, Int, Int, Int) -> Unit = { _, _, _, _ -> },
                        val onTextChangedFunc: (CharSequence?, Int, Int, Int) -> Unit = { _, _, _, _ -> })
    : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        afterTextChangedFunc(s)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        beforeTextChangedFunc(s, start, count, after)
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        onTextChangedFunc(s, start, before, count)
    }
}
