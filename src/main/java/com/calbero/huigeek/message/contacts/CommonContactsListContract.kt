/*
 * Declares the MVP contract for loading common contacts: the presenter's getCommonContractList
 * answers through the view with a list, named listInOrder here, or with the ApiException that made
 * it fail.
 */
package com.calbero.huigeek.message.contacts

import com.calbero.android.library.network.exception.ApiException
import com.calbero.huigeek.message.ContactsPeopleBean
import com.calbero.huigeek.mvp.BaseMvpPresenter
import com.calbero.huigeek.mvp.BaseMvpView

/**
 *
 * 获取常用联系人 view 接口
 */
interface CommonContactsListContract {
    interface Presenter : BaseMvpPresenter<View> {
        fun getCommonContractList()
    }

    interface View : BaseMvpView {
        fun onGetCommonContractListSuccess(listInOrder: MutableList<ContactsPeopleBean>)
        fun onGetCommonContractListFailed(e : ApiException)
    }
}
