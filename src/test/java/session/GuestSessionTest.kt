/*
 * Drives SessionManager's guest refresh against a StubServer. The outcome is read from the login
 * saved by GuestLoginManager and from the server's request log. The refresh finishes
 * asynchronously, so awaitSavedLogin polls the saved login while running the main looper.
 * OBComicApplication.appContext is set by hand because @Config runs a plain Application.
 */
package session

import android.content.Context
import android.os.Looper
import com.melnevex.ookbeecomics.android.models.Authentication.LoginResponseModel
import com.melnevex.ookbeecomics.android.modules.Authentication.GuestLogin.GuestLoginManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.melnevex.ookbeecomics.android.OBComicApplication
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GuestSessionTest {

    private lateinit var server: StubServer
    private val context: Context = RuntimeEnvironment.getApplication()
    // The session manager sets the process's default locale; later tests get the one they had.
    private val locale = Locale.getDefault()

    @Before
    fun startServer() {
        OBComicApplication.appContext = RuntimeEnvironment.getApplication()
        server = StubServer.start().useAsBackend()
    }

    @After
    fun stopServer() {
        server.stop()
        Locale.setDefault(locale)
    }

    @Test
    fun aGuestGetsASessionOnceAndAnExpiredOneIsRenewedForTheSameAccount() {
        val sessionManager = SessionManager(context)

        sessionManager.refreshGuestSessionIfNeeded()
        // The first refresh, with nothing saved, makes the one guest-login request the log shows.
        val first = awaitSavedLogin { it != null }
        assertEquals(listOf("POST /api/v1/auth/guest"), server.log)

        // A live session is kept as it is.
        sessionManager.refreshGuestSessionIfNeeded()
        assertEquals(1, server.log.size)

        // Expiry is set on both sides. The server drops the token, and the saved copy gets a
        // long-past expiresIn. The next refresh then has to go through the refresh-token request.
        server.expire(first.accessToken.token)
        GuestLoginManager(context).saveLogin(first.copy(accessToken = first.accessToken.copy(expiresIn = "2000-01-01 00:00:00Z")))
        sessionManager.refreshGuestSessionIfNeeded()
        // The wait ends only when a token different from the first is saved. !! holds because a
        // login was already saved above.
        val renewed = awaitSavedLogin { it!!.accessToken.token != first.accessToken.token }

        assertEquals("POST /api/v1/auth/refreshtoken", server.log.last())
        assertEquals(first.accountId, renewed.accountId)
        // The account stays the same, but the refresh token is replaced, so the new pair is what
        // gets stored.
        assertNotEquals(first.refreshToken, renewed.refreshToken)
    }

    @Test
    fun aRejectedRefreshFallsBackToANewGuestLogin() {
        // A saved login the server has never issued, already past its expiry. The refresh request
        // is rejected, and the log must then show a fresh guest login.
        val stale = LoginResponseModel(1000, LoginResponseModel.AccessToken("unknown-token", "2000-01-01 00:00:00Z"), "unknown-refresh")
        GuestLoginManager(context).saveLogin(stale)

        SessionManager(context).refreshGuestSessionIfNeeded()
        val fresh = awaitSavedLogin { it!!.accessToken.token != "unknown-token" }

        assertEquals(listOf("POST /api/v1/auth/refreshtoken", "POST /api/v1/auth/guest"), server.log)
        // first() assumes that the guestDevices table holds a single entry. Its value must be the
        // account id that was saved.
        assertEquals(server.table("guestDevices").entrySet().first().value.asLong, fresh.accountId)
    }

    /**
     * Returns the first saved login that done accepts, running the main looper and sleeping 20 ms
     * between reads. done gets null while nothing is saved, so a predicate that uses !! needs a
     * login saved beforehand.
     */
    private fun awaitSavedLogin(done: (LoginResponseModel?) -> Boolean): LoginResponseModel {
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            val saved = GuestLoginManager(context).getSavedLogin()
            if (done(saved)) return saved!!
            Thread.sleep(20)
        }
        throw AssertionError("no guest session was saved")
    }
}
