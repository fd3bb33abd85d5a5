/*
 * Shows a read-only summary of meal costs and urban traffic for a travel reimbursement stay, taken
 * from a ReimburseMealsUrbanTrafficBean passed through the intent, such as the one start() builds.
 * initView first gives both lists a vertical layout manager, then fills the date, day, city and
 * invoice fields. It then builds the meal and traffic lists and adds their amounts into the total.
 * Tapping a meal row opens ShowMealsInfoActivity with that item, and tapping a traffic row opens
 * ShowIndoorTrafficInfoActivity with it. An empty list hides its whole section instead of showing
 * an empty list.
 */
package com.calbero.huigeek.module.apply.travelreimburse.activities

import android.content.Context
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.calbero.android.library.adapter.recyclerview.CommonAdapter
import com.calbero.android.library.adapter.recyclerview.ViewHolder
import com.calbero.android.library.adapter.recyclerview.bindingadapter.BindingAdapter
import com.calbero.android.library.util.AutoFormatUtil
import com.calbero.android.library.widget.TitleBar
import com.calbero.huigeek.R
import com.calbero.huigeek.databinding.ItemTravelIndoorTrafficBinding
import com.calbero.huigeek.module.apply.travelreimburse.beans.CityTrafficItem
import com.calbero.huigeek.module.apply.travelreimburse.beans.MealListItem
import com.calbero.huigeek.module.apply.travelreimburse.beans.ReimburseMealsUrbanTrafficBean
import com.calbero.huigeek.mvp.EmptyContract
import com.calbero.huigeek.mvp.EmptyPresenter
import com.calbero.huigeek.ui.DefaultTitleBarActivity

import org.jetbrains.anko.find
import org.jetbrains.anko.startActivity

/**
 * 显示差旅报销餐费和市内交通
 */
class ShowMealsTrafficInfoActivity : DefaultTitleBarActivity<EmptyContract.View, EmptyContract.Presenter>() {
    //外部传入数据
    private var mInfo: ReimburseMealsUrbanTrafficBean = ReimburseMealsUrbanTrafficBean()
    override var mPresenter: EmptyContract.Presenter = EmptyPresenter()

    override val contentViewResId = R.layout.activity_show_meals_traffic_info

    override fun setTitleBar(titleBar: TitleBar) {
        titleBar.setTitle("餐费及市内交通")
    }

    override fun initView() {
        super.initView()
        // Without the extra there is nothing to show, so the screen closes and returns before any
        // view lookups.
        if (intent == null || !intent.hasExtra(MEAL_TRAFFIC_DATA)) { //没有传入信息
            finish()
            return
        } else {
            find<RecyclerView>(R.id.rv_meals).apply {
                layoutManager = LinearLayoutManager(this@ShowMealsTrafficInfoActivity,
                        LinearLayoutManager.VERTICAL,
                        false)
            }
            find<RecyclerView>(R.id.rv_indoor_traffic).apply {
                layoutManager = LinearLayoutManager(this@ShowMealsTrafficInfoActivity,
                        LinearLayoutManager.VERTICAL,
                        false)
            }
            // mInfo must be set before initMealList, initIndoorTrafficList and calculateSummary
            // run, since all three read its lists.
            mInfo = intent.getSerializableExtra(MEAL_TRAFFIC_DATA) as ReimburseMealsUrbanTrafficBean
            find<TextView>(R.id.tv_start_date).text = mInfo.startDate
            find<TextView>(R.id.tv_end_date).text = mInfo.endDate
            find<TextView>(R.id.tv_days).text = mInfo.days.toString()
            find<TextView>(R.id.tv_stay_city).text = mInfo.cityName
            initMealList()
            initIndoorTrafficList()
            find<TextView>(R.id.tv_invoice_count).text = mInfo.num.toString()
            find<TextView>(R.id.tv_sum_cost).apply {
                // The total is the Float sum from calculateSummary, formatted with decimals and
                // followed by 元; for example, meals of 30.5 and 20 plus traffic of 12 give 62.5
                // before formatting.
                text = "${AutoFormatUtil.formatWithDecimal(calculateSummary().toString())}元"
            }
            // An empty remark hides the row; otherwise the label and the remark text are shown on
            // separate lines.
            if (mInfo.remark.isNotEmpty()) { //备注有值才显示
                find<TextView>(R.id.tv_remark).apply {
                    text = "备注\n${mInfo.remark}"
                    visibility = View.VISIBLE
                }
            } else { //隐藏备注条目
                find<TextView>(R.id.tv_remark).visibility = View.GONE
            }
        }
    }

