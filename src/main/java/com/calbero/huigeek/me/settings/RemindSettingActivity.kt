/*
 * Shows the reminder switches for one menu type, reading a title suffix and a RemindBean from the
 * launching bundle. It checks four check boxes from the bean's reminders. Each box click sends
 * that reminder's id and the new "1"/"0" flag through the presenter. A failure toggles the box
 * back and shows the error, and a success shows a toast. The reminders are indexed by type in
 * initView, which must run before any click so that updateRemindSetting can find the reminder id.
 */
package com.calbero.huigeek.me.settings

import android.annotation.SuppressLint
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.widget.TitleBar
import com.calbero.huigeek.R
import com.calbero.huigeek.databinding.ActivityRemindSettingBinding
import com.calbero.huigeek.ui.DefaultTitleBarActivity

/**
 * Activity 提醒设置
 */
class RemindSettingActivity : DefaultTitleBarActivity<UpdateRemindContract.View, UpdateRemindContract.Presenter>(), UpdateRemindContract.View {

    //reminder type to reminder
    private var mRemindersMap: Map<String, UserReminder>? = null
    //title suffix shown in the title bar
    private var mChildTitle: String? = null
    //bean
    private var mReminderBean: RemindBean? = null

    override var mPresenter: UpdateRemindContract.Presenter? = UpdateRemindPresenter()

    override val contentViewResId: Int = R.layout.activity_remind_setting

    @SuppressLint("SetTextI18n")
    override fun setTitleBar(titleBar: TitleBar) {
        titleBar.setTitle("提醒设置-$mChildTitle")
    }


    //get title and bean from the bundle
    override fun checkBundleArgs(bundle: Bundle?): Boolean {
        // Only the bean decides the result; a missing "key" just leaves the title suffix null.
        mChildTitle = bundle?.getString("key")
        // The nullable cast turns a missing "value" entry into null, so the check returns false
        // instead of throwing.
        mReminderBean = bundle?.getSerializable("value") as RemindBean?
        return mReminderBean != null
    }


    override fun inflateContentViewDataBinding() {
        // Inflated against the container but not attached to it (attachToParent is false).
        mDataBinding = DataBindingUtil.inflate<ActivityRemindSettingBinding>(layoutInflater, contentViewResId, container, false)
    }

    /**
     * maps the reminders by type and checks each box from its reminder's send flag
     */
    override fun initView() {
        // associateBy keeps the last reminder when two share a type.
        mRemindersMap = mReminderBean?.userReminderList?.associateBy { it.type }
        //待办
        findViewById<CheckBox>(R.id.cb_remind_todo).isChecked = mRemindersMap?.get("apply")?.isSent()
                ?: false
        //审核通过
        findViewById<CheckBox>(R.id.cb_remind_approve).isChecked = mRemindersMap?.get("pass")?.isSent()
                ?: false
        //审核不通过
        findViewById<CheckBox>(R.id.cb_remind_approve_not).isChecked = mRemindersMap?.get("nopass")?.isSent()
                ?: false
        //变更撤销
        findViewById<CheckBox>(R.id.cb_remind_apply_cancel).isChecked = mRemindersMap?.get("cancel")?.isSent()
                ?: false
    }

    override fun setListener() {
        // Keeps the listeners set up by the base class.
        super.setListener()
        (mDataBinding as ActivityRemindSettingBinding).setOnClick(View.OnClickListener {
            // A check box has already toggled when its click listener runs, so isChecked is the
            // state the user just chose; unchecking a box sends "0".
            val cb = it as CheckBox
            val state = if (cb.isChecked) "1" else "0"
            when (cb.id) {
                R.id.cb_remind_todo -> updateRemindSetting("apply", state)
                R.id.cb_remind_approve -> updateRemindSetting("pass", state)
                R.id.cb_remind_approve_not -> updateRemindSetting("nopass", state)
                R.id.cb_remind_apply_cancel -> updateRemindSetting("cancel", state)
            }
        })
    }

    //interface

    override fun onUpdateSuccess(t: List<RemindBean>?) {
        // Neither the bean nor the map is updated, because the box already shows the saved state.
        toastMessage("修改成功")
    }

    override fun onUpdateFailed(e: ApiException, type: String?) {
        // Because the click had already toggled the box, flipping it again restores the state it
        // had before the click. A null or unknown type leaves every box as it is.
        toastMessage(e.message)
        when (type) {
            "apply" -> findViewById<CheckBox>(R.id.cb_remind_todo).isChecked = !findViewById<CheckBox>(R.id.cb_remind_todo).isChecked
            "pass" -> findViewById<CheckBox>(R.id.cb_remind_approve).isChecked = !findViewById<CheckBox>(R.id.cb_remind_approve).isChecked
            "nopass" -> findViewById<CheckBox>(R.id.cb_remind_approve_not).isChecked = !findViewById<CheckBox>(R.id.cb_remind_approve_not).isChecked
            "cancel" -> findViewById<CheckBox>(R.id.cb_remind_apply_cancel).isChecked = !findViewById<CheckBox>(R.id.cb_remind_apply_cancel).isChecked
        }
    }

    /**
     * @param type pass nopass cancel apply
     */
    private fun updateRemindSetting(type: String, isSend: String) {
        // A type with no reminder in the bean sends nothing, so its box stays toggled without any
        // request or toast.
        mRemindersMap?.get(type)?.let { reminder ->
            mPresenter?.update(reminder.id, isSend, type)
        }
    }
}
