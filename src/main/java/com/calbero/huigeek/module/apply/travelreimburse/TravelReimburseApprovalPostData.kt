/*
 * Holds what is sent when an approver acts on a travel reimbursement. The presenter sets
 * resultStatus, and for approval a default opinion, before posting, and resultStatus stays -1
 * until an action sets it.
 */
package com.calbero.huigeek.module.apply.travelreimburse

data class TravelReimburseApprovalPostData(
        //审批提交时传递的唯一标志
        var ruTaskId: String = "",

        var applyInfoId: String = "",

        //填写的同意或拒绝原因
        var opinion: String = "",

        //申请结果状态    同意-2  拒绝-3    已支付-4    移交-5   初审通过-6
        var resultStatus: Int = -1,

        var rejectType: String = "",

        var approvalLeader: String = "",

        //抄送部门id
        var copyDepIds: String = "",

        //抄送人员id
        var copyUserIds: String = "",

        var opinionId: String = "",

        var reportCost: Float = 0.0f,

        var reportRemark: String = "",
)
