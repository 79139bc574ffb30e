package app.auth

import app.api2.ApiServiceFactory
import com.melnevex.ookbeecomics.android.models.Authentication.RefreshTokenBodyModel
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TokenRefreshTest {

    companion object {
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
        server.expire(token)
        val api = ApiServiceFactory.getRetrofit().create(RefreshTokenApi::class.java)

        val renewed = api.refreshToken(RefreshTokenBodyModel(token, refreshToken)).execute()

        assertEquals(200, renewed.code())
        assertEquals(101L, renewed.body()!!.accountId)
        assertNotEquals(token, renewed.body()!!.accessToken.token)
        assertEquals("POST /api/v1/auth/refreshtoken", server.log.last())
        // The pair is used up: the app treats this 400 as a rejected session and signs out.
        assertEquals(400, api.refreshToken(RefreshTokenBodyModel(token, refreshToken)).execute().code())
    }
}
