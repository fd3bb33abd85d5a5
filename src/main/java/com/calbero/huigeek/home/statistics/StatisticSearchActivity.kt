/*
 * Runs a keyword search over per-member statistics of one kind and shows the results in a list
 * with a header row. The kind comes from a "type" string in the launching bundle, which
 * checkBundleArgs stores and rejects when missing or empty. search posts the keyword together with
 * that type to the statistics search endpoint and hands the returned members to freshData. The
 * adapter binds position 0 as the header and every later position as a member, and both paths go
 * through handleForStatisticType so column labels and cell values follow the same type.
 */
package com.calbero.huigeek.home.statistics

import android.databinding.ViewDataBinding
import android.os.Bundle
import android.view.View

import com.calbero.android.library.adapter.recyclerview.bindingadapter.BindingAdapter
import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.huigeek.R
import com.calbero.huigeek.databinding.LayoutStatisticListHeaderBinding
import com.calbero.huigeek.databinding.ListItemStatisticSearchBinding
import com.calbero.huigeek.mvp.EmptyContract
import com.calbero.huigeek.mvp.EmptyPresenter
import com.calbero.huigeek.network.SubObserver
import com.calbero.huigeek.ui.SearchActivity

class StatisticSearchActivity : SearchActivity<ViewDataBinding, Member,
        EmptyContract.View, EmptyContract.Presenter>(), EmptyContract.View {
    /**
     * Set only in checkBundleArgs and read by search and by every header and row bind, so it must
     * be set before either runs; lateinit throws if it is read first.
     */
    private lateinit var mStatisticType: String
    override var mPresenter: EmptyContract.Presenter = EmptyPresenter()

    override fun checkBundleArgs(bundle: Bundle?): Boolean {
        // A null bundle or a missing key both become "", which makes the method return false.
        mStatisticType = bundle?.getString("type") ?: ""
        return mStatisticType.isNotEmpty()
    }

    override fun initResultAdapter(): BindingAdapter<Member, ViewDataBinding> {
        return object : StatisticAdapter(emptyList()) {
            // Position 0 is the header row; items start at position 1
            override fun onViewHolderBindOk(binding: ViewDataBinding, position: Int) {
                // The header and the rows use different binding classes, so the cast in each
                // handler is correct only because of this position check.
                if (position == 0) {
                    handleListHeader(binding)
                } else {
                    handleListContent(binding, position)
                }
            }

            private fun handleListContent(binding: ViewDataBinding, position: Int) {
                val dataBinding = binding as ListItemStatisticSearchBinding
                // Shifts by one for the header, so position 1 reads mItems[0] and position n reads
                // mItems[n - 1].
                val item = ((mItems[position - 1] as Member))

                dataBinding.tvStatisticData1.text = item.name
                dataBinding.tvStatisticDepartment.text = item.department

                // Each lambda mirrors the branch for the same type in handleListHeader. For
                // example, "travel" fills data2 with travelSum and hides data3 and data4, just as
                // its header hides statisticData3 and statisticData4, so the values stay under the
                // right labels.
                handleForStatisticType({
                    dataBinding.tvStatisticData2.text = item.overTimeCountSum
                    dataBinding.tvStatisticData3.text = item.overTimesSum
                    dataBinding.tvStatisticData4.text = item.formatOverTimeCostSum()
                }, {
                    dataBinding.tvStatisticData2.text = item.leaveSum
                    dataBinding.tvStatisticData3.text = item.yearLeaveDays
                    dataBinding.tvStatisticData4.visibility = View.GONE
                }, {
                    dataBinding.tvStatisticData2.text = item.travelSum
                    dataBinding.tvStatisticData3.visibility = View.GONE
                    dataBinding.tvStatisticData4.visibility = View.GONE
                }, {
                    dataBinding.tvStatisticData2.text = item.gooutCountSum
                    dataBinding.tvStatisticData3.text = item.gooutTimesSum
                    dataBinding.tvStatisticData4.visibility = View.GONE
                })
            }

            private fun handleListHeader(binding: ViewDataBinding) {
                val dataBinding = binding as LayoutStatisticListHeaderBinding
                dataBinding.statisticData1.text = getString(R.string.name)
                handleForStatisticType({
                    dataBinding.statisticData2.text = getString(R.string.home_statistic_count)
                    dataBinding.statisticData3.text = getString(R.string.home_statistic_time_sum)
                    dataBinding.statisticData4.text = getString(R.string.home_statistic_over_time_cost_sum)
                }, {
                    dataBinding.statisticData2.text = getString(R.string.home_statistic_leave_sum)
                    dataBinding.statisticData3.text = getString(R.string.home_statistic_year_leave_days)
                    dataBinding.statisticData4.visibility = View.GONE
                }, {
                    dataBinding.statisticData2.text = getString(R.string.home_statistic_travel_sum)
                    dataBinding.statisticData3.visibility = View.GONE
                    dataBinding.statisticData4.visibility = View.GONE
                }, {
                    dataBinding.statisticData2.text = getString(R.string.home_statistic_count)
                    dataBinding.statisticData3.text = getString(R.string.home_statistic_time_sum)
                    dataBinding.statisticData4.visibility = View.GONE
                })
            }
        }
    }

    override fun search(keyword: String) {
        // Sends the same type string that chose the columns, so the returned fields match the
        // header the adapter shows.
        val params = mapOf("searchName" to keyword, "type" to mStatisticType)
        RetrofitClient.getInstance().postAsync("/api/app/statistics/searchStatisticsList", params,
                object : SubObserver<MutableList<Member>>("/api/app/statistics/searchStatisticsList") {
                    override fun onSuccess(t: MutableList<Member>) {
                        // Passes the list and its size; an empty result arrives as size 0.
                        freshData(t, t.size)
                    }

                    override fun onError(e: ApiException) {
                        // On failure this only shows a toast; freshData is not called.
                        toastMessage(e.message)
                    }
                })
    }

    /**
     * Fixed key given to the search screen; it is the same for every statistic type.
     */
    override val searchHistoryKey = "statistic"

    private fun handleForStatisticType(overTimeAction: () -> Unit,
                                       leaveAction: () -> Unit,
                                       travelAction: () -> Unit,
                                       goOutAction: () -> Unit) {
        // Matches exact lowercase strings. For any other value no action runs, so only the name
        // column (and department on rows) is filled, and the other fields keep their layout state.
        when (mStatisticType) {
            "overtime" -> overTimeAction.invoke()
            "leave" -> leaveAction.invoke()
            "travel" -> travelAction.invoke()
            "goout" -> goOutAction.invoke()
            else -> {
            }
        }
    }
}
