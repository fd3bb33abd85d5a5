package com.calbero.huigeek.module.apply.leave

/**
 * 说明：请假通过和驳回时对应的bean类
 */
data class LeaveMessageBean(
        val message: String
)
