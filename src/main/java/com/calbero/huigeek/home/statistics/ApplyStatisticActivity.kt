/*
 * Abstract screen that shows statistics for one apply type, which the subclass supplies through
 * getApplyType. initView must run before initData, because it sets mType and builds the department
 * adapters that the data load later refreshes. initData posts the type to the server and gets back
 * a tree of StatisticBean. The tree drives three shared lists: a breadcrumb path, the
 * sub-departments of the current level, and the members of the current department's whole subtree.
 * Tapping a department goes one level down, and tapping an earlier breadcrumb climbs back by
 * replaying the stored child positions from the root.
 */
package com.calbero.huigeek.home.statistics

import android.databinding.DataBindingUtil
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.calbero.android.library.adapter.recyclerview.CommonAdapter
import com.calbero.android.library.adapter.recyclerview.ViewHolder
import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.android.library.util.compatColor
import com.calbero.crmapp.gLoginBean
import com.calbero.huigeek.R
import com.calbero.huigeek.databinding.ActivityApplyStatisticBinding
import com.calbero.huigeek.mvp.EmptyContract
import com.calbero.huigeek.mvp.EmptyPresenter
import com.calbero.huigeek.network.SubObserver
import com.calbero.huigeek.ui.DefaultTitleBarActivity
import com.weavey.loading.lib.LoadingLayout

import org.jetbrains.anko.find
import org.jetbrains.anko.startActivity

abstract class ApplyStatisticActivity : DefaultTitleBarActivity<EmptyContract.View, EmptyContract.Presenter>() {

    override var mPresenter: EmptyContract.Presenter? = EmptyPresenter()
    /**
     * Set from getApplyType in initView; initData reads it, so initData must not run before
     * initView.
     */
    private lateinit var mType: String

    protected lateinit var mBinding: ActivityApplyStatisticBinding

    private val mDepartmentBarDatas = mutableListOf<DepartmentBar>()
    private val mDepartmentDatas = mutableListOf<StatisticBean>()
    /**
     * Holds the members of the department currently shown, including every department below it;
     * the refresh logic clears and refills it.
     */
    protected val mMemberDatas = mutableListOf<Member>()

    /**
     * Holds the breadcrumb index last tapped; nothing in this class reads it.
     */
    private var mCurDepLevel = 0
    private lateinit var mDepartmentBarAdapter: CommonAdapter<DepartmentBar>
    private lateinit var mDepartmentAdapter: CommonAdapter<StatisticBean>
    /**
     * Declared lateinit and not assigned in initAdapter, so it must be set before initPageData or
     * updateMember runs, or access throws.
     */
    protected lateinit var mMemberAdapter: CommonAdapter<Member>
    /**
     * Root of the tree from the last successful load; breadcrumb navigation always starts its walk
     * from here.
     */
    private var mStatistics: StatisticBean? = null

    override val contentViewResId: Int = R.layout.activity_apply_statistic

    override fun inflateContentViewDataBinding() {
        mDataBinding = DataBindingUtil.inflate(layoutInflater, contentViewResId, (container as ViewGroup), false)
        mBinding = mDataBinding as ActivityApplyStatisticBinding
    }

    abstract fun getApplyType(): String

    override fun initView() {
        mType = getApplyType()
        mBinding.rvDepartmentBar.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mBinding.rvDepartment.layoutManager = LinearLayoutManager(this)
        mBinding.rvStatistics.layoutManager = LinearLayoutManager(this)

        // The search entry appears only when isDepHeader_2 returns true; a null gLoginBean counts
        // as false.
        if (gLoginBean?.isDepHeader_2() == true) {
            mBinding.llSearch.visibility = View.VISIBLE
            mBinding.llSearch.setOnClickListener { startActivity<StatisticSearchActivity>("type" to mType) }
        }

        initAdapter()
    }

    override fun initData() {
        // Shows the loading state until the callback switches it to Success or Error.
        find<LoadingLayout>(R.id.layout_loading).setStatus(LoadingLayout.Loading)
        val params = mapOf<String, String>("type" to mType)
        RetrofitClient.instance.postAsync("/api/app/statistics/queryStatisticsList", params, object : SubObserver<StatisticBean>("/api/app/statistics/queryStatisticsList") {
            override fun onSuccess(t: StatisticBean) {
                find<LoadingLayout>(R.id.layout_loading).setStatus(LoadingLayout.Success)
                mStatistics = t
                initPageData(t)
            }

            override fun onError(e: ApiException) {
                find<LoadingLayout>(R.id.layout_loading).setStatus(LoadingLayout.Error)
                toastMessage(e.message)
            }
        })
    }

    /**
     * Appends to the lists without clearing them, so a second successful load would add a
     * duplicate root crumb and duplicate rows.
     */
    private fun initPageData(bean: StatisticBean) {
            mDepartmentBarDatas.add(DepartmentBar(bean.depName))
            val array = bean.subDepList
            array?.let { mDepartmentDatas.addAll(it) }

            getAllMembers(bean)

        mDepartmentBarAdapter.notifyDataSetChanged()
        mDepartmentAdapter.notifyDataSetChanged()
        mMemberAdapter.notifyDataSetChanged()

        if (mMemberDatas.isEmpty()) {
            mBinding.tvEmpty.visibility = View.VISIBLE
        } else {
            mBinding.tvEmpty.visibility = View.GONE
        }
    }

