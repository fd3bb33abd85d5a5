/*
 * Drives the message tab of the home screen, and the reminder, contact, org-structure and search
 * screens it opens, under Robolectric, with every test starting logged in. The helpers build on
 * each other. messageTab starts the home screen and returns the message fragment's view.
 * contactsTab then selects that view's second tab and waits for the full directory. row scrolls a
 * list so that a holder exists before returning its item view. idle is called after clicks and
 * scrolls so that posted work runs. Assertions compare shown texts, adapter items, the cached org
 * tree and the request parameters and counts that the server reports.
 */
package com.calbero.huigeek.message

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.support.design.widget.TabLayout
import android.support.v7.widget.RecyclerView
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.andview.refreshview.XRefreshView
import com.calbero.android.library.adapter.recyclerview.bindingadapter.BindingAdapter
import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.crmapp.gContactsOrgStructure
import com.calbero.huigeek.AppTest
import com.calbero.huigeek.R
import com.calbero.huigeek.home.HomeActivity
import com.calbero.huigeek.message.contacts.CommonContactsActivity
import com.calbero.huigeek.message.contacts.ContactsPeopleSearchActivity
import com.calbero.huigeek.message.contacts.ContractPeopleInfoActivity
import com.calbero.huigeek.message.contacts.getGlobalOrgStructure
import com.calbero.huigeek.message.orgstructure.OrgStructureActivity
import com.calbero.huigeek.message.orgstructure.OrgStructureBean
import com.calbero.huigeek.message.remind.RemindMessageActivity
import com.calbero.huigeek.message.remind.RemindMessageBean
import com.calbero.huigeek.module.apply.ApprovalActivity
import com.calbero.huigeek.network.SubObserver
import com.calbero.huigeek.ui.widget.CharIndexView
import com.weavey.loading.lib.LoadingLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.time.Duration

/** J17–J25 (and J82's search history): messages, reminders and contacts, from the message tab of the home screen. */
class MessageJobsTest : AppTest() {
    /**
     * Runs before every test, so each test begins with the default user logged in.
     */
    @Before
    fun setUp() = login()

    /**
     * Advances the paused main looper by 50 ms and runs whatever was posted in that window.
     * Without it, the effects of a click or scroll are not yet visible.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /**
     * Posts through the app's Retrofit client and waits until either callback has stored
     * something. Both callback arguments are non-null, so the wait ends on success (returning the
     * body) or on error (returning the ApiException).
     */
    private fun post(url: String, params: Map<String, String>): Any? {
        var r: Any? = null
        RetrofitClient.getInstance().postAsync(url, params, object : SubObserver<Any>(url) {
            override fun onSuccess(t: Any) { r = t }
            override fun onError(e: ApiException) { r = e }
        })
        waitUntil { r != null }
        return r
    }

    /**
     * Walks the tree depth-first in child order. isShown also checks ancestors, so TextViews
     * inside hidden groups contribute nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> if (v.isShown) listOf(v.text.toString()) else listOf()
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> listOf()
    }

    /**
     * Child 1 of the navigation bar is clicked. The fragment is then found by type, not position,
     * and first throws if no MessageFragment is attached.
     */
    private fun messageTab(): View {
        val home = start(HomeActivity::class.java)
        home.navigationBar!!.getChildAt(1).performClick()
        idle()
        return home.supportFragmentManager.fragments.first { it is MessageFragment }.view!!
    }

    /**
     * Eleven rows means one header row (the empty-named first item) plus the ten people of the
     * flattened tree, as the directory test asserts.
     */
    private fun contactsTab(): View {
        val tab = messageTab()
        tab.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        waitUntil { tab.findViewById<RecyclerView>(R.id.rv_contacts_list).adapter?.itemCount == 11 }
        idle()
        return tab
    }

    /**
     * The view's context must be an Activity, or the cast throws.
     */
    private fun <T : Activity> next(v: View, cls: Class<T>) = next(v.context as Activity, cls)

