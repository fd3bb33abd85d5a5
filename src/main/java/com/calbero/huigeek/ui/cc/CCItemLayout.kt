/*
 * Shows cc entries as removable chips, where each CcItem holds a display name and the id of a
 * department or a user. The entries live in one item list, and their ids are tracked separately in
 * a department id list and a user id list. setData fills them from a comma-separated name string
 * with a parallel id list, and updateData fills them from DepList and User objects. A chip's
 * delete icon removes the entry from the item list and its id from both id lists. The add button
 * opens CCActivity with copies of the current ids.
 */
package com.calbero.huigeek.ui.cc

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.calbero.android.library.adapter.recyclerview.CommonAdapter
import com.calbero.android.library.adapter.recyclerview.ViewHolder
import com.calbero.huigeek.R
import kotlinx.android.synthetic.main.item_cc_layout.view.*

/**
 * 抄送自定义控件
 */
class CCItemLayout : FrameLayout {
    // The adapter is built over this same list instance, so it is only mutated in place and never
    // reassigned.
    private val mCcItemList = ArrayList<CcItem>()
    // Read by convert on every bind, so a change here shows up on the next rebind of each chip.
    private var edit = true
    // The getters hand out whichever instance is current: handlerCCItemData replaces both lists,
    // while updateData and deletes change them in place.
    private var mViewCopyDepIds = ArrayList<String>()
    private var mViewCopyUserIds = ArrayList<String>()
    constructor(context: Context?) : super(context) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    private fun initView() {
        // Attaching to this FrameLayout is what lets the synthetic rv_cc and tv_add_cc lookups
        // below find the inflated views.
        LayoutInflater.from(context).inflate(R.layout.item_cc_layout, this, true)
        with(rv_cc) {
            layoutManager = ChipsLayoutManager.newBuilder(context)
                    .setScrollingEnabled(false)
                    .setOrientation(1)
                    .setRowStrategy(1)
                    .withLastRow(true).build()
        }
        tv_add_cc.setOnClickListener {
            // New lists are built so that later edits to this view's id lists do not change what
            // was handed to CCActivity.
            val depIdList = ArrayList<String>()
            mViewCopyDepIds.forEach {
                depIdList.add(it)
            }
            val userIdList = ArrayList<String>()
            mViewCopyUserIds.forEach {
                userIdList.add(it)
            }
            // The context must be an Activity or the cast throws; the request code passed is 0.
            CCActivity.startForResult(context as Activity, userIdList, depIdList, 0)
        }
        rv_cc.apply {
            adapter = object : CommonAdapter<CcItem>(context, mCcItemList, R.layout.item_approval_page_cc) {
                override fun convert(holder: ViewHolder, item: CcItem, position: Int) {
                    holder.getView<TextView>(R.id.tv_cc_name).text = item.name
                    holder.getView<ImageView>(R.id.iv_cc_delete).visibility = if (edit) View.VISIBLE else View.GONE
                    holder.getView<ImageView>(R.id.iv_cc_delete).setOnClickListener {
                        mCcItemList.remove(item)
                        // The id is removed from both lists, and only its first occurrence in
                        // each; a department and a user sharing an id would both lose it.
                        mViewCopyDepIds.remove(item.id)
                        mViewCopyUserIds.remove(item.id)
                        // position was captured when the chip was bound, so the rows after it must
                        // be rebound to capture their new positions.
                        rv_cc.adapter.notifyItemRemoved(position)
                        if (position != rv_cc.adapter.itemCount) {
                            // Example: deleting position 1 of 4 leaves 3 items, so positions 1 to
                            // 2 are rebound; deleting the last chip needs no rebind.
                            rv_cc.adapter.notifyItemRangeChanged(position, rv_cc.adapter.itemCount - position)
                        }
                    }
                }

            }
        }
    }

    // Names are only turned into items when the comma-split count equals userAndDepIds.size, e.g.
    // "A,B" with [u1, d1] gives (A, u1) and (B, d1). The id lists are replaced even when the
    // counts differ. Items are appended without clearing, so repeated calls add to what is already
    // there.
    private fun handlerCCItemData(names: String, userIds: List<String>, depIds: List<String>, userAndDepIds: List<String>, edit: Boolean) {
        mViewCopyDepIds = ArrayList(depIds)
        mViewCopyUserIds = ArrayList(userIds)
        val namesSplit = names.split(",")
        if (namesSplit.size == userAndDepIds.size) {
            for (i in 0 until userAndDepIds.size) {
                mCcItemList.add(CcItem(namesSplit[i], userAndDepIds[i]))
            }
        }
        rv_cc.adapter.notifyDataSetChanged()
    }

    /**
     * arr[0] 抄送 名字字符串
     * arr[1] popupUserIds
     * arr[2] popupDepIds
     * arr[3] popupUserAndDepIds
     * 设置已经存在值的item
     */
    fun setData(names: String, userIds: List<String>, depIds: List<String>, userAndDepIds: List<String>, edit: Boolean = true) {
        this.edit = edit
        // In read-only mode the add button is hidden, and an empty name string leaves the items
        // and id lists untouched.
        if (!edit) {
            tv_add_cc.visibility = View.GONE
            if (names.isNotEmpty()) {
                handlerCCItemData(names, userIds, depIds, userAndDepIds, edit)
            }
        } else {
            handlerCCItemData(names, userIds, depIds, userAndDepIds, edit)
        }
    }
    // Clears everything in place, then adds departments before users, so chips show all
    // departments first.
    fun updateData(userItems:List<User>, depItems:List<DepList>, edit: Boolean = true) {
        this.edit = edit
        mCcItemList.clear()
        mViewCopyDepIds.clear()
        mViewCopyUserIds.clear()
        depItems.forEach {
            mCcItemList.add(CcItem(it.depName, it.depId))
            mViewCopyDepIds.add(it.depId)
        }
        userItems.forEach {
            mCcItemList.add(CcItem(it.name, it.id))
            mViewCopyUserIds.add(it.id)
        }
        rv_cc.adapter.notifyDataSetChanged()
    }

    data class CcItem(var name: String, var id: String)

    fun getCheckUserIds(): List<String> {
        /**
         * Returns the live list rather than a copy, so it reflects any later deletes or updates.
         */
        return mViewCopyUserIds
    }

    fun getCheckDepIds(): List<String> {
        return mViewCopyDepIds
    }
}
