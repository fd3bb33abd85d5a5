/*
 * Custom FrameLayout that shows a travel reimbursement approval's basic info as rows, three groups
 * of which can be collapsed or expanded. Every constructor calls initView, which inflates the
 * layout into this view, applies each group's starting collapsed state and attaches a toggle
 * listener to each group's label. handleViewHidden does the visual switch: it changes the label's
 * arrow and text and hides or shows the parent row of each target view. Assigning data triggers
 * showData, which copies bean fields into the TextViews. The three collapse flags are per-instance
 * state, read and flipped only by the click listeners set up in initView.
 */
package com.calbero.huigeek.module.apply.travelreimburse.view

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.calbero.huigeek.R
import com.calbero.huigeek.module.apply.travelreimburse.beans.TravelReimburseApprovalBean

class TravelReimburseApprovalBasicInfoView : FrameLayout {

    /**
     * The setter calls showData on every assignment, which relies on the views already existing;
     * they do, because every constructor calls initView first. Assigning null stores null but
     * leaves the previously shown text in place.
     */
    var data:TravelReimburseApprovalBean? =null
        set(value) {
            field=value
            showData()
        }

    /**
     * One flag per collapsible group, where true means that group's rows are hidden; all start
     * true, so every group opens collapsed.
     */
    private var isCollapse1 = true
    private var isCollapse2 = true
    private var isCollapse3 = true

