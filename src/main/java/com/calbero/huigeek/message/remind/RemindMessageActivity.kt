/*
 * Shows the user's remind messages in a RecyclerView and opens the matching approval screen when
 * one is tapped. The view asks RemindMessagePresenter for data through getMoreRemindMessages, both
 * on first load and on each pull-down refresh. The presenter answers through
 * onGetRemindMessageResult, onGetRemindMessageResultFail or noMoreData. A LoadingLayout wraps the
 * list and moves between Loading, Error, Empty and Success as those callbacks arrive. The view
 * fields are lateinit and only assigned in initView, so setListener, initData and every presenter
 * callback depend on initView having run first.
 */
package com.calbero.huigeek.message.remind

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.andview.refreshview.XRefreshView
import com.calbero.android.library.adapter.recyclerview.bindingadapter.BindingAdapter
import com.calbero.android.library.util.XRefreshViewUtils
import com.calbero.android.library.util.sys.NetworkUtil
import com.calbero.android.library.util.sys.TimeUtil
import com.calbero.android.library.widget.TitleBar
import com.calbero.huigeek.R
import com.calbero.huigeek.databinding.RecyclerItemRemindMessageBinding
import com.calbero.huigeek.module.apply.ApprovalActivity
import com.calbero.huigeek.module.apply.UpdateToBeDoneMsgEvent
import com.calbero.huigeek.ui.DefaultTitleBarActivity
import com.calbero.huigeek.util.Glides
import com.weavey.loading.lib.LoadingLayout
import org.greenrobot.eventbus.EventBus
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

