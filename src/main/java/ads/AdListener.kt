package ads

import com.app.pokktsdk.AdConfig
import com.app.pokktsdk.delegates.AdCampaignDelegate

/**
 * A screen's listener on [AdManager] while it shows: it hears what the Pokkt SDK tells the app,
 * and overrides what it needs.
 */
open class AdListener : AdCampaignDelegate {
    override fun onPokktInitialised(isInitialised: Boolean) {}
    override fun onAdAvailabilityStatus(adConfig: AdConfig?, isAdAvailable: Boolean) {}
    override fun onAdCachingCompleted(adConfig: AdConfig?, points: Float) {}
    override fun onAdCachingFailed(adConfig: AdConfig?, errorMessage: String?) {}
    override fun onAdDisplayed(adConfig: AdConfig?) {}
    override fun onAdSkipped(adConfig: AdConfig?) {}
    override fun onAdCompleted(adConfig: AdConfig?) {}
    override fun onAdClosed(adConfig: AdConfig?, backPressed: Boolean) {}
    override fun onAdGratified(adConfig: AdConfig?, points: Float) {}
}
