/*
 * Renders a list of Opinions as approval steps in a nested RecyclerView. The adapter is built once
 * in init and reads mOpinions at bind time, so setData only has to replace the list and notify.
 * The expanded state lives in tvSwitch.isSelected. Collapsing sets the inner list's height to 0
 * rather than hiding it.
 */
package com.calbero.huigeek.module.apply

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.calbero.huigeek.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The approval-progress row: one ApprovalItemLayout per opinion under a 收起/展开 switch. A tap on
 * a decided step that carries form data goes to onItemClick. Registers itself on EventBus; the
 * host unregisters it.
 */
abstract class BaseApprovalProgressVH(itemView: View?) : RecyclerView.ViewHolder(itemView) {
    /**
     * Both views are null when itemView is null, and every use below goes through ?.
     */
    var tvSwitch: TextView? = itemView?.findViewById(R.id.tv_switch)
    var mRv: RecyclerView? = itemView?.findViewById(R.id.rv_approval_progress)
    private var mOpinions: List<Opinions> = listOf()

    abstract fun onItemClick(view: View, position: Int, data: Opinions)

    init {
        // Subscribing at construction means every instance receives events until the host
        // unregisters it.
        EventBus.getDefault().register(this)
        // The row starts expanded: selected means expanded, and the label 收起 offers to collapse.
        tvSwitch?.isSelected = true
        tvSwitch?.text = "收起"
        tvSwitch?.setOnClickListener {
            val expand = !it.isSelected
            it.isSelected = expand
            tvSwitch?.text = if (expand) "收起" else "展开"
            // Height 0 collapses the list and WRAP_CONTENT restores it. Editing layoutParams in
            // place does not trigger a layout pass, hence the requestLayout call.
            mRv?.layoutParams?.height = if (expand) ViewGroup.LayoutParams.WRAP_CONTENT else 0
            mRv?.requestLayout()
        }
        mRv?.layoutManager = LinearLayoutManager(itemView?.context)
        // With nested scrolling off, the inner list does not consume scroll gestures, so the outer
        // list scrolls past it.
        mRv?.isNestedScrollingEnabled = false
        mRv?.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                // Each row is a bare full-width FrameLayout; the ApprovalItemLayout inside it is
                // rebuilt on every bind.
                val frame = FrameLayout(parent.context)
                frame.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                return object : RecyclerView.ViewHolder(frame) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                // A fresh item each time: ApprovalItemLayout.setData only ever hides parts.
                val frame = holder.itemView as FrameLayout
                frame.removeAllViews()
                val item = ApprovalItemLayout(frame.context)
                frame.addView(item)
                val op = mOpinions[position]
                item.setData(op.status, op)
                item.hasDetail(false)
                // A list with one opinion gets both forFirstItem and forLastItem on the same item.
                if (position == 0) item.forFirstItem()
                if (position == mOpinions.size - 1) item.forLastItem()
                // Only steps that carry form data and have status agree, reject or not-go respond
                // to taps. Otherwise the listener is cleared, because a recycled frame may still
                // hold one from an earlier position.
                if (op.data != null && op.status in listOf(ApprovalItemLayout.APPROVAL_ITEM_AGREE,
                                ApprovalItemLayout.APPROVAL_ITEM_REJECT, ApprovalItemLayout.APPROVAL_ITEM_NOT_GO)) {
                    frame.setOnClickListener { onItemClick(it, position, op) }
                } else {
                    frame.setOnClickListener(null)
                }
            }

            override fun getItemCount(): Int = mOpinions.size
        }
    }

    fun setData(opinions: List<Opinions>?, isDetail: Boolean) {
        // A null list shows no steps.
        mOpinions = opinions ?: listOf()
        mRv?.adapter?.notifyDataSetChanged()
    }

    /** ApprovalItemLayout posts the height change of a step whose text it unfolded or folded. */
    @Subscribe
    fun onItemHeightChanged(delta: String) {
        // EventBus matches subscribers by parameter type, so this runs for any String posted on
        // the default bus. It relayouts the inner list so the new step height is measured.
        mRv?.requestLayout()
    }
}
