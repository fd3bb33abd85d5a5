/*
 * Screen for filling in, saving, submitting and deleting one travel reimbursement application. The
 * launch extras decide the mode: with an apply id it loads a saved draft and shows the delete
 * button, and without one it asks the presenter for the logged-in user's travel list. The form
 * being edited lives in the shared TravelReimburseServiceInstance object. Each item row opens a
 * child screen by request code, and on RESULT_OK the matching listener redraws from that shared
 * object rather than reading the returned Intent; the payee is the one exception. Presenter
 * results come back through the View callbacks, which show a toast, post an EventBus update for
 * the to-be-done list, set a result when a caller is waiting for one, and finish.
 */
package com.calbero.huigeek.module.apply.travelreimburse

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.LinearLayout

import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.android.library.util.AutoFormatUtil
import com.calbero.android.library.widget.TitleBar
import com.calbero.crmapp.gLoginBean
import com.calbero.huigeek.R
import com.calbero.huigeek.module.ArrowItemView
import com.calbero.huigeek.module.InputItemView
import com.calbero.huigeek.module.apply.ApprovalActivity
import com.calbero.huigeek.module.apply.UpdateToBeDoneMsgEvent
import com.calbero.huigeek.module.apply.mine.tobedone.ToBeDoneMessageActivity
import com.calbero.huigeek.module.apply.travelreimburse.activities.AddMealsActivity
import com.calbero.huigeek.module.apply.travelreimburse.activities.InvoiceTitleChooseActivity
import com.calbero.huigeek.module.apply.travelreimburse.activities.MealsIndoorTrafficActivity
import com.calbero.huigeek.module.apply.travelreimburse.activities.PayeeActivity
import com.calbero.huigeek.module.apply.travelreimburse.activities.RoomActivity
import com.calbero.huigeek.module.apply.travelreimburse.activities.TrafficActivity
import com.calbero.huigeek.module.apply.travelreimburse.activities.TravelDateActivity
import com.calbero.huigeek.module.apply.travelreimburse.beans.CityInfoBean
import com.calbero.huigeek.module.apply.travelreimburse.beans.ReimbursePersonBean
import com.calbero.huigeek.module.apply.travelreimburse.beans.SubmitReimburseApplyResult
import com.calbero.huigeek.module.apply.travelreimburse.beans.TravelReimburseApplyParamsBean
import com.calbero.huigeek.network.SubObserver
import com.calbero.huigeek.ui.DefaultTitleBarActivity
import com.weavey.loading.lib.LoadingLayout

import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult

/**
 * 差旅报销申请。
 */