    /**
     * The !! throws a NullPointerException if a null context is passed, even though the parameter
     * type allows it.
     */
    constructor(context: Context?) : super(context) {
        initView(context!!)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context!!)
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        initView(context!!)
    }

    /**
     * Shared by the initial setup and the click listeners, so a group's look always comes from its
     * flag alone; the vararg lets each group pass a different number of rows.
     */
    private fun handleViewHidden(
        hidden: Boolean,
        target: TextView,
        vararg targetView: View
    ) {
        // Only the end (trailing) drawable is set; passing 0 clears the start, top and bottom
        // drawables.
        target.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0,
            0,
            if (hidden) {
                R.drawable.btn_jiantou_down
            } else {
                R.drawable.btn_jiantou_up
            },
            0
        )
        // The label text alternates between two strings, picked by the same flag as the arrow
        // icon.
        target.text = if (hidden) {
            "展开"
        } else {
            "收起"
        }
        // The parent LinearLayout is hidden rather than the TextView, so the whole row, including
        // any sibling caption, disappears; the cast throws ClassCastException if a target's parent
        // is not a LinearLayout.
        targetView.forEach {
            (it.parent as LinearLayout).visibility =
                if (hidden) View.GONE else View.VISIBLE
        }
    }

    private fun initView(context: Context) {
        LayoutInflater.from(context)
            .inflate(R.layout.item_travel_reimburse_info, this, true)

        // Applied right after inflation and before any data arrives, so the rows start hidden.
        handleViewHidden(
            isCollapse1,
            findViewById(R.id.tv_collapse_1),
            findViewById(R.id.tv_department),
            findViewById(R.id.tv_position),
            findViewById(R.id.tv_number)
        )
        handleViewHidden(
            isCollapse2,
            findViewById(R.id.tv_collapse_2),
            findViewById(R.id.tv_bank_deposit),
            findViewById(R.id.tv_bank_province),
            findViewById(R.id.tv_bank_city),
            findViewById(R.id.tv_bank_purchaser_name),
            findViewById(R.id.tv_wages_card),
            findViewById(R.id.tv_bank_deposit_name)
        )
        handleViewHidden(
            isCollapse3,
            findViewById(R.id.tv_collapse_3),
            findViewById(R.id.tv_end_date),
            findViewById(R.id.tv_travel_days),
            findViewById(R.id.tv_travel_reason),
            findViewById(R.id.tv_expense_month),
            findViewById(R.id.tv_write_date)
        )

        // Each click flips the flag and re-applies it; for example, the first click sets
        // isCollapse1 to false, which shows the department, position and number rows and switches
        // to the up arrow.
        findViewById<TextView>(R.id.tv_collapse_1)
            .setOnClickListener {
                isCollapse1=!isCollapse1
                handleViewHidden(
                    isCollapse1,
                    findViewById(R.id.tv_collapse_1),
                    findViewById(R.id.tv_department),
                    findViewById(R.id.tv_position),
                    findViewById(R.id.tv_number)
                )
            }
        findViewById<TextView>(R.id.tv_collapse_2)
            .setOnClickListener {
                isCollapse2=!isCollapse2
                handleViewHidden(
                    isCollapse2,
                    findViewById(R.id.tv_collapse_2),
                    findViewById(R.id.tv_bank_deposit),
                    findViewById(R.id.tv_bank_province),
                    findViewById(R.id.tv_bank_city),
                    findViewById(R.id.tv_bank_purchaser_name),
                    findViewById(R.id.tv_wages_card),
                    findViewById(R.id.tv_bank_deposit_name)
                )
            }
        findViewById<TextView>(R.id.tv_collapse_3)
            .setOnClickListener {
                isCollapse3=!isCollapse3
                handleViewHidden(
                    isCollapse3,
                    findViewById(R.id.tv_collapse_3),
                    findViewById(R.id.tv_end_date),
                    findViewById(R.id.tv_travel_days),
                    findViewById(R.id.tv_travel_reason),
                    findViewById(R.id.tv_expense_month),
                    findViewById(R.id.tv_write_date)
                )
            }
    }

    /**
     * Applier, payee and start date sit outside the collapsible groups, so they stay visible
     * whatever the flags are.
     */
    private fun showData(){
        data?.let { travelReimburseApprovalBean ->
            findViewById<TextView>(R.id.tv_applier).text=travelReimburseApprovalBean.userName
            findViewById<TextView>(R.id.tv_department).text=travelReimburseApprovalBean.applyInfo.depName
            findViewById<TextView>(R.id.tv_position).text=travelReimburseApprovalBean.applyInfo.positionName;
            findViewById<TextView>(R.id.tv_number).text=travelReimburseApprovalBean.attendanceNum;
            findViewById<TextView>(R.id.tv_payee).text=travelReimburseApprovalBean.applyInfo.receiptorName;
            findViewById<TextView>(R.id.tv_bank_deposit).text=travelReimburseApprovalBean.applyInfo.bankDeposit;
            findViewById<TextView>(R.id.tv_bank_province).text=travelReimburseApprovalBean.applyInfo.bankProvince;
            findViewById<TextView>(R.id.tv_bank_city).text=travelReimburseApprovalBean.applyInfo.bankCity;
            findViewById<TextView>(R.id.tv_bank_purchaser_name).text=travelReimburseApprovalBean.applyInfo.purchaserName;
            findViewById<TextView>(R.id.tv_wages_card).text=travelReimburseApprovalBean.applyInfo.wagesCard;
            findViewById<TextView>(R.id.tv_bank_deposit_name).text=travelReimburseApprovalBean.applyInfo.bankDepositName;
            findViewById<TextView>(R.id.tv_start_date).text=travelReimburseApprovalBean.applyInfo.startDate;
            findViewById<TextView>(R.id.tv_end_date).text=travelReimburseApprovalBean.applyInfo.endDate;
            // days is turned into a String first, because TextView.setText given an Int treats it
            // as a string resource id.
            findViewById<TextView>(R.id.tv_travel_days).text=travelReimburseApprovalBean.applyInfo.days.toString();
            findViewById<TextView>(R.id.tv_travel_reason).text=travelReimburseApprovalBean.applyInfo.reason;
            findViewById<TextView>(R.id.tv_expense_month).text=travelReimburseApprovalBean.applyInfo.expenseMonth;
            findViewById<TextView>(R.id.tv_write_date).text=travelReimburseApprovalBean.applyInfo.writeDate;
        }
    }
}
