/*
 * Base screen for keyword search. It loads this user's saved keyword history from shared
 * preferences, filters it while the user types, and starts a search when the keyboard search key
 * is pressed or a history entry is tapped. A subclass supplies the result adapter and search();
 * its search code is expected to call freshData with the results. The screen's visible state is
 * always chosen by writing one of the three companion mode values to mBinding.viewMode.
 * mHistoryKeywordSp holds the history newest first, and it is saved as a single comma-joined
 * string.
 */
package com.calbero.huigeek.ui

import android.content.Context
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.TextView

import com.calbero.android.library.adapter.CommonAdapter
import com.calbero.android.library.adapter.ViewHolder
import com.calbero.android.library.adapter.recyclerview.bindingadapter.BindingAdapter
import com.calbero.android.library.adapter.recyclerview.bindingadapter.BindingAdapterItem
import com.calbero.android.library.util.DimensionUtil
import com.calbero.android.library.util.SharedPreferencesUtils
import com.calbero.android.library.util.WidgetUtil
import com.calbero.android.library.util.sys.NetworkUtil
import com.calbero.crmapp.gLoginBean
import com.calbero.huigeek.R
import com.calbero.huigeek.databinding.ActivitySearchBinding
import com.calbero.huigeek.mvp.BaseMvpActivity
import com.calbero.huigeek.mvp.BaseMvpPresenter
import com.calbero.huigeek.mvp.BaseMvpView
import com.weavey.loading.lib.LoadingLayout

/**
 * Class: 搜索页面
 *
 * Detail:
 *
 * <p>
 * 1、输入任意字符，匹配历史记录，如无结果不显示
 * 2、点击搜索键，请求搜索接口，展示搜索结果
 */
