/*
 * Opens one approval screen for eight kinds of request: overtime, leave, regularization,
 * resignation, travel, office business, patch card and travel reimbursement. Each companion
 * starter packs a type code, apply id, task id, status and a flag into an Intent. getIntentParams
 * reads them back. initView then uses the type code to put the matching fragment into view_layout,
 * and uses the derived detail flag to pick the title. Touch dispatch hides the soft keyboard when
 * a tap lands outside the focused EditText.
 */
package com.calbero.huigeek.module.apply

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import com.calbero.android.library.widget.TitleBar
import com.calbero.huigeek.R
import com.calbero.huigeek.module.apply.leave.LeaveApprovalFragment
import com.calbero.huigeek.module.apply.officebusiness.OfficeBusinessApprovalFragment
import com.calbero.huigeek.module.apply.overtime.OverTimeApprovalFragment
import com.calbero.huigeek.module.apply.patchcard.PatchCardApprovalFragment
import com.calbero.huigeek.module.apply.regularization.RegularizationApprovalFragment
import com.calbero.huigeek.module.apply.resignation.ResignationApprovalFragment
import com.calbero.huigeek.module.apply.travel.TravelApprovalFragment
import com.calbero.huigeek.module.apply.travelreimburse.TravelReimburseApprovalFragment
import com.calbero.huigeek.mvp.EmptyContract
import com.calbero.huigeek.mvp.EmptyPresenter
import com.calbero.huigeek.ui.DefaultTitleBarActivity

class ApprovalActivity: DefaultTitleBarActivity<EmptyContract.View, EmptyContract.Presenter>(), EmptyContract.View {
    /**
     * Extra keys and type codes are shared by the starters and getIntentParams. A new request type
     * needs a code here, a starter that writes it, and a branch in initView's when.
     */
    companion object {
        private const val REQUEST_CODE_TYPE = "REQUEST_CODE_TYPE"
        private const val IS_DETAIL = "IS_DETAIL"
        private const val RU_TASK_ID = "RU_TASK_ID"
        private const val APPLY_ID = "APPLY_ID"
        private const val STATUS = "STATUS"
        //加班
        private const val REQUEST_CODE_OVER_TIME = 1
        //请假
        private const val REQUEST_CODE_LEAVE = 2
        //转正
        private const val REQUEST_CODE_REGULARIZATION = 3
        //离职
        private const val REQUEST_CODE_RESIGNATION = 4
        //出差
        private const val REQUEST_CODE_TRAVEL = 5
        //外勤
        private const val REQUEST_CODE_OFFICE_BUSINESS = 6
        //补卡
        private const val REQUEST_CODE_PATCH_CARD = 7
        //差旅报销
        private const val REQUEST_CODE_TRAVEL_REIMBURSE = 8
        //我的申请
        private const val IS_APPLICANT = "IS_APPLICANT"

        /**
         * Puts the caller's flag under IS_DETAIL. The default status "-1" does not force detail
         * mode, so a false flag opens the screen in approval mode.
         */
        fun startOverTimeActivity(context: Context, isNotToBoDone: Boolean, applyId: String, ruTaskId: String, status: String = "-1") {
            context.startActivity(Intent(context, ApprovalActivity::class.java)
                    .putExtra(REQUEST_CODE_TYPE, REQUEST_CODE_OVER_TIME)
                    .putExtra(IS_DETAIL, isNotToBoDone)
                    .putExtra(RU_TASK_ID, ruTaskId)
                    .putExtra(APPLY_ID, applyId)
                    .putExtra(STATUS, status))
        }

        /**
         * Same extras as the overtime starter, but with the leave code.
         */
        fun startLeaveActivity(context: Context, isNotToBoDone: Boolean, applyId: String, ruTaskId: String, status: String = "-1") {
            context.startActivity(Intent(context, ApprovalActivity::class.java)
                    .putExtra(REQUEST_CODE_TYPE, REQUEST_CODE_LEAVE)
                    .putExtra(IS_DETAIL, isNotToBoDone)
                    .putExtra(RU_TASK_ID, ruTaskId)
                    .putExtra(APPLY_ID, applyId)
                    .putExtra(STATUS, status))
        }

        /**
         * Same extras as the overtime starter, but with the regularization code.
         */
        fun startRegularizationActivity(context: Context, isNotToBoDone: Boolean, applyId: String, ruTaskId: String, status: String = "-1") {
            context.startActivity(Intent(context, ApprovalActivity::class.java)
                    .putExtra(REQUEST_CODE_TYPE, REQUEST_CODE_REGULARIZATION)
                    .putExtra(IS_DETAIL, isNotToBoDone)
                    .putExtra(RU_TASK_ID, ruTaskId)
                    .putExtra(APPLY_ID, applyId)
                    .putExtra(STATUS, status))
        }

        fun startResignationActivity(context: Context, isNotToBoDone: Boolean, applyId: String, ruTaskId: String, status: String = "-1") {
            context.startActivity(Intent(context, ApprovalActivity::class.java)
                    .putExtra(REQUEST_CODE_TYPE, REQUEST_CODE_RESIGNATION)
                    .putExtra(IS_DETAIL, isNotToBoDone)
                    .putExtra(RU_TASK_ID, ruTaskId)
                    .putExtra(APPLY_ID, applyId)
                    .putExtra(STATUS, status))
        }

        fun startTravelActivity(context: Context, isNotToBoDone: Boolean, applyId: String, ruTaskId: String, status: String = "-1") {
            context.startActivity(Intent(context, ApprovalActivity::class.java)
                    .putExtra(REQUEST_CODE_TYPE, REQUEST_CODE_TRAVEL)
                    .putExtra(IS_DETAIL, isNotToBoDone)
                    .putExtra(RU_TASK_ID, ruTaskId)
                    .putExtra(APPLY_ID, applyId)
                    .putExtra(STATUS, status))
        }

        fun startOfficeBusinessActivity(context: Context, isNotToBoDone: Boolean, applyId: String, ruTaskId: String, status: String = "-1") {
            context.startActivity(Intent(context, ApprovalActivity::class.java)
                    .putExtra(REQUEST_CODE_TYPE, REQUEST_CODE_OFFICE_BUSINESS)
                    .putExtra(IS_DETAIL, isNotToBoDone)
                    .putExtra(RU_TASK_ID, ruTaskId)
                    .putExtra(APPLY_ID, applyId)
                    .putExtra(STATUS, status))
        }

        /**
         * Same extras as the overtime starter, but with the patch card code.
         */
        fun startPatchCardActivity(context: Context, isNotToBoDone: Boolean, applyId: String, ruTaskId: String, status: String = "-1") {
            context.startActivity(Intent(context, ApprovalActivity::class.java)
                    .putExtra(REQUEST_CODE_TYPE, REQUEST_CODE_PATCH_CARD)
                    .putExtra(IS_DETAIL, isNotToBoDone)
                    .putExtra(RU_TASK_ID, ruTaskId)
                    .putExtra(APPLY_ID, applyId)
                    .putExtra(STATUS, status))
        }

        /**
         * Only this starter writes IS_APPLICANT. Every other launch leaves it absent, so
         * getIntentParams reads false for them.
         */
        fun startTravelReimburseActivity(context: Context, isNotToBoDone: Boolean, applyId: String, ruTaskId: String, status: String = "-1", isApplicant: Boolean = false) {
            context.startActivity(Intent(context, ApprovalActivity::class.java)
                    .putExtra(REQUEST_CODE_TYPE, REQUEST_CODE_TRAVEL_REIMBURSE)
                    .putExtra(IS_DETAIL, isNotToBoDone)
                    .putExtra(RU_TASK_ID, ruTaskId)
                    .putExtra(APPLY_ID, applyId)
                    .putExtra(STATUS, status)
                    .putExtra(IS_APPLICANT, isApplicant))
        }
    }

