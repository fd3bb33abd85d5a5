package com.calbero.huigeek.module.apply.leave

import com.calbero.huigeek.module.apply.BaseApprovalBeanData
import com.calbero.huigeek.ui.widget.imagepick.Accessory

/**
 * 请假审批结果
 */
data class LeaveApprovalBeanData(
    val createDate: Any?,
    val createUser: String,
    val days: Double,
    val monthLeavelDays: String,
    val yearLeavelDays: String,
    val depId: String,
    val depName: String,
    val endTime: String,
    val enterpriseId: String,
    val leaveApplyId: String,
    val leaveApplyTypeId: String,
    val leaveDays: String,
    val leaveTime: String,
    val leaveType: String,
    val leaveTypeCode: String,
    val level: Int,
    val reason: String,
    val sortNo: Int,
    val startTime: String,
    val status: String,
    val statusName: String,
    val taskId: String,
    val userId: String,
    val isFixDays: String,
    var accessoryList: MutableList<Accessory> = mutableListOf()
) : BaseApprovalBeanData()
