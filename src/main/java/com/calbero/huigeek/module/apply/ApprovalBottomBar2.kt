/*
 * Builds a horizontal bar of buttons at run time from a list of actions, each giving a style code,
 * a label and a click handler. The companion factories produce those actions, either with a fixed
 * label or with a label the caller passes. addButtons removes the buttons of the previous call,
 * tracked in the buttons list, then creates, styles and appends one button per action. Only views
 * this class added are removed, so other children of the layout stay.
 */
package com.calbero.huigeek.module.apply

import android.content.Context
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import com.calbero.huigeek.R
import org.jetbrains.anko.dip
import org.jetbrains.anko.setBackgroundColorResource

class ApprovalBottomBar2 : LinearLayout {

    companion object {
        /**
         * Factories map to style codes, not to one code per role: approveButton uses the save
         * style, passButton, editButton and saveButton use the approve style, and revokeButton
         * uses the reject style.
         */
        fun notGoButton(listener: (View) -> Unit): AddButtonAction = AddButtonAction(BTN_TYPE_NOT_GO, "不通过", listener)
        fun rejectButton(listener: (View) -> Unit): AddButtonAction = AddButtonAction(BTN_TYPE_REJECT, "驳回", listener)
        fun approveButton(listener: (View) -> Unit): AddButtonAction = AddButtonAction(BTN_TYPE_SAVE, "审批", listener)
        fun passButton(listener: (View) -> Unit): AddButtonAction = AddButtonAction(BTN_TYPE_APPROVE, "通过", listener)
        fun revokeButton(listener: (View) -> Unit): AddButtonAction = AddButtonAction(BTN_TYPE_REJECT, "撤销", listener)
        fun editButton(listener: (View) -> Unit): AddButtonAction = AddButtonAction(BTN_TYPE_APPROVE, "编辑", listener)
        fun saveButton(listener: (View) -> Unit): AddButtonAction = AddButtonAction(BTN_TYPE_APPROVE, "保存", listener)


        fun notGoType(text: String, listener: (View) -> Unit): AddButtonAction = AddButtonAction(BTN_TYPE_NOT_GO, text, listener)
        fun rejectType(text: String, listener: (View) -> Unit): AddButtonAction = AddButtonAction(BTN_TYPE_REJECT, text, listener)
        fun saveType(text: String, listener: (View) -> Unit): AddButtonAction = AddButtonAction(BTN_TYPE_SAVE, text, listener)
        fun approveType(text: String, listener: (View) -> Unit): AddButtonAction = AddButtonAction(BTN_TYPE_APPROVE, text, listener)


        const val BTN_TYPE_NOT_GO = 1L
        const val BTN_TYPE_REJECT = 2L
        const val BTN_TYPE_SAVE = 3L
        const val BTN_TYPE_APPROVE = 4L

    }

    /**
     * Set to this in init; additions and removals go through it.
     */
    lateinit var rootView: ApprovalBottomBar2
    private val buttons: MutableList<Button> = mutableListOf()

    @Retention(AnnotationRetention.SOURCE)
    annotation class Type


    class AddButtonAction(@Type val styleType: Long, val btnText: String = "", val onClickListener: (View) -> Unit)


    constructor(context: Context?) : super(context) {
        init(context)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    fun init(context: Context?) {
        orientation = LinearLayout.HORIZONTAL
        setBackgroundColorResource(R.color.C7)
        gravity = Gravity.CENTER_VERTICAL
        rootView = this
    }

    /**
     * Each handler receives the created button. An empty list leaves the bar with no buttons but
     * still sets the end padding. The 12dp end padding together with each button's 12dp start
     * margin gives equal gaps on both sides.
     */
    fun addButtons(actions: List<AddButtonAction>) {
        buttons.forEach { rootView.removeView(it) }
        buttons.clear()

        actions.forEach {
            val btn = createButton(it.styleType, it.btnText)
            btn.setOnClickListener { view ->
                it.onClickListener(btn)
            }
            buttons.add(btn)
            rootView.addView(btn)
        }
        setPadding(0, 0, context.dip(12), 0)
    }

    /**
     * Width 0 with weight 1 gives every button an equal share of the row; for example, three
     * buttons each get a third of the width left after margins and padding. A style code outside
     * the four constants keeps the button's default background and text color.
     */
    private fun createButton(@Type styleType: Long, btnText: String): Button {
        val btn = SpecialButton(this, context)
        val params: LayoutParams = LayoutParams(0, context.dip(40), 1f)
        params.marginStart = context.dip(12)
        btn.layoutParams = params

        btn.text = btnText
        btn.setTextSize(14f)

        when (styleType) {
            BTN_TYPE_NOT_GO -> {
                btn.setBackgroundResource(R.drawable.selector_approval_btn_bg_notgo)
                btn.setTextColor(ContextCompat.getColor(context, R.color.D1))
            }
            BTN_TYPE_REJECT -> {
                btn.setBackgroundResource(R.drawable.selector_approval_btn_bg_reject)
                btn.setTextColor(ContextCompat.getColor(context, R.color.C7))
            }
            BTN_TYPE_SAVE -> {
                btn.setBackgroundResource(R.drawable.selector_approval_btn_bg_save)
                btn.setTextColor(ContextCompat.getColor(context, R.color.A1))
            }
            BTN_TYPE_APPROVE -> {
                btn.setBackgroundResource(R.drawable.selector_approval_btn_bg_approve)
                btn.setTextColor(ContextCompat.getColor(context, R.color.C7))
            }
        }
        return btn
    }

    /**
     * Holds the bar that created it; beyond that reference it adds nothing to a plain compat
     * button.
     */
    class SpecialButton : android.support.v7.widget.AppCompatButton {

        val outer: ApprovalBottomBar2

        constructor(outer: ApprovalBottomBar2, context: Context) : super(context) {
            this.outer = outer
        }

        constructor(outer: ApprovalBottomBar2, context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, android.R.attr.borderlessButtonStyle) {
            this.outer = outer
        }

    }

}
