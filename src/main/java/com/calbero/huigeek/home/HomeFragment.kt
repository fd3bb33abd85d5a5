/*
 * Home screen fragment that loads a summary from its presenter and shows it through data binding,
 * with shortcuts to statistics, attendance, to-do and apply screens. Setup in onViewCreatedOk
 * binds the view, registers with EventBus and requests data with the full loading state.
 * Pull-to-refresh and to-be-done events request again without it. The presenter answers through
 * onSuccessCallback or onFailedCallback, which both stop the refresh spinner. The needLoading flag
 * passed in decides whether a failure swaps the page to the error state.
 */
package com.calbero.huigeek.home

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.view.View
import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.util.compatColor
import com.calbero.android.library.util.DimensionUtil
import com.calbero.android.library.util.ToastUtils
import com.calbero.crmapp.gLoginBean
import com.calbero.huigeek.R
import com.calbero.huigeek.databinding.FragmentHomeBinding
import com.calbero.huigeek.home.attendance.AttendanceRecordActivity
import com.calbero.huigeek.home.statistics.GoOutStatisticActivity
import com.calbero.huigeek.home.statistics.LeaveStatisticActivity
import com.calbero.huigeek.home.statistics.OverTimeStatisticActivity
import com.calbero.huigeek.home.statistics.TravelStatisticActivity
import com.calbero.huigeek.module.apply.UpdateToBeDoneMsgEvent
import com.calbero.huigeek.module.apply.leave.LeaveApplyActivity
import com.calbero.huigeek.module.apply.mine.tobedone.ToBeDoneMessageActivity
import com.calbero.huigeek.module.apply.officebusiness.OfficeBusinessApplyActivity
import com.calbero.huigeek.module.apply.patchcard.PatchCardApplyActivity
import com.calbero.huigeek.module.apply.travel.TravelApplyActivity
import com.calbero.huigeek.mvp.BaseMvpFragment
import com.calbero.huigeek.ui.BaseActivity
import com.calbero.huigeek.util.Glides
import com.weavey.loading.lib.LoadingLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.support.v4.startActivity

/**
 * 首页fragment
 *
 */
class HomeFragment : BaseMvpFragment<HomeContract.View, HomeContract.Presenter>(), HomeContract.View {

    override var mPresenter: HomeContract.Presenter = HomePresenter()

    /**
     * Assigned in onViewCreatedOk; every callback and listener below reads it, so none may run
     * before the view is bound.
     */
    lateinit var mBinding: FragmentHomeBinding

    override fun getContentView(): Int {
        return R.layout.fragment_home
    }

    override fun onViewCreatedOk(view: View, savedInstanceState: Bundle?) {
        // Binds the inflated layout so clicks, the loading layout and the displayed data all go
        // through the generated binding.
        mBinding = DataBindingUtil.bind(view)!!
        // Registered here and unregistered in onDestroy, so onUpdateToBeDoneMsg receives events
        // only between the two.
        EventBus.getDefault().register(this)
        initSwipeRefreshLayout()
        // Retrying from the error page uses the default needLoading of true, so the loading state
        // is shown again.
        mBinding.layoutLoading.setOnReloadListener(object : LoadingLayout.OnReloadListener {
            override fun onReload(it: View) {
                getHomeData()
            }
        })
        DimensionUtil.fitSystemStatusBar(mBinding.rlTitlebar)
        setListener()
        getHomeData()
    }

    override fun onViewCreatedOkWithDataBinding(argsBundle: Bundle?) {

    }

    companion object {
        /**
         * Stores the container id on the new fragment before it is returned.
         */
        fun newInstance(containerId: Int): HomeFragment {
            val homeFragment = HomeFragment()
            homeFragment.mContainerId = containerId
            return homeFragment
        }
    }

    private fun setListener() {
        // One handler serves every clickable view in the layout; the label and the number of each
        // count both open the same statistic screen.
        mBinding.setOnClick {
            when (it.id) {
                R.id.tv_count_overtime, R.id.count_overtime -> {
                    //加班
                    startActivity<OverTimeStatisticActivity>()
                }
                R.id.tv_count_travel, R.id.count_travel -> {
                    //出差
                    startActivity<TravelStatisticActivity>()
                }
                R.id.tv_count_bleave, R.id.count_bleave -> {
                    //公出
                    startActivity<GoOutStatisticActivity>()
                }
                R.id.tv_count_leave, R.id.count_leave -> {
                    startActivity<LeaveStatisticActivity>()
                }
                R.id.ll_look_attendance -> {
                    //查看考勤记录
                    startActivity<AttendanceRecordActivity>()
                }
                R.id.tv_wait -> {
                    //跳转到待办事项
                    startActivity<ToBeDoneMessageActivity>()
                }
                R.id.tv_leave -> {
                    startActivity<LeaveApplyActivity>()
                }
                R.id.tv_bleave -> {
                    startActivity<OfficeBusinessApplyActivity>()

                }
                R.id.tv_travel -> {
                    startActivity<TravelApplyActivity>()
                }
                R.id.tv_patch_card -> {
                    startActivity<PatchCardApplyActivity>()
                }
                // Reimbursement opens no screen; a message dialog appears only when the host
                // activity is a BaseActivity, otherwise the tap does nothing.
                R.id.tv_reimburse -> {
                    (activity as? BaseActivity)?.showMsgDialog("请进入PC端提交差旅报销，给您带来的不便敬请谅解！")
                }
            }
        }
    }

    /**
     * Switches the whole page to the loading state whatever flag is passed; the presenter calls it
     * only when needLoading is true.
     */
    override fun showLoading(visible: Boolean) {
        mBinding.layoutLoading.setStatus(LoadingLayout.Loading)
    }

    /**
     * The avatar is reloaded only when a logged-in user with a photo exists; then the spinner
     * stops, the page shows content and the bean is bound to the layout.
     */
    override fun onSuccessCallback(t: HomeDataBean) {
        gLoginBean?.let {
            if (it.photo != null)
                Glides.displayCurrentUserAvatarImage(mBinding.ivHeader)
        }
        mBinding.srlHome.isRefreshing = false
        mBinding.layoutLoading.setStatus(LoadingLayout.Success)
        mBinding.data = t
    }

    override fun onFailedCallback(e: ApiException, needLoading: Boolean) {
        mBinding.srlHome.isRefreshing = false
        // A quiet refresh keeps the current content on failure; only a loading request turns the
        // page into the error state, from which onReload can retry.
        if (needLoading) {
            mBinding.layoutLoading.setStatus(LoadingLayout.Error)
        }
        // The toast is shown on every failure, quiet or not.
        ToastUtils.showToast(mContext, e.message)
    }


    /**
     * Runs with the context as receiver so compatColor resolves the three spinner colours against
     * it.
     */
    private fun initSwipeRefreshLayout() = with(context) {
        mBinding.srlHome.setColorSchemeColors(compatColor(R.color.A1), compatColor(R.color.B3), compatColor(R.color.B2))
        mBinding.srlHome.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // Pull-to-refresh keeps the content visible, since the spinner already shows
                // progress.
                getHomeData(needLoading = false)
            }
        })
    }

    /**
     * Refetches quietly when to-do messages change so the task count stays current; the call
     * starts on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateToBeDoneMsg(updateToBeDoneMsgEvent: UpdateToBeDoneMsgEvent) {
        getHomeData(needLoading = false)
    }

    /**
     * Defaults to a full loading request; the refresh and event paths pass false.
     */
    private fun getHomeData(needLoading: Boolean = true) {
        mPresenter.getHomeData(needLoading)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
