/*
 * Binds the main contacts list. Row 0 is a header with entry points to the org structure, frequent
 * contacts and search screens. Every later row shows one contact with department, avatar, and tap
 * and long-press actions. Long presses are reported through the optional itemLongClick listener
 * that the host sets.
 */
package com.calbero.huigeek.message.contacts

import android.app.Activity
import android.databinding.ViewDataBinding
import com.calbero.android.library.adapter.recyclerview.bindingadapter.BindingAdapter
import com.calbero.huigeek.databinding.RecyclerItemContactTitleBinding
import com.calbero.huigeek.databinding.RecyclerItemContractPeopleBinding
import com.calbero.huigeek.message.ContactsPeopleBean
import com.calbero.huigeek.message.orgstructure.OrgStructureActivity
import com.calbero.huigeek.util.Glides
import org.jetbrains.anko.dip
import org.jetbrains.anko.startActivity

class ContactBindingAdapter(contactsList: List<ContactsPeopleBean>, val activity: Activity) : BindingAdapter<ContactsPeopleBean, ViewDataBinding>(contactsList) {
    /**
     * Implemented by the host to react to a long press on a contact row; it receives the bound
     * contact and its adapter position.
     */
    interface OnLongClick {
        fun onLongClick(data: ContactsPeopleBean, position: Int)
    }

    var itemLongClick: OnLongClick? = null

    override fun onViewHolderBindOk(binding: ViewDataBinding, position: Int) {
        // The casts assume the binding for position 0 is a title row and all others are people
        // rows; a mismatched layout throws ClassCastException. Positions map straight onto mItems,
        // so item 0 of the list is never shown as a contact.
        if (position != 0) {
            val dataBinding = binding as RecyclerItemContractPeopleBinding
            val data = mItems[position]
            val contact = data
            var tv_department_position = dataBinding.tvDepartmentPosition
            // Right padding is converted from dp so it scales with screen density; for example,
            // 20dp is 40px at density 2.
            tv_department_position.setPadding(0, 0, activity.dip(20), 0)
            val iv_call_phone = dataBinding.ivCallPhone
            iv_call_phone.setPadding(0, 0, activity.dip(22), 0)
            // An empty positionName shows only the department; otherwise the text reads like
            // "Sales (Manager)".
            tv_department_position.text = if (contact.positionName.isNotEmpty()) "${contact.depName} (${contact.positionName})" else contact.depName
            Glides.displayUserAvatarImage(contact.photo, contact.name, contact.mtNo, dataBinding.userImage);
            // Listeners are set on every bind because recycled rows are rebound to other contacts.
            // The lambdas capture this bind's data and position.
            binding.root.setOnClickListener {
                //直接进入联系人详细信息界面
                ContractPeopleInfoActivity.start(activity, data)
            }

            // Consumes the press only when a listener is set; otherwise it returns false so the
            // view's default handling goes on.
            binding.root.setOnLongClickListener {
                if (itemLongClick != null) {
                    itemLongClick?.onLongClick(data, position)
                    return@setOnLongClickListener true
                }
                return@setOnLongClickListener false
            }
        } else {
            //使用对应的binding将入口的控件绑定
            var contactTitleBinding: RecyclerItemContactTitleBinding = binding as RecyclerItemContactTitleBinding
            contactTitleBinding.tvOrgStructure.setOnClickListener {
                //进入部门组织结构
                contactTitleBinding.tvOrgStructure.context.startActivity<OrgStructureActivity>()
            }
            //常用联系人下点击事件
            contactTitleBinding.tvUsualContactsList.setOnClickListener {
                // Any header view's context can start the activity, so tvOrgStructure's context is
                // reused here.
                contactTitleBinding.tvOrgStructure.context.startActivity<CommonContactsActivity>()
            }
            //search
            contactTitleBinding.rlSearch.setOnClickListener {
                //跳转到搜索界面，去搜索联系人
                contactTitleBinding.tvOrgStructure.context.startActivity<ContactsPeopleSearchActivity>()
            }
        }
    }
}
