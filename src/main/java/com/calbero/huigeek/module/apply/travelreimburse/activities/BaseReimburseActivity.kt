/*
 * Shows a list of trip reimbursement items in a RecyclerView and switches between a normal mode
 * and an edit mode through the title bar's "编辑" and "完成" actions. In edit mode every item is
 * flagged `edit`, the delete button replaces the add button, and a confirm dialog removes the
 * checked items. `finishUpdate` then clears the flags and calls `refreshData`, which recomputes
 * the total through the subclass's `calculateSumCost`. Each `notifyDataSetChanged` reaches the
 * adapter observer, which runs `changeViewByItems` to switch between the content and empty states.
 * `setTitleBar` must run before `initView`, because `changeViewByItems` reads the lateinit
 * `actionBar`.
 */
package com.calbero.huigeek.module.apply.travelreimburse.activities

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.databinding.ViewDataBinding
import android.support.v4.content.ContextCompat
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.SparseArray
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView

import com.calbero.android.library.adapter.recyclerview.bindingadapter.BindingAdapter
import com.calbero.android.library.util.compatColor
import com.calbero.android.library.util.AutoFormatUtil
import com.calbero.android.library.widget.TitleBar
import com.calbero.huigeek.R
import com.calbero.huigeek.module.apply.travelreimburse.beans.BaseReimburseItemBean
import com.calbero.huigeek.mvp.EmptyContract
import com.calbero.huigeek.mvp.EmptyPresenter
import com.calbero.huigeek.ui.DefaultTitleBarActivity
import com.weavey.loading.lib.LoadingLayout

/**
 * 行程报销单基类
 *
 * @param T 数据类型 BaseReimburseItemBean
 * @param B DataBinding 类型
 */
abstract class BaseReimburseActivity<T : BaseReimburseItemBean, B : ViewDataBinding> : DefaultTitleBarActivity<EmptyContract.View, EmptyContract.Presenter>() {

    /**
     * The same list object is handed to the adapter in `initView`, so subclasses should change its
     * contents rather than assign a new list.
     */
    var items: MutableList<T> = mutableListOf()

    /**
     * 多选中Seletd为true的item映射表
     */
    var mCheckedItems: SparseArray<T> = SparseArray()

    /**
     * Read once, in `setTitleBar`, to set the title bar text.
     */
    abstract var title: String

    override var mPresenter: EmptyContract.Presenter = EmptyPresenter()

    /**
     * 是否处于报销单列表编辑状态
     */
    private var isEditing: Boolean = false

    /**
     * 标题命令栏
     */
    private lateinit var actionBar: TitleBar

    /**
     * This layout must provide every view that is looked up by id below, such as `rv_traffic`,
     * `layout_loading`, the delete and add buttons, and the two total-cost text views.
     */
    override val contentViewResId: Int = R.layout.activity_reimburse_base

    /**
     * The edit and confirm actions swap places in the title bar when `edit` and `finishUpdate`
     * run.
     */
    private val editAction = object : TitleBar.TextAction("编辑") {
        override fun performAction(view: View) {
            edit()
        }
    }
    private val confirmAction = object : TitleBar.TextAction("完成") {
        override fun performAction(view: View) {
            finishUpdate()
        }
    }

    /**
     * Only the edit action is added at first; `confirmAction` appears once `edit` runs.
     */
    override fun setTitleBar(titleBar: TitleBar) {
        this.actionBar = titleBar
        actionBar.setTitle(title)
        actionBar.setActionTextColor(compatColor(baseContext, R.color.C7))
        actionBar.addAction(editAction)
    }

