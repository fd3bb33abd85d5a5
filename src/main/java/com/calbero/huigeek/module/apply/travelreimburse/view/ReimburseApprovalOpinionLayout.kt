/*
 * Shows the approval-opinion part of a travel reimbursement approval: the reimbursed cost, the
 * copy recipients (departments and users) as chips, and an opinion text box. show() must run
 * first, because it stores the fragment and, in edit mode, registers the result listener for
 * request code 0. The add button opens CCActivity with that same code. The chosen recipients come
 * back through the listener. Three lists are shared state: mCcItemList feeds the chip adapter, and
 * mViewCopyDepIds and mViewCopyUserIds hold the ids that dealPostData joins with commas, together
 * with the opinion text and the cost.
 */
package com.calbero.huigeek.module.apply.travelreimburse.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.calbero.android.library.adapter.recyclerview.CommonAdapter
import com.calbero.android.library.adapter.recyclerview.ViewHolder
import com.calbero.huigeek.R
import com.calbero.huigeek.module.apply.travelreimburse.TravelReimburseApprovalFragment
import com.calbero.huigeek.module.apply.travelreimburse.TravelReimburseApprovalPostData
import com.calbero.huigeek.module.apply.travelreimburse.beans.TravelReimburseApprovalBean
import com.calbero.huigeek.ui.BaseActivity
import com.calbero.huigeek.ui.cc.CCActivity
import com.calbero.huigeek.ui.cc.DepList
import com.calbero.huigeek.ui.cc.User
import com.calbero.huigeek.ui.widget.moneyedittext.MoneyInputItemView

/**
 * 功能：报销申请 -> 审批意见（包括实际报销 + 抄送 + 审批意见）
 */
class ReimburseApprovalOpinionLayout : FrameLayout {
    /**
     * detail holds a View visibility constant that is applied directly to the chip's delete icon,
     * and its default 0 equals View.VISIBLE.
     */
    data class CcItem(var name: String,
                      var id: String,
                      var detail: Int = 0)

    /**
     * Backs the chip adapter; handlerCCItemData appends to it, the activity result replaces its
     * contents, and a chip's delete button removes one entry.
     */
    internal val mCcItemList: MutableList<CcItem> = mutableListOf()
    /**
     * Declared var because handlerCCItemData replaces both id lists with new copies of the bean's
     * lists instead of filling them in place.
     */
    internal var mViewCopyUserIds: MutableList<String> = mutableListOf<String>()
    internal var mViewCopyDepIds: MutableList<String> = mutableListOf()
    /**
     * A single instance reused on every dealPostData call, which overwrites its fields and returns
     * it.
     */
    var postData = TravelReimburseApprovalPostData()
    /**
     * Assigned in show(); setAddCcBtnOnClickListener reads it, which is why that method is only
     * called from show().
     */
    private lateinit var travelReimburseApprovalFragment: TravelReimburseApprovalFragment
    private fun init() {
        // attachToRoot is true, so the inflated views become children of this layout and the
        // findViewById calls on this view can reach them.
        LayoutInflater.from(context).inflate(R.layout.item_reimbursement_approval_opinion, this@ReimburseApprovalOpinionLayout, true)
        // 初始化抄送的adapter，显示抄送人列表
        findViewById<RecyclerView>(R.id.rv_cc).layoutManager = ChipsLayoutManager.newBuilder(context)
                .setScrollingEnabled(false)
                .setOrientation(ChipsLayoutManager.HORIZONTAL)
                .setRowStrategy(ChipsLayoutManager.STRATEGY_FILL_VIEW)
                .withLastRow(true)
                .build()

        // 添加抄送人按钮事件
        findViewById<TextView>(R.id.tv_add_cc).setOnClickListener {
            // 默认选中上一次选中的人员
            val selectedDepList = ArrayList<String>()
            // The ids are copied into new ArrayLists so the picker gets them as its preselected
            // state.
            mViewCopyDepIds.forEach {
                selectedDepList.add(it)
            }
            val selectedUserList = ArrayList<String>()
            mViewCopyUserIds.forEach {
                selectedUserList.add(it)
            }
            // 打开选人模块
            CCActivity.startForResult(context as Activity, selectedUserList, selectedDepList, 0)
        }
    }

