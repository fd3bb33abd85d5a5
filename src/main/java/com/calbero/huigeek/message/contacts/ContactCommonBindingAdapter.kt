/*
 * Binds contact rows for the frequent-contacts list, one contact per position with no header row.
 * Each row shows department and position, the avatar, and tap and long-press actions. Unlike
 * ContactPeopleBindingAdapter, it also adds right padding to the department text and the call
 * icon.
 */
package com.calbero.huigeek.message.contacts

import android.app.Activity
import com.calbero.android.library.adapter.recyclerview.bindingadapter.BindingAdapter
import com.calbero.huigeek.databinding.RecyclerItemContractPeopleBinding
import com.calbero.huigeek.message.ContactsPeopleBean
import com.calbero.huigeek.util.Glides
import org.jetbrains.anko.dip

class ContactCommonBindingAdapter(contactsList: List<ContactsPeopleBean>, val activity: Activity) : BindingAdapter<ContactsPeopleBean, RecyclerItemContractPeopleBinding>(contactsList) {
    interface OnLongClick {
        fun onLongClick(data: ContactsPeopleBean, position: Int)
    }

    var itemLongClick: OnLongClick? = null

    override fun onViewHolderBindOk(binding: RecyclerItemContractPeopleBinding, position: Int) {
        // Positions map straight onto mItems, so every item, including the first, is shown as a
        // contact.
        val data = mItems[position]
        val contact = data
        var tv_department_position = binding.tvDepartmentPosition
        // The 20 and 22 are in dp and are converted through dip, so the padding scales with
        // density.
        tv_department_position.setPadding(0, 0, activity.dip(20), 0)
        val iv_call_phone = binding.ivCallPhone
        iv_call_phone.setPadding(0, 0, activity.dip(22), 0)
        tv_department_position.text = if (contact.positionName.isNotEmpty()) "${contact.depName} (${contact.positionName})" else contact.depName
        Glides.displayUserAvatarImage(contact.photo, contact.name, contact.mtNo, binding.userImage)
        binding.root.setOnClickListener {
            //直接进入联系人详细信息界面
            ContractPeopleInfoActivity.start(activity, data)
        }
        // Consumes the long press only when itemLongClick is set; otherwise it returns false so
        // default handling goes on.
        binding.root.setOnLongClickListener {
            if (itemLongClick != null) {
                itemLongClick?.onLongClick(data, position)
                return@setOnLongClickListener true
            }
            return@setOnLongClickListener false
        }
    }


}
