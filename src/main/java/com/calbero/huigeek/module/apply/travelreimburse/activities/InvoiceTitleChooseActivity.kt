/*
 * Lets the user pick an invoice title (a purchaser company name) from a server-searched list and
 * store it in the shared reimbursement info. initView wires the keyboard search action and the
 * submit button, then runs a first search with an empty keyword. search calls the company endpoint
 * and passes the results to setDataToList, which creates or refreshes the adapter and sets the
 * loading layout state. The adapter tracks the choice in currentPurchaserName and highlights the
 * matched keyword and the selected row. Only submit copies that choice into mService.mCurrentInfo
 * and returns RESULT_OK.
 */
package com.calbero.huigeek.module.apply.travelreimburse.activities

import android.app.Activity
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.calbero.android.library.adapter.recyclerview.CommonAdapter
import com.calbero.android.library.adapter.recyclerview.MultiItemTypeAdapter
import com.calbero.android.library.adapter.recyclerview.ViewHolder
import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.android.library.pinyin.PinyinMatcher
import com.calbero.android.library.util.WidgetUtil
import com.calbero.android.library.widget.TitleBar
import com.calbero.huigeek.R
import com.calbero.huigeek.module.apply.travelreimburse.TravelReimburseServiceInstance
import com.calbero.huigeek.mvp.EmptyContract
import com.calbero.huigeek.mvp.EmptyPresenter
import com.calbero.huigeek.network.SubObserver
import com.calbero.huigeek.ui.DefaultTitleBarActivity
import com.weavey.loading.lib.LoadingLayout
import kotlinx.android.synthetic.main.activity_invoice_title_choose.*

class InvoiceTitleChooseActivity : DefaultTitleBarActivity<EmptyContract.View, EmptyContract.Presenter>() {

    private lateinit var mAdapter: InvoiceTitleAdapter

    private val mService = TravelReimburseServiceInstance

    override var mPresenter: EmptyContract.Presenter = EmptyPresenter()

    // Starts from the name already stored, so a previously chosen title shows as selected and can
    // be submitted without a new tap. It is read only once, when the activity is constructed.
    private var currentPurchaserName = mService.mCurrentInfo.applyInfo.purchaserName

    override val contentViewResId: Int = R.layout.activity_invoice_title_choose

    override fun setTitleBar(titleBar: TitleBar) {
        titleBar.setTitle("选择发票抬头")
    }

    override fun initView() {
        super.initView()

        et_search.setOnClickListener {
        }

        et_search.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                when (actionId) {
                    EditorInfo.IME_ACTION_SEARCH -> {
                        // mKeyword changes only on the search action, so typing without pressing
                        // search leaves both the list and its highlighting unchanged.
                        mKeyword = v.text.toString()
                        if (!this@InvoiceTitleChooseActivity.isFinishing) {
                            search(mKeyword)
                            v.clearFocus()
                            WidgetUtil.hideInputPad(et_search)
                        }

                        // Consuming the search action stops default IME handling. Any other action
                        // returns false and is left to the system.
                        return true
                    }
                }
                return false
            }

        })
        btn_submit.setOnClickListener {
            // The value can still be empty if nothing was stored before and no row has been
            // tapped.
            if (currentPurchaserName.isEmpty()) {
                toastMessage("请选择您开具的发票抬头名称")
            } else {
                mService.mCurrentInfo.applyInfo.purchaserName = currentPurchaserName
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
        // The initial load sends an empty nameLike filter. mKeyword is still empty, so no rows get
        // a highlight.
        search("")
    }

    private fun setDataToList(data: List<InvoiceTitleBean>) {
        // The adapter is built on the first response so it starts with real data. Later responses
        // swap its data and redraw every row.
        if (!::mAdapter.isInitialized) {
            mAdapter = InvoiceTitleAdapter(data)
            rv_invoice_title.adapter = mAdapter
            rv_invoice_title.layoutManager = LinearLayoutManager(this)
        } else {
            mAdapter.setDatas(data)
            mAdapter.notifyDataSetChanged()
        }
        // The state comes from the adapter's item count, so a search that returns nothing shows
        // the Empty view instead of an empty list.
        if (mAdapter.itemCount > 0) {
            loading_layout.status = LoadingLayout.Success
        } else {
            loading_layout.status = LoadingLayout.Empty
        }
    }

    fun search(keyword: String) {
        // Loading is replaced by Success or Empty in setDataToList, or by Error in onError.
        loading_layout.status = LoadingLayout.Loading
        val params = mapOf<String, String>(
                Pair("nameLike", keyword)
        )
        RetrofitClient.getInstance().getAsync("/api/app/apply/company", params,
                object : SubObserver<List<InvoiceTitleBean>>("/api/app/apply/company") {
                    override fun onSuccess(t: List<InvoiceTitleBean>) {
                        setDataToList(t)
                    }

                    // The adapter keeps its previous data here; only the layout state changes and
                    // the message is toasted.
                    override fun onError(e: ApiException) {
                        loading_layout.status = LoadingLayout.Error
                        toastMessage(e.message)
                    }
                })

    }

    data class InvoiceTitleBean(
            var id: String,
            var companyName: String,
            var licenseCode: String
    )

    // Holds the last submitted search text, which convert reads to decide what to highlight.
    private var mKeyword = ""

    inner class InvoiceTitleAdapter(data: List<InvoiceTitleBean>) :
            CommonAdapter<InvoiceTitleBean>(this@InvoiceTitleChooseActivity, data, R.layout.rv_item_invoice_title),
            MultiItemTypeAdapter.OnItemClickListener {

        override fun convert(holder: ViewHolder, item: InvoiceTitleBean, position: Int) {
            val tv_invoice_title: TextView = holder.getView(R.id.tv_invoice_title)
            // highlight the part of the name that matches the search keyword
            tv_invoice_title.text = if (mKeyword.isNotEmpty()) {
                // The span covers startIndex up to but not including endIndex. For example,
                // indices 2 and 4 color the characters at 2 and 3.
                val r = PinyinMatcher.match(mKeyword, item.companyName)
                val highlight = SpannableStringBuilder(item.companyName)
                val cs = ForegroundColorSpan(ContextCompat.getColor(getMContext(), R.color.A1))
                highlight.setSpan(cs, r.startIndex, r.endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                highlight
            } else {
                item.companyName
            }
            // Selection is matched by company name, not id, so rows with the same name all appear
            // selected.
            if (currentPurchaserName == item.companyName) {
                tv_invoice_title.setTextColor(ContextCompat.getColor(getMContext(), R.color.A1))
                tv_invoice_title.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.list_choose_press, 0)
            } else {
                tv_invoice_title.setTextColor(ContextCompat.getColor(getMContext(), R.color.C1))
                tv_invoice_title.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            }
        }

        override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
            val item = mDatas[position]
            // A tap only updates the pending choice and redraws the list. Nothing is written to
            // mService until submit.
            currentPurchaserName = item.companyName
            notifyDataSetChanged()

        }

        override fun onItemLongClick(view: View, holder: RecyclerView.ViewHolder, position: Int): Boolean {
            return false
        }

        /**
         * The adapter registers itself, so row taps go to its own onItemClick.
         */
        init {
            setOnItemClickListener(this)
        }

    }

}
