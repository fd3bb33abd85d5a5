/*
 * Holds one overtime application's details for the approval screen and extends
 * BaseApprovalBeanData. OverTimeApprovalContract.View receives it through
 * onGetOverTimeInfoSuccess. Besides the request's own times, reason, addresses and cost, it
 * carries status and process identifiers such as procInstId and taskId.
 */
package com.calbero.huigeek.module.apply.overtime

import com.calbero.huigeek.module.apply.BaseApprovalBeanData

data class OverTimeApprovalBeanData(val cost: Double,
                                    val createDate: Any,
                                    val createUser: String,
                                    val endTime: String,
                                    val fromAddress: String,
                                    val monthCount: String,
                                    val overTime: String,
                                    val procInstId: String,
                                    val reason: String,
                                    val startTime: String,
                                    val status: String,
                                    val statusName: String,
                                    val taskId: String,
                                    val toAddress: String,
                                    val userId: String,
                                    val vehicle: String) : BaseApprovalBeanData()
