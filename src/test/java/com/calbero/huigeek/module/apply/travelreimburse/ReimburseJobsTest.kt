/*
 * Drives the travel reimbursement form and its sub-screens under Robolectric by clicking real
 * views, then checks results in the views, in the shared TravelReimburseServiceInstance and in the
 * server's stored applications and hit counts. Each test opens a new form through form(), which
 * waits until the trip dates and the city list have loaded. A sub-screen is reached with opened(),
 * and back() returns its result to the screen that started it once the sub-screen has finished.
 * Helpers such as city(), invoice(), month() and attach() each replay a whole sub-screen flow, so
 * later steps see the updated form state. The main looper is idled after every click, so the work
 * a click posts has run before the next check.
 */
package com.calbero.huigeek.module.apply.travelreimburse

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.NumberPicker
import android.widget.TextView
import com.calbero.huigeek.R
import com.calbero.huigeek.AppTest
import com.calbero.huigeek.module.ArrowItemView
import com.calbero.huigeek.module.InputItemView
import com.calbero.huigeek.module.apply.travelreimburse.activities.*
import com.calbero.huigeek.module.apply.mine.tobedone.ToBeDoneMessageActivity
import com.calbero.huigeek.module.apply.travelreimburse.beans.*
import com.calbero.huigeek.ui.widget.moneyedittext.MoneyInputItemView
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.bean.ImageItem
import com.weavey.loading.lib.LoadingLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Jobs J63-J74: the travel reimbursement form, driven from its screen against the stand-in server. */
class ReimburseJobsTest : AppTest() {
    /**
     * The object that holds the form being edited (mCurrentInfo) and the loaded lists; tests read
     * and set its fields directly to check or prepare form state.
     */
    private val service = TravelReimburseServiceInstance

    @Before
    fun setUp() {
        // Clears the service's current form before each test, because the service object outlives
        // any single test.
        service.clearCurrentInfo(app)
        login()
    }

    /**
     * Runs the tasks waiting on the main looper, so UI work posted by a click or a result is done
     * before the next check.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Every view under v, with v itself first, depth first; the sequence is lazy, so first() stops
     * walking at the first match.
     */
    private fun views(v: View): Sequence<View> =
            sequenceOf(v) + if (v is ViewGroup) (0 until v.childCount).asSequence().flatMap { views(v.getChildAt(it)) } else emptySequence()

    private fun View.clickText(text: String) {
        // Only a shown TextView with exactly this text counts; if none matches, first() throws
        // NoSuchElementException and the test fails.
        views(this).first { it is TextView && it.text.toString() == text && it.isShown }.performClick()
        idle()
    }

    /** Confirms the latest picker or dialog; [earliest] first turns its wheels to their lowest values. */
    private fun confirm(text: String = "确定", earliest: Boolean = false) {
        // The latest dialog is the one most recently shown, pickers included; its window must
        // exist, or the !! fails the test.
        val d = ShadowDialog.getLatestDialog().window!!.decorView
        // Setting every wheel to its minimum picks the earliest date offered; in j67 this makes
        // the departure date the trip's startTime, which the billingDate check expects.
        if (earliest) views(d).filterIsInstance<NumberPicker>().forEach { it.value = it.minValue }
        d.clickText(text)
    }

