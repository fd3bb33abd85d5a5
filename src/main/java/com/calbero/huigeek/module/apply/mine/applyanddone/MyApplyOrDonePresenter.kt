/*
 * Fetches paged lists of applications started or handled by a user and accumulates them across
 * pages for the view. refreshData stores the query and requests page 1. loadMore reuses that query
 * for the page after the last one the server returned, so refreshData must run first. Each
 * response either restarts or extends mList before the view is notified.
 */
package com.calbero.huigeek.module.apply.mine.applyanddone

import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.android.library.network.util.PageResultBean
import com.calbero.huigeek.module.apply.ApplyInfoBean
import com.calbero.huigeek.module.apply.ApplyQueryBean
import com.calbero.huigeek.mvp.BaseMvpPresenterImpl
import com.calbero.huigeek.network.SubObserver

/**
 * 类描述： 我发起的、我处理的，的接口类
 */
class MyApplyOrDonePresenter : BaseMvpPresenterImpl<MyApplyOrDoneContract.View>(), MyApplyOrDoneContract.Presenter{
    
    private lateinit var mParam: ApplyQueryBean
    private val mList:ArrayList<ApplyInfoBean> = ArrayList()
    /**
     * Page number from the last successful response. A failed request leaves it unchanged, so
     * loadMore retries the same page.
     */
    private var mPageIndex = 1
    override fun refreshData(applyQueryBean: ApplyQueryBean, needLoading: Boolean) {
        mParam = applyQueryBean
        if(needLoading){
            mView?.showLoading()
        }
        getList(applyQueryBean, 1)
    }

    override fun loadMore() {
        getList(mParam, mPageIndex + 1)
    }

    private fun getList(applyQueryBean: ApplyQueryBean, pageIndex: Int) {
        var url: String
        url = if(applyQueryBean.isApply){
            "/api/app/apply/queryMyApplyList"
        }else {
            "/api/app/apply/queryMyFinishList"
        }
        var params = mapOf<String, String>(
            "userId" to applyQueryBean.userId,
            "pageIndex" to pageIndex.toString(),
            "pageSize" to applyQueryBean.pageSize,
            "applyType" to applyQueryBean.applyType
        )
        RetrofitClient.getInstance().postAsync(url,params as Map<String, Any?>?, object : SubObserver<PageResultBean<ApplyInfoBean>>(url){

            override fun onSuccess(t: PageResultBean<ApplyInfoBean>) {
                mPageIndex = t.pageIndex
                if (1 == mPageIndex) {
                    mList.clear()
                }
                mList.addAll(t.list)
                if(mList.isEmpty()){
                    mView?.onListEmpty()
                }else{
                    // Complete when total equals the accumulated count; for example, with total 25
                    // and page size 10 the list is complete after page 3.
                    mView?.onListSuccess(mList, t.total == mList.size)
                }
            }

            override fun onError(e: ApiException) {
                // Clears the old list only when a first-page load for a changed apply type fails,
                // so the previous type's items are not left on screen.
                if(pageIndex == 1 && mParam.lastApplyType != mParam.applyType){
                    mList.clear()
                    mView?.clearListData()
                }
                mView?.onListFailed(e)
            }
        })
    }
}
