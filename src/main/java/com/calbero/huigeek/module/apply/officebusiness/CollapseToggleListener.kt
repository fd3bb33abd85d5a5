/*
 * Click listener for an OfficeBusinessInfoVH that toggles the holder's collapseView and swaps the
 * ivCollapse arrow icon to match the new state.
 */
package com.calbero.huigeek.module.apply.officebusiness

import android.view.View

import com.calbero.huigeek.R

import org.jetbrains.anko.imageResource

internal class CollapseToggleListener(private val holder: OfficeBusinessApprovalFragment.OfficeBusinessInfoVH) : View.OnClickListener {

    override fun onClick(v: View) {
        holder.binding.let {
            // The Boolean returned by toggle() picks the icon: true shows arrow_blue_down, false
            // shows arrow_blue_up.
            if (it.collapseView.toggle()) {
                it.ivCollapse.imageResource = R.drawable.arrow_blue_down
            } else {
                it.ivCollapse.imageResource = R.drawable.arrow_blue_up
            }
        }
    }
}
