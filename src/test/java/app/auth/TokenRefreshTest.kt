/*
 * Checks token renewal against a stub backend that starts once for the whole class. The first test
 * calls the refresh endpoint directly. The other two make a user request with a token the server
 * has just expired. When the stored expiry is past, the client renews and retries. When it is not,
 * the client retries without renewing. The helper stores the session in the process-wide session
 * manager and makes the call through the app's token-carrying service.
 */
package app.auth

import app.account2.ComicsApi
import app.api2.ApiServiceFactory
import app.misc.UserSessionManager
import com.melnevex.ookbeecomics.android.OBComicApplication
import com.melnevex.ookbeecomics.android.base.service.OBUserAPI
import com.melnevex.ookbeecomics.android.models.Authentication.RefreshTokenBodyModel
import com.melnevex.ookbeecomics.android.models.old.version.model.AuthorizeModel
import com.melnevex.ookbeecomics.android.models.old.version.model.UserInfoModel
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TokenRefreshTest {

    companion object {
        /**
         * Shared by all tests. Each test uses its own account id and reads only the newest log
         * entries, so their order does not matter.
         */
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = StubServer.start().useAsBackend()
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    @Test
    fun anExpiredTokenIsRenewedOnceWithItsRefreshToken() {
        val session = server.issueSession("101")
        val token = session.getAsJsonObject("accessToken").get("token").asString
        val refreshToken = session.get("refreshToken").asString
        // Only the server side is expired; the client still holds the same token.
        server.expire(token)
        val api = ApiServiceFactory.getRetrofit().create(RefreshTokenApi::class.java)

        val renewed = api.refreshToken(RefreshTokenBodyModel(token, refreshToken)).execute()

        assertEquals(200, renewed.code())
        assertEquals(101L, renewed.body()!!.accountId)
        // A renewal gives the same account a new access token.
        assertNotEquals(token, renewed.body()!!.accessToken.token)
        assertEquals("POST /api/v1/auth/refreshtoken", server.log.last())
        // The pair is used up: the app treats this 400 as a rejected session and signs out.
        assertEquals(400, api.refreshToken(RefreshTokenBodyModel(token, refreshToken)).execute().code())
    }

    /**
     * Stores a session of [accountId] whose token the app holds as expiring at [storedExpiry], expires
     * that token on the server and asks for the profile with it; returns the answer and the token.
     */
    private fun profileWithRefusedToken(accountId: String, storedExpiry: String): Pair<retrofit2.Response<*>, String> {
        val app = RuntimeEnvironment.getApplication()
        OBComicApplication.appContext = app
        val session = server.issueSession(accountId)
        val token = session.getAsJsonObject("accessToken").get("token").asString
        // Only the stored expiry differs between the tests that call this helper, and it decides
        // whether the client renews after the refusal.
        UserSessionManager.getInstance().saveUserInfo(app, UserInfoModel(
            AuthorizeModel(accountId, token, storedExpiry, session.get("refreshToken").asString)))
        server.expire(token)
        val service = OBUserAPI.getInstance().createServiceWithToken(ComicsApi::class.java, token)
        return try {
            // execute runs synchronously, so the whole sequence of refusal, renewal and retry
            // finishes before the finally block clears the session.
            service.getUserProfile(accountId).execute() to token
        } finally {
            // The session manager is a process-wide singleton: later tests start signed out.
            UserSessionManager.getInstance().clearUserInfo(app)
        }
    }

    @Test
    fun aUserRequestRefusedForAnExpiredTokenIsRetriedWithTheRenewedOne() {
        // The stored expiry is in the past, so the client also sees the token as expired and asks
        // for a renewal.
        val (profile, token) = profileWithRefusedToken("102", "2020-01-01 00:00:00Z")

        assertEquals(200, profile.code())
        // Expected order: the refused GET, the refresh POST, then the same GET again.
        assertEquals(listOf("GET /api/v1/102", "POST /api/v1/auth/refreshtoken", "GET /api/v1/102"), server.log.takeLast(3))
        // The header of the retried request shows which token the successful call carried.
        val renewed = profile.raw().request.header("Authorization")!!.removePrefix("Bearer ")
        assertNotEquals(token, renewed)
        // The server's sessions table maps the renewed token back to account 102.
        assertEquals(102, server.table("sessions").getAsJsonObject(renewed).get("accountId").asInt)
    }

    @Test
    fun aRefusedRequestWhoseStoredTokenHasNotExpiredIsRetriedOnceWithoutARefresh() {
        // The stored expiry is far in the future, so the client does not renew and retries with
        // the same refused token.
        val (profile, _) = profileWithRefusedToken("103", "2099-01-01 00:00:00Z")

        assertEquals(401, profile.code())
        // No refresh POST appears between the two GETs, and the second refusal reaches the caller
        // unchanged.
        assertEquals(listOf("GET /api/v1/103", "GET /api/v1/103"), server.log.takeLast(2))
    }
}
