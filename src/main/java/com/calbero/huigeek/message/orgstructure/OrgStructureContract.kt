/*
 * Pairs a view and a presenter for browsing the department tree one level at a time.
 */
package com.calbero.huigeek.message.orgstructure

import com.calbero.huigeek.message.ContactsPeopleBean
import com.calbero.huigeek.mvp.BaseMvpPresenter
import com.calbero.huigeek.mvp.BaseMvpView

interface OrgStructureContract {
    interface View : BaseMvpView {
        fun onGetOrgStructureDataResult(depChain: List<OrgStructureBean>, subDepList: List<OrgStructureBean>, memberList: List<ContactsPeopleBean>)
        fun emptyResult()
    }

    interface Presenter : BaseMvpPresenter<View> {
        /**
         * An empty depId selects the root department instead of searching the tree.
         */
        fun getOrgStructureData(depId: String="")
    }
}
