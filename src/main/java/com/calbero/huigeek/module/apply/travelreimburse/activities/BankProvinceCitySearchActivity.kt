/*
 * Lets the user pick a province and then a city from lists fetched from the server, and returns
 * the choice to the caller. checkBundleArgs sets the mode from the launch extra.
 * onCreateAndAttachViewOk wires the cancel button and a delayed search box, then calls loadData,
 * whose success handler fills mDataSource and builds the adapter on the first load. Tapping a
 * province switches requireType to 2 and reloads. Tapping a city finishes with RESULT_OK and both
 * names. requireType, selectedProvince, keyWord and mDataSource are the state these steps share.
 */
package com.calbero.huigeek.module.apply.travelreimburse.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import android.support.v4.content.ContextCompat
import com.calbero.android.library.adapter.recyclerview.CommonAdapter
import com.calbero.android.library.adapter.recyclerview.MultiItemTypeAdapter
import com.calbero.android.library.adapter.recyclerview.ViewHolder
import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.android.library.pinyin.PinyinMatcher
import com.calbero.android.library.util.DimensionUtil
import com.calbero.huigeek.R
import com.calbero.huigeek.module.apply.travelreimburse.beans.CityInfoBean
import com.calbero.huigeek.mvp.BaseMvpActivity
import com.calbero.huigeek.mvp.EmptyContract
import com.calbero.huigeek.mvp.EmptyPresenter
import com.calbero.huigeek.network.SubObserver
import com.weavey.loading.lib.LoadingLayout
import kotlinx.android.synthetic.main.activity_bank_province_city.*
import org.jetbrains.anko.startActivityForResult

/**
 * 省市查询
 */
class BankProvinceCitySearchActivity : BaseMvpActivity<EmptyContract.View, EmptyContract.Presenter>(), MultiItemTypeAdapter.OnItemClickListener {

    override var mPresenter: EmptyContract.Presenter = EmptyPresenter()

    /**
     * Full list from the last successful load. search gives the adapter a filtered copy, so a
     * keyword never shrinks this list.
     */
    val mDataSource = ArrayList<CityInfoBean>()
    lateinit var mAdapter: CommonAdapter<CityInfoBean>

    /**
     * Latest search box text, written by the text watcher and read both by the delayed search and
     * by the adapter when it highlights names.
     */
    var keyWord = ""

    /**
     * 1 means province list and 2 means city list. It stays -1 until checkBundleArgs sets it, and
     * loadData treats any other value as province.
     */
    private var requireType = -1
    private var selectedProvince = ""
    private var requestUrl: String? = null

    // 搜索
    private lateinit var searchHandlerRunnable: Runnable

    override val contentViewResId: Int = R.layout.activity_bank_province_city

    override fun checkBundleArgs(bundle: Bundle?): Boolean {
        // Only "province" and "city" are accepted. A missing bundle or any other type returns
        // false.
        when (bundle?.getString("type")) {
            "province" -> {
                requireType = 1
                requestUrl = "/api/app/apply/province"
                return true
            }
            "city" -> {
                requireType = 2
                requestUrl = "/api/app/apply/city"
                return true
            }
        }
        return false
    }

    override fun onCreateAndAttachViewOk(savedInstanceState: Bundle?) {
        DimensionUtil.fitSystemStatusBar(ll_search_bar)

        tv_cancel.setOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }

