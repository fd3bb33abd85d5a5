/*
 * Checks the team statistics screens against the stub server. texts waits until a list has rows
 * and reads one text view from each row laid out. A department head sees a department bar,
 * sub-departments with counts and the members. Tapping a sub-department narrows the members, and
 * tapping the bar's first entry widens them again. Search is offered only to a head, and it sends
 * the typed name together with the screen's type.
 */
package com.calbero.huigeek.home.statistics

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.calbero.huigeek.AppTest
import com.calbero.huigeek.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** J14–J16: this month's team statistics, drilling into departments, searching by name. */
class StatisticsJobsTest : AppTest() {
    private fun ApplyStatisticActivity.texts(list: Int, id: Int): List<String> {
        val rv = findViewById<RecyclerView>(list)
        // Rows appear only after the server answers. Rows not laid out are not read.
        waitUntil { rv.childCount > 0 }
        return (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(id).text.toString() }
    }

    @Test
    fun `J14 J15 a department head sees the team's overtime, enters a sub-department and goes back`() {
        login("lisi@corp.example")
        val s = start(OverTimeStatisticActivity::class.java)
        waitUntil { server.hits("/api/app/statistics/queryStatisticsList") == 1 }
        // The overtime screen sends the type overtime.
        assertEquals("overtime", server.lastParams("/api/app/statistics/queryStatisticsList")["type"])
        assertEquals(listOf("研发部"), s.texts(R.id.rv_department_bar, R.id.tv_department))
        // Pairs each sub-department's name with its count, which is 2 here.
        assertEquals(listOf("移动开发组" to "2"), s.texts(R.id.rv_department, R.id.tv_department).zip(s.texts(R.id.rv_department, R.id.tv_count)))
        assertEquals(setOf("张三", "李四", "孙七", "周八"), s.texts(R.id.rv_statistics, R.id.tv_statistic_data_1).toSet())

        s.findViewById<RecyclerView>(R.id.rv_department).getChildAt(0).performClick()
        assertEquals(listOf("研发部", "移动开发组"), s.texts(R.id.rv_department_bar, R.id.tv_department))
        assertEquals(setOf("孙七", "周八"), s.texts(R.id.rv_statistics, R.id.tv_statistic_data_1).toSet())
        // The bar's first entry returns to the top department, which lists four people again.
        s.findViewById<RecyclerView>(R.id.rv_department_bar).getChildAt(0).findViewById<View>(R.id.tv_department).performClick()
        assertEquals(4, s.texts(R.id.rv_statistics, R.id.tv_statistic_data_1).size)
    }

    @Test
    fun `J16 only a department head may search, by name and the screen's type`() {
        login()
        val own = start(LeaveStatisticActivity::class.java)
        assertEquals(listOf("张三"), own.texts(R.id.rv_statistics, R.id.tv_statistic_data_1))
        // A user who is not a head sees only their own row, and the search entry is hidden.
        assertEquals(View.GONE, own.findViewById<View>(R.id.ll_search).visibility)

        login("lisi@corp.example")
        val s = start(LeaveStatisticActivity::class.java)
        s.findViewById<View>(R.id.ll_search).performClick()
        val search = next(s, StatisticSearchActivity::class.java)
        // Sets the text, then fires the search IME action, which sends the request.
        search.findViewById<EditText>(R.id.et_search).apply { setText("周") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val count = search.findViewById<TextView>(R.id.tv_result_count)
        // The count text confirms one match before the rows are read.
        waitUntil { count.text == "搜索到1条数据" }
        assertEquals(mapOf("searchName" to "周", "type" to "leave"), server.lastParams("/api/app/statistics/searchStatisticsList"))
        val rows = search.findViewById<RecyclerView>(R.id.rv_result)
        // The result list has two children, and the match is in the second.
        waitUntil { rows.childCount == 2 }
        assertEquals("周八", rows.getChildAt(1).findViewById<TextView>(R.id.tv_statistic_data_1).text.toString())
        // Started directly, without being opened from a statistics screen, the search screen
        // finishes itself.
        assertTrue(start(StatisticSearchActivity::class.java).isFinishing)
    }
}
