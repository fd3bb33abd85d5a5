/*
 * Renders the detail part of a travel reimbursement approval: assigning data fills three
 * expandable lists and the cost totals. Each constructor resolves the row colour and inflates the
 * layout through initView, which prepares the three RecyclerViews. The data setter then drives
 * showData, which, for each non-empty list, draws it collapsed, wires its toggle label to
 * handleViewHidden and binds a BindingAdapter whose rows open a detail activity. The collapse
 * flags are the only state shared between showData and the click listeners. The second half of
 * showData sets the over-standard badges and formats the section totals and their sum.
 */
package com.calbero.huigeek.module.apply.travelreimburse.view

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.support.v4.content.ContextCompat
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.calbero.android.library.adapter.recyclerview.bindingadapter.BindingAdapter
import com.calbero.android.library.util.AutoFormatUtil
import com.calbero.android.library.util.compatColor
import com.calbero.huigeek.R
import com.calbero.huigeek.databinding.ItemTravelReimburseMealsTrafficBinding
import com.calbero.huigeek.databinding.ItemTravelReimburseRoomBinding
import com.calbero.huigeek.databinding.ItemTravelReimburseTrafficBinding
import com.calbero.huigeek.module.apply.travelreimburse.activities.ShowMealsTrafficInfoActivity
import com.calbero.huigeek.module.apply.travelreimburse.activities.ShowRoomInfoActivity
import com.calbero.huigeek.module.apply.travelreimburse.activities.ShowTrafficInfoActivity
import com.calbero.huigeek.module.apply.travelreimburse.beans.ReimburseMealsUrbanTrafficBean
import com.calbero.huigeek.module.apply.travelreimburse.beans.ReimburseStayBean
import com.calbero.huigeek.module.apply.travelreimburse.beans.ReimburseTrafficBean
import com.calbero.huigeek.module.apply.travelreimburse.beans.TravelReimburseApprovalBean
import kotlinx.android.synthetic.main.item_travel_reimburse_approval_detail.view.*

/**
 * 详细信息控件
 */
class TravelReimburseApprovalDetailInfoView : FrameLayout {

    // Setting this, even to the same object, redraws through showData; setting null leaves the
    // views as they were last drawn, because showData only acts on a non-null value.
    var data: TravelReimburseApprovalBean? = null
        set(value){
            field = value
            showData()
        }

    // These flags start true to match the collapsed state each section is drawn in. The toggle
    // labels flip them, and showData sets a section's flag back to true when it redraws it
    // collapsed.
    private var isCollapseTraffic = true
    private var isCollapseStay = true
    private var isCollapseMeal = true

    lateinit var mContext: Context
    // Row background colour, resolved once from R.color.B3 in each constructor; every adapter's
    // onViewHolderBindOk paints its rows with it.
    var mColor2 = 0

    // The context is nullable here but forced with !!, so a null context throws before inflation.
    // All constructors set mContext and mColor2 before initView, which reads mContext.
    constructor(context: Context?) : super(context) {
        mContext = context!!
        mColor2 = mContext.compatColor(R.color.B3)

        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        mContext = context
        mColor2 = mContext.compatColor(R.color.B3)

        initView(context)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        mContext = context!!
        mColor2 = mContext.compatColor(R.color.B3)

        initView(context)
    }

    // The four-argument FrameLayout constructor exists only from API 21, hence the TargetApi
    // annotation.
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        mContext = context!!
        mColor2 = mContext.compatColor(R.color.B3)