abstract class SearchActivity<B : ViewDataBinding,
        D : BindingAdapterItem,
        V : BaseMvpView,
        P : BaseMvpPresenter<in V>>(private val mHistoryLimit: Int = 3) : BaseMvpActivity<V, P>() {

    /**
     * Bound in onCreateAndAttachViewOk, so touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var mBinding: ActivitySearchBinding

    /**
     * Read only once, during onCreateAndAttachViewOk, so changing it later does not change the
     * button's visibility.
     */
    open var showConfirmBtn: Boolean = false

    /**
     * In-memory history, newest first. It is loaded on creation, gets new keywords prepended in
     * saveSearchHistory, is emptied by the clear button, and is the default list for showHistory.
     */
    private var mHistoryKeywordSp: MutableList<String> = mutableListOf()

    /**
     * Reused buffer for filtered matches, emptied on every text change before being refilled.
     */
    private var mHistoryMatch: MutableList<String> = mutableListOf()

    private lateinit var mHistoryAdapter: HistoryAdapter

    /**
     * Stays null until initResultAdapter returns near the end of onCreateAndAttachViewOk;
     * freshData throws while it is null.
     */
    protected var mAdapter: BindingAdapter<D, B>? = null

    /**
     * 设置内部提供的布局，默认为[R.layout.activity_search]，通常情况不需要再改动
     */
    override val contentViewResId: Int = R.layout.activity_search

    /**
     * Combined with the user id to form the preference key, so each subclass and each user keep
     * separate histories.
     */
    protected abstract val searchHistoryKey: String

    /**
     * Invoked by the confirm button; the default does nothing.
     */
    open fun confirm() {}

    /**
     * 用于创建[RecyclerView]的[Adapter]
     */
    protected abstract fun initResultAdapter(): BindingAdapter<D, B>

    /**
     * 必须实现的搜索方法，在[requestSearch]做网络判断
     */
    protected abstract fun search(keyword: String)

    override fun onCreateAndAttachViewOk(savedInstanceState: Bundle?) {
        // Binds the first child of the content view, i.e. the inflated contentViewResId layout;
        // the !! operators throw if there is no child or no binding.
        mBinding = DataBindingUtil.bind(
            (findViewById<View>(android.R.id.content) as? ViewGroup)?.getChildAt(0)!!
        )!!
        //状态栏适配
        DimensionUtil.fitSystemStatusBar(mBinding.llSearchBar)
        mBinding.layoutLoading.setEmptyImage(R.drawable.ph_wujieguo)
        mBinding.layoutLoading.setEmptyText("搜索无结果")
        mBinding.xrvResult.setPullRefreshEnable(false)
        mBinding.xrvResult.setAutoLoadMore(false)

        //开始初始化历史记录
        val data = SharedPreferencesUtils.get(
            this@SearchActivity,
            KEY_SP_FILE_NAME, "KEY_${searchHistoryKey}_${gLoginBean?.userId}"
        )
        // Entries are split on commas and empty tokens are dropped, e.g. "a,,b" loads as [a, b].
        if (data.isNotEmpty()) {
            val historyArray = data.split(",")
            historyArray.forEach {
                if (it.isNotEmpty())
                    mHistoryKeywordSp.add(it)
            }
        }

        //设置是否显示确定按钮
        mBinding.showConfirmBtn = showConfirmBtn

        //设置视图模式，默认为搜索结果模式
        mBinding.viewMode = SEARCH_RESULT_MODE
        //设置监听【默认】
        mBinding.onClick = object : View.OnClickListener {
            // Cancel finishes the activity. Clear removes the preference key and the in-memory
            // list, and then showHistory gets an empty list and switches to NOTHING_MODE.
            override fun onClick(it: View) {
                when (it.id) {
                    com.calbero.huigeek.release.R.id.tv_cancel -> finish()
                    R.id.tv_clear_keyword_history -> {
                        SharedPreferencesUtils.remove(
                            this@SearchActivity, KEY_SP_FILE_NAME,
                            "KEY_${searchHistoryKey}_${gLoginBean?.userId}"
                        )
                        mHistoryKeywordSp.clear()
                        showHistory()
                    }
                }
            }

        }
        // Only IME_ACTION_SEARCH is consumed; other actions return false and keep their default
        // handling.
        mBinding.etSearch.setOnEditorActionListener { v, actionId, _ ->
            when (actionId) {
                //点击搜索键进行搜索
                EditorInfo.IME_ACTION_SEARCH -> {
                    val keyword = v.text.toString()
                    // Blank input or a finishing activity skips everything. The search starts
                    // before the keyword is saved.
                    if (keyword.isNotEmpty() && !isFinishing) {
                        //开始请求搜索
                        requestSearch(keyword)
                        //保存搜索记录
                        saveSearchHistory(keyword)
                        //清除搜索框焦点
                        v.clearFocus()
                        //收起软键盘
                        WidgetUtil.hideInputPad(mBinding.etSearch)
                    }
                    // Returns true even for empty input, so the search action is consumed either
                    // way.
                    true
                }
                else -> false
            }
        }
        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
                //Do nothing
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                //Do nothing
            }

            //after text changed
            override fun afterTextChanged(s: Editable?) {
                val editTextKeyword = s?.toString()
                // Reads from preferences rather than the in-memory list. Both hold the same
                // entries, because every save and clear updates them together.
                val data = SharedPreferencesUtils.get(
                    this@SearchActivity,
                    KEY_SP_FILE_NAME, "KEY_${searchHistoryKey}_${gLoginBean?.userId}"
                )
                //需要展示的匹配搜索记录数据源
                mHistoryMatch.clear()
                if (data.isNotEmpty()) {
                    val historyArray = data.split(",")
                    historyArray.forEach {
                        // A case-sensitive substring test. History "apple,pear" with input "ap"
                        // keeps [apple]. Empty input matches every entry, so clearing the box
                        // shows the full history again.
                        if (it.isNotEmpty() && it.contains(editTextKeyword.toString()))
                            mHistoryMatch.add(it)
                    }
                }
                // When nothing matches, showHistory switches to NOTHING_MODE.
                showHistory(mHistoryMatch)
            }
        })
        //绑定确定按钮
        mBinding.btnCcConfirm.setOnClickListener {
            confirm()
        }
        //输入框被点击
        mBinding.etSearch.setOnClickListener {
            // Tapping the field always restores the unfiltered history.
            showHistory()
        }

        //弹出输入框键盘
        WidgetUtil.showInputPad(mBinding.etSearch)
        //加载失败重试按钮
        mBinding.layoutLoading.setOnReloadListener {
            // Retries with the field's current text, which may differ from the last searched
            // keyword, and does not check for empty text.
            requestSearch(mBinding.etSearch.text.toString())
        }
        //设置搜索结果列表
        mBinding.rvResult.layoutManager = LinearLayoutManager(this)
        // Must run before any freshData call, which requires a non-null adapter.
        mAdapter = initResultAdapter()
        mBinding.rvResult.adapter = mAdapter
        // Replaces the SEARCH_RESULT_MODE set earlier, giving history mode if there is history and
        // NOTHING_MODE otherwise.
        showHistory()
    }

    /**
     * Shows at most mHistoryLimit entries from the front. With the default limit 3 and five
     * entries, the first three appear, and these are the newest because saves prepend.
     */
    open fun showHistory(history: List<String> = mHistoryKeywordSp) {
        if (history.isNotEmpty()) {
            //显示历史记录
            mBinding.viewMode = KEYWORD_HISTORY_MODE
            //首先展示的为最新的mHistoryLimit条
            val recentList = if (history.size > mHistoryLimit) {
                history.subList(0, mHistoryLimit)
            } else
                history
            //设置历史记录
            mHistoryAdapter = HistoryAdapter(applicationContext, recentList)
            // The same adapter object also handles item clicks.
            mBinding.lvKeyword.adapter = mHistoryAdapter
            mBinding.lvKeyword.onItemClickListener = mHistoryAdapter
        } else {
            //不显示历史记录
            mBinding.viewMode = NOTHING_MODE
        }
    }

    private fun saveSearchHistory(keyword: String) {
        // A keyword already in the list is ignored and keeps its old position. The list is never
        // trimmed; only the display is limited.
        if (!mHistoryKeywordSp.contains(keyword)) {
            mHistoryKeywordSp.add(0, keyword)
            SharedPreferencesUtils.save(
                this@SearchActivity,
                KEY_SP_FILE_NAME,
                "KEY_${searchHistoryKey}_${gLoginBean?.userId}", mHistoryKeywordSp.joinToString(",")
            )
        }
    }

    /**
     * Sets the loading status first. When offline, this is replaced by No_Network and search is
     * not called.
     */
    private fun requestSearch(keyword: String) {
        //切换视图模式
        mBinding.viewMode = SEARCH_RESULT_MODE
        //切换视图为加载中
        mBinding.layoutLoading.setStatus(LoadingLayout.Loading)
        //断网时显示无网络状态
        if (NetworkUtil.isNetAvailable(this)) {
            search(keyword)
        } else {
            mBinding.layoutLoading.setStatus(LoadingLayout.No_Network)
        }
    }

    /**
     * 刷新搜索结果列表
     */
    protected fun freshData(dataList: List<D>, totalCount: Int) {
        // The items are replaced wholesale. The count text shows totalCount from the caller, which
        // can exceed dataList.size, e.g. 10 items shown of 57 found.
        if (mAdapter != null) {
            mAdapter?.mItems = dataList
            mBinding.viewMode = SEARCH_RESULT_MODE
            if (dataList.isNotEmpty()) {
                mBinding.tvResultCount.text = "搜索到${totalCount}条数据"
                mBinding.layoutLoading.setStatus(LoadingLayout.Success)
                mBinding.tvResultCount.visibility = View.VISIBLE
            } else {
                // An empty list shows 0 whatever totalCount is.
                mBinding.tvResultCount.text = "搜索到0条数据"
                mBinding.layoutLoading.setStatus(LoadingLayout.Empty)
                mBinding.tvResultCount.visibility = View.VISIBLE
            }
        } else {
            // The status is set to Success before throwing, so the loading indicator is cleared.
            mBinding.layoutLoading.setStatus(LoadingLayout.Success)
            throw RuntimeException("Please invoke initAdapter() first.")
        }
    }

    /**
     * 历史记录Adapter
     */
    private inner class HistoryAdapter(context: Context, data: List<String>) :
        CommonAdapter<String>(context, data, R.layout.list_item_search_history),
        AdapterView.OnItemClickListener {

        override fun convert(viewHolder: ViewHolder, item: String, position: Int) {
            // Each row shows only the keyword text.
            viewHolder.getView<TextView>(R.id.tv_keyword).text = item
        }

        override fun onItemClick(
            parent: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long
        ) {
            val keyword: String = getItem(position) as String
            // setText fires afterTextChanged, which switches to history mode; requestSearch runs
            // after it and switches back to results. The tapped keyword is not saved again, since
            // it is already in the history.
            mBinding.etSearch.setText(keyword)
            mBinding.etSearch.clearFocus()
            //开始请求搜索
            requestSearch(keyword)
        }
    }

    /**
     * 控制伴生类
     */
    companion object {

        //历史列表
        private const val KEYWORD_HISTORY_MODE = 1
        //无结果
        private const val NOTHING_MODE = 0
        //搜索结果
        private const val SEARCH_RESULT_MODE = 2

        /**
         * SharedPreference KEY
         */
        private const val KEY_SP_FILE_NAME = "SEARCH_HISTORY"
    }
}
