/*
 * Shows a paged list of approval applications: either the user's own submissions or items already
 * handled, chosen by the "isFromApply" intent extra. One ApplyQueryBean, mParam, holds the query
 * and is passed to the presenter on every refresh; the title-bar filter popup changes its type
 * fields and starts a new refresh. The presenter answers through the View callbacks
 * (onListSuccess, onListEmpty, onListFailed), which set the loading layout status and the
 * next-page flag. That flag decides whether XRefreshView's load-more asks the presenter for
 * another page.
 */
package com.calbero.huigeek.module.apply.mine.applyanddone

import android.support.constraint.ConstraintLayout
import android.support.v4.content.ContextCompat
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView

import com.andview.refreshview.XRefreshView
import com.calbero.android.library.adapter.recyclerview.CommonAdapter
import com.calbero.android.library.adapter.recyclerview.ViewHolder
import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.util.compatColor
import com.calbero.android.library.util.XRefreshViewUtils
import com.calbero.android.library.widget.TitleBar
import com.calbero.crmapp.gApplyTypeItems
import com.calbero.huigeek.R
import com.calbero.huigeek.home.attendance.AttendanceConfirmActivity
import com.calbero.huigeek.module.apply.ApplyInfoBean
import com.calbero.huigeek.module.apply.ApplyQueryBean
import com.calbero.huigeek.module.apply.ApprovalActivity
import com.calbero.huigeek.ui.DefaultTitleBarActivity
import com.calbero.huigeek.ui.widget.CustomPopWindow
import com.weavey.loading.lib.LoadingLayout

import org.jetbrains.anko.dip
import org.jetbrains.anko.find
import org.jetbrains.anko.textColor

class MyApplyOrDoneActivity : DefaultTitleBarActivity<MyApplyOrDoneContract.View, MyApplyOrDoneContract.Presenter>(), MyApplyOrDoneContract.View {

    private lateinit var mLayoutLoading: LoadingLayout
    private lateinit var mXRefreshView: XRefreshView
    private lateinit var mRvApplyOrDone: RecyclerView

    override var mPresenter: MyApplyOrDoneContract.Presenter = MyApplyOrDonePresenter()

    override val contentViewResId: Int
        get() = R.layout.activity_my_apply_or_done

    /**
     * Built on the first filter tap in showPwType and reused after that, so the grid adapter and
     * its selected position persist.
     */
    private var mPwType: CustomPopWindow? = null
    /**
     * Written only by onViewHasNextPageOrNot; onLoadMore reads it to decide whether to call the
     * presenter.
     */
    private var mHasNextPage = false
    /**
     * Null until the first successful result; later results replace its data instead of building a
     * new adapter.
     */
    private var mAdapter: CommonAdapter<ApplyInfoBean>? = null
    /**
     * Shared query state: isApply is set in setTitleBar, applyType and lastApplyType are set in
     * the filter popup, and the same instance goes to every refreshData call.
     */
    private val mParam = ApplyQueryBean()


    override fun setTitleBar(titleBar: TitleBar) {
        // Read before the title is chosen because the title depends on it; a missing extra gives
        // false and the "已办" title.
        mParam.isApply = intent.getBooleanExtra("isFromApply", false)
        titleBar.title = if (mParam.isApply) "我的申请" else "已办"

        val tvAction = TextView(this).apply {
            text = "筛选"
            textColor = baseContext.compatColor(R.color.C7)
            textSize = 16.0f
            gravity = Gravity.CENTER
            compoundDrawablePadding = context.dip(5)
            // setCompoundDrawables uses the drawable's current bounds, so the bounds are set to
            // its minimum size first, or the icon would not show.
            ContextCompat.getDrawable(this@MyApplyOrDoneActivity, R.drawable.btn_shaixuan)!!.also {
                it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
                setCompoundDrawables(null, null, it, null)
            }
        }
        titleBar.addAction(object : TitleBar.CustomAction(tvAction) {
            override fun performAction(view: View) {
                showPwType(titleBar)
            }
        })
    }


    override fun initData() {
        // Initial load passes true, the same as the reload listener and the filter popup; only
        // pull-down refresh passes false.
        mPresenter.refreshData(mParam, true)
    }

    override fun initView() {
        mLayoutLoading = findViewById(R.id.layout_loading)
        mXRefreshView = findViewById(R.id.xrefreshview)
        mRvApplyOrDone = findViewById(R.id.rv_apply_or_done)

        mRvApplyOrDone.layoutManager = LinearLayoutManager(this)
        val divider = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        mRvApplyOrDone.addItemDecoration(divider)

        // Retrying from the error or empty page reruns the query with the current mParam, so any
        // chosen filter is kept.
        mLayoutLoading.setOnReloadListener {
            mPresenter.refreshData(mParam, true)
        }
    }