        initView(context)
    }

    // Keeps a toggle label and its list consistent. When hidden is true it shows the down-arrow
    // drawable at the end position, the text 展开 and a GONE list; when false it shows the up arrow,
    // 收起 and a VISIBLE list. Example: with the flag at true, one tap flips it to false and the
    // list appears.
    private fun handleViewHidden(hidden: Boolean, label: TextView, targetView: View) {
        label.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, if (hidden) R.drawable.btn_jiantou_down else {
            R.drawable.btn_jiantou_up
        }, 0)

        label.text = if (hidden) {
            "展开"
        } else {
            "收起"
        }

        targetView.visibility = if (hidden) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    private fun initView(context: Context) {
        // Inflates with this view as root, so the synthetic rv_* and tv_* references resolve to
        // its children; they cannot be used before this call.
        LayoutInflater.from(context).inflate(R.layout.item_travel_reimburse_approval_detail, this)

        // One decoration instance is added to all three lists; it draws the e5e5e5 shape drawable
        // between vertical items.
        val dividerItemDecoration = DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL).apply {
                setDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_item_divider_e5e5e5))
            }

        listOf(rv_traffic, rv_stay, rv_meal).forEach {
            it.layoutManager = LinearLayoutManager(mContext)
            it.addItemDecoration(dividerItemDecoration)
            // Lists get C7 as background while rows get mColor2, so any area the rows do not cover
            // shows C7.
            it.setBackgroundColor(mContext.compatColor(R.color.C7))
        }
    }

    private fun showData() {
        if (data != null) {
            data!!.applyInfo.apply {
                //里程
                if(applyTravelTrafficList.isEmpty()){
                    // An empty list hides both the label and the list, so the section has no
                    // toggle. The collapse flag is left untouched here and is reset if a later
                    // data value fills the list.
                    tv_collapse_traffic.visibility = View.GONE
                    rv_traffic.visibility = View.GONE
                }else{
                    tv_collapse_traffic.visibility = View.VISIBLE
                    // Resetting the flag together with the collapsed redraw means the next tap,
                    // which negates it, always lands on expanded.
                    isCollapseTraffic = true
                    handleViewHidden(true, tv_collapse_traffic, rv_traffic)
                    // Replaces any listener set by an earlier showData; v is the label itself, so
                    // the cast to TextView holds.
                    tv_collapse_traffic.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            isCollapseTraffic = !isCollapseTraffic
                            handleViewHidden(isCollapseTraffic, v as TextView, rv_traffic)
                        }
                    })
                    // A fresh adapter is built over the current list on every showData; each row's
                    // click uses the position captured when that row was bound.
                    rv_traffic.adapter = object : BindingAdapter<ReimburseTrafficBean, ItemTravelReimburseTrafficBinding>(applyTravelTrafficList) {
                        override fun onViewHolderBindOk(mBinding: ItemTravelReimburseTrafficBinding, position: Int) {
                            mBinding.root.setBackgroundColor(mColor2)
                            mBinding.root.setOnClickListener(object : View.OnClickListener {
                                override fun onClick(it: View?) {
                                    // The item is read from the adapter's mItems at click time
                                    // with the bound position and handed to the traffic detail
                                    // activity.
                                    val student = mItems[position]
                                    ShowTrafficInfoActivity.start(mContext, student)
                                }
                            })
                        }
                    }
                }

                //住宿
                if(applyTravelStayList.isEmpty()){
                    tv_collapse_stay.visibility = View.GONE
                    rv_stay.visibility = View.GONE
                }else{
                    tv_collapse_stay.visibility = View.VISIBLE
                    // The stay section follows the same collapse, toggle and adapter pattern as
                    // traffic, with its own flag so the sections expand independently.
                    isCollapseStay = true
                    handleViewHidden(true, tv_collapse_stay, rv_stay)
                    tv_collapse_stay.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            isCollapseStay = !isCollapseStay
                            handleViewHidden(isCollapseStay, v as TextView, rv_stay)
                        }
                    })
                    rv_stay.adapter = object : BindingAdapter<ReimburseStayBean, ItemTravelReimburseRoomBinding>(applyTravelStayList) {
                        override fun onViewHolderBindOk(mBinding: ItemTravelReimburseRoomBinding, position: Int) {
                            mBinding.root.setBackgroundColor(mColor2)
                            mBinding.root.setOnClickListener(object : View.OnClickListener {
                                override fun onClick(it: View?) {
                                    val student = mItems[position]
                                    // Opens the room detail screen for the tapped stay entry.
                                    ShowRoomInfoActivity.start(mContext, student)
                                }
                            })
                        }
                    }
                }

                //市内交通
                if(applyTravelMealsList.isEmpty()){
                    tv_collapse_meal.visibility = View.GONE
                    rv_meal.visibility = View.GONE
                }else {
                    tv_collapse_meal.visibility = View.VISIBLE
                    // The third section, bound to applyTravelMealsList, also starts collapsed and
                    // has its own flag.
                    isCollapseMeal = true
                    handleViewHidden(true, tv_collapse_meal, rv_meal)
                    tv_collapse_meal.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            isCollapseMeal = !isCollapseMeal
                            handleViewHidden(isCollapseMeal, v as TextView, rv_meal)
                        }
                    })
                    rv_meal.adapter = object : BindingAdapter<ReimburseMealsUrbanTrafficBean, ItemTravelReimburseMealsTrafficBinding>(applyTravelMealsList) {
                        override fun onViewHolderBindOk(mBinding: ItemTravelReimburseMealsTrafficBinding, position: Int) {
                            mBinding.root.setBackgroundColor(mColor2)
                            mBinding.root.setOnClickListener(object : View.OnClickListener {
                                override fun onClick(it: View?) {
                                    val student = mItems[position]
                                    // Opens the meals and urban traffic detail screen for the
                                    // tapped entry.
                                    ShowMealsTrafficInfoActivity.start(mContext, student)
                                }
                            })
                        }
                    }
                }
            }

            // The totals come from applyInfoTravel, not from the lists in applyInfo, so the sums
            // shown are not computed from the list rows.
            data!!.applyInfoTravel.apply {
                //餐费超标
                if (mealsStandard == "超标") {
                    // The badge appears only on an exact match with the string 超标; any other
                    // value, including null, hides it.
                    tv_meal_cost_standard.visibility = View.VISIBLE
                } else {
                    tv_meal_cost_standard.visibility = View.GONE
                }


                //住宿超标
                if (stayStandard == "超标") {
                    tv_stay_cost_standard.visibility = View.VISIBLE
                } else {
                    tv_stay_cost_standard.visibility = View.GONE
                }

                //总里程费用
                tv_traffic_cost.text = "${AutoFormatUtil.formatWithDecimal(trafficSum().toString())}元"

                //总住宿费用
                tv_stay_cost.text = "${AutoFormatUtil.formatWithDecimal(stayCost.toString())}元"

                //总餐费+市内交通费用
                tv_meal_cost.text = "${AutoFormatUtil.formatWithDecimal((mealsCost + mealsTraffic).toString())}元"

                //总费用
                val summary = with(this) { trafficSum() + stayCost + mealsCost + mealsTraffic }
                // This is the sum of the same four values the sections show. For example,
                // trafficSum 100 + stayCost 200 + mealsCost 50 + mealsTraffic 30 gives 380, which
                // is passed to formatWithDecimal as a string with 元 appended.
                tv_cost_summary.text = "${AutoFormatUtil.formatWithDecimal(summary.toString())}元"
            }
        }
    }
}
