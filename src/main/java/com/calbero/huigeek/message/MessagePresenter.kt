/*
 * Loads contacts and message counts for the message screen and passes the results to the attached
 * view. The organisation tree comes from a global cache or from the network. It is flattened
 * depth-first into a shared list, which is then sorted by pinyin, given letter-group labels and a
 * leading title row, and handed to the view. The message list is fetched and forwarded without
 * changes.
 */
package com.calbero.huigeek.message

import com.google.gson.JsonParseException
import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.android.library.pinyin.CNPinyinFactory
import com.calbero.android.library.pinyin.StringCN
import com.calbero.crmapp.gLoginBean
import com.calbero.huigeek.message.contacts.getGlobalOrgStructure
import com.calbero.huigeek.message.contacts.saveGlobalOrgStructure
import com.calbero.huigeek.message.orgstructure.OrgStructureBean
import com.calbero.huigeek.mvp.BaseMvpPresenterImpl
import com.calbero.huigeek.network.SubObserver
import java.util.Comparator

class MessagePresenter : BaseMvpPresenterImpl<MessageContract.View>(),MessageContract.Presenter {

    /**
     * Shared working list that showContactList rebuilds on each load; the view is given this same
     * instance.
     */
    private val mContractList = mutableListOf<ContactsPeopleBean>()

    /**
     * Order matters here: clear, flatten, sort, label groups, then insert the title.
     */
    private fun showContactList(org: OrgStructureBean){
        mContractList.clear()
        extraContractList(org)
        mContractList.sortWith(Comparator { o1, o2 ->

            val p1 = CNPinyinFactory.createCNPinyin(StringCN(o1.name))
            val p2 = CNPinyinFactory.createCNPinyin(StringCN(o2.name))

            //字符串转拼音后，首字母不是字母的排在后面
            val p2NotLetter = ('a'.compareTo(p2.firstChar) > 0 || 'z'.compareTo(
                    p2.firstChar
                ) < 0) && ('A'.compareTo(p2.firstChar) > 0 || 'Z'.compareTo(p2.firstChar) < 0)
            // A first char outside both a–z and A–Z counts as a non-letter. For example, '#'
            // against 'L' returns 1, so the '#' contact sorts after the letters.
            if (('a'.compareTo(p1.firstChar) > 0 || 'z'.compareTo(
                    p1.firstChar
                ) < 0) && ('A'.compareTo(p1.firstChar) > 0 || 'Z'.compareTo(p1.firstChar) < 0)
            ) {
                // Two non-letters fall back to the pinyin comparison between themselves.
                return@Comparator if (p2NotLetter) p1.compareTo(p2) else 1
            }

            if (p2NotLetter) {
                return@Comparator -1
            }

            // Two letters are ordered by CNPinyin's own comparison.
            if (p1 > p2) {
                1
            } else if (p1 == p2) {
                0
            } else {
                -1
            }
        })

        var flag = ""
        var charIndexList = ""
        // A row gets a label whenever its letter differs from the previous row's. For first
        // letters A, A, B, rows 0 and 2 are labelled and charIndexList becomes "AB".
        mContractList.forEach {
            val first = it.firstLetterOfName()
            if (flag != first) {
                flag = first
                it.isLetterLabelShow = true
                charIndexList += flag
            }
        }
        // The title is inserted after grouping, so it never gets a letter label and never adds to
        // charIndexList.
        mContractList.add(
            0, ContactsPeopleBean(
                isTitle = true // was isLetterLabelShow: a non-title row 0 breaks ContactBindingAdapter's header cast
            )
        )

        // A view must be attached at this point, or the !! throws.
        mView!!.onGetContractListOfOrgStructrueSuccess(mContractList,charIndexList)
    }
    /**
     * The cache path runs synchronously. Otherwise the tree is fetched, and on success it is saved
     * globally, so a later isCache=true call can skip the request.
     */
    override fun getContractListOfOrgStructure(isCache:Boolean) {
        var orgBean : OrgStructureBean? = null
        if (isCache){
            orgBean = getGlobalOrgStructure()
        }

        if (orgBean!=null){
            showContactList(orgBean!!)
        }else{
            // Needs gLoginBean to be set, because it is dereferenced with !!.
            RetrofitClient.getInstance().getAsync("/api/app/personal/selectDepDirectoriesTreeList",
                mapOf(
                    "userId" to gLoginBean!!.userId,
                    "depId" to gLoginBean!!.depId), object : SubObserver<OrgStructureBean>("/api/app/personal/selectDepDirectoriesTreeList") {
                override fun onSuccess(t: OrgStructureBean) {
                    try {
                        orgBean = t

                        saveGlobalOrgStructure(t)
                        showContactList(t)
                    } catch (e: JsonParseException) {
                        mView!!.onGetContractListOfOrgStructrueFailed()
                    }
                }

                override fun onError(e: ApiException) {
                    mView!!.showError(e.message)
                    mView!!.onGetContractListOfOrgStructrueFailed()
                }
            })
        }

    }

    /**
     * Depth-first: a department's own members come before those of its sub-departments. Duplicates
     * across departments are kept.
     */
    private fun extraContractList(org: OrgStructureBean) {
        org.members.forEach {
            mContractList.add(it)
        }
        //次级部门也全部获取出来
        if (org.subDepList.isNotEmpty()) {
            org.subDepList.forEach {
                extraContractList(it)
            }
        }
    }

    override fun getMessageList() {
         // Nothing is requested when no view is attached. The callbacks report to the view
         // captured here.
         mView?.let {
            RetrofitClient.getInstance().postAsync("/api/app/message/getTaskAndMessgaeCount", mapOf(),object :
                SubObserver<List<MessageBean>>("/api/app/message/getTaskAndMessgaeCount") {
                override fun onSuccess(t: List<MessageBean>) {
                    it.onGetMessageListSuccess(t)
                }

                override fun onError(e: ApiException) {
                    it.showError(e.message)
                    it.onGetMessageListFailed()
                }
            })
        }
    }
}
