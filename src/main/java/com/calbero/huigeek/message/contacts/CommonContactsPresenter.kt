/*
 * Loads the logged-in user's frequent contacts from the server, sorts them by the pinyin of their
 * names and marks where each new initial begins. It then hands the list to the attached view. The
 * request is asynchronous: SubObserver sends the outcome to either onSuccess or onError. Each of
 * these forwards to mView only if a view is still attached.
 */
package com.calbero.huigeek.message.contacts

import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.android.library.pinyin.CNPinyinFactory
import com.calbero.android.library.pinyin.StringCN
import com.calbero.crmapp.gLoginBean
import com.calbero.huigeek.message.ContactsPeopleBean
import com.calbero.huigeek.mvp.BaseMvpPresenterImpl
import com.calbero.huigeek.network.SubObserver

class CommonContactsPresenter : BaseMvpPresenterImpl<CommonContactsListContract.View>(), CommonContactsListContract.Presenter {
    override fun getCommonContractList() {
        // gLoginBean must be set before this is called, because the !! throws a
        // NullPointerException before any request is sent.
        RetrofitClient.instance.getAsync("/api/app/personal/selectContactsUserList", mapOf("userId" to gLoginBean!!.userId), object : SubObserver<List<ContactsPeopleBean>>("/api/app/personal/selectContactsUserList") {
            override fun onSuccess(t: List<ContactsPeopleBean>) {
                // Sorting and flag setting work on this new list, not on the list object passed to
                // the callback.
                var mContractList = ArrayList<ContactsPeopleBean>()
                mContractList.addAll(t)
                mContractList.sortWith(Comparator { o1, o2 ->
                    val p1 = CNPinyinFactory.createCNPinyin(StringCN(o1.name))
                    val p2 = CNPinyinFactory.createCNPinyin(StringCN(o2.name))
                    // names not starting with a Latin letter are placed at the end
                    val p1NotLetter = ('a' > p1.firstChar || 'z' < p1.firstChar) && ('A' > p1.firstChar || 'Z' < p1.firstChar)
                    val p2NotLetter = ('a' > p2.firstChar || 'z' < p2.firstChar) && ('A' > p2.firstChar || 'Z' < p2.firstChar)
                    // Example: comparing "bob" with "#1" takes the p1NotLetter or p2NotLetter
                    // branch and puts "#1" after "bob". Two letter-led names fall through to else
                    // and are ordered by their pinyin.
                    return@Comparator when {
                        p1NotLetter && p2NotLetter -> {
                            if (p1 > p2) 1 else if (p1 == p2) 0 else -1
                        }
                        p1NotLetter -> {
                            1
                        }
                        p2NotLetter -> {
                            -1
                        }
                        else -> if (p1 > p2) 1 else if (p1 == p2) 0 else -1
                    }
                })
                // flag holds the last initial seen. Because the list is sorted, contacts sharing
                // an initial sit next to each other, so only the first of each run gets
                // isLetterLabelShow. For example, Amy, Ann, Ben flags Amy and Ben. Flags are only
                // ever set to true here, never cleared.
                var flag = ""
                mContractList.forEach {
                    val firstLetter = it.firstLetterOfName()
                    if (flag != firstLetter) {
                        flag = firstLetter
                        it.isLetterLabelShow = true
                    }
                }
                // mView is null once the view has detached, and the sorted result is then dropped.
                mView?.onGetCommonContractListSuccess(mContractList)
            }

            override fun onError(e: ApiException) {
                mView?.onGetCommonContractListFailed(e)
            }

        })
    }

}