    /**
     * Every constructor runs init(), so the layout and the add button exist whatever way the view
     * is created.
     */
    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    /**
     * With detail true the section is read-only; with false the cost and copy list can be edited.
     */
    fun show(fragment: TravelReimburseApprovalFragment, data: TravelReimburseApprovalBean, detail: Boolean) {
        travelReimburseApprovalFragment = fragment

        // 显示报销费用
        findViewById<MoneyInputItemView>(R.id.et_report_cost).visibility = View.VISIBLE
        findViewById<MoneyInputItemView>(R.id.et_report_cost).setText(data.applyInfo.reportCost.toString())

        if (detail) {
            // In read-only mode the copy block is shown only when the bean has names, the add
            // button is hidden and the chips are built.
            if (data.copyUserNames.isNotEmpty()) {
                // 显示抄送人列表
                findViewById<LinearLayout>(R.id.ll_cc_block).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_add_cc).visibility = View.GONE
                findViewById<RecyclerView>(R.id.rv_cc).visibility = View.VISIBLE

                // 设置数据
                handlerCCItemData(data, detail)
            } else {
                findViewById<LinearLayout>(R.id.ll_cc_block).visibility = View.GONE
            }

            // In read-only mode the cost is locked; in edit mode it is editable only when
            // data.isCW is true.
            findViewById<MoneyInputItemView>(R.id.et_report_cost).setIsEdit(false)

            // 不显示审核意见
            val etApprovalOpinion = findViewById<EditText>(R.id.et_approval_opinion)
            etApprovalOpinion.visibility = View.GONE
        } else {
            // 设置抄送人回调函数，处理选人后设置数据信息
            setAddCcBtnOnClickListener()
            findViewById<MoneyInputItemView>(R.id.et_report_cost).setIsEdit(data.isCW)
            // In edit mode the chip list and adapter are built even when no names exist, so later
            // results can refresh the adapter.
            handlerCCItemData(data, detail)
        }
    }

    private fun setAddCcBtnOnClickListener() {
        (travelReimburseApprovalFragment.activity as BaseActivity).addOnActivityResultListener(0) { resultCode: Int, data: Intent? ->
            // 接受从抄送人列表返回的信息
            if (resultCode == Activity.RESULT_OK && data != null
                    && data.hasExtra("copyDepIds")
                    && data.hasExtra("copyUserIds")) {
                // 获取新的抄送人部门和个人
                val cDepIds = data.getSerializableExtra("copyDepIds") as ArrayList<DepList>
                // Both extras must be Serializable ArrayLists of DepList and User, or these casts
                // throw.
                val cUserIds = data.getSerializableExtra("copyUserIds") as ArrayList<User>
                // 清除记录，然后赋值给抄送人列表
                mViewCopyDepIds.clear()
                mViewCopyUserIds.clear()
                // The list is rebuilt with departments first and then users, in the order the
                // picker returned them.
                mCcItemList.clear()
                cDepIds.forEach {
                    mCcItemList.add(CcItem(it.depName, it.depId))
                    mViewCopyDepIds.add(it.depId)
                }
                cUserIds.forEach {
                    mCcItemList.add(CcItem(it.name, it.id))
                    mViewCopyUserIds.add(it.id)
                }
                // 刷新adapter
                findViewById<RecyclerView>(R.id.rv_cc).adapter.notifyDataSetChanged()
            }
        }
    }

    private fun handlerCCItemData(data: TravelReimburseApprovalBean, detail: Boolean) {
        // 抄送人的部门和用户id
        mViewCopyDepIds = data.copyDepIds.toMutableList()
        mViewCopyUserIds = data.copyUserIds.toMutableList()
        // 转换为解析列表
        val names = data.copyUserNames.split(",")
        // Names from the comma-split string pair by index with copyUserAndDepIds. For example,
        // "A,B" with two ids gives two chips, but "A,B" with three ids adds no chips, although the
        // id lists are still set above.
        if (names.size == data.copyUserAndDepIds.size) {
            val size = data.copyUserAndDepIds.size
            for (i in 0 until size) {
                // Read-only chips get GONE so their delete icon is hidden; editable chips get
                // VISIBLE.
                if (detail) {
                    mCcItemList.add(CcItem(names[i], data.copyUserAndDepIds[i], View.GONE))
                } else {
                    mCcItemList.add(CcItem(names[i], data.copyUserAndDepIds[i], View.VISIBLE))
                }
            }
        }
        // 放到列表中，展示数据
        findViewById<RecyclerView>(R.id.rv_cc).adapter = object : CommonAdapter<CcItem>(context, mCcItemList, R.layout.item_approval_page_cc) {
            override fun convert(holder: ViewHolder, t: CcItem, position: Int) {
                holder.getView<TextView>(R.id.tv_cc_name).text = t.name
                // 删除按钮的显示状态
                holder.getView<ImageView>(R.id.iv_cc_delete).visibility = t.detail
                // 设置删除按钮回调函数
                holder.getView<ImageView>(R.id.iv_cc_delete).setOnClickListener {
                    // 清除该用户
                    mCcItemList.remove(t)
                    // The item's id is removed from both id lists because the item does not record
                    // whether it is a department or a user.
                    mViewCopyDepIds.remove(t.id)
                    mViewCopyUserIds.remove(t.id)
                    notifyDataSetChanged()
                }
            }

        }
    }

    /**
     * The copy ids are joined with commas, so the user ids ["u1","u2"] are sent as "u1,u2".
     */
    fun dealPostData(ruTaskId: String, applyInfoId: String): TravelReimburseApprovalPostData {
        postData.ruTaskId = ruTaskId
        postData.applyInfoId = applyInfoId
        postData.copyUserIds = mViewCopyUserIds.joinToString(",")
        postData.copyDepIds = mViewCopyDepIds.joinToString(",")
        val etApprovalOpinion = findViewById<EditText>(R.id.et_approval_opinion)
        postData.opinion = etApprovalOpinion.text.toString()
        // The cost is read from the money input view at submit time, so edits made in edit mode
        // are included.
        postData.reportCost = findViewById<MoneyInputItemView>(R.id.et_report_cost).getRawNumber()
        return postData
    }
}
