package com.calbero.huigeek

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.support.v7.widget.RecyclerView
import android.view.View
import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.crmapp.gIsModifyPassword
import com.calbero.crmapp.gLoginBean
import com.calbero.huigeek.login.LoginContract
import com.calbero.huigeek.login.LoginPresenter
import org.greenrobot.eventbus.EventBus
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/** Shared base of the app's tests: stand-in server, clean session, login and waiting helpers. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    val server: StubServer get() = StubServer.start()
    val app: Context get() = RuntimeEnvironment.getApplication()

    @Before
    fun resetApp() {
        server.reset()
        for (f in listOf("sp_login", "sp_common")) app.getSharedPreferences(f, Context.MODE_PRIVATE).edit().clear().commit()
        gLoginBean = null
        gIsModifyPassword = false
        RetrofitClient.sToken = ""
        RetrofitClient.sUserId = ""
        // activities of earlier tests stay registered on the static default bus
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        // FileProvider keeps its path roots in a static map; each test has its own temporary directories
        (android.support.v4.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /** Logs in through the app's LoginPresenter, as the login screen does. */
    fun login(email: String = "zhangsan@corp.example", pwd: String = "123456") {
        var done = false
        LoginPresenter().apply {
            attachView(object : LoginContract.View {
                override fun loginSuccess() { done = true }
                override fun onLoginFailed(e: ApiException) = throw AssertionError(e.message)
                override fun setLoadingIndicator(active: Boolean) {}
                override fun showError(error: String) {}
                override fun showError(stringResId: Int) {}
                override fun showMessage(message: String) {}
                override fun showMessage(srtResId: Int) {}
                override fun getContext() = app
            })
            login(email, pwd)
        }
        waitUntil { done }
    }

    /** Runs the main looper (and waits for io threads) until [cond] holds. */
    fun waitUntil(timeoutMs: Long = 10000, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return
            if (System.currentTimeMillis() > end) throw AssertionError("condition not reached in $timeoutMs ms")
            Thread.sleep(10)
        }
    }

    fun <T : Activity> start(cls: Class<T>, intent: android.content.Intent? = null): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    /** Starts the activity [from] asked for last, as the system would. */
    fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        val i = shadowOf(from).nextStartedActivity ?: throw AssertionError("no activity started")
        if (i.component?.className != cls.name) throw AssertionError("started ${i.component?.className}, not ${cls.name}")
        return start(cls, i)
    }

    /** The rows of a list as its adapter renders them (with the rows' listeners). */
    @Suppress("UNCHECKED_CAST")
    fun rows(a: Activity, id: Int): List<View> {
        val rv = a.findViewById<RecyclerView>(id)
        val ad = rv.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>? ?: return listOf()
        return (0 until ad.itemCount).map { i -> ad.createViewHolder(rv, ad.getItemViewType(i)).also { ad.bindViewHolder(it, i) }.itemView }
    }

    fun latestToast(): String? = ShadowToast.getTextOfLatestToast()?.toString()
}