    /**
     * Read from the Intent with a default of 0. A value of 0, or any code not listed above,
     * matches no branch in initView, so no fragment is placed.
     */
    var requestCodeType: Int? = 0

    /**
     * Derived in getIntentParams from the IS_DETAIL extra and the status rather than read
     * directly. It only decides the title in initView.
     */
    var isDetail: Boolean = false   //是否是明细
    var isNotToBoDone : Boolean = false
    /**
     * Kept from the setTitleBar callback so initView can set the text. If it is still null, the
     * null-checked calls in initView skip the title.
     */
    var title: TitleBar? = null

    var applyId = ""
    var ruTaskId = ""
    var status = ""

    override val contentViewResId = R.layout.acitivity_approval

    override var mPresenter : EmptyContract.Presenter = EmptyPresenter()

    var isApplicant = false

    override fun setTitleBar(titleBar: TitleBar?) {
        title = titleBar
    }

    /**
     * Must run before initView, which depends on requestCodeType and isDetail being set here.
     */
    override fun getIntentParams() {
        super.getIntentParams()
        requestCodeType = intent.getIntExtra(REQUEST_CODE_TYPE,0)

        isNotToBoDone = intent.getBooleanExtra(IS_DETAIL,false)


        applyId = intent.getStringExtra(APPLY_ID)
        ruTaskId = intent.getStringExtra(RU_TASK_ID)
        status = intent.getStringExtra(STATUS)

        isApplicant = intent.getBooleanExtra(IS_APPLICANT,false)

        // Detail mode holds when the IS_DETAIL extra is true or the status is "3". Example: flag
        // false with the default status "-1" gives false and the title "审批". Flag false with
        // status "3" gives true and "申请明细".
        isDetail =   if(isNotToBoDone){
            true
        }else if(status == "3"){
            true
        }else{
            false
        }
    }

