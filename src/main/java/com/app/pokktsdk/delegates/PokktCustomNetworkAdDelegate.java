package com.app.pokktsdk.delegates;

import android.content.Context;

import com.app.pokktsdk.AdConfig;
import com.app.pokktsdk.PokktState;
import com.app.pokktsdk.enums.NetworkTrackerEvents;
import com.app.pokktsdk.model.Network;
import com.app.pokktsdk.session.SessionManager;
import com.app.pokktsdk.util.AndroidDeviceInfo;
import com.app.pokktsdk.util.Logger;
import com.app.pokktsdk.util.PokktUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Static bridge between each mediated ad network's callbacks and the shared PokktState plus the
 * app-facing ad delegate. Every method swallows its own exceptions, so a failing step stops the
 * rest of that callback without reaching the caller.
 */
public class PokktCustomNetworkAdDelegate {


    /**
     * Marks the ad as ready: frees the caching lock, records the serving network and, for rewarded
     * ads only, the points it will pay. A null networkData fails at the first log line, before any
     * state changes.
     */
    public static void onAdCachingCompleted(Context cxt, Network networkData, float points, String downloadTime, AdConfig adConfig) {
        try {
            Logger.d("PokktCustomNetworkAdDelegate On Download Completed got called with coins " + points + " network " + networkData.getName());
            // The lock is released before availability is set, so another cache request may start
            // as soon as this one is reported done.
            PokktState.releaseCacheTaskLock(adConfig);
            PokktState.setAvailability(adConfig, true);
            PokktState.isAdAvailableTrackerSent = false;
            PokktState.setCurrentNetwork(adConfig, networkData);
            // Non-rewarded configs keep whatever points value they already had.
            if(adConfig.isRewarded())
                PokktState.setPoints(adConfig, points);

            Map<String, String> analyticsData = new HashMap<>();
            analyticsData.put("DownloadTime", downloadTime);
            analyticsData.put("ConnectionType", AndroidDeviceInfo.getNetworkClass(cxt));


            String eventName = "Ad download completed " + networkData.getName();
            PokktUtils.sendAnalyticsEvent(cxt, eventName, analyticsData);
            ToastMessageDelegate.sendMessage(cxt, eventName);

            // The app delegate is optional; state is updated even when no listener is registered.
            if (DelegateFactory.getAdDelegate() != null) {
                DelegateFactory.getAdDelegate().onAdCachingCompleted(adConfig, points);
            }

            Logger.i(networkData.getName() + " Caching Completed In " + downloadTime + " secs");

            // Mediation tracker
            SessionManager.saveNetworkTracking(cxt, networkData.getNetworkId(), NetworkTrackerEvents.MEDIATION_NETWORK_CALLED);

        } catch (Exception e) {
            Logger.printStackTrace("failed to send caching completed callback", e);
        }
    }

