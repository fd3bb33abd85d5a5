/*
 * Helpers for the soft keyboard and the text cursor, each getting InputMethodManager from the
 * context it is given. fixInputMethodManagerLeak uses reflection on the private fields listed in
 * strings. It clears any of those fields that still holds a View belonging to the given context.
 */
package com.calbero.android.library.util

import android.app.Activity
import android.content.Context
import android.content.Context.INPUT_METHOD_SERVICE
import android.os.IBinder
import android.text.Selection
import android.text.Spannable
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

object WidgetUtil {

    /**
     * The order matters, because fixInputMethodManagerLeak stops at the first field holding a View
     * from a different context.
     */
    private val strings = arrayOf("mCurRootView", "mServedView", "mNextServedView")

    fun hideInputPad(context: Activity) {
        val inputMethodManager = context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard is hidden only when the manager is active and the activity has a focused
        // view with a window token; flags 0 is passed.
        if (inputMethodManager.isActive && context.currentFocus != null) {
            if ((context.currentFocus?.windowToken) != null) {
                inputMethodManager.hideSoftInputFromWindow(context.currentFocus?.windowToken ?: null,
                        0)
            }
        }
    }

    fun hideInputPad(editText: EditText) {
        // A view that isn't attached has no window token, so nothing is hidden.
        editText.windowToken?.let { hideInputPad(editText.context, it) }
    }

    fun hideInputPad(context: Context, token: IBinder) {
        val inputMethodManager = context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    fun showInputPad(editText: EditText) {
        val inputMethodManager = editText.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_FORCED keeps the keyboard open until it is hidden explicitly.
        inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED)
    }

    /**
     * 调整光标位置
     */
    fun locateCursor(text: CharSequence?) {
        // Non-Spannable text is left as it is; otherwise the caret moves to the end, e.g. length 5
        // puts the selection at 5.
        if (text is Spannable) {
            Selection.setSelection(text, text.length)
        }
    }


    /**
     * 清除 InputMethodManager 中仍指向 destContext 的视图引用
     */
    fun fixInputMethodManagerLeak(destContext: Context?) {
        if (destContext == null) {
            return
        }

        val imm = destContext.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        if (imm == null) {
            return
        }

        // For each field, a null or non-View value is skipped. A View whose context equals
        // destContext is cleared. A View from another context ends the loop and leaves the
        // remaining fields untouched. A missing field throws, which is printed, and the loop moves
        // on to the next name.
        for (param in strings) {
            try {
                val f = imm.javaClass.getDeclaredField(param) ?: throw NullPointerException()
                if (!f.isAccessible) {
                    // The fields are private, so access has to be enabled before get and set will
                    // work.
                    f.isAccessible = true
                }
                val obj_get = f.get(imm)
                if (obj_get != null && obj_get is View) {
                    val v_get = obj_get
                    if (v_get.context == destContext) {
                        f.set(imm, null)
                    } else {
                        break
                    }
                }
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
    }

}
