package com.calbero.huigeek.module.apply

import java.io.Serializable

/**
 * One step of an application's approval progress; status is the ApprovalItemLayout state code and
 * data the form values that approver filled in.
 */
data class Opinions(
    var approveName: String = "",
    var approveTime: String = "",
    var opinion: String = "",
    var photo: String = "",
    var mtNo: String = "",
    var status: String = "",
    var data: ApprovalProgressBean? = null
) : Serializable
