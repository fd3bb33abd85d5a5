/*
 * Shows the current user's pending approval items in a pull-to-refresh list and opens the matching
 * approval or application screen when an item is tapped. The presenter loads the items and answers
 * through exactly one of the three result callbacks: a list, a failure or no data. Each callback
 * sets the loading layout's state and stops any running refresh. A list result also rebuilds the
 * adapter. Reloads come from a later resume, a pull-down, the reload button of the loading layout,
 * or an update event. After each tap the presenter is asked to mark that item read, and a
 * confirmed position has its row redrawn.
 */
package com.calbero.huigeek.module.apply.mine.tobedone

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.andview.refreshview.XRefreshView
import com.calbero.android.library.adapter.recyclerview.bindingadapter.BindingAdapter
import com.calbero.android.library.util.XRefreshViewUtils
import com.calbero.android.library.util.compatColor
import com.calbero.android.library.util.sys.NetworkUtil
import com.calbero.android.library.widget.TitleBar
import com.calbero.crmapp.gLoginBean
import com.calbero.huigeek.R
import com.calbero.huigeek.databinding.RecyclerItemTobeDoneMessageBinding
import com.calbero.huigeek.module.apply.ApplyInfoBean
import com.calbero.huigeek.module.apply.ApprovalActivity
import com.calbero.huigeek.module.apply.UpdateToBeDoneMsgEvent
import com.calbero.huigeek.module.apply.travelreimburse.TravelReimburseApplyActivity
import com.calbero.huigeek.ui.DefaultTitleBarActivity
import com.weavey.loading.lib.LoadingLayout
import com.calbero.huigeek.home.attendance.AttendanceConfirmActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ToBeDoneMessageActivity :
    DefaultTitleBarActivity<ToBeDoneMessageContract.View, ToBeDoneMessageContract.Presenter>(), ToBeDoneMessageContract.View {

    override var mPresenter: ToBeDoneMessageContract.Presenter = ToBeDoneMessagePresenter()

    override val contentViewResId: Int = R.layout.activity_tobedone_message

    /**
     * Lets onResume skip its reload the first time it runs; initData starts the first load itself.
     */
    private var isFirst: Boolean = true

    private lateinit var mLayoutLoading: LoadingLayout
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var xRefreshview: XRefreshView

    /**
     * Holds the last list the presenter delivered. It is the same list the adapter binds, so
     * changing an item here changes the shown row. It is empty until the first result.
     */
    private var mToBeDoneMessages: List<ApplyInfoBean> = emptyList()

    override fun setTitleBar(titleBar: TitleBar?) {
        // The !! throws if the title bar is null.
        titleBar!!.setTitle("待办")
    }

    override fun initView() {
        mLayoutLoading = findViewById(com.calbero.huigeek.release.R.id.layout_loading) as LoadingLayout
        mRecyclerView = findViewById(R.id.rv_to_be_done_list) as RecyclerView
        xRefreshview = findViewById(com.calbero.huigeek.release.R.id.xrefreshview) as XRefreshView

        mRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        // The reload button of the loading layout takes the same path as a pull-down refresh.
        mLayoutLoading.setOnReloadListener { refreshData() }
    }

    override fun setListener() {
        XRefreshViewUtils.configXRfreshView(xRefreshview, object : XRefreshView.SimpleXRefreshListener() {
            override fun onRefresh(isPullDown: Boolean) {
                refreshData()
            }

            // Load more is left as a no-op, so only a full refresh fetches items.
            override fun onLoadMore(isSilence: Boolean) {}
        }, true, false)
    }

    override fun initData() {
        // The first load shows the full-screen loading state instead of the small indicator that
        // later reloads use.
        mLayoutLoading.status = LoadingLayout.Loading
        mPresenter.getTobeDoneMessages()
    }

    override fun onResume() {
        super.onResume()
        if (isFirst) {
            isFirst = false
        } else {
            setLoadingIndicator(true)
            mPresenter.getTobeDoneMessages()
        }
    }

    override fun onGetToBeDoneMessageResult(toBeDoneMessages: List<ApplyInfoBean>) {
        setLoadingIndicator(false)
        mToBeDoneMessages = toBeDoneMessages
        mLayoutLoading.status = LoadingLayout.Success
        xRefreshview.stopRefresh(true)
        // A new adapter is built on each result rather than the old one being updated, so the
        // whole list is redrawn with the new items.
        mRecyclerView.adapter =
                object : BindingAdapter<ApplyInfoBean, RecyclerItemTobeDoneMessageBinding>(mToBeDoneMessages) {
                    override fun onViewHolderBindOk(
                        binding: RecyclerItemTobeDoneMessageBinding,
                        position: Int
                    ) {
                        val data = mItems[position]
                        binding.tvMessageTitle.text = (data.userName + "的" + data.title)
                        // The status label is set on every bind, and the else branch hides it
                        // again. This matters because a recycled row may still show the label of
                        // an earlier item.
                        when (data.status) {
                            "3" -> {
                                binding.tvBeRejected.visibility = View.VISIBLE
                                binding.tvBeRejected.text = "（驳回）"
                                binding.tvBeRejected.setTextColor(getContext().compatColor(R.color.C6))
                            }
                            "13" -> {
                                binding.tvBeRejected.visibility = View.VISIBLE
                                binding.tvBeRejected.text = "（拟稿）"
                                binding.tvBeRejected.setTextColor(getContext().compatColor(R.color.A1))
                            }
                            else -> {
                                binding.tvBeRejected.visibility = View.INVISIBLE
                            }
                        }
                        // The type text picks the icon. The attendance case runs after the status
                        // switch and so overrides its label, showing the pending label in colour
                        // A1 whatever the status is.
                        when (data.type) {
                            "差旅申请" -> {
                                binding.ivIcon.setImageResource(R.drawable.icon_chailv)
                            }
                            "差旅报销申请" -> {
                                binding.ivIcon.setImageResource(R.drawable.icon_reimburse)
                            }
                            "公出申请" -> {
                                binding.ivIcon.setImageResource(R.drawable.icon_gongchu)
                            }
                            "请假申请" -> {
                                binding.ivIcon.setImageResource(R.drawable.icon_qingjia)
                            }
                            "加班申请" -> {
                                binding.ivIcon.setImageResource(R.drawable.icon_jiaban)
                            }
                            "考勤补签申请" -> {
                                binding.ivIcon.setImageResource(R.drawable.icon_punch)
                            }
                            "转正申请" -> {
                                binding.ivIcon.setImageResource(R.drawable.icon_zhuanzheng)
                            }
                            "离职申请" -> {
                                binding.ivIcon.setImageResource(R.drawable.icon_lizhi)
                            }
                            "考勤确认" -> { //考勤确认
                                binding.ivIcon.setImageResource(R.drawable.icon_attendance)
                                binding.tvBeRejected.visibility = View.VISIBLE
                                binding.tvBeRejected.text = "（待确认）"
                                binding.tvBeRejected.setTextColor(getContext().compatColor(R.color.A1))
                            }
                        }
                        // Captures this bind's data and position. The same position is later
                        // passed back through onSetMessageReadSuccess.
                        binding.root.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View) {
                                when (data.type) {
                                    "差旅申请" -> {  //差旅申请
                                        // The false and the item's id, task id and status are
                                        // passed in the same order to each ApprovalActivity
                                        // starter.
                                        ApprovalActivity.startTravelActivity(
                                            this@ToBeDoneMessageActivity,
                                            false,
                                            data.id,
                                            data.ruTaskId,
                                            data.status
                                        )
                                    }
                                    "差旅报销申请" -> { //差旅报销申请
                                        onItemClickForApplyReimbursement(data)
                                    }
                                    "公出申请" -> {
                                        ApprovalActivity.startOfficeBusinessActivity(
                                            this@ToBeDoneMessageActivity,
                                            false,
                                            data.id,
                                            data.ruTaskId,
                                            data.status
                                        )
                                    }
                                    "请假申请" -> {
                                        ApprovalActivity.startLeaveActivity(
                                            this@ToBeDoneMessageActivity,
                                            false,
                                            data.id,
                                            data.ruTaskId,
                                            data.status
                                        )
                                    }
                                    "加班申请" -> {
                                        ApprovalActivity.startOverTimeActivity(
                                            this@ToBeDoneMessageActivity,
                                            false,
                                            data.id,
                                            data.ruTaskId,
                                            data.status
                                        )
                                    }
                                    "考勤补签申请" -> {
                                        ApprovalActivity.startPatchCardActivity(
                                            this@ToBeDoneMessageActivity,
                                            false,
                                            data.id,
                                            data.ruTaskId,
                                            data.status
                                        )
                                    }
                                    "转正申请" -> {
                                        ApprovalActivity.startRegularizationActivity(
                                            this@ToBeDoneMessageActivity,
                                            false,
                                            data.id,
                                            data.ruTaskId,
                                            data.status
                                        )
                                    }
                                    "离职申请" -> {
                                        ApprovalActivity.startResignationActivity(
                                            this@ToBeDoneMessageActivity,
                                            false,
                                            data.id,
                                            data.ruTaskId,
                                            data.status
                                        )
                                    }
                                    "考勤确认" -> {
                                        AttendanceConfirmActivity.start(this@ToBeDoneMessageActivity, data.id, "", "")
                                    }
                                }
                                // Runs after any branch, and also for a type that matches no
                                // branch, so every tap marks the item read.
                                mPresenter.setMessageRead(data.ruTaskId, position)
                            }
                        })
                    }
                }
    }

    override fun onGetToBeDoneMessageFail(message: String) {
        setLoadingIndicator(false)
        mLayoutLoading.status = LoadingLayout.Error
        xRefreshview.stopRefresh(false)
    }

    /**
     * With network and no adapter yet, the full-screen loading state is shown. With an adapter,
     * the current list stays visible while the refresh runs. Without network a toast is shown, yet
     * the request is still sent, so its failure callback ends the refresh.
     */
    private fun refreshData() {
        if (NetworkUtil.isNetAvailable(getContext())) {
            if (mRecyclerView.adapter == null) {
                mLayoutLoading.status = LoadingLayout.Loading
            }
        } else {
            showError(getString(R.string.network_not_work_toast))
        }
        mPresenter.getTobeDoneMessages()
    }

    fun onItemClickForApplyReimbursement(data: ApplyInfoBean) {
        // 本人发起且状态不是 "3" 时打开报销申请页，否则打开审批页
        if (data.userId == gLoginBean?.userId && data.status != "3") {
            TravelReimburseApplyActivity.start(this, data.id, data.ruTaskId, true)
        } else {
            ApprovalActivity.startTravelReimburseActivity(
                this, false, data.id, data.ruTaskId, data.status,
                isApplicant = data.userId == gLoginBean?.userId
            )
        }

    }

    override fun noMoreData() {
        setLoadingIndicator(false)
        // An empty result shows the empty state, but the adapter from an earlier result is not
        // cleared.
        mLayoutLoading.status = LoadingLayout.Empty
        xRefreshview.stopRefresh(true)
    }

    override fun onSetMessageReadSuccess(position: Int) {
        // The bounds check skips a position from a list that has since been replaced by a shorter
        // one.
        if (mToBeDoneMessages.size > position) {
            // Only the changed row is redrawn, not the whole list.
            mToBeDoneMessages[position].isRead = "1"
            mRecyclerView.adapter.notifyItemChanged(position)
        }
    }

    /**
     * EventBus delivers this event on the main thread, so touching the view here is allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateToBeDone(updateToBeDoneMsgEvent: UpdateToBeDoneMsgEvent) {
        // Starts the pull-down refresh from code, so an update posted elsewhere reloads the list.
        findViewById<XRefreshView>(R.id.xrefreshview).startRefresh()
    }
}
