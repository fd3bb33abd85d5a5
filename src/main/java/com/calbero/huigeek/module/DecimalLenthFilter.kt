/*
 * An InputFilter that accepts an edit only if the resulting text is digits with at most one
 * non-leading dot, stays below 100000000, has at most two decimal places and does not start with
 * 00. It builds the would-be text from dest and source. It rejects an edit by returning the
 * replaced span of dest unchanged, so the field keeps its old text.
 */
package com.calbero.huigeek.module

import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import com.andview.refreshview.utils.LogUtils

/**
 * 有小数点的数值过滤器
 */
class DecimalLenthFilter : InputFilter {
    private val REGEX = "([0-9]|\\.)*"
    private val MAX_VALUE = 100000000
    private val POINTER_LENGTH = 2
    private val POINTER = "."
    private val ZERO_ZERO = "00"

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence {
        val sourceText = source.toString()
        val destText = dest.toString()
        var resultTemp: CharSequence = ""
        // An empty source is a deletion, and returning empty lets it through without any checks.
        if (TextUtils.isEmpty(sourceText)) {
            resultTemp = ""
        } else {
            val temp = StringBuilder()
            // The would-be text is dest before the cursor, then the inserted slice, then dest
            // after the replaced range. For example, dest 12.3 with 45 typed at the end gives
            // 12.345.
            temp.append(destText.substring(0, dstart)).append(sourceText.substring(start, end)).append(destText.substring(dend, dest.length))
            //走到这里就处理已经光标追加 替换 的串
            (LogUtils.d("-$temp"));

            if (!temp.toString().matches(Regex(REGEX))) {
                LogUtils.d("!纯数字加小数点")
                resultTemp = dest.subSequence(dstart, dend)
            } else {
                if (temp.contains(POINTER)) {
                    if (temp.startsWith(POINTER)) {
                        LogUtils.d("第一位就是小数点")
                        return dest.subSequence(dstart, dend)
                    }
                    if (temp.indexOf(POINTER) != temp.lastIndexOf(POINTER)) {
                        LogUtils.d("不止一个小数点")
                        return dest.subSequence(dstart, dend)
                    }
                }
                val sumText = temp.toString().toDouble()
                // For example, 99999999 followed by 9 gives 999999999, which is at or over the
                // limit, so the keystroke is dropped.
                if (sumText >= MAX_VALUE) {
                    LogUtils.d("超出最大值")
                    resultTemp = dest.subSequence(dstart, dend)
                } else {
                    if (temp.contains(POINTER)) {
                        if (!temp.endsWith(POINTER)) {
                            val strArray = temp.split(
                                    "\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                            // With 12.345 the part after the dot is 345, which is three digits, so
                            // the edit is rejected. 12. is accepted because the split check is
                            // skipped when the text ends with the dot.
                            if (strArray[1].length > POINTER_LENGTH) {
                                LogUtils.d("保证小数点后只能输入两位")
                                return dest.subSequence(dstart, dend)
                            }
                        }
                    } else {
                        if (temp.startsWith(POINTER) || temp.startsWith(ZERO_ZERO)) {
                            LogUtils.d("首位只能有一个0")
                            return dest.subSequence(dstart, dend)
                        }
                    }
                    LogUtils.d("正常情况")
                    resultTemp = source
                }
            }
        }
        return resultTemp
    }
}
