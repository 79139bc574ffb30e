package com.melnevex.ookbeecomics.android.modules.balance

import ads.AdListener
import ads.AdManager
import android.app.Activity
import android.widget.Button
import com.app.pokktsdk.AdConfig
import com.app.pokktsdk.PokktState
import com.app.pokktsdk.delegates.DelegateFactory
import com.melnevex.ookbeecomics.android.AppTestRunner
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.utils.ActivityNavigate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The key screen of the "key" link: it asks the Pokkt SDK for its rewarded video while its button
 * stays off; the app never starts the SDK, which then tells its delegate that it is not started.
 * Once the SDK tells the app that the video is cached, the button turns on.
 */
@RunWith(AppTestRunner::class)
class KeyRemainingActivityTest {

    /** Records what the SDK tells the app. */
    private class Events : AdListener() {
        val seen = mutableListOf<String>()
        override fun onPokktInitialised(isInitialised: Boolean) { seen += "init:$isInitialised" }
        override fun onAdAvailabilityStatus(adConfig: AdConfig?, isAdAvailable: Boolean) { seen += "available" }
        override fun onAdCachingCompleted(adConfig: AdConfig?, points: Float) { seen += "cached" }
        override fun onAdCachingFailed(adConfig: AdConfig?, errorMessage: String?) { seen += "cacheFailed" }
        override fun onAdDisplayed(adConfig: AdConfig?) { seen += "displayed" }
        override fun onAdSkipped(adConfig: AdConfig?) { seen += "skipped" }
        override fun onAdCompleted(adConfig: AdConfig?) { seen += "completed" }
        override fun onAdClosed(adConfig: AdConfig?, backPressed: Boolean) { seen += "closed" }
        override fun onAdGratified(adConfig: AdConfig?, points: Float) { seen += "gratified" }
    }

    private val events = Events()

    @After
    fun stop() = AdManager.getInstance().removeListener(events)

    @Test
    fun theKeyLinkOpensTheScreenWhichAsksTheAdSdkForItsVideo() {
        // The SDK keeps process-wide state, which an earlier test may have left started.
        PokktState.setPokktInitialized(false)
        AdManager.getInstance().addListener(events)
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityNavigate.instance.navigateByScheme(from, "obcom://key")
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(KeyRemainingActivity::class.java.name, intent.component!!.className)

        val screen = Robolectric.buildActivity(KeyRemainingActivity::class.java, intent).setup().get()
        assertEquals(listOf("init:false"), events.seen)
        assertFalse(screen.findViewById<Button>(R.id.watchAdButton).isEnabled)
    }

    @Test
    fun theButtonTurnsOnOnceTheSdkHasCachedTheVideo() {
        PokktState.setPokktInitialized(false)
        val screen = Robolectric.buildActivity(KeyRemainingActivity::class.java).setup().get()
        assertFalse(screen.findViewById<Button>(R.id.watchAdButton).isEnabled)
        // The screen's load made the app the SDK's ad delegate; the SDK tells it the video is cached.
        DelegateFactory.getAdDelegate().onAdCachingCompleted(AdConfig("pokkt", true), 1f)
        assertTrue(screen.findViewById<Button>(R.id.watchAdButton).isEnabled)
    }
}
