package com.calbero.huigeek.module.apply.travelreimburse.beans

/**
 * 提交申请返回
 */
data class SubmitReimburseApplyResult(
    var applyId: String,
    var taskId: String
)
