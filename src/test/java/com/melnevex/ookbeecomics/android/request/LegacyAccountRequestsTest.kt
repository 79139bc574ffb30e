/*
 * Calls OBAccountRefreshTokenRequest and OBAccountBalanceRequest directly through
 * loadDataFromNetwork. All the tests in the class share one StubServer, which gets LegacyRoutes
 * once. Each test issues a session for user 101, then checks the parsed answer and the refusal
 * that the RestTemplate raises as HttpClientErrorException.
 */
package com.melnevex.ookbeecomics.android.request

import com.melnevex.ookbeecomics.android.AppTestRunner
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.springframework.web.client.HttpClientErrorException
import stubserver.LegacyRoutes
import stubserver.StubServer

/**
 * The older version's account requests (their own RestTemplate, Jackson 2) against the stand-in
 * backend, in the started app (the request body names the app's device).
 */
@RunWith(AppTestRunner::class)
class LegacyAccountRequestsTest {

    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = StubServer.start().useAsBackend()
            // The routes go onto the server after it has become the backend, and they stay for
            // every test in the class.
            LegacyRoutes.install(server)
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    @Test
    fun aRefreshTokenIsExchangedOnceForANewSession() {
        val refreshToken = server.issueSession("101").get("refreshToken").asString

        val core = OBAccountRefreshTokenRequest(refreshToken).loadDataFromNetwork()

        assertEquals("101", core.data.melnevexNumericId)
        assertNotEquals(refreshToken, core.data.refreshToken)
        // The log's last entry shows that the exchange went out as a POST to /auth/refresh.
        assertEquals("POST /auth/refresh", server.log.last())
        // Sending the first refresh token a second time must be refused with 400, so a token can
        // be exchanged only once.
        try {
            OBAccountRefreshTokenRequest(refreshToken).loadDataFromNetwork()
            // This is reached only if no exception was thrown; AssertionError isn't an
            // HttpClientErrorException, so the catch lets it through.
            throw AssertionError("expected a refusal")
        } catch (e: HttpClientErrorException) {
            assertEquals(400, e.statusCode.value())
        }
    }

    @Test
    fun aBalanceIsReadOnlyWithThatUsersToken() {
        val token = server.issueSession("101").getAsJsonObject("accessToken").get("token").asString

        assertEquals(120, OBAccountBalanceRequest("101", token).loadDataFromNetwork().data.totalCoin)
        try {
            // A token issued for 101 that asks for 102's balance is refused with 401.
            OBAccountBalanceRequest("102", token).loadDataFromNetwork()
            throw AssertionError("expected a refusal")
        } catch (e: HttpClientErrorException) {
            assertEquals(401, e.statusCode.value())
        }
    }
}
