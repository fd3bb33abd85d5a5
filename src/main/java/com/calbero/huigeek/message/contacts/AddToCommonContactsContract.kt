/*
 * Declares the MVP contract for adding one person to common contacts: the presenter takes a
 * ContactsPeopleBean, and the view hears of success or failure.
 */
package com.calbero.huigeek.message.contacts

import com.calbero.huigeek.message.ContactsPeopleBean
import com.calbero.huigeek.mvp.BaseMvpPresenter
import com.calbero.huigeek.mvp.BaseMvpView

/**
 *
 * 添加到常用联系人的person
 */
interface AddToCommonContactsContract {
    interface Presenter : BaseMvpPresenter<View> {
        fun addToCommonContact(bean: ContactsPeopleBean)
    }

    interface View : BaseMvpView {
        fun addCommonContactsSuccess()
        fun addCommonContactsFailed()
    }
}
