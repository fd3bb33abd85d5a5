/*
 * Drives the apply centre, the my-applications and to-do lists, and each application form under
 * Robolectric, checking validation messages and what reaches the server. View helpers walk the
 * whole tree in pre-order to read texts and click by text. Dialog helpers read the latest dialog,
 * set picker wheels, and render list rows through their adapters. Tests seed data with post,
 * switch users with login, and after a form's submit call submitted to check the approval intent
 * and get back the parameters the server stored for that application.
 */
package com.calbero.huigeek.module.apply

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.GridView
import android.widget.TextView
import com.bigkoo.pickerview.lib.WheelView
import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.huigeek.AppTest
import com.calbero.huigeek.R
import com.calbero.huigeek.home.HomeActivity
import com.calbero.huigeek.home.attendance.AttendanceConfirmActivity
import com.calbero.huigeek.module.ArrowItemView
import com.calbero.huigeek.module.InputItemView
import com.calbero.huigeek.module.apply.leave.LeaveApplyActivity
import com.calbero.huigeek.module.apply.mine.applyanddone.MyApplyOrDoneActivity
import com.calbero.huigeek.module.apply.mine.tobedone.ToBeDoneMessageActivity
import com.calbero.huigeek.module.apply.officebusiness.OfficeBusinessApplyActivity
import com.calbero.huigeek.module.apply.officebusiness.VisitCustomerSearchActivity
import com.calbero.huigeek.module.apply.overtime.OverTimeApplyActivity
import com.calbero.huigeek.module.apply.patchcard.PatchCardApplyActivity
import com.calbero.huigeek.module.apply.regularization.RegularizationApplyActivity
import com.calbero.huigeek.module.apply.resignation.ResignationApplyActivity
import com.calbero.huigeek.module.apply.travel.TravelApplyActivity
import com.calbero.huigeek.network.SubObserver
import com.calbero.huigeek.ui.widget.imagepick.CustomGPreviewActivity
import com.calbero.huigeek.ui.widget.moneyedittext.MoneyInputItemView
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.bean.ImageItem
import com.weavey.loading.lib.LoadingLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.util.Calendar

/** J36–J50: apply centre, my lists, to-do, the application forms. */
class ApplyJobsTest : AppTest() {

