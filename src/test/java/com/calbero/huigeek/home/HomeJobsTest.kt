/*
 * Exercises the home screen after a login. The home helper logs a user in, starts HomeActivity and
 * goes on only once the year-leave field has text, which shows the home-page answer has arrived.
 * Views are read through the home fragment's view, so each check covers that fragment and not
 * other tabs. Tests cover the dashboard values, the screen each entry starts, the notice-only
 * entry, and how back moves between tabs before finishing.
 */
package com.calbero.huigeek.home

import android.view.View
import android.widget.TextView
import com.calbero.huigeek.AppTest
import com.calbero.huigeek.R
import com.calbero.huigeek.home.attendance.AttendanceRecordActivity
import com.calbero.huigeek.home.statistics.GoOutStatisticActivity
import com.calbero.huigeek.home.statistics.LeaveStatisticActivity
import com.calbero.huigeek.home.statistics.OverTimeStatisticActivity
import com.calbero.huigeek.home.statistics.TravelStatisticActivity
import com.calbero.huigeek.module.apply.leave.LeaveApplyActivity
import com.calbero.huigeek.module.apply.mine.tobedone.ToBeDoneMessageActivity
import com.calbero.huigeek.module.apply.officebusiness.OfficeBusinessApplyActivity
import com.calbero.huigeek.module.apply.patchcard.PatchCardApplyActivity
import com.calbero.huigeek.module.apply.travel.TravelApplyActivity
import com.calbero.huigeek.ui.widget.BottomNavigationBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** J4, J6, J7: tabs, the dashboard and its entries. */
class HomeJobsTest : AppTest() {
    private fun home(email: String = "zhangsan@corp.example"): HomeActivity {
        login(email)
        // Until the home-page request answers, the year-days text is empty, so reading counts
        // earlier would see blanks.
        return start(HomeActivity::class.java).also { h -> waitUntil { h.text(R.id.tv_year_days).isNotEmpty() } }
    }

    /**
     * The lookup stays inside the home fragment's view, and the !! throws if that view is not
     * created yet.
     */
    private fun HomeActivity.text(id: Int) = mHomeFragment.view!!.findViewById<TextView>(id).text.toString()

    @Test
    fun `J6 the dashboard shows this month's counts and the year's leave from the server`() {
        val h = home("lisi@corp.example")
        assertEquals("15", h.text(R.id.tv_year_days)) // 120 h of annual leave, 8 h a day
        assertEquals(1, server.hits("/api/app/user/getHomePage"))
        // The statistics label begins with the current month number, for example 3 in March.
        assertTrue(h.text(R.id.data_statistics).startsWith("${java.time.LocalDate.now().monthValue}"))
        assertEquals("0", h.text(R.id.tv_count_overtime))
        // The four count labels, read in the order of the listed ids.
        assertEquals(listOf("请假(小时)", "加班(小时)", "出差(小时)", "公出(小时)"),
                listOf(R.id.count_leave, R.id.count_overtime, R.id.count_travel, R.id.count_bleave).map { h.text(it) })
    }

    @Test
    fun `J7 the entries open their screens, reimbursement only a notice`() {
        val h = home()
        val v = h.mHomeFragment.view!!
        // Each id is clicked, and its started activity is popped with nextStartedActivity. This
        // leaves the queue empty for the next entry, so each check sees only its own start.
        mapOf(R.id.tv_leave to LeaveApplyActivity::class.java, R.id.tv_bleave to OfficeBusinessApplyActivity::class.java,
                R.id.tv_travel to TravelApplyActivity::class.java, R.id.tv_patch_card to PatchCardApplyActivity::class.java,
                R.id.tv_wait to ToBeDoneMessageActivity::class.java, R.id.ll_look_attendance to AttendanceRecordActivity::class.java,
                R.id.tv_count_overtime to OverTimeStatisticActivity::class.java, R.id.count_leave to LeaveStatisticActivity::class.java,
                R.id.tv_count_travel to TravelStatisticActivity::class.java, R.id.count_bleave to GoOutStatisticActivity::class.java
        ).forEach { (id, cls) ->
            v.findViewById<View>(id).performClick()
            assertEquals(cls.name, shadowOf(h).nextStartedActivity.component!!.className)
        }
        // The reimbursement entry shows a dialog with a notice instead of opening a screen.
        v.findViewById<View>(R.id.tv_reimburse).performClick()
        assertEquals("请进入PC端提交差旅报销，给您带来的不便敬请谅解！",
                ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_message).text.toString())
        // Nothing was started, so the queue is empty after the earlier entries were all popped.
        assertEquals(null, shadowOf(h).nextStartedActivity)
    }

    @Test
    fun `J4 tabs switch, back goes to the home tab first, then leaves`() {
        val h = home()
        val bar = h.findViewById<BottomNavigationBar>(R.id.bottom_nav_bar)
        // Child 3 of the bar is a tab other than home. The wait confirms the home fragment is
        // hidden before back is pressed.
        bar.getChildAt(3).performClick()
        waitUntil { !h.mHomeFragment.isVisible }
        // The first back returns to the home tab and keeps the activity. Only a back press from
        // the home tab finishes it.
        h.onBackPressed()
        waitUntil { h.mHomeFragment.isVisible }
        assertFalse(h.isFinishing)
        h.onBackPressed()
        assertTrue(h.isFinishing)
    }
}
