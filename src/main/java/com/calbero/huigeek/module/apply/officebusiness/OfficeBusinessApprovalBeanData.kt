package com.calbero.huigeek.module.apply.officebusiness

import com.calbero.huigeek.module.apply.BaseApprovalBeanData

/**
 * 出差申请数据
 */
data class OfficeBusinessApprovalBeanData(
    val address: String,
    val count: String,
    val createDate: Any,
    val createUser: String,
    val depId: String,
    val depName: String,
    val endTime: String,
    val goOutTime: String,
    val level: Int,
    val positionName: String,
    val procInstId: String,
    val reason: String,
    val sortNo: Int,
    val startTime: String,
    val status: String,
    val statusName: String,
    val taskId: String,
    val times: String,
    val userId: String,
    var type: String = "",
    var customerNames: String = "",
    var customerIds: String = ""
) : BaseApprovalBeanData()
