/*
 * Tests the attendance calendar against the punches seeded for the default user. lastMonth logs
 * in, opens the record screen and steps back one month per tap, each time waiting for that month's
 * events request, until it reaches the month back picks. The date fields derive from that month
 * and match the seeded days. Helpers find a day cell in the pager's current page, read the first
 * row of the day list, and choose an item in the apply sheet to get the intent it starts. Tests
 * check requests per month, flags and punches, prefilled forms and the monthly confirmation.
 */
package com.calbero.huigeek.home.attendance

import android.app.AlertDialog
import android.content.DialogInterface
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.calbero.huigeek.AppTest
import com.calbero.huigeek.R
import com.calbero.huigeek.module.apply.leave.LeaveApplyActivity
import com.calbero.huigeek.module.apply.leave.LeaveParamsBean
import com.calbero.huigeek.module.apply.officebusiness.OfficeBusinessApplyActivity
import com.calbero.huigeek.module.apply.overtime.OverTimeApplyActivity
import com.calbero.huigeek.module.apply.overtime.OverTimeParamsBean
import com.calbero.huigeek.ui.widget.BottomSheetPickerDialog
import com.ldf.calendar.component.CalendarViewAdapter
import com.ldf.calendar.view.MonthPager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Locale

/** J8–J13: the month calendar, one day, applying from a day, the monthly confirmation. */
class AttendanceJobsTest : AppTest() {
    private val events = "/api/app/user/selectEventsByUserId"
    // zhangsan's seeded punches: late in on the 4th/18th, early out on the 10th/25th, out after 21:00 on the 6th/20th;
    // the last month whose 4th is a Mon–Wed (so the 4th, 5th, 6th and 25th are workdays)
    private val back = generateSequence(1L) { it + 1 }.first { LocalDate.now().minusMonths(it).withDayOfMonth(4).dayOfWeek.value <= 3 }
    /**
     * back is the smallest offset from 1 whose month has its 4th on dayOfWeek value 1 to 3 (Monday
     * 1, Wednesday 3). For example, if the 4th one month ago was a Thursday and two months ago a
     * Tuesday, back is 2.
     */
    private val prev = LocalDate.now().minusMonths(back).withDayOfMonth(1)
    private val late = prev.withDayOfMonth(4)
    private val lateOut = prev.withDayOfMonth(6)
    private val normal = prev.withDayOfMonth(5)

    private fun AttendanceRecordActivity.cell(d: LocalDate): View {
        val pager = findViewById<MonthPager>(R.id.view_calendar)
        // The adapter holds three page views, and the visible one is pagers[currentItem % 3].
        val month = (pager.adapter as CalendarViewAdapter).pagers[pager.currentItem % 3]
        return (0 until month.childCount).map { month.getChildAt(it) }.first {
            // Cells with a hidden date container are skipped, so only a visible cell with the
            // matching day number is returned. first throws if none exists.
            it.findViewById<View>(R.id.cl_date).visibility == View.VISIBLE && it.findViewById<TextView>(R.id.tv_day).text == "${d.dayOfMonth}"
        }
    }

    private fun AttendanceRecordActivity.flagged(d: LocalDate) = cell(d).findViewById<View>(R.id.iv_flag).visibility == View.VISIBLE

    private fun AttendanceRecordActivity.day(id: Int): String {
        val rv = findViewById<RecyclerView>(R.id.rv_attendance_of_day)
        // The day list fills after a cell click. Only its first row is read.
        waitUntil { rv.childCount > 0 }
        return rv.getChildAt(0).findViewById<TextView>(id).text.toString()
    }

    /** Home's "查看考勤", then back to that month. */
    private fun lastMonth(): AttendanceRecordActivity {
        RuntimeEnvironment.setQualifiers("h720dp") // a phone's height leaves the day list room below the calendar
        login()
        val a = start(AttendanceRecordActivity::class.java)
        for (i in 1..back.toInt()) {
            // The i-th wait expects i events requests: the first comes from opening on the current
            // month, and one more follows each tap.
            waitUntil { server.hits(events) == i }
            a.findViewById<View>(R.id.tv_last_month).performClick()
        }
        // The seeded late day's flag shows the target month's events have been drawn.
        waitUntil { a.flagged(late) }
        return a
    }

    private fun AttendanceRecordActivity.apply(item: String): android.content.Intent? {
        findViewById<View>(R.id.btn_apply).performClick()
        // The apply button shows the picker sheet as the latest dialog. The item is found by its
        // text, and single fails unless exactly one view matches.
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetPickerDialog
        sheet.findViewById<View>(android.R.id.content).let { root ->
            val list = ArrayList<View>().also { root.findViewsWithText(it, item, View.FIND_VIEWS_WITH_TEXT) }
            list.single().performClick()
        }
        // Null when the chosen item starts no activity at once.
        return shadowOf(this).nextStartedActivity
    }

    /**
     * Formats a date as yyyy-MM-dd HH:mm so prefilled dates can be compared with plain strings.
     */
    private fun fmt(d: java.util.Date?) = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(d)

