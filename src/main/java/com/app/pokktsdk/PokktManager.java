package com.app.pokktsdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.app.pokktsdk.delegates.AdCampaignDelegate;
import com.app.pokktsdk.delegates.DelegateFactory;
import com.app.pokktsdk.delegates.ToastMessageDelegate;
import com.app.pokktsdk.enums.PokktEvents;
import com.app.pokktsdk.enums.PokktIntegrationType;
import com.app.pokktsdk.listeners.TaskCallback;
import com.app.pokktsdk.model.EventInfo;
import com.app.pokktsdk.model.InAppPurchaseDetail;
import com.app.pokktsdk.model.Network;
import com.app.pokktsdk.model.NetworkTrackerInfo;
import com.app.pokktsdk.notification.NotificationScheduler;
import com.app.pokktsdk.session.SessionManager;
import com.app.pokktsdk.tasks.CheckCampaignAvailableTask;
import com.app.pokktsdk.tasks.CheckTransactionOperationTask;
import com.app.pokktsdk.tasks.RemoveExpiredOffersTask;
import com.app.pokktsdk.tasks.SendAppInstallEventTask;
import com.app.pokktsdk.tasks.SendIAPDetailsTask;
import com.app.pokktsdk.tasks.SendNetworkTrackerTask;
import com.app.pokktsdk.util.AndroidDeviceInfo;
import com.app.pokktsdk.util.Logger;
import com.app.pokktsdk.util.PokktStorage;
import com.app.pokktsdk.util.PokktUtils;

/**
 * This is the class containing all the exposed API(s)
 */

public class PokktManager {

	/**
	 * Initialise Pokkt .
	 * 
	 * @param ctx
	 *            : The context of the application.
	 * @param config
	 *            : The PokktConfig object
	 */
	public static void initPokkt(Context ctx, PokktConfig config) {
		Logger.e("pokkt is initialising...");
		try {
			// A repeated init after success does not start anything again; it only re-delivers the
			// initialized callback with the current state.
			if (PokktState.isPokktInitialized()) {

				Logger.e("Please call init only once!!");
				// Sdk already initialised, so no need to proceed further
				PokktUtils.callPokktInitializedDelegate(ctx,
						PokktState.isPokktInitialized());
				return;
			}

			// The initialized check above and this lock are separate steps: the lock turns away a
			// second call that arrives while the first is still running, before the state reports
			// initialized. A rejected call returns without invoking any delegate.
			if (!PokktState.acquirePokktInitLock()) {
				// Another initialisation is currently in progress, reject
				// further init calls
				Logger.e("Pokkt initializing !");
				return;
			}

			// Check for necessary permissions
			PokktUtils.checkPermissions(ctx);
			// Check for necessary resources
			PokktUtils.checkResources(ctx);
			// Updates the location info of the device
			AndroidDeviceInfo.updateLocationInfo(ctx);
			// Initialises Google Play services
			PokktUtils.initGooglePlayServices(ctx);
			// Populate the global config object with the passed parameters
			updatePokktConfig(config);
			// Populate the optional passed parameter if any
			PokktUtils.populateConfigOptionalParams(ctx, config);
			// Clean already fetched networks, if any
			PokktState.cleanNetworks();
			// Starts the SDK session
			if (!SessionManager.hasSessionStarted()) {
				startSession(ctx);
			}
			// Checks if the AccessKey is stored or not
			if (PokktUtils.hasValue(PokktStorage.getStore(ctx).getAccessKey())) {
				// AccessKey is there, fetch the networks
				PokktUtils.fetchNetworks(ctx, config);
				// Sends the session data to the server
				SessionManager.sendSessionDataToServer(ctx, config);
			} else {
				// Registers the user at the Pokkt server
				PokktUtils.registerUser(ctx, config);
			}
			// Checks for the expired offers and removes them.
			new RemoveExpiredOffersTask(ctx, config, null)
					.submitParallel(new AdConfig[0]);
			// Stores the current time.
			PokktStorage.getStore(ctx).setLastSeen(System.currentTimeMillis());
			// Cleans the notification folder.
			PokktUtils.cleanNotificationFolder(ctx, config);
			// Schedules the notification pull.
			new NotificationScheduler(ctx).scheduleNotificationPull();
			// Fetches the Google ad setting.
			PokktUtils.fetchGoogleAdSetting(ctx);

		} catch (Exception ex) {
			// Failed to initialize sdk, so init delegate should be called with
			// false status
			Logger.printStackTrace("Failed To Initialize Pokkt ! ", ex);
			// Any exception thrown by a step above ends the init early, and the init delegate is
			// told false; steps after the failing one are not run.
			PokktUtils.sendPokktInitializedCallback(ctx, false);
		}
	}

