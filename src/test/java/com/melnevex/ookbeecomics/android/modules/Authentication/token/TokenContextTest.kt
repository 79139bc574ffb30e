/*
 * Checks how AuthRetryCallback handles a refused token: a Retrofit call made with a stored but
 * expired token is refused, the callback refreshes with the stored refresh token and sends the
 * call again, and when the refresh itself is refused the listener is told the user is signed out
 * and no answer is delivered. answers collects each final response code, or -1 for a failure, and
 * loggedIn collects setLoggedIn values from a proxy listener. waitFor runs the main looper until
 * either list changes, and the server's request log shows the order of the calls.
 */
package com.melnevex.ookbeecomics.android.modules.Authentication.token

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import app.api2.ApiServiceFactory
import app.auth.AuthRetryCallback
import app.misc.UserSessionManager
import com.melnevex.ookbeecomics.android.AppTestRunner
import com.melnevex.ookbeecomics.android.base.listener.MainListener
import com.melnevex.ookbeecomics.android.models.old.version.model.AuthorizeModel
import com.melnevex.ookbeecomics.android.models.old.version.model.UserInfoModel
import java.lang.reflect.Proxy
import listener.MainListener2
import okhttp3.ResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import stubserver.StubServer

/** A call refused for an expired token: one refresh with the stored pair, then the call again. */
@RunWith(AppTestRunner::class)
class TokenContextTest {

    /**
     * A single GET whose path is the user id, resolved against the base URL the factory gives,
     * which shows in the log as /api/v1/<id>.
     */
    interface Profile {
        @GET("{userId}")
        fun profile(@Path("userId") userId: String): Call<ResponseBody>
    }

    private val context = RuntimeEnvironment.getApplication()
    private lateinit var server: StubServer
    private val answers = mutableListOf<Int>()
    private val loggedIn = mutableListOf<Boolean>()

    @Before
    fun signIn() {
        server = StubServer.start().useAsBackend()
        // The proxy records only the argument of setLoggedIn; every other listener call is ignored
        // and returns null.
        MainListener.instance.listener = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MainListener2::class.java)) { _, method, args ->
            if (method.name == "setLoggedIn") loggedIn.add(args[0] as Boolean)
            null
        } as MainListener2
    }

    @After
    fun stop() {
        // The listener lives on a shared instance, so it is reset so that this test's proxy does
        // not outlive it.
        MainListener.instance.listener = null
        server.stop()
    }

    private fun storeSession(accountId: String): String {
        // issueSession returns JSON holding accessToken.token and refreshToken, the pair the
        // refresh later sends.
        val session = server.issueSession(accountId)
        val token = session.getAsJsonObject("accessToken").get("token").asString
        // Stored as the app keeps a token whose expiry has passed.
        UserSessionManager.getInstance().saveUserInfo(context, UserInfoModel(AuthorizeModel(accountId, token,
            "2020-01-01 00:00:00Z", session.get("refreshToken").asString)))
        return token
    }

    private fun requestProfile(accountId: String, token: String) {
        val call = ApiServiceFactory.getInstance().createService(Profile::class.java, token).profile(accountId)
        // AuthRetryCallback is given the call so it can send it again; the inner callback sees
        // only the final outcome, one entry however many requests were made.
        call.enqueue(AuthRetryCallback(context, call, object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) { answers.add(response.code()) }
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) { answers.add(-1) }
        }))
    }

    /**
     * Returns when count answers have arrived, when any setLoggedIn value has been recorded, or
     * after 60 seconds; a timeout returns quietly and leaves the asserts to fail. For example,
     * waitFor(2) with one answer and no sign-out keeps looping.
     */
    private fun waitFor(count: Int) {
        val end = System.currentTimeMillis() + 60_000
        while (answers.size < count && loggedIn.isEmpty() && System.currentTimeMillis() < end) {
            // Runs the callbacks posted to the main looper; the 20 ms sleep leaves time for the
            // network threads in between.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun anExpiredTokenIsRefreshedAndTheCallSentAgainUntilTheServerRefusesTheRefresh() {
        val token = storeSession("102")
        // The server now refuses this token, so the first GET is turned down.
        server.expire(token)

        requestProfile("102", token)
        waitFor(1)

        assertEquals(listOf("GET /api/v1/102", "POST /api/v1/auth/refreshtoken", "GET /api/v1/102"), server.log.toList())
        // The refresh stored a new access token in place of the expired one.
        assertNotEquals(token, UserSessionManager.getInstance().getUserInfo(context).authorizeModel.accessToken)
        assertEquals(1, answers.size)

        // A pair the server no longer knows: the refresh is refused and the user is signed out.
        val other = storeSession("101")
        // The session is removed under its access token, so the server no longer knows this
        // refresh pair.
        server.table("sessions").remove(other)
        requestProfile("101", other)
        waitFor(2)

        // Exactly one sign-out, and the inner callback is never called, so answers keeps its
        // single entry.
        assertEquals(listOf(false), loggedIn)
        assertEquals(1, answers.size)
    }
}