    override fun setListener() {
        XRefreshViewUtils.configXRfreshView(mXRefreshView, object : XRefreshView.SimpleXRefreshListener() {
            override fun onRefresh(isPullDown: Boolean) {
                // isPullDown true sends false as the second argument, so a pull-down refresh
                // differs from the other refresh paths.
                mPresenter.refreshData(mParam, !isPullDown)
            }

            override fun onLoadMore(isSilence: Boolean) {
                // When there is no further page, stopLoadMore ends the footer at once instead of
                // leaving it spinning with no request running.
                if (mHasNextPage) {
                    mPresenter.loadMore()
                } else {
                    mXRefreshView.stopLoadMore()
                }
            }
        })
    }

    /**
     * Stores the flag, stops the refresh animation, and marks the footer complete when there is no
     * next page.
     */
    private fun onViewHasNextPageOrNot(hasNextPage: Boolean) {
        this.mHasNextPage = hasNextPage
        mXRefreshView.apply {
            stopRefresh()
            setLoadComplete(!mHasNextPage, false)
        }
    }

    override fun showLoading() {
        mLayoutLoading.setStatus(LoadingLayout.Loading)
    }


    /**
     * isComplete marks the last page; for example, isComplete = false makes mHasNextPage true, so
     * the next load-more calls mPresenter.loadMore().
     */
    override fun onListSuccess(list: List<ApplyInfoBean>, isComplete: Boolean) {
        mLayoutLoading.setStatus(LoadingLayout.Success)
        if (mAdapter == null) {
            // The first list passed in becomes the adapter's initial data.
            mAdapter = object : CommonAdapter<ApplyInfoBean>(this@MyApplyOrDoneActivity, list, R.layout.list_item_my_apply_or_done) {
                override fun convert(holder: ViewHolder, item: ApplyInfoBean, position: Int) {
                    // Icon chosen by matching the type text exactly; any unlisted type falls back
                    // to the overtime icon.
                    val imgRes: Int = when (item.type) {
                        "加班申请" -> R.drawable.icon_jiaban
                        "公出申请" -> R.drawable.icon_gongchu
                        "考勤补签申请" -> R.drawable.icon_punch
                        "请假申请" -> R.drawable.icon_qingjia
                        "离职申请" -> R.drawable.icon_lizhi
                        "差旅申请" -> R.drawable.icon_chailv
                        "差旅报销申请" -> R.drawable.icon_reimburse
                        "考勤确认" -> R.drawable.icon_attendance
                        "转正申请" -> R.drawable.icon_zhuanzheng
                        else -> R.drawable.icon_jiaban
                    }
                    holder.getView<ImageView>(R.id.iv_tag).setImageResource(imgRes)
                    holder.getView<TextView>(R.id.tv_name).text = item.userName
                    holder.getView<TextView>(R.id.tv_type).text = item.type
                    holder.getView<TextView>(R.id.tv_date).text = item.applyTime
                    holder.getView<TextView>(R.id.tv_status).apply {
                        text = item.statusName
                        // Colour chosen from the status code; codes not listed, such as "7", use
                        // C2.
                        textColor = when (item.status) {
                            "0" -> baseContext.compatColor(R.color.C2)
                            "1" -> baseContext.compatColor(R.color.A1)
                            "2" -> baseContext.compatColor(R.color.C9)
                            "3" -> baseContext.compatColor(R.color.C6)
                            "4" -> baseContext.compatColor(R.color.C5)
                            "5" -> baseContext.compatColor(R.color.C2)
                            "6" -> baseContext.compatColor(R.color.C9)
                            "9" -> baseContext.compatColor(R.color.C5)
                            else -> baseContext.compatColor(R.color.C2)
                        }
                        // Checked after the status colour, so these two labels override it; status
                        // "0" with statusName "未确认" ends as C5, not C2.
                        if (this.text == "未确认") {
                            textColor = baseContext.compatColor(R.color.C5)
                        } else if (this.text == "已确认") {
                            textColor = baseContext.compatColor(R.color.C2)
                        }
                    }
                    // Set on every bind so a recycled row opens the item now shown in it; types
                    // not listed in the when do nothing on tap.
                    holder.convertView.setOnClickListener {
                        when (item.type) {
                            "加班申请" -> ApprovalActivity.startOverTimeActivity(this@MyApplyOrDoneActivity, true, item.id, item.ruTaskId)
                            "公出申请" -> ApprovalActivity.startOfficeBusinessActivity(this@MyApplyOrDoneActivity, true, item.id, item.ruTaskId)
                            "考勤补签申请" -> ApprovalActivity.startPatchCardActivity(this@MyApplyOrDoneActivity, true, item.id, item.ruTaskId)
                            "请假申请" -> ApprovalActivity.startLeaveActivity(this@MyApplyOrDoneActivity, true, item.id, item.ruTaskId)
                            "离职申请" -> ApprovalActivity.startResignationActivity(this@MyApplyOrDoneActivity, true, item.id, item.ruTaskId)
                            "差旅申请" -> ApprovalActivity.startTravelActivity(this@MyApplyOrDoneActivity, true, item.id, item.ruTaskId)
                            "差旅报销申请" -> ApprovalActivity.startTravelReimburseActivity(this@MyApplyOrDoneActivity, true, item.id, item.ruTaskId)
                            "考勤确认" -> AttendanceConfirmActivity.start(this@MyApplyOrDoneActivity, item.id, "", "")
                            "转正申请" -> ApprovalActivity.startRegularizationActivity(this@MyApplyOrDoneActivity, true, item.id, item.ruTaskId)
                        }
                    }
                }
            }
            mRvApplyOrDone.adapter = mAdapter
        } else {
            // The new list replaces the whole data set, then a full redraw follows.
            mAdapter!!.datas = list
            mAdapter!!.notifyDataSetChanged()
        }
        // Updating the paging state here also stops the pull-down animation started by onRefresh.
        onViewHasNextPageOrNot(!isComplete)
    }


