/*
 * Formats and parses dates with SimpleDateFormat under the device's default locale, using the
 * pattern constants declared here; each call builds a fresh formatter.
 */
package com.calbero.huigeek.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

const val YYYY_M_D = "yyyy-M-d"
const val YYYY_MM_DD = "yyyy-MM-dd"
const val YYYY_MM_DD_HH_MM = "yyyy-MM-dd HH:mm"
const val YYYY_MM_DD_HH_00 = "yyyy-MM-dd HH:00"
const val MM_DD_HH_MM = "MM-dd HH:mm"
const val YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss"
const val YYYYMM = "yyyyMM"
const val YYYY_MM = "yyyy-MM"

fun formatDateToString(pattern: String, date: Date): String {
  return SimpleDateFormat(pattern, Locale.getDefault()).format(date)
}

fun Date.formatDateToString(pattern: String): String = formatDateToString(pattern, this)

fun formatStringToDate(pattern: String, dateString: String): Date {
  // parse throws ParseException when the text does not match the pattern from its start.
  return SimpleDateFormat(pattern, Locale.getDefault()).parse(dateString)
}
