/*
 * Holds one traffic-expense entry of a travel reimbursement, with Gson-exposed fields and two text
 * helpers for display. Its layout and variable id overrides give the base reimbursement item what
 * it needs to show this entry in a list.
 */
package com.calbero.huigeek.module.apply.travelreimburse.beans

import com.google.gson.annotations.Expose
import com.calbero.android.library.util.AutoFormatUtil
import com.calbero.huigeek.R
import com.calbero.huigeek.ui.widget.imagepick.Accessory
import java.io.Serializable

/**
 * 出差报销 交通费明细bean
 */
data class ReimburseTrafficBean(
    //开票日期
    @Expose
    var billingDate: String = "",
    //到达日期
    @Expose
    var arrivalDate: String = "",
    //交通工具
    @Expose
    var vehicle: String = "",
    //其他交通工具
    @Expose
    var trafficType: String = "",
    //交通费金额
    @Expose
    var cost: Float = 0f,
    //保险费金额
    @Expose
    var insurance: Float = 0f,
    //快递费金额
    @Expose
    var expressage: Float = 0f,
    //其他
    @Expose
    var otherCost: Float = 0f,
    //当地
    @Expose
    var fromCity: String = "",
    //当地名称
    @Expose
    var fromCityName: String = "",
    //目的地
    @Expose
    var toCity: String = "",
    //目的地名称
    @Expose
    var toCityName: String = "",
    //张数
    @Expose
    var num: Int = 0,
    //备注
    @Expose
    var remark: String = "",
    //附件
    @Expose
    var accessoryList: MutableList<Accessory> = mutableListOf(),
    @Expose
    var accessoryListDes: String = ""
) :
    BaseReimburseItemBean(),
    Serializable {
    /**
     * Pairs this entry with the traffic item layout; getVariableId supplies the matching binding
     * variable id.
     */
    override fun getViewTyp(): Int = R.layout.item_travel_reimburse_traffic
    override fun getVariableId(): Int = 3

    /**
     * 计算交通费总额
     */
    fun costText(): String {
        // The four amounts are added as Float before formatting, e.g. 100 + 20 + 10 + 0 gives
        // "130.0", which is formatted and then suffixed with 元.
        return AutoFormatUtil.formatWithDecimal((cost + insurance + expressage + otherCost).toString()) + "元"
    }

    /**
     * 交通工具
     */
    fun trafficText(): String {
        // Only an exact "其他" switches to the free-text trafficType; a blank vehicle falls through
        // and returns the blank value.
        return if (vehicle.isNotBlank() && vehicle == "其他") {
            trafficType
        } else {
            vehicle
        }
    }
}