	/**
	 * Override the configuration of Pokkt.
	 * 
	 * @param config
	 *            : The PokktConfig object
	 */
	public static void updatePokktConfig(PokktConfig config) {
		PokktState.setPokktConfig(config);
	}

	/**
	 * Enable the logging of Pokkt activities in Android log.
	 * 
	 * @param ctx
	 *            : The context of the current application
	 */
	public static void setDebug(Context ctx, boolean logging) {
		Logger.setShouldLog(ctx, logging);
	}

	/**
	 * Starts the current Pokkt Session.
	 * 
	 * @param ctx
	 *            : The context of the current application
	 */
	public static void startSession(Context ctx) {
		SessionManager.startSession(ctx);
	}

	/**
	 * Remove the current Pokkt Session
	 * 
	 */
	public static void endSession() {
		SessionManager.endSession();

	}

	/**
	 * Get the amount of points user would get if an ad is completed with any ad
	 * network.
	 * 
	 * @param adConfig
	 *            : An "AdConfig" object
	 */
	public static float getRewardedAdVc(AdConfig adConfig) {
		// Zero is returned when the SDK is not initialized, when adConfig is null, when no ad is
		// available, or when an exception is thrown, so callers cannot tell these cases apart from
		// a real zero reward.
		float points = 0;
		try {

			if (!PokktState.isPokktInitialized()) {

				Logger.e("Getting Rewarded Ad Vc failed: Init Failed");
				return points;
			}
			if (adConfig == null) {
				Logger.e("AdConfig is Null");
				return points;
			}
			// Make a copy of the passed AdConfig
			AdConfig copiedAdConfig = adConfig.clone();
			if (PokktState.isAdAvailable(copiedAdConfig)) {
				points = PokktState.getPoints(copiedAdConfig);
			}

		} catch (Exception e) {
			Logger.printStackTrace("Could not get Rewarded Ad Vc", e);
		}
		return points;
	}

	/**
	 * Checks for the availability of a Pokkt Campaign.
	 * 
	 * @param ctx
	 *            : The context of the application.
	 * @param adConfig
	 *            : An "AdConfig" object
	 */
	public static void checkAdAvailability(final Context ctx,
			final AdConfig adConfig) {
		try {
			if (!PokktState.isPokktInitialized()) {

				PokktUtils.callPokktInitializedDelegate(ctx, false);
				Logger.e("Check Ad Availability failed: Init Failed");
				return;
			}
			if (adConfig == null) {
				Logger.e("AdConfig is Null");
				if (DelegateFactory.getAdDelegate() != null) {
					DelegateFactory.getAdDelegate().onAdAvailabilityStatus(
							null, false);
					return;
				}
				return;
			}

			// Make a copy of the passed AdConfig
			AdConfig copiedAdConfig = adConfig.clone();
			// Checks the integration type
			if (PokktState.getPokktConfig().getIntegrationType() == PokktIntegrationType.INTEGRATION_TYPE_OFFERWALL_ONLY) {
				if (DelegateFactory.getAdDelegate() != null) {
					// Invalid integration type, adAvailability can not be
					// checked
					DelegateFactory.getAdDelegate().onAdAvailabilityStatus(
							adConfig, false);
				}
				return;
			}

			if (PokktState.isAdAvailable(copiedAdConfig)) {
				// Ad available

				Network network = PokktState.getCurrentNetwork(copiedAdConfig);

				try {
					// The ad-available tracker is sent once per process: the flag is static state
					// and is never reset here. A network id that is not numeric makes parseInt
					// throw, which is caught below, so the tracker is skipped and the flag stays
					// false.
					if (!PokktState.isAdAvailableTrackerSent && network != null) {

						NetworkTrackerInfo trackerInfo = new NetworkTrackerInfo(
								Integer.parseInt(network.getNetworkId()),
								PokktEvents.VIDEO_EVENT_AD_AVAILABLE.getValue(),
								1);

						// Ad available tracker
						new SendNetworkTrackerTask(ctx,
								PokktState.getPokktConfig(), null).submitParallel(trackerInfo);
						PokktState.isAdAvailableTrackerSent = true;
					}
				} catch (Exception e) {
					Logger.printStackTrace("Could not send ad available tracker", e);
				} finally {
					if (DelegateFactory.getAdDelegate() != null) {
						DelegateFactory.getAdDelegate()
								.onAdAvailabilityStatus(adConfig, true);
					}
				}

			} else {
				// No Ad available, check ad availability from server
				PokktUtils.getAdCampaign(ctx, copiedAdConfig, false, true);
			}

		} catch (Exception e) {
			Logger.printStackTrace(e);
			if (DelegateFactory.getAdDelegate() != null) {
				DelegateFactory.getAdDelegate().onAdAvailabilityStatus(
						adConfig, false);
			}
		}
	}