    /**
     * Pre-order list of the view and all its descendants, root first, with no visibility filter,
     * so hidden views are included.
     */
    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: listOf())
    private fun View.texts() = all().filterIsInstance<TextView>().map { it.text.toString() }
    /**
     * Matches the first TextView (buttons included) whose text is exactly equal. Throws if none
     * matches, which several tests use as an assertion.
     */
    private fun View.byText(text: String) = all().first { it is TextView && it.text.toString() == text }
    private fun Activity.click(text: String) = window.decorView.byText(text).performClick()
    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()
    private fun Activity.value(id: Int) = findViewById<ArrowItemView>(id).value.toString()
    private fun Activity.reason(text: String) = findViewById<EditText>(R.id.et_reason).setText(text)
    /**
     * The most recently created dialog, whether or not it is still showing.
     */
    private fun dialog(): View = ShadowDialog.getLatestDialog().window!!.decorView
    /**
     * If the latest dialog has no tv_message, the safe call yields null and toString turns it into
     * the text "null". Comparisons then fail rather than throw.
     */
    private fun message() = dialog().findViewById<TextView>(R.id.tv_message)?.text.toString()

    /** Sets the wheels of the open picker (year, month, day[, hour, minute]) and confirms. */
    private fun pick(vararg v: Int) {
        // Wheels are set in tree order, so v needs at least as many values as there are wheels. A
        // single value suits a one-wheel option picker, and three suit a date-only picker.
        dialog().all().filterIsInstance<WheelView>().forEachIndexed { i, w -> w.value = v[i] }
        dialog().byText("确定").performClick()
        waitUntil { true }
    }

    /** Item [i] of an AdapterView as its adapter renders it (with the row's listeners). */
    private fun AdapterView<*>.row(i: Int): View = adapter.getView(i, null, this)

    /** The row of the open dialog's list that shows [text], as its adapter renders it. */
    private fun dialogRow(text: String) = dialog().all().filterIsInstance<AdapterView<*>>().first().let { lv ->
        (0 until lv.count).map { lv.row(it) }.first { text in it.texts() }.byText(text)
    }

    /**
     * Unlike a plain wait, an error callback throws AssertionError with the ApiException message,
     * so seeding failures are not silently ignored.
     */
    private fun post(url: String, vararg p: Pair<String, String>) {
        var done = false
        RetrofitClient.getInstance().postAsync(url, mapOf(*p), object : SubObserver<Any>(url) {
            override fun onSuccess(t: Any) { done = true }
            override fun onError(e: ApiException) = throw AssertionError(e.message)
        })
        waitUntil { done }
    }

    /** The approval screen the form opened: its type code and detail flag, and the application the server holds. */
    private fun submitted(a: Activity, type: Int, kind: String): Map<*, *> {
        // nextStartedActivity removes the intent from the shadow's queue, so each started screen
        // can be read only once.
        val i = shadowOf(a).nextStartedActivity
        assertEquals(ApprovalActivity::class.java.name, i.component!!.className)
        assertEquals(type, i.getIntExtra("REQUEST_CODE_TYPE", 0))
        assertTrue(i.getBooleanExtra("IS_DETAIL", false))
        // The stored application is found by the APPLY_ID extra. Its "p" entry holds the
        // parameters the form sent.
        val app = server.applications().first { it["applyId"] == i.getStringExtra("APPLY_ID") }
        assertEquals(kind, app["kind"])
        assertEquals("提交成功", latestToast())
        return app["p"] as Map<*, *>
    }

    @Test
    fun applyCentreOpensFromTheModuleTabAndReachesFormsAndLists() {
        login()
        val home = start(HomeActivity::class.java)
        home.click("应用")
        home.click(R.id.tv_apply)
        val centre = next(home, ApplyTabActivity::class.java)
        centre.click(R.id.tv_overtime)
        // The overtime entry opens its form directly.
        assertEquals(OverTimeApplyActivity::class.java.name, shadowOf(centre).nextStartedActivity.component!!.className)
        centre.click(R.id.tv_my_done)
        // The default is true, so a missing extra would fail this check just as a true one would.
        assertFalse(shadowOf(centre).nextStartedActivity.getBooleanExtra("isFromApply", true))
        centre.click(R.id.tv_resignation)
        // Resignation and regularization show only placeholder text. byText throws if that text is
        // absent.
        next(centre, ResignationApplyActivity::class.java).window.decorView.byText("敬请期待")
        centre.click(R.id.tv_regularization)
        next(centre, RegularizationApplyActivity::class.java).window.decorView.byText("敬请期待")
    }

    @Test
    fun myApplicationsOpenTheDetailAndFilterByType() {
        login()
        post("/api/app/apply/addOvertime", "startTime" to "2024-03-04 19:00:00", "endTime" to "2024-03-04 22:00:00", "reason" to "上线")
        val list = start(MyApplyOrDoneActivity::class.java, Intent().putExtra("isFromApply", true))
        waitUntil { rows(list, R.id.rv_apply_or_done).size == 3 }
        assertTrue(list.window.decorView.texts().contains("我的申请"))
        // Travel applications open the approval screen in detail mode with type code 5, the same
        // code the trip form's submit uses.
        rows(list, R.id.rv_apply_or_done).first { "差旅申请" in it.texts() }.performClick()
        shadowOf(list).nextStartedActivity.let {
            assertEquals(5, it.getIntExtra("REQUEST_CODE_TYPE", 0))
            assertTrue(it.getBooleanExtra("IS_DETAIL", false))
        }
        list.click("筛选")
        // The filter popup is read from the application shadow's latest PopupWindow. Grid item 1
        // is rendered through its adapter so that the radio button's listener is attached.
        val grid = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<GridView>(R.id.gv_type)
        grid.row(1).findViewById<View>(R.id.rb_type).performClick()
        waitUntil { rows(list, R.id.rv_apply_or_done).size == 1 }
        // The filter sends the type's display text as applyType, and only the seeded overtime row
        // is left.
        assertEquals("加班申请", server.lastParams("/api/app/apply/queryMyApplyList")["applyType"])
        assertTrue("加班申请" in rows(list, R.id.rv_apply_or_done)[0].texts())
        // The second user's done list shows the first user's travel application.
        login("lisi@corp.example")
        val done = start(MyApplyOrDoneActivity::class.java, Intent().putExtra("isFromApply", false))
        waitUntil { rows(done, R.id.rv_apply_or_done).isNotEmpty() }
        assertTrue(done.window.decorView.texts().containsAll(listOf("已办", "张三", "差旅申请")))
    }

    @Test
    fun toDoListTagsRowsAndOpensTheApprovalToHandle() {
        login()
        post("/api/app/apply/addOvertime", "startTime" to "2024-03-04 19:00:00", "endTime" to "2024-03-04 22:00:00", "reason" to "上线")
        post("/api/app/apply/addGoOut", "startTime" to "2024-03-05 09:00:00", "endTime" to "2024-03-05 12:00:00", "reason" to "拜访", "address" to "客户处", "type" to "NORMAL")
        login("lisi@corp.example")
        val goOut = server.tasks().first { t -> server.applications().any { it["applyId"] == t["applyId"] && it["kind"] == "goOut" } }
        // The second user rejects the go-out application (resultStatus "3" with an opinion), so it
        // comes back to the first user's to-do list.
        post("/api/app/apply/approveGoOut", "ruTaskId" to goOut["ruTaskId"] as String, "resultStatus" to "3", "opinion" to "地点不清")
        val todo = start(ToBeDoneMessageActivity::class.java)
        waitUntil { rows(todo, R.id.rv_to_be_done_list).isNotEmpty() }
        val row = rows(todo, R.id.rv_to_be_done_list).first { "张三的加班申请" in it.texts() }
        // The overtime row still awaits approval, so its rejection tag stays INVISIBLE.
        assertEquals(View.INVISIBLE, row.findViewById<View>(R.id.tv_be_rejected).visibility)
        row.performClick()
        val i = shadowOf(todo).nextStartedActivity
        // Opened from to-do, the approval screen is not a detail view and gets STATUS "1". Opening
        // it also marks the task read on the server.
        assertFalse(i.getBooleanExtra("IS_DETAIL", true))
        assertEquals("1", i.getStringExtra("STATUS"))
        waitUntil { server.tasks().first { it["ruTaskId"] == i.getStringExtra("RU_TASK_ID") }["isRead"] == "1" }
        login()
        val mine = start(ToBeDoneMessageActivity::class.java)
        // Back as the first user, there are two rows: the rejected go-out application and one
        // awaiting confirmation. The latter opens the attendance confirmation, whose bottom bar
        // becomes visible once loaded.
        waitUntil { rows(mine, R.id.rv_to_be_done_list).size == 2 }
        val texts = mine.findViewById<View>(R.id.rv_to_be_done_list).texts()
        assertTrue(texts.containsAll(listOf("张三的公出申请", "（驳回）", "（待确认）")))
        rows(mine, R.id.rv_to_be_done_list).first { "（待确认）" in it.texts() }.performClick()
        val summary = next(mine, AttendanceConfirmActivity::class.java)
        waitUntil { summary.findViewById<View>(R.id.lly_bottom).visibility == View.VISIBLE }
    }

    @Test
    fun leaveWithAttachmentIsSubmittedWithItsDuration() {
        login()
        val leave = start(LeaveApplyActivity::class.java)
        // The form fills a default start time after loading. Waiting for it ensures the leave
        // types and work times are in place.
        waitUntil { leave.value(R.id.aiv_start_time).isNotEmpty() }
        leave.click(R.id.aiv_leave_type)
        dialogRow("婚假").performClick()
        waitUntil { message().startsWith("婚假共10天") }
        leave.click(R.id.aiv_start_time)
        pick(2024, 3, 4, 9, 0)
        leave.click(R.id.aiv_end_time)
        pick(2024, 3, 5, 18, 0)
        // From 2024-03-04 09:00 to 2024-03-05 18:00 shows "2天". It is submitted as 16.0 hours,
        // eight per day.
        waitUntil { leave.findViewById<InputItemView>(R.id.iiv_leave_day).text == "2天" }
        leave.click(R.id.iv_attachment)
        // Item 1 of the attachment chooser starts a picker for result. The reply carries one JPEG
        // written to the cache dir.
        ShadowAlertDialog.getLatestAlertDialog().let { shadowOf(it).clickOnItem(1) }
        val pickIntent = shadowOf(leave).nextStartedActivityForResult.intent
        val photo = File(leave.cacheDir, "p.jpg").apply { outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.RGB_565).compress(Bitmap.CompressFormat.JPEG, 90, it) } }
        shadowOf(leave).receiveResult(pickIntent, ImagePicker.RESULT_CODE_ITEMS,
                Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, arrayListOf(ImageItem().apply { path = photo.path })))
        // One picked image leaves two children in the attachment list. Tapping the first opens the
        // image preview.
        waitUntil { leave.findViewById<ViewGroup>(R.id.rv_attachment).childCount == 2 }
        (leave.findViewById<ViewGroup>(R.id.rv_attachment).getChildAt(0)).findViewById<View>(R.id.iv_attachment).performClick()
        val preview = next(leave, CustomGPreviewActivity::class.java)
        waitUntil { preview.findViewById<View>(R.id.iv_save_local) != null }
        leave.click("提交")
        waitUntil { leave.isFinishing }
        val p = submitted(leave, 2, "leave")
        assertEquals(16.0, p["hours"])
        assertTrue(p["accessoryList"].toString().contains("/ftsp/files/"))
    }

    @Test
    fun leaveChecksTypeWorkHoursOrderWholeHoursWorkingDaysAndTypeLimit() {
        login()
        val leave = start(LeaveApplyActivity::class.java)
        waitUntil { leave.value(R.id.aiv_start_time).isNotEmpty() }
        // Choosing a time before a leave type only shows the type prompt.
        leave.click(R.id.aiv_start_time)
        assertEquals("请选择请假类型", message())
        leave.click(R.id.aiv_leave_type)
        dialogRow("事假").performClick()
        waitUntil { message().startsWith("事假以小时") }
        leave.click(R.id.aiv_end_time)
        // 12:30 falls outside the working hours for personal leave.
        pick(2024, 3, 4, 12, 30)
        assertEquals("您选择的时间不在上班区间内，请重新选择", message())
        leave.click(R.id.aiv_start_time)
        pick(2024, 3, 4, 9, 0)
        leave.click(R.id.aiv_end_time)
        // 09:00 to 09:15 is a quarter hour, and this leave type counts only whole hours.
        pick(2024, 3, 4, 9, 15)
        assertEquals("请假时长必须为整小时，请重新选择结束时间", message())
        leave.click(R.id.aiv_end_time)
        pick(2024, 3, 1, 10, 0)
        assertEquals("结束时间必须大于开始时间，请重新选择", message())
        leave.click(R.id.aiv_start_time)
        // 2024-03-09 is a Saturday. The rejection also clears the start time.
        pick(2024, 3, 9, 9, 0)
        leave.click(R.id.aiv_end_time)
        pick(2024, 3, 9, 12, 0)
        waitUntil { message() == "请勿在非工作日请假" }
        assertEquals("", leave.value(R.id.aiv_start_time))
        leave.click(R.id.aiv_leave_type)
        dialogRow("丧假").performClick()
        waitUntil { message().startsWith("直系亲属") }
        leave.click(R.id.aiv_start_time)
        pick(2024, 3, 4, 9, 0)
        leave.click(R.id.aiv_end_time)
        pick(2024, 3, 8, 18, 0)
        // Monday 2024-03-04 09:00 to Friday 2024-03-08 18:00 counts as five days. Submitting then
        // fails twice, first on the missing reason and then on the type's limit, so addLeave is
        // never requested.
        waitUntil { leave.findViewById<InputItemView>(R.id.iiv_leave_day).text == "5天" }
        leave.click("提交")
        assertEquals("请输入请假事由", latestToast())
        leave.reason("家中有事")
        leave.click("提交")
        assertEquals("您的请假时间已超过丧假24天，请重新选择", message())
        assertEquals(0, server.hits("/api/app/apply/addLeave"))
    }

    @Test
    fun j41_leaveFormOpenedOfflineIsUsableAfterReload() {
        login()
        // The real network info is saved so it can be restored after the form has failed offline.
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val online = cm.activeNetworkInfo
        shadowOf(cm).setActiveNetworkInfo(null)
        val leave = start(LeaveApplyActivity::class.java)
        val page = leave.findViewById<LoadingLayout>(R.id.loading_layout)
        waitUntil { page.status == LoadingLayout.Error }
        shadowOf(cm).setActiveNetworkInfo(online)
        // Tapping the refresh text on the error page reloads the form. It then reaches Success
        // with the leave type row shown.
        leave.click("刷新")
        waitUntil { leave.value(R.id.aiv_start_time).isNotEmpty() }
        assertEquals(LoadingLayout.Success, page.status)
        assertTrue(leave.findViewById<View>(R.id.aiv_leave_type).isShown)
    }

    @Test
    fun overtimeChecksTheEndAndIsSubmittedWithTransportFee() {
        login()
        val ot = start(OverTimeApplyActivity::class.java)
        // The start time defaults to 19:00.
        assertTrue(ot.value(R.id.aiv_start_time).endsWith("19:00"))
        val next = Calendar.getInstance().get(Calendar.YEAR) + 1
        ot.click(R.id.aiv_end_time)
        // Any time next year is in the future, which overtime rejects.
        pick(next, 1, 1, 22, 0)
        assertEquals("您的加班结束时间必须小于当前的系统时间", message())
        ot.click(R.id.aiv_start_time)
        pick(2024, 3, 4, 19, 0)
        ot.click(R.id.aiv_end_time)
        pick(2024, 3, 4, 18, 0)
        assertEquals("结束时间应大于开始时间，请重新选择", message())
        ot.click(R.id.aiv_end_time)
        // 19:00 to 20:30 is 1.5 hours, under the two-hour minimum, so the end time is cleared.
        pick(2024, 3, 4, 20, 30)
        assertEquals("您本次填写的加班时间没有超过2小时哦，请重新填写正确的加班时间", message())
        assertEquals("", ot.value(R.id.aiv_end_time))
        ot.click(R.id.aiv_end_time)
        pick(2024, 3, 4, 22, 0)
        ot.click(R.id.cb_translate_fee)
        ot.findViewById<InputItemView>(R.id.iiv_start_place).text = "公司"
        ot.findViewById<InputItemView>(R.id.iiv_end_place).text = "家"
        val fee = ot.findViewById<MoneyInputItemView>(R.id.afet_fee)
        // Typed text is formatted with grouping and cut to two decimals. 1234.567 becomes
        // 1,234.56, not rounded to .57.
        fee.getEditText().apply { requestFocus(); setText("1234.567") }
        assertEquals("1,234.56", fee.getText())
        fee.setText("35")
        ot.click("提交")
        assertEquals("请输入加班原因", latestToast())
        ot.reason("版本上线")
        ot.click("提交")
        waitUntil { ot.isFinishing }
        val p = submitted(ot, 1, "overtime")
        // 19:00 to 22:00 is submitted as 3.0 hours. The fee 35 becomes 35.0, and the end place is
        // sent as toAddress.
        assertEquals(listOf("家", 35.0, 3.0), listOf(p["toAddress"], p["cost"], p["hours"]))
    }

    @Test
    fun customerVisitIsOneDayWithTheChosenCustomers() {
        login()
        val out = start(OfficeBusinessApplyActivity::class.java)
        out.click(R.id.aiv_office_biz_type)
        // Wheel index 1 of the one-wheel type picker selects customer visits.
        pick(1)
        assertEquals("拜访客户", out.value(R.id.aiv_office_biz_type))
        out.click(R.id.aiv_visit_customer)
        val search = next(out, VisitCustomerSearchActivity::class.java)
        // The search starts with five customers. Typing filters them down to one, and clearing the
        // text restores all five.
        waitUntil { rows(search, R.id.rv_result).size == 5 }
        search.findViewById<EditText>(R.id.et_search).setText("杭州")
        waitUntil { rows(search, R.id.rv_result).size == 1 }
        search.findViewById<EditText>(R.id.et_search).setText("")
        waitUntil { rows(search, R.id.rv_result).size == 5 }
        rows(search, R.id.rv_result).let { it[2].performClick(); it[0].performClick() }
        assertEquals("确认（已选择2家）", search.findViewById<TextView>(R.id.btn_cc_confirm).text.toString())
        search.click(R.id.btn_cc_confirm)
        // The search result comes back with no data, yet the form shows the two chosen customers
        // and fills the place from a customer's address.
        shadowOf(out).receiveResult(shadowOf(out).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        assertEquals("等2家公司", out.value(R.id.aiv_visit_customer))
        assertEquals("北京市朝阳区建国路88号", out.findViewById<InputItemView>(R.id.iiv_business_place).text)
        out.click(R.id.aiv_start_time)
        pick(2024, 3, 4, 9, 0)
        out.click(R.id.aiv_end_time)
        pick(2024, 3, 5, 10, 0)
        // A customer visit must start and end on the same day.
        assertEquals("您不可以跨天进行公出申请，请重新选择", message())
        out.click(R.id.aiv_end_time)
        pick(2024, 3, 4, 17, 0)
        out.reason("项目验收")
        out.click("提交")
        waitUntil { out.isFinishing }
        val p = submitted(out, 6, "goOut")
        // The third row was clicked before the first, but the ids are sent as "cu1;cu3", in list
        // order and joined by semicolons.
        assertEquals(listOf("VISIT", "cu1;cu3"), listOf(p["type"], p["customerIds"]))
    }

    @Test
    fun patchCardPresetsYesterdaysSignOutAndIsSubmitted() {
        login()
        val card = start(PatchCardApplyActivity::class.java)
        // The work time must have loaded before choosing a type, since the preset time comes from
        // it.
        waitUntil { server.hits("/api/app/apply/condition/getWorkTime") == 1 }
        card.click(R.id.aiv_patch_card_type)
        dialog().byText("下班签退").performClick()
        val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) }
        // %tF formats yesterday as yyyy-MM-dd. Choosing sign-out presets that date at 18:00 and
        // sends type "1".
        val expected = String.format("%tF 18:00", yesterday)
        assertEquals(expected, card.value(R.id.aiv_attendance_time))
        card.click("提交")
        assertEquals("请输入考勤补签原因", latestToast())
        card.reason("忘记打卡")
        card.click("提交")
        waitUntil { card.isFinishing }
        val p = submitted(card, 7, "repair")
        assertEquals(listOf("1", expected), listOf(p["checkingInRepairType"], p["repairTime"]))
    }

    @Test
    fun tripCountsDaysInclusivelyAndIsSubmittedWithVehicles() {
        login()
        val trip = start(TravelApplyActivity::class.java)
        trip.click(R.id.aiv_start_time)
        pick(2024, 3, 4)
        trip.click(R.id.aiv_end_time)
        pick(2024, 3, 1)
        assertEquals("结束时间必须大于开始时间，请重新选择", message())
        trip.click(R.id.aiv_end_time)
        pick(2024, 3, 6)
        // The count is inclusive: 2024-03-04 to 2024-03-06 is 3 days.
        assertEquals("3", trip.findViewById<InputItemView>(R.id.iiv_travel_time).text)
        trip.click(R.id.aiv_translate_way)
        // The vehicle list allows several choices. They are joined with a full-width comma in
        // selection order.
        listOf("高铁（二等座）", "地铁").forEach { dialogRow(it).performClick() }
        dialog().byText("确定").performClick()
        assertEquals("高铁（二等座），地铁", trip.value(R.id.aiv_translate_way))
        trip.findViewById<InputItemView>(R.id.iiv_start_place).text = "北京"
        trip.findViewById<InputItemView>(R.id.iiv_end_place).text = "上海"
        trip.reason("客户培训")
        trip.click(R.id.aiv_start_time)
        // With the start moved past the end, submit is refused with a prompt to pick the end time
        // again. The dates are then reset.
        pick(2024, 3, 8)
        trip.click("提交")
        assertEquals("请选择结束时间", latestToast())
        trip.click(R.id.aiv_start_time)
        pick(2024, 3, 4)
        trip.click(R.id.aiv_end_time)
        pick(2024, 3, 6)
        trip.click("提交")
        waitUntil { trip.isFinishing }
        val p = submitted(trip, 5, "travel")
        // days is read as any Number because the stored parameter's numeric type is not fixed. The
        // start is sent as a date only.
        assertEquals(listOf(3L, "2024-03-04", "高铁（二等座），地铁"), listOf((p["days"] as Number).toLong(), p["startTime"], p["vehicle"]))
    }
}
