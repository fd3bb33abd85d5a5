/*
 * Plain data class holding a date split into separate calendar fields, plus a Long time and a
 * timezone offset.
 */
package com.calbero.huigeek.module.apply.leave

data class CreateDateBean(
        val date: Int,
        val day: Int,
        val hours: Int,
        val minutes: Int,
        val month: Int,
        val seconds: Int,
        val time: Long,
        val timezoneOffset: Int,
        val year: Int
)
