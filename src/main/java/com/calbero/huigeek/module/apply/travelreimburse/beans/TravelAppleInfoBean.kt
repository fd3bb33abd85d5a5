/*
 * Holds one travel application record as mutable properties: applicant, department, bank, route,
 * dates and approval-flow fields. It implements java.io.Serializable so instances can be
 * serialized as a whole, and it is a plain class, so it has no generated equals, hashCode or copy.
 */
package com.calbero.huigeek.module.apply.travelreimburse.beans

import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. Level
 * defaults to -1, so an unset level differs from zero, while opinions defaults to null and needs a
 * null check before use.
 */
class TravelAppleInfoBean(
    var approveName: String = "",
    var bankDeposit: String = "",
    var bankDepositName: String = "",
    var bankProvince: String = "",
    var bankCity: String = "",
    var bussinessApplyId: String = "",
    var createUser: String = "",
    var days: Int = 0,
    var depId: String = "",
    var depName: String = "",
    var endDate: String = "",
    var flowId: String = "",
    var flowInfoId: String = "",
    var flowStatus: String = "",
    var fromCity: String = "",
    var fromProvince: String = "",
    var id: String = "",
    var infoId: String = "",
    var isReimbursement: String = "",
    var level: Int = -1,
    var mtNo: String = "",
    var opinions: List<String>? = null,
    var photo: String = "",
    var positionName: String = "",
    var procInstId: String = "",
    var reason: String = "",
    var reimbursementApplyId: String = "",
    var sortNo: Int = 0,
    var startDate: String = "",
    var status: String = "",
    var statusName: String = "",
    var taskId: String = "",
    var toCity: String = "",
    var toProvince: String = "",
    var travelTime: String = "",
    var userId: String = "",
    var userName: String = "",
    var vehicle: String = "",
    var wagesCard: String = ""
) : Serializable {
}
