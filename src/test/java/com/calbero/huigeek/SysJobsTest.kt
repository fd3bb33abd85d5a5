/*
 * Drives the app's version check against StubServer and inspects what follows: the update dialog,
 * the downloaded file, the saved download record, and the request counts and parameters the server
 * recorded. The check helper turns the manager's callbacks into a nullable dialog, so the version
 * tests only compare a dialog with null. Some tests change how the server sends the APK, either
 * with a delay between pieces or with no length. Each of those tests resets the setting in a
 * finally block so later tests get the default behaviour. The before-hook clears the manager's
 * skip flag for each test, since a cancel in one test sets it.
 */
package com.calbero.huigeek

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.calbero.android.library.apkupdate.VersionCheckManager
import com.calbero.android.library.apkupdate.dao.DownloadCacheDAOImpl
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.android.library.util.SharedPreferencesUtils
import com.calbero.crmapp.gLoginBean
import com.calbero.huigeek.login.LoginActivity
import com.calbero.huigeek.me.settings.SettingsActivity
import com.weavey.loading.lib.LoadingLayout
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import java.io.File
import java.net.URL

/** J35 update check in Settings, the version compare rules, J75/J76 update offered at login and downloaded, J78 re-login once the token can't be renewed, J81 login state restored. */
class SysJobsTest : AppTest() {

    /**
     * The compare test shows why this reset matters. After a cancel, the next check sends no
     * request, so a flag left over from one test would silence the checks of the next.
     */
    @Before
    fun noSkippedUpdate() = VersionCheckManager.setCheckNextTime(false)

    /** Runs one check on [host]; gives the update dialog, or null when the app found itself current. */
    private fun check(host: Activity, version: String, enforced: Boolean = false, compat: String = "v1.0.0"): Dialog? {
        // The server answers the next version request with this version, enforced flag and
        // compatible version. The defaults (not enforced, compat v1.0.0) offer an optional update.
        server.setVersion(version, enforced, compat)
        // Stays null until one of the first two callbacks runs. networkError leaves it null, so a
        // failed request never satisfies the wait below.
        var result: Boolean? = null
        VersionCheckManager(host, object : VersionCheckManager.CheckVersionResultCallback {
            // Records true and also returns it as the callback's value.
            override fun hasNewVersionApk(versionJson: VersionCheckManager.VersionJson) = true.also { result = it }
            override fun currentIsNew() { result = false }
            override fun networkError() {}
        }).checkUpdate()
        // checkUpdate answers asynchronously, so the dialog is read only after a callback has
        // fired.
        waitUntil { result != null }
        // The dialog is taken to be the latest one Robolectric saw, so a dialog left open from an
        // earlier check is not a problem once a new one appears.
        return if (result == true) ShadowDialog.getLatestDialog() else null
    }

    @Test
    fun versionCompareDecidesTheDialogAndWhetherItCanBeSkipped() {
        val host = start(Activity::class.java)
        // Neither v1.4.2.527889 nor v1.4.1.999999 counts as newer. The second shows that a large
        // last part does not outweigh a lower third part.
        assertNull(check(host, "v1.4.2.527889"))
        assertNull(check(host, "v1.4.1.999999"))
        // Two ways to force the update: the enforced flag, or a compat version of v1.4.3.000000
        // even with enforced false. Both must hide cancel and make the dialog not cancelable.
        for ((enforced, compat) in listOf(true to "v1.0.0", false to "v1.4.3.000000")) {
            val forced = check(host, "v1.4.3.600000", enforced, compat)!!
            assertEquals(View.GONE, forced.findViewById<View>(R.id.cancel_btn).visibility)
            assertFalse(shadowOf(forced).isCancelable)
            // Dismissed so the next check's dialog is the latest one.
            forced.dismiss()
        }
        // Defaults give an optional update. Cancel is shown, and tapping it closes the dialog.
        val dialog = check(host, "v1.4.3.600000")!!
        dialog.findViewById<View>(R.id.cancel_btn).performClick()
        assertFalse(dialog.isShowing)
        // Server hits so far: two no-update checks, two forced and one optional make 5. This check
        // comes after the cancel, so it must not reach the server and the count stays at 5.
        VersionCheckManager(host).checkUpdate()
        // This manager has no callback to wait on, so a fixed pause gives a request time to arrive
        // before the count is read.
        Thread.sleep(300)
        assertEquals(5, server.hits("/portal/download/HuigeekAndroidClient.json"))
    }

    @Test
    fun versionPartsCompareAsNumbersWhateverTheirDigitCounts() {
        val host = start(Activity::class.java)
        // A seven-digit last part still loses to the current version, because parts compare by
        // value.
        assertNull(check(host, "v1.4.1.9999999"))
        check(host, "v1.4.10.0")!!.dismiss()
        // A compat version equal to the offered one also forces the update.
        assertEquals(View.GONE, check(host, "v1.4.10.0", compat = "v1.4.10.0")!!.findViewById<View>(R.id.cancel_btn).visibility)
    }

