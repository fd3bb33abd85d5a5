package com.calbero.huigeek.module.apply.leave

/**
 * 说明：请假天数对应的bean类
 */
data class LeaveDaysBean(
        val days: String,
        val sum: String
)
