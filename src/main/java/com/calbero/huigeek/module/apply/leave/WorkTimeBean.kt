package com.calbero.huigeek.module.apply.leave

/**
 * 类描述：工作时间bean
 */
data class WorkTimeBean(val amStartTime: String, val amEndTime: String, val pmStartTime: String, val pmEndTime: String)
