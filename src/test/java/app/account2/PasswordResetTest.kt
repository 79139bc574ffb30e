package app.account2

import app.api2.ApiServiceFactory
import com.melnevex.ookbeecomics.android.models.Authentication.ResetPasswordBodyModel
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

/** The reset-password request of ForgotPasswordActivity, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PasswordResetTest {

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
    fun aResetMailGoesToEachRegisteredAddressAndAnUnknownOneIsRefused() {
        val service = ApiServiceFactory.getRetrofit().create(ResetPasswordService::class.java)

        val reader = service.requestPasswordReset(ResetPasswordBodyModel("reader@example.com")).execute()
        val writer = service.requestPasswordReset(ResetPasswordBodyModel("writer@example.com")).execute()
        val unknown = service.requestPasswordReset(ResetPasswordBodyModel("nobody@example.com")).execute()

        assertTrue(reader.body()!!.success)
        assertTrue(writer.isSuccessful)
        assertEquals(404, unknown.code())
        val mails = server.table("sentMails")
        assertEquals(setOf("reader@example.com", "writer@example.com"), mails.keySet())
        assertEquals("POST /api/v1/accounts/resetpassword/request-mail", server.log.last())
    }
}
