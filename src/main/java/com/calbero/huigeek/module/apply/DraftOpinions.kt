/*
 * Holds one approval opinion record for an application as plain strings, with dates and statuses
 * kept unparsed.
 */
package com.calbero.huigeek.module.apply

import java.io.Serializable

/**
 * Every field defaults to empty, so it can be built without arguments, and all eighteen properties
 * feed the generated equals, hashCode and copy.
 */
data class DraftOpinions(
    var applyInfoId: String = "",
    var approvalLeader: String = "",
    var approvalLeaderName: String = "",
    var approvalUserHeadImg: String = "",
    var approveId: String = "",
    var approveName: String = "",
    var approveTime: String = "",
    var createDate: String = "",
    var createUser: String = "",
    var flowInfoId: String = "",
    var flowStatus: String = "",
    var id: String = "",
    var isDraft: String = "",
    var opinion: String = "",
    var resultStatus: String = "",
    var ruTaskId: String = "",
    var ruTaskName: String = "",
    var statusName: String = ""
) : Serializable
