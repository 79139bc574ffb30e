/*
 * Starts a fresh stub backend before each test. After each test it signs out, stops the backend
 * and restores the default locale. The test builds the app's push messaging service and feeds it
 * tokens directly. Registration runs in the background, so each step waits until the server log or
 * its pushTokens table shows the result.
 */
package app.notification

import com.melnevex.ookbeecomics.android.OBComicApplication
import com.melnevex.ookbeecomics.android.signIn
import com.melnevex.ookbeecomics.android.signOut
import com.melnevex.ookbeecomics.android.waitUntil
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubserver.StubServer
import java.util.Locale

/** The push service of the manifest registers each new device token for the user signed in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PushTokenTest {

    private lateinit var server: StubServer
    // The guest's refused request runs the token check, which sets the default locale for the whole JVM.
    private val locale = Locale.getDefault()

    @Before
    fun start() {
        server = StubServer.start().useAsBackend()
        OBComicApplication.appContext = RuntimeEnvironment.getApplication()
    }

    @After
    fun stop() {
        signOut()
        server.stop()
        Locale.setDefault(locale)
    }

    /**
     * The token the server holds for an account, or null when it holds none.
     */
    private fun tokenOf(accountId: String) = server.table("pushTokens").get(accountId)?.asString

    @Test
    fun eachNewTokenIsRegisteredForTheUserAndAGuestsIsRefused() {
        val service = Robolectric.buildService(PushMessagingService::class.java).create().get()

        // A guest's token is sent under no user and refused.
        service.onNewToken("token-of-a-guest")
        // A guest's registration is posted under account 0.
        waitUntil("the guest's try") { "POST /api/v1/0/push-notification/register" in server.log }
        server.signIn("101")
        service.onNewToken("token-1")
        waitUntil("the first token") { tokenOf("101") == "token-1" }
        service.onNewToken("token-2")
        // A later token replaces the earlier one for the same account.
        waitUntil("the renewed token") { tokenOf("101") == "token-2" }
        // The refused guest registration left nothing stored under 0.
        assertFalse(server.table("pushTokens").has("0"))
    }
}
