/*
 * Sends RetrofitClient requests to StubServer and checks what reaches SubObserver: data on
 * success, mapped error codes and messages, token renewal from saved credentials,
 * TokenDisabledEvent when renewal fails, HTTP errors, and cached GETs while offline. Each request
 * gets a Rec that records the outcome, and await runs the main looper until one arrives. setUp
 * resets the server and clears the token, so no session carries over between tests.
 */
package com.calbero.android.library.network

import android.net.ConnectivityManager
import android.os.Looper
import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.exception.ERROR
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.android.library.util.SharedPreferencesUtils
import com.calbero.huigeek.network.SubObserver
import com.calbero.huigeek.network.TokenDisabledEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * The ApiBean envelope as SubObserver reads it, and the error mapping of ExceptionEngine and
 * HttpHeaderInterceptor, over a real round trip to the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class EnvelopeTest {

    open class Rec<T>(url: String) : SubObserver<T>(url) {
        /**
         * await treats either field turning non-null as finished, so a success with null data
         * looks unfinished until the timeout.
         */
        var data: T? = null
        var error: ApiException? = null
        override fun onSuccess(t: T) { data = t }
        override fun onError(e: ApiException) { error = e }
    }

    private val server = StubServer.start()
    private var tokenEvents = 0

    @Subscribe
    fun onTokenDisabled(e: TokenDisabledEvent) { tokenEvents++ }

    @Before
    fun setUp() {
        server.reset()
        RetrofitClient.sToken = ""
    }

    private fun <T> await(r: Rec<T>): Rec<T> {
        // After ten seconds the Rec comes back empty, and the caller's !! then fails the test.
        val end = System.currentTimeMillis() + 10000
        while (r.data == null && r.error == null && System.currentTimeMillis() < end) {
            // Idling delivers callbacks posted to the main looper, and the sleep gives the network
            // threads time to make progress.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return r
    }

    /**
     * The default password is the one the server accepts; the tests show any other gets error code
     * 5.
     */
    private fun login(password: String = "123456") = await(object : Rec<Map<String, Any>>(LOGIN) {}.also {
        RetrofitClient.getInstance().postAsync(LOGIN, mapOf("email" to EMAIL, "password" to password), it)
    })

    private fun saveLogin(password: String) {
        SharedPreferencesUtils.save(RuntimeEnvironment.getApplication(), "sp_login", "email", EMAIL)
        SharedPreferencesUtils.save(RuntimeEnvironment.getApplication(), "sp_login", "password", password)
    }

    private fun homePage() = await(object : Rec<Map<String, Any>>(HOME) {}.also {
        RetrofitClient.getInstance().postAsync(HOME, null, it)
    })

    @Test
    fun successPassesDataAndTheEnvelopeTokenIsKept() {
        assertEquals(EMAIL, login().data!!["email"])
        // The server saw the email as sent, and the home page call succeeding shows the login's
        // token is kept for later requests.
        assertEquals(EMAIL, server.lastParams(LOGIN)["email"])
        assertNotNull(homePage().data)
    }

    @Test
    fun errCodeIsMappedToItsMessageOrPassesTheServerMessage() {
        // The failing login's code 5 arrives with the client's own message for it.
        val wrong = login("bad").error!!
        assertEquals(5, wrong.errorCode)
        assertEquals("账号或密码错误，请重新输入！", wrong.message)

        login()
        val url = "/api/app/user/updateUserPassword"
        val r = await(object : Rec<Any>(url) {}.also {
            RetrofitClient.getInstance().postAsync(url, mapOf("oldPassword" to "bad", "newPassword" to "654321"), it)
        })
        // A server error code without a mapping arrives as ERROR.UNKNOWN, carrying the server's
        // own message.
        assertEquals(ERROR.UNKNOWN, r.error!!.errorCode)
        assertEquals("原密码输入错误，请重新输入", r.error!!.message)
    }

    @Test
    fun expiredTokenIsRenewedWithTheSavedLogin() {
        login()
        // The renewal reads the credentials saved under sp_login; with the right password, one
        // refreshToken call renews the token and the home page retry succeeds.
        saveLogin("123456")
        server.expireTokens()
        assertNotNull(homePage().data)
        assertEquals(1, server.hits("/api/app/user/refreshToken"))
    }

    @Test
    fun expiredTokenThatCannotBeRenewedPostsTokenDisabledEvent() {
        login()
        // A saved password the server rejects makes renewal fail, so onError gets the
        // expired-token message and exactly one event is posted.
        saveLogin("changed")
        server.expireTokens()
        // The test registers only around this request, so no other event is counted.
        EventBus.getDefault().register(this)
        try {
            assertEquals("token已过期", homePage().error!!.message)
        } finally {
            EventBus.getDefault().unregister(this)
        }
        assertEquals(1, tokenEvents)
    }

    @Test
    fun httpErrorGivesTheNetworkMessage() {
        val r = await(object : Rec<Any>("missing") {}.also {
            // An unknown path gives an HTTP failure, which maps to HTTP_ERROR with the network
            // message.
            RetrofitClient.getInstance().getAsync("missing/page", mapOf("a" to "1"), it)
        })
        assertEquals(ERROR.HTTP_ERROR, r.error!!.errorCode)
        assertEquals("咦？网络好像出问题了", r.error!!.message)
    }

    /** J82: a GET answered online is served from the HTTP cache once the network is gone (CacheInterceptor). */
    @Test
    fun offlineGetIsAnsweredFromTheHttpCache() {
        login()
        val url = "/api/app/apply/province"
        val get = { await(object : Rec<List<String>>(url) {}.also { RetrofitClient.getInstance().getAsync(url, null, it) }) }
        val online = get().data!!
        // With no active network the second GET goes offline, and a single server hit shows the
        // answer came from the cache.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        assertEquals(online, get().data)
        assertEquals(1, server.hits(url))
    }

    companion object {
        const val EMAIL = "zhangsan@corp.example"
        const val LOGIN = "/api/app/user/login"
        const val HOME = "/api/app/user/getHomePage"
    }
}
