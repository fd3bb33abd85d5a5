/*
 * Fetches the home summary in two chained POST requests and merges the parts into one bean handed
 * to the view. The available year days request runs first. Only when it succeeds and the view is
 * still attached does the home page request follow, copying its counts into the same bean before
 * calling onSuccessCallback. A failure in either request stops the chain and passes the error and
 * the original needLoading flag to the view.
 */
package com.calbero.huigeek.home

import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.huigeek.mvp.BaseMvpPresenterImpl
import com.calbero.huigeek.network.SubObserver

class HomePresenter : BaseMvpPresenterImpl<HomeContract.View>(), HomeContract.Presenter {


    /**
     * Created in onAttachViewOk and reused across every refresh, so getHomeData must not run
     * before the view is attached; each fetch overwrites the copied fields.
     */
    private lateinit var mHomeDataBean: HomeDataBean
    override fun onAttachViewOk() {
        mHomeDataBean = HomeDataBean()
    }

    override fun getHomeData(needLoading: Boolean) {
        if (needLoading) {
            mView?.showLoading(true)
        }
        getYearDays(needLoading)
    }


    private fun getYearDays(needLoading: Boolean) {
        // Both requests send an empty parameter map.
        val map = mapOf<String, Any>()
        val mYearDaysApiName = "/api/app/apply/condition/getAvailableYearDays"
        RetrofitClient.getInstance().postAsync(mYearDaysApiName, map, object : SubObserver<HomeDataBean>(mYearDaysApiName) {
            override fun onSuccess(t: HomeDataBean) {
                mView?.let {
                    mHomeDataBean.availableYearDays = t.availableYearDays
                    getDataStatistic(needLoading)
                }
            }

            override fun onError(e: ApiException) {
                mView?.onFailedCallback(e, needLoading)
            }
        })
    }

    private fun getDataStatistic(needLoading: Boolean) {
        val map = mapOf<String, Any>()
        val mHomeApiName = "/api/app/user/getHomePage"
        RetrofitClient.getInstance().postAsync(mHomeApiName, map, object : SubObserver<HomeDataBean>(mHomeApiName) {
            override fun onSuccess(t: HomeDataBean) {
                mView?.let {
                    // Fields are copied one by one so the year days from the first request stay in
                    // the bean.
                    mHomeDataBean.month = t.month
                    mHomeDataBean.taskCount = t.taskCount
                    mHomeDataBean.overTimeCount = t.overTimeCount
                    mHomeDataBean.leavelDays = t.leavelDays
                    mHomeDataBean.goOutTimes = t.goOutTimes
                    mHomeDataBean.travelDays = t.travelDays
                    it.onSuccessCallback(mHomeDataBean)
                }
            }

            override fun onError(e: ApiException) {
                mView?.onFailedCallback(e, needLoading)
            }
        })
    }


}
