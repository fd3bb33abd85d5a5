/*
 * Declares the MVP pair for removing a person from common contacts: the presenter's removeOut
 * takes the person, and the view is told of success or failure.
 */
package com.calbero.huigeek.message.contacts

import com.calbero.huigeek.message.ContactsPeopleBean
import com.calbero.huigeek.mvp.BaseMvpPresenter
import com.calbero.huigeek.mvp.BaseMvpView

/**
 * 移除常用联系人
 */
interface RemoveOutCommonContactContract {

    interface Presenter : BaseMvpPresenter<View> {
        fun removeOut(bean: ContactsPeopleBean)
    }

    interface View : BaseMvpView {
        fun onRemoveSuccess()
        fun onRemoveFailed()
    }
}
