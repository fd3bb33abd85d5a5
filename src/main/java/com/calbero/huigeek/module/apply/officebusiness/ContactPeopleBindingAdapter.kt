/*
 * Shows the contacts of a visited customer as a selectable list, where tapping a row toggles that
 * contact. The selection is kept in the check flag on each VisitCustomerBean, not in the adapter,
 * so rebinding a row restores its state from the item. initUiByCheck is the one place that turns
 * that flag into the name colour and the check icon.
 */
package com.calbero.huigeek.module.apply.officebusiness

import android.view.View
import com.calbero.android.library.adapter.recyclerview.bindingadapter.BindingAdapter
import com.calbero.android.library.util.compatColor
import com.calbero.huigeek.R
import com.calbero.huigeek.databinding.RecyclerItemVisitCustomerBinding
import org.jetbrains.anko.textColor

/**
 * 拜访客户的 联系人
 */
class ContactPeopleBindingAdapter(
    contactsList: List<VisitCustomerBean>,
    val onCheckChangedCallback: (VisitCustomerBean) -> Unit
) :
    BindingAdapter<VisitCustomerBean, RecyclerItemVisitCustomerBinding>(contactsList) {

    override fun onViewHolderBindOk(binding: RecyclerItemVisitCustomerBinding, position: Int) {
        /* 数据源 */
        val data = mItems[position]

        /* 初始化显示 */
        initUiByCheck(binding, data)

        /* item 选中切换 */
        binding.root.setOnClickListener {
            // The item object is changed in place. The row is then restyled directly without
            // notifying the adapter, and the callback receives the updated item.
            data.check = !data.check
            initUiByCheck(binding, data)

            // 每次点击后传递当前数据
            onCheckChangedCallback.invoke(data)
        }

    }

    /**
     * Called both when a row is bound and after each tap, so a recycled view always shows its
     * current item's state.
     */
    private fun initUiByCheck(
        binding: RecyclerItemVisitCustomerBinding,
        data: VisitCustomerBean
    ) {
        binding.root.apply {
            if (data.check) {
                binding.tvCustomerName.textColor = context.compatColor(R.color.A1)
                binding.ivCheck.visibility = View.VISIBLE
            } else {
                binding.tvCustomerName.textColor = context.compatColor(R.color.C8)
                // INVISIBLE instead of GONE keeps the icon's space in the layout, so toggling does
                // not reflow the row.
                binding.ivCheck.visibility = View.INVISIBLE
            }
        }
    }

}