        searchHandlerRunnable = Runnable {
            search(keyWord)
        }
        et_search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                keyWord = s?.toString() ?: ""
                // Removing the pending run before posting a new one restarts the 800 ms wait on
                // every change, so typing "bei" quickly runs a single search, 800 ms after the
                // last key.
                et_search.removeCallbacks(searchHandlerRunnable)
                et_search.postDelayed(searchHandlerRunnable, 800)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        loadData()
    }

    private fun search(keyword: String) {
        // the adapter only exists once a load has succeeded
        if (!::mAdapter.isInitialized) {
            return
        }
        // Plain, case-sensitive substring match on the name. An empty keyword matches every entry
        // and restores the full list, and the adapter then holds this filtered list.
        val f = mDataSource.filter {
            it.name.contains(keyword)
        }
        mAdapter.setDatas(f)
        mAdapter.notifyDataSetChanged()
        if (mAdapter.itemCount > 0) {
            layout_loading.setStatus(LoadingLayout.Success)
        } else {
            layout_loading.setStatus(LoadingLayout.Empty)
        }
    }

    private fun loadData() {
        val url = when (requireType) {
            1 -> {
                "/api/app/apply/province"

            }
            2 -> {
                "/api/app/apply/city"
            }
            else -> "/api/app/apply/province"
        }
        // In city mode the selected province is the only parameter, and it is empty until a
        // province has been tapped.
        val params = when (requireType) {
            1 -> {
                mapOf<String, String>()
            }
            2 -> {
                mapOf<String, String>("province" to selectedProvince)
            }
            else -> mapOf<String, String>()
        }
        layout_loading.setStatus(LoadingLayout.Loading)
        RetrofitClient.getInstance().getAsync(url, params, object : SubObserver<List<String>>(url) {

            override fun onSuccess(t: List<String>) {
                // Each returned string becomes one bean with only its name filled. The old list is
                // cleared first, so a city load replaces the provinces.
                mDataSource.clear()
                for (s in t) {
                    mDataSource.add(CityInfoBean("", "", "", "", s, "", ""))
                }
                // The adapter is built on the first success only. Later loads reuse it and give it
                // mDataSource again, which drops any earlier search filter.
                if (!::mAdapter.isInitialized) {
                    mAdapter = object : CommonAdapter<CityInfoBean>(getContext(), mDataSource, R.layout.item_reimburse_bank_province_city) {

                        override fun convert(holder: ViewHolder, item: CityInfoBean, position: Int) {
                            val cName = holder.getView<TextView>(R.id.tv_city_name)
                            // Names are highlighted only while a keyword is set. The match
                            // result's start and end indices colour that slice of the name, and a
                            // start of -1 leaves the name plain.
                            val charSequence = if (keyWord.isNotEmpty()) {
                                val pyMatchResult = PinyinMatcher.match(keyWord, item.name)
                                val span = SpannableStringBuilder(item.name)
                                if (pyMatchResult.startIndex > -1) {
                                    span.setSpan(ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.A1))
                                            , pyMatchResult.startIndex, pyMatchResult.endIndex
                                            , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                }
                                span
                            } else {
                                item.name
                            }
                            cName.text = charSequence
                        }

                    }
                    mAdapter.setOnItemClickListener(this@BankProvinceCitySearchActivity)
                    rv_bank_location.adapter = mAdapter
                    rv_bank_location.layoutManager = LinearLayoutManager(getContext())
                } else {
                    mAdapter.setDatas(mDataSource)
                    mAdapter.notifyDataSetChanged()
                }
                // An empty response shows the loading layout's empty state instead of a blank
                // list.
                if (mAdapter.itemCount > 0) {
                    layout_loading.setStatus(LoadingLayout.Success)
                } else {
                    layout_loading.setStatus(LoadingLayout.Empty)
                }
            }

            override fun onError(e: ApiException) {
                // The list already shown stays in place. A failed city load (after a province tap)
                // goes back to province mode, so the provinces still listed pick a province again.
                if (requireType == 2 && selectedProvince.isNotEmpty()) {
                    requireType = 1
                }
                layout_loading.setStatus(LoadingLayout.Error)
                toastMessage(e.message)
            }

        })
    }

    override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
        // The row is read from the adapter, not mDataSource, because after a search the adapter
        // holds the filtered list and positions refer to it.
        val data = mAdapter.getItem(position)
        when (requireType) {
            1 -> {
                // The province is stored before loadData runs because the city request sends
                // selectedProvince as its parameter.
                selectedProvince = data.name
                requireType = 2
                loadData()
            }
            2 -> {
                // The province extra is empty if no province was tapped in this activity.
                val intent = Intent()
                        .putExtra("province", selectedProvince)
                        .putExtra("city", data.name)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    override fun onItemLongClick(view: View, holder: RecyclerView.ViewHolder, position: Int): Boolean {
        return false
    }

    companion object {

        /**
         * Both launchers set the "type" extra that checkBundleArgs reads.
         */
        fun startProvinceForResult(activity: Activity, reqCode: Int) {
            activity.startActivityForResult<BankProvinceCitySearchActivity>(reqCode, "type" to "province")
        }

        fun startCityForResult(activity: Activity, reqCode: Int) {
            activity.startActivityForResult<BankProvinceCitySearchActivity>(reqCode, "type" to "city")
        }

    }

}
