/*
 * Shows a searchable city list for travel reimbursement and returns the tapped city to the caller
 * as the "city" result extra. The list comes from a POST request and is cached in the shared
 * TravelReimburseServiceInstance.mCityList, which pull-to-refresh reloads. Filtering is done
 * locally on that cache, both from the search text watcher and from search(). keyWord holds the
 * current search text so the adapter can highlight the match in each row.
 */
package com.calbero.huigeek.module.apply.travelreimburse.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import com.andview.refreshview.XRefreshView
import com.calbero.android.library.adapter.recyclerview.bindingadapter.BindingAdapter
import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.huigeek.R
import com.calbero.huigeek.databinding.ItemReimburseCitySearchBinding
import com.calbero.huigeek.module.apply.travelreimburse.TravelReimburseServiceInstance
import com.calbero.huigeek.module.apply.travelreimburse.beans.CityInfoBean
import com.calbero.huigeek.mvp.EmptyContract
import com.calbero.huigeek.mvp.EmptyPresenter
import com.calbero.huigeek.network.SubObserver
import com.calbero.huigeek.ui.SearchActivity
import com.weavey.loading.lib.LoadingLayout
import java.util.ArrayList

class ReimburseCitySearchActivity :
        SearchActivity<ItemReimburseCitySearchBinding, CityInfoBean, EmptyContract.View, EmptyContract.Presenter>(),
        EmptyContract.View {

    override var mPresenter: EmptyContract.Presenter = EmptyPresenter()

    /**
     * Builds the result adapter with an empty list; rows only appear once freshData is given
     * cached or filtered cities.
     */
    override fun initResultAdapter(): BindingAdapter<CityInfoBean, ItemReimburseCitySearchBinding> {
        return object : BindingAdapter<CityInfoBean, ItemReimburseCitySearchBinding>(emptyList()) {
            override fun onViewHolderBindOk(binding: ItemReimburseCitySearchBinding, position: Int) {
                val data = mItems[position]
                // With no keyword the plain name is shown; otherwise only the first occurrence is
                // coloured. For example, name "Shanghai" with keyword "hai" gives keyIndex 5 and a
                // span over characters 5 to 8.
                if (keyWord.isNotEmpty()) {
                    val sp = SpannableString(data.name)
                    val keyIndex = data.name.indexOf(keyWord)
                    val dropColorSpan = ForegroundColorSpan(resources.getColor(R.color.A1))
                    // the shown list may not match the keyword (e.g. after a refresh)
                    if (keyIndex >= 0) {
                        sp.setSpan(dropColorSpan, keyIndex, keyIndex + keyWord.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    binding.tvCityName.text = sp
                } else {
                    binding.tvCityName.text = data.name
                }
                // Tapping a row returns the row's bound CityInfoBean under the "city" key with
                // RESULT_OK, then closes the screen.
                binding.root.setOnClickListener {
                    val city = binding.data!!
                    setResult(Activity.RESULT_OK, Intent().putExtra("city", city))
                    finish()
                }
            }
        }
    }

    /**
     * Key under which the base search screen stores search history; showHistory ignores that
     * history, so the city list is what is shown.
     */
    override val searchHistoryKey: String = "reimburseCityKey"
    var defaultCitys: List<CityInfoBean> = ArrayList()

    override fun showHistory(history: List<String>) {

    }

    /**
     * Starts in the loading state and fetches cities at once; pull-down refresh calls the same
     * loadData.
     */
    override fun onCreateAndAttachViewOk(savedInstanceState: Bundle?) {
        super.onCreateAndAttachViewOk(savedInstanceState)
        mBinding.layoutLoading.setEmptyText("暂无数据")
        mBinding.layoutLoading.setStatus(LoadingLayout.Loading)
        mBinding.xrvResult.setPullRefreshEnable(true)
        mBinding.xrvResult.setXRefreshViewListener(object : XRefreshView.XRefreshViewListener {
            override fun onHeaderMove(headerMovePercent: Double, offsetY: Int) {
            }

            override fun onRelease(direction: Float) {
            }

            override fun onLoadMore(isSilence: Boolean) {
            }

            override fun onRefresh() {
            }

            // Only this refresh callback triggers a reload; the other listener methods do nothing.
            override fun onRefresh(isPullDown: Boolean) {
                loadData()
            }
        })

        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The field is updated before filtering so rows bound during freshData already
                // highlight with the new text.
                keyWord = s.toString()
                filterByKeyword(s?.toString() ?: "")
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        loadData()
    }

    //初始化数据
    private fun loadData() {
        // Sends an empty parameter map and expects the full city list.
        RetrofitClient.getInstance().postAsync("/api/app/apply/queryCityList", mapOf(), object : SubObserver<List<CityInfoBean>>("/api/app/apply/queryCityList") {
            override fun onSuccess(t: List<CityInfoBean>) {
                mBinding.layoutLoading.setStatus(LoadingLayout.Success)
                mBinding.xrvResult.stopRefresh()
                // Replaces the shared cache rather than appending, so repeated refreshes do not
                // duplicate cities.
                TravelReimburseServiceInstance.mCityList.clear()
                TravelReimburseServiceInstance.mCityList.addAll(t)
                setDefaultData()
            }

            override fun onError(e: ApiException) {
                // A failed refresh keeps the cities already on screen; the empty state and the
                // error toast appear only when nothing has been cached yet.
                if (TravelReimburseServiceInstance.mCityList.isEmpty()) {
                    mBinding.layoutLoading.setStatus(LoadingLayout.Empty)
                    toastMessage(e.message)
                }
                mBinding.xrvResult.stopRefresh(false)
            }
        })
    }

    //初始化数据
    private fun setDefaultData() {
        // Shows every cached city whatever the current keyword is, so after a refresh the list can
        // be wider than the search text.
        freshData(TravelReimburseServiceInstance.mCityList, TravelReimburseServiceInstance.mCityList.size)
        mBinding.tvResultCount.visibility = View.GONE
    }

    override fun search(keyword: String) {
        //filter local data for city
        if (TravelReimburseServiceInstance.mCityList.isNotEmpty()) {
            //filter
            filterByKeyword(keyword)
        }
    }

    /**
     * The parameter shadows the keyWord field. Matching is a case-sensitive substring test, and an
     * empty keyword matches every city, so clearing the search box lists them all.
     */
    private fun filterByKeyword(keyWord: String) {
        val filterBy = TravelReimburseServiceInstance.mCityList.filter { it.name.contains(keyWord) }
        freshData(filterBy, filterBy.size)
        mBinding.tvResultCount.visibility = View.GONE
    }

    var keyWord = ""//满足查询条件

}
