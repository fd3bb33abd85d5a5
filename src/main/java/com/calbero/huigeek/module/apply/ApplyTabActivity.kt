/*
 * Shows the application centre and sends each tapped entry to its screen. setListener hands one
 * click listener to the data binding, and the listener picks the target by view id. Five
 * application types open through their own start(this, null). Regularization and resignation open
 * through Anko's startActivity. Both list entries open MyApplyOrDoneActivity and differ only in
 * the isFromApply extra. The presenter is an EmptyPresenter, so the screen's only behaviour is
 * this routing.
 */
package com.calbero.huigeek.module.apply

import android.databinding.DataBindingUtil
import android.view.View
import com.calbero.android.library.widget.TitleBar
import com.calbero.huigeek.R
import com.calbero.huigeek.databinding.ActivityApplyTabBinding
import com.calbero.huigeek.module.apply.leave.LeaveApplyActivity
import com.calbero.huigeek.module.apply.mine.applyanddone.MyApplyOrDoneActivity
import com.calbero.huigeek.module.apply.officebusiness.OfficeBusinessApplyActivity
import com.calbero.huigeek.module.apply.overtime.OverTimeApplyActivity
import com.calbero.huigeek.module.apply.patchcard.PatchCardApplyActivity
import com.calbero.huigeek.module.apply.regularization.RegularizationApplyActivity
import com.calbero.huigeek.module.apply.resignation.ResignationApplyActivity
import com.calbero.huigeek.module.apply.travel.TravelApplyActivity
import com.calbero.huigeek.mvp.EmptyContract
import com.calbero.huigeek.mvp.EmptyPresenter
import com.calbero.huigeek.ui.DefaultTitleBarActivity
import org.jetbrains.anko.startActivity

/**
 * 申请中心：各类申请入口、我的申请、已办
 */
class ApplyTabActivity : DefaultTitleBarActivity<EmptyContract.View, EmptyContract.Presenter>() {

    override var mPresenter: EmptyContract.Presenter = EmptyPresenter()

    override val contentViewResId: Int = R.layout.activity_apply_tab

    override fun setTitleBar(titleBar: TitleBar) {
        titleBar.setTitle("申请")
    }

    override fun inflateContentViewDataBinding() {
        // attachToRoot is false, so this call does not add the inflated layout to container.
        mDataBinding = DataBindingUtil.inflate(layoutInflater, contentViewResId, container, false)
    }

    override fun setListener() {
        (mDataBinding as ActivityApplyTabBinding).onClick = View.OnClickListener {
            when (it.id) {
                R.id.tv_leave -> LeaveApplyActivity.start(this, null)
                R.id.tv_overtime -> OverTimeApplyActivity.start(this, null)
                R.id.tv_office_business -> OfficeBusinessApplyActivity.start(this, null)
                R.id.tv_patch_card -> PatchCardApplyActivity.start(this, null)
                R.id.tv_travel -> TravelApplyActivity.start(this, null)
                R.id.tv_regularization -> startActivity<RegularizationApplyActivity>()
                R.id.tv_resignation -> startActivity<ResignationApplyActivity>()
                // Both entries share one activity: isFromApply is true for tv_my_apply and false
                // for tv_my_done.
                R.id.tv_my_apply -> startActivity<MyApplyOrDoneActivity>("isFromApply" to true)
                R.id.tv_my_done -> startActivity<MyApplyOrDoneActivity>("isFromApply" to false)
            }
        }
    }
}