    override fun initView() {
        super.initView()
        findViewById<RecyclerView>(R.id.rv_traffic).apply {
            layoutManager = LinearLayoutManager(this@BaseReimburseActivity)
            val divider = DividerItemDecoration(this@BaseReimburseActivity, DividerItemDecoration.VERTICAL).apply {
                setDrawable(ContextCompat.getDrawable(this@BaseReimburseActivity, R.drawable.shape_rv_item_deliver))
            }
            addItemDecoration(divider)
            setBackgroundColor(this@BaseReimburseActivity.resources.getColor(R.color.C7))
            adapter = object : BindingAdapter<BaseReimburseItemBean, ViewDataBinding>(items) {
                // Listeners are set again on every bind, and the bound `position` is used to index
                // `items` when the click happens.
                override fun onViewHolderBindOk(binding: ViewDataBinding, position: Int) {
                    // 点击勾选框时，根据是否有选中项更新删除按钮可用状态
                    val cb = binding.root.findViewById<CheckBox>(R.id.cb_item_selected)
                    cb?.apply {
                        setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View?) {
                                val item = items[position]
                                // In edit mode the delete button is enabled whenever at least one
                                // item has `check` set, and disabled when none does.
                                if (item.edit) {
                                    this@BaseReimburseActivity.findViewById<Button>(R.id.btn_traffic_delete).apply {
                                        isEnabled = items.any {
                                            it.check
                                        }
                                    }
                                } else {
                                    gotoDetail(item, position)
                                }
                            }
                        })
                    }

                    binding.root.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View?) {
                            val item = items[position]
                            if (item.edit) {
                                // A row tap in edit mode is passed to the checkbox, so it runs the
                                // same delete-button update as a direct checkbox tap.
                                cb?.performClick()
                            } else {
                                gotoDetail(item, position)
                            }
                        }
                    })
                }
            }

            // `refreshData` and `edit` both call `notifyDataSetChanged`, which fires `onChanged`,
            // so the empty or content state is checked again after every change.
            adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onChanged() {
                    changeViewByItems()
                }
            })
        }
        // Sets the starting state, because the observer only reacts to later changes.
        changeViewByItems()

        findViewById<Button>(R.id.btn_traffic_delete).setOnClickListener { _ ->
            delete()
        }
        findViewById<Button>(R.id.btn_travel_reimburse_add).setOnClickListener { _ ->
            addItem()
        }
    }

    private var mMessageDialog: Dialog? = null

    /**
     * 删除行程报销单item项
     */
    private fun delete() {
        // The dialog is built once and reused. `deleteConfirmMsg` is read only when it is first
        // built, but the button handler reads `items` each time it is confirmed.
        if (mMessageDialog == null) {
            mMessageDialog = AlertDialog.Builder(this).setTitle(deleteConfirmMsg)
                    .setNegativeButton("确认", { dialog, _ ->
                        val checkItem = items.filter {
                            it.check
                        }
                        items.removeAll(checkItem)
                        dialog.dismiss()
                        // When a subclass returns true, edit mode is not ended here and the list
                        // is not refreshed.
                        if (!handleDeleteConfirm()) {
                            finishUpdate()
                        }
                    })
                    .setPositiveButton("取消", { dialog, _ ->
                        dialog.dismiss()
                    }).setCancelable(false).create()
        }
        mMessageDialog?.show()
    }

    abstract var deleteConfirmMsg: String

    abstract fun dataChangedConfirm()

    /**
     * 响应新增数据行
     */
    abstract fun addItem()

    abstract fun calculateSumCost(): Float

    /**
     * The default of false makes a confirmed delete end edit mode through `finishUpdate`.
     */
    open fun handleDeleteConfirm(): Boolean {
        return false
    }

    /**
     * Returns to normal mode by putting the edit action back, hiding the delete button and showing
     * the add button and total again.
     */
    open fun finishUpdate() {
        actionBar.removeAction(confirmAction)
        if (actionBar.getViewByAction(editAction) == null) {
            actionBar.addAction(editAction)
        }
        isEditing = false
        findViewById<Button>(R.id.btn_traffic_delete).visibility = View.GONE
        findViewById<Button>(R.id.btn_travel_reimburse_add).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_traffic_coast_label).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_traffic_total_cost).visibility = View.VISIBLE

        val positions = arrayListOf<Int>()
        items.forEachIndexed { index, bean ->
            if (bean.check) {
                positions.add(index)
            }
            // Each item is reset so the next edit starts with nothing checked.
            bean.edit = false
            bean.check = false
        }
        // When the last item was deleted, `refreshData` triggers `changeViewByItems`, which
        // removes all actions again, including the edit action just added above.
        refreshData()
    }

    /**
     * Keeps the title bar and loading layout in step with whether `items` is empty.
     */
    private fun changeViewByItems() {
        // Puts the edit action back when items return after `removeAllActions` emptied the bar,
        // but not while editing.
        if (actionBar.getViewByAction(editAction) == null && !isEditing) {
            actionBar.addAction(editAction)
        }

        if (items.isNotEmpty()) {
            // 0: 显示内容
            findViewById<LoadingLayout>(R.id.layout_loading).setStatus(LoadingLayout.Success)
        } else {
            // 1: 显示空页面
            findViewById<LoadingLayout>(R.id.layout_loading).setStatus(LoadingLayout.Empty)
            // With nothing to edit, no title bar action is shown.
            actionBar.removeAllActions()
            // When the list empties during edit mode, the flag is cleared and the add button is
            // shown so a new item can still be added.
            if (isEditing) {
                isEditing = false
                findViewById<Button>(R.id.btn_travel_reimburse_add).visibility = View.VISIBLE
            }
        }
    }

    fun refreshData() {
        findViewById<RecyclerView>(R.id.rv_traffic).adapter.notifyDataSetChanged()
        val sum = calculateSumCost()
        // The Float goes through `toString` before formatting; for example, 12.5f becomes "12.5",
        // and " 元" is added after the formatted text.
        findViewById<TextView>(R.id.tv_traffic_total_cost).text = AutoFormatUtil.formatWithDecimal(sum.toString()) + " 元"
    }

    /**
     * 返回时设置结果为 RESULT_OK
     */
    override fun onBackPressed() {
        // The result is set to OK on every back press, whether or not anything changed.
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }

    private fun edit() {
        // Does nothing on an empty list, which matches `changeViewByItems` having removed the edit
        // action.
        if (items.isNotEmpty()) {
            isEditing = true
            findViewById<Button>(R.id.btn_traffic_delete).visibility = View.VISIBLE
            findViewById<Button>(R.id.btn_travel_reimburse_add).visibility = View.GONE
            findViewById<TextView>(R.id.tv_traffic_coast_label).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.tv_traffic_total_cost).visibility = View.INVISIBLE
            actionBar.removeAction(editAction)
            if (actionBar.getViewByAction(confirmAction) == null) {
                actionBar.addAction(confirmAction)
            }
            // Every item is marked editable and unchecked, so the delete button cannot find any
            // checked item until the user taps one.
            items.forEach {
                it.edit = true
                it.check = false
            }
            // This also triggers the adapter observer, which leaves the edit action off the bar
            // while `isEditing` is true.
            findViewById<RecyclerView>(R.id.rv_traffic).adapter.notifyDataSetChanged()
        }
    }

    /**
     * 跳转至具体详情页面
     */
    abstract fun gotoDetail(item: T, position: Int)
}
