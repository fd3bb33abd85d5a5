/*
 * Holds the common fields of an approval record, including its list of approver opinions. Every
 * field starts empty, and the class is open for extension.
 */
package com.calbero.huigeek.module.apply

open class BaseApprovalBeanData {
    val infoId: String = ""
    val ruTaskId: String = ""
    val applyTime: String = ""
    val userName: String = ""
    val id: String = ""
    val mtNo: String = ""
    val photo: String = ""
    val approveName: String? = ""
    val opinions: List<Opinions> = ArrayList<Opinions>()
}
