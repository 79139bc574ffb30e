package com.app.pokktsdk.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import com.app.pokktsdk.AdConfig;
import com.app.pokktsdk.AdNetwork;
import com.app.pokktsdk.InterstitialActivity;
import com.app.pokktsdk.PlayVideoCampaignActivity;
import com.app.pokktsdk.PokktConfig;
import com.app.pokktsdk.PokktPackage;
import com.app.pokktsdk.PokktState;
import com.app.pokktsdk.delegates.AnalyticsDelegate;
import com.app.pokktsdk.delegates.AnalyticsDelegateFactory;
import com.app.pokktsdk.delegates.DelegateFactory;
import com.app.pokktsdk.delegates.PokktCustomNetworkAdDelegate;
import com.app.pokktsdk.delegates.ToastMessageDelegate;
import com.app.pokktsdk.enums.DownloadType;
import com.app.pokktsdk.enums.ErrorCode;
import com.app.pokktsdk.enums.PokktEvents;
import com.app.pokktsdk.exceptions.PokktException;
import com.app.pokktsdk.listeners.TaskCallback;
import com.app.pokktsdk.model.AdCampaign;
import com.app.pokktsdk.model.AdRequest;
import com.app.pokktsdk.model.DownloaderInfo;
import com.app.pokktsdk.model.EventInfo;
import com.app.pokktsdk.model.Network;
import com.app.pokktsdk.model.Profile;
import com.app.pokktsdk.session.SessionManager;
import com.app.pokktsdk.tasks.DownloadTask;
import com.app.pokktsdk.tasks.FetchNetworksTask;
import com.app.pokktsdk.tasks.GetVideoListTask;
import com.app.pokktsdk.tasks.RemoveExpiredOffersTask;
import com.app.pokktsdk.tasks.SendTrackerTask;
import com.app.pokktsdk.tasks.SendUserInfoTask;
import com.app.pokktsdk.tasks.SuccessfulCompletionTask;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class PokktUtils
{
	
	public static boolean hasValue(String strVal){
		// Returns false for null, for blank strings, and for the literal text "null" in any case
		// after trimming, since the server may send that text in place of a missing value.
		return !(strVal == null || "".equalsIgnoreCase(strVal.trim()) || "null".equalsIgnoreCase(strVal.trim()));
	}

	/**
	 * The checks run in order, and the first failure throws. Both manifest permissions are checked
	 * before connectivity, because the connectivity check depends on ACCESS_NETWORK_STATE.
	 */
	public static void checkPermissions(Context context) throws PokktException 
	{
		Logger.e("checking permissions...");
		
		if(!ManifestData.checkPermission(context,"android.permission.INTERNET"))
			throw new PokktException(ErrorCode.PERMISSSION_ERROR_INTERNET.getErrorDescription());

		if(!ManifestData.checkPermission(context,"android.permission.ACCESS_NETWORK_STATE"))
			throw new PokktException(ErrorCode.PERMISSSION_ERROR_ACCESS_NETWORK_STATE.getErrorDescription());
		
		if(!AndroidDeviceInfo.isNetworkAvailable(context)){
			String msg = "Problem connecting to the internet. Please Check your Internet connection.";
			Logger.e(msg);
			ToastMessageDelegate.sendMessage(context, msg);
			throw new PokktException(ErrorCode.ERROR_NO_CONNECTION.getErrorDescription());
		}
	}

	public static void initGooglePlayServices(Context context) 
	{
		Logger.e("initialising Google Play services...");
		// If the availability check itself throws, codeError stays 0, which equals
		// ConnectionResult.SUCCESS, so no dialog is shown.
		int codeError = 0;
		try
		{
			codeError = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
		}
		catch (Throwable thr)
		{
			Logger.printStackTrace("Google Play service Error 1 ",thr); 
			Logger.e(ErrorCode.ERROR_GOOGLEPLAY_API_EXCEPTION.getErrorDescription());
		}
		Logger.e("Google Play service Error Code is " + codeError);
		if (codeError != ConnectionResult.SUCCESS)
		{
			try
			{
				// The cast requires an Activity context. Any other context throws here, and that
				// exception is logged and swallowed.
				Dialog dialog = GooglePlayServicesUtil.getErrorDialog(codeError, (Activity)context, 99);
				dialog.show();

			}catch(Throwable e){
				Logger.printStackTrace("Google Play service Error 2",e);
				Logger.e(ErrorCode.ERROR_GOOGLEPLAY_API_EXCEPTION.getErrorDescription());
			};
		}
	}

	/**
	 * This call blocks, so it must run off the main thread. It returns null when the advertising
	 * ID cannot be read.
	 */
	public static AdvertisingIdClient.Info getAdvertisingIdThread(Context context) {
		AdvertisingIdClient.Info adInfo = null;
		try {
			adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
		}catch (Throwable e) {
			Logger.printStackTrace(e);
		}
		Logger.e("getAdvertisingIdThread() :: got Info "+adInfo);
		return adInfo;
	}

	/**
	 * The application ID and security key are required; a missing one throws before any optional
	 * value is stored. The application ID passes if it is non-empty, even if it is whitespace or
	 * the text "null".
	 */
	public static void populateConfigOptionalParams (Context context, PokktConfig pokktConfig) throws PokktException {

		if (pokktConfig.getApplicationId() != null && !pokktConfig.getApplicationId().equalsIgnoreCase(""))
			PokktStorage.getStore(context).setApplicationId(pokktConfig.getApplicationId());
		else throw new PokktException(ErrorCode.ERROR_APPLICATION_ID.getErrorDescription());

		if (hasValue(pokktConfig.getSecurityKey()))
			PokktStorage.getStore(context).setSecurityKey(pokktConfig.getSecurityKey());
		else throw new PokktException(ErrorCode.ERROR_SECURITY_KEY.getErrorDescription());

		if (hasValue(pokktConfig.getThirdPartyUserId())) PokktStorage.getStore(context).
				setThirdPartyUserId(pokktConfig.getThirdPartyUserId());
		if (hasValue(pokktConfig.getEmailAddress())) PokktStorage.getStore(context).
				setEmailAddress(pokktConfig.getEmailAddress());
		if (hasValue(pokktConfig.getMaturityRating())) PokktStorage.getStore(context).
				setMaturityRating(pokktConfig.getMaturityRating());
		if (hasValue(pokktConfig.getMobileNo())) PokktStorage.getStore(context).
				setMobileNumber(pokktConfig.getMobileNo());


		// For each of these profile fields, a social-network profile value wins over the value in
		// the config. A field is written only when one of the two has a value, so existing stored
		// values are never cleared.
		if (hasValue(Profile.getSNSProfile().name))
			PokktStorage.getUserDetails(context).setName(Profile.getSNSProfile().name);
		else if (hasValue(pokktConfig.getName()))
			PokktStorage.getUserDetails(context).setName(pokktConfig.getName());

		if (hasValue(Profile.getSNSProfile().age))
			PokktStorage.getUserDetails(context).setAge(Profile.getSNSProfile().age);
		else if (hasValue(pokktConfig.getAge()))
			PokktStorage.getUserDetails(context).setAge(pokktConfig.getAge());

		if (hasValue(Profile.getSNSProfile().sex))
			PokktStorage.getUserDetails(context).setSex(Profile.getSNSProfile().sex);
		else if (hasValue(pokktConfig.getSex()))
			PokktStorage.getUserDetails(context).setSex(pokktConfig.getSex());

		if (hasValue(pokktConfig.getLocation())) PokktStorage.getUserDetails(context).setLocation(pokktConfig.getLocation());

		if (hasValue(Profile.getSNSProfile().maritalStatus))
			PokktStorage.getUserDetails(context).setMartialStatus(Profile.getSNSProfile().maritalStatus);
		else if (hasValue(pokktConfig.getMaritalStatus()))
			PokktStorage.getUserDetails(context).setMartialStatus(pokktConfig.getMaritalStatus());

		if (hasValue(Profile.getSNSProfile().birthday))
			PokktStorage.getUserDetails(context).setBirthday(Profile.getSNSProfile().birthday);
		else if (hasValue(pokktConfig.getBirthday()))
			PokktStorage.getUserDetails(context).setBirthday(pokktConfig.getBirthday());

		if (hasValue(Profile.getSNSProfile().facebookId))
			PokktStorage.getUserDetails(context).setFacebookID(Profile.getSNSProfile().facebookId);
		else if (hasValue(pokktConfig.getFacebookId()))
			PokktStorage.getUserDetails(context).setFacebookID(pokktConfig.getFacebookId());

		if (hasValue(pokktConfig.getTwitterHandle())) PokktStorage.getUserDetails(context).setTwitter_Handle(pokktConfig.getTwitterHandle());
		if (hasValue(pokktConfig.getEducation())) PokktStorage.getUserDetails(context).setEducationInformation(pokktConfig.getEducation());
		if (hasValue(pokktConfig.getNationality())) PokktStorage.getUserDetails(context).setNationality(pokktConfig.getNationality());
		if (hasValue(pokktConfig.getEmployment())) PokktStorage.getUserDetails(context).setEmploymentStatus(pokktConfig.getEmployment());
	}

		public static String getSdkVersion(){
		return "4.1.1";
	}

	public static void sendAnalyticsEvent(Context context, String eventName, Map<String, String> eventParams) {
		
		try {
			// Each event creates the analytics delegate and calls init again. Any failure is only
			// logged, so analytics errors never reach the caller.
			AnalyticsDelegate analyticsDelegate = AnalyticsDelegateFactory.getAnalyticsDelegate(PokktState.getPokktConfig().getSelectedAnalyticsType());
			if(analyticsDelegate != null) {
				analyticsDelegate.init(context, PokktState.getPokktConfig());
				analyticsDelegate.sendEvent(eventName, eventParams);
			}
		} catch (Throwable e) {
			Logger.printStackTrace("Analytics Exception::", e);
		}
		
	}
	
    private static TaskCallback sendUserInfoTaskCallback = new TaskCallback() {
        
        @Override
        public void success(Context context, PokktConfig pokktConfig, String[] results) {
            
            try {
                // A response with status "1" is the only outcome that continues initialisation.
                // Every other status, and any parse error, reports initialisation as failed.
                JSONObject userInfoResponseJsonObj = new JSONObject(results[0]);
                String status = userInfoResponseJsonObj.getString("status").trim();
                String other = userInfoResponseJsonObj.getString("others").trim();
                if(hasValue(status) && status.equalsIgnoreCase("1"))
                {
                    JSONObject othersObj = new JSONObject(other);
                    String accessKey = othersObj.getString("accesskey").trim();
                    PokktStorage.getStore(context).setAccessKey(accessKey);
                    
                    // Send Initial Session Data.
                    SessionManager.sendSessionDataToServer(context, pokktConfig);
                    
                    // Now Start Getting list of Networks(Ads).
                    fetchNetworks(context, pokktConfig);
                }
                else {
                    Logger.i("Register User Information Error ! Status: "+status);
                    sendPokktInitializedCallback(context, false);
                }
            } catch (Exception e) {
                Logger.printStackTrace("Failed to Parse Register User Response ! ", e);
                sendPokktInitializedCallback(context,false);
            }
        }
        
        @Override
        public void failure(Context context, PokktConfig pokktConfig, String[] results) {
            Logger.e(results[0]);
            sendPokktInitializedCallback(context,false);
        }
    };

	private static void downloadVideo(final Context context,final PokktConfig pokktConfig, final AdCampaign videoCampDefault,final Network network,final AdConfig adConfig) {
			
			Logger.e("GetVideoListTask results :: new DownloadTask :: "+videoCampDefault.getCampaignFormUrl().trim());
			String videoUrl = videoCampDefault.getCampaignFormUrl().trim();
			
			// On success, results[0] is passed on as the caching result. On failure, results[0]
			// carries the error message.
			TaskCallback downloadTaskcallback = new TaskCallback() {
				
				@Override
				public void success(Context context, PokktConfig pokktConfig,final String[] results) {

					//If successfully downloaded a complete cache campaign, notify listener to make the availaibility status of offers to true
					PokktCustomNetworkAdDelegate.onAdCachingCompleted(context,network,videoCampDefault.getVc(),results[0],adConfig);

					// for removing oldest files..
					if ("POKKT".equalsIgnoreCase(videoCampDefault.getNetwork().getName())) {
					execute(new Runnable() {

						@Override
						public void run() {
							deleteExtraCachedCampaigns(context,videoCampDefault,adConfig);
						}
					});
					}
				}
				
				@Override
				public void failure(Context callbackContext, PokktConfig pokktConfig,final String[] results) {

						// This uses the outer context captured from downloadVideo, not
						// callbackContext.
						PokktCustomNetworkAdDelegate.onAdCachingFailed(context,results[0],network,adConfig,true,false);

				}
			};
			
			if (hasValue(videoUrl)) {
			DownloaderInfo downloaderInfo = new DownloaderInfo();
			downloaderInfo.setCampaign(videoCampDefault);
			downloaderInfo.setUrl(videoUrl);
			downloaderInfo.setDownLoadType(DownloadType.VIDEO_DOWNLOAD);
			downloaderInfo.setOfferId(videoCampDefault.getOfferId());
			downloaderInfo.setExpiryDays(videoCampDefault.getExpiryDays());
			downloaderInfo.setConnectTimeOut(PokktStorage.getStore(context).getHttpTimeout());
			downloaderInfo.setAdConfig(adConfig);

			new DownloadTask(context, pokktConfig, downloadTaskcallback).submitSerial(downloaderInfo);
			}
			else
			{
				// With no URL no download starts, so the cache lock is released here. Otherwise it
				// would stay held.
				PokktState.releaseCacheTaskLock(adConfig);
				Logger.i("Campaign URL Not Found !");
			}
		}

	private static void showPokktAd(final Context context, final AdConfig adConfig) {
		
		try {

		AdCampaign adCampaign = PokktState.getAdCampaign(adConfig);
		PokktConfig pokktConfig = PokktState.getPokktConfig();

		if (adCampaign != null)
		{
			if (hasValue(adCampaign.getInterstitialCreative())){

				showInterstitial(context,adCampaign,adConfig);

			}else {

				// A cached file is played locally; if the file is missing, the ad falls back to
				// streaming.
				if (isVideoExists(context, pokktConfig, adCampaign)) {

					if ("POKKT".equalsIgnoreCase(adCampaign.getNetwork().getName())) {

						execute(new Runnable() {
							@Override
							public void run() {

								// The use date is updated so that the least-recently-used trimming
								// treats this offer as fresh.
								DbManager.updateCampaignUseDate(context, adCampaign);

							}
						});
					}

					callTracker(context, PokktEvents.VIDEO_EVENT_PLAY_BUTTON_CLICK, adCampaign);

					Intent playIntent = new Intent(context, PlayVideoCampaignActivity.class);
					playIntent.putExtra("videoCampaign", adCampaign);
					playIntent.putExtra("isCaching", true);
					playIntent.putExtra("adConfig", adConfig);
					playIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					// setFlags replaces the flags set on the line above, so only
					// FLAG_ACTIVITY_NEW_TASK stays in effect; it is needed because the context may
					// not be an Activity. Use addFlags if CLEAR_TOP should also apply.
					playIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(playIntent);
				} else {

					Logger.i("Ad is Not cached. Play directly.");
					playWithoutCaching(context, pokktConfig, adConfig, adCampaign);
				}
			}

		} else {

			// Both the no-campaign path and the failure path release the play lock and mark the ad
			// as unavailable, so a later show call can try again.
			PokktState.releasePokktPlayLock();
			PokktState.setAvailability(adConfig, false);
			Logger.e("No video campaign cached !");
		   }
		}catch(Exception e){
            PokktState.setAvailability(adConfig, false);
            PokktState.releasePokktPlayLock();
            Logger.printStackTrace("Inside showPokktAd :: ",e);
        }
	}

	public static void callTracker(Context context, PokktEvents event , AdCampaign dbVideoCampaign) {

			EventInfo eventInfo = new EventInfo();
			eventInfo.setAdCampaign(dbVideoCampaign);
			
			// A null callback is passed, so tracker results are ignored.
			eventInfo.setTrackerType(event.getDescription());
			
			new SendTrackerTask(context,PokktState.getPokktConfig(), null).submitParallel(eventInfo);

	}

	public static void startFetchingAd(final Context context, final PokktConfig pokktConfig, final Network network, final AdConfig adConfig,final boolean isCaching, final boolean isAdAvailability) {

		        try {

					PokktPackage.getPokktPackage().prepare(context, pokktConfig, false);
					
					TaskCallback getVideoListCallback = new TaskCallback() {
						
						@Override
						public void success(Context context,
								PokktConfig pokktConfig, String[] results) {

							AdCampaign adCampaign = PokktState.getAdCampaign(adConfig);
							// Every mode here, whether caching, availability check or show,
							// releases the cache lock on its own path or hands it to the download
							// flow. A new branch must do the same.
							if(adCampaign!=null) {

								adCampaign.setGratified(false);

								//it can be image banner or video ad
								if (hasValue(adCampaign.getInterstitialCreative())) {

									if (isCaching) {
										PokktCustomNetworkAdDelegate.onAdCachingCompleted(context, network, adCampaign.getVc(), "0", adConfig);
									} else if (isAdAvailability) {
										PokktCustomNetworkAdDelegate.onAdAvailabilityStatus(context, network, adConfig, true);
										PokktState.releaseCacheTaskLock(adConfig);
									} else {
										showInterstitial(context, adCampaign, adConfig);
										PokktState.releaseCacheTaskLock(adConfig);
									}
								}else
								{
									if (isCaching) {
										checkVideoCached(context, pokktConfig, adCampaign, network, adConfig, true);
									} else if (isAdAvailability) {
										PokktCustomNetworkAdDelegate.onAdAvailabilityStatus(context, network, adConfig, true);
										PokktState.releaseCacheTaskLock(adConfig);
									} else {
										playWithoutCaching(context, pokktConfig, adConfig, adCampaign);
										PokktState.releaseCacheTaskLock(adConfig);
									}

									// The banner is checked for every video campaign in every
									// mode, separately from the video result.
									checkBannerCached(context, pokktConfig, adCampaign);
								}

								if ("POKKT".equalsIgnoreCase(adCampaign.getNetwork().getName())) {
									// Serial, after the video download queued above: the clean-up
									// deletes part files that no stored offer owns.
									new RemoveExpiredOffersTask(context,pokktConfig,null).submitSerial(adConfig);
								}
							} else {

								PokktCustomNetworkAdDelegate.onAdCachingFailed(context,"Invalid Campaign !",network,adConfig,isCaching,isAdAvailability);

							}
						}
						
						
						@Override
						public void failure(Context context,
								PokktConfig pokktConfig, String[] results) {
							
							// On failure the campaign is cleared, so isAdAvailable and
							// showAdCampaign do not use a stale campaign.
							PokktState.clearAdCampaign(adConfig);
							
							PokktCustomNetworkAdDelegate.onAdCachingFailed(context,results[0],network,adConfig,isCaching,isAdAvailability);
							

						}
					};
					
					Logger.e("Start GetVideoListTask in startFetchingAd()");
					
					// A pending completion report is retried before each new ad fetch.
					if(hasValue(PokktStorage.getStore(context).getPendingSuccessParam())){
						new SuccessfulCompletionTask(context,pokktConfig,null).submitParallel("https://video-ads.example/index.php/api/getVideoStatus",PokktStorage.getStore(context).getPendingSuccessParam());
					}
					new GetVideoListTask(context, pokktConfig, getVideoListCallback).submitParallel(new AdRequest(network,adConfig,isCaching));

					
				} catch (Exception e) {
					
					PokktCustomNetworkAdDelegate.onAdCachingFailed(context,e.getMessage(),network,adConfig,isCaching,isAdAvailability);
					Logger.printStackTrace("startFetchingAd() :: ",e);
				}

	}
	
	private static void playWithoutCaching (Context context, PokktConfig pokktConfig, AdConfig adConfig, AdCampaign adCampaign) {
		
		callTracker(context, PokktEvents.VIDEO_EVENT_PLAY_BUTTON_CLICK, adCampaign);
		
		Intent streamIntent = new Intent(context, PlayVideoCampaignActivity.class);
		// This flag tells the player whether to play a local file or stream.
		if(isVideoExists(context, pokktConfig, adCampaign)) {
			streamIntent.putExtra("isCaching", true);
			
		} else {
			streamIntent.putExtra("isCaching", false);
		}

		streamIntent.putExtra("videoCampaign", adCampaign);
		streamIntent.putExtra("adConfig", adConfig);
		streamIntent.putExtra("pokktConfig", pokktConfig);
		streamIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// This setFlags call overwrites CLEAR_TOP from the previous line; only NEW_TASK is kept.
		streamIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(streamIntent);
	}

	public static void showInterstitial (Context context,AdCampaign adCampaign,AdConfig adConfig) {

		try {
			Intent imageIntent = new Intent(context, InterstitialActivity.class);
			imageIntent.putExtra("adCampaign", adCampaign);
			imageIntent.putExtra("adConfig", adConfig);
			imageIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// As in the other launchers, this call replaces CLEAR_TOP, leaving NEW_TASK as the
			// only flag.
			imageIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(imageIntent);
		}catch (Exception e)
		{
			PokktState.releasePokktPlayLock();
			Logger.printStackTrace("Inside Show Interstitial :: ",e);
		}
	}

    public static void registerUser(Context context, PokktConfig pokktConfig) {
        try {
            PokktPackage.getPokktPackage().prepare(context, pokktConfig, false);
            String userInformationJsonStr = PokktPackage.getPokktPackage().getAsRequestString(pokktConfig);
			new SendUserInfoTask(context, pokktConfig, sendUserInfoTaskCallback).submitParallel("https://video-ads.example/index.php/api/userInfo/register", userInformationJsonStr);

        } catch (Exception e) {
            Logger.printStackTrace("Register User failed !", e);
            sendPokktInitializedCallback(context, false);
        }
    }

    /**
     * The check compares only the final path segment against the file names in the video folder.
     * Any exception, such as a null URL or a null network, counts as "not cached".
     */
    public static boolean isVideoExists(Context context,PokktConfig pokktConfig,AdCampaign adCampaign) {
        try {
            String path = FileUtils.getFileName(context,adCampaign.getCampaignFormUrl().trim(),FileUtils.getVideoFolderName(pokktConfig.getApplicationId()),false,adCampaign.getNetwork().getName());
            Logger.e("Inside isVideoExists: check if file is cached earlier : "+path);
            List<String> savedFileList = FileUtils.getAllFiles(context, FileUtils.getVideoFolderName(pokktConfig.getApplicationId()));
            if(savedFileList.contains(path.substring(path.lastIndexOf("/")+1).trim())) {
               return true;
            }
        } catch (Exception e) {
            Logger.i("File is not cached earlier. Stream It.");
            return false;
        }
        return false;
    }

    public static void checkVideoCached (final Context context, final PokktConfig pokktConfig, final AdCampaign adCampaign,final Network network, final AdConfig adConfig, final boolean isCaching) {
        
        Logger.e("Inside isVideoCached ");
            // With a null campaign nothing is reported, so the caller receives no caching
            // callback.
            if (adCampaign != null) {
                try {
                	if (isVideoExists(context, pokktConfig, adCampaign) ) {

						// "0" is the caching result passed when the video was already on disk, so
						// no new download was made.
						PokktCustomNetworkAdDelegate.onAdCachingCompleted(context, network, adCampaign.getVc(), "0", adConfig);
							if ("POKKT".equalsIgnoreCase(adCampaign.getNetwork().getName())) {

								execute(new Runnable() {
									@Override
									public void run() {
										deleteExtraCachedCampaigns(context, adCampaign,adConfig);
									}
								});
							}

                    } else {                  
                    		downloadVideo(context,pokktConfig,adCampaign,network,adConfig);
                    }
                } catch (Exception e) {
					PokktCustomNetworkAdDelegate.onAdCachingFailed(context,e.getMessage(),network,adConfig,isCaching,false);
					Logger.printStackTrace("CheckVideoCached Failed", e);
                }
            }
    }

    public static void checkBannerCached (final Context context, final PokktConfig pokktConfig, final AdCampaign adCampaign) 
	{
		Logger.e ("Inside isBannerCached ");
		
        // The "not found" log is reached only when the campaign is null. A campaign without a
        // banner source is skipped without logging.
        if (adCampaign != null)
		{
            if (hasValue(adCampaign.getBannerSrc())) {
            try {
					String path = FileUtils.getFileName(context, adCampaign.getBannerSrc().trim(), FileUtils.getImageFolderName(pokktConfig.getApplicationId()), false, adCampaign.getNetwork().getName());
					Logger.e("Banner path: " + path);

					List<String> fileList = FileUtils.getAllFiles(context, FileUtils.getImageFolderName(pokktConfig.getApplicationId()));
					if (fileList.contains(path.substring(path.lastIndexOf("/") + 1).trim()))
					{
						Logger.e("Banner is cached : ");

					} else {
						DownloaderInfo downloaderInfo = new DownloaderInfo();
						downloaderInfo.setCampaign(adCampaign);
						downloaderInfo.setUrl(adCampaign.getBannerSrc());
						downloaderInfo.setDownLoadType(DownloadType.IMAGE_DOWNLOAD);
						downloaderInfo.setOfferId(adCampaign.getOfferId());
						downloaderInfo.setExpiryDays(adCampaign.getExpiryDays());
						downloaderInfo.setConnectTimeOut(PokktStorage.getStore(context).getHttpTimeout());

						// Banner downloads use no callback, so failures never reach the ad
						// delegate.
						new DownloadTask(context, pokktConfig, null).submitSerial(downloaderInfo);
					}
            	}catch(Exception e ) {
            		Logger.printStackTrace("checkBannerCached Failed !", e);
            	}
            }
        } else {
        	Logger.i("Banner Source Not Found !");
        	}
	}

    public static void deleteExtraCachedCampaigns (Context context, AdCampaign campaign, AdConfig adconfig)
	{
        Cursor cursor = null;
        Logger.e ("deleteExtraCachedCampaigns if any");
        
        // A stored value that is not a number throws NumberFormatException here, before the try
        // block. A value of 0 or less turns cache trimming off.
        int videoCacheLimit = Integer.parseInt(PokktStorage.getStore(context).getMaxCachedVideos());
        DataBase dataBase =  new DataBase(context);
        
		Logger.e("videoCacheLimit: "+videoCacheLimit);
        if(videoCacheLimit > 0)
		{
            try {
                dataBase.open();
                // Rows are ordered by use_date, so the least recently used offers come first and
                // are the first ones deleted.
                cursor = dataBase.query("tbl_offer", 1, null, "use_date");
                // Nothing is trimmed until the number of cached offers reaches the limit.
                if (cursor != null && cursor.getCount() >= videoCacheLimit) {
                    
                    int offerCnt = cursor.getCount();
					Logger.e("Cached offers count: "+offerCnt);
                    
                    cursor.moveToFirst();
                    // The loop stops once the count falls to the limit. The current campaign is
                    // skipped without decrementing, so the cursor moves past it. Example: a limit
                    // of 3 with 5 offers deletes the two oldest by use_date that are not the
                    // current offer.
                    while(offerCnt > videoCacheLimit) {
                        String offerId = cursor.getString(cursor.getColumnIndex("offer_id"));
                        // The campaign that was just cached is never deleted, even when it is
                        // among the oldest.
                        if (campaign!=null && offerId.equalsIgnoreCase(campaign.getOfferId())) {

							Logger.e("Exceeding caching limit but not deleting current campaign. Moving to next");
                        } else {

							Logger.e("Deleting offer : " + offerId);
							deleteVideoOffer(context, offerId,adconfig);
                    		offerCnt--;
                        	}
                        cursor.moveToNext();
                    	}
                	}

            	}catch(Exception e) {

					Logger.printStackTrace("Inside deleteExtraCachedCampaigns() :: ",e);
                
            	} finally {
            	if (cursor != null)
                cursor.close();
           		dataBase.close();
             }
        }
    }

    public static void deleteVideoOffer (Context context, String offerId,AdConfig adConfig)
	{
		DataBase dataBase =  new DataBase(context);
        Cursor cursor = null;
        try {
            if (hasValue(offerId)) 
			{
						// The in-memory campaign is cleared first if it is the one being deleted,
						// so it is never shown after its files are gone.
						if (PokktState.getAdCampaign(adConfig)!=null && offerId.equalsIgnoreCase(PokktState.getAdCampaign(adConfig).getOfferId())) {
							PokktState.clearAdCampaign(adConfig);
						}

                dataBase.open();
                cursor = dataBase.query("tbl_offer", 1, "offer_id=?", new String[]{offerId}, null, null, null);
                
                if (cursor != null && cursor.getCount() > 0) {
                    cursor.moveToFirst();

                    String videoFileName = cursor.getString(cursor.getColumnIndex("video_file_name"));
                    String imageFileName = cursor.getString(cursor.getColumnIndex("image_file_name"));
                    
                    if (hasValue(videoFileName)) {
                        File f = new File(videoFileName);
                        FileUtils.deleteFiles(f);
						Logger.e("Deleted file: "+videoFileName);
                    }
                    
                    if (hasValue(imageFileName)) {
                        File f = new File(imageFileName);
                        FileUtils.deleteFiles(f);
						Logger.e("Deleted file: "+imageFileName);
                    }
                    
                    // The row is deleted even when deleting a file failed, and rVal tells whether
                    // a row was removed.
                    boolean rVal = dataBase.delete("tbl_offer","offer_id=?", new String[]{offerId});

					Logger.e("Deleted offer with id:"+offerId+rVal);
                    
                } else {
					Logger.e ("No Offers To Delete !");
            		}
           	 }
        } catch (Exception e) {
			Logger.printStackTrace("Inside deleteVideoOffer() :: ",e);
        	} finally {
        	if (cursor != null)
        	    cursor.close();
       		dataBase.close();
        	}
    	}
	
	public static void execute (Runnable runnable)
	{
		// Every call creates a new single-thread executor that is never shut down. Each runnable
		// therefore gets its own thread, and no two tasks are ordered relative to each other.
		ExecutorService executorService = Executors.newSingleThreadExecutor();
		executorService.submit(runnable);
	}

	public static void fetchGoogleAdSetting(final Context context){

		execute(new Runnable() {
			@Override
			public void run() {
				Logger.e("Inside run of Thread after gettng getAdvertisingIdThread 2 :: ");
				AdvertisingIdClient.Info adInfo = null;

				adInfo= getAdvertisingIdThread(context);

				// If no ID is available, an empty string is stored and limited tracking is stored
				// as false.
				PokktStorage.getStore(context).setAdId((adInfo!=null ? adInfo.getId():""));
				PokktStorage.getStore(context).setLimitedTracking(adInfo != null && adInfo.isLimitAdTrackingEnabled());
			}
		});
	}

	public static void setUpNetworks(Context context,PokktConfig config){

		//initialisation of each network
		for(Network tempNetwork : PokktState.getNetworkList()) {
			Logger.i(tempNetwork.getName() + " Integration Type : " + tempNetwork.getIntegrationType());

			// Only SDK networks need a local adapter. A network whose adapter fails to load or
			// initialise is removed from the list.
			if("SDK".equalsIgnoreCase(tempNetwork.getIntegrationType())) {

				try
				{
					AdNetwork currentNetwork= getAdNetworkInstance(tempNetwork);
					if (currentNetwork!=null) {
						currentNetwork.initNetwork(context, config,tempNetwork);
						PokktState.putNetworkInMap(tempNetwork.getName(), currentNetwork);
					}else
					{ Logger.i(tempNetwork.getName()+ " network has configuration issues!!");
						PokktState.removeNetwork(tempNetwork);
					}
						
				}catch(Throwable t)
				{
					Logger.printStackTrace("Setup Network Failed !",t);
					PokktState.removeNetwork(tempNetwork);
				}
			}
		}

		// The list is synced after the loop, which is needed because removals happen while the
		// list is being iterated.
		PokktState.syncNetworkList();
		
	}

	public static void getAdFromNetwork(Context context,Network network,AdConfig adConfig,boolean isCaching,boolean isAdAvailability){

		try {
			if (network != null && "S2S".equalsIgnoreCase(network.getIntegrationType()))
			{
				// S2S fetches need the access key from user registration; without it the fetch
				// fails at once.
				if (hasValue(PokktStorage.getStore(context).getAccessKey())) {
					startFetchingAd(context, PokktState.getPokktConfig(), network, adConfig, isCaching, isAdAvailability);
				} else {
					PokktCustomNetworkAdDelegate.onAdCachingFailed(context, "Register user Not Done !", network, adConfig, isCaching, isAdAvailability);
				}

			} else if(network != null && "SDK".equalsIgnoreCase(network.getIntegrationType()) && network.isAdTypeSupported(adConfig))
			{
				AdNetwork mNetwork = PokktState.getNetworkFromMap(network.getName());

				try {
						if (mNetwork == null) {
							throw new Exception("Network Configuration Issue!!");
						}else {

							//cache ad if it is only caching
							if(isCaching) {

								mNetwork.fetchAd(network, adConfig);

							}else {

								if(isAdAvailability)
								{
									mNetwork.checkAdAvailable(adConfig);
								}else {
									mNetwork.showAd(network, adConfig, false);
								}
							}
						}
				}catch (Throwable e){
					Logger.printStackTrace("Failed To Get Ad From Network: "+network.getName(), e);
					PokktCustomNetworkAdDelegate.onAdCachingFailed(context,e.getMessage(),network,adConfig,isCaching,isAdAvailability);
				}

			}else
			{
				PokktCustomNetworkAdDelegate.onAdCachingFailed(context, " Invalid Network !",network,adConfig,isCaching,isAdAvailability);
			}
		}catch(Exception e){
			Logger.printStackTrace("Getting Ad Failed ", e);
			PokktCustomNetworkAdDelegate.onAdCachingFailed(context,"Get Ad Failed !",network,adConfig,isCaching,isAdAvailability);
		}
	}

	public static AdNetwork getAdNetworkInstance(Network network)
	{
		AdNetwork adNetwork = null;
		try {
			String className="";

			// A "className" in the network's custom data overrides the class name in the network's
			// configuration.
			if(network.getCustomData()!=null && network.getCustomData().containsKey("className"))
			{
				className = (String)network.getCustomData().get("className");
			}

			// The class is loaded without initialising it, using this library's class loader. Any
			// loading failure returns null.
			Class<?> networkClass = Class.forName(hasValue(className)?className:network.getClassName(),
					false, PokktUtils.class.getClassLoader());

			if (AdNetwork.class.isAssignableFrom(networkClass)) {
				adNetwork = (AdNetwork) networkClass.newInstance();
			} else {
				Logger.i(networkClass.getName() + " is not an AdNetwork implementation !");
			}

		}catch (Throwable t)
		{
			Logger.printStackTrace(t);
		}

		return adNetwork;
	}

	private static void showAd(Network network, AdConfig adConfig) {

		// This assumes an adapter is in the map for the network and throws NullPointerException if
		// none is there. The caller's catch block then releases the play lock.
		PokktState.getNetworkFromMap(network.getName()).showAd(network,adConfig, true);
	}

	public static void checkResources (Context context) throws Exception {

		String packageName = context.getPackageName();

		// getIdentifier returns 0 when a resource is missing. All four layouts must be packaged in
		// the app.
		if(context.getResources().getIdentifier("banner_layout", "layout",packageName) == 0){
			throw new PokktException("Please add banner layout in resources !");
		}
		if(context.getResources().getIdentifier("video_layout", "layout",packageName) == 0){
			throw new PokktException("Please add video layout in resources !");
		}
		if(context.getResources().getIdentifier("survey_layout", "layout",packageName) == 0){
			throw new PokktException("Please add survey layout in resources !");
		}
		if(context.getResources().getIdentifier("web_layout", "layout",packageName) == 0){
			throw new PokktException("Please add web layout in resources !");
		}

	}

	public static void fetchNetworks(Context context,PokktConfig pokktConfig) {
		try {

			TaskCallback fetchNetworksTaskCallback = new TaskCallback() {

				@Override
				public void success(Context context, PokktConfig pokktConfig,
									String[] results) {
					Logger.i("FetchNetworkTask Success " + results[0]);

					setUpNetworks(context, pokktConfig);
					// Initialisation is reported as successful even when the network fetch fails.
					// S2S ads can still work without SDK networks.
					sendPokktInitializedCallback(context, true);
				}

				@Override
				public void failure(Context context, PokktConfig pokktConfig,
									String[] results) {
					Logger.i("FetchNetworkTask Failed " + results[0]);
					sendPokktInitializedCallback(context, true);
				}
			};

			new FetchNetworksTask(context, pokktConfig, fetchNetworksTaskCallback).submitParallel();

		} catch (Exception e) {
			Logger.printStackTrace("Fetch Networks Failed !", e);
		}
	}

	public static void callPokktInitializedDelegate(Context context, boolean status) {
		try {
			if (DelegateFactory.getAdDelegate() != null) {
				DelegateFactory.getAdDelegate().onPokktInitialised(status);
			}
		} catch (Exception e) {
			Logger.printStackTrace("Could not send delegate for pokkt init", e);
		}
	}

	public static void sendPokktInitializedCallback(Context context, boolean status) {
		// The initialised state is set and the init lock is released before the delegate is told,
		// so a call made from the delegate sees the final state.
		PokktState.setPokktInitialized(status);
		PokktState.releasePokktInitLock();
		callPokktInitializedDelegate(context, status);
	}

	public static long getCachingTimeOut(Context context, Network network) {
		
		// The default is 2 minutes (120000 ms). It is used for 4G, unknown network classes and any
		// case where the network gives no timeout of its own.
		long timeout = (long) (2 * 60 * 1000);
		long networkTimeout = network.getCachingTimeOut();
		
		// A network-specific timeout of 0 means "not set", so the timeout is chosen from the
		// connection class: 2G gets 5 minutes (300000 ms) and 3G gets 3 minutes (180000 ms).
		if(networkTimeout == 0) {
			
			String netClass = AndroidDeviceInfo.getNetworkClass(context);
			
			if("2G".equalsIgnoreCase(netClass)) {
				
				timeout = (long) (5 * 60 * 1000);
				
			}
			
			else if("3G".equalsIgnoreCase(netClass)) {
				
				timeout = (long) (3 * 60 * 1000);
				
			}
			
			else if("4G".equalsIgnoreCase(netClass)) {
				
				
			}
			
			
		} else {
			
			// A nonzero network value is used exactly as given, with no upper or lower bound.
			timeout = networkTimeout;
		}
		
		return timeout;
	}
	
	public static void cleanNotificationFolder(Context context, PokktConfig pokktConfig) {
		
		try {
			
			String notfImgFolderName = FileUtils.getNotiImageFolderName(pokktConfig.getApplicationId());
			String notfImgPartFolderName = FileUtils.getNotiImagePartFolderName(pokktConfig.getApplicationId());
			
			List<String> savedFileListNImg = FileUtils.getAllFiles(context, notfImgFolderName);
			List<String> savedFileListNImgPart = FileUtils.getAllFiles(context, notfImgPartFolderName);
			
			if(!savedFileListNImg.isEmpty()) {
				
				for(String fileName : savedFileListNImg) {
					File f = new File(FileUtils.getFilePath(context, notfImgFolderName)+"/"+fileName);
					FileUtils.deleteFiles(f);
				}
			}
			
			if(!savedFileListNImgPart.isEmpty()) {
				
				for(String fileName : savedFileListNImgPart) {
					File f = new File(FileUtils.getFilePath(context, notfImgPartFolderName)+"/"+fileName);
					FileUtils.deleteFiles(f);
				}
			}
			
		} catch (Exception e) {

			Logger.printStackTrace("Failed To Clean Notification Data !", e);
		}
	}

	public static void getAdCampaign(Context context,AdConfig adConfig,boolean isCaching, boolean isAdAvailability) {
		try {


			if(!PokktState.isAdAvailable(adConfig)) {

				// Only one fetch per ad config runs at a time. When the lock is already held, only
				// an availability request gets an immediate "not available" answer.
				if (PokktState.acquireCacheTaskLock(adConfig)) {

					//Iterate over prioritorised networks
					if ((PokktState.getNetworkCachingIterator(true,adConfig)).hasNext()) {

						//get the next network to ask
						Network nextNetwork = PokktState.getNetworkCachingIterator(false,adConfig).next();

						//ask network for ad
						getAdFromNetwork(context, nextNetwork, adConfig, isCaching, isAdAvailability);

					} else {
						PokktState.releaseCacheTaskLock(adConfig);
						PokktCustomNetworkAdDelegate.onAdCachingFailed(context, "No Ad Network Available !", null, adConfig, isCaching, isAdAvailability);
					}
				} else {

					Logger.e("SDK is in process of fetching Ad list !!");

					if (isAdAvailability){

						if (DelegateFactory.getAdDelegate() != null)
							DelegateFactory.getAdDelegate().onAdAvailabilityStatus(adConfig, false);
					}
				}
			}else {

				Network network = PokktState.getCurrentNetwork(adConfig);

				if (isCaching) {
					Logger.i("Ad is already cached !!");
					PokktCustomNetworkAdDelegate.onAdCachingCompleted(context, network,PokktState.getPoints(adConfig), "0",adConfig);
				} else {
					Logger.i("Ad is Available !");
					if (isAdAvailability && DelegateFactory.getAdDelegate() != null)
						DelegateFactory.getAdDelegate().onAdAvailabilityStatus(adConfig, true);
				}
			}
		}catch(Exception e){
			Logger.printStackTrace(e.getMessage(), e);
			PokktCustomNetworkAdDelegate.onAdCachingFailed(context,"Failed to get Ad !",PokktState.getCurrentNetwork(adConfig),adConfig,isCaching,isAdAvailability);

		}
	}

	public static void showAdCampaign(Context context,AdConfig adConfig){
		try {

		if (PokktState.isAdAvailable(adConfig)) {

			// If the play lock is already held, the call does nothing, which prevents two ads from
			// showing at once.
			if (PokktState.acquirePokktPlayLock())
			{
					Network network = PokktState.getCurrentNetwork(adConfig);
					if(network == null)
					{
						Logger.d("No Ad Network Available!!");
						PokktState.releasePokktPlayLock();

					}else {
						//if Ad is Pokkt call stream..
						if (PokktState.getAdCampaign(adConfig) != null) {

							showPokktAd(context, adConfig);
						}
						//else ask network to show the ad
						else {

							//call show ad of network
							showAd(network, adConfig);
						}
					}
				}
		} else {

			Logger.d("No Ads Available ! Stream Now !");
			//When showAD is requested but isn't availabe, call getAd
			getAdCampaign(context,adConfig,false,false);
		}
		}catch(Throwable t){
			PokktState.releasePokktPlayLock();
			Logger.printStackTrace(t.getMessage(),t);
		}
	}


}
