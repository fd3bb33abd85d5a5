/*
 * Runs the settings screen: it loads the user's reminder list, indexes it by type in mRemindMap,
 * and binds the "all" and "boardroom" entries to the two push checkboxes. Tapping a checkbox sends
 * its new state through the presenter; the presenter's callbacks then either refresh the bindings
 * or flip the box back. A version check starts when the view is inflated and can only add a red
 * dot, while tapping the update button runs the check again and reports the result. Until the list
 * has loaded, mRemindMap is null, so switch taps and child-page taps do nothing.
 */
package com.calbero.huigeek.me.settings

import android.databinding.DataBindingUtil
import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.CheckBox
import com.calbero.android.library.apkupdate.VersionCheckManager
import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.android.library.widget.TitleBar
import com.calbero.huigeek.R
import com.calbero.huigeek.databinding.ActivitySettingsBinding
import com.calbero.huigeek.network.SubObserver
import com.calbero.huigeek.ui.DefaultTitleBarActivity
import com.calbero.huigeek.ui.WebViewActivity
import com.weavey.loading.lib.LoadingLayout
import org.jetbrains.anko.startActivity

/**
 * 设置界面
 */
class SettingsActivity : DefaultTitleBarActivity<UpdateRemindContract.View,UpdateRemindContract.Presenter>(),
        UpdateRemindContract.View {

    /**
     * The presenter answers through onUpdateSuccess and onUpdateFailed below.
     */
    override var mPresenter: UpdateRemindContract.Presenter? = UpdateRemindPresenter()

    /**
     * 包含提醒设置的用户原始数据
     */
    private var mRemindBeans: List<RemindBean>? = null

    /**
     * 按类型索引的提醒设置，以便获取不同类型的数据
     */
    private var mRemindMap: Map<String, RemindBean>? = null

    /**
     * 版本更新管理管理器
     */
    private var mVersionCheckManager: VersionCheckManager? = null

    /**
     * 是否点击版本更新进行的更新检查
     */
    private var mIsClickToVersionCheck = false

    override val contentViewResId: Int = R.layout.activity_settings

    override fun setTitleBar(titleBar: TitleBar) {
        titleBar.setTitle("设置")
    }

    override fun inflateContentViewDataBinding() {
        // Every later cast of mDataBinding to ActivitySettingsBinding depends on this inflate of
        // the settings layout.
        mDataBinding = DataBindingUtil.inflate(layoutInflater, contentViewResId, container, false)

        // One callback serves both the automatic check and the button check;
        // mIsClickToVersionCheck decides whether a result reaches the user.
        mVersionCheckManager = VersionCheckManager(this, object : VersionCheckManager.CheckVersionResultCallback {

            override fun networkError() {
                toastMessage(R.string.network_not_work_toast)
            }

            override fun hasNewVersionApk(versionJson: VersionCheckManager.VersionJson?): Boolean {
                // 更新红点提示样式
                (mDataBinding as ActivitySettingsBinding).btnAppUpdate.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null,
                        null,
                        ContextCompat.getDrawable(
                                this@SettingsActivity,
                                R.drawable.shape_oval_version_check_red_point
                        ),
                        null
                )

                // The red dot is set on every check, but true is returned only after the update
                // button has been tapped at least once.
                return mIsClickToVersionCheck
            }

            override fun currentIsNew() {
                // The automatic check stays silent when the app is already current.
                if (mIsClickToVersionCheck) {
                    toastMessage("当前已经是最新版本！")
                }
            }
        })

        VersionCheckManager.setCheckNextTime(false)
        mVersionCheckManager?.checkUpdate()
    }

    override fun setListener() {
        (mDataBinding as ActivitySettingsBinding).setOnClick(object : View.OnClickListener {
            override fun onClick(it: View) {
                when (it.id) {
                    R.id.btn_app_update -> {
                        // 点击版本更新后将检测结果展示到 ui 上
                        mIsClickToVersionCheck = true
                        // mIsClickToVersionCheck is never set back to false, so every later check
                        // in this activity is reported too.
                        VersionCheckManager.setCheckNextTime(false)
                        mVersionCheckManager?.checkUpdate()
                    }

                    // 移动办公
                    R.id.tv_travel -> turnToChildPage("travel", "差旅")
                    // These keys must match a RemindBean type from the server; if a type is
                    // missing, the child page receives a null "value".
                    R.id.tv_leave -> turnToChildPage("leave", "请假")
                    R.id.tv_overtime -> turnToChildPage("overtime", "加班")

                    // 消息推送
                    R.id.cb_all_push -> updateRemindSetting("all", if ((it as CheckBox).isChecked) "1" else "0")
                    // The box has already toggled when onClick runs, so isChecked is the requested
                    // state: checked sends "1", unchecked sends "0".
                    R.id.cb_remind_meeting -> updateRemindSetting("boardroom", if ((it as CheckBox).isChecked) "1" else "0")

                    R.id.tv_service_agreement -> {
                        // 跳转到服务协议展示界面
                        startActivity<WebViewActivity>("url" to this@SettingsActivity.getString(R.string.service_agreement_url))
                    }
                }
            }
        })
    }

    /**
     * t is null after a single-switch change, which the checkbox already shows, and holds the
     * refetched full list only after an "all" change.
     */
    override fun onUpdateSuccess(t: List<RemindBean>?) {
        toastMessage("修改成功")
        if (t != null) {
            updateUI(t)
        }
    }

    override fun onUpdateFailed(e: ApiException, type: String?) {
        toastMessage(e.message)

        // 在更新失败的情况下撤回列表中对应项状态的修改
        if (type != null) {
            // Negating the current state undoes the user's toggle. When type is null (the refetch
            // after an "all" change failed), no box is reverted.
            when (type) {
                "all" -> findViewById<CheckBox>(R.id.cb_all_push).isChecked = !findViewById<CheckBox>(R.id.cb_all_push).isChecked
                "boardroom" -> findViewById<CheckBox>(R.id.cb_remind_meeting).isChecked = !findViewById<CheckBox>(R.id.cb_remind_meeting).isChecked
            }
        }
    }

    /**
     * 更新提醒设置的状态
     *
     * @param type  提醒类型
     * @param isSend    提醒开关状态，1 为开，0 为关
     */
    private fun updateRemindSetting(type: String, isSend: String) {
        // If the list has not loaded or has no entry for type, nothing is sent and the toggled
        // checkbox stays as the user left it.
        mRemindMap?.get(type)?.let {
            mPresenter?.update(it.id, isSend, type)
        }
    }

    /**
     * 跳转到子设置界面，如请假，出差
     */
    private fun turnToChildPage(type: String, string: String) {
        mRemindMap?.let {
            startActivity<RemindSettingActivity>("key" to string, "value" to it[type])
        }
    }

    /**
     * Runs both at startup and on every restart, moving the loading layout from Loading to Success
     * or Error; on error the bindings keep their previous data.
     */
    override fun initData() {
        val loadingLayout = findViewById<LoadingLayout>(R.id.layout_loading)
        loadingLayout.setStatus(LoadingLayout.Loading)
        RetrofitClient.getInstance().postAsync("/api/app/message/selectMySendMessageList", mapOf(), object : SubObserver<List<RemindBean>>("/api/app/message/selectMySendMessageList") {
            override fun onSuccess(t: List<RemindBean>) {
                loadingLayout.setStatus(LoadingLayout.Success)
                updateUI(t)
            }

            override fun onError(e: ApiException) {
                loadingLayout.setStatus(LoadingLayout.Error)
            }
        })
    }

    /**
     * Back from a child page the list is fetched again, so the page opens next time with the
     * switches saved there.
     */
    override fun onRestart() {
        super.onRestart()
        initData()
    }

    private fun updateUI(list: List<RemindBean>) {
        with(mDataBinding as ActivitySettingsBinding) {
            // The map is rebuilt from the whole list; if two entries share a type, associateBy
            // keeps the last one. pushData or meetingData is null when that type is absent.
            mRemindMap = list.associateBy { it.type }
            pushData = mRemindMap?.get("all")
            meetingData = mRemindMap?.get("boardroom")
        }
    }

    override fun onDestroy() {
        // Releases the version manager before the activity's own teardown.
        mVersionCheckManager?.destroy()

        super.onDestroy()
    }
}