    /**
     * findViewHolderForAdapterPosition returns null for a position that is not laid out. Scrolling
     * and then idling first makes the holder exist, and otherwise the !! throws.
     */
    private fun row(rv: RecyclerView, pos: Int): View {
        rv.scrollToPosition(pos)
        idle()
        return rv.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    /**
     * Reads the adapter's backing list rather than rendered rows, so off-screen items are
     * included. Every item must be a ContactsPeopleBean.
     */
    private fun items(rv: RecyclerView) = (rv.adapter as BindingAdapter<*, *>).mItems.map { (it as ContactsPeopleBean).name }

    /**
     * Returns the menu entries of the most recently created AlertDialog as plain strings.
     */
    private fun dialogItems() = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).items.map { it.toString() }

    /**
     * Throws NoSuchElementException if no one in the global tree has that exact name.
     */
    private fun cached(name: String) = flat(getGlobalOrgStructure()).first { it.name == name }

    /**
     * Pre-order: a department's own members come first, then those of each sub-department,
     * recursively.
     */
    private fun flat(o: OrgStructureBean): List<ContactsPeopleBean> = o.members + o.subDepList.flatMap { flat(it) }

    @Test
    fun messageSummaryShowsCountsAndOpensReminders() {
        val tab = messageTab()
        val rv = tab.findViewById<RecyclerView>(R.id.rv_message)
        waitUntil { rv.adapter?.itemCount == 2 }
        // Any reminder whose isRead is not exactly "1", including a missing value, counts as
        // unread.
        val unread = server.reminders("zhangsan@corp.example").count { it["isRead"] != "1" }
        assertEquals(listOf("待办", "提醒"), (0..1).map { row(rv, it).findViewById<TextView>(R.id.tv_message_title).text.toString() })
        assertEquals("$unread", row(rv, 1).findViewById<TextView>(R.id.tv_message_count).text.toString())
        row(rv, 1).performClick()
        next(tab, RemindMessageActivity::class.java)
    }

    @Test
    fun remindersPageUntilTotalMarkReadAfterFirstPageAndOpenApplication() {
        // Eleven create-then-cancel rounds on go-out applications run before the reminder screen
        // opens. The test then expects a first page of ten rows and, after one more load, every
        // reminder the server holds.
        repeat(11) {
            val id = (post("/api/app/apply/addGoOut", mapOf("startTime" to "2026-12-01 09:00:00", "endTime" to "2026-12-01 11:00:00",
                    "reason" to "拜访", "address" to "客户处", "type" to "NORMAL")) as Map<*, *>)["applyId"].toString()
            post("/api/app/apply/cancelGoOut", mapOf("applyId" to id))
        }
        val total = server.reminders("zhangsan@corp.example").size
        val a = start(RemindMessageActivity::class.java)
        val rv = a.findViewById<RecyclerView>(R.id.rv_remind_list)
        val xrv = a.findViewById<XRefreshView>(R.id.xrefreshview)
        waitUntil { rv.adapter?.itemCount == 10 }
        // Captured from the first page, before more rows arrive, because it is checked again for
        // readDate and for the click at the end.
        val first = (rv.adapter as BindingAdapter<*, *>).mItems[0] as RemindMessageBean
        // Marking read covers every reminder on the server, not only the ten shown.
        waitUntil { server.reminders("zhangsan@corp.example").all { it["isRead"] == "1" } }
        // substring(0, 16) keeps date, hour and minute. For example, a time of 2026-12-01 09:00:00
        // becomes 2026-12-01 09:00.
        assertEquals(first.messageTime.substring(0, 16), server.lastParams("/api/app/message/updateSendMessgaeIsRead")["readDate"])
        xrv.startRefresh()
        waitUntil { rv.adapter?.itemCount == total }
        // Once every reminder is loaded, pull refresh is switched off.
        assertFalse(xrv.pullRefreshEnable)
        // This refresh after the end must not reach the server. The list endpoint stays at two
        // requests (first page plus one more), and mark-read at one.
        xrv.startRefresh()
        idle()
        assertEquals(2, server.hits("/api/app/message/getSendMessgaeList"))
        assertEquals(1, server.hits("/api/app/message/updateSendMessgaeIsRead"))
        row(rv, 0).performClick()
        val i = shadowOf(a).nextStartedActivity
        assertEquals(ApprovalActivity::class.java.name, i.component!!.className)
        assertEquals(first.applyId, i.getStringExtra("APPLY_ID"))
        // The task id is passed as an empty string, not omitted.
        assertEquals("", i.getStringExtra("RU_TASK_ID"))
    }

