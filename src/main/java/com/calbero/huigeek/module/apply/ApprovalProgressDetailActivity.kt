/*
 * Shows one approver's opinion: avatar, name, approval time, and a DetailItemLayout filled in
 * either the regular style or the resignation style. Callers open it through start(), which puts
 * the Opinions object and the isRegular flag into intent extras under private keys. initView reads
 * these extras back. If the activity is launched without an Opinions extra, opinion stays null and
 * the !! in initView throws. EmptyPresenter is used because the screen loads nothing itself.
 */
package com.calbero.huigeek.module.apply

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.calbero.android.library.widget.TitleBar
import com.calbero.huigeek.R
import com.calbero.huigeek.mvp.EmptyContract
import com.calbero.huigeek.mvp.EmptyPresenter
import com.calbero.huigeek.ui.DefaultTitleBarActivity
import com.calbero.huigeek.util.Glides
import org.jetbrains.anko.startActivity

class ApprovalProgressDetailActivity : DefaultTitleBarActivity<EmptyContract.View, EmptyContract.Presenter>() {

    override var mPresenter: EmptyContract.Presenter = EmptyPresenter()
    var isRegular: Boolean = false
    var opinion: Opinions? = null

    override val contentViewResId: Int = R.layout.activity_approval_progress_detail

    override fun setTitleBar(titleBar: TitleBar?) {
        titleBar?.setTitle("查看详情")
    }

    override fun initView() {
        super.initView()
        // The Serializable extra is a copy of the object passed to start(). Changes to it do not
        // reach the caller.
        opinion = intent.getSerializableExtra(REQUEST_CODE_PROGRESS) as Opinions?
        isRegular = intent.getBooleanExtra(REQUEST_CODE_ISREGULAR, false)

        // 审批人头像和姓名
        val photo = opinion?.photo ?: ""
        val userName = opinion?.approveName ?: ""
        val mtNo = opinion?.mtNo ?: ""
        val ivAvatar = findViewById<ImageView>(R.id.iv_avatar)
        Glides.displayUserAvatarImage(photo, userName, mtNo, ivAvatar)
        val tvUserName = findViewById<TextView>(R.id.tv_user_name)
        tvUserName.text = opinion?.approveName
        // 审核时间
        val tvApprovalTime = findViewById<TextView>(R.id.tv_approval_time)
        tvApprovalTime.text = opinion?.approveTime
        // 审批详情
        val detailItemLayout = DetailItemLayout(getContext())
        // isRegular chooses which setter fills the detail layout. Both paths require a non-null
        // opinion.
        if (isRegular) {
            detailItemLayout.setRegularData(opinion!!)
        } else {
            detailItemLayout.setResignaData(opinion!!)
        }
        val llRootView = findViewById<LinearLayout>(R.id.llRootView)
        // The detail layout is added after the views already in llRootView, below the header.
        llRootView.addView(detailItemLayout)
    }

    companion object {
        fun start(fromActivity: Activity, isRegular: Boolean, opinions: Opinions) {
            fromActivity.startActivity<ApprovalProgressDetailActivity>(REQUEST_CODE_ISREGULAR to isRegular, REQUEST_CODE_PROGRESS to opinions)
        }

        /**
         * These keys are private, so start() is the only code shown here that builds a valid
         * launch intent.
         */
        private const val REQUEST_CODE_PROGRESS = "REQUEST_CODE_PROGRESS"
        private const val REQUEST_CODE_ISREGULAR = "REQUEST_CODE_ISREGULAR"
    }
}
