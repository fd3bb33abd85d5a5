/*
 * Shows one meal expense passed in through the launching intent. initView reads the serializable
 * extra stored under MEAL_DATA and closes the screen when that extra is absent. Otherwise it
 * writes the formatted meal cost into the cost text view.
 */
package com.calbero.huigeek.module.apply.travelreimburse.activities

import android.widget.TextView

import com.calbero.android.library.util.AutoFormatUtil
import com.calbero.android.library.widget.TitleBar
import com.calbero.huigeek.R
import com.calbero.huigeek.module.apply.travelreimburse.beans.MealListItem
import com.calbero.huigeek.mvp.EmptyContract
import com.calbero.huigeek.mvp.EmptyPresenter
import com.calbero.huigeek.ui.DefaultTitleBarActivity

import org.jetbrains.anko.find

class ShowMealsInfoActivity : DefaultTitleBarActivity<EmptyContract.View, EmptyContract.Presenter>() {
    //外部传入数据
    private var mInfo: MealListItem = MealListItem()
    override var mPresenter: EmptyContract.Presenter = EmptyPresenter()

    override val contentViewResId = R.layout.activity_show_meals_info

    override fun setTitleBar(titleBar: TitleBar) {
        titleBar.setTitle("查看餐费")
    }

    override fun initView() {
        super.initView()
        if (intent == null || !intent.hasExtra(MEAL_DATA)) { //没有传入数据
            finish()
        } else {
            // The cast assumes the extra holds a MealListItem, which ShowMealsTrafficInfoActivity
            // puts there when a meal row is tapped.
            mInfo = intent.getSerializableExtra(MEAL_DATA) as MealListItem
            find<TextView>(R.id.tv_meal_cost).apply {
                text = AutoFormatUtil.formatWithDecimal(mInfo.mealCost.toString())
            }
        }
    }

    companion object {
        const val MEAL_DATA = "MEAL_DATA"
    }
}