    @Test
    fun `J8 J9 each month is asked once, abnormal days are marked, a day shows its punches`() {
        val a = lastMonth()
        // The request spans the whole month, from the 1st to lengthOfMonth, which is 28 to 31
        // days.
        assertEquals(mapOf("start" to "$prev", "end" to "${prev.withDayOfMonth(prev.lengthOfMonth())}"), server.lastParams(events))
        assertEquals("${prev.year}年${prev.monthValue}月", a.findViewById<TextView>(R.id.tv_month).text.toString())
        assertEquals(false, a.flagged(normal))
        a.cell(late).performClick()
        // The late day shows its recorded in and out times. The plain workday shows a placeholder
        // check-in.
        assertEquals("09:17:30" to "18:06:41", a.day(R.id.tv_check_in) to a.day(R.id.tv_check_out))
        a.cell(normal).performClick()
        assertEquals("--", a.day(R.id.tv_check_in))
        a.findViewById<View>(R.id.tv_next_month).performClick()
        a.findViewById<View>(R.id.tv_last_month).performClick()
        // Moving forward and back again requests neither month anew. The total stays back + 1: one
        // for the opening month and one per back tap.
        assertEquals(back.toInt() + 1, server.hits(events))
    }

    @Test
    fun `J10 the day sheet prefills leave for the abnormal half day and overtime from 19 00 to the last punch`() {
        val a = lastMonth()
        a.cell(late).performClick()
        val leave = a.apply("请假")!!
        assertEquals(LeaveApplyActivity::class.java.name, leave.component!!.className)
        (leave.getSerializableExtra("paramBean") as LeaveParamsBean).run {
            // On the late-arrival day, leave is prefilled with tag 1 over 09:00 to 18:00 of that
            // day.
            assertEquals(listOf("1", "$late 09:00", "$late 18:00"), listOf(expTag, fmt(startDate), fmt(endDate)))
        }
        a.cell(prev.withDayOfMonth(25)).performClick() // left early that afternoon
        // The 25th, with its early leave, gives tag 2 instead.
        assertEquals("2", (a.apply("请假")!!.getSerializableExtra("paramBean") as LeaveParamsBean).expTag)
        a.cell(lateOut).performClick()
        (a.apply("加班")!!.getSerializableExtra("paramBean") as OverTimeParamsBean).run {
            // Overtime is prefilled from 19:00 to the day's last punch, 21:35.
            assertEquals("$lateOut 19:00" to "$lateOut 21:35", fmt(startDate) to fmt(endDate))
        }
        // This item starts nothing at once. Its screen opens only after one work-time request,
        // which is checked below.
        assertEquals(null, a.apply("公出"))
        waitUntil { shadowOf(a).peekNextStartedActivity() != null }
        assertEquals(OfficeBusinessApplyActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        assertEquals(1, server.hits("/api/app/apply/condition/getWorkTime"))
    }

    @Test
    fun `J11 J12 J13 a past month shows the confirm button, the summary, and confirms once`() {
        val a = lastMonth()
        a.cell(late).performClick()
        val button = a.findViewById<View>(R.id.btn_attendance_confirm)
        assertEquals(View.VISIBLE, button.visibility)
        button.performClick()
        val c = next(a, AttendanceConfirmActivity::class.java)
        val bottom = c.findViewById<View>(R.id.lly_bottom)
        waitUntil { bottom.visibility == View.VISIBLE }
        // The deadline shown is the 10th of the month after the confirmed one.
        assertEquals("请于${prev.plusMonths(1).withDayOfMonth(10)}之前确认", c.findViewById<TextView>(R.id.tv_attendance_confirm_date).text.toString())
        val tiles = c.findViewById<RecyclerView>(R.id.rv_attendance)
        val lateTile = (0 until tiles.childCount).map { tiles.getChildAt(it) }
                .first { it.findViewById<TextView>(R.id.tv_attendance_item_name).text == "迟到" }
        // The seeded late days, the 4th and the 18th, give a late count of 2.
        assertEquals("2", lateTile.findViewById<TextView>(R.id.tv_attendance_item_count).text.toString())
        c.findViewById<View>(R.id.btn_attendance_confirm).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { latestToast() == "考勤确认成功" && bottom.visibility == View.GONE }
        // Confirming sends an empty id with the confirmed month's year and month number.
        assertEquals(mapOf("id" to "", "year" to "${prev.year}", "month" to "${prev.monthValue}"),
                server.lastParams("/api/app/work/attendance.do?confirm"))
    }

    @Test
    fun `J11 the current month has no confirm button yet`() {
        login()
        val a = start(AttendanceRecordActivity::class.java)
        // A single events request means only the current month is loaded.
        waitUntil { server.hits(events) == 1 }
        a.cell(LocalDate.now()).performClick()
        // The current month's day keeps the confirm button hidden.
        assertEquals(View.GONE, a.findViewById<View>(R.id.btn_attendance_confirm).visibility)
    }
}
