/*
 * Links presenter and view for a paged application list: refreshData starts with a query, loadMore
 * fetches further pages, and the view receives the results or the errors.
 */
package com.calbero.huigeek.module.apply.mine.applyanddone

import com.calbero.android.library.network.exception.ApiException
import com.calbero.huigeek.module.apply.ApplyInfoBean
import com.calbero.huigeek.module.apply.ApplyQueryBean
import com.calbero.huigeek.mvp.BaseMvpPresenter
import com.calbero.huigeek.mvp.BaseMvpView

interface MyApplyOrDoneContract {
    interface Presenter : BaseMvpPresenter<View>{
        fun refreshData(applyQueryBean: ApplyQueryBean, needLoading: Boolean)
        fun loadMore()
    }

    interface View : BaseMvpView{
        /**
         * isComplete is true once every record has been loaded.
         */
        fun onListSuccess(list: List<ApplyInfoBean>, isComplete: Boolean)
        fun onListFailed(e: ApiException)
        fun onListEmpty()
        fun clearListData()
    }
}