    /**
     * Collects members depth-first through the whole subtree. For example, a root with 2 members,
     * a child with 3 and a grandchild with 1 adds 6. The caller has to clear mMemberDatas first to
     * avoid duplicates.
     */
    private fun getAllMembers(bean: StatisticBean) {
        val memberArray = bean.members
        memberArray?.let { mMemberDatas.addAll(it) }

        bean.subDepList?.let { it.forEach { department -> getAllMembers(department) } }
    }

    private fun initAdapter() {
        mDepartmentBarAdapter = object : CommonAdapter<DepartmentBar>(this, mDepartmentBarDatas, R.layout.list_item_department_bar) {
            override fun convert(holder: ViewHolder, item: DepartmentBar, position: Int) {
                val view = holder.getView<TextView>(R.id.tv_department)
                view.text = item.depName

                // The first crumb has no leading arrow. The last crumb marks the current level, so
                // it gets a different colour and no click listener is set on it.
                if (position == 0) {
                    holder.getView<ImageView>(R.id.iv_arrow).visibility = View.GONE
                } else {
                    holder.getView<ImageView>(R.id.iv_arrow).visibility = View.VISIBLE
                }

                if (position == itemCount - 1) {
                    view.setTextColor(view.context.compatColor(R.color.C2))
                } else {
                    view.setTextColor(view.context.compatColor(R.color.A1))
                    view.setOnClickListener {
                        mCurDepLevel = position
                        mStatistics?.let {
                            // Starts from the root's children so that tapping crumb 0 shows the
                            // top level.
                            var departmentTmp = mStatistics?.subDepList
                            mDepartmentDatas.clear()
                            departmentTmp?.let { array -> mDepartmentDatas.addAll(array) }

                            if (position == 0) {
                                it.updateMember()
                            }
                            // Walk down from the root along the child positions stored in the bar entries
                            for (i in 0 until position) {
                                val departmentBar = mDepartmentBarDatas[i]
                                val department = departmentTmp?.get(departmentBar.position)

                                departmentTmp = department?.subDepList
                                if (i == position - 1) {
                                    department?.let {
                                        it.updateMember()
                                    }
                                    mDepartmentDatas.clear()
                                    departmentTmp?.let { array -> mDepartmentDatas.addAll(array) }
                                }
                            }

                            mDepartmentAdapter.notifyDataSetChanged()

                            // Removes from the end so the remaining indices stay valid. Tapping
                            // index 1 leaves [Root, A].
                            for (i in mDepartmentBarDatas.size - 1 downTo position + 1)
                                mDepartmentBarDatas.removeAt(i)
                            mDepartmentBarAdapter.notifyDataSetChanged()
                            // Scrolls so the current crumb, the last one, is visible.
                            mBinding.rvDepartmentBar.scrollToPosition(mDepartmentBarDatas.size - 1)
                        }
                    }
                }
            }
        }


        mDepartmentAdapter = object : CommonAdapter<StatisticBean>(this, mDepartmentDatas, R.layout.list_item_department) {
            override fun convert(holder: ViewHolder, item: StatisticBean, position: Int) {
                holder.setText(R.id.tv_department, item.depName)
                holder.setText(R.id.tv_count, item.memberCount)
                // A department is only enterable when memberCount is neither empty nor "0".
                // Otherwise the listener is cleared, because a recycled row could keep a listener
                // from another item.
                if (("0" != item.memberCount) && (!item.memberCount.isNullOrEmpty())) {
                    holder.getView<ImageView>(R.id.iv_arrow_into).visibility = View.VISIBLE
                    holder.convertView.setOnClickListener {
                        val array = item.subDepList
                        // A department whose subDepList is null ignores the tap, whatever its
                        // member count.
                        array?.let {
                            // Stores the tapped child index in the crumb that is currently last,
                            // before the new crumb is added. The breadcrumb walk later follows
                            // these stored indices down from the root.
                            mDepartmentBarDatas[mDepartmentBarDatas.size - 1].position = position
                            mDepartmentBarDatas.add(DepartmentBar(item.depName))
                            mDepartmentBarAdapter.notifyDataSetChanged()
                            mBinding.rvDepartmentBar.scrollToPosition(mDepartmentBarDatas.size - 1)

                            mDepartmentDatas.clear()
                            mDepartmentDatas.addAll(array)
                            mDepartmentAdapter.notifyDataSetChanged()

                            item.updateMember()
                        }
                    }
                } else {
                    holder.getView<ImageView>(R.id.iv_arrow_into).visibility = View.INVISIBLE
                    holder.convertView.setOnClickListener(null)
                }
            }
        }

        mBinding.rvDepartmentBar.adapter = mDepartmentBarAdapter
        mBinding.rvDepartment.adapter = mDepartmentAdapter
    }

    /**
     * Replaces the member list with this department's subtree members. It also shows the empty
     * text when that subtree has no members.
     */
    private fun StatisticBean.updateMember() {
        mMemberDatas.clear()
        getAllMembers(this)
        mMemberAdapter.notifyDataSetChanged()

        if (mMemberDatas.isEmpty()) {
            mBinding.tvEmpty.visibility = View.VISIBLE
        } else {
            mBinding.tvEmpty.visibility = View.GONE
        }
    }
}
