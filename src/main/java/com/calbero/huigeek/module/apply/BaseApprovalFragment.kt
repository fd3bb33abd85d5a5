/*
 * Base for approval fragments hosted in ApprovalActivity. Once the view exists, it copies the
 * detail flag and ids from the activity and puts the loading layout into its loading state. It
 * then runs the subclass hooks in a fixed order. A reload request returns the layout to loading
 * and calls initData again. An OK result from a started activity closes the host activity and
 * posts an event so to-be-done messages are updated.
 */
package com.calbero.huigeek.module.apply

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.TextView

import com.calbero.huigeek.mvp.BaseMvpFragment
import com.calbero.huigeek.mvp.BaseMvpPresenter
import com.calbero.huigeek.mvp.BaseMvpView
import com.calbero.huigeek.release.R
import com.weavey.loading.lib.LoadingLayout

import org.greenrobot.eventbus.EventBus

abstract class BaseApprovalFragment<V : BaseMvpView, P : BaseMvpPresenter<V>> : BaseMvpFragment<V, P>() {
    lateinit var mApprovalActivity: ApprovalActivity
    var mIsDetail: Boolean = false
    var mLoadingLayout: LoadingLayout? = null
    var mApplyId: String = ""
    var mRuTaskId: String = ""
    var mApplyInfoId: String = ""

    override fun onViewCreatedOk(view: View, savedInstanceState: Bundle?) {
        // The host must be an ApprovalActivity; any other activity makes this cast throw.
        mApprovalActivity = getActivity() as ApprovalActivity
        mIsDetail = mApprovalActivity.isDetail
        mApplyId = mApprovalActivity.applyId
        mRuTaskId = mApprovalActivity.ruTaskId

        mLoadingLayout = view.findViewById<View>(R.id.loading_layout) as LoadingLayout
        // 4: loading state
        mLoadingLayout?.setStatus(LoadingLayout.Loading)
        // Reload resets the layout to loading before fetching again, so the spinner shows while
        // initData runs.
        mLoadingLayout?.setOnReloadListener {
            mLoadingLayout?.setStatus(LoadingLayout.Loading)
            initData()
        }

        // initRootView runs first because isShowBottomBar and the later hooks rely on the views it
        // finds.
        initRootView(view)
        isShowBottomBar()
        initView()
        initData()
    }

    /**
     * 初始化根试图
     */
    abstract fun initRootView(view: View)

    /**
     * 是否显示底部导航栏
     */
    abstract fun isShowBottomBar()

    abstract fun initView()

    /**
     * 获取数据
     */
    abstract fun initData()

    override fun onViewCreatedOkWithDataBinding(argsBundle: Bundle?) {

    }

    /**
     * 吐司
     */
    fun toast(content: String) {
        mApprovalActivity.toastMessage(content)
    }

    /**
     * 更新待办消息
     */
    fun sendMsgUpdateUI() {
        // Posted on the default bus, so any subscriber registered there for UpdateToBeDoneMsgEvent
        // receives it.
        EventBus.getDefault().post(UpdateToBeDoneMsgEvent())
    }

    /**
     * 在文字后追加小红点
     */
    fun setTextRedPoint(tv: TextView) {
        tv.append(Html.fromHtml(mContext.resources.getString(com.calbero.huigeek.R.string.textview_redpoint)))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other result codes leave the activity open and post nothing.
        if (resultCode == Activity.RESULT_OK) {
            mApprovalActivity.finish()
            sendMsgUpdateUI()
        }
    }
}
