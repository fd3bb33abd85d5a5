/*
 * Sends the push service's notification-received broadcast with a JSON extra, reads back the
 * notification found under id 10, and fires its tap intent to see which activity starts. notify()
 * and open() each idle the main looper, so the receiver and the pending intent have run before
 * anything is read. Before each test, every activity is removed from ActivityCollector, so the
 * only live activity is one that a test sets up itself.
 */
package com.calbero.huigeek.push

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import com.calbero.android.library.application.ActivityCollector
import com.calbero.huigeek.R
import com.calbero.huigeek.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J77: the push service's broadcasts, sent to the app as the service sends them. */
@RunWith(RobolectricTestRunner::class)
class PushReceiverTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * The list is copied first because removeActivity changes it while it is being walked.
     */
    @Before
    fun noLiveActivity() = ActivityCollector.activities.toList().forEach { ActivityCollector.removeActivity(it) }

    /**
     * Posts a push whose payload is extra, which may be null, and returns the notification found
     * under id 10 rather than the 321 sent in the broadcast.
     */
    private fun notify(extra: String?): Notification {
        app.sendBroadcast(Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED").addCategory(app.packageName)
            .putExtra("cn.jpush.android.NOTIFICATION_ID", 321).putExtra("cn.jpush.android.EXTRA", extra))
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).getNotification(10)
    }

    /**
     * Fires the notification's tap intent and returns the activity it started, or null when it
     * started none.
     */
    private fun open(n: Notification): Intent? {
        n.contentIntent.send()
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun notificationIsShownAndItsTapStartsTheApp() {
        val n = notify("""{"title":"审批提醒","alert":"张三的请假申请待您审批","sceneType":"leave","ywId":"a17"}""")
        assertEquals("审批提醒", n.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("张三的请假申请待您审批", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        val splash = open(n)!!
        assertEquals(SplashActivity::class.java.name, splash.component!!.className)
        assertEquals(listOf(true, "leave", "a17"),
            listOf(splash.getBooleanExtra("is_from_push", false), splash.getStringExtra("sceneType"), splash.getStringExtra("ywId")))
    }

    @Test
    fun titleFallsBackToTheAppNameAndATapWhileTheAppRunsOpensNothing() {
        // With no payload, or a payload without a title, the title falls back to the app's name.
        assertEquals(app.getString(R.string.app_name), notify(null).extras.getString(Notification.EXTRA_TITLE))
        val n = notify("""{"alert":"新消息"}""")
        assertEquals(app.getString(R.string.app_name), n.extras.getString(Notification.EXTRA_TITLE))
        // With a plain activity set up before the tap, open() must find no started activity.
        Robolectric.buildActivity(Activity::class.java).setup()
        assertNull(open(n))
    }
}
