/*
 * Shows this month's go-out statistics per member by reusing ApplyStatisticActivity with the apply
 * type "goout". After the base setup runs, initView swaps in a row adapter with three visible
 * cells: name, go-out count and go-out time total. It then labels the header to match.
 */
package com.calbero.huigeek.home.statistics

import android.view.View
import android.widget.TextView
import com.calbero.android.library.adapter.recyclerview.CommonAdapter
import com.calbero.android.library.adapter.recyclerview.ViewHolder
import com.calbero.android.library.widget.TitleBar
import com.calbero.huigeek.R

/**
 * 本月公出统计
 */
class GoOutStatisticActivity : ApplyStatisticActivity() {
    /**
     * The base class receives this override's value as the kind of application these statistics
     * cover.
     */
    override fun getApplyType(): String {
        return "goout"
    }

    override fun setTitleBar(titleBar: TitleBar?) {
        titleBar?.title = "本月公出情况"
    }

    override fun initView() {
        super.initView()
        // Rows use the layout shared with the leave screen and bind to mMemberDatas, the list held
        // by the base class.
        mMemberAdapter = object : CommonAdapter<Member>(this, mMemberDatas, R.layout.list_item_statistic_leave) {
            override fun convert(holder: ViewHolder, item: Member, position: Int) {
                holder.setText(R.id.tv_statistic_data_1, item.name)
                holder.setText(R.id.tv_statistic_data_2, item.gooutCountSum)
                holder.setText(R.id.tv_statistic_data_3, item.gooutTimesSum)
                val tvStatisticData4 = holder.getView<TextView>(R.id.tv_statistic_data_4)
                // The fourth cell is hidden in every row, like the fourth header label, so the
                // three remaining columns line up.
                tvStatisticData4.visibility = View.GONE
            }
        }
        mBinding.apply {
            rvStatistics.adapter = mMemberAdapter
            // layoutHeader is nullable; when it is null the header labels are left as they are.
            layoutHeader?.apply {
                statisticData1.text = getString(R.string.name)
                statisticData2.text = getString(R.string.home_statistic_count)
                statisticData3.text = getString(R.string.home_statistic_time_sum)
                statisticData4.visibility = View.GONE
            }
        }
    }
}