    @Test
    fun settingsUpdateCheckSaysCurrentOrMarksTheNewVersion() {
        login()
        val update = start(SettingsActivity::class.java).findViewById<TextView>(R.id.btn_app_update)
        update.performClick()
        // The Settings button reports being current with a toast when the server offers nothing
        // newer.
        waitUntil { latestToast() == "当前已经是最新版本！" }
        server.setVersion("v1.4.3.600000", false, "v1.0.0")
        update.performClick()
        // After the server advertises a newer version, the second click shows the update dialog
        // with its confirm button.
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.sure_btn) != null }
        // Index 2 of compoundDrawablesRelative is the end drawable. The button gains it once a
        // newer version is known.
        assertNotNull(update.compoundDrawablesRelative[2])
    }

    @Test
    fun updateOfferedOnTheLoginScreenDownloadsPausedAndResumedWithRangeThenInstalls() {
        server.setVersion("v1.4.3.600000", false, "v1.0.0")
        // A 30 ms delay between APK pieces keeps the download running long enough to pause it
        // partway.
        server.apkPieceDelayMs = 30
        try {
            val login = start(LoginActivity::class.java)
            // Starting the login screen alone runs the check. No check call is made here.
            waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.sure_btn).performClick()
            // Confirming replaces the offer with a progress dialog, which is now the latest one.
            val progress = ShadowDialog.getLatestDialog()
            val pct = progress.findViewById<TextView>(R.id.tv_progress_file_download_size)
            // The regex accepts 1 to 99 percent only, so the pause below lands mid-download rather
            // than at 0 or 100.
            waitUntil { Regex("已完成[1-9]\\d?%").matches(pct.text) }
            val toggle = progress.findViewById<TextView>(R.id.progress_tv)
            // The same view pauses and resumes. Its text switches to the resume label while
            // paused.
            toggle.performClick()
            assertEquals("继续", toggle.text)
            // Pausing must leave exactly one saved record whose downloaded size is at least 1 and
            // below the file size.
            val saved = DownloadCacheDAOImpl(login).findAll().single()
            assertTrue(saved.downloadSize in 1 until saved.fileSize)
            // The second tap resumes. Completion shows up as an activity started from the login
            // screen.
            toggle.performClick()
            waitUntil { shadowOf(login).peekNextStartedActivity() != null }
            val install = shadowOf(login).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, install.action)
            assertEquals("application/vnd.android.package-archive", install.type)
            // The header has the form bytes=N-. For example, bytes=4096- gives 4096, which must be
            // at least the size saved at the pause so bytes already fetched are not fetched again.
            val range = server.lastParams("/portal/download/HuigeekAndroidClient.apk")["Range"]!!
            assertTrue(range, range.removePrefix("bytes=").removeSuffix("-").toLong() >= saved.downloadSize)
            // The stored file must match the server's APK byte for byte.
            val apk = File(login.externalCacheDir, "HuigeekAndroidClient/HuigeekAndroidClient.apk").readBytes()
            assertArrayEquals(URL(StubServer.BASE + "/portal/download/HuigeekAndroidClient.apk").readBytes(), apk)
            // The download record is removed once the download completes.
            assertTrue(DownloadCacheDAOImpl(login).findAll().isEmpty())
        } finally {
            server.apkPieceDelayMs = 0
        }
    }

    @Test
    fun updateSentWithoutALengthStillDownloadsAndInstalls() {
        // With no length in the response the client has no total size, yet the file must still
        // arrive whole and an install start.
        server.apkWithoutLength = true
        try {
            val host = start(Activity::class.java)
            check(host, "v1.4.3.600000")!!.findViewById<View>(R.id.sure_btn).performClick()
            waitUntil { shadowOf(host).peekNextStartedActivity() != null }
            val apk = File(host.externalCacheDir, "HuigeekAndroidClient/HuigeekAndroidClient.apk").readBytes()
            assertArrayEquals(URL(StubServer.BASE + "/portal/download/HuigeekAndroidClient.apk").readBytes(), apk)
        } finally {
            server.apkWithoutLength = false
        }
    }

    @Test
    fun expiredTokenThatCannotBeRenewedAsksToLogInAgain() {
        login()
        // The saved password no longer matches the server's, so the token cannot be renewed with
        // the stored credentials.
        SharedPreferencesUtils.save(app, "sp_login", "password", "changed-elsewhere")
        server.expireTokens()
        val settings = start(SettingsActivity::class.java)
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_message)?.text == "您的登录已经失效，请重新登录！" }
        // Exactly one refresh attempt and two message-list requests, so the failure ends in the
        // dialog rather than in repeated retries.
        assertEquals(1, server.hits("/api/app/user/refreshToken"))
        assertEquals(2, server.hits("/api/app/message/selectMySendMessageList"))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        // Confirming the dialog starts login and finishes settings.
        assertEquals(LoginActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)
        assertTrue(settings.isFinishing)
    }

    @Test
    fun loginAndTokenAreRestoredAfterTheProcessIsRecreated() {
        login()
        val token = RetrofitClient.sToken
        val saved = Bundle()
        // A fully set-up settings screen writes its state into the bundle read below.
        Robolectric.buildActivity(SettingsActivity::class.java).setup().saveInstanceState(saved)
        // Clearing the login bean, token and user id imitates a new process that lost memory-only
        // state.
        gLoginBean = null
        RetrofitClient.sToken = ""
        RetrofitClient.sUserId = ""
        // Setting up from the saved bundle must refill the login bean and the same token.
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup(saved).get()
        assertEquals("zhangsan@corp.example", gLoginBean!!.email)
        assertEquals(token, RetrofitClient.sToken)
        waitUntil { settings.findViewById<LoadingLayout>(R.id.layout_loading).status == LoadingLayout.Success }
        // The restored token is used as it is: the screen loads without any refresh request.
        assertEquals(0, server.hits("/api/app/user/refreshToken"))
    }
}
