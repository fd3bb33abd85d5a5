/*
 * Runs Robolectric tests that drive ApprovalActivity and the screens it launches from start to
 * finish, each on a 3000dp-tall screen. Each test logs users in and creates applications (or picks
 * ones the server already holds) through RetrofitClient posts. It then opens the approval screen
 * through ApprovalActivity's static starters, clicks on-screen texts, and checks toasts, stored
 * applications, open tasks and the last request parameters. Every view lookup walks the decor view
 * tree and matches shown text or ids, so the tests follow what the user sees rather than holding
 * view references. Login is shared state: post and decide act as whoever logged in last, which is
 * why each step logs in first.
 */
package com.calbero.huigeek.module.apply

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.huigeek.AppTest
import com.calbero.huigeek.R
import com.calbero.huigeek.module.apply.mine.tobedone.ToBeDoneMessageActivity
import com.calbero.huigeek.module.apply.travel.TravelApplyActivity
import com.calbero.huigeek.module.apply.travel.TravelApplyParamsBean
import com.calbero.huigeek.module.apply.travelreimburse.TravelReimburseApplyActivity
import com.calbero.huigeek.module.apply.travelreimburse.activities.ShowTrafficInfoActivity
import com.calbero.huigeek.module.apply.travelreimburse.activities.SpecialApproveLeadersActivity
import com.calbero.huigeek.network.SubObserver
import com.calbero.huigeek.ui.cc.CCActivity
import com.calbero.huigeek.ui.cc.CCSearchActivity
import com.calbero.huigeek.ui.widget.imagepick.Accessory
import com.calbero.huigeek.ui.widget.imagepick.AttachmentRecyclerViewLayout
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar

/** Jobs J51-J62: viewing and approving applications on ApprovalActivity, against the stand-in server. */
@Config(qualifiers = "h3000dp")
class ApprovalJobsTest : AppTest() {

    // ---------- helpers ----------
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Bridges the asynchronous client to a blocking call. The observer stores the response map,
     * waitUntil polls until it is set, and an ApiException reaching onError is thrown rather than
     * returned.
     */
    private fun post(url: String, params: Map<String, Any?>): Map<*, *> {
        var r: Map<*, *>? = null
        RetrofitClient.getInstance().postAsync(url, params, object : SubObserver<Map<*, *>>(url) {
            override fun onSuccess(t: Map<*, *>) { r = t }
            override fun onError(e: ApiException) { throw e }
        })
        // postAsync returns before the response arrives, so without this wait r would still be
        // null and the !! below would throw.
        waitUntil { r != null }
        return r!!
    }

