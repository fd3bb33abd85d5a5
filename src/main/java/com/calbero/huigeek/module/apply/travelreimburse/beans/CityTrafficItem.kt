/*
 * Holds one in-city traffic expense entry whose Gson-exposed fields all have defaults, so an empty
 * entry can be built without arguments. It renders as an item_travel_indoor_traffic row, and its
 * display helpers format the fee with a 元 suffix and pick the transport label to show.
 */
package com.calbero.huigeek.module.apply.travelreimburse.beans

import com.google.gson.annotations.Expose
import com.calbero.android.library.adapter.recyclerview.bindingadapter.BindingAdapterItem
import com.calbero.android.library.util.AutoFormatUtil
import com.calbero.huigeek.R
import com.calbero.huigeek.ui.widget.imagepick.Accessory
import java.io.Serializable

/**
 * 市内交通项
 */
data class CityTrafficItem(

    @Expose
    var accessory: Accessory = Accessory(),   // 附件信息

    @Expose
    var endTime: String = "",   // 结束时间

    @Expose
    var fromAddress: String = "",   // 出发地

    @Expose
    var startTime: String = "",   // 开始时间

    @Expose
    var toAddress: String = "",   // 目的地

    @Expose
    var traffic: Float = 0f,  // 交通费

    @Expose
    var trafficType: String = "",   // 交通工具类型

    @Expose
    var trafficTool: String = "",   // 交通工具

    @Expose
    var accessoryList: MutableList<Accessory> = mutableListOf(),   // 附件列表

    @Expose
    var city: String = "",

    @Expose
    var cityName: String = ""
) : BaseReimburseItemBean(), Serializable,BindingAdapterItem {
    /**
     * Formats traffic through AutoFormatUtil.formatWithDecimal and appends 元;
     * trafficCostForDisplay adds its label prefix to this result.
     */
    fun trafficCost(): String {
        return AutoFormatUtil.formatWithDecimal(traffic.toString()) + "元"
    }

    /**
     * When the tool is 其他 the free-text trafficType is shown instead, e.g. tool 其他 with type 拼车
     * displays 拼车; any other tool, blank included, shows trafficTool itself.
     */
    fun trafficName(): String =
        if (trafficTool.isNotBlank() && trafficTool == "其他") {
            trafficType
        } else {
            trafficTool
        }

    fun trafficCostForDisplay(): String {
        return "市内交通费：" + trafficCost()
    }

    override fun getViewTyp(): Int = R.layout.item_travel_indoor_traffic

    override fun getVariableId(): Int = 3
}