    /**
     * 显示餐费
     */
    private fun initMealList() {
        if (mInfo.mealList.isNotEmpty()) {
            find<RecyclerView>(R.id.rv_meals).apply {
                // CommonAdapter binds each MealListItem to recycler_item_meal_list; the delete
                // icon is hidden in this view-only list.
                adapter = object : CommonAdapter<MealListItem>(this@ShowMealsTrafficInfoActivity,
                        mInfo.mealList,
                        R.layout.recycler_item_meal_list) {
                    override fun convert(holder: ViewHolder, item: MealListItem, position: Int) {
                        holder.getView<TextView>(R.id.tv_meal_price)
                                .text = "金额：${AutoFormatUtil.formatWithDecimal(item.mealCost.toString())} 元"
                        holder.getView<ImageView>(R.id.iv_delete_pic).visibility = View.GONE
                        holder.convertView.setOnClickListener {
                            // The tapped item is passed as the MEAL_DATA extra that
                            // ShowMealsInfoActivity requires, or that screen finishes immediately.
                            this@ShowMealsTrafficInfoActivity.startActivity<ShowMealsInfoActivity>(ShowMealsInfoActivity.MEAL_DATA to item)
                        }
                    }
                }
            }
        } else {
            find<LinearLayout>(R.id.ll_meal_list).visibility = View.GONE
        }
    }

    /**
     * 显示市内交通
     */
    private fun initIndoorTrafficList() {
        if (mInfo.cityTrafficList.isNotEmpty()) {
            find<RecyclerView>(R.id.rv_indoor_traffic).apply {
                adapter = object : BindingAdapter<CityTrafficItem, ItemTravelIndoorTrafficBinding>(mInfo.cityTrafficList) {
                    // This override only adds a click listener to each bound row.
                    override fun onViewHolderBindOk(binding: ItemTravelIndoorTrafficBinding,
                                                    position: Int) {
                        binding.root.setOnClickListener {
                            // The item is looked up by the bound position and sent under the
                            // literal key INDOOR_TRAVEL_DATA, which must match the key that
                            // ShowIndoorTrafficInfoActivity reads.
                            this@ShowMealsTrafficInfoActivity.startActivity<ShowIndoorTrafficInfoActivity>(
                                    "INDOOR_TRAVEL_DATA" to mInfo.cityTrafficList[position]
                            )
                        }
                    }
                }
            }
        } else {
            find<LinearLayout>(R.id.ll_indoor_traffic_list).visibility = View.GONE
        }
    }

    /**
     * 计算总费用
     */
    private fun calculateSummary(): Float {
        // Adds every meal cost and every traffic amount; an empty list contributes 0, so with no
        // entries the total is 0.
        var mealSum = 0.0f
        for (meal in mInfo.mealList) mealSum += meal.mealCost
        var trafficSum = 0.0f
        for (traffic in mInfo.cityTrafficList) trafficSum += traffic.traffic
        return mealSum + trafficSum
    }

    companion object {
        const val MEAL_TRAFFIC_DATA = "MEAL_TRAFFIC_DATA"
        /**
         * Builds an explicit intent that carries the bean as an extra, so MEAL_TRAFFIC_DATA is
         * present when initView checks for it.
         */
        fun start(context: Context, data: ReimburseMealsUrbanTrafficBean) {
            context.startActivity(Intent().setClass(context, ShowMealsTrafficInfoActivity::class.java)
                    .putExtra(MEAL_TRAFFIC_DATA, data))
        }
    }
}
