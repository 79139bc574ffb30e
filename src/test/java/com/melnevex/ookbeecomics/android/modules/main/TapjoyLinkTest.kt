package com.melnevex.ookbeecomics.android.modules.main

import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.melnevex.ookbeecomics.android.AppTestRunner
import com.melnevex.ookbeecomics.android.signIn
import com.melnevex.ookbeecomics.android.signOut
import com.tapjoy.Tapjoy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.time.Duration

/** The offerwall link: obcom://tapjoy/<page> shows that Tapjoy placement from the main screen. */
@RunWith(AppTestRunner::class)
class TapjoyLinkTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start().useAsBackend()
    }

    @After
    fun stop() {
        // Signing out before the server stops leaves no session for the next test.
        signOut()
        server.stop()
    }

    @Test
    fun theOffersLinkAsksTapjoyForTheOffersPlacement() {
        server.signIn("101")
        // Tapjoy.calls is read through the class, not an instance, so earlier calls are cleared
        // here for the exact-list assertion below to hold.
        Tapjoy.calls.clear()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("obcom://tapjoy/offers")).setClass(app, ConsiderActivity::class.java)
        val consider = Robolectric.buildActivity(ConsiderActivity::class.java, link).setup().get()
        // One second of looper time runs ConsiderActivity's delayed start of the main screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val toMain = shadowOf(consider).nextStartedActivity
        assertEquals(MainActivity::class.java.name, toMain.component!!.className)

        // No looper idling follows, so all three calls must be recorded by the time setup()
        // returns.
        Robolectric.buildActivity(MainActivity::class.java, toMain).setup()

        // Connected, the app requests the placement; the stand-in answers that it has no content.
        assertEquals(listOf("connect", "request offers", "answered offers: no content"), Tapjoy.calls)
    }
}
