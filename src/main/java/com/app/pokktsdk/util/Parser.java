package com.app.pokktsdk.util;

import android.content.Context;

import com.app.pokktsdk.AdConfig;
import com.app.pokktsdk.PokktConfig;
import com.app.pokktsdk.PokktState;
import com.app.pokktsdk.enums.FollowUpType;
import com.app.pokktsdk.exceptions.PokktException;
import com.app.pokktsdk.model.AdCampaign;
import com.app.pokktsdk.model.CalendarEventInfo;
import com.app.pokktsdk.model.Network;
import com.app.pokktsdk.model.PokktNotification;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Parser {

	/**
	 * This returns 0 when the data cannot be parsed, so a failure cannot be told apart from having
	 * no campaigns.
	 */
	public static int getCampaignAvailableCount(String data, Context context) {
		int campaignCount = 0;
		try {
			JSONObject campaigns = filterCampaignList(data, context);
			campaignCount = campaigns.getJSONArray("campaigns").length();
		} catch (JSONException e) {
			Logger.printStackTrace("MyJavaScriptInterface:: filtering campaign_list_json gave error ...", e);
		} catch (Exception e) {
			Logger.printStackTrace(e);
		}
		return campaignCount;
	}

	/**
	 * This returns null when filtering fails, unlike getCampaignAvailableCount, which returns 0.
	 */
	public static String getCampaignAvailable(String data, Context context) {
		String campaignAvailable = null;
		try {
			campaignAvailable = filterCampaignList(data, context).toString();
		} catch (PokktException e) {
			Logger.printStackTrace(e);
		}
		return campaignAvailable;
	}

	/**
	 * This method has side effects: it writes the close_on_success flag and the coin value limit
	 * to storage even when every campaign is later filtered out. Any parse failure is rethrown as
	 * a PokktException with a fixed message.
	 */
	private static JSONObject filterCampaignList(String data, Context context) throws PokktException {
		JSONObject campaignJsonObj = null;
		ArrayList<Integer> items = new ArrayList<Integer>();
		try {
			campaignJsonObj = new JSONObject(data);

			// checking for close_on_success handler
			String closeOnSuccessHandler = campaignJsonObj.optString("close_on_success");
			if (PokktUtils.hasValue(closeOnSuccessHandler)) {
				if (closeOnSuccessHandler.equalsIgnoreCase("1")) {
					PokktStorage.getStore(context).setPreCloseOnSuccessFlag(true);
				} else {
					PokktStorage.getStore(context).setPreCloseOnSuccessFlag(false);
				}
			}
			// checking for coin value limit if server defines it.
			String preAssetValue = campaignJsonObj.optString("coin_value_limit");
			if (PokktUtils.hasValue(preAssetValue)) {
				PokktStorage.getStore(context).setPreAssetValue(preAssetValue);
			}

			// Campaigns whose package is already installed on the device are dropped. The indexes
			// are gathered in ascending order, which removeFromJSONArray relies on.
			JSONArray campaignList = campaignJsonObj.getJSONArray("campaigns");
			for (int i = 0; i < campaignList.length(); i++) {
				String packageName = campaignList.getJSONObject(i).optString("package_name");
				if (AndroidDeviceInfo.isPackageInstalled(context, packageName)) {
					items.add(i);
				}
			}
			// Replacing the "campaigns" key in place keeps every other top-level field of the
			// response in the returned object.
			campaignJsonObj.put("campaigns", removeFromJSONArray(campaignList, items));
		} catch (JSONException e) {
			Logger.printStackTrace(e);
			throw new PokktException("JSON Exception while filtering campaign list");
		} catch (Exception e) {
			Logger.printStackTrace(e);
			throw new PokktException("Exception in filtering campaign list !");
		}
		return campaignJsonObj;
	}

	/**
	 * Indexes in items must be in ascending order with no duplicates, because only the head of the
	 * list is compared against the running index i. Indexes collected by filterCampaignList meet
	 * this, since they are added in loop order. Entries from items are consumed as they match, so
	 * the caller's list is emptied of every matched index.
	 */
	public static JSONArray removeFromJSONArray(JSONArray jarray, ArrayList<Integer> items) throws PokktException {
		JSONArray campaignList = jarray;
		JSONArray temp = new JSONArray();
		// A null or empty removal list returns the same array instance, not a copy, so callers
		// must not assume a fresh array.
		if (items == null || items.size() <= 0)
			return campaignList;
		try {
			for (int i = 0; i < campaignList.length(); i++) {
				if (items.size() > 0) {
					/* Don't copy the removed elements in temp. */
					if (items.get(0).intValue() != i) {
						temp.put(campaignList.get(i));
					} else {
						items.remove(0);
					}
				} else {
					temp.put(campaignList.get(i));
				}
			}
			// The input array itself is never modified; a new array holding the kept entries is
			// returned.
			campaignList = temp;
		} catch (Exception exe) {
			Logger.printStackTrace(exe);
			throw new PokktException("Exception in removing from JSON Array !");

		}
		return campaignList;
	}

	public static void parseAdListResponse(String adListResponse, Context context, Network network, AdConfig adConfig)
			throws Exception {

		try {
			JSONObject initialResponse = new JSONObject(adListResponse);
			String initialResponseStatus = initialResponse.optString("status");
			String initialResponseMessage = initialResponse.optString("message");
			JSONArray initialResponseOthers = initialResponse.getJSONArray("others");
			String customBranding = initialResponse.optString("branding", "").trim();

			int allowSkipConfirm = initialResponse.optInt("skip_confirm_show_dialog");
			String skipConfirmationMsg = initialResponse.optString("skip_confirm_message", "").trim();

			String skipConfirmYesLbl = initialResponse.optString("skip_confirm_yes_label", "").trim();
			String skipConfirmNoLbl = initialResponse.optString("skip_confirm_no_label", "").trim();

			String skipConfirmationTimerMsg = initialResponse.optString("skip_confirm_timer_message", "").trim();
			String incentMsg = initialResponse.optString("incent_message", "").trim();

			int allowMute = initialResponse.optInt("show_mute");

			// HTTP timeout for all networks ...
			int httpTimeout = initialResponse.optInt("http_requests_timeout");
			if (httpTimeout != 0) {
				PokktStorage.getStore(context).setHttpTimeout(httpTimeout);
			}

			// "3" is the default cache expiry. It is only overridden for the POKKT network and is
			// stored on each campaign through setExpiryDays.
			String videoCacheTTL = "3";

			if ("POKKT".equalsIgnoreCase(network.getName())) {
				videoCacheTTL = initialResponse.optString("video_cache_ttl", "3").trim();

				// video cached limit for device ( default = 3 ).
				String maxCachedVideo = initialResponse.optString("max_cached_videos", "3").trim();
				PokktStorage.getStore(context).setMaxCachedVideos(maxCachedVideo);

				// expiredOffers ---> parser
				PokktState.expiredOffers = initialResponse.optString("invalid_cached_offerids", "").trim();

				String notificationFrequency = initialResponse.optString("notification_pull_frequency", "60")
						.trim();

				if (PokktUtils.hasValue(notificationFrequency)) {
					// The default "60" makes this branch run whenever the key is absent. A value
					// that is present but not numeric throws a NumberFormatException, which fails
					// the whole parse.
					PokktStorage.getStore(context).setNotificationFrequency(Integer.parseInt(notificationFrequency));
				}
			}
			// pokkt offer clean-up (or) mediation offer clear-up !
			else {
				// For any non-POKKT network, expired offers are reset so that no stale ids carry
				// over from an earlier POKKT response.
				PokktState.expiredOffers = "";
			}

			// At most one campaign is stored per call. The loop ends after the first entry that
			// gets through validation, and any PokktException thrown inside aborts the whole parse
			// instead of skipping to the next entry.
			for (int i = 0; i < initialResponseOthers.length(); i++) {
				JSONObject adData = (JSONObject) initialResponseOthers.get(i);
				AdCampaign adCampaign = new AdCampaign();

				// update response !
				if (!"1".equalsIgnoreCase(initialResponseStatus)) {
					PokktState.clearAdCampaign(adConfig);
					Logger.i(initialResponseMessage);
					continue;
				}

				// campaignFormURL ....
				String campaignFormType = adData.optString("campaign_form_type").trim();
				String adCampaignFormURL = adData.optString("campaign_form_url", "").trim();
				/**
				 * Parsing Campaign-Form-URL !
				 * 
				 */
				if ("POKKT".equalsIgnoreCase(network.getName())) {

					// For POKKT, the form URL is only required when the form type is "video". For
					// every other network, it is always required.
					if ("video".equalsIgnoreCase(campaignFormType)) {// validate
																		// if
																		// form
																		// type
																		// is
																		// "video"
						if (!PokktUtils.hasValue(adCampaignFormURL)) {
							throw new PokktException("No Campaign Available !");
						}
						adCampaign.setCampaignFormUrl(adCampaignFormURL);
					}
				} else {

					if (PokktUtils.hasValue(adCampaignFormURL)) {
						adCampaign.setCampaignFormUrl(adCampaignFormURL);
					} else {
						throw new PokktException("No Campaign Available !");
					}

				}
				// setting remaining META for current offer !
				adCampaign.setNetwork(network);

				/*
				 * Building Ad Offer Information .
				 */
				// populating details for pokkt as network.
				if ("POKKT".equalsIgnoreCase(network.getName())) {

					String gotOfferId = adData.optString("offer_id").trim();
					Logger.e("Current offer id: " + gotOfferId);

					if (!PokktUtils.hasValue(gotOfferId)) {
						throw new PokktException("Invalid offer id !");
					}
					adCampaign.setOfferId(gotOfferId);

					adCampaign.setCampaignId(adData.optString("campaign_id", "").trim());
					adCampaign.setCampaignDescription(adData.optString("campaign_description", "").trim());
					adCampaign.setMaxLead(adData.optString("maxlead", "").trim());
					adCampaign.setAdId(adData.optString("adid", "").trim());
					String trackIdResp = adData.optString("track_id", "").trim();
					adCampaign.setTrackId(trackIdResp);

					String bannerSrc = adData.optString("video_banner_src", "").trim();
					if (PokktUtils.hasValue(bannerSrc)) {
						adCampaign.setBannerSrc(bannerSrc);
						String bannerClickUrl = adData.optString("video_banner_click_thru", "").trim();
						if (PokktUtils.hasValue(bannerClickUrl)) {
							adCampaign.setBannerClickUrl(bannerClickUrl);
						}
						adCampaign.setFollowUpType(FollowUpType.BANNER);
					}

					// Parsing Follow-UP case
					String followUpResponse = adData.optString("follow_up");
					if (PokktUtils.hasValue(followUpResponse)) {
						JSONObject followUpObj = new JSONObject(followUpResponse);

						switch (followUpObj.optString("type")) {
						case "calendar":
							CalendarEventInfo eventInfo = new CalendarEventInfo();
							eventInfo.setTitle(followUpObj.optString("title", "").trim());
							eventInfo.setDescription(followUpObj.optString("description", "").trim());
							eventInfo.setBannerSource(followUpObj.optString("banner_src", "").trim());
							eventInfo.setFrequency(followUpObj.optString("frequency", "").trim());
							eventInfo.setFrequencyCount(followUpObj.optString("frequency_count", "").trim());
							eventInfo.setStartTime(followUpObj.optString("start_time", "").trim());
							eventInfo.setEndTime(followUpObj.optString("end_time", "").trim());
							adCampaign.setCalendarEventInfo(eventInfo);
							adCampaign.setBannerSrc(eventInfo.getBannerSource());
							adCampaign.setFollowUpType(FollowUpType.CALENDAR);
							break;
						case "survey":
							adCampaign.setBannerSrc(followUpObj.optString("banner_src", "").trim());
							adCampaign.setSurveyUrl(followUpObj.optString("survey_url", "").trim());
							adCampaign.setSurveyFallbackUrl(followUpObj.optString("fallback_url", "").trim());
							int prefectThreshold = followUpObj.optInt("prefetch_threshold");
							if (prefectThreshold != 0) {
								adCampaign.setSurveyPrefetchProgress(prefectThreshold);
							}
							adCampaign.setFollowUpType(FollowUpType.SURVEY);
							break;
						default:
							break;
						}
					}

					adCampaign.setContentTargetingId(adData.optString("ctid", "").trim());

					// back button disable flag
					int backButtonDisable = adData.optInt("back_disable_flag", 0);
					adCampaign.setBackButtonDisableFlag(backButtonDisable);

					adCampaign.setExpiryDays(videoCacheTTL);
					/*
					 * global data from initial response !
					 */
					adCampaign.setBranding(customBranding);
					adCampaign.setCustomSkipMessage(skipConfirmationMsg);
					adCampaign.setAllowMute(allowMute);

					adCampaign.setAllowSkipConfirm(allowSkipConfirm);
					adCampaign.setSkipConfirmYesLabel(skipConfirmYesLbl);
					adCampaign.setSkipConfirmNoLabel(skipConfirmNoLbl);
					adCampaign.setSkipTimerMessage(skipConfirmationTimerMsg);
					adCampaign.setIncentiveMessage(incentMsg);
					adCampaign.setGratificationMessage(adData.optString("gratification_info", "").trim());
					// optInt returns 0 when the key is missing or not numeric.
					int gratificationTime = adData.optInt("gratification_time");
					adCampaign.setGratificationTime(gratificationTime);

					// Interstitial stuff !
					if ("interstitial".equalsIgnoreCase(campaignFormType)) {
						String interstitialResponse = adData.optString("interstitial_creative").trim();
						if (!PokktUtils.hasValue(interstitialResponse)) {
							// The previously stored campaign is cleared before throwing, so a bad
							// interstitial leaves no campaign for this config.
							PokktState.clearAdCampaign(adConfig);
							Logger.d("Invalid interstitial : " + interstitialResponse);
							throw new PokktException("Invalid Interstitial !");
						}
						adCampaign.setInterstitialCreative(interstitialResponse);

						if (!adConfig.isRewarded()) {
							// Non-rewarded interstitials get a zero reward here. Rewarded configs
							// get their value set later from the "vc" field.
							adCampaign.setVc(0.0F);
						}
					}
					String webViewBaseUrl = adData.optString("webview_base_url").trim();

					if (PokktUtils.hasValue(webViewBaseUrl)) {
						adCampaign.setInterstitialBaseUrl(webViewBaseUrl);
					}

				}
				adCampaign.setOfferTitle(adData.optString("offer_title", "").trim());
				adCampaign.setVideoTime(adData.optString("video_time", "").trim());
				adCampaign.setCampSuccessLimit(adData.optString("camp_success_limit", "").trim());
				adCampaign.setVideoType(adData.optString("video_type", "").trim());
				adCampaign.setSkip(adData.optString("skip", "").trim());

				// For non-rewarded configs, vc is never read from the response.
				if (adConfig.isRewarded()) {
					// setting value only if this call is for incent campaign !
					adCampaign.setVc(adData.optString("vc", "0").trim());
				}

				adCampaign.setVideoClickUrl(adData.optString("video_click_thru", "").trim());

				if ("MOATANALYTICS".equals(adData.optString("analytics").trim())) {
					adCampaign.setMoatPartnerId(adData.optString("analytics_key").trim());
					String moatObj = adData.optString("analytics_data").trim();
					if (PokktUtils.hasValue(moatObj)) {
						Logger.d("Moat Analytics Data " + moatObj);
						try {
							JSONObject moatData = new JSONObject(moatObj);
							HashMap<String, String> moatAdIds = new HashMap<String, String>();
							String level1 = moatData.optString("level1");
							if (PokktUtils.hasValue(level1)) {
								moatAdIds.put("level1", level1);
							}
							String level2 = moatData.optString("level2");
							if (PokktUtils.hasValue(level2)) {
								moatAdIds.put("level2", level2);
							}
							String level3 = moatData.optString("level3");
							if (PokktUtils.hasValue(level3)) {
								moatAdIds.put("level3", level3);
							}
							String level4 = moatData.optString("level4");
							if (PokktUtils.hasValue(level4)) {
								moatAdIds.put("level4", level4);
							}
							String slicer1 = moatData.optString("slicer1");
							if (PokktUtils.hasValue(slicer1)) {
								moatAdIds.put("slicer1", slicer1);
							}
							String slicer2 = moatData.optString("slicer2");
							if (PokktUtils.hasValue(slicer2)) {
								moatAdIds.put("slicer2", slicer2);
							}
							adCampaign.setMoatAdIds(moatAdIds);
						} catch (Exception e) {
							Logger.printStackTrace("Failed To Parse Moat Data !", e);
						}
					} else {
						Logger.i("MOAT data is Empty");
					}
				}

				// Tracker parse failures are logged but do not stop the campaign from being
				// stored. The trackers are then left as they were on the new AdCampaign.
				try {
					adCampaign.setTrackers(parseTrackers(adData));
				} catch (Exception e) {
					Logger.printStackTrace("Failed To Parse Trackers !", e);
				}

				PokktState.setAdCampaign(adConfig, adCampaign);
				// only the first valid campaign is stored
				break;
			}

		} catch (Exception e) {
			Logger.printStackTrace(e);
			// Every failure, including PokktException thrown above, is rewrapped, and the original
			// message is kept as the prefix.
			throw new PokktException(e.getMessage() + " Failed to parse the response");
		}
	}

	/**
	 * This returns an empty map when "trackers" is absent. Keys whose value is not a JSON array
	 * are skipped, and entries in an array that are not strings are coerced by optString.
	 */
	private static Map<String, List<String>> parseTrackers(JSONObject adData) throws Exception {

		Map<String, List<String>> trackers = new HashMap<String, List<String>>();
		String trackersEventResponse = adData.optString("trackers").trim();

		if (PokktUtils.hasValue(trackersEventResponse)) {

			JSONObject adTrackers = new JSONObject(trackersEventResponse);

			Iterator<String> iter = adTrackers.keys();

			while (iter.hasNext()) {
				String key = iter.next().toString();
				JSONArray eventTrackers = adTrackers.optJSONArray(key);
				if (eventTrackers != null) {
					List<String> urls = new ArrayList<String>();
					for (int i = 0; i < eventTrackers.length(); i++) {
						urls.add(eventTrackers.optString(i).trim());
					}
					trackers.put(key, urls);
				}
			}

		}

		return trackers;
	}

	public static List<String[]> parseTransaction(String result, Context context, PokktConfig pokktConfig) {
		Logger.e("parseServerResponse result " + result);
		try {
			// If decoding throws, the raw result is parsed as-is.
			String decodedServerResponse = HashGeneratorUtils.getDecodedValue(result);
			result = decodedServerResponse;
		} catch (Throwable e) {
			Logger.printStackTrace("CheckTransactionOperationTask Decoding Failed .. retry ...", e);
		}

		List<String[]> finalResult = new ArrayList<String[]>();

		if (PokktUtils.hasValue(result)) {
			Logger.e("Parser: CheckTransactionOperationTask response for check transaction is " + result);
			try {
				JSONArray jsonArray = new JSONArray(result);
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jsonObject = jsonArray.getJSONObject(i);
					String status = jsonObject.optString("status");
					String currency = jsonObject.optString("points");
					String tId = jsonObject.optString("t_id");
					// Each entry is {status, points, t_id}, in that order. Missing fields become
					// empty strings. A malformed JSON array yields whatever entries were added
					// before the error.
					finalResult.add(new String[] { status, currency, tId });
				}
			} catch (JSONException e) {
				Logger.printStackTrace(e);
			}
		}
		return finalResult;
	}

	public static List<Network> parseMediationNetwork(Context context, String mediationResponse) throws Exception {
		List<Network> networkList = new ArrayList<Network>();
		Logger.i("Mediation response is " + mediationResponse);

		if (PokktUtils.hasValue(mediationResponse)) {
			JSONObject mediationNetworkResponse = new JSONObject(mediationResponse);
			String mediationNetworkResponseStatus = mediationNetworkResponse.optString("status");
			String mediationNetworkResponseMessage = mediationNetworkResponse.optString("message");
			String mediationNetworkResponseOther = mediationNetworkResponse.optString("others");

			String fbEnabledResponse = mediationNetworkResponse.optString("fb_enabled", "").trim();
			// These flags are only ever set to true here; a "0" or a missing field never clears an
			// earlier true.
			if (PokktUtils.hasValue(fbEnabledResponse) && "1".equalsIgnoreCase(fbEnabledResponse)) {
				PokktStorage.getStore(context).setFacebookEnabled(true);
			}

			String gpEnabledResponse = mediationNetworkResponse.optString("gp_enabled", "").trim();
			if (PokktUtils.hasValue(gpEnabledResponse) && "1".equalsIgnoreCase(gpEnabledResponse)) {
				PokktStorage.getStore(context).setGooglePlusEnabled(true);
			}

			JSONObject otherMediaObj;
			try {
				// "others" is parsed before the status is checked, so a failed response whose
				// "others" is not an object reports "Invalid Response" rather than a status error.
				otherMediaObj = new JSONObject(mediationNetworkResponseOther);
			} catch (Exception e) {
				throw new PokktException("Invalid Response with message : " + mediationNetworkResponseMessage, e);
			}

			String status = mediationNetworkResponseStatus;
			if (!"1".equalsIgnoreCase(status)) {
				throw new PokktException("Mediation Response Error:" + mediationNetworkResponseMessage);
			} else {
				JSONArray networksOBJ = otherMediaObj.optJSONArray("Networks");
				if (networksOBJ != null) {
					for (int i = 0; i < networksOBJ.length(); i++) {
						try {
							JSONObject Obj = null;
							Obj = networksOBJ.optJSONObject(i);
							if (Obj != null) {
								Iterator<String> iter = Obj.keys();
								// Only the first key of each priority entry is read. An empty
								// object makes next() throw, which surfaces as "Error In Fetching
								// Networks".
								String nextKey = iter.next();
								JSONObject temp = Obj.optJSONObject(nextKey);
								String networkClassName = temp.optString("className");
								String networkEndPoint = temp.optString("integration_type");
								String networkPublisherID = temp.optString("id");
								String networkCustomFields = temp.optString("custom_data");
								String networkTimeOut = temp.optString("timeout", "").trim();

								Network network = new Network(nextKey, networkClassName, networkEndPoint,
										networkPublisherID, networkCustomFields);

								if (PokktUtils.hasValue(networkTimeOut)) {
									// The timeout is given in seconds and stored in milliseconds:
									// "30" becomes 30000.
									network.setCachingTimeOut(Long.parseLong(networkTimeOut) * 1000);
								}

								network.setIsIncent(temp.optInt("incent", 0));
								network.setIsNonIncent(temp.optInt("non_incent", 0));
								networkList.add(network);

							} else {
								Logger.i("No Network At Priority" + i);
							}
						} catch (Exception e) {
							Logger.printStackTrace(e);
							// One bad entry fails the whole list, not just that network.
							throw new PokktException("Error In Fetching Networks");
						}
					}
				} else {
					Logger.i("No Network In Mediation Response");
					throw new PokktException("No Network In Mediation Response");
				}
			}
		}
		return networkList;
	}

	/**
	 * Any parse error yields whatever keys were read before it, or an empty map.
	 */
	public static Map<String, String> parseCustomNetworkData(String networkCustomData) {
		Map<String, String> customKeys = new HashMap<String, String>();

		if (PokktUtils.hasValue(networkCustomData)) {
			try {
				JSONObject customFieldsOBJ = new JSONObject(networkCustomData);
				Iterator<String> iter = customFieldsOBJ.keys();
				while (iter.hasNext()) {
					String key = (String) iter.next().toString();
					String value = customFieldsOBJ.optString(key, "");
					customKeys.put(key, value);
				}
			} catch (Exception e) {
				Logger.printStackTrace(e);
			}
		}

		return customKeys;
	}

	public static List<PokktNotification> parseNotification(String notificationResponse, Context context)
			throws PokktException {
		ArrayList<PokktNotification> notificationList = new ArrayList<PokktNotification>();
		try {
			JSONArray jArray = new JSONArray(notificationResponse);

			// The difference in milliseconds is divided as a long by 86,400,000 (1000 * 60 * 60 *
			// 24), so the result is whole elapsed days, rounded down, before it is widened to
			// float. For example, 2.9 days since last seen gives 2.0, and 0.5 days gives 0.0.
			float days = (System.currentTimeMillis() - PokktStorage.getStore(context).getLastSeen()) / (long) (1000 * 60 * 60 * 24);

			for (int i = 0; i < jArray.length(); i++) {
				JSONObject temp = jArray.optJSONObject(i);
				if (temp != null) {
					PokktNotification pokktNotification = new PokktNotification();
					String platform = temp.optString("platform");
					// check if notification is for android ....
					if ("Android".equalsIgnoreCase(platform) || !PokktUtils.hasValue(platform)) {
						// check if its for current app_version
						String appVersion = temp.optString("app_version");
						if (AndroidDeviceInfo.appVersion(context).equalsIgnoreCase(appVersion) || !PokktUtils.hasValue(appVersion)) {
							// check for country
							JSONArray countryArray = temp.optJSONArray("country");
							if (countryArray != null) {
								ArrayList<String> countryList = new ArrayList<String>();
								for (int k = 0; k < countryArray.length(); k++) {
									// An "Unknown" device country matches the first country
									// listed, so such devices receive every country-targeted
									// notification.
									if (AndroidDeviceInfo.getCountryName(context).equalsIgnoreCase(countryArray.optString(k))
											|| AndroidDeviceInfo.getCountryName(context).equalsIgnoreCase("Unknown")) {
										countryList.add(countryArray.optString(k));
										break;
									}

								}
								if (countryList.size() == 0) {
									Logger.e("This notification is not for this country !");
									// type not matching
									continue;
								}
							}

							// check for last_seen minimum day
							String minDays = temp.optString("last_seen_min_days");
							if (PokktUtils.hasValue(minDays)) {
								Logger.e("days : " + days + " lastSeenMin: " + minDays);
								// A value that is not numeric throws a NumberFormatException,
								// which is not caught by the JSONException handler and propagates
								// to the caller.
								if (days < Long.parseLong(minDays)) {
									Logger.e("user has launched application before min range !");
									continue;
								}
							}

							// check for last_seen maximum day
							String maxDays = temp.optString("last_seen_max_days");
							if (PokktUtils.hasValue(maxDays)) {
								Logger.e("days : " + days + " lastSeenMax: " + maxDays);
								if (days > Long.parseLong(maxDays)) {
									Logger.e("user has launched application after max range !");
									continue;
								}
							}

							pokktNotification.setId(temp.optString("id"));
							pokktNotification.setAppId(temp.optString("app_id"));
							pokktNotification.setHeader(temp.optString("header"));
							pokktNotification.setBody(temp.optString("body"));
							pokktNotification.setImageUrl(temp.optString("image"));
							pokktNotification.setTimeStamp(Long.toString(System.currentTimeMillis()));
							pokktNotification.setUUID(UUID.randomUUID().toString());
							pokktNotification.setRepeatBy(temp.optString("repeat_by"));
							pokktNotification.setFrequency(temp.optString("frequency"));
							pokktNotification.setDates(temp.optString("dates"));
							pokktNotification.setHour(temp.optString("hour"));
							pokktNotification.setDays(temp.optString("days"));

							// Parsing of date format ...
							String insertedTime = temp.optString("insertdatetime");
							if (PokktUtils.hasValue(insertedTime)) {
								String dateFormat = "yyyy-MM-dd HH:mm:ss";
								DateFormat sdf = new SimpleDateFormat(dateFormat, Locale.ENGLISH);
								try {
									// The value is parsed in the device's default time zone. If
									// parsing fails, the current time is used instead.
									pokktNotification.setUpdatedTime(Long.toString(sdf.parse(insertedTime).getTime()));
								} catch (ParseException e) {
									Logger.e("Parsing of insertdatetime failed : " + insertedTime);
									pokktNotification.setUpdatedTime(Long.toString(System.currentTimeMillis()));
								}
							} else {
								pokktNotification.setUpdatedTime(Long.toString(System.currentTimeMillis()));
							}
							notificationList.add(pokktNotification);
						} else {
							Logger.e("This notification is not for this application version !");
						}
					} else {
						Logger.e("This notification is not for android platform !");
					}
				}
			}
		} catch (JSONException e) {
			Logger.printStackTrace(e);
			throw new PokktException("Failed To Parse Notification Response !");
		}
		return notificationList;
	}
}