	/**
	 * Shows the pre-cached ads .
	 * 
	 * @param ctx
	 *            : The context of the current application
	 * @param adConfig
	 *            : AdConfig object
	 */
	public static void showAd(Context ctx, final AdConfig adConfig) {
		Logger.i("Show Ad");
		try {
			if (!PokktState.isPokktInitialized()) {

				PokktUtils.callPokktInitializedDelegate(ctx, false);
				Logger.e("Show Ad failed: Init Failed");
				return;
			}
			if (adConfig == null) {
				Logger.e("AdConfig is Null");
				if (DelegateFactory.getAdDelegate() != null) {
					DelegateFactory.getAdDelegate().onAdClosed(null, false);
					return;
				}
				return;

			}

			// Make a copy of the passed AdConfig

			AdConfig copiedAdConfig = adConfig.clone();
			// Checks the integration type
			if (PokktState.getPokktConfig().getIntegrationType() == PokktIntegrationType.INTEGRATION_TYPE_OFFERWALL_ONLY) {
				if (DelegateFactory.getAdDelegate() != null) {
					// Invalid integration type, ad can not be shown
					DelegateFactory.getAdDelegate()
							.onAdClosed(adConfig, false);
				}
				return;
			}

			// Shows the existing campaign
			PokktUtils.showAdCampaign(ctx, copiedAdConfig);

		} catch (Exception e) {
			Logger.printStackTrace(e);
			if (DelegateFactory.getAdDelegate() != null) {
				DelegateFactory.getAdDelegate().onAdClosed(adConfig, false);
			}
		}
	}

	/**
	 * Puts the campaign object in cache.
	 * 
	 * @param ctx
	 *            : context of application.
	 * @param adConfig
	 *            : AdConfig object
	 */

	public static void cacheAd(Context ctx, AdConfig adConfig) {
		Logger.i("Start caching Ad ");
		try {
			if (!PokktState.isPokktInitialized()) {

				PokktUtils.callPokktInitializedDelegate(ctx, false);
				Logger.e("Cache Ad failed: Init Failed");
				return;
			}

			if (adConfig == null) {
				Logger.e("AdConfig is Null");
				if (DelegateFactory.getAdDelegate() != null) {
					DelegateFactory.getAdDelegate().onAdCachingFailed(null,
							"AdConfig is null");
					return;
				}
				return;
			}

			// Make a copy of the passed value
			AdConfig copiedAdConfig = adConfig.clone();
			// Checks the integration type
			if (PokktState.getPokktConfig().getIntegrationType() == PokktIntegrationType.INTEGRATION_TYPE_OFFERWALL_ONLY) {
				if (DelegateFactory.getAdDelegate() != null) {
					// Invalid integration type, ad can not be cached
					DelegateFactory.getAdDelegate().onAdCachingFailed(adConfig,
							"Invalid Integration");
				}
				return;
			}
			// Fetches the campaign
			PokktUtils.getAdCampaign(ctx, copiedAdConfig, true, false);

		} catch (Exception e) {
			Logger.printStackTrace(e);
			if (DelegateFactory.getAdDelegate() != null) {
				DelegateFactory.getAdDelegate().onAdCachingFailed(adConfig,
						"Caching Failed");
			}

		}
	}

