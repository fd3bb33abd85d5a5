/*
 * Shows a fixed header layout at row 0 and shifts every data row down by one. Item count and view
 * type are offset together, while binding passes the unshifted position on to onViewHolderBindOk.
 */
package com.calbero.huigeek.home.statistics

import android.databinding.ViewDataBinding
import android.view.ViewGroup

import com.calbero.android.library.adapter.recyclerview.bindingadapter.BindingAdapter
import com.calbero.huigeek.R

/**
 * Adapter whose first row is the statistic list header.
 */
abstract class StatisticAdapter(data: List<Member>) : BindingAdapter<Member, ViewDataBinding>(data) {


    companion object {
        private const val TYPE_HEAD = 0
    }

    override fun getItemCount(): Int {
        // The extra row is the header, so an empty list still yields one row.
        return super.getItemCount() + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            TYPE_HEAD
        } else {
            // With the offset, position 3 asks the base class for the type of data item 2.
            super.getItemViewType(position - 1)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ViewDataBinding> {
        val type = if (viewType == TYPE_HEAD) {
            R.layout.layout_statistic_list_header
        } else {
            viewType
        }
        return super.onCreateViewHolder(parent, type)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<out ViewDataBinding>, position: Int) {
        // The position is passed unshifted: the header binds at 0 and data item n binds at n+1.
        onViewHolderBindOk(holder.dataBinding, position)
    }
}
