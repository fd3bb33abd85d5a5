/*
 * Shows this month's leave statistics per member by reusing ApplyStatisticActivity with the apply
 * type "leave". After the base setup runs, initView swaps in a row adapter with three visible
 * cells: name, total leave and annual leave days. It then labels the header to match.
 */
package com.calbero.huigeek.home.statistics

import android.view.View
import android.widget.TextView
import com.calbero.android.library.adapter.recyclerview.CommonAdapter
import com.calbero.android.library.adapter.recyclerview.ViewHolder
import com.calbero.android.library.widget.TitleBar
import com.calbero.huigeek.R

/**
 * 本月请假统计
 */
class LeaveStatisticActivity : ApplyStatisticActivity() {
    /**
     * The base class receives this override's value as the kind of application these statistics
     * cover.
     */
    override fun getApplyType(): String {
        return "leave"
    }

    override fun setTitleBar(titleBar: TitleBar?) {
        titleBar?.title = "本月请假情况"
    }

    override fun initView() {
        super.initView()
        // Rows bind to mMemberDatas, the list held by the base class, through the row layout this
        // screen shares with the other statistics screens.
        mMemberAdapter = object : CommonAdapter<Member>(this, mMemberDatas, R.layout.list_item_statistic_leave) {
            override fun convert(holder: ViewHolder, item: Member, position: Int) {
                holder.setText(R.id.tv_statistic_data_1, item.name)
                holder.setText(R.id.tv_statistic_data_2, item.leaveSum)
                holder.setText(R.id.tv_statistic_data_3, item.yearLeaveDays)
                val tvStatisticData4 = holder.getView<TextView>(R.id.tv_statistic_data_4)
                // The fourth cell is hidden in every row, like the fourth header label, so the
                // three remaining columns stay aligned.
                tvStatisticData4.visibility = View.GONE
            }
        }
        mBinding.apply {
            rvStatistics.adapter = mMemberAdapter
            // layoutHeader is nullable; when it is null the header labels are skipped.
            layoutHeader?.apply {
                statisticData1.text = getString(R.string.name)
                statisticData2.text = getString(R.string.home_statistic_leave_sum)
                statisticData3.text = getString(R.string.home_statistic_year_leave_days)
                statisticData4.visibility = View.GONE
            }
        }
    }
}