class TravelReimburseApplyActivity :
        DefaultTitleBarActivity<TravelReimburseApplyContract.View, TravelReimburseApplyContract.Presenter>(),
        TravelReimburseApplyContract.View {

    /**
     * Request codes 1 to 7 each key exactly one listener registered in setListener, so any new
     * code must differ from all of these; REQ_MEALS works out as 6 + 1 = 7.
     */
    companion object {
        /**
         * 从待办页面进入该页面的参数名。表明数据从待办页面进入。
         */
        const val INTENT_PARAM_NAME_FROM_TO_BE_DONE = "FROM_TO_BE_DONE"
        /**
         * 该应用的id。
         */
        const val INTENT_PARAM_NAME_APPLY_ID = "APPLY_ID"
        /**
         * 申请人节点在工作流中的id
         */
        const val INTENT_PARAM_NAME_RU_TASK_ID = "RU_TASK_ID"
        /**
         * 选择收款人。
         */
        const val REQ_CODE_PAYEE = 1
        /**
         * 选择发票抬头。
         */
        const val REQ_CODE_INVOICE_TITLE = 2
        /**
         * 选择出差日期。
         */
        const val REQ_CODE_TRAVEL_DATE = 3
        /**
         * 选择交通信息。
         */
        const val REQ_CODE_TRAFFIC = 4
        /**
         * 选择房费。
         */
        const val REQ_CODE_ROOM = 5
        /**
         * 选择住宿补助和市内交通费。
         */
        const val MEALS_INDOOR_TRAFFIC = 6
        /**
         * 选择招待就餐。
         */
        const val REQ_MEALS = MEALS_INDOOR_TRAFFIC + 1

        /**
         * 启动报销申请页面。
         *
         * @param isFromToBeDone 数据是否从待办页面传入。若是，待办页面将无需添加待办消息，将会直接退出。若否，则直接启动待办页面。
         */
        fun start(context: Context, applyId: String = "", ruTaskId: String = "", isFromToBeDone: Boolean) {
            // An empty applyId, which is the default, sends initView into the new-application
            // branch; a non-empty one loads the saved draft with that id.
            context.startActivity(Intent().setClass(context, TravelReimburseApplyActivity::class.java)
                    .putExtra(INTENT_PARAM_NAME_APPLY_ID, applyId)
                    .putExtra(INTENT_PARAM_NAME_RU_TASK_ID, ruTaskId)
                    .putExtra(INTENT_PARAM_NAME_FROM_TO_BE_DONE, isFromToBeDone))
        }

        /**
         * 启动报销申请页面。
         *
         * @param applyId 如果该参数不为空，说明从待办记录进入该申请单，表明该申请来源于某个待办记录。
         * @param isFromToBeDone 数据是否从待办页面传入。若是，待办页面将无需添加待办消息，将会直接退出。若否，则直接启动待办页面。
         */
        fun startForResult(activity: Activity, requestCode: Int, applyId: String = "", ruTaskId: String = "", isFromToBeDone: Boolean) {
            // Takes the same extras as start. Started this way, callingActivity is non-null, and
            // the success callbacks use that to choose between returning a result and opening
            // another screen.
            activity.startActivityForResult(Intent().setClass(activity, TravelReimburseApplyActivity::class.java)
                    .putExtra(INTENT_PARAM_NAME_APPLY_ID, applyId)
                    .putExtra(INTENT_PARAM_NAME_RU_TASK_ID, ruTaskId)
                    .putExtra(INTENT_PARAM_NAME_FROM_TO_BE_DONE, isFromToBeDone), requestCode)
        }
    }

    // 数据是否从待办页面传入
    private var mIsFromToBeDone = false
    /**
     * Stays empty unless the launch Intent carries an apply id. Whether it is empty picks draft or
     * new-application mode in initView and also feeds the new-apply check before travel dates are
     * chosen.
     */
    private var mApplyId = ""
    /**
     * Used only by the delete request; it stays empty when the launch Intent does not carry it.
     */
    private var mRuTaskId = ""
    /**
     * Built on the first delete click and reused on every later one.
     */
    private var mMessageDialog: Dialog? = null
    /**
     * Shared service object that holds the form being edited; it is asked to clear that form in
     * onDestroy.
     */
    private val mService = TravelReimburseServiceInstance
    /**
     * The presenter receives the same service object, so the presenter and this screen work on one
     * form.
     */
    override var mPresenter: TravelReimburseApplyContract.Presenter = TravelReimburseApplyPresenter(mService)

    override val contentViewResId: Int = R.layout.activity_travel_reimburse

    override fun setTitleBar(titleBar: TitleBar) {
        titleBar.setTitle("差旅报销申请")
    }

    /**
     * The extras are read first because mApplyId decides which data request runs below.
     */
    override fun initView() {
        super.initView()
        if (intent != null && intent.hasExtra(INTENT_PARAM_NAME_FROM_TO_BE_DONE)) {
            mIsFromToBeDone = intent.getBooleanExtra(INTENT_PARAM_NAME_FROM_TO_BE_DONE, false)
        }
        if (intent != null && intent.hasExtra(INTENT_PARAM_NAME_APPLY_ID)) {
            mApplyId = intent.getStringExtra(INTENT_PARAM_NAME_APPLY_ID)
        }
        if (intent != null && intent.hasExtra(INTENT_PARAM_NAME_RU_TASK_ID)) {
            mRuTaskId = intent.getStringExtra(INTENT_PARAM_NAME_RU_TASK_ID)
        }

        // 由于申请人（aiv_applicant）只显示申请人的名字。所以隐藏掉箭头。
        findViewById<ArrowItemView>(R.id.aiv_applicant).mIvArrow.visibility = View.INVISIBLE
        // Draft mode shows the delete button and gives submit a layout weight of 1. The
        // new-application branch hides delete and gives submit a weight of 2.
        if (mApplyId.isNotEmpty()) {
            // 存在applyId，说明此时从待办数据点进来的。需要显示删除按钮和草稿数据。
            findViewById<Button>(R.id.btn_delete).visibility = View.VISIBLE
            // 获取草稿数据。
            mPresenter.getSavedReimbursementForm(mApplyId)

            findViewById<Button>(R.id.btn_submit).apply {
                (layoutParams as LinearLayout.LayoutParams).weight = 1f
            }
        } else {
            // 不存在applyId,说明当前申请不是从待办数据点进来。将删除按钮隐藏、
            // 申请人（申请人=登录人）使用登录的用户id获取报销人信息。
            // 获取差旅列表。
            findViewById<Button>(R.id.btn_delete).visibility = View.GONE
            // Throws NullPointerException when there is no logged-in user or its userId is null,
            // so this screen needs a completed login.
            mPresenter.getTravelList(gLoginBean?.userId ?: throw NullPointerException())
            findViewById<Button>(R.id.btn_submit).apply {
                (layoutParams as LinearLayout.LayoutParams).weight = 2f
            }
        }
        // 加载城市列表。
        loadData()
    }

    /**
     * Asks the shared service to clear its current form before the base class tears the activity
     * down.
     */
    override fun onDestroy() {
        mService.clearCurrentInfo(this)
        super.onDestroy()
    }

    /**
     * Marks the loading layout as successful and copies the draft into the shared service before
     * redrawing. The order matters because fillViewByData reads only from the service.
     */
    override fun onGetSavedReimbursementForm(data: TravelReimburseApplyParamsBean) {
        findViewById<LoadingLayout>(R.id.loading_layout).status = LoadingLayout.Success
        mService.fillIntoCurrentData(data)

        fillViewByData()
    }

    /**
     * 使用数据填充视图。
     */
    private fun fillViewByData() {
        // 申请人
        findViewById<ArrowItemView>(R.id.aiv_applicant).value = mService.mApplicantUser.name
        // 收款人。
        findViewById<ArrowItemView>(R.id.aiv_payee).value = mService.mPayeeUser.name
        // 发票抬头。
        findViewById<ArrowItemView>(R.id.aiv_invoice_title).value = mService.mCurrentInfo.applyInfo.purchaserName
        // 出差日期。
        val applyInfo = mService.mCurrentInfo.applyInfo
        // Shown as "startDate 至 endDate"; the travel-date result listener rebuilds the same text.
        findViewById<ArrowItemView>(R.id.aiv_travel_date).value = "${applyInfo.startDate} 至 ${applyInfo.endDate}"

        // Each money row shows "<formatted amount> 元" only when its amount is above zero. A zero
        // or negative amount leaves the row blank.
        val travelSummary = mService.mCurrentInfo.applyInfo.applyInfoTravel
        // 交通费用。
        findViewById<ArrowItemView>(R.id.aiv_traffic).value =
                if (travelSummary.trafficSum() > 0) AutoFormatUtil.formatWithDecimal(travelSummary.trafficSum().toString()) + " 元" else ""
        // 房费用。
        findViewById<ArrowItemView>(R.id.aiv_room).value =
                if (travelSummary.stayCost > 0) AutoFormatUtil.formatWithDecimal(travelSummary.stayCost.toString()) + " 元" else ""
        // 住宿补助和市内交通费。
        val mealTrafficSumCost = travelSummary.mealsTraffic
        findViewById<ArrowItemView>(R.id.iiv_meals_indoortraffic).value =
                if (mealTrafficSumCost > 0) AutoFormatUtil.formatWithDecimal(mealTrafficSumCost.toString()) + " 元" else ""
        // 招待就餐
        findViewById<ArrowItemView>(R.id.aiv_meals).value =
                if (travelSummary.mealsCost > 0) AutoFormatUtil.formatWithDecimal(travelSummary.mealsCost.toString()) + " 元" else ""
        // The over-standard marker appears only when the standard field equals the exact string
        // 超标. The meals-and-indoor-traffic row takes it from mealsStandard, and the room row takes
        // it from stayStandard.
        findViewById<ArrowItemView>(R.id.iiv_meals_indoortraffic).mTvOtherTips.text = if (travelSummary.mealsStandard == "超标") "超标" else ""
        findViewById<ArrowItemView>(R.id.aiv_room).mTvOtherTips.text = if (travelSummary.stayStandard == "超标") "超标" else ""

        // 差旅费用合计。需要额外添加上住宿补助和市内交通费的消费。
        val sumCost = (travelSummary.trafficSum() + travelSummary.stayCost + travelSummary.mealsCost + travelSummary.mealsTraffic)
        // The total adds all four parts, for example traffic 120.5 + room 300 + meals 0 +
        // meals-traffic 80 = 500.5. Unlike the rows above, it is shown with 元 even when every part
        // is zero.
        findViewById<InputItemView>(R.id.iiv_travel_cost_total).setText("${AutoFormatUtil.formatWithDecimal(sumCost.toString())} 元")
    }

    /**
     * The click handlers start child screens by request code, and the result listeners further
     * down are keyed by those same codes.
     */
    override fun setListener() {
        // 选择收款人。
        findViewById<ArrowItemView>(R.id.aiv_payee).setOnClickListener {
            startActivityForResult<PayeeActivity>(REQ_CODE_PAYEE)
        }
        // 选择发票抬头。
        findViewById<ArrowItemView>(R.id.aiv_invoice_title).setOnClickListener {
            startActivityForResult<InvoiceTitleChooseActivity>(REQ_CODE_INVOICE_TITLE)
        }
        // 动态生成每天的差旅费用。
        findViewById<ArrowItemView>(R.id.aiv_travel_date).setOnClickListener {
            // mApplyId为空且交通、住宿、就餐列表都为空时，说明是一份全新的申请。
            val isNewApply = (mApplyId.isEmpty() &&
                    (mService.mCurrentInfo.applyInfo.applyTravelTrafficList.isEmpty()
                            && mService.mCurrentInfo.applyInfo.applyTravelStayList.isEmpty()
                            && mService.mCurrentInfo.applyInfo.applyTravelMealsList.isEmpty()))
            // isNewApply is true only when there is no apply id and the traffic, stay and meals
            // lists are all empty. For example, a draft opened with an apply id passes false even
            // if all three lists are empty.
            TravelDateActivity.start(this, isNewApply, REQ_CODE_TRAVEL_DATE)

        }
        // 交通信息。
        findViewById<ArrowItemView>(R.id.aiv_traffic).setOnClickListener {
            startActivityForResult<TrafficActivity>(REQ_CODE_TRAFFIC)
        }
        // 房费信息。
        findViewById<ArrowItemView>(R.id.aiv_room).setOnClickListener {
            startActivityForResult<RoomActivity>(REQ_CODE_ROOM)
        }
        // 住宿补助和市内交通费
        findViewById<ArrowItemView>(R.id.iiv_meals_indoortraffic).setOnClickListener {
            startActivityForResult<MealsIndoorTrafficActivity>(MEALS_INDOOR_TRAFFIC)
        }
        // 招待就餐
        findViewById<ArrowItemView>(R.id.aiv_meals).setOnClickListener {
            startActivityForResult<AddMealsActivity>(REQ_MEALS)
        }
        // 删除。
        findViewById<Button>(R.id.btn_delete).setOnClickListener {
            showMessageDialog()
        }
        // 保存。
        findViewById<Button>(R.id.btn_save).setOnClickListener {
            // Save and submit both send the whole current form held by the shared service; the
            // outcome comes back through the View callbacks below.
            mPresenter.saveReimburseApplyAsDraft(mService.mCurrentInfo)
        }
        // 提交差旅申请。
        findViewById<Button>(R.id.btn_submit).setOnClickListener {
            mPresenter.submitTravelReimburseApply(mService.mCurrentInfo)
        }
        // The payee is the only result read from the Intent. A ReimbursePersonBean under "user"
        // updates both the row and the service, while a missing extra or a non-OK result changes
        // nothing.
        addOnActivityResultListener(REQ_CODE_PAYEE) { resultCode: Int, resultData: Intent? ->
            // 选择了收款人之后。更新到界面和数据中。
            if (resultCode == Activity.RESULT_OK) {
                if (resultData != null && resultData.hasExtra("user")) {
                    val selectedApplicantUser =
                            resultData.getSerializableExtra("user") as ReimbursePersonBean
                    //更新界面记录。
                    findViewById<ArrowItemView>(R.id.aiv_payee).value = selectedApplicantUser.name
                    // 更新数据。
                    mService.confirmPayeeInfo(selectedApplicantUser)
                }
            }
        }
        // Ignores the returned Intent and rereads the purchaser name from the shared service.
        addOnActivityResultListener(REQ_CODE_INVOICE_TITLE) { resultCode: Int, _: Intent? ->
            if (resultCode == Activity.RESULT_OK) {
                findViewById<ArrowItemView>(R.id.aiv_invoice_title).value = mService.mCurrentInfo.applyInfo.purchaserName
            }
        }
        addOnActivityResultListener(REQ_CODE_TRAVEL_DATE) { resultCode: Int, _: Intent? ->
            if (resultCode == Activity.RESULT_OK) {
                val applyInfo = mService.mCurrentInfo.applyInfo
                findViewById<ArrowItemView>(R.id.aiv_travel_date).value = "${applyInfo.startDate} 至 ${applyInfo.endDate}"
            }
        }
        // Traffic, room and both meals results redraw the whole form, because each of them changes
        // the total.
        addOnActivityResultListener(REQ_CODE_TRAFFIC) { resultCode: Int, _: Intent? ->
            if (resultCode == Activity.RESULT_OK) {
                fillViewByData()
            }
        }
        addOnActivityResultListener(REQ_CODE_ROOM) { resultCode: Int, _: Intent? ->
            if (resultCode == Activity.RESULT_OK) {
                fillViewByData()
            }
        }
        addOnActivityResultListener(MEALS_INDOOR_TRAFFIC) { resultCode: Int, _: Intent? ->
            if (resultCode == Activity.RESULT_OK) {
                fillViewByData()
            }
        }
        addOnActivityResultListener(REQ_MEALS) { resultCode: Int, _: Intent? ->
            if (resultCode == Activity.RESULT_OK) {
                fillViewByData()
            }
        }
    }

    private fun showMessageDialog() {
        if (mMessageDialog == null) {
            // The button labelled 确认 sends the delete request and the one labelled 取消 only
            // dismisses. Because the dialog is not cancelable, it cannot be closed by the back key
            // or an outside touch.
            mMessageDialog = AlertDialog.Builder(this).setTitle("您确定要删除该条差旅报销申请吗？").setNegativeButton("确认") { dialog, _ ->
                val currentInfo = mService.mCurrentInfo
                // Sends the form id, the apply id, the task id from the launch Intent and the
                // reimbursement apply id. All are read from the shared service at click time, not
                // when the dialog was built.
                mPresenter.deleteReimbursementApply(currentInfo.id, currentInfo.applyInfo.applyId, mRuTaskId, currentInfo.reimbursementApplyId)
                dialog.dismiss()
            }.setPositiveButton("取消") { dialog, _ ->
                dialog.dismiss()
            }.setCancelable(false).create()
        }
        mMessageDialog?.show()
    }

    /**
     * Passes the presenter's loading flag to the base class indicator.
     */
    override fun setLoading(loading: Boolean) {
        setLoadingIndicator(loading)
    }

    override fun onDeleteTravelReimburseApplySuccess() {
        toastMessage(R.string.apply_on_success_toast)
        // Both branches post UpdateToBeDoneMsgEvent, but only a caller waiting for a result also
        // gets RESULT_OK with operation "delete". The screen finishes either way.
        if (callingActivity != null) {
            // 启动当前Activity的类名不为空，说明是该页面被调用于一个Activity中。故finish掉当前Activity，并返回一个删除成功结果，待办页面更新待办数据状态。
            setResult(Activity.RESULT_OK, Intent().putExtra("operation", "delete"))
            EventBus.getDefault().post(UpdateToBeDoneMsgEvent())
        } else {
            EventBus.getDefault().post(UpdateToBeDoneMsgEvent())
        }
        finish()
    }

    override fun onGetTravelListSuccess() {
        fillViewByData()
    }

    /**
     * Called when the presenter finds no unreimbursed travel applications; the loading layout
     * switches to its empty state with that message.
     */
    override fun onWithoutTravelList() {
        findViewById<LoadingLayout>(R.id.loading_layout).setEmptyText("您没有未报销的差旅申请")
        findViewById<LoadingLayout>(R.id.loading_layout).status = LoadingLayout.Empty
    }

    override fun onTravelReimburseApplySuccess(result: SubmitReimburseApplyResult) {
        toastMessage(R.string.apply_on_success_toast)
        // When started for a result, the caller receives operation "submit" and the event is
        // posted. Otherwise the approval screen opens with the applyId and taskId returned in the
        // submit result.
        if (callingActivity != null) {
            setResult(Activity.RESULT_OK, Intent().putExtra("operation", "submit"))
            EventBus.getDefault().post(UpdateToBeDoneMsgEvent())
        } else {
            ApprovalActivity.startTravelReimburseActivity(this, isNotToBoDone = true,
                    applyId = result.applyId, ruTaskId = result.taskId)
        }
        finish()
    }

    override fun onSaveTravelReimburseApplySuccess() {
        toastMessage(R.string.apply_on_success_toast)
        // There are three outcomes. If the screen was not opened from the to-be-done page, it
        // opens that page. If it was, and a caller is waiting, it returns operation "save" and
        // posts the event. If it was, but no caller is waiting, it only finishes.
        if (!mIsFromToBeDone) {
            // 如果当前页面并非从待办页面转过来的，则跳转到待办页面。
            startActivity<ToBeDoneMessageActivity>()
        } else if (callingActivity != null) {
            // 启动当前Activity的类名不为空，说明是该页面被调用于一个Activity中。故finish掉当前Activity，并返回一个保存成功结果，待办页面更新待办数据状态。
            setResult(Activity.RESULT_OK, Intent().putExtra("operation", "save"))
            EventBus.getDefault().post(UpdateToBeDoneMsgEvent())
        }
        finish()
    }

    override fun onTravelReimburseApplyFailed(e: ApiException) {
        // Shows the exception's message as a toast and leaves the screen open.
        toastMessage(e.message)
    }

    /**
     * 请求网络数据。
     */
    private fun loadData() {
        // Requests the city list with an empty body. On success the shared mCityList is cleared
        // before the new list is added, so the result replaces any earlier entries rather than
        // adding to them.
        RetrofitClient.getInstance().postAsync("/api/app/apply/queryCityList", emptyMap(), object : SubObserver<List<CityInfoBean>>("/api/app/apply/queryCityList") {
            override fun onSuccess(t: List<CityInfoBean>) {
                TravelReimburseServiceInstance.mCityList.clear()
                TravelReimburseServiceInstance.mCityList.addAll(t)
            }

            // Errors are ignored, which leaves mCityList as it was before the request.
            override fun onError(e: ApiException) {
            }

        })
    }
}
