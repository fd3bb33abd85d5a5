/*
 * Lets the user search a server-loaded list of visit customers, tick several and hand them back to
 * the caller. Data loads on the first onStart and again whenever a search runs before any
 * non-empty load has succeeded. On success, beans already in
 * SelectedVisitCustomer.visitCustomerList are marked checked, the list is cached in
 * mDataFromServer and mSelected is rebuilt from it. Typing, the search key and the filter toggle
 * all call search, which filters the cache locally and passes the result to freshData. The
 * adapter's check callback keeps mSelected in step, and confirm writes mSelected into
 * SelectedVisitCustomer.visitCustomerList in load order before finishing with RESULT_OK.
 */
package com.calbero.huigeek.module.apply.officebusiness

import android.app.Activity
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.inputmethod.EditorInfo
import com.calbero.android.library.adapter.recyclerview.bindingadapter.BindingAdapter
import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.android.library.util.WidgetUtil
import com.calbero.android.library.util.compatColor
import com.calbero.android.library.widget.SimpleTextWatcher
import com.calbero.android.library.widget.TitleBar
import com.calbero.huigeek.R
import com.calbero.huigeek.databinding.ActivityVisitCustomerSearchBinding
import com.calbero.huigeek.databinding.RecyclerItemVisitCustomerBinding
import com.calbero.huigeek.mvp.EmptyContract
import com.calbero.huigeek.mvp.EmptyPresenter
import com.calbero.huigeek.network.SubObserver
import com.calbero.huigeek.ui.DefaultTitleBarActivity
import com.weavey.loading.lib.LoadingLayout
import org.jetbrains.anko.textColor

class VisitCustomerSearchActivity : DefaultTitleBarActivity<EmptyContract.View, EmptyContract.Presenter>() {

    companion object {
        /**
         * Request parameter key for SelectedVisitCustomer.ids; loadData sends it only when those
         * ids are non-empty.
         */
        const val CUSTOMER_IDS = "ids"
    }

    override fun setTitleBar(titleBar: TitleBar) {
        titleBar.setTitle("公出申请")
    }

    /**
     * When true, search keeps only checked beans; tv_filter_selected flips it and recolors its
     * text.
     */
    private var mFilterSelected = false
    private lateinit var mBinding: ActivityVisitCustomerSearchBinding
    override val contentViewResId: Int = R.layout.activity_visit_customer_search
    override fun inflateContentViewDataBinding() {
        mDataBinding = DataBindingUtil.inflate(layoutInflater, contentViewResId,
                container, false)
        mBinding = mDataBinding as ActivityVisitCustomerSearchBinding
    }

    /**
     * Makes onStart load only the first time, not on every return to the foreground.
     */
    private var mFirstOnStart = false

    /**
     * Its initialized state tells search whether a load has succeeded; it is set only after a
     * non-empty result, so an empty or failed load leaves the next search calling loadData again.
     */
    private lateinit var mDataFromServer: MutableList<VisitCustomerBean>
    private var mAdapter: BindingAdapter<VisitCustomerBean, RecyclerItemVisitCustomerBinding>? = null
    /**
     * The currently ticked beans, kept free of duplicate ids by the adapter callback.
     */
    private val mSelected = mutableListOf<VisitCustomerBean>()

    override fun onCreateAndAttachViewOk(savedInstanceState: Bundle?) {
        val etSearch = mBinding.etSearch
        WidgetUtil.showInputPad(etSearch)
        mBinding.layoutLoading.apply {
            setEmptyImage(R.drawable.ph_wujieguo)
            setEmptyText("搜索无结果")
            // With no cached data, search falls through to loadData, so this also retries after an
            // error or an empty result.
            setOnReloadListener {
                search(mBinding.etSearch.text.toString())
            }
        }

        mBinding.xrvResult.apply {
            setPullRefreshEnable(false)
            setAutoLoadMore(false)
        }

        mBinding.setOnClick {
            when (it.id) {
                R.id.btn_cc_confirm -> {
                    // The selection is returned through this shared list, not through the result
                    // intent.
                    val list = SelectedVisitCustomer.visitCustomerList
                    list.clear()
                    //按照原列表顺序返回数据
                    if (mSelected.size > 1) {
                        // order is the server index set in loadData, so beans ticked as order 5
                        // then order 2 come back as 2, 5.
                        mSelected.sortBy { bean ->
                            bean.order
                        }
                    }
                    list.addAll(mSelected)
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                R.id.tv_filter_selected -> {
                    mFilterSelected = !mFilterSelected
                    mBinding.tvFilterSelected.textColor = compatColor(if (mFilterSelected) {
                        R.color.A1
                    } else {
                        R.color.C3
                    })
                    search(mBinding.etSearch.text.toString())
                }
            }
        }

        etSearch.setOnEditorActionListener { v, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    val keyword: String = v.text.toString()
                    // Empty text is skipped here, but the text watcher below has already searched
                    // on every change, including the change to empty.
                    if (!(keyword.isEmpty() || isFinishing)) {
                        search(keyword)
                    }
                    v.clearFocus()
                    WidgetUtil.hideInputPad(etSearch)
                    // Returning true consumes the search action.
                    true
                }
                else -> false
            }
        }

