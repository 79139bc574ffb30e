/*
 * Checks the remote settings the main screen stores against a StubServer backend, then the fortune
 * wheel screen that reads them. Each test gets a fresh server. The test signs out before the
 * server stops, so its session does not carry into the next test in the same sandbox.
 */
package com.melnevex.ookbeecomics.android.utils.RemoteConfig

import android.app.Activity
import android.content.Intent
import android.view.View
import app.misc.AppPreferences
import com.melnevex.ookbeecomics.android.AppTestRunner
import com.melnevex.ookbeecomics.android.MVVM.View.FortuneWheel.FortuneWheelActivity
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.modules.main.MainActivity
import com.melnevex.ookbeecomics.android.signIn
import com.melnevex.ookbeecomics.android.signOut
import com.melnevex.ookbeecomics.android.utils.ActivityNavigate
import com.melnevex.ookbeecomics.android.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The remote settings the main screen stores, with the app's in-app defaults, and a screen that follows them. */
@RunWith(AppTestRunner::class)
class RemoteSettingsTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start().useAsBackend()
    }

    @After
    fun stop() {
        signOut()
        server.stop()
    }

    @Test
    fun theMainScreenStoresTheDefaultsAndTheWheelThenOffersNoBonus() {
        server.signIn("101")
        // Before the main screen runs, the wheel bonus reads as available. The wait below uses
        // this flag turning false as its sign that the settings have been stored.
        assertTrue(AppPreferences.isWheelBonusAvailable(app))
        Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
        waitUntil("the remote settings") { !AppPreferences.isWheelBonusAvailable(app) }
        assertEquals(4, AppPreferences.getLimitDevices(app))
        assertTrue(AppPreferences.isCoinSystemAvailable(app))

        // A plain activity is the starting point for the scheme. shadowOf(from) then holds the
        // intent that ActivityNavigate started, so the scheme is resolved by the app, not by
        // naming the class here.
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityNavigate.getInstance().navigateByScheme(from, "obcom://wheel")
        val wheel = Robolectric.buildActivity(FortuneWheelActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        // The wait ends once the view can be found. findViewById can give null until the wheel's
        // layout is set, so the visibility is only read after that.
        waitUntil("the wheel") { wheel.findViewById<View>(R.id.tvGetBonus) != null }
        assertEquals(View.GONE, wheel.findViewById<View>(R.id.tvGetBonus).visibility)
    }
}
