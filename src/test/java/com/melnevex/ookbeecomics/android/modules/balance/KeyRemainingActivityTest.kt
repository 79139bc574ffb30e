package com.melnevex.ookbeecomics.android.modules.balance

import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.widget.Button
import com.app.pokktsdk.PokktConfig
import com.app.pokktsdk.PokktManager
import com.app.pokktsdk.PokktState
import com.app.pokktsdk.model.Store
import com.melnevex.ookbeecomics.android.AppTestRunner
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.utils.ActivityNavigate
import com.melnevex.ookbeecomics.android.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import stubserver.PokktRoutes
import stubserver.StubServer

/** The key screen of the "key" link: it asks for the Pokkt rewarded video while its button stays off. */
@RunWith(AppTestRunner::class)
class KeyRemainingActivityTest {

    private lateinit var server: StubServer
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        server = StubServer.start().useAsBackend()
        PokktRoutes.install(server)
    }

    @After
    fun stop() = server.stop()

    /** The SDK started as the ad server knows the app, on a device with Wi-Fi (the app itself never starts it). */
    private fun startPokkt() {
        // The SDK keeps process-wide state, which an earlier test may have left started on its own server.
        PokktState.setPokktInitialized(false)
        PokktState.releasePokktInitLock()
        PokktState.cleanNetworks()
        Store.removeInstance()
        shadowOf(app).grantPermissions(android.Manifest.permission.INTERNET, android.Manifest.permission.ACCESS_NETWORK_STATE)
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        PokktManager.initPokkt(app, PokktConfig().apply { applicationId = PokktRoutes.APP_ID; securityKey = PokktRoutes.SECURITY_KEY })
        waitUntil("the ad SDK's start and its ad networks") { PokktState.isPokktInitialized() && PokktState.getNetworkList().isNotEmpty() }
    }

    @Test
    fun theKeyLinkOpensTheScreenWhichLoadsTheRewardedVideo() {
        startPokkt()
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityNavigate.instance.navigateByScheme(from, "obcom://key")
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(KeyRemainingActivity::class.java.name, intent.component!!.className)

        val screen = Robolectric.buildActivity(KeyRemainingActivity::class.java, intent).setup().get()
        // Only the screen's load asks the ad server for a campaign.
        waitUntil("the campaign asked for") { server.log.contains("GET /index.php/api/NetworkServlet") }
        assertFalse(screen.findViewById<Button>(R.id.watchAdButton).isEnabled)
    }
}
