/*
 * Adapts the shared apply-statistics screen to travel requests. It supplies "travel" as the apply
 * type and its own title, then, after the parent's view setup, installs a list adapter and a
 * header that both show only two columns: each member's name and travel total.
 */
package com.calbero.huigeek.home.statistics

import android.view.View
import android.widget.TextView
import com.calbero.android.library.adapter.recyclerview.CommonAdapter
import com.calbero.android.library.adapter.recyclerview.ViewHolder
import com.calbero.android.library.widget.TitleBar
import com.calbero.huigeek.R

/**
 * 差旅状况统计
 */
class TravelStatisticActivity : ApplyStatisticActivity() {
    /**
     * The travel screen uses this value as its apply type.
     */
    override fun getApplyType(): String {
        return "travel"
    }

    override fun setTitleBar(titleBar: TitleBar?) {
        titleBar?.setTitle("本月差旅情况")
    }

    override fun initView() {
        super.initView()
        // This is assigned after super.initView(), so it replaces any adapter the parent stored in
        // mMemberAdapter. Each row reuses the leave row layout: columns 1 and 2 get the name and
        // the travel total, and columns 3 and 4 are hidden.
        mMemberAdapter = object : CommonAdapter<Member>(this, mMemberDatas, R.layout.list_item_statistic_leave) {
            override fun convert(viewHolder: ViewHolder, item: Member, position: Int) {
                viewHolder.setText(R.id.tv_statistic_data_1, item.name)
                viewHolder.setText(R.id.tv_statistic_data_2, item.travelSum)
                (viewHolder.getView<TextView>(R.id.tv_statistic_data_3)).visibility = View.GONE
                (viewHolder.getView<TextView>(R.id.tv_statistic_data_4)).visibility = View.GONE
            }
        }

        mBinding.rvStatistics.adapter = mMemberAdapter

        // The header hides the same two columns as the rows, so header labels stay above the
        // matching row values.
        mBinding.layoutHeader?.let {
            it.statisticData1.text = getString(R.string.name)
            it.statisticData2.text = getString(R.string.home_statistic_travel_sum)
            it.statisticData3.visibility = View.GONE
            it.statisticData4.visibility = View.GONE
        }

    }
}