    @Test
    fun directoryInPinyinOrderWithIndexLettersAndContactCard() {
        val tab = contactsTab()
        val rv = tab.findViewById<RecyclerView>(R.id.rv_contacts_list)
        // Index 0 is the header row holding the org-structure, search and frequent-contacts
        // entries. The people that follow are in pinyin order.
        assertEquals(listOf("", "陈十二", "冯十一", "李四", "孙七", "王五", "吴九", "张三", "赵六", "郑十", "周八"), items(rv))
        val index = tab.findViewById<CharIndexView>(R.id.char_index_view)
        // One letter per distinct initial among the ten names, in order.
        assertEquals("CFLSWZ", index.charIndexList)
        assertEquals(10, flat(gContactsOrgStructure!!).size)
        // With six letters, each gets a sixth of the strip's height. A touch at 4.5/6 of the
        // height falls in slot 4 (0-based), which is "W" in "CFLSWZ".
        index.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5f, index.height * 4.5f / 6, 0))
        assertEquals("W", tab.findViewById<TextView>(R.id.tv_index).text.toString())
        // Lifting the finger hides the letter bubble as INVISIBLE, not GONE.
        index.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5f, index.height * 4.5f / 6, 0))
        assertEquals(View.INVISIBLE, tab.findViewById<View>(R.id.tv_index).visibility)

        row(rv, 3).performClick()
        val card = next(tab, ContractPeopleInfoActivity::class.java)
        assertTrue(texts(card.window.decorView).contains("李四"))
        card.findViewById<View>(R.id.tv_phone_num_value).performClick()
        val dial = shadowOf(card).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL to "tel:13800000002", dial.action to dial.data.toString())
        // Started without extras, the contact card finishes at once.
        assertTrue(start(ContractPeopleInfoActivity::class.java).isFinishing)
    }

    @Test
    fun orgStructureFromCachedTree() {
        val tab = contactsTab()
        row(tab.findViewById(R.id.rv_contacts_list), 0).findViewById<View>(R.id.tv_org_structure).performClick()
        val org = next(tab, OrgStructureActivity::class.java)
        val subs = org.findViewById<RecyclerView>(R.id.rv_sub_department)
        assertTrue(texts(subs).containsAll(listOf("研发部", "市场部", "人事行政部")))
        row(subs, 0).performClick()
        idle()
        assertEquals(listOf("卡尔贝罗科技有限公司", "研发部"), texts(org.findViewById(R.id.rv_department)))
        assertEquals(listOf("李四", "孙七", "张三", "周八"), items(org.findViewById(R.id.rv_contacts_list)))
        // Exactly one tree request over the whole test, so the org screen is built from the cached
        // tree.
        assertEquals(1, server.hits("/api/app/personal/selectDepDirectoriesTreeList"))
    }

    @Test
    fun searchColleaguesByPinyin() {
        val tab = contactsTab()
        row(tab.findViewById(R.id.rv_contacts_list), 0).findViewById<View>(R.id.rl_search).performClick()
        val s = next(tab, ContactsPeopleSearchActivity::class.java)
        val et = s.findViewById<EditText>(R.id.et_search)
        et.setText("zhang")
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitUntil { s.findViewById<TextView>(R.id.tv_result_count).text.toString() == "搜索到1条数据" }
        assertEquals(listOf("张三"), items(s.findViewById(R.id.rv_result)))
    }

    @Test
    fun searchHistoryShowsTheLastThreeKeywordsOfThisUserUntilCleared() {
        val tab = contactsTab()
        row(tab.findViewById(R.id.rv_contacts_list), 0).findViewById<View>(R.id.rl_search).performClick()
        val intent = shadowOf(tab.context as Activity).nextStartedActivity
        // Each call builds a fresh search activity from the same intent, so each instance reads
        // the stored history anew.
        val search = { start(ContactsPeopleSearchActivity::class.java, intent) }
        val historyShown = { a: Activity -> a.findViewById<View>(R.id.ll_keyword_history).isShown }
        val et = search().findViewById<EditText>(R.id.et_search)
        // The history keeps distinct keywords in order of first use (zhang, li, wang, zhao). A
        // repeat does not move "li" forward, so the last three, newest first, are zhao, wang, li.
        for (k in listOf("zhang", "li", "wang", "li", "zhao")) { et.setText(k); et.onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        val again = search()
        val lv = again.findViewById<ListView>(R.id.lv_keyword)
        assertTrue(historyShown(again))
        assertEquals(listOf("zhao", "wang", "li"), (0 until lv.adapter.count).map { lv.adapter.getItem(it).toString() })
        // History belongs to the user: another login sees none.
        login("lisi@corp.example")
        assertFalse(historyShown(search()))
        login()
        // Clearing hides the history in the open screen and in any new one.
        again.findViewById<View>(R.id.tv_clear_keyword_history).performClick().also { idle() }
        assertFalse(historyShown(again))
        assertFalse(historyShown(search()))
    }

    @Test
    fun frequentContactAddAndRemoveUpdateServerAndCachedTree() {
        val tab = contactsTab()
        val rv = tab.findViewById<RecyclerView>(R.id.rv_contacts_list)
        row(rv, 0).findViewById<View>(R.id.tv_usual_contacts_list).performClick()
        val common = next(tab, CommonContactsActivity::class.java)
        val list = common.findViewById<RecyclerView>(R.id.rv_contacts_list)
        waitUntil { list.adapter?.itemCount == 2 }
        assertEquals(listOf("李四", "孙七"), items(list))

        // Row 5's long press offers the add action. On success, the flag in the cached tree is
        // updated too, not only on the server.
        row(rv, 5).performLongClick()
        assertEquals(listOf("设为常用联系人", "拨打电话"), dialogItems())
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        waitUntil { latestToast() == "成功添加常用联系人" }
        assertTrue(cached("王五").isCommonContacter)

        row(list, 0).performLongClick()
        assertEquals(listOf("移出常用联系人", "拨打电话"), dialogItems())
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        // After removal, the frequent list reloads without the removed contact and with the one
        // added above.
        waitUntil { items(list) == listOf("孙七", "王五") }
        assertFalse(cached("李四").isCommonContacter)
    }

    @Test
    fun dialOnlyWithMobileNumber() {
        // The logged-in user's own mobile number is cleared first. Row 7 then offers no dial
        // entry, and tapping the number on the card starts nothing.
        post("/api/app/user/updateUserInformation", mapOf("mobilePhone" to ""))
        val tab = contactsTab()
        val rv = tab.findViewById<RecyclerView>(R.id.rv_contacts_list)
        row(rv, 7).performLongClick()
        assertEquals(listOf("设为常用联系人"), dialogItems())
        row(rv, 7).performClick()
        val card = next(tab, ContractPeopleInfoActivity::class.java)
        card.findViewById<View>(R.id.tv_phone_num_value).performClick()
        assertNull(shadowOf(card).nextStartedActivity)
    }

    @Test
    fun offlineShowsNoNetworkPage() {
        // A null active network makes the app see no connection. The contacts tab and the frequent
        // list show No_Network at once. Reminders reaches Error only after loading fails, and a
        // refresh there shows the offline toast.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        val tab = messageTab()
        tab.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        assertEquals(LoadingLayout.No_Network, tab.findViewById<LoadingLayout>(R.id.loading_layout).status)
        val common = start(CommonContactsActivity::class.java)
        assertEquals(LoadingLayout.No_Network, common.findViewById<LoadingLayout>(R.id.layout_loading).status)
        val remind = start(RemindMessageActivity::class.java)
        waitUntil { remind.findViewById<LoadingLayout>(R.id.layout_loading).status == LoadingLayout.Error }
        remind.findViewById<XRefreshView>(R.id.xrefreshview).startRefresh()
        assertEquals(app.getString(R.string.network_not_work_toast), latestToast())
    }
}