    /**
     * Turns off load-more as well, so the footer does not keep asking for pages after an empty
     * result.
     */
    override fun onListEmpty() {
        mLayoutLoading.setStatus(LoadingLayout.Empty)
        onViewHasNextPageOrNot(false)
    }

    override fun onListFailed(e: ApiException) {
        // With no rows the error page offers reload; with rows on screen the list stays visible
        // and mHasNextPage is set true, so load-more can be tried again.
        if (null == mAdapter || mAdapter!!.itemCount == 0) {
            mLayoutLoading.setStatus(LoadingLayout.Error)
        } else {
            mLayoutLoading.setStatus(LoadingLayout.Success)
            onViewHasNextPageOrNot(true)
        }
    }

    override fun clearListData() {
        // Before the first success mAdapter is null and this does nothing.
        mAdapter?.datas = listOf()
    }

    fun showPwType(titleBar: TitleBar) {
        // Built only once; later taps just show the existing popup again.
        if (null == mPwType) {
            mPwType = CustomPopWindow.PopupWindowBuilder(this)
                    .setView(R.layout.layout_popwin_apply_type)
                    .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .enableBackgroundDark(true)
                    .create()

            val contentView = mPwType?.popupWindow?.contentView
            val gvType = contentView?.find<GridView>(R.id.gv_type)
            val clArrowUp = contentView?.find<ConstraintLayout>(R.id.cl_arrow_up)


            // Tapping the arrow area closes the popup without changing the filter.
            clArrowUp?.setOnClickListener {
                mPwType!!.dissmiss()
            }

            // Lists the shared gApplyTypeItems; the selection is kept both in their isSelected
            // flags and in mPosition.
            gvType?.adapter = object : com.calbero.android.library.adapter.CommonAdapter<ApplyTypeBean>(this, gApplyTypeItems, R.layout.list_item_apply_type) {

                // Starts at 0, so the first type shows as checked before any tap.
                private var mPosition: Int = 0
                override fun convert(viewHolder: com.calbero.android.library.adapter.ViewHolder, item: ApplyTypeBean, position: Int) {
                    val rbType = viewHolder.getView<RadioButton>(R.id.rb_type)
                    // Order matters: the old item is cleared before mPosition moves, and
                    // lastApplyType takes the old applyType before it is overwritten; the list
                    // then refreshes with the new type and the popup closes.
                    rbType.setOnClickListener {
                        gApplyTypeItems[mPosition].isSelected = false
                        mParam.lastApplyType = mParam.applyType
                        mPosition = position
                        gApplyTypeItems[mPosition].isSelected = true
                        mParam.applyType = item.type
                        mPresenter.refreshData(mParam, true)
                        mPwType?.dissmiss()
                    }

                    // An empty type shows "全部"; otherwise the text before "申请" is shown, so "请假申请"
                    // becomes "请假", and a type without "申请" shows in full.
                    rbType.text = if (item.type.isEmpty()) "全部" else item.type.substringBefore("申请")
                    // The checked state comes from mPosition, not from the items' isSelected
                    // flags.
                    rbType.isChecked = mPosition == position
                }
            }
        }
        // Opens below the title bar each time the action is tapped.
        mPwType?.showAsDropDown(titleBar)
    }
}
