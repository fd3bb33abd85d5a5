/*
 * Checks under Robolectric that the started application has made CrashHandler.instance the default
 * uncaught exception handler and turned on Bugly's hot fix with automatic patch download and
 * apply, without prompting a restart.
 */
package com.calbero.android.library.application

import com.tencent.bugly.beta.Beta
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** J79, J80: the app's start installs the crash handler and Bugly's hot-fix settings (Bugly's own init is shadowed). */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun startInstallsCrashHandlerAndSilentHotfixInTheProductBuild() {
        assertSame(CrashHandler.instance, Thread.getDefaultUncaughtExceptionHandler())
        assertTrue(Beta.enableHotfix && Beta.canAutoDownloadPatch && Beta.canAutoPatch)
        assertFalse(Beta.canNotifyUserRestart)
        // Feeding the patch listener download progress and a successful apply must show no toast,
        // so patching stays silent.
        Beta.betaPatchListener.onDownloadReceived(512, 2048)
        Beta.betaPatchListener.onApplySuccess("")
        assertNull(ShadowToast.getLatestToast())
    }
}
