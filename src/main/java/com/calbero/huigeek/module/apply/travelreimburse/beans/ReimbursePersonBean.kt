/*
 * Holds an applicant's or payee's staff details and bank account fields for a reimbursement list,
 * and tells the list which item layout and variable number to use when showing it.
 */
package com.calbero.huigeek.module.apply.travelreimburse.beans

import com.calbero.huigeek.R
import java.io.Serializable

data class ReimbursePersonBean(
    val attendanceNum: String="",
    val createUser: String="",
    var depName: String="",
    //员工ID
    var id: String="",
    var name: String="",
    var positionName: String="",
    val type: String="",
    val userName: String="",
    /**
     * 以下收款人账户信息
     */
    var bankDeposit: String="", // 开户行id
    var bankDepositName: String="",
    // 省 ID
    var bankProvince: String="",
    // 市 ID
    var bankCity: String="",
    var wagesCard: String="" // 账号
) : BaseReimburseItemBean(), Serializable, Cloneable {
    /**
     * Made public so callers outside the class can copy an item; the result is typed Any, so
     * callers must cast it back.
     */
    public override fun clone(): Any {
        return super.clone()
    }

    override fun getViewTyp(): Int {
        return R.layout.recycler_item_search_applicant_payee_result
    }

    override fun getVariableId(): Int {
        return 3
    }
}