    /**
     * Waterfall fallback: while the caching iterator has networks left, the next one is tried and
     * the app hears nothing. Only when the list is exhausted are locks released and the failure
     * reported.
     */
    public static void onAdCachingFailed(Context cxt, String description, Network networkData, AdConfig adConfig, boolean autoCall, boolean checkAvailability){
        try{
            PokktState.setCurrentNetwork(adConfig, null);
            // The iterator is fetched three times, so this relies on
            // getNetworkCachingIterator(false, ...) returning the same live iterator each call
            // rather than a fresh one.
            if (PokktState.getNetworkCachingIterator(false, adConfig) != null && PokktState.getNetworkCachingIterator(false, adConfig).hasNext()) {
                Network nextNetwork = (Network) PokktState.getNetworkCachingIterator(false, adConfig).next();
                PokktUtils.getAdFromNetwork(cxt, nextNetwork, adConfig, autoCall, checkAvailability);
            }
            else {
                PokktState.releaseCacheTaskLock(adConfig);
                // autoCall marks caching the SDK started by itself, in which case the play lock is
                // left held.
                if (!autoCall) {
                    PokktState.releasePokktPlayLock();
                }
                PokktState.setAvailability(adConfig, false);
                if(adConfig.isRewarded())
                    PokktState.setPoints(adConfig, 0);

                // A failed availability check is reported through onAdAvailabilityStatus(false)
                // instead of onAdCachingFailed, so the app gets one callback, not both.
                if (checkAvailability)
                    PokktCustomNetworkAdDelegate.onAdAvailabilityStatus(cxt, networkData, adConfig, false);
                else {
                    if (DelegateFactory.getAdDelegate() != null) {
                        DelegateFactory.getAdDelegate().onAdCachingFailed(adConfig, description);
                    }
                }
            }

            // Analytics and tracking run for every failed network, whether or not a fallback was
            // started above. A null networkData skips them.
            if (networkData != null) {

                Logger.d(networkData.getName() + " PokktCustomNetworkAdDelegate Caching failed ! Reason: " + description);

                String eventName = "Ad download failed " + networkData.getName();
                PokktUtils.sendAnalyticsEvent(cxt, eventName, null);
                Logger.i(networkData.getName() + " " + description);
                ToastMessageDelegate.sendMessage(cxt, description + " " + networkData.getName());

                // Mediation tracker
                SessionManager.saveNetworkTracking(cxt, networkData.getNetworkId(), NetworkTrackerEvents.MEDIATION_NETWORK_CALLED);
                // A failure records both CALLED and DEFAULTED for the network, while success
                // records only CALLED.
                SessionManager.saveNetworkTracking(cxt, networkData.getNetworkId(), NetworkTrackerEvents.MEDIATION_NETWORK_DEFAULTED);
            }

        }catch(Exception e){
            Logger.printStackTrace("failed to send Caching failed callback", e);
        }
    }

    /**
     * Closing always clears both locks and availability, so a new ad must be cached before the
     * next play.
     */
    public static void onAdClosed(Context cxt, boolean priorToGratify, Network networkToClose,  AdConfig adConfig) {
        try {
            PokktState.releaseCacheTaskLock(adConfig);
            PokktState.releasePokktPlayLock();
            PokktState.setAvailability(adConfig, false);
            if(adConfig.isRewarded())
                PokktState.setPoints(adConfig, 0);

            // Network-specific analytics are skipped when networkData is null, but the app
            // callback still fires.
            if(networkToClose != null) {

                Map<String, String> analyticsData = new HashMap<>();
                analyticsData.put("ScreenName", adConfig.getScreenName());

                String eventName = "Ad closed " + networkToClose.getName();
                PokktUtils.sendAnalyticsEvent(cxt, eventName, analyticsData);
                ToastMessageDelegate.sendMessage(cxt, eventName);
            }

            Logger.i("Ad Closed");

            if (DelegateFactory.getAdDelegate() != null) {
                DelegateFactory.getAdDelegate().onAdClosed(adConfig, priorToGratify);
            }
        } catch (Exception e) {
            Logger.printStackTrace("failed to send Ad Closed callback", e);
        }
    }

    public static void onRewardedAdCompleted(Context cxt, Network networkData, AdConfig adConfig){
        try{
            if (networkData != null) {

                Map<String, String> analyticsData = new HashMap<>();
                analyticsData.put("ScreenName", adConfig.getScreenName());

                String eventName = "Ad completed " + networkData.getName();
                PokktUtils.sendAnalyticsEvent(cxt, eventName, analyticsData);
                ToastMessageDelegate.sendMessage(cxt, eventName);
            }

            Logger.i("Ad Completed");

            if (DelegateFactory.getAdDelegate() != null) {
                DelegateFactory.getAdDelegate().onAdCompleted(adConfig);
            }

        }catch (Exception e) {
            Logger.printStackTrace("failed to send Rewarded ad completed callback", e);
        }
    }

    public static void onAdDisplayed(Context cxt, Network networkData,AdConfig adConfig) {
        try {
            if (networkData != null) {

                Map<String, String> analyticsData = new HashMap<>();
                analyticsData.put("ScreenName", adConfig.getScreenName());

                String eventName = "Ad displayed " + networkData.getName();
                PokktUtils.sendAnalyticsEvent(cxt, eventName, analyticsData);
                ToastMessageDelegate.sendMessage(cxt, eventName);
            }

            Logger.i("Ad Displayed");

            if (DelegateFactory.getAdDelegate() != null) {
                DelegateFactory.getAdDelegate().onAdDisplayed(adConfig);
            }

        } catch (Exception e) {
            Logger.printStackTrace("failed to send Ad displayed callback", e);
        }
    }

