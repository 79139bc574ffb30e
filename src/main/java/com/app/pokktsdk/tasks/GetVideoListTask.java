package com.app.pokktsdk.tasks;

import android.content.Context;

import com.app.pokktsdk.AdConfig;
import com.app.pokktsdk.PokktConfig;
import com.app.pokktsdk.PokktPackage;
import com.app.pokktsdk.PokktState;
import com.app.pokktsdk.enums.TaskResultType;
import com.app.pokktsdk.exceptions.PokktException;
import com.app.pokktsdk.listeners.TaskCallback;
import com.app.pokktsdk.model.AdRequest;
import com.app.pokktsdk.model.TaskResult;
import com.app.pokktsdk.session.SessionManager;
import com.app.pokktsdk.util.AndroidDeviceInfo;
import com.app.pokktsdk.util.DbManager;
import com.app.pokktsdk.util.HttpUtils;
import com.app.pokktsdk.util.Logger;
import com.app.pokktsdk.util.Parser;
import com.app.pokktsdk.util.PokktStorage;
import com.app.pokktsdk.util.PokktUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * This AsyncTask is used to get Ad Campaign Details from endpoints.
 */
public class GetVideoListTask extends BaseAsyncTask<AdRequest> {
	
	/**
	 * Set only once the registration check passes, and read by createGetAdRequestUrl and
	 * processMoatData.
	 */
	private AdRequest adRequest;
	private AdConfig adConfig;
	
   public GetVideoListTask(Context context, PokktConfig pokktConfig, TaskCallback taskCallback) {
		super(context, pokktConfig, taskCallback);
		Logger.e("inside constructor of GetVideoListTask");
	}

	@Override
	protected TaskResult doInBackground(AdRequest... params) {
	    String getVideoListUrl;
	    String result;
	    TaskResult taskResult;
	    try {
	        // No request is sent unless both the access key and the app bundle name are non-blank.
	        if (!PokktUtils.hasValue(PokktStorage.getStore(context)
	                .getAccessKey().trim())
	                || !PokktUtils.hasValue(PokktPackage.getPokktPackage().appBundleName.trim())) {
	            taskResult  = new TaskResult(TaskResultType.TASK_RESULT_FAILURE, 
	                    new String[] { "User not registered or unknown application!" }); 
	        } else {
	            adRequest = params[0];
	            adConfig = params[0].getAdConfig();
	            getVideoListUrl = createGetAdRequestUrl(context, pokktConfig);
	            Logger.e("GetVideoListTask request with Url :: " + getVideoListUrl);
	            result = HttpUtils.reqGet(getVideoListUrl, context);
	            Logger.e("GetVideoListTask onPostExecute results :: " + result);
	            
	            if (PokktUtils.hasValue(result)) {
	                Logger.e("before parseAdListResponse in onPostExecute of GetVideoListTask :: ");
	                // The parser stores its results in PokktState; the result is read back through
	                // getAdCampaign and expiredOffers.
	                Parser.parseAdListResponse(result, context, adRequest.getNetwork(), adConfig);
	                
	                if(PokktUtils.hasValue(PokktState.expiredOffers)) {
	                    Logger.e("Expired offers: " + PokktState.expiredOffers);
	                    // expiredOffers is a comma-separated list of offer IDs, and each one is
	                    // deleted for this ad config.
	                    String items[] = PokktState.expiredOffers.split("\\,");
	                    List<String> offerIdList = Arrays.asList(items);
	                    for(String expiredOffers : offerIdList) {
	                        PokktUtils.deleteVideoOffer(context, expiredOffers, adConfig);
	                    }
	                }
	                
	                // A response with no campaign for this config is reported as a failure even
	                // though the server replied.
	                if (PokktState.getAdCampaign(adConfig) == null) {
	                    taskResult  = new TaskResult(TaskResultType.TASK_RESULT_FAILURE, 
	                            new String[] { "No Ad Available !!" });
	                } else {
	                    // The expiry day is updated only when the request is not for caching.
	                    if(!adRequest.isCaching()) {
	                        DbManager.updateExpiryDay(context, adConfig);
	                    }
	                    processMoatData();
                        taskResult = new TaskResult(TaskResultType.TASK_RESULT_SUCCESS, new String[] { result });
	                }
	            } else {
	                taskResult = new TaskResult(TaskResultType.TASK_RESULT_FAILURE, 
	                        new String[] { "Got no response from server" });
	            }
	        }
	    } catch(Exception e) {
	        // Any exception, including a null key or bundle name at the trim calls, becomes a
	        // failure carrying its message.
	        taskResult = new TaskResult(TaskResultType.TASK_RESULT_FAILURE, 
	                new String[] { e.getMessage() });
	    }
	    
		return taskResult;
	}

