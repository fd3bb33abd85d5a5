package com.calbero.huigeek.module.apply.travelreimburse.beans

import com.google.gson.annotations.Expose

import java.io.Serializable

/**
 * 差旅费附餐费RecyclerViewItem对应的bean对象
 */
data class MealListItem(

    @Expose
    var mealCost: Float = 0f
): Serializable