    /**
     * For non-rewarded configs nothing is recorded and the app is not notified of a gratification.
     */
    public static void onRewardedAdGratified(Context cxt, float coins, Network networkData,AdConfig adConfig) {
        try {
            if (adConfig.isRewarded()) {

                // Revenue is added before the network null check, so it counts even when analytics
                // are skipped.
                SessionManager.updateTotalRevenue(cxt, coins);
                if (networkData != null) {
                    Map<String, String> analyticsData = new HashMap<>();
                    analyticsData.put("ScreenName", adConfig.getScreenName());

                    String eventName = "Ad gratified " + networkData.getName();
                    PokktUtils.sendAnalyticsEvent(cxt, eventName, analyticsData);
                    ToastMessageDelegate.sendMessage(cxt, eventName);
                }

                Logger.i("Ad Gratified");

                if (DelegateFactory.getAdDelegate() != null) {
                    DelegateFactory.getAdDelegate().onAdGratified(adConfig, coins);
                }

            }else{
                Logger.i("Non rewarded ");
            }
        }catch (Exception e) {
            Logger.printStackTrace("failed to send rewarded ad gratified callback", e);
        }
    }

    public static void onRewardedAdSkipped(Context cxt, Network networkData, AdConfig adConfig){
        try {
            if (networkData != null) {

                Map<String, String> analyticsData = new HashMap<>();
                analyticsData.put("ScreenName", adConfig.getScreenName());

                String eventName = "Ad skipped " + networkData.getName();
                PokktUtils.sendAnalyticsEvent(cxt, eventName, analyticsData);
                ToastMessageDelegate.sendMessage(cxt, eventName);
            }

            Logger.i("Ad Skipped");
            if (DelegateFactory.getAdDelegate() != null) {
                DelegateFactory.getAdDelegate().onAdSkipped(adConfig);
            }

        }catch (Exception e) {
            Logger.printStackTrace("failed to send rewarded ad skipped callback", e);
        }
    }

    /**
     * status true accepts this network as the current one. status false moves to the next network
     * in the caching iterator, and only clears state when none remain. The app is notified on
     * every call, even when a fallback is running.
     */
    public static void onAdAvailabilityStatus(Context cxt, Network networkData, AdConfig adConfig, boolean status){
        try{

            if(status){
                PokktState.releaseCacheTaskLock(adConfig);
                PokktState.setCurrentNetwork(adConfig, networkData);
                PokktState.setAvailability(adConfig, true);
            }
            else{
                if (PokktState.getNetworkCachingIterator(false, adConfig) != null && PokktState.getNetworkCachingIterator(false, adConfig).hasNext()) {
                    Network nextNetwork = (Network) PokktState.getNetworkCachingIterator(false, adConfig).next();
                    // Fallback always uses autoCall=false and checkAvailability=true, so its
                    // outcome comes back through this method again.
                    PokktUtils.getAdFromNetwork(cxt, nextNetwork, adConfig, false, true);
                }
                else{
                    PokktState.releaseCacheTaskLock(adConfig);
                    PokktState.setCurrentNetwork(adConfig, null);
                    PokktState.setAvailability(adConfig, false);
                }
            }

            if (networkData != null) {

                Map<String, String> analyticsData = new HashMap<>();
                analyticsData.put("ScreenName", adConfig.getScreenName());

                String eventName = "Ad Available Called " + networkData.getName();
                PokktUtils.sendAnalyticsEvent(cxt, eventName, analyticsData);
                ToastMessageDelegate.sendMessage(cxt, eventName);
                Logger.i("Check Availability Status " + status + " for network " + networkData.getName());
            }

            if(DelegateFactory.getAdDelegate() != null){
                DelegateFactory.getAdDelegate().onAdAvailabilityStatus(adConfig, status);
            }

        }catch(Exception e){
            Logger.printStackTrace("failed to send ad availability callback", e);
        }

    }

    /**
     * Setting the Chartboost Ad available to false
     *
     * */

    public static void clearChartboostCacheAds(AdConfig adConfig) {
            // Only the availability flag is cleared; locks, points and the current network are
            // left as they are.
            PokktState.setAvailability(adConfig, false);

    }
}
