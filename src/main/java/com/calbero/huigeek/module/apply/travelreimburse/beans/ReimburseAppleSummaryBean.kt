/*
 * Collects a travel reimbursement's traffic, stay and meal figures as Gson-exposed, serializable
 * fields that default to zero or empty; trafficSum totals the four traffic money fields on demand.
 */
package com.calbero.huigeek.module.apply.travelreimburse.beans

import com.google.gson.annotations.Expose

import java.io.Serializable

data class ReimburseAppleSummaryBean(


    @Expose
    var trafficCost: Float = 0f,

    @Expose
    var trafficInsurance: Float = 0f,

    @Expose
    var trafficExpressage: Float = 0f,

    @Expose
    var otherCost: Float = 0f,

    @Expose
    var trafficNum: Int = 0,

    //住宿
    @Expose
    var stayDays: Int = 0,

    @Expose
    var stayCost: Float = 0f,

    @Expose
    var stayNum: Int = 0,

    @Expose
    var  stayStandard: String = "",

    //餐补
    @Expose
    var mealsDays: Int = 0,

    @Expose
    var mealsCost: Float = 0f,

    //餐补计算出的交通费
    @Expose
    var mealsTraffic: Float = 0f,

    @Expose
    var mealsStandard: String = "",

    @Expose
    var mealsNum: Int = 0

) : Serializable{
    /**
     * Adds cost, insurance, express and other cost only, leaving out trafficNum and mealsTraffic;
     * for example 100 + 5 + 10 + 0 gives 115.
     */
    fun trafficSum() : Float{
        return trafficCost+trafficInsurance+trafficExpressage+otherCost
    }
}