	/**
	 * Gets the coins pending for a particular user in Pokkt
	 * 
	 * @param ctx
	 *            : Context of the current application
	 * @param pConfig
	 *            : PokktConfig
	 */
	public static void getPendingCoins(final Context ctx,
			final PokktConfig pConfig) {
		Logger.d("getting pending coins...");
		if (!PokktState.isPokktInitialized()) {
			PokktUtils.callPokktInitializedDelegate(ctx, false);
			Logger.e("Getting Pendign Coins failed: Init Failed");
			return;
		}

		// The asset value and close-on-success flag are cleared so that values stored by an
		// earlier getCoins call do not apply to this pending-coins request.
		PokktStorage.getStore(ctx).setPreAssetValue("");
		PokktStorage.getStore(ctx).setPreCloseOnSuccessFlag(false);

		// Callback for the task
		TaskCallback ptc = new TaskCallback() {

			public void success(Context context, PokktConfig config,
					String[] responseList) {
				if (DelegateFactory.getOfferwallDelegate(ctx) != null) {
					DelegateFactory.getOfferwallDelegate(ctx).earnedCoins(
							Integer.valueOf(responseList[0]).intValue(),
							responseList[1]);
				} else {
					Logger.e("getPendingCoins: CheckTransactionOperationTaskCoinResponseListener is null");
				}
				PokktUtils.sendAnalyticsEvent(ctx,
						"Parsing transaction response", null);
			}

			@Override
			public void failure(Context context, PokktConfig config,
					String[] errorResponse) {
				if (DelegateFactory.getOfferwallDelegate(ctx) != null)
					DelegateFactory.getOfferwallDelegate(ctx).requestFailed(
							errorResponse[0]);

				PokktUtils.sendAnalyticsEvent(ctx,
						"getPendingCoins call failed", null);

			}
		};
		// Execute the task
		new CheckTransactionOperationTask(ctx, pConfig, ptc)
				.execute(new Void[0]);

	}

	/**
	 * Get currency earned from Offerwall
	 * 
	 * @param ctx
	 *            : The context of the current application
	 * @param pConfig
	 *            : PokktConfig
	 */

	public static void getCoins(Context ctx, PokktConfig pConfig) {
		// pConfig is dereferenced before the init check, so a null pConfig throws here even when
		// the SDK is not initialized.
		Logger.d((pConfig.getOfferWallAssetValue().equals(""))? " Get Coins Called!!"
				: " Get Coins with asset value Called!!");

		if (!PokktState.isPokktInitialized()) {
			PokktUtils.callPokktInitializedDelegate(ctx, false);
			Logger.e("get Coins failed: Init Failed");
			return;
		}
		// These values are saved before the offerwall activity starts, so they remain readable
		// after the activity is launched.
		PokktStorage.getStore(ctx).setPreAssetValue(
				pConfig.getOfferWallAssetValue());
		PokktStorage.getStore(ctx).setPreCloseOnSuccessFlag(
				pConfig.isCloseOnSuccessFlag());

		try {
			Intent mainIntent = new Intent(ctx, ShowOfferwallActivity.class);
			mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// setFlags replaces the whole flag set rather than adding to it, so after this line
			// only FLAG_ACTIVITY_NEW_TASK is set and the CLEAR_TOP from the line above is
			// discarded. NEW_TASK is what allows starting an activity from a non-activity context.
			mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			mainIntent.putExtra("firstTimeLaunch", true);
			mainIntent.putExtra("pokktConfig", pConfig);
			ctx.startActivity(mainIntent);

		} catch (Exception e) {
			Logger.printStackTrace(e);

		}
	}

	/**
	 * Checks if there is any Campaign available to launch
	 * 
	 * @param ctx
	 *            : The context of the current Offerwall activity
	 * @param pConfig
	 *            : PokktConfig
	 */