    private fun Activity.click(id: Int) = findViewById<View>(id).performClick().also { idle() }
    private fun Activity.clickText(text: String) = window.decorView.clickText(text)
    private fun Activity.value(id: Int) = findViewById<ArrowItemView>(id).value.toString()
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * The list is measured and laid out at a fixed 1080 by 1920 so its rows get bound view
     * holders; a position outside the laid-out rows gives null and fails on the !!.
     */
    private fun Activity.row(id: Int, pos: Int): View {
        val rv = findViewById<RecyclerView>(id)
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        return rv.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    /**
     * child 0 means the row itself; any other value is the id of a view inside the row, such as
     * the photo slot or its delete icon.
     */
    private fun Activity.clickRow(id: Int, pos: Int = 0, child: Int = 0) {
        val row = row(id, pos)
        (if (child == 0) row else row.findViewById(child)).performClick()
        idle()
    }

    /**
     * Looks up, through next(), the started activity of type A; the reified type lets callers
     * write opened<TrafficActivity>().
     */
    private inline fun <reified A : Activity> Activity.opened(): A = next(this, A::class.java)

    /** Hands [child]'s result to this activity, as the system does when the child finishes. */
    private fun Activity.back(child: Activity) {
        // A result is handed back only after the child has finished, so an unfinished child fails
        // here rather than delivering nothing.
        assertTrue(child.isFinishing)
        // The child's own start intent is passed as the request, which lets Robolectric match the
        // result to the parent's pending startActivityForResult call.
        shadowOf(this).receiveResult(child.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
        idle()
    }

    /** The form as its start() opens a new one, once loaded. */
    private fun form(): TravelReimburseApplyActivity = loaded(start(TravelReimburseApplyActivity::class.java,
            Intent().putExtra("APPLY_ID", "").putExtra("RU_TASK_ID", "").putExtra("FROM_TO_BE_DONE", false)))

    /**
     * Polls until the date row has text and the service's city list is filled, because the tests
     * read both straight after opening a form.
     */
    private fun loaded(f: TravelReimburseApplyActivity) =
            f.also { waitUntil { f.value(R.id.aiv_travel_date).isNotEmpty() && service.mCityList.isNotEmpty() } }

    /**
     * The server's trip: the first stored application of kind travel, whose p map holds startTime,
     * endTime and reason.
     */
    private fun trip() = server.applications().first { it["kind"] == "travel" }["p"] as Map<*, *>

    private fun Activity.attach() {
        // Taps the first attachment slot, chooses item 1 of the dialog that opens, and then
        // answers the image picker's pending request.
        clickRow(R.id.rv_attachment, 0, R.id.iv_attachment)
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        val png = File(cacheDir, "bill.png")
        // A real 8x8 PNG is written so that the path handed back names an existing image file.
        png.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The result carries one ImageItem in the list extra under the picker's own result code.
        shadowOf(this).receiveResult(shadowOf(this).nextStartedActivityForResult.intent, ImagePicker.RESULT_CODE_ITEMS,
                Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, arrayListOf(ImageItem().apply { path = png.path })))
    }

    /** Picks a city in ReimburseCitySearchActivity, typing [key] into its search box. */
    private fun Activity.city(id: Int, key: String) {
        click(id)
        val s = opened<ReimburseCitySearchActivity>()
        // The search list must finish loading before the key is typed, or the first result row
        // would not exist yet.
        waitUntil { s.findViewById<LoadingLayout>(R.id.layout_loading).status == LoadingLayout.Success }
        s.findViewById<TextView>(R.id.et_search).text = key
        s.clickRow(R.id.rv_result)
        back(s)
    }

    /**
     * Sets the amount as text, for example 500 in j67, as if it had been typed.
     */
    private fun Activity.money(id: Int, v: String) = findViewById<MoneyInputItemView>(id).setText(v)

    private fun TravelReimburseApplyActivity.invoice() {
        click(R.id.aiv_invoice_title)
        val t = opened<InvoiceTitleChooseActivity>()
        waitUntil { t.findViewById<LoadingLayout>(R.id.loading_layout).status == LoadingLayout.Success }
        // Submitting with no title chosen must show the choose-a-title toast; only then is the
        // first title picked and submitted.
        t.click(R.id.btn_submit)
        assertEquals("请选择您开具的发票抬头名称", latestToast())
        t.clickRow(R.id.rv_invoice_title, 0)
        t.click(R.id.btn_submit)
        back(t)
    }

    /** A trip across months has no expense month until one is picked in TravelDateActivity. */
    private fun TravelReimburseApplyActivity.month() {
        // Skips the picker when the trip already has an expense month, which
        // calculateReimburseBelongMonth gives only for a trip inside one month.
        if (service.mCurrentInfo.applyInfo.expenseMonth.isNotEmpty()) return
        click(R.id.aiv_travel_date)
        val d = opened<TravelDateActivity>()
        // Opens the month picker, confirms the value it shows, then confirms the date screen
        // itself.
        d.click(R.id.iiv_date_month)
        confirm()
        d.clickText("确定")
        back(d)
    }

    @Test
    fun j63_newFormTakesTheFirstUnreimbursedTrip() {
        val f = form()
        // The date row joins the server trip's start and end with 至.
        assertEquals("${trip()["startTime"]} 至 ${trip()["endTime"]}", f.value(R.id.aiv_travel_date))
        assertEquals("张三", f.value(R.id.aiv_payee))
        assertEquals("0 元", f.findViewById<InputItemView>(R.id.iiv_travel_cost_total).text)

        // Another account, for which the form reaches its empty state.
        login("lisi@corp.example")
        // Only APPLY_ID is passed, and loaded() is not used, because the date row stays empty and
        // that wait could never be met.
        val none = start(TravelReimburseApplyActivity::class.java, Intent().putExtra("APPLY_ID", ""))
        waitUntil { none.findViewById<LoadingLayout>(R.id.loading_layout).status == LoadingLayout.Empty }
        assertTrue(views(none.window.decorView).any { it is TextView && it.text == "您没有未报销的差旅申请" && it.isShown })
    }

    @Test
    fun j64_tripChosenInTravelDate() {
        val f = form()
        f.click(R.id.aiv_travel_date)
        val d = f.opened<TravelDateActivity>()
        // Picking the start date fills the end date, the day count and the reason from the trip;
        // the expected 3 is the trip's day count.
        d.click(R.id.aiv_date_start_date)
        confirm()
        assertEquals(trip()["endTime"], d.findViewById<InputItemView>(R.id.iiv_date_end_date).text)
        assertEquals("3", d.findViewById<InputItemView>(R.id.iiv_date_travel_days).text)
        assertEquals(trip()["reason"], d.value(R.id.aiv_date_reason))
        d.clickText("确定")
        f.back(d)
        assertEquals("${trip()["startTime"]} 至 ${trip()["endTime"]}", f.value(R.id.aiv_travel_date))
        // The expense month is whatever calculateReimburseBelongMonth gives for the trip's dates,
        // which is empty when they span two months.
        assertEquals(ApplyInfo.calculateReimburseBelongMonth("${trip()["startTime"]}", "${trip()["endTime"]}"), service.mCurrentInfo.applyInfo.expenseMonth)
    }

    @Test
    fun monthIsChosenOnlyForTripsAcrossMonths() {
        // Worked numbers: 2026-03-02 to 2026-03-31 lies in March and gives 2026-03, while
        // 2026-03-30 to 2026-04-02 spans two months and gives an empty string.
        assertEquals("2026-03", ApplyInfo.calculateReimburseBelongMonth("2026-03-02", "2026-03-31"))
        assertEquals("", ApplyInfo.calculateReimburseBelongMonth("2026-03-30", "2026-04-02"))
        for ((end, month) in listOf("2026-03-31" to "2026-03", "2026-04-02" to "2026-04")) {
            // Each round opens the date screen on a single trip starting 2026-03-30: ending on
            // 03-31, the month row refuses with a toast and keeps 2026-03; ending on 04-02, the
            // picker opens and confirming it gives 2026-04.
            service.mLastUnReimburseList = listOf(TravelAppleInfoBean(startDate = "2026-03-30", endDate = end))
            val d = start(TravelDateActivity::class.java)
            d.click(R.id.iiv_date_month)
            if (month == "2026-03") assertEquals("差旅日期跨月份才能修改所属月份", latestToast()) else confirm()
            assertEquals(month, d.value(R.id.iiv_date_month))
        }
    }

    @Test
    fun j65_payeeNameBankAndItsProvinceAndCity() {
        val f = form()
        f.click(R.id.aiv_payee)
        val p = f.opened<PayeeActivity>()
        p.findViewById<InputItemView>(R.id.aiv_payee_payee).text = "李四"
        // The account shown after the name is set is checked before the test overwrites it with a
        // new number.
        assertEquals("6222020200001234567", p.findViewById<InputItemView>(R.id.iiv_payee_bank_account).text)
        p.findViewById<InputItemView>(R.id.iiv_payee_bank_account).text = "6222000011112222"
        p.click(R.id.iiv_payee_bank_province)
        val s = p.opened<BankProvinceCitySearchActivity>()
        waitUntil { s.findViewById<LoadingLayout>(R.id.layout_loading).status == LoadingLayout.Success }
        // Row 1 is a province; tapping it loads its cities through /api/app/apply/city, so the
        // wait needs one hit there and the list loaded again before row 0, a city, is tapped.
        s.clickRow(R.id.rv_bank_location, 1)
        waitUntil { server.hits("/api/app/apply/city") == 1 && s.findViewById<LoadingLayout>(R.id.layout_loading).status == LoadingLayout.Success }
        s.clickRow(R.id.rv_bank_location, 0)
        p.back(s)
        // The payee screen shows the same province the city request was sent with.
        assertEquals(server.lastParams("/api/app/apply/city")["province"], p.value(R.id.iiv_payee_bank_province))
        p.clickText("确定")
        f.back(p)
        assertEquals("6222000011112222", service.mCurrentInfo.applyInfo.wagesCard)
        assertEquals(p.value(R.id.iiv_payee_bank_city), service.mCurrentInfo.applyInfo.bankCity)
        f.invoice()
        // The month is filled first because a save with an empty expense month is rejected.
        f.month()
        f.click(R.id.btn_save)
        waitUntil { f.isFinishing }
        // single() also proves that exactly one reimbursement was stored.
        val saved = server.applications().single { it["kind"] == "reimburse" }["p"] as Map<*, *>
        assertEquals("李四", ((saved["form"] as Map<*, *>)["applyInfo"] as Map<*, *>)["payee"])
    }

    @Test
    fun j66_invoiceTitleMustBeChosen() {
        val f = form()
        f.invoice()
        assertEquals("卡尔贝罗科技有限公司", f.value(R.id.aiv_invoice_title))
    }

    /** Adds one transport cost with a photo (J67, J71); then the trip start is locked (J64). */
    @Test
    fun j67_transportCostWithItsUploadedPhoto() {
        val f = form()
        f.click(R.id.aiv_traffic)
        val t = f.opened<TrafficActivity>()
        t.click(R.id.btn_travel_reimburse_add)
        val a = t.opened<AddTrafficActivity>()
        a.click(R.id.btn_submit)
        assertEquals("请选择出发日期", latestToast())
        a.click(R.id.aiv_traffic_departure_date)
        // earliest = true puts the departure on the trip's first day, which the billingDate check
        // further down expects.
        confirm(earliest = true)
        a.city(R.id.aiv_traffic_departure_city, "北京")
        a.click(R.id.aiv_traffic_arrival_date)
        confirm()
        a.city(R.id.aiv_traffic_arrival_city, "上海")
        a.click(R.id.aiv_traffic_tools)
        confirm()
        a.money(R.id.iiv_traffic_cost, "500")
        a.click(R.id.btn_submit)
        // With every field set but no photo, submit still stops at the attachment toast.
        assertEquals("请上传附件", latestToast())
        a.attach()
        a.click(R.id.btn_submit)
        waitUntil { a.isFinishing }
        t.back(a)
        assertEquals("500 元", t.text(R.id.tv_traffic_total_cost))
        // Leaving the list returns its result, which back() hands to the form.
        t.onBackPressed()
        f.back(t)
        assertEquals("500 元", f.value(R.id.aiv_traffic))
        val item = service.mCurrentInfo.applyInfo.applyTravelTrafficList.single()
        assertEquals("${trip()["startTime"]}/北京市/上海市", "${item.billingDate}/${item.fromCityName}/${item.toCityName}")
        // One upload hit, and the item's file path now starts with StubServer.BASE, so the item
        // holds the uploaded address instead of the local file.
        assertEquals(1, server.hits("/api/app/apply/uploadFile"))
        assertTrue(item.accessoryList.single().filePath.startsWith(stubserver.StubServer.BASE))

        // Once a cost item exists, the date screen only toasts when its start date is tapped.
        f.click(R.id.aiv_travel_date)
        f.opened<TravelDateActivity>().click(R.id.aiv_date_start_date)
        assertEquals("添加报销明细后，不能修改开始日期", latestToast())
    }

    /** With a cohabitant the allowance is the city's rate for both, and the stay is still over it. */
    @Test
    fun j68_accommodationOverTheHotelStandardIsFlagged() {
        val f = form()
        f.click(R.id.aiv_room)
        val r = f.opened<RoomActivity>()
        r.click(R.id.btn_travel_reimburse_add)
        val a = r.opened<AddRoomActivity>()
        a.click(R.id.aiv_room_arrival)
        confirm(earliest = true)
        a.click(R.id.aiv_room_departure)
        confirm()
        // The earliest arrival and the departure picker's shown value give a stay of 2 days here.
        assertEquals("2", a.value(R.id.iiv_room_days))
        a.city(R.id.aiv_room_city, "上海")
        a.click(R.id.tv_add_cohabit_people)
        val p = a.opened<ApplicantSearchActivity>()
        // Setting the text alone does not search; the IME search action on the box starts it.
        p.findViewById<TextView>(R.id.et_search).apply { text = "李四"; onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        waitUntil { p.findViewById<RecyclerView>(R.id.rv_result).adapter!!.itemCount == 1 }
        p.clickRow(R.id.rv_result)
        a.back(p)
        // The cohabitant's days start out as the whole stay, 2.
        assertEquals("2", a.value(R.id.iiv_room_cohabit_days))
        a.money(R.id.iiv_room_hotel_cost, "2500")
        a.click(R.id.iiv_room_invoice_type)
        confirm()
        a.attach()
        a.click(R.id.btn_submit)
        waitUntil { a.isFinishing }
        r.back(a)
        r.onBackPressed()
        f.back(r)
        // Amounts are grouped with a comma, so 2500 shows as 2,500 元.
        assertEquals("2,500 元", f.value(R.id.aiv_room))
        assertEquals("超标", f.findViewById<ArrowItemView>(R.id.aiv_room).mTvOtherTips.text.toString())
        val sent = server.lastParams("/api/app/apply/travelStay")
        // The stay check sends sumDays 2, userNum 2 with one cohabitant added, days 2 and the
        // cohabitant's id u02.
        assertEquals("2/2/2/u02", "${sent["sumDays"]}/${sent["userNum"]}/${sent["days"]}/${sent["cohabitUserId"]}")
    }

    @Test
    fun j69_cityTransportIsCheckedAgainstTheDailyStandard() {
        val f = form()
        f.click(R.id.iiv_meals_indoortraffic)
        val m = f.opened<MealsIndoorTrafficActivity>()
        m.click(R.id.btn_travel_reimburse_add)
        val a = m.opened<AddIndoorTrafficActivity>()
        a.click(R.id.aiv_start_date_time)
        confirm()
        a.city(R.id.aiv_traffic_start_place, "北京")
        a.click(R.id.aiv_traffic_tool)
        confirm()
        a.money(R.id.iiv_traffic_cost, "200")
        a.attach()
        a.click(R.id.btn_submit)
        waitUntil { a.isFinishing }
        m.back(a)
        // The list waits until mealsStandard is filled before it is left, so the form's
        // over-standard flag below can be checked.
        waitUntil { service.mCurrentInfo.applyInfo.applyInfoTravel.mealsStandard.isNotEmpty() }
        m.onBackPressed()
        f.back(m)
        assertEquals("200 元", f.value(R.id.iiv_meals_indoortraffic))
        assertEquals("超标", f.findViewById<ArrowItemView>(R.id.iiv_meals_indoortraffic).mTvOtherTips.text.toString())
        val sent = server.lastParams("/api/app/apply/travelMeals")
        // The check sends the trip's 3 days, a meal cost of 0 and the 200 of city transport,
        // formatted as a float (200.0).
        assertEquals("3/0/200.0", "${sent["days"]}/${sent["meal"]}/${sent["traffic"]}")
    }

    @Test
    fun j70_entertainmentMealsArePricedPerDayWithinTheTrip() {
        val f = form()
        f.click(R.id.aiv_meals)
        val m = f.opened<AddMealsActivity>()
        val days = m.findViewById<InputItemView>(R.id.iiv_add_meals_days)
        val cost = m.findViewById<InputItemView>(R.id.iiv_cost)
        // A new meals form starts with the trip's 3 days and 210.00, that is, 70.00 a day.
        assertEquals("3 210.00", "${days.text} ${cost.text}")
        // More days than the trip's 3 are cut back to 3.
        days.text = "5"
        assertEquals("3", days.text)
        days.text = "2"
        // 2 days at 70.00 give 140.00.
        assertEquals("140.00", cost.text)
        m.click(R.id.btn_submit)
        f.back(m)
        assertEquals("140 元", f.value(R.id.aiv_meals))
        // With only meals filled, the grand total equals the meals total.
        assertEquals("140 元", f.findViewById<InputItemView>(R.id.iiv_travel_cost_total).text)
    }

    @Test
    fun j72_submittedFormGoesToApproval() {
        val f = form()
        f.click(R.id.btn_submit)
        // Every earlier required field is already filled on a fresh form, so the empty invoice
        // title is the first failure reported.
        assertEquals("发票抬头未填写", latestToast())
        f.invoice()
        f.month()
        f.click(R.id.btn_submit)
        waitUntil { f.isFinishing }
        val a = server.applications().single { it["kind"] == "reimburse" }
        // A submit stores status 1, whereas the save in j73 stores 13.
        assertEquals("1", a["status"])
        val sent = ((a["p"] as Map<*, *>)["form"] as Map<*, *>)["applyInfo"] as Map<*, *>
        assertEquals("卡尔贝罗科技有限公司/u01", "${sent["purchaserName"]}/${sent["receiptor"]}")
        // After the submit the form starts a detail screen for the new applyId with IS_DETAIL set
        // to true.
        val detail = shadowOf(f).nextStartedActivity
        assertEquals("${a["applyId"]} true", "${detail.getStringExtra("APPLY_ID")} ${detail.getBooleanExtra("IS_DETAIL", false)}")
    }

    /** J73 saves a draft, J63 opens it again from the to-do list, J74 deletes it. */
    @Test
    fun j73_draftIsSavedResumedAndDeleted() {
        val f = form()
        f.invoice()
        f.month()
        f.click(R.id.btn_save)
        waitUntil { f.isFinishing }
        // Saving goes on to the to-do list screen.
        val todo = f.opened<ToBeDoneMessageActivity>()
        val draft = server.applications().single { it["kind"] == "reimburse" }
        assertEquals("13", draft["status"])

        // the to-do list opens my own draft in the form
        val list = todo.findViewById<RecyclerView>(R.id.rv_to_be_done_list)
        // Waits for the list to load, then taps whichever row is labelled （拟稿）, wherever that row
        // lands in the list.
        waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        todo.clickRow(R.id.rv_to_be_done_list, (0 until list.adapter!!.itemCount).first { p ->
            views(todo.row(R.id.rv_to_be_done_list, p)).any { it is TextView && it.text.toString() == "（拟稿）" } })
        // The draft reopens in a form that loads the same invoice title and dates as the saved
        // one.
        val d = loaded(todo.opened())
        assertEquals("卡尔贝罗科技有限公司", d.value(R.id.aiv_invoice_title))
        assertEquals(f.value(R.id.aiv_travel_date), d.value(R.id.aiv_travel_date))
        d.click(R.id.btn_delete)
        // The delete dialog's button reads 确认, not the 确定 of the pickers.
        confirm("确认")
        waitUntil { d.isFinishing }
        assertTrue(server.applications().none { it["kind"] == "reimburse" })
    }

    @Test
    fun submitAndSaveCheckTheirFieldsInOrder() {
        val f = form()
        f.invoice()
        // A complete ApplyInfo with a fixed month; each press starts again from a copy of it, so
        // one case's blanked field does not carry into the next.
        val full = service.mCurrentInfo.applyInfo.copy(expenseMonth = "2026-11")
        fun press(button: Int, change: ApplyInfo.() -> Unit) {
            service.mCurrentInfo.applyInfo = full.copy().apply(change)
            f.click(button)
        }
        // c only gives each lambda its ApplyInfo receiver type, so that listOf can pair it with a
        // message.
        fun c(change: ApplyInfo.() -> Unit) = change
        // Each case blanks one field and expects that field's own toast from submit.
        for ((change, msg) in listOf(c { endDate = "" } to "差旅日期未填写", c { receiptor = "" } to "领款人未填写",
                c { bankDeposit = "" } to "领款人银行未填写", c { wagesCard = "" } to "领款人银行账号未填写", c { bankDepositName = "" } to "领款人开户行未填写",
                c { bankProvince = "" } to "领款人开户行所在省份未填写", c { bankCity = "" } to "领款人开户行所在城市未填写",
                c { purchaserName = "" } to "发票抬头未填写", c { expenseMonth = "" } to "报销所属月未填写")) {
            press(R.id.btn_submit, change)
            assertEquals(msg, latestToast())
        }
        // Save has its own order of checks: with both the start date and the receiptor blank, it
        // reports the date.
        press(R.id.btn_save) { startDate = ""; receiptor = "" }
        assertEquals("请选择差旅日期信息", latestToast())
        press(R.id.btn_save) { expenseMonth = "" }
        assertEquals("报销所属月未填写", latestToast())
        // A blank bank city and a blank invoice title do not stop a save: it finishes, stores
        // status 13 and never calls the submit endpoint.
        press(R.id.btn_save) { bankCity = ""; purchaserName = "" }
        waitUntil { f.isFinishing }
        assertEquals(0, server.hits("/api/app/apply/addReimbursementApply"))
        assertEquals("13", server.applications().single { it["kind"] == "reimburse" }["status"])
    }

    /** Section sums from their items: one over-standard stay flags the section, days stop at the trip's. */
    @Test
    fun sectionAndGrandTotals() {
        val f = form()
        // Two 2-day stays of 300 and 1200 sum to 1,500; the one 超标 item flags the whole section,
        // and their 4 days are cut to the trip's 3.
        service.calculateSumTravelStayListInfo(listOf(ReimburseStayBean(days = 2, cost = 300f, standard = "正常"),
                ReimburseStayBean(days = 2, cost = 1200f, standard = "超标")))
        // One transport item: 500 + 30 + 10 + 5 = 545.
        service.calculateSumTravelListInfo(listOf(ReimburseTrafficBean(cost = 500f, insurance = 30f, expressage = 10f, otherCost = 5f)))
        // Meals for 2 days at 140.
        service.calculateSumMeals("2", MealListItem(140f))
        f.click(R.id.aiv_meals)
        // Answers the meals screen's request with RESULT_OK, so the form redraws from the
        // service's sums without that screen being used.
        shadowOf(f).receiveResult(shadowOf(f).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent())
        idle()
        assertEquals(3, service.mCurrentInfo.applyInfo.applyInfoTravel.stayDays)
        assertEquals("超标", f.findViewById<ArrowItemView>(R.id.aiv_room).mTvOtherTips.text.toString())
        assertEquals("1,500 元/545 元/140 元", "${f.value(R.id.aiv_room)}/${f.value(R.id.aiv_traffic)}/${f.value(R.id.aiv_meals)}")
        // The grand total is 1,500 + 545 + 140 = 2,185.
        assertEquals("2,185 元", f.findViewById<InputItemView>(R.id.iiv_travel_cost_total).text)
    }

    /** A deleted photo is gone from the item, too. */
    @Test
    fun attachmentsAreRequiredOnEveryCostItem() {
        form()
        val room = start(AddRoomActivity::class.java, Intent().putExtra("STAY_DATA", ReimburseStayBean(startTime = "2026-11-09",
                endTime = "2026-11-11", days = 2, city = "c02", cityName = "上海市", cost = 600f, invoiceType = "增值税普通发票")).putExtra("POSITION", -1))
        // A room item that is complete except for its photo still stops at the attachment toast.
        room.click(R.id.btn_submit)
        assertEquals("请上传附件", latestToast())
        val city = start(AddIndoorTrafficActivity::class.java, Intent().putExtra("INDOOR_TRAVEL_DATA", CityTrafficItem(startTime = "2026-11-09",
                cityName = "北京市", trafficTool = "出租车", traffic = 50f)).putExtra("POSITION", -1))
        city.attach()
        // Deleting the only photo empties the item's attachments again, so submit fails with the
        // other wording, 请添加附件.
        city.clickRow(R.id.rv_attachment, 0, R.id.iv_delete)
        city.click(R.id.btn_submit)
        assertEquals("请添加附件", latestToast())
        // Neither screen made a stay check or an upload request.
        assertEquals(0, server.hits("/api/app/apply/travelStay") + server.hits("/api/app/apply/uploadFile"))
    }
}