    /**
     * Formats today shifted by offset days as yyyy-MM-dd. For example, 0 is today and -9 is nine
     * days back; Calendar.add rolls over month and year ends.
     */
    private fun day(offset: Int): String =
            SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, offset) }.time)

    /** zhangsan's trip application; returns its applyId. */
    private fun travel(): String {
        // Logs in with no argument, so the application belongs to the default user, who is the
        // applicant in every travel test.
        login()
        return post("/api/app/apply/addTravel", mapOf("startTime" to day(3) + ":00", "endTime" to day(4) + ":00", "fromCity" to "北京市",
                "toCity" to "上海市", "days" to "2", "vehicle" to "飞机", "reason" to "客户拜访", "id" to ""))["applyId"] as String
    }

    /**
     * Kotlin first throws NoSuchElementException when no stored application has this applyId, so a
     * bad id fails the test here.
     */
    private fun stored(id: String) = server.applications().first { it["applyId"] == id }

    /**
     * Takes the last open task of that user on the application, so a task reopened after a reject
     * is the one used. Because it throws when none exists, a bare task(...) call elsewhere serves
     * as an assertion that the user now holds an open task; the !! also fails for an unknown
     * email.
     */
    private fun task(id: String, userEmail: String) =
            server.tasks().last { it["applyId"] == id && it["userId"] == server.user(userEmail)!!["userId"] && it["open"] == true }["ruTaskId"] as String

    /** Opens the approval screen that a start call made from an activity leads to. */
    private fun open(how: (Activity) -> Unit): Activity {
        // A plain Activity serves only as the context the starter launches from.
        val host = start(Activity::class.java)
        how(host)
        // next takes the intent the host started and builds the ApprovalActivity. idle then lets
        // its first loading and binding run before the caller looks at texts.
        return next(host, ApprovalActivity::class.java).also { idle() }
    }

    /**
     * Yields the view and then its children depth first, lazily, so first {...} stops walking as
     * soon as it finds a match.
     */
    private fun views(v: View): Sequence<View> =
            sequenceOf(v) + if (v is ViewGroup) (0 until v.childCount).asSequence().flatMap { views(v.getChildAt(it)) } else emptySequence()

    /**
     * Keeps only shown TextViews, which include Buttons and EditTexts as subclasses. Views hidden
     * by a parent or marked GONE do not count.
     */
    private fun Activity.texts() = views(window.decorView).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }.toList()

    /**
     * Only returns once the exact string appears as a whole text; a substring does not match.
     */
    private fun Activity.waitText(text: String) = waitUntil { texts().contains(text) }

    /** Clicks the shown text, or the row around it that takes the click. */
    private fun Activity.click(text: String) {
        // Matches the whole text exactly and only among shown views. The first match in tree order
        // wins when a text appears twice.
        val v = views(window.decorView).first { it is TextView && it.text.toString() == text && it.isShown }
        // Climbs the parent chain to the nearest view with a click listener, so a label inside a
        // clickable row triggers the row. If nothing up the chain listens, the text view itself is
        // clicked.
        generateSequence(v) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() }?.performClick() ?: v.performClick()
        idle()
    }

    private fun Activity.type(id: Int, text: String) {
        // The cast throws ClassCastException if the first shown view with this id is not an
        // EditText.
        views(window.decorView).filter { it.id == id && it.isShown }.map { it as EditText }.first().setText(text)
    }

    private fun Activity.tap(id: Int) {
        // Unlike click, this does not climb to a parent, so the id must belong to the view that
        // holds the listener.
        views(window.decorView).first { it.id == id && it.isShown }.performClick()
        idle()
    }

    /** Taps the item of the dialog that is showing (a one-of list, or a picker's 确定). */
    private fun choose(item: String) {
        // Searches the most recent dialog, whether a list or a date picker, and matches text
        // without the isShown filter. A stale latest dialog would be searched if the tap before it
        // opened none.
        views(ShadowDialog.getLatestDialog().window!!.decorView).first { it is TextView && it.text.toString() == item }.performClick()
        idle()
    }

    /** Logs [email] in and opens the approval screen from the row of their to-do list that shows [title]. */
    private fun fromTodo(email: String, title: String): Activity {
        // Logs in before starting the to-do list, so the list loads this user's items.
        login(email)
        val todo = start(ToBeDoneMessageActivity::class.java)
        // Waits until the list has loaded at least one row; the title match below does not wait
        // again.
        waitUntil { rows(todo, R.id.rv_to_be_done_list).isNotEmpty() }
        val rows = rows(todo, R.id.rv_to_be_done_list)
        val texts = rows.map { row -> views(row).filterIsInstance<TextView>().map { it.text.toString() }.toList() }
        // Each row's texts are gathered so the title can be found anywhere inside it. If no row
        // carries the title, the error lists every row's texts to show what the user actually had.
        rows[texts.indexOfFirst { title in it }.also { if (it < 0) throw AssertionError("$email: no $title in $texts") }].performClick()
        // the list stays behind; a refresh of it after the approval would answer with this user's token after the next login
        EventBus.getDefault().unregister(todo)
        // The row click starts the approval screen from the to-do activity, so next reads the
        // intent from there.
        return next(todo, ApprovalActivity::class.java).also { idle() }
    }

    /** Decides the application's open task as [email] would, through the server: [result] 2 passes, 3 rejects. */
    private fun decide(id: String, email: String, approve: String, vararg extra: Pair<String, String>, result: String = "2") {
        // The server takes the token of the user who logged in last, so this login makes the
        // decision come from email.
        login(email)
        // a regularization's result goes under approveStatus, the others' under resultStatus
        val key = if (approve == "approveRegular") "approveStatus" else "resultStatus"
        // Entries in extra are added after the fixed ones and replace any with the same key. A
        // regularization can therefore send approveStatus and resultStatus together, as the HR
        // test does with resultStatus 1 while approveStatus carries the pass.
        post("/api/app/apply/$approve", mapOf("ruTaskId" to task(id, email), "applyInfoId" to stored(id)["infoId"], key to result) + extra)
    }

    /**
     * Picks the first application of that kind the server holds before any test code runs. The
     * regularization and resignation tests all start from it.
     */
    private fun seeded(kind: String) = server.applications().first { it["kind"] == kind }["applyId"] as String

    // ---------- jobs ----------
    @Test
    fun j51_detailShowsTheApplicationAndItsProgressWithoutBar() {
        // The applicant creates the go-out with two customers whose ids and names are joined by
        // semicolons.
        login()
        val id = post("/api/app/apply/addGoOut", mapOf("startTime" to day(1) + " 10:00:00", "endTime" to day(1) + " 11:00:00",
                "reason" to "送合同", "address" to "建国路88号", "type" to "VISIT", "customerIds" to "cu1;cu2",
                "customerNames" to "北京华创物流有限公司;上海锦程贸易有限公司", "id" to ""))["applyId"] as String
        // true opens the read-only detail, with an empty task id because the viewer acts on
        // nothing.
        val a = open { ApprovalActivity.startOfficeBusinessActivity(it, true, id, "") }
        a.waitText("公出申请")
        val t = a.texts()
        // Checks that the detail, the go-out type, the reason, the second customer, and the
        // progress rows (the submit step, the in-progress state and the pending approver) are all
        // shown.
        assertTrue(t.containsAll(listOf("申请明细", "拜访客户", "送合同", "上海锦程贸易有限公司", "申请", "审批中", "李四")))
        // In detail mode neither the pass nor the reject button may appear.
        assertTrue(t.none { it == "通过" || it == "驳回" })
    }

    @Test
    fun j52_passWithEmptyOpinionSendsAgreeAndMovesOn() {
        // The application is created by the applicant; the approval that follows is done as the
        // first approver.
        val id = travel()
        login("lisi@corp.example")
        // false with the approver's open task id and status 1 opens the screen in approve mode.
        val a = open { ApprovalActivity.startTravelActivity(it, false, id, task(id, "lisi@corp.example"), "1") }
        a.waitText("差旅申请")
        // Approve mode shows the opinion section and three decision buttons.
        assertTrue(a.texts().containsAll(listOf("审批", "不通过", "驳回", "通过")))
        // No opinion is typed, which is the case under test.
        a.click("通过")
        waitUntil { latestToast() == "处理成功" }
        // With an empty opinion the passed step is stored with the default agree text.
        assertEquals("同意", (stored(id)["opinions"] as List<Map<*, *>>).last()["opinion"])
        // Status 1 remains after the first pass because more steps follow; this call then proves
        // the next approver has an open task.
        assertEquals("1", stored(id)["status"])
        task(id, "wangwu@corp.example")
        // After the pass the screen starts another one in detail mode.
        assertTrue(shadowOf(a).nextStartedActivity.getBooleanExtra("IS_DETAIL", false))
    }

    @Test
    fun passInApproveModeOfLeaveOvertimePatchCardAndGoOut() {
        // One fixed date serves every kind, so all four applications are created on the same day.
        val work = "2024-03-04"
        val kinds = listOf(
                Triple("addLeave", mapOf("startTime" to "$work 09:00:00", "endTime" to "$work 18:00:00", "leaveApplyTypeId" to "lt01", "days" to "8"),
                        ApprovalActivity.Companion::startLeaveActivity),
                Triple("addOvertime", mapOf("startTime" to "$work 19:00:00", "endTime" to "$work 21:00:00"), ApprovalActivity.Companion::startOverTimeActivity),
                Triple("addCheckInRepair", mapOf("checkingInRepairType" to "0", "repairTime" to "$work 09:00:00"), ApprovalActivity.Companion::startPatchCardActivity),
                Triple("addGoOut", mapOf("startTime" to "$work 10:00:00", "endTime" to "$work 11:00:00", "address" to "建国路88号"),
                        ApprovalActivity.Companion::startOfficeBusinessActivity))
        // Each round builds one kind with its own start function, then passes it as the first
        // approver. This shows the same pass path works for each starter.
        for ((add, params, startIt) in kinds) {
            // Clears earlier toasts so the wait below cannot be met by the previous round's
            // success toast.
            ShadowToast.reset()
            login()
            // The reason text includes the endpoint name, making it unique per round so waitText
            // proves this application's detail loaded.
            val id = post("/api/app/apply/$add", params + mapOf("reason" to "理由$add", "id" to ""))["applyId"] as String
            login("lisi@corp.example")
            val a = open { startIt(it, false, id, task(id, "lisi@corp.example"), "1") }
            a.waitText("理由$add")
            a.click("通过")
            waitUntil { latestToast() == "处理成功" }
            // The endpoint name is the assertion message, so a failure names the kind.
            assertEquals(add, "同意", (stored(id)["opinions"] as List<Map<*, *>>).last()["opinion"])
            task(id, "wangwu@corp.example")
        }
    }

    /** lisi rejects zhangsan's trip with an opinion; returns its applyId. */
    private fun rejectedTravel(): String {
        // Rejects through the server with result 3 and an opinion, skipping the UI.
        val id = travel()
        decide(id, "lisi@corp.example", "approveTravel", "opinion" to "日期不对", result = "3")
        // Logs back in as the applicant so callers continue as the owner of the rejected
        // application.
        login()
        return id
    }

    @Test
    fun rejectAndNotPassNeedAnOpinion() {
        // Checks that both negative buttons insist on an opinion before anything is sent.
        val id = travel()
        login("lisi@corp.example")
        val a = open { ApprovalActivity.startTravelActivity(it, false, id, task(id, "lisi@corp.example"), "1") }
        a.waitText("差旅申请")
        a.click("驳回")
        assertEquals("您的审批意见尚未填写，请完善", latestToast())
        a.click("不通过")
        assertEquals("您的审批意见尚未填写，请完善", latestToast())
        // Both empty tries must stop in the client; the server counted no approve request.
        assertEquals(0, server.hits("/api/app/apply/approveTravel"))
        // With the opinion filled, the same reject goes through and is stored as status 3.
        a.type(R.id.et_approval_opinion, "日期不对")
        a.click("驳回")
        waitUntil { latestToast() == "处理成功" }
        assertEquals("3", stored(id)["status"])
        assertEquals("日期不对", (stored(id)["opinions"] as List<Map<*, *>>).last()["opinion"])
    }

    @Test
    fun j53_revokeMyRejectedApplication() {
        // The rejected application now has an open task for the applicant, which the starter gets
        // with status 3.
        val id = rejectedTravel()
        val a = open { ApprovalActivity.startTravelActivity(it, false, id, task(id, "zhangsan@corp.example"), "3") }
        a.waitText("差旅申请")
        // For the applicant's own rejected item the screen offers revoke and edit.
        assertTrue(a.texts().containsAll(listOf("申请明细", "撤销", "编辑")))
        a.click("撤销")
        waitUntil { latestToast() == "处理成功" }
        // A revoke sets the stored status to 0.
        assertEquals("0", stored(id)["status"])
    }

    @Test
    fun revokeMyRejectedRegularizationAndResignation() {
        // Runs the same revoke path for the two seeded kinds, each with its own applicant, leader
        // and starter.
        for ((kind, users, startIt) in listOf(
                Triple("regular", "zhouba@corp.example" to "sunqi@corp.example", ApprovalActivity.Companion::startRegularizationActivity),
                Triple("quit", "wujiu@corp.example" to "zhaoliu@corp.example", ApprovalActivity.Companion::startResignationActivity))) {
            ShadowToast.reset()
            val id = seeded(kind)
            val (me, leader) = users
            // Each kind has its own approve endpoint; decide puts the regularization's result
            // under approveStatus.
            decide(id, leader, if (kind == "regular") "approveRegular" else "approvalQuit", "opinion" to "再议", result = "3")
            // The applicant logs in so task(id, me) finds the task reopened by the reject.
            login(me)
            val a = open { startIt(it, false, id, task(id, me), "3") }
            // Waiting on the revoke button itself confirms the applicant's bar has loaded before
            // clicking.
            a.waitText("撤销")
            a.click("撤销")
            waitUntil { latestToast() == "处理成功" }
            assertEquals(kind, "0", stored(id)["status"])
        }
    }

    @Test
    fun j54_editAndResubmitMyRejectedApplication() {
        // Starts from a travel rejected with an opinion, logged in as the applicant.
        val id = rejectedTravel()
        val a = open { ApprovalActivity.startTravelActivity(it, false, id, task(id, "zhangsan@corp.example"), "3") }
        a.waitText("差旅申请")
        a.click("编辑")
        // Edit starts the travel form for a result; its intent carries a TravelApplyParamsBean
        // that points at this same application.
        val edit = shadowOf(a).nextStartedActivityForResult
        assertEquals(id, (edit.intent.getSerializableExtra("paramBean") as TravelApplyParamsBean).id)
        // The form is built from that captured intent, so submitting it updates the existing
        // application instead of adding one.
        val form = start(TravelApplyActivity::class.java, edit.intent)
        form.click("提交")
        // Resubmitting puts the application back to status 1, and the first approver holds a task
        // again.
        waitUntil { stored(id)["status"] == "1" }
        task(id, "lisi@corp.example")
        // Feeding RESULT_OK back to the detail screen makes it finish.
        shadowOf(a).receiveResult(edit.intent, Activity.RESULT_OK, null)
        assertTrue(a.isFinishing)
    }

    @Test
    fun j57_firstRegularizationApprovalNeedsAllScoresAndAResult() {
        // Logs in as the first approver of the seeded regularization.
        login("sunqi@corp.example")
        val id = seeded("regular")
        val a = open { ApprovalActivity.startRegularizationActivity(it, false, id, task(id, "sunqi@corp.example"), "1") }
        a.waitText("转正信息")
        // the rows are bound again, as when the list redraws
        views(a.window.decorView).filterIsInstance<RecyclerView>().first { it.isShown }.adapter!!.notifyDataSetChanged()
        idle()
        // The first pass has no scores yet, so the evaluation prompt appears.
        a.click("通过")
        assertEquals("请完善您的评价内容", latestToast())
        // Clicks every shown rbFour, filling each score row; the request below is expected to
        // carry 4 for the tenth item.
        views(a.window.decorView).filter { it.id == R.id.rbFour && it.isShown }.forEach { it.performClick() }
        a.click("通过")
        // With scores filled, the missing regularization result is what blocks next.
        assertEquals("请选择审批结果", latestToast())
        // The result row opens a one-of list; choose picks the on-time option from that dialog.
        a.tap(R.id.rl_opinion1_approval_results)
        choose("如期转正")
        a.click("通过")
        waitUntil { latestToast() == "处理成功" }
        val p = server.lastParams("/api/app/apply/approveRegular")
        // The pass goes as approveStatus 2, the chosen result as resultStatus 1, and the empty
        // opinion is sent as the default agree text.
        assertEquals(listOf("2", "1", "4", "同意"), listOf(p["approveStatus"], p["resultStatus"], p["superAssessTen"], p["opinion"]))
        // An effective date is sent even though none was picked here.
        assertTrue(p["effectiveDate"]!!.isNotEmpty())
    }

    /** J58: the resignation goes through each handover step; each form asks first for its own fields. */
    @Test
    fun j58_eachHandoverStepAsksForItsFields() {
        // Each entry is a step's user, the toast an empty pass must first give (null when the step
        // passes as it is), and how to fill that step's form.
        val id = seeded("quit")
        val steps = listOf<Triple<String, String?, Activity.() -> Unit>>(
                Triple("zhaoliu", null) {},
                Triple("zhaoliu", "请选择工作交接情况") {
                    tap(R.id.rl_opinion1_handover); choose("已交接")
                    tap(R.id.rl_opinion1_secrecy); choose("已回收")
                    tap(R.id.rl_opinion1_email); choose("删除及备份邮箱")
                    type(R.id.et_opinion1_email_backups, "wujiu.bak")
                    click("通过")
                    // After those selections the date is still missing, so this toast comes next.
                    assertEquals("请选择实际离职日期", latestToast())
                    // The picker's confirm accepts its initial date, which the final assertion
                    // expects to be today.
                    tap(R.id.rl_opinion1_resignation_date); choose("确定")
                },
                Triple("wangwu", "请选择CRM账号处理方式") { tap(R.id.rl_opinion4_account); choose("已禁用") },
                Triple("fengshiyi", "请选择禅道账号处理方式") { tap(R.id.rl_opinion4_account); choose("已禁用") },
                Triple("zhengshi", "请选择IT资产状况") {
                    tap(R.id.rl_opinion6_it); choose("完好")
                    // Both card rows take the same returned option.
                    for (row in listOf(R.id.rl_opinion6_job_card, R.id.rl_opinion6_inout_card)) { tap(row); choose("已归还") }
                    click("通过")
                    // Choosing returned for the job card makes its number required.
                    assertEquals("请输入工卡卡号", latestToast())
                    type(R.id.et_opinion6_job_card_num, "A1")
                    type(R.id.et_opinion6_inout_card_num, "B2")
                    tap(R.id.rl_opinion6_access); choose("已撤销")
                    for (row in listOf(R.id.rl_opinion6_door_key, R.id.rl_opinion6_cupboard_key)) { tap(row); choose("无") }
                },
                Triple("chenshier", "请选择借款情况") {
                    tap(R.id.rl_opinion7_loan); choose("有")
                    tap(R.id.rl_opinion7_deposit); choose("无")
                    click("通过")
                    // Choosing yes for a loan makes the amount required.
                    assertEquals("请输入借款金额", latestToast())
                    type(R.id.et_opinion7_loan_cost, "200")
                },
                Triple("zhengshi", "请选择QQ公司群/微信群处理情况") {
                    tap(R.id.rl_opinion8_group); choose("已退出")
                    tap(R.id.rl_opinion8_roster); choose("已更新")
                    click("通过")
                    // The month of the last social insurance purchase is asked for before the
                    // other fields of this form.
                    assertEquals("请选择社保最后购买月份", latestToast())
                    tap(R.id.rl_opinion8_social_end); choose("确定")
                    tap(R.id.rl_opinion8_social); choose("无")
                    tap(R.id.rl_opinion8_accumulation_end); choose("确定")
                    tap(R.id.rl_opinion8_accumulation); choose("无")
                    tap(R.id.rl_opinion8_certificate); choose("已开")
                })
        // Each step opens from the user's own to-do list and tries an empty pass first when a
        // prompt is expected, then fills the form and passes.
        for ((who, prompt, fill) in steps) {
            // Resets toasts so the success toast of the step before cannot satisfy this step's
            // wait.
            ShadowToast.reset()
            val a = fromTodo("$who@corp.example", "吴九的离职申请")
            a.waitText("员工信息")
            if (prompt != null) {
                a.click("通过")
                assertEquals(prompt, latestToast())
                a.fill()
            }
            a.click("通过")
            waitUntil { latestToast() == "处理成功" }
        }
        // The third stored opinion holds the handover form data.
        val dep = (stored(id)["opinions"] as List<Map<*, *>>)[2]["data"] as Map<*, *>
        // The expected values are the three selection codes, the typed backup name with a mail
        // domain appended, and today's date from the picker.
        assertEquals(listOf("2", "2", "3", "wujiu.bak@mail.example", day(0)), listOf(dep["status1"], dep["status2"], dep["status3"], dep["param23"], dep["quitDate"]))
        // After the last step the application ends with status 2.
        assertEquals("2", stored(id)["status"])
    }

    /** J57: the regularization goes through each step; 人事 must give the contract's nature and term before passing. */
    @Test
    fun j57_hrStepNeedsTheContract() {
        val id = seeded("regular")
        // The first approver decides through the server with the on-time result 1 and an effective
        // date five days ahead.
        decide(id, "sunqi@corp.example", "approveRegular", "resultStatus" to "1", "effectiveDate" to day(5))
        // department head (the result carried over), the leader above and the other department pass as they are
        for (who in listOf("lisi", "wangwu", "zhaoliu")) {
            ShadowToast.reset()
            val a = fromTodo("$who@corp.example", "周八的转正申请")
            a.waitText("转正信息")
            a.click("通过")
            waitUntil { latestToast() == "处理成功" }
        }
        val a = fromTodo("zhengshi@corp.example", "周八的转正申请")
        a.waitText("转正信息")
        // The HR step shows the result chosen by the first approver.
        assertTrue(a.texts().contains("如期转正"))
        a.click("通过")
        // The contract nature is asked for first and the term second, each blocking the pass.
        assertEquals("请填写合同性质", latestToast())
        a.click("固定期限")
        a.click("通过")
        assertEquals("请填写合同期限", latestToast())
        a.type(R.id.et_opinion5_contract_period, "3年")
        a.click("通过")
        waitUntil { latestToast() == "处理成功" }
        val p = server.lastParams("/api/app/apply/approveRegular")
        // The request carries the nature and term given here, along with the result and effective
        // date from the first step.
        assertEquals(listOf("固定期限", "3年", "1", day(5)), listOf(p["contractNature"], p["contractPeriod"], p["resultStatus"], p["effectiveDate"]))
        assertEquals("2", stored(id)["status"])
    }

    @Test
    fun hrStepSendsTheEarlyRegularizationDateItPicks() {
        val id = seeded("regular")
        // This time the first step chose result 0 with an early date one day ahead; the three
        // later steps pass through the server.
        decide(id, "sunqi@corp.example", "approveRegular", "resultStatus" to "0", "regularDate" to day(1))
        for (who in listOf("lisi", "wangwu", "zhaoliu")) decide(id, "$who@corp.example", "approveRegular")
        val a = fromTodo("zhengshi@corp.example", "周八的转正申请")
        // The HR screen opens showing the early result carried over.
        a.waitText("提前转正")
        // Switching to on-time and back to early should leave the early state selected again.
        for (result in listOf("如期转正", "提前转正")) {
            a.tap(R.id.rl_opinion5_approval_results)
            choose(result)
        }
        a.tap(R.id.rl_opinion5_effective_date)
        // The date is picked afresh, so the picker's initial date is sent rather than the carried
        // one.
        choose("确定")
        a.click("固定期限")
        a.type(R.id.et_opinion5_contract_period, "3年")
        a.click("通过")
        waitUntil { latestToast() == "处理成功" }
        // Only the newly picked date, today, is expected in regularDate.
        assertEquals(day(0), server.lastParams("/api/app/apply/approveRegular")["regularDate"])
    }

    @Test
    fun j56_progressRowOpensTheApproversDetailedOpinion() {
        val id = seeded("regular")
        // Sends a fully filled regularization opinion so each field has a value to show on the
        // detail page.
        decide(id, "sunqi@corp.example", "approveRegular", "opinion" to "表现良好", "resultStatus" to "0", "isChangeSalary" to "1",
                "regularDate" to day(1), "contractPeriod" to "3年", "contractNature" to "固定期限")
        val a = open { ApprovalActivity.startRegularizationActivity(it, true, id, "") }
        // The opinion text appears in the progress row; clicking it opens that approver's detail.
        a.waitText("表现良好")
        a.click("表现良好")
        val d = next(a, ApprovalProgressDetailActivity::class.java)
        // The detail shows the approver, the early result, the salary change answer, the date, the
        // term, the nature and the opinion.
        assertTrue(d.texts().containsAll(listOf("孙七", "提前转正", "是", day(1), "3年", "固定期限", "表现良好")))
        // a reimbursement step's opinion carries no regularization result
        val r = reimbursement()
        decide(r, "lisi@corp.example", "approveReimbursementApply", "opinion" to "票据齐全")
        val b = open { ApprovalActivity.startTravelReimburseActivity(it, true, r, "") }
        // The reimbursement's progress is collapsed at first; tv_switch expands it so the opinion
        // row shows.
        b.waitText("展开")
        b.tap(R.id.tv_switch)
        b.waitText("票据齐全")
        b.click("票据齐全")
        val e = next(b, ApprovalProgressDetailActivity::class.java)
        // A reimbursement opinion's detail shows the opinion but no result label.
        assertTrue(e.texts().contains("票据齐全") && "审批结果" !in e.texts())
    }

    @Test
    fun j55_attachmentsAddedToMyOwnLeave() {
        login()
        val id = post("/api/app/apply/addLeave", mapOf("startTime" to day(5) + " 09:00:00", "endTime" to day(6) + " 18:00:00",
                "reason" to "结婚", "leaveApplyTypeId" to "lt06", "days" to "", "id" to "", "accessoryList" to "[]"))["applyId"] as String
        // The applicant's own leave in detail mode shows a save button for attachments.
        val a = open { ApprovalActivity.startLeaveActivity(it, true, id, "") }
        a.waitText("保存")
        val photo = File(app.cacheDir, "card.jpg")
        // Writes a small real JPEG so the attachment's local path points at an actual file.
        photo.outputStream().use { Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // Adds the attachment straight to the layout's list, bypassing the picker.
        views(a.window.decorView).filterIsInstance<AttachmentRecyclerViewLayout>().first().mList.add(Accessory("card.jpg", localPath = photo.path))
        a.click("保存")
        waitUntil { latestToast() == "附件保存成功" }
        // The saved attachment's name must appear in the stored application's accessory list.
        assertTrue((stored(id)["p"] as Map<*, *>)["accessoryList"].toString().contains("card.jpg"))
    }

    /** zhangsan's submitted reimbursement with one flight (and [stays], items as JSON); returns its applyId. */
    private fun reimbursement(stays: String = ""): String {
        login()
        // The trip runs from nine days back to eight days back: two days.
        val trip = "\"startDate\":\"${day(-9)}\",\"endDate\":\"${day(-8)}\",\"days\":2,\"reason\":\"上海出差\",\"receiptor\":\"u01\""
        val flight = "{\"billingDate\":\"${day(-9)}\",\"arrivalDate\":\"${day(-9)}\",\"vehicle\":\"飞机\",\"trafficType\":\"\"," +
                "\"cost\":500,\"fromCityName\":\"北京市\",\"toCityName\":\"上海市\",\"num\":1,\"remark\":\"\",\"accessoryList\":[]}"
        // The totals give one traffic item costing 500, matching the single flight.
        val json = "{\"id\":\"\",\"userId\":\"u01\",\"applyInfo\":{$trip,\"applyInfoTravel\":{\"trafficCost\":500,\"trafficNum\":1}," +
                "\"applyTravelTrafficList\":[$flight],\"applyTravelStayList\":[$stays],\"applyTravelMealsList\":[]}}"
        return post("/api/app/apply/addReimbursementApply", mapOf("json" to json))["applyId"] as String
    }

    @Test
    fun j59_approveReimbursementCopyingToAPersonPickedInCCActivity() {
        val id = reimbursement()
        login("lisi@corp.example")
        // isApplicant false marks the viewer as an approver, which makes the add-copy-recipient
        // row available.
        val a = open { ApprovalActivity.startTravelReimburseActivity(it, false, id, task(id, "lisi@corp.example"), "1", isApplicant = false) }
        a.waitText("+ 添加抄送人")
        a.click("+ 添加抄送人")
        // The copy-recipient picker is started for a result, and its intent is used to build
        // CCActivity.
        val cc = shadowOf(a).nextStartedActivityForResult
        val c = start(CCActivity::class.java, cc.intent)
        c.waitText("王五")
        c.tap(R.id.rl_search)
        val search = start(CCSearchActivity::class.java, shadowOf(c).nextStartedActivityForResult.intent)
        // Typing and sending the search action from the keyboard triggers the name search.
        search.findViewById<EditText>(R.id.et_search).apply { setText("王") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        search.waitText("王五")
        search.click("王五")
        // Finishing the search screen returns to the CC list, where the person is then checked and
        // confirmed.
        search.finish()
        c.click("王五")
        c.tap(R.id.btn_cc_confirm)
        // The CC screen's result intent is handed back to the approval screen, which then shows
        // the chosen name.
        shadowOf(a).receiveResult(cc.intent, Activity.RESULT_OK, shadowOf(c).resultIntent)
        a.waitText("王五")
        a.click("通过")
        waitUntil { latestToast() == "处理成功" }
        // The pass sends the picked person's user id as the copy recipients.
        assertEquals("u03", server.lastParams("/api/app/apply/approveReimbursementApply")["copyUserIds"])
        task(id, "wangwu@corp.example")
    }

    @Test
    fun j60_editOrRevokeMyRejectedReimbursement() {
        val id = reimbursement()
        // rejectType applyUser sends the rejection back to the applicant rather than to a step.
        decide(id, "lisi@corp.example", "approveReimbursementApply", "opinion" to "缺发票", "rejectType" to "applyUser", result = "3")
        login()
        // The starter is kept in a lambda because the screen is opened twice.
        val start = { h: Activity -> ApprovalActivity.startTravelReimburseActivity(h, false, id, task(id, "zhangsan@corp.example"), "3", isApplicant = true) }
        val a = open(start)
        a.waitText("编辑")
        a.click("编辑")
        val edit = shadowOf(a).nextStartedActivityForResult
        assertEquals(TravelReimburseApplyActivity::class.java.name, edit.intent.component!!.className)
        // A result whose operation is save makes the detail screen finish.
        shadowOf(a).receiveResult(edit.intent, Activity.RESULT_OK, Intent().putExtra("operation", "save"))
        assertTrue(a.isFinishing)
        val b = open(start)
        // until the detail arrives the base bar shows a 撤销 of its own; 编辑 comes with the loaded one
        b.waitText("编辑")
        // Waiting for edit first makes sure this revoke is the one from the loaded bar.
        b.click("撤销")
        waitUntil { latestToast() == "处理成功" }
        // The revoke leaves the stored status at 0.
        assertEquals("0", stored(id)["status"])
    }

    @Test
    fun j61_reimbursementLineItemOpensItsReadOnlyPage() {
        val id = reimbursement()
        val a = open { ApprovalActivity.startTravelReimburseActivity(it, true, id, "") }
        a.waitText("展开")
        // The traffic list starts collapsed; this tap expands it so the flight row can be clicked.
        a.tap(R.id.tv_collapse_traffic)
        a.click("飞机")
        // The line item opens its read-only page, which shows both cities.
        val show = next(a, ShowTrafficInfoActivity::class.java)
        assertTrue(show.texts().containsAll(listOf("北京市", "上海市")))
    }

    /** J62: finance, seeing a stay over the standard, hands the reimbursement to a leader of the applicant's; that leader's pass ends it. */
    @Test
    fun j62_financeAsksALeaderForSpecialApproval() {
        // Adds one stay row, so finance's screen offers the special-approval button.
        val id = reimbursement("{\"city\":\"110100\",\"days\":1,\"cost\":900,\"num\":1,\"cohabitUserId\":\"\"}")
        // The first two approvers pass through the server, leaving finance's step open.
        for (who in listOf("lisi", "wangwu")) decide(id, "$who@corp.example", "approveReimbursementApply")
        val a = fromTodo("chenshier@corp.example", "张三的差旅报销申请")
        // Finance sees special approval alongside reject and approve.
        a.waitText("领导特批")
        assertTrue(a.texts().containsAll(listOf("驳回", "审批")))
        a.click("领导特批")
        val pick = shadowOf(a).nextStartedActivityForResult
        val l = start(SpecialApproveLeadersActivity::class.java, pick.intent)
        l.waitText("王五")
        // The leader list also includes the first approver, not just the one picked.
        assertTrue(l.texts().contains("李四"))
        l.click("王五")
        // Passes the leader screen's own result code and intent back, so the approval screen
        // handles the pick as it would at runtime.
        shadowOf(a).receiveResult(pick.intent, shadowOf(l).resultCode, shadowOf(l).resultIntent)
        waitUntil { latestToast() == "处理成功" }
        val b = fromTodo("wangwu@corp.example", "张三的差旅报销申请")
        b.waitText("通过")
        b.click("通过")
        // The chosen leader's pass ends the application with status 2.
        waitUntil { stored(id)["status"] == "2" }
    }

    /** 驳回至上一级 gives the task back to the step before; from the first step a reject goes to the applicant. */
    @Test
    fun rejectToThePreviousStepAndFromTheFirstToTheApplicant() {
        val id = reimbursement()
        // The first approver passes, so the second holds the task.
        decide(id, "lisi@corp.example", "approveReimbursementApply")
        // The second approver rejects to the previous step, which returns the task to the first;
        // the first then rejects again.
        for ((who, opinion) in listOf("wangwu" to "票据不全", "lisi" to "请补票据")) {
            val a = fromTodo("$who@corp.example", "张三的差旅报销申请")
            a.waitText("通过")
            a.type(R.id.et_approval_opinion, opinion)
            a.click("驳回")
            // Only the second step offers a choice of where the reject goes; a reject from the
            // first step goes straight on.
            if (who == "wangwu") choose("驳回至上一级")
            // Waits until this step's opinion is the last one stored, proving the reject was
            // recorded before the next user logs in.
            waitUntil { (stored(id)["opinions"] as List<Map<*, *>>).last()["opinion"] == opinion }
        }
        // The final reject leaves status 3 with an open task for the applicant.
        assertEquals("3", stored(id)["status"])
        task(id, "zhangsan@corp.example")
    }
}
