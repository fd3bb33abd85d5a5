/*
 * Binds a plain list of contact rows with no header, one contact per position. Each row shows the
 * department with the position or the department alone, plus the avatar, and opens the contact
 * detail screen on tap. Long presses go to itemLongClick when the host has set one.
 */
package com.calbero.huigeek.message.contacts

import android.app.Activity
import com.calbero.android.library.adapter.recyclerview.bindingadapter.BindingAdapter
import com.calbero.huigeek.databinding.RecyclerItemContractPeopleBinding
import com.calbero.huigeek.message.ContactsPeopleBean
import com.calbero.huigeek.util.Glides

class ContactPeopleBindingAdapter(contactsList: List<ContactsPeopleBean>, val activity: Activity) : BindingAdapter<ContactsPeopleBean, RecyclerItemContractPeopleBinding>(contactsList) {

    interface OnLongClick {
        fun onLongClick(data: ContactsPeopleBean, position: Int)
    }

    /**
     * While this stays null, long presses are not consumed.
     */
    var itemLongClick: OnLongClick? = null

    override fun onViewHolderBindOk(binding: RecyclerItemContractPeopleBinding, position: Int) {
        val data = mItems[position]
        val contact = data
        // Example: depName "Sales" with positionName "Lead" shows "Sales (Lead)", and an empty
        // positionName shows just "Sales".
        binding.tvDepartmentPosition.text = if (contact.positionName.isNotEmpty()) "${contact.depName} (${contact.positionName})" else contact.depName
        Glides.displayUserAvatarImage(contact.photo, contact.name, contact.mtNo, binding.userImage)
        binding.root.setOnClickListener {
            //直接进入联系人详细信息界面
            ContractPeopleInfoActivity.start(activity, data)
        }
        // Recycled rows get fresh listeners on each bind, capturing this bind's data and position.
        binding.root.setOnLongClickListener {
            if (itemLongClick != null) {
                itemLongClick?.onLongClick(data, position)
                return@setOnLongClickListener true
            }
            return@setOnLongClickListener false
        }
    }


}
