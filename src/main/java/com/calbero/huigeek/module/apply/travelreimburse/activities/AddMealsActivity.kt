/*
 * Lets the user enter a number of meal days for the travel reimbursement held in the shared
 * TravelReimburseServiceInstance, shows a cost of 70 per day, and writes that cost into the first
 * meal item before finishing with RESULT_OK. initView sets up the submit button and then calls
 * initViewByData, which makes sure the first meals group and its first meal item exist before
 * binding that item to mInfo. A watcher on the days field keeps input at or below the
 * application's day count. On submit, onBtnSubmitClick passes the days text and the item to
 * calculateSumMeals.
 */
package com.calbero.huigeek.module.apply.travelreimburse.activities

import android.app.Activity
import android.content.Intent
import android.view.View
import com.calbero.android.library.widget.SimpleTextWatcher
import com.calbero.android.library.widget.TitleBar
import com.calbero.huigeek.R
import com.calbero.huigeek.module.apply.travelreimburse.TravelReimburseServiceInstance
import com.calbero.huigeek.module.apply.travelreimburse.beans.MealListItem
import com.calbero.huigeek.module.apply.travelreimburse.beans.ReimburseMealsUrbanTrafficBean
import com.calbero.huigeek.mvp.EmptyContract
import com.calbero.huigeek.mvp.EmptyPresenter
import com.calbero.huigeek.ui.DefaultTitleBarActivity
import kotlinx.android.synthetic.main.activity_add_meals.*
import kotlinx.android.synthetic.main.activity_add_meals.view.*
import org.jetbrains.anko.startActivityForResult

class AddMealsActivity : DefaultTitleBarActivity<EmptyContract.View, EmptyContract.Presenter>() {

    override var mPresenter: EmptyContract.Presenter = EmptyPresenter()

    override val contentViewResId = R.layout.activity_add_meals

    override fun setTitleBar(titleBar: TitleBar) {
        titleBar.title = "餐费明细"
    }

    private val mService = TravelReimburseServiceInstance
    /**
     * This placeholder is replaced in initViewByData by the first meal item of the shared
     * application, so the cost set on submit is written into the shared list's element.
     */
    private var mInfo = MealListItem()

    override fun initView() {
        super.initView()
        ll_summary.tv_label.visibility = View.INVISIBLE
        ll_summary.tv_summary.visibility = View.INVISIBLE
        btn_submit.setOnClickListener { onBtnSubmitClick() }

        initViewByData()

    }

    /**
     * The empty checks must run before the first() calls below, which would throw
     * NoSuchElementException on an empty list. A group days value of 0 is treated as unset and
     * takes the application's days.
     */
    private fun initViewByData() {
        if (mService.mCurrentInfo.applyInfo.applyTravelMealsList.isEmpty()) {
            mService.mCurrentInfo.applyInfo.applyTravelMealsList.add(ReimburseMealsUrbanTrafficBean())
            mService.mCurrentInfo.applyInfo.applyTravelMealsList.first().mealList.add(MealListItem())
        } else {
            if (mService.mCurrentInfo.applyInfo.applyTravelMealsList.first().mealList.isEmpty())
                mService.mCurrentInfo.applyInfo.applyTravelMealsList.first().mealList.add(MealListItem())
        }
        if (mService.mCurrentInfo.applyInfo.applyTravelMealsList.first().days == 0)
            mService.mCurrentInfo.applyInfo.applyTravelMealsList.first().days = mService.mCurrentInfo.applyInfo.days
        mInfo = mService.mCurrentInfo.applyInfo.applyTravelMealsList.first().mealList.first()
        iiv_add_meals_days.text = if (mService.mCurrentInfo.applyInfo.applyTravelMealsList.isNotEmpty())
            mService.mCurrentInfo.applyInfo.applyTravelMealsList[0].days.toString() else
            mService.mCurrentInfo.applyInfo.days.toString()
        iiv_add_meals_days.setSelection(iiv_add_meals_days.text.length)
        // The cost is days times 70 with a literal ".00" appended, so "3" gives "210.00". Empty or
        // non-numeric text counts as 0 and gives "0.00".
        iiv_cost.setText("${((iiv_add_meals_days.text.toString().toIntOrNull()
                ?: 0) * 70)}" + ".00")
        iiv_add_meals_days
                .addTextChangedListener(SimpleTextWatcher({
                    it?.apply {
                        // This reads as (toIntOrNull() ?: 0) > days, because ?: binds tighter than
                        // >. Above the limit, the text is reset to the application's days and the
                        // cursor is moved to the end. With a limit of 4, typing 9 shows "4".
                        if (it.toString().toIntOrNull() ?: 0 > mService.mCurrentInfo.applyInfo.days) {
                            // 输入的天数大于申请单的天数
                            iiv_add_meals_days.text = mService.mCurrentInfo.applyInfo.days.toString()
                            iiv_add_meals_days.setSelection(iiv_add_meals_days.text.length)
                        } else {
                            // Within the limit, the cost follows the same rule as at startup: with
                            // 2 days, the cost becomes "140.00".
                            val resultValue = (it.toString().toIntOrNull() ?: 0) * 70
                            iiv_cost.setText("${resultValue}.00")
                        }
                    }
                }))
    }

    private fun onBtnSubmitClick() {
        // The cost text is parsed back to a float, so "210.00" becomes 210.0. Empty or unparsable
        // text becomes 0, which shows the prompt and does not submit.
        mInfo.mealCost = iiv_cost.text.toString().toFloatOrNull() ?: 0f
        if (mInfo.mealCost == 0f)
            toastMessage("请填写金额")
        else {
            setLoadingIndicator(true)
            mService.calculateSumMeals(iiv_add_meals_days.text, mInfo)

            // The empty Intent carries no data, so the caller only learns RESULT_OK. The values
            // stay in the shared service state.
            setResult(RESULT_OK, Intent())
            finish()
        }
    }

    companion object {

        const val MEAL_DATA = "MEAL_DATA"
        const val POSITION = "POSITION"

        /**
         * Opens this screen for a result, passing the item under MEAL_DATA and the position under
         * POSITION as extras.
         */
        fun start(activity: Activity, requestCode: Int, data: MealListItem, position: Int) {
            activity.startActivityForResult<AddMealsActivity>(requestCode, MEAL_DATA to data, POSITION to position)

        }
    }
}
