/*
 * Starts SplashActivity, waits until it launches another activity, and starts that activity with
 * the same intent. It then prints the new screen's visible texts, writes them to target/start.txt,
 * and renders the window to target/start.png. Native graphics mode makes the drawing produce real
 * pixels.
 */
package com.calbero.huigeek

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.calbero.huigeek.splash.SplashActivity
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/** The start (run with -Dtest=Start): SplashActivity to the first screen it opens; prints it, saves target/start.png. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start : AppTest() {
    @Test
    fun start() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var intent: android.content.Intent? = null
        waitUntil(15000) {
            // Each round moves the looper clock on by half a second, so splash delays run out
            // within the 15 second wait.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            intent = shadowOf(splash).nextStartedActivity
            intent != null
        }
        @Suppress("UNCHECKED_CAST")
        val screen = start(Class.forName(intent!!.component!!.className) as Class<Activity>, intent)
        // An always-true condition idles the main looper once, running the new screen's queued
        // work.
        waitUntil { true }
        val root = screen.window.decorView
        val out = StringBuilder("Screen: ${screen.javaClass.name}\n")
        texts(root).forEach { out.append("  ").append(it).append('\n') }
        print(out)
        File("target/start.txt").writeText(out.toString())
        // At least 320×480 is forced, so a window with no size yet still gives a bitmap of nonzero
        // size.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.width.coerceAtLeast(320), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.height.coerceAtLeast(480), View.MeasureSpec.EXACTLY))
        root.layout(0, 0, root.measuredWidth, root.measuredHeight)
        val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        File("target/start.png").outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun texts(v: View): List<String> = when {
        // Hidden views and all their children are skipped.
        !v.isShown -> emptyList()
        // An empty EditText shows its hint instead, and each EditText line is prefixed with its
        // class name.
        v is EditText -> listOf("[${v.javaClass.simpleName}] ${if (v.text.isEmpty()) "hint: " + v.hint else v.text}")
        v is TextView -> if (v.text.isNullOrBlank()) emptyList() else listOf(v.text.toString())
        // Children are visited in order, so texts come out top-down in view-tree order.
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