class RemindMessageActivity : DefaultTitleBarActivity<RemindMessageContract.View,
        RemindMessageContract.Presenter>(), RemindMessageContract.View {

    private lateinit var mLayoutLoading: LoadingLayout
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var xRefreshview: XRefreshView

    override var mPresenter: RemindMessageContract.Presenter = RemindMessagePresenter()
    override val contentViewResId: Int get() = R.layout.activity_remind_message

    override fun setTitleBar(titleBar: TitleBar?) {
        // Throws when no title bar is passed, instead of carrying on without a title.
        titleBar?.setTitle("提醒") ?: throw NullPointerException()
    }

    override fun initView() {
        mLayoutLoading = findViewById(com.calbero.huigeek.release.R.id.layout_loading) as LoadingLayout
        mRecyclerView = findViewById(R.id.rv_remind_list) as RecyclerView
        xRefreshview = findViewById(com.calbero.huigeek.release.R.id.xrefreshview) as XRefreshView
        // The third argument sets reverseLayout to true, so the first item of the list is laid out
        // at the bottom; onGetRemindMessageResult may switch this for each result.
        mRecyclerView.setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true))
    }

    override fun setListener() {
        mLayoutLoading.setOnReloadListener(object : LoadingLayout.OnReloadListener {
            override fun onReload(v: View) {
                mLayoutLoading.status = LoadingLayout.Loading
                requestData()
            }
        })

        XRefreshViewUtils.configXRfreshView(xRefreshview, object : XRefreshView.SimpleXRefreshListener() {
            // Left empty, so reaching the end of the list never requests anything; only pull-down
            // refresh fetches again.
            override fun onLoadMore(isSilence: Boolean) {

            }

            override fun onRefresh(isPullDown: Boolean) {
                // Without a network the refresh is ended at once as unsuccessful and a toast is
                // shown, so the presenter is never called offline.
                if (NetworkUtil.isNetAvailable(getContext())) {
                    mPresenter.getMoreRemindMessages()
                } else {
                    xRefreshview.stopRefresh(false)
                    showMessage(getString(R.string.network_not_work_toast))
                }
            }
        }, true, false)
    }

    override fun initData() {
        requestData()
    }

    /**
     * Shared by the first load and the error-page reload; a later presenter callback moves the
     * layout out of the Loading state.
     */
    private fun requestData() {
        mLayoutLoading.status = LoadingLayout.Loading
        mPresenter.getMoreRemindMessages()
    }

    /**
     * Stays null until the first non-empty result arrives.
     */
    private var mAdapter: BindingAdapter<RemindMessageBean, RecyclerItemRemindMessageBinding>? = null


    /**
     * Ends both the loading page and any pull-down refresh in progress, so a failed refresh also
     * lands on the error page.
     */
    override fun onGetRemindMessageResultFail() {
        mLayoutLoading.status = LoadingLayout.Error
        xRefreshview.stopRefresh(false)
    }

    override fun onGetRemindMessageResult(remindMessages: List<RemindMessageBean>) {
        // Posted on every successful result, even an empty one, before the list is touched.
        EventBus.getDefault().post(UpdateToBeDoneMsgEvent())
        xRefreshview.stopRefresh()
        // An empty result shows the empty page and leaves the adapter and its previous items as
        // they were.
        if (remindMessages.isEmpty()) {
            mLayoutLoading.status = LoadingLayout.Empty
        } else {
            // With exactly one item reverseLayout is turned off so that item sits at the top; with
            // two or more it is on, so the first item is at the bottom.
            mLayoutLoading.status = LoadingLayout.Success

            //根据数据条数决定是否反转列表
            if (remindMessages.size == 1) {
                (mRecyclerView.layoutManager as LinearLayoutManager).reverseLayout = false
            } else {
                (mRecyclerView.layoutManager as LinearLayoutManager).reverseLayout = true
            }

            // The adapter is built once; later results replace its whole item list rather than
            // appending to it, so each result must hold every message to show.
            if (mAdapter == null) {
                mAdapter = object : BindingAdapter<RemindMessageBean, RecyclerItemRemindMessageBinding>
                (remindMessages) {
                    override fun onViewHolderBindOk(binding: RecyclerItemRemindMessageBinding, position: Int) {

                        // Reads mItems at bind time, so rows show the list swapped in by later
                        // results.
                        val data = this.mItems[position]
                        val picUrl = data.picUrl
                        val ivImage = binding.ivImage
                        Glides.displayImage(picUrl, ivImage)
                        try {
                            // A messageTime that does not begin with the "yyyy-MM-dd HH:mm"
                            // pattern, such as one holding only the date, throws ParseException
                            // and is shown unchanged by the catch below.
                            val date = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).parse(data.messageTime)
                            binding.tvMessageTime.text = TimeUtil.timeToString(date.time)
                        } catch (e: ParseException) {
                            binding.tvMessageTime.text = data.messageTime
                        }
                        // The handler captures this row's bean; a type other than the six listed
                        // does nothing, and every branch opens its approval screen with
                        // isNotToBoDone true and an empty ruTaskId.
                        binding.root.setOnClickListener {
                            when (data.type) {
                                "goOut" -> ApprovalActivity.startOfficeBusinessActivity(
                                        this@RemindMessageActivity,
                                        isNotToBoDone = true,
                                        applyId = data.applyId,
                                        ruTaskId = ""
                                )
                                "leave" -> ApprovalActivity.startLeaveActivity(
                                        this@RemindMessageActivity,
                                        isNotToBoDone = true,
                                        applyId = data.applyId,
                                        ruTaskId = ""
                                )
                                "quit" -> ApprovalActivity.startResignationActivity(
                                        this@RemindMessageActivity,
                                        isNotToBoDone = true,
                                        applyId = data.applyId,
                                        ruTaskId = ""
                                )
                                "regular" -> ApprovalActivity.startRegularizationActivity(
                                        this@RemindMessageActivity,
                                        isNotToBoDone = true,
                                        applyId = data.applyId,
                                        ruTaskId = ""
                                )
                                "travel" -> ApprovalActivity.startTravelActivity(
                                        this@RemindMessageActivity,
                                        isNotToBoDone = true,
                                        applyId = data.applyId,
                                        ruTaskId = ""
                                )
                                "overtime" -> ApprovalActivity.startOverTimeActivity(
                                        this@RemindMessageActivity,
                                        isNotToBoDone = true,
                                        applyId = data.applyId,
                                        ruTaskId = ""
                                )
                            }
                        }
                    }
                }
                mRecyclerView.adapter = mAdapter
            } else {
                mAdapter!!.mItems = remindMessages
                // Redraws every row, since the whole list was replaced.
                mAdapter!!.notifyDataSetChanged()
            }
        }
    }


    /**
     * Called when the presenter has nothing more to give; pull-down refresh is switched off, so a
     * pull can no longer reach getMoreRemindMessages on this screen.
     */
    override fun noMoreData() {
        xRefreshview?.stopRefresh()
        xRefreshview.setPullRefreshEnable(false)
    }
}
