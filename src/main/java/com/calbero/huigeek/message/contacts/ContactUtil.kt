/*
 * Keeps the organization tree in the global gContactsOrgStructure and mirrors it as JSON in shared
 * preferences under the key "OrgStructureBean". Reads use the global first and fall back to the
 * stored JSON. Changing a member's common-contact flag loads the tree, walks it recursively to
 * find every member with the given userId, sets the flag, and writes the whole tree back to both
 * places.
 */
package com.calbero.huigeek.message.contacts

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.calbero.android.library.application.BaseApplication
import com.calbero.android.library.util.LogUtils
import com.calbero.android.library.util.SharedPreferencesUtils
import com.calbero.crmapp.gContactsOrgStructure
import com.calbero.huigeek.message.ContactsPeopleBean
import com.calbero.huigeek.message.orgstructure.OrgStructureBean

fun saveGlobalOrgStructure(orgStructureBean: OrgStructureBean) {
    gContactsOrgStructure = orgStructureBean
    SharedPreferencesUtils.save(BaseApplication.getInstance(), "", "OrgStructureBean", GsonBuilder().create().toJson(orgStructureBean))
}

/**
 * When the global is null, the tree is parsed from the stored JSON, but the result is not assigned
 * back to the global, so later calls parse it again.
 */
fun getGlobalOrgStructure(): OrgStructureBean = if (gContactsOrgStructure != null) gContactsOrgStructure!! else Gson().fromJson(SharedPreferencesUtils.get(BaseApplication.getInstance(), "", "OrgStructureBean", ""), OrgStructureBean::class.java)

fun updateCommonContactFlagFromSP(userId: String, isCommonContact: Boolean) {
    val globalOrgStructure = getGlobalOrgStructure()
    // The save runs inside the closure, so the tree is saved once for each matching member and not
    // at all when no member matches.
    hitUserIdHandler(userId, globalOrgStructure) {
        it.isCommonContacter = isCommonContact
        // 直接更新到缓存
        saveGlobalOrgStructure(globalOrgStructure)
    }
}


/**
 * Depth-first: this node's own members are checked before its sub-departments are searched. The
 * closure runs for every match, not only the first.
 */
private fun hitUserIdHandler(targetUserId: String, orgStructureBean: OrgStructureBean, hitUserIdClosure: (ContactsPeopleBean) -> Unit) {
    orgStructureBean.members.forEach {
        if (it.userId == targetUserId) {
            hitUserIdClosure(it)
            LogUtils.i("hit member ${it.name}")
        }
    }
    orgStructureBean.subDepList.forEach {
        hitUserIdHandler(targetUserId, it, hitUserIdClosure)
    }
}
