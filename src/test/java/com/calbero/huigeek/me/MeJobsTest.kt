/*
 * Runs the Me tab and the screens it opens, with the default user logged in before every test.
 * Helpers idle the main looper after each click so that posted work runs, and they find views by
 * their exact visible text with a recursive search. Views of the Me tab are reached through
 * MeFragment because the home fragment reuses the same ids. Screens opened for a result are
 * started by hand from the intent the parent queued, and results go back with receiveResult.
 * Server-side effects are read from the stub's user record or from its last request parameters.
 */
package com.calbero.huigeek.me

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.StateListDrawable
import android.net.Uri
import android.os.Looper
import android.util.Xml
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import com.calbero.android.library.widget.CancelableEditText
import com.calbero.android.library.widget.TitleBar
import com.calbero.crmapp.gIsModifyPassword
import com.calbero.crmapp.gLoginBean
import com.calbero.huigeek.AppTest
import com.calbero.huigeek.R
import com.calbero.huigeek.home.HomeActivity
import com.calbero.huigeek.login.LoginActivity
import com.calbero.huigeek.me.faq.FAQActivity
import com.calbero.huigeek.me.passwordmodify.PasswordModifyActivity
import com.calbero.huigeek.me.personinfo.PersonInfoActivity
import com.calbero.huigeek.me.personinfo.UpdatePersonInfoActivity
import com.calbero.huigeek.me.settings.RemindBean
import com.calbero.huigeek.me.settings.RemindSettingActivity
import com.calbero.huigeek.me.settings.SettingsActivity
import com.calbero.huigeek.me.settings.UserReminder
import com.calbero.huigeek.util.TakePhotoUtils
import com.weavey.loading.lib.LoadingLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.xmlpull.v1.XmlPullParser
import java.io.File

/** J5, J26–J34: the Me tab and the screens it opens. */
class MeJobsTest : AppTest() {
    private val me = "zhangsan@corp.example"
    private val info = "/api/app/user/updateUserInformation"
    private val remind = "/api/app/message/updateMySendMessage"

    @Before
    fun logIn() = login(me)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun waitToast(text: String) = waitUntil { latestToast() == text }

