/*
 * Adapts TextWatcher to three optional lambdas, each defaulting to a no-op, so callers pass only
 * the callbacks they need, for example SimpleTextWatcher(_afterTextChanged = { ... }). Each
 * override passes its arguments through unchanged.
 */
package com.calbero.android.library.widget

import android.text.Editable
import android.text.TextWatcher

class SimpleTextWatcher(val _afterTextChanged: (Editable?) -> Unit = {},
                        val _beforeTextChanged: (CharSequence?, Int, Int, Int) -> Unit = { _, _, _, _ -> },
                        val _onTextChanged: (CharSequence?, Int, Int, Int) -> Unit = { _, _, _, _ -> })
    : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        _afterTextChanged(s)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        _beforeTextChanged(s, start, count, after)
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        _onTextChanged(s, start, before, count)
    }
}