        // Each edit refilters immediately; clearing the text shows the whole cache, or only
        // checked beans while the filter is on.
        etSearch.addTextChangedListener(SimpleTextWatcher({
            search(it.toString())
        }))

        mBinding.rvResult.apply {
            this.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            this.adapter = ContactPeopleBindingAdapter(emptyList(), {
                if (it.check) {
                    // Adds the bean only if no bean with the same id is already selected.
                    if (!mSelected.any { bean ->
                                bean.id == it.id
                            }) {
                        mSelected.add(it)
                    }
                } else {
                    // Removing through the iterator avoids a concurrent modification and drops
                    // every entry with that id.
                    with(mSelected.iterator()) {
                        forEach { bean ->
                            if (bean.id == it.id) {
                                remove()
                            }
                        }
                    }
                }
                refreshConfirmBtnUI()
            }).apply {
                mAdapter = this
            }
        }
    }

    private fun refreshConfirmBtnUI() {
        mBinding.btnCcConfirm.text = "确认（已选择${mSelected.size}家）"
        // Confirm stays disabled until at least one customer is selected.
        mBinding.btnCcConfirm.isEnabled = mSelected.size > 0
    }

    private fun search(keyword: String) {
        if (!this::mDataFromServer.isInitialized) {
            //数据未加载成功，
            loadData()
        } else {
            //已经加载成功，按照关键字搜索并且刷新界面
            val searchResult = if (keyword.isNotEmpty()) {
                mDataFromServer.filter {
                    if (mFilterSelected) {
                        it.customer.contains(keyword) && it.check
                    } else {
                        it.customer.contains(keyword)
                    }
                }
            } else {
                mDataFromServer.filter {
                    if (mFilterSelected) {
                        it.check
                    } else {
                        true
                    }
                }
            }
            freshData(searchResult)
        }
    }

    private fun freshData(dataList: List<VisitCustomerBean>) {
        // mAdapter is null only before onCreateAndAttachViewOk has built the adapter.
        mAdapter?.let {
            it.setMItems(dataList)
            // setMItems does not notify, so the new items show only after this.
            it.notifyDataSetChanged()
            // An empty filter result shows the empty image and the "搜索无结果" text set up in
            // onCreateAndAttachViewOk.
            if (dataList.isNotEmpty()) {
                mBinding.layoutLoading.setStatus(LoadingLayout.Success)
            } else {
                mBinding.layoutLoading.setStatus(LoadingLayout.Empty)
            }
        } ?: run {
            mBinding.layoutLoading.setStatus(LoadingLayout.Success)
            // The loading layout is switched to Success before the exception is thrown.
            throw RuntimeException("Please invoke initAdapter() first.")
        }
    }

    override fun onStart() {
        super.onStart()
        if (!mFirstOnStart) {
            mFirstOnStart = true
            loadData()
        }
    }

    private fun loadData() {
        mBinding.layoutLoading.setStatus(LoadingLayout.Loading)
        val params = mutableMapOf<String, String>()
        if (SelectedVisitCustomer.ids.isNotEmpty()) {
            params[CUSTOMER_IDS] = SelectedVisitCustomer.ids
        }
        RetrofitClient.getInstance().getAsync("/api/app/apply/visitlist", params, object : SubObserver<List<VisitCustomerBean>>("/api/app/apply/visitlist") {
            override fun onSuccess(t: List<VisitCustomerBean>) {
                // Stores each bean's position in the server order for the sort on confirm.
                t.forEachIndexed { index, bean ->
                    bean.order = index
                }
                onDataLoadedSuccess(t)
            }

            override fun onError(e: ApiException) {
                onDataLoadedFailed(e)
            }
        })
    }

    private fun onDataLoadedSuccess(list: List<VisitCustomerBean>) {
        // An empty result leaves mDataFromServer and mSelected as they were.
        if (list.isEmpty()) {
            //空数据
            mBinding.layoutLoading.setStatus(LoadingLayout.Empty)
        } else {
            mBinding.layoutLoading.setStatus(LoadingLayout.Success)
            for (sourceBean in list) {
                //找到先前选定的那些数据
                if (SelectedVisitCustomer.visitCustomerList.any {
                            it.id == sourceBean.id
                        }) {
                    sourceBean.check = true
                }
            }
            // The list is created on the first successful load only; later loads replace its
            // contents.
            if (!this::mDataFromServer.isInitialized) {
                mDataFromServer = mutableListOf()
            }
            mDataFromServer.clear()
            mDataFromServer.addAll(list)
            freshData(list)
            //将来自服务端的数据也更新到已选择的列表
            mSelected.clear()
            mSelected.addAll(list.filter {
                it.check
            })

            refreshConfirmBtnUI()
        }
    }

    private fun onDataLoadedFailed(e: ApiException) {
        mBinding.layoutLoading.setStatus(LoadingLayout.Error)
        // Failures show the Error state, whose reload listener retries, and toast the ApiException
        // message.
        toastMessage(e.message)
    }

    /**
     * No presenter logic runs here; all work happens in the activity itself.
     */
    override var mPresenter: EmptyContract.Presenter = EmptyPresenter()
}
