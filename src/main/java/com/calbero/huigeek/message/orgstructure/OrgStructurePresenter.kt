/*
 * Loads the global department tree when the view attaches and answers each navigation request from
 * that stored tree. Every request rebuilds the shared breadcrumb mDepChain, either with just the
 * root or through the recursive confirmDep search. It then passes the view the chain plus the
 * found department's sub-departments and members, or reports an empty result.
 */
package com.calbero.huigeek.message.orgstructure

import com.calbero.huigeek.message.contacts.getGlobalOrgStructure
import com.calbero.huigeek.mvp.BaseMvpPresenterImpl

class OrgStructurePresenter : BaseMvpPresenterImpl<OrgStructureContract.View>(),
        OrgStructureContract.Presenter {
    private var mOrgStructure: OrgStructureBean? = null

    override fun onAttachViewOk() {
        try {
            // If loading throws, mOrgStructure stays null and later getOrgStructureData calls do
            // nothing.
            mOrgStructure = getGlobalOrgStructure()
        } catch (e: Exception) {
            mView!!.emptyResult()
        }
    }

    /**
     * Root-first path to the current department; the view receives this very list, so the next
     * request clears and refills it.
     */
    private val mDepChain = mutableListOf<OrgStructureBean>()
    override fun getOrgStructureData(depId: String) {
        mOrgStructure?.also { orgStructure ->
            mDepChain.clear()
            val targetOrgStructure = if (depId.isNotEmpty()) {
                confirmDep(depId, orgStructure)
            } else {
                mDepChain.add(0, orgStructure.copy(subDepList = listOf(), members = listOf()))
                orgStructure
            }
            if (targetOrgStructure!=null) {
                mView!!.onGetOrgStructureDataResult(mDepChain, targetOrgStructure.subDepList, targetOrgStructure.members)
            } else {
                mView!!.emptyResult()
            }

        }
    }

    /**
     * Searches the tree for [targetDepId]; on a hit, every department on the path
     * (stripped of children and members) is prepended to [mDepChain], root first.
     */
    private fun confirmDep(targetDepId: String, orgStructureBean: OrgStructureBean): OrgStructureBean? {
        // For tree A > B > C and target C, C is prepended first, then B and A while unwinding,
        // giving [A, B, C].
        if (orgStructureBean.depId == targetDepId) {
            mDepChain.add(0, orgStructureBean.copy(subDepList = listOf(), members = listOf()))
            return orgStructureBean
        } else {
            orgStructureBean.subDepList.forEach {
                val targetOrgStructure = confirmDep(targetDepId, it)
                if (targetOrgStructure != null) {
                    mDepChain.add(0, orgStructureBean.copy(subDepList = listOf(), members = listOf()))
                    return targetOrgStructure
                }
            }
        }
        return null
    }
}