	public static void checkCampaignAvailable(final Context ctx,
			PokktConfig pConfig) {
		Logger.e("Offerwall checkCampaignAvailable called");

		if (!PokktState.isPokktInitialized()) {
			PokktUtils.callPokktInitializedDelegate(ctx, false);
			Logger.e("Check Campaign Available failed: Init Failed");
			return;
		}
		// Callback for the task
		TaskCallback ptc = new TaskCallback() {

			public void success(Context context, PokktConfig config,
					String[] responseList) {
				if (DelegateFactory.getOfferwallDelegate(ctx) != null) {
					// Any count above zero means a campaign is available; a non-numeric value
					// throws here.
					int availability = Integer.parseInt(responseList[0]);

					DelegateFactory.getOfferwallDelegate(ctx)
							.onOfferwallCampaignCheck(ctx,
									(availability > 0) ? true : false);
				}
				PokktUtils
						.sendAnalyticsEvent(ctx,
								"checkCampaignAvailable success", null);
			}

			@Override
			public void failure(Context context, PokktConfig config,
					String[] errorResponse) {

				if (DelegateFactory.getOfferwallDelegate(ctx) != null) {
					// A failed request is reported to the delegate as no campaign available.
					int availability = 0;
					DelegateFactory.getOfferwallDelegate(ctx)
							.onOfferwallCampaignCheck(ctx,
									(availability > 0) ? true : false);
				}
				PokktUtils
						.sendAnalyticsEvent(ctx,
								"checkCampaignAvailable failed", null);
			}

		};

		// Execute the task
		new CheckCampaignAvailableTask(ctx, pConfig, ptc).execute(new String[0]);

	}

	/**
	 * Notify App install of the currently running app
	 * 
	 * @param ctx
	 *            : context of the current application
	 */
	public static void notifyAppInstall(Context ctx) {
		if (!PokktState.isPokktInitialized()) {
			PokktUtils.callPokktInitializedDelegate(ctx, false);
			Logger.e("Sending App Info failed: Init Failed");
			return;
		}
		try {
			EventInfo info = new EventInfo();
			info.setEventType(PokktEvents.APP_INSTALLED_SUCCESS);
			new SendAppInstallEventTask(ctx, PokktState.getPokktConfig(), null)
					.submitParallel(info);
		} catch (Exception e) {
			Logger.printStackTrace("Notify App Install failed", e);
		}
	}

	/**
	 * Export the log
	 * 
	 * @param activity
	 *            : The activity context of the current application
	 */
	public static void exportLog(Activity activity) {
		Logger.exportLog(activity);
	}

	/**
	 * Track In App Purchase of users
	 * 
	 * @param ctx
	 *            : The context of the application
	 * @param pDetails
	 *            : the in app purchase detail
	 */
	public static void trackIAP(Context ctx, InAppPurchaseDetail pDetails) {

		if (!PokktState.isPokktInitialized()) {
			PokktUtils.callPokktInitializedDelegate(ctx, false);
			Logger.e("Tracking In App Purchase failed: Init Failed");
			return;
		}
		try {
			if (pDetails != null) {
				// The price is saved to the session before the details are sent, so the session
				// record is kept even if the send task fails.
				SessionManager.saveIAPDetails(ctx,
						PokktState.getPokktConfig(), pDetails.getPrice());
				new SendIAPDetailsTask(ctx, PokktState.getPokktConfig(), null)
						.submitParallel(pDetails);
			} else {
				Logger.d("InAppPurchaseDetails not provided !");
			}

		} catch (Exception e) {
			Logger.printStackTrace("Track IAP Failed", e);
		}
	}

	/**
	 * Get the caching timeout period
	 * 
	 * @param ctx
	 *            : context of current application
	 * @param network
	 *            : the current ad network
	 */

	public static long getCachingTimeOutDuration(Context ctx,
			Network network) {
		return PokktUtils.getCachingTimeOut(ctx, network);
	}

	/**
	 * Returns the current SDK version.
	 */
	public static String getSdkVersion() {
		// This value is fixed in the code and must be updated by hand on each release.
		return "4.1.1";
	}

	/**
	 * Sets the Ad Delegate.
	 */
	public static void setAdDelegate(AdCampaignDelegate delegate) {
		DelegateFactory.setAdCampaignDelegate(delegate);

	}

	/**
	 * Show Toast
	 * 
	 * @param activity
	 *            : The activity object.
	 * @param message
	 *            : The message to be shown.
	 */
	public void showToast(Activity activity, String message) {
		ToastMessageDelegate.showToast(activity, message);
	}
}
