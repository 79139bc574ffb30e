/*
 * Callbacks from the video and interstitial ad flow, each given the AdConfig it concerns. Caching
 * and gratification also report a points amount as a float.
 */
package com.app.pokktsdk.delegates;

import com.app.pokktsdk.AdConfig;

/**
 * The app's listener for video and interstitial ads, set through PokktManager.setAdDelegate.
 */
public interface AdCampaignDelegate {

    /**
     * Reports the outcome of set-up as a single flag.
     */
    void onPokktInitialised(boolean isInitialised);

    void onAdAvailabilityStatus(AdConfig adConfig, boolean isAdAvailable);

    void onAdCachingCompleted(AdConfig adConfig, float points);

    void onAdCachingFailed(AdConfig adConfig, String errorMessage);

    void onAdDisplayed(AdConfig adConfig);

    void onAdSkipped(AdConfig adConfig);

    void onAdCompleted(AdConfig adConfig);

    void onAdClosed(AdConfig adConfig, boolean backPressed);

    void onAdGratified(AdConfig adConfig, float points);
}
