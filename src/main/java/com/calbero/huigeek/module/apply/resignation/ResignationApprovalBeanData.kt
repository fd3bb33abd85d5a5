/*
 * Holds one resignation approval record, with every date and status kept as a plain string and the
 * approval opinions as a list of Opinions.
 */
package com.calbero.huigeek.module.apply.resignation

import com.calbero.huigeek.module.apply.Opinions

/**
 * Only code is a var, so it is the one property that can change after construction; all 22
 * properties go into the generated equals and copy.
 */
data class ResignationApprovalBeanData(var code: String, val reasonContent: String,
                                       val handoverMatters: String, val postitionName: String, val expectedDate: String, val userName: String,
                                       val createUserName: String, val applyInfoId: String, val depName: String, val quitDate: String,
                                       val quitReason: String, val opinions: List<Opinions>, val id: String,
                                       val quitType: String, val status: String, val statusName: String, val email: String,
                                       val contactNumber: String, val applyTime: String, val sbgmDate: String, val gjjgmDate: String,
                                       val salaryDate: String)
