package com.calbero.android.library.apkupdate

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.calbero.android.library.R
import com.calbero.android.library.apkupdate.dao.DownloadCacheDAOImpl
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import java.io.File
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class UpdateTest {
    private val server = StubServer.start()

    @Before
    fun setUp() {
        server.reset()
        VersionCheckManager.setCheckNextTime(false)
        // FileProvider keeps its path roots in a static map; each test has its own temporary directories
        (android.support.v4.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    private fun waitFor(what: String, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!cond()) {
            check(System.currentTimeMillis() < end) { "timed out: $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** Runs one check on [host]; gives the update dialog, or null when the app said it is current. */
    private fun check(host: Activity, version: String, enforced: Boolean = false, compat: String = "v1.0.0"): Dialog? {
        server.setVersion(version, enforced, compat)
        var result: Boolean? = null
        VersionCheckManager(host, object : VersionCheckManager.CheckVersionResultCallback {
            override fun hasNewVersionApk(versionJson: VersionCheckManager.VersionJson) = true.also { result = it }
            override fun currentIsNew() { result = false }
            override fun networkError() {}
        }).checkUpdate()
        waitFor("check $version") { result != null }
        return if (result == true) ShadowDialog.getLatestDialog() else null
    }

    @Test
    fun versionCompareDecidesTheDialogAndWhetherItCanBeSkipped() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertNull(check(host, "v1.4.2.527889"))
        assertNull(check(host, "v1.4.1.999999"))
        for ((enforced, compat) in listOf(true to "v1.0.0", false to "v1.4.3.000000")) {
            val forced = check(host, "v1.4.3.600000", enforced, compat)!!
            assertEquals(View.GONE, forced.findViewById<View>(R.id.cancel_btn).visibility)
            assertFalse(shadowOf(forced).isCancelable)
            forced.dismiss()
        }
        val dialog = check(host, "v1.4.3.600000")!!
        dialog.findViewById<View>(R.id.cancel_btn).performClick()
        assertFalse(dialog.isShowing)
        VersionCheckManager(host).checkUpdate()
        Thread.sleep(300)
        assertEquals(5, server.hits("/portal/download/HuigeekAndroidClient.json"))
    }

    @Test
    fun apkDownloadPausedAndResumedWithRangeThenInstalled() {
        server.setVersion("v1.4.3.600000", false, "v1.0.0")
        server.apkPieceDelayMs = 30
        try {
            val act = Robolectric.buildActivity(Activity::class.java).setup().get()
            VersionCheckManager(act).checkUpdate()
            waitFor("update dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.sure_btn).performClick()
            val progress = ShadowDialog.getLatestDialog()
            val pct = progress.findViewById<TextView>(R.id.tv_progress_file_download_size)
            waitFor("some progress") { Regex("已完成[1-9]\\d?%").matches(pct.text) }
            val toggle = progress.findViewById<TextView>(R.id.progress_tv)
            toggle.performClick()
            assertEquals("继续", toggle.text)
            val saved = DownloadCacheDAOImpl(act).findAll().single()
            assertTrue(saved.downloadSize in 1 until saved.fileSize)
            toggle.performClick()
            waitFor("install") { shadowOf(act).peekNextStartedActivity() != null }
            val install = shadowOf(act).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, install.action)
            assertEquals("application/vnd.android.package-archive", install.type)
            val range = server.lastParams("/portal/download/HuigeekAndroidClient.apk")["Range"]!!
            assertTrue(range, range.removePrefix("bytes=").removeSuffix("-").toLong() >= saved.downloadSize)
            val apk = File(act.externalCacheDir, "HuigeekAndroidClient/HuigeekAndroidClient.apk").readBytes()
            assertArrayEquals(URL(StubServer.BASE + "/portal/download/HuigeekAndroidClient.apk").readBytes(), apk)
            assertTrue(DownloadCacheDAOImpl(act).findAll().isEmpty())
        } finally {
            server.apkPieceDelayMs = 0
        }
    }
}