    override fun initView() {
        dispatchTouchEvent = false
        // The container is made focusable, ahead of its children, so dispatchTouchEvent can move
        // focus onto it after clearing an EditText.
        container.setBackgroundColor(Color.TRANSPARENT)
        container.isFocusable = true
        container.isFocusableInTouchMode = true
        container.descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS

        // Empties the container of views before a fragment is chosen for the type code.
        container.removeAllViews()
        // Each branch replaces whatever fragment sits in view_layout with a new one for the type
        // code. commit() only schedules the transaction, so the fragment attaches after initView
        // returns.
        when(requestCodeType){
           REQUEST_CODE_OVER_TIME -> {
                supportFragmentManager.beginTransaction().replace(com.calbero.huigeek.R.id.view_layout, OverTimeApprovalFragment()).commit()
            }
            REQUEST_CODE_LEAVE ->{
                supportFragmentManager.beginTransaction().replace(com.calbero.huigeek.R.id.view_layout, LeaveApprovalFragment()).commit()
            }
            REQUEST_CODE_REGULARIZATION->{
                supportFragmentManager.beginTransaction().replace(com.calbero.huigeek.R.id.view_layout, RegularizationApprovalFragment()).commit()
            }
            REQUEST_CODE_RESIGNATION ->{
                supportFragmentManager.beginTransaction().replace(com.calbero.huigeek.R.id.view_layout, ResignationApprovalFragment()).commit()
            }
            REQUEST_CODE_TRAVEL -> {
                supportFragmentManager.beginTransaction().replace(com.calbero.huigeek.R.id.view_layout, TravelApprovalFragment()).commit()
            }
            REQUEST_CODE_OFFICE_BUSINESS -> {
                supportFragmentManager.beginTransaction().replace(com.calbero.huigeek.R.id.view_layout, OfficeBusinessApprovalFragment()).commit()
            }
            REQUEST_CODE_PATCH_CARD -> {
                supportFragmentManager.beginTransaction().replace(com.calbero.huigeek.R.id.view_layout, PatchCardApprovalFragment()).commit()
            }
            REQUEST_CODE_TRAVEL_REIMBURSE -> {
                supportFragmentManager.beginTransaction().replace(com.calbero.huigeek.R.id.view_layout, TravelReimburseApprovalFragment()).commit()
            }
        }

        // Uses the value from getIntentParams. The title bar must already have been handed over
        // through setTitleBar.
        if(isDetail){
            title?.setTitle("申请明细")
        }else{
            title?.setTitle("审批")
        }
    }

    /**
     * Passes isShow to the base class's showKeyboard, so code holding this activity can open or
     * close the keyboard through it.
     */
    fun showKeyboardforApproval(isShow: Boolean){
        showKeyboard(isShow)
    }

    override fun initData() {
    }

    override fun setListener() {

    }



    /**
     * Only ACTION_DOWN is examined, and three conditions must all hold: focus is on an EditText,
     * the tap is outside it, and the keyboard really was hidden. Then focus moves to the container
     * and the event is consumed, so that first tap does nothing else. In any other case the event
     * goes on to normal dispatch.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (isShouldHideInput(v, ev)) {
                if (hideInputMethod(this, v)) {
                    v.clearFocus()
                    container.requestFocus()
                    return true
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    // 触摸点落在当前获得焦点的输入框之外时需要隐藏键盘
    fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        // Stays false when focus is null or not an EditText, so only text fields trigger hiding.
        var isHide = false
        if(v is EditText){
            val leftTop = intArrayOf(0,0)
            // Fills leftTop with the view's position in its window. The hit box spans left to left
            // plus width, and top to top plus height.
            v.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + v.height
            val right = left + v.width
            // Strict comparisons count a tap exactly on an edge as outside. Example: a field at
            // left 100 with width 200 spans 100 to 300, so rawX 300 sets isHide to true.
            if(!(event.rawX > left && event.rawX < right && event.rawY > top && event.rawY < bottom)){
                isHide = true
            }
        }
        return isHide
    }

    //隐藏虚拟键盘
    fun hideInputMethod(context: Context, v: View): Boolean {
        // "input_method" names the input-method system service. hideSoftInputFromWindow returns
        // true only if the keyboard was showing and got hidden, and dispatchTouchEvent uses that
        // result to decide whether to consume the tap.
        val imm = context.getSystemService("input_method") as InputMethodManager
        return imm.hideSoftInputFromWindow(v.windowToken, 0)
    }
}
