/*
 * Covers launch, login and the agreement page. saveLogin writes the email, password and auto-login
 * flag into the sp_login preferences that the splash and login screens read, so tests write them
 * before starting a screen. Tests advance the main looper by hand to time the splash, follow
 * started activities to see where each screen leads, and check the globals and preferences a login
 * leaves behind. The agreement test stands in for the WebView by fetching the page and passing its
 * title to the chrome client.
 */
package com.calbero.huigeek.login

import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.android.library.widget.TitleBar
import com.calbero.android.library.util.SharedPreferencesUtils
import com.calbero.crmapp.gIsModifyPassword
import com.calbero.crmapp.gLoginBean
import com.calbero.huigeek.AppTest
import com.calbero.huigeek.R
import com.calbero.huigeek.home.HomeActivity
import com.calbero.huigeek.splash.SplashActivity
import com.calbero.huigeek.ui.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.net.URL
import java.time.Duration

/** J1–J3: start-up, log in, agreement. */
class SessionJobsTest : AppTest() {
    /**
     * auto defaults to true, which makes the splash log in with the saved values. With false, the
     * login screen only prefills them.
     */
    private fun saveLogin(email: String, pwd: String, auto: Boolean = true) {
        SharedPreferencesUtils.save(app, "sp_login", "email", email)
        SharedPreferencesUtils.save(app, "sp_login", "password", pwd)
        SharedPreferencesUtils.saveBoolean(app, "sp_login", "isAutoLogin", auto)
    }

    private fun LoginActivity.field(id: Int) = findViewById<EditText>(id)

    @Test
    fun `J1 with no saved login the splash opens the login screen with its fields after 3 s`() {
        val splash = start(SplashActivity::class.java)
        // After 2.9 s of idle time nothing has started. Another 0.2 s passes 3 s, and login opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900))
        assertNull(shadowOf(splash).peekNextStartedActivity())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        val login = next(splash, LoginActivity::class.java)
        assertTrue(login.field(R.id.et_username).isShown && login.field(R.id.et_password).isShown)
        // With nothing saved, no login request is sent.
        assertEquals(0, server.hits("/api/app/user/login"))
    }

    @Test
    fun `J1 a saved login logs in at launch and opens home, a refused one the login screen`() {
        saveLogin("zhangsan@corp.example", "123456")
        val splash = start(SplashActivity::class.java)
        waitUntil { splash.isFinishing }
        assertEquals(HomeActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        // A successful login sets the user id global from the response.
        assertEquals("u01", RetrofitClient.sUserId)

        // The same email with a password the server refuses sends the splash to the login screen.
        saveLogin("zhangsan@corp.example", "654321")
        val again = start(SplashActivity::class.java)
        waitUntil { again.isFinishing }
        assertEquals(LoginActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }

    @Test
    fun `J2 log in with the short user name, the button needs both fields`() {
        val login = start(LoginActivity::class.java)
        val button = login.findViewById<Button>(R.id.btn_login)
        assertFalse(button.isEnabled)
        // A name without a domain is enough. The request below carries the full address.
        login.field(R.id.et_username).setText("lisi")
        assertFalse(button.isEnabled)
        login.field(R.id.et_password).setText("123456")
        assertTrue(button.isEnabled)
        button.performClick()
        waitUntil { login.isFinishing }
        assertEquals(HomeActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        assertEquals("lisi@corp.example", server.lastParams("/api/app/user/login")["email"])
        assertEquals("李四", gLoginBean?.name)
        assertEquals("lisi@corp.example", SharedPreferencesUtils[app, "sp_login", "email"])
        // A successful login also saves the email and turns auto-login on for the next launch.
        assertTrue(SharedPreferencesUtils.getBoolean(app, "sp_login", "isAutoLogin"))
    }

    @Test
    fun `J2 a wrong password is told and the screen stays`() {
        val login = start(LoginActivity::class.java)
        login.field(R.id.et_username).setText("zhangsan@corp.example")
        login.field(R.id.et_password).setText("000000")
        login.findViewById<Button>(R.id.btn_login).performClick()
        waitUntil { latestToast() != null }
        assertEquals("账号或密码错误，请重新输入！", latestToast())
        assertFalse(login.isFinishing)
        // A refused login leaves the login bean null.
        assertNull(gLoginBean)
    }

    @Test
    fun `J2 the saved name shows without its suffix, the password only if it was not changed`() {
        saveLogin("wangwu@corp.example", "123456", auto = false)
        var login = start(LoginActivity::class.java)
        // The saved email is shown without the part from @ on.
        assertEquals("wangwu", login.field(R.id.et_username).text.toString())
        assertEquals("123456", login.field(R.id.et_password).text.toString())
        // Once the global changed-password flag is set, the saved password is not prefilled.
        gIsModifyPassword = true
        login = start(LoginActivity::class.java)
        assertEquals("", login.field(R.id.et_password).text.toString())
    }

    @Test
    fun `J3 the agreement link opens the agreement page with its title, without a url the page closes`() {
        val login = start(LoginActivity::class.java)
        val tv = login.findViewById<TextView>(R.id.tv_service_agreement)
        val text = tv.text as Spanned
        // The agreement text must hold exactly one clickable span. It is clicked directly rather
        // than by touching the text.
        text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(tv)
        val web = next(login, WebViewActivity::class.java)
        val view = web.findViewById<WebView>(R.id.web_view)
        val url = shadowOf(view).lastLoadedUrl
        assertEquals(login.getString(R.string.service_agreement_url), url)
        // Robolectric's WebView loads nothing: the page is fetched here and its title handed on as the WebView would
        val title = Regex("<title>(.*)</title>").find(URL(url).readText())!!.groupValues[1]
        shadowOf(view).webChromeClient.onReceivedTitle(view, title)
        assertEquals("服务协议", web.findViewById<TitleBar>(R.id.title_bar).title)
        // Started with no url, the page finishes itself.
        val bare = start(WebViewActivity::class.java)
        waitUntil { bare.isFinishing }
    }
}
