/*
 * Creates a configured TimePickerView only when none exists yet and otherwise returns the given
 * picker unchanged, so the arguments take effect only on the first build. Colors, button texts and
 * text size are fixed. The visible columns, date bounds, year range and preselected date come from
 * the arguments. The non-extension buildPicker forwards to the extension for callers that pass the
 * picker as an ordinary argument.
 */
package com.calbero.huigeek.util

import android.content.Context
import com.bigkoo.pickerview.TimePickerView
import com.calbero.android.library.util.compatColor
import com.calbero.huigeek.R
import java.util.Calendar

fun TimePickerView?.build(
    context: Context,
    onTimeSelectListener: TimePickerView.OnTimeSelectListener? = null,
    startDate: Calendar? = null,
    endDate: Calendar? = null,
    date: Calendar? = null,
    level: Int = 3,
    isDialog: Boolean = false,
    isCenterLabel: Boolean = false,
    startYear: Int? = null,
    endYear: Int? = null
): TimePickerView {
  // Example: level 3 yields [true, true, true, false, false, false], showing the first three
  // columns; level 0 hides all of them, and any level above 6 shows all six.
  return this ?: TimePickerView.Builder(context, onTimeSelectListener)
      .setType(BooleanArray(6) { position ->
        position < level
      })
      .isDialog(isDialog)
      .setBgColor(context.compatColor(R.color.C7))
      .setTitleBgColor(context.compatColor(R.color.C7))
      .setDividerColor(context.compatColor(R.color.B2))
      .setSubmitColor(context.compatColor(R.color.C1))
      .setTextColorCenter(context.compatColor(R.color.C1))
      .setTextColorOut(context.compatColor(R.color.C2))
      .setContentSize(20)
      .setCancelText("取消")
      .setSubmitText("确定")
      .setSubmitColor(context.compatColor(R.color.A1))
      .isCenterLabel(isCenterLabel)
      .apply {
        if (startDate != null || endDate != null)
          setRangDate(startDate, endDate)
        if (startYear != null || endYear != null)
          // A missing year bound falls back to a default: startYear 2000 with no endYear gives
          // 2000 to 3000.
          setRange(startYear ?: 1900, endYear ?: 3000)
        if (date != null)
          setDate(date)
      }
      .build()
}

/**
 * 非扩展形式的 build，调用方把旧的选择器作为第一个参数传入
 */
@JvmName("buildPicker")
fun build(
    picker: TimePickerView?,
    context: Context,
    onTimeSelectListener: TimePickerView.OnTimeSelectListener? = null,
    startDate: Calendar? = null,
    endDate: Calendar? = null,
    date: Calendar? = null,
    level: Int = 3,
    isDialog: Boolean = false,
    isCenterLabel: Boolean = false,
    startYear: Int? = null,
    endYear: Int? = null
) = picker.build(context, onTimeSelectListener, startDate, endDate, date, level, isDialog, isCenterLabel, startYear, endYear)