	private String createGetAdRequestUrl(Context context, PokktConfig pokktConfig2) throws PokktException {
		int resolution = (AndroidDeviceInfo.getNetworkClass(context)
				.equalsIgnoreCase("Wifi")) ? 1 : 0;

		// preroll is "1" for caching requests and "0" otherwise.
		String isPreRoll = (adRequest.isCaching()) ? "1" : "0";

		StringBuilder offerIdPrm = DbManager
				.getOfferIds(context);
		// When no offers are stored, "0" is sent so offerids is never empty.
		if (!PokktUtils.hasValue(offerIdPrm.toString())) {
			offerIdPrm.append("0");
		}

		String screenName = adConfig.getScreenName();
		if (!PokktUtils.hasValue(screenName)) {
			screenName = "PokktManager";
		}

		StringBuilder url = new StringBuilder(
				"https://api.adserver.example/index.php/api/NetworkServlet?");
		HttpUtils.appendRequestParam(url, "key=", PokktStorage.getStore(context)
				.getAccessKey());

		HttpUtils.appendRequestParam(url, "&resolution=",
				Integer.toString(resolution));
		HttpUtils.appendRequestParam(url, "&preroll=", isPreRoll);
		HttpUtils.appendRequestParam(url, "&screen=", screenName);

		HttpUtils.appendRequestParam(url, "&offerids=",
				offerIdPrm.toString());
		PokktPackage.getPokktPackage().prepare(context, pokktConfig2, false);
		url.append(PokktPackage.getPokktPackage().getAsRequestString(pokktConfig2));
		// network_id comes after the package string and before the session ID, so the parameter
		// order is fixed by these calls.
		HttpUtils.appendRequestParam(url, "&network_id=", adRequest.getNetwork().getNetworkId());
		HttpUtils.appendRequestParamNotEmpty(url, "&sessionId=", SessionManager
				.getSessionId().toString());
        HttpUtils.appendRequestParam(url, "&ad_format=", "2");

		if (adConfig.isRewarded()) {
			HttpUtils.appendRequestParam(url, "&incent=", "1");
		} else {
			HttpUtils.appendRequestParam(url, "&incent=", "0");
		}
		return url.toString();
	}
	
    private void processMoatData() {
        HashMap<String, String> moatAdIds = PokktState.getAdCampaign(adConfig).getMoatAdIds();
        // Each MOAT value that exactly matches a placeholder name is replaced in place; other
        // values are left as they are.
        if(!moatAdIds.isEmpty()) {
            for(String key : moatAdIds.keySet()){
                String str = moatAdIds.get(key);
                str = replaceLocalData(context, str, adConfig.getScreenName());
                moatAdIds.put(key, str);
            }
        }
        PokktState.getAdCampaign(adConfig).setMoatAdIds(moatAdIds);
    }

    /**
     * The checks run one after another, so a value replaced by one check can still match a later
     * one.
     */
    private String replaceLocalData(Context context, String str, String screenName) {
        if("APP_NAME_VERSION".equalsIgnoreCase(str)) {
            str = AndroidDeviceInfo.getPackageName(context) + ":" + AndroidDeviceInfo.appVersion(context);
        }
        if("PLACEMENT".equalsIgnoreCase(str)) {
            // An empty screen name falls back to "PokktManager", as in the request URL.
            if(!PokktUtils.hasValue(screenName)) {
                str = "PokktManager";
            } else {
                str = screenName;
            }
        }
        if("SDK_VERSION".equalsIgnoreCase(str)) {
            str = "4.1.1";
        }
        if("OS".equalsIgnoreCase(str)) {
            str =  "Android:" + AndroidDeviceInfo.getOsVersion();
        }
        return str;
    }
}