    /**
     * Searches depth first, children in order, and returns the first TextView whose whole text
     * equals the given text. Returns null if there is none.
     */
    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).asSequence().mapNotNull { getChildAt(it).withText(text) }.firstOrNull()
        else -> null
    }

    private fun Activity.click(id: Int) = findViewById<View>(id).performClick().also { idle() }
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * Searches the latest dialog's decor view. The !! throws if no view has the text.
     */
    private fun pickInDialog(text: String) = ShadowDialog.getLatestDialog().window!!.decorView.withText(text)!!.performClick().also { idle() }

    private fun meTab(): HomeActivity = start(HomeActivity::class.java).also {
        // Clicking the tab label switches to Me. The idle lets the fragment change run.
        it.window.decorView.withText("我的")!!.performClick()
        idle()
    }

    /** A view of the Me tab (the home tab has views of the same ids). */
    private fun HomeActivity.me(id: Int): View = supportFragmentManager.fragments.first { it is MeFragment }.view!!.findViewById(id)

    /**
     * Returns the home activity so callers can read what the click started.
     */
    private fun meClick(id: Int) = meTab().also { it.me(id).performClick(); idle() }

    private fun personInfo() = next(meClick(R.id.tv_person_info), PersonInfoActivity::class.java)

    /**
     * Settings counts as ready only once the all-push box shows checked, the state the seeded
     * reminders give.
     */
    private fun settings() = next(meClick(R.id.tv_settings), SettingsActivity::class.java).also { s ->
        waitUntil { s.findViewById<CheckBox>(R.id.cb_all_push).isChecked }
    }

    @Test
    fun j05_logOutOpensLoginAndStopsTheAutoLogin() {
        // Login turned auto-login on. The default false makes a missing key fail this check.
        assertTrue(app.getSharedPreferences("sp_login", Context.MODE_PRIVATE).getBoolean("isAutoLogin", false))
        val home = meClick(R.id.btn_logout)
        next(home, LoginActivity::class.java)
        // Here the default is true, so only a stored false passes.
        assertFalse(app.getSharedPreferences("sp_login", Context.MODE_PRIVATE).getBoolean("isAutoLogin", true))
        assertTrue(home.isFinishing)
    }

    @Test
    fun j26_headerShowsNameAndEmail() {
        val home = meTab()
        assertEquals("张三", (home.me(R.id.tv_name) as TextView).text.toString())
        assertEquals(me, (home.me(R.id.tv_email) as TextView).text.toString())
    }

    @Test
    fun j27_albumPhotoIsCroppedAndUploadedAsAvatar() {
        val home = meClick(R.id.iv_header)
        pickInDialog("从相册中选择")
        // The album item in the chooser starts a pick for a result.
        val pick = shadowOf(home).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_PICK, pick.action)
        // The picked image is written into the cache folder that also holds the downloaded APK.
        val picked = File(File(home.externalCacheDir, "HuigeekAndroidClient").apply { mkdirs() }, "album.png")
        png(picked, 640, 480)
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        // Returning the picked file leads to a crop request with a 200 px output.
        val crop = shadowOf(home).nextStartedActivityForResult.intent
        assertEquals("com.android.camera.action.CROP", crop.action)
        assertEquals(200, crop.getIntExtra("outputX", 0))
        // The crop's output is written by hand into the file TakePhotoUtils holds. A successful
        // crop result then starts the upload.
        png(TakePhotoUtils.getInstance().mImageFile!!, 200, 200)
        shadowOf(home).receiveResult(crop, Activity.RESULT_OK, null)
        waitToast("头像修改成功")
        // The photo stored on the server must be non-empty and equal to the login bean's photo.
        val photo = server.user(me)!!["photo"].toString()
        assertTrue(photo.isNotEmpty())
        assertEquals(photo, gLoginBean!!.photo)
    }

    /**
     * Writes a blank w by h PNG at quality 100.
     */
    private fun png(file: File, w: Int, h: Int) =
        file.outputStream().use { Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }

    @Test
    fun j28_personInfoShowsLoginBean() {
        val p = personInfo()
        assertEquals("张三", p.text(R.id.tv_name))
        assertEquals("13800000001", p.text(R.id.tv_mobile))
        assertEquals("zhangsan_wx", p.text(R.id.tv_wechat))
        assertEquals("未婚", p.text(R.id.tv_marital_status))
    }

    private fun edit(p: PersonInfoActivity, row: Int): UpdatePersonInfoActivity {
        p.click(row)
        // The row queues an activity for a result, and the editor is started from that intent so
        // it gets the same extras. peek leaves the start queued.
        return start(UpdatePersonInfoActivity::class.java, shadowOf(p).peekNextStartedActivityForResult().intent)
    }

    private fun UpdatePersonInfoActivity.save(value: String) {
        // Sets the field, taps the view labelled with the save text, then idles.
        findViewById<TextView>(R.id.et_person_info).text = value
        window.decorView.withText("保存")!!.performClick()
        idle()
    }

    @Test
    fun j29_editedWeChatIsStoredAndShown() {
        val p = personInfo()
        val u = edit(p, R.id.tv_wechat)
        assertEquals("zhangsan_wx", u.text(R.id.et_person_info))
        u.save("wx_zhang_2")
        waitToast("修改成功")
        assertEquals("wx_zhang_2", server.user(me)!!["weiXinNo"])
        assertTrue(u.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(u).resultCode)
        // Popping the queued start and returning RESULT_OK makes the info screen show the new
        // value.
        shadowOf(p).receiveResult(shadowOf(p).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        assertEquals("wx_zhang_2", p.text(R.id.tv_wechat))
    }

    @Test
    fun weChatAndMobileAreCheckedBeforeSending() {
        val p = personInfo()
        val w = edit(p, R.id.tv_wechat)
        w.save("")
        // Empty text disables the save view.
        assertFalse(w.window.decorView.withText("保存")!!.isEnabled)
        // A value that begins with a digit is refused locally with a toast.
        w.save("9abcdef")
        assertEquals("非法微信号！微信账号仅支持6-20个字母，数字，下划线或减号，以字母开头！", latestToast())
        // Pops the WeChat start that edit only peeked, so the next edit reads its own intent.
        shadowOf(p).nextStartedActivityForResult
        edit(p, R.id.tv_mobile).save("1380000")
        assertEquals("请输入有效手机号码！", latestToast())
        // Neither refused value reaches the server.
        assertEquals(0, server.hits(info))
    }

    @Test
    fun j30_maritalStatusChangesOnlyWhenAnotherIsPicked() {
        val p = personInfo()
        p.click(R.id.tv_marital_status)
        // Picking the status already held sends nothing. Picking another sends the update.
        pickInDialog("未婚")
        assertEquals(0, server.hits(info))
        pickInDialog("已婚")
        waitToast("修改成功")
        assertEquals("已婚", server.user(me)!!["maritalStatus"])
        assertEquals("已婚", p.text(R.id.tv_marital_status))
    }

    private fun passwordScreen() = next(meClick(R.id.tv_password_modify), PasswordModifyActivity::class.java)

    private fun PasswordModifyActivity.type(old: String, new: String) {
        // Sets each field through the widget's mText property rather than by typing.
        findViewById<CancelableEditText>(R.id.et_original_password).mText = old
        findViewById<CancelableEditText>(R.id.et_new_password).mText = new
    }

    @Test
    fun j31_passwordIsChanged() {
        val a = passwordScreen()
        a.type("123456", "abc789")
        a.click(R.id.btn_commit)
        waitToast("修改成功")
        assertEquals("abc789", server.user(me)!!["password"])
        // The changed-password global set here is the flag the login screen reads before it drops
        // the saved password.
        assertTrue(gIsModifyPassword && a.isFinishing)
    }

    @Test
    fun passwordNeedsBothFieldsAndTheRightOldOne() {
        val a = passwordScreen()
        val commit = a.findViewById<Button>(R.id.btn_commit)
        a.type("123456", "")
        assertFalse(commit.isEnabled)
        a.type("", "abc789")
        assertFalse(commit.isEnabled)
        a.type("wrong1", "abc789")
        a.click(R.id.btn_commit)
        waitToast("原密码输入错误，请重新输入")
        // After the refusal, the server's password is unchanged and the screen stays open.
        assertEquals("123456", server.user(me)!!["password"])
        assertFalse(a.isFinishing)
    }

    @Test
    fun passwordFieldTakesADrawableAsItsBackground() {
        // the attributes of the first score button, whose background is a selector drawable
        val parser = app.resources.getLayout(R.layout.item_scorebar)
        // Skips events until a start tag that has an android:background resource attribute. The
        // attribute set then carries a drawable background.
        while (parser.next() != XmlPullParser.START_TAG || parser.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "background", 0) == 0) continue
        // The widget must pass that background to its inner edit text as a StateListDrawable.
        assertTrue(CancelableEditText(app, Xml.asAttributeSet(parser)).mEditText.background is StateListDrawable)
    }

    @Test
    fun j32_faqShowsItsPage() {
        val f = next(meClick(R.id.tv_faq), FAQActivity::class.java)
        assertEquals("常见问题", f.findViewById<TitleBar>(R.id.title_bar).title)
        assertTrue(f.text(R.id.tv_faq_content).contains("忘记密码"))
    }

    @Test
    fun j33_pushSwitchesAreSentAndTheListReloaded() {
        val s = settings()
        s.click(R.id.cb_all_push)
        waitToast("修改成功")
        // Unchecking all push sends isSend 0 with type all for reminder rs1. The per-type settings
        // then hide.
        assertEquals(mapOf("id" to "rs1", "isSend" to "0", "type" to "all"), server.lastParams(remind))
        waitUntil { s.findViewById<View>(R.id.cl_remind).visibility == View.GONE }
        s.click(R.id.cb_remind_meeting)
        waitUntil { server.hits(remind) == 2 }
        // The meeting box sends its own reminder id with type boardroom as the second request.
        assertEquals(mapOf("id" to "rs2", "isSend" to "0", "type" to "boardroom"), server.lastParams(remind))
    }

    @Test
    fun j34_leaveReminderIsSwitchedOff() {
        val s = settings()
        s.click(R.id.tv_leave)
        val r = next(s, RemindSettingActivity::class.java)
        assertEquals("提醒设置-请假", r.findViewById<TitleBar>(R.id.title_bar).title)
        assertTrue(r.findViewById<CheckBox>(R.id.cb_remind_todo).isChecked)
        r.click(R.id.cb_remind_todo)
        waitToast("修改成功")
        assertEquals(mapOf("id" to "rs41", "isSend" to "0", "type" to "apply"), server.lastParams(remind))
        // Restarting settings reloads the reminders, so the reopened leave screen reflects the
        // change.
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(s)
        waitUntil { s.findViewById<LoadingLayout>(R.id.layout_loading).status == LoadingLayout.Success }
        s.click(R.id.tv_leave)
        assertFalse(next(s, RemindSettingActivity::class.java).findViewById<CheckBox>(R.id.cb_remind_todo).isChecked)
    }

    @Test
    fun failedReminderToggleRevertsItsCheckbox() {
        // A bean whose reminder id the server rejects. After the failure toast, the box must be
        // checked again.
        val bean = RemindBean("rs4", "1", "请假", "leave", listOf(UserReminder("gone", "1", "审核通过", "pass")))
        val r = start(RemindSettingActivity::class.java, Intent(app, RemindSettingActivity::class.java).putExtra("key", "请假").putExtra("value", bean))
        r.click(R.id.cb_remind_approve)
        waitToast("提醒设置不存在")
        assertTrue(r.findViewById<CheckBox>(R.id.cb_remind_approve).isChecked)
    }
}
