/*
 * Holds the fields of a travel reimbursement application. It can be filled from a travel
 * application record: five fields are copied over directly, and the travel details go to the
 * nested ApplyInfo.
 */
package com.calbero.huigeek.module.apply.travelreimburse.beans

import com.google.gson.annotations.Expose
import java.io.Serializable

data class TravelReimburseApplyParamsBean(
    @Expose
    var id: String = "",
    var applyId: String = "",
    @Expose
    var userId: String = "",
    @Expose
    var userName: String = "",
    @Expose
    var depName: String = "",
    @Expose
    var positionName: String = "",
    @Expose
    var reimbursementApplyId: String = "",
    @Expose
    var applyInfo: ApplyInfo = ApplyInfo(),

    ) : Serializable {

    //初始化出差申请单数据
    fun initByTravelApplyInfoDate(info: TravelAppleInfoBean) {
        this.reimbursementApplyId = info.reimbursementApplyId
        this.userId = info.userId
        this.depName = info.depName
        this.userName = info.userName
        this.positionName = info.positionName
        // Travel details are written into the existing applyInfo object in place, while id and
        // applyId keep their current values.
        applyInfo.fillTravelDate(info)
    }
}
