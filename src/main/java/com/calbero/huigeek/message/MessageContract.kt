/*
 * Declares how the message screen's presenter and view talk to each other. The presenter loads a
 * contact list built from the organisation structure and a message list. The view gets one success
 * or failure callback for each load.
 */
package com.calbero.huigeek.message

import com.calbero.huigeek.mvp.BaseMvpPresenter
import com.calbero.huigeek.mvp.BaseMvpView

interface MessageContract {
    interface Presenter:BaseMvpPresenter<View>{
         /**
          * With the default false, MessagePresenter skips the cached structure and always requests
          * it over the network.
          */
         fun getContractListOfOrgStructure(isCache:Boolean = false)

        fun getMessageList()
    }
    interface View:BaseMvpView{
        fun onGetContractListOfOrgStructrueFailed()
        /**
         * charIndexList joins the first-letter label of each new letter group, in list order.
         */
        fun onGetContractListOfOrgStructrueSuccess(contractList: List<ContactsPeopleBean>, charIndexList: String)
        fun onGetMessageListSuccess(messageItems: List<MessageBean>)
        fun onGetMessageListFailed()
    }
}
