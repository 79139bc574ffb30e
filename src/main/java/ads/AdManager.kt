package ads

import android.app.Activity
import com.app.pokktsdk.AdConfig
import com.app.pokktsdk.PokktManager
import com.app.pokktsdk.delegates.AdCampaignDelegate

/**
 * The app's rewarded videos of the in-tree Pokkt SDK: [load] makes this the SDK's ad delegate and
 * caches the video of the "pokkt" screen, and [openPokkt] shows a screen's video. Both go through
 * PokktManager, which does nothing but tell its delegate while the SDK has not been initialised.
 * One instance for the whole app.
 */
class AdManager private constructor() {

    private val listeners = mutableListOf<AdListener>()

    /** The SDK's ad delegate: tells each listener what the SDK tells the app. */
    private val delegate = object : AdCampaignDelegate {
        override fun onPokktInitialised(isInitialised: Boolean) = each { it.onPokktInitialised(isInitialised) }
        override fun onAdAvailabilityStatus(adConfig: AdConfig?, isAdAvailable: Boolean) = each { it.onAdAvailabilityStatus(adConfig, isAdAvailable) }
        override fun onAdCachingCompleted(adConfig: AdConfig?, points: Float) = each { it.onAdCachingCompleted(adConfig, points) }
        override fun onAdCachingFailed(adConfig: AdConfig?, errorMessage: String?) = each { it.onAdCachingFailed(adConfig, errorMessage) }
        override fun onAdDisplayed(adConfig: AdConfig?) = each { it.onAdDisplayed(adConfig) }
        override fun onAdSkipped(adConfig: AdConfig?) = each { it.onAdSkipped(adConfig) }
        override fun onAdCompleted(adConfig: AdConfig?) = each { it.onAdCompleted(adConfig) }
        override fun onAdClosed(adConfig: AdConfig?, backPressed: Boolean) = each { it.onAdClosed(adConfig, backPressed) }
        override fun onAdGratified(adConfig: AdConfig?, points: Float) = each { it.onAdGratified(adConfig, points) }
    }

    private fun each(call: (AdListener) -> Unit) = listeners.toList().forEach(call)

    fun addListener(listener: AdListener): AdManager {
        listeners.add(listener)
        return this
    }

    fun removeListener(listener: AdListener) {
        listeners.remove(listener)
    }

    fun load(activity: Activity) {
        PokktManager.setAdDelegate(delegate)
        PokktManager.cacheAd(activity, AdConfig(SCREEN_NAME, true))
    }

    fun openPokkt(activity: Activity, screenName: String) {
        PokktManager.showAd(activity, AdConfig(screenName, true))
    }

    companion object {
        private const val SCREEN_NAME = "pokkt"
        private val instance = AdManager()

        @JvmStatic
        fun getInstance(): AdManager = instance
    }
}
