/*
 * Shows this month's overtime statistics per member by reusing ApplyStatisticActivity with the
 * apply type "overtime". Unlike the go-out and leave screens, all four columns stay visible: name,
 * overtime count, overtime total and formatted cost. initView runs the base setup first, then
 * swaps in this adapter and relabels the header.
 */
package com.calbero.huigeek.home.statistics

import com.calbero.android.library.adapter.recyclerview.CommonAdapter
import com.calbero.android.library.adapter.recyclerview.ViewHolder
import com.calbero.android.library.widget.TitleBar
import com.calbero.huigeek.R

/**
 * 本月加班统计
 */
class OverTimeStatisticActivity : ApplyStatisticActivity() {
    override fun getApplyType(): String {
        return "overtime"
    }

    override fun setTitleBar(titleBar: TitleBar?) {
        titleBar?.title = "本月加班情况"
    }

    override fun initView() {
        super.initView()
        // Rows bind to mMemberDatas, the list held by the base class, using the row layout shared
        // with the leave screen.
        mMemberAdapter = object : CommonAdapter<Member>(this, mMemberDatas, R.layout.list_item_statistic_leave) {
            override fun convert(holder: ViewHolder, item: Member, position: Int) {
                holder.setText(R.id.tv_statistic_data_1, item.name)
                holder.setText(R.id.tv_statistic_data_2, item.overTimeCountSum)
                holder.setText(R.id.tv_statistic_data_3, item.overTimesSum)
                // The cost goes through formatOverTimeCostSum, so a missing value shows as "0" and
                // trailing zeros are dropped.
                holder.setText(R.id.tv_statistic_data_4, item.formatOverTimeCostSum())
            }
        }
        mBinding.apply {
            rvStatistics.adapter = mMemberAdapter
            // layoutHeader is nullable; when it is null the four header labels are not set.
            layoutHeader?.apply {
                statisticData1.text = getString(R.string.name)
                statisticData2.text = getString(R.string.home_statistic_count)
                statisticData3.text = getString(R.string.home_statistic_time_sum)
                statisticData4.text = getString(R.string.home_statistic_over_time_cost_sum)
            }
        }
    }
}
