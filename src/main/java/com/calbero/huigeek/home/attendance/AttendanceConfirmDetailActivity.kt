/*
 * Shows a single attendance confirmation item. The layout is inflated through data binding and the
 * title bar is given its text. The AttendanceConfirmBean passed as the "detail" intent extra then
 * becomes the binding's model, and the presenter does nothing.
 */
package com.calbero.huigeek.home.attendance

import android.databinding.DataBindingUtil
import android.view.ViewGroup

import com.calbero.android.library.widget.TitleBar
import com.calbero.huigeek.R
import com.calbero.huigeek.databinding.ActivityAttendanceConfirmDetailBinding
import com.calbero.huigeek.mvp.EmptyContract
import com.calbero.huigeek.mvp.EmptyPresenter
import com.calbero.huigeek.ui.DefaultTitleBarActivity

class AttendanceConfirmDetailActivity :
    DefaultTitleBarActivity<EmptyContract.View, EmptyContract.Presenter>() {

    override val contentViewResId: Int = R.layout.activity_attendance_confirm_detail

    lateinit var mBinding: ActivityAttendanceConfirmDetailBinding

    override fun setTitleBar(titleBar: TitleBar?) {
        titleBar?.setTitle("考勤事项")
    }

    override fun inflateContentViewDataBinding() {
        mDataBinding =
            DataBindingUtil.inflate(layoutInflater, contentViewResId, container as ViewGroup, false)
        // Kept as a typed reference so the model can be assigned without casting again.
        mBinding = mDataBinding as ActivityAttendanceConfirmDetailBinding
    }

    override fun getIntentParams() {
        super.getIntentParams()
        // The extra must be present and of this type, and mBinding must already be set by
        // inflateContentViewDataBinding, or the cast or the lateinit read throws.
        val model = intent.getSerializableExtra("detail") as AttendanceConfirmBean
        mBinding.model = model
    }

    override var mPresenter: EmptyContract.Presenter? = EmptyPresenter()
}
