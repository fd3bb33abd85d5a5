package com.calbero.huigeek.module.apply.leave

/**
 * 说明：请假类型
 */
data class LeaveTypeBean(
        val areaId: String,
        val code: String,
        val createDate: CreateDateBean,
        val createUser: String,
        val days: String,
        val enterpriseId: String,
        val id: String,
        val isAvailable: String,
        val isFixDays: String,
        val name: String,
        val realName: String,
        val remark: String,
        val scope: String,
        val sortNo: Int,
        val userId: String
)
