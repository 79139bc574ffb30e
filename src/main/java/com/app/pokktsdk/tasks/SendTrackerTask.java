package com.app.pokktsdk.tasks;

import android.content.Context;
import android.text.TextUtils;

import com.app.pokktsdk.PokktConfig;
import com.app.pokktsdk.enums.TaskResultType;
import com.app.pokktsdk.listeners.TaskCallback;
import com.app.pokktsdk.model.EventInfo;
import com.app.pokktsdk.model.TaskResult;
import com.app.pokktsdk.session.SessionManager;
import com.app.pokktsdk.util.HttpUtils;
import com.app.pokktsdk.util.Logger;
import com.app.pokktsdk.util.PokktStorage;

import java.net.URLEncoder;
import java.util.List;

/**
 * Fires every tracker URL registered for the event's tracker type; each failure is reported
 * separately.
 */
public class SendTrackerTask extends BaseAsyncTask<EventInfo> {

	public SendTrackerTask(Context context, PokktConfig config, TaskCallback callback) {
		super(context, config, callback);
	}

	@Override
	protected TaskResult doInBackground(EventInfo... params) {
		
		EventInfo event = params[0];
		
		try {
			List<String> urls = event.getAdCampaign().getTrackers().get(event.getTrackerType());
			if (urls == null || urls.isEmpty()) {

				Logger.i("SendTrackerTask : No trackers for Type: "+ event.getTrackerType());
			}else {

				for (String url : urls) {
					
					try {
						// The placeholder becomes the current session id, or an empty string when
						// no session exists.
						if(url.contains("[POKKT_SESSION_ID]")){
							
							String pokkt_session_id = "";
							if(SessionManager.getSessionId() != null){
								pokkt_session_id = SessionManager.getSessionId().toString();	
							}
							url = url.replace("[POKKT_SESSION_ID]", pokkt_session_id);
							
						}
						
						Logger.e("Calling SendTrackerTask request type "+event.getTrackerType()+" with url "+url);
						String response 	= HttpUtils.reqGet(url, context);
						
						
						Logger.e("SendTrackerTask response :"+url+"\n"+response);
					} catch (Exception e) {
						//  send failed tracker urls
						sendFailedTrackerURL( event, url);
						Logger.e("SendTrackerTask Failed ! Exception = "+e);
					}
				}

			}

		} catch (Exception e) {
			Logger.printStackTrace("SendTrackerTask Failed !", e);
		}
		
		
		// Always returns success, even when every tracker failed.
		return new TaskResult(TaskResultType.TASK_RESULT_SUCCESS, new String[]{"SendTrackerTask Complete"});
	}



	/**
	 * Reports one failed tracker URL with its offer and app ids; errors here are logged and
	 * swallowed.
	 */
	private void sendFailedTrackerURL(EventInfo event, String failedTrackerURL) {

		StringBuilder failedTrackerURLBuilder = new StringBuilder();

		failedTrackerURLBuilder.append("https://feed.adnetwork.example/api/urlTracker/track");
		String failedTrackerResponse = null;


		String encoded_url 		 = "";
		String encoded_auth_key  = "";
		try {
			// The failed URL is encoded so its own query string stays inside the url parameter.
			encoded_url 		 = URLEncoder.encode(failedTrackerURL, "UTF-8");

			failedTrackerURLBuilder.append("?url="+encoded_url);		// Failed Tracker Url, Encoded
			failedTrackerURLBuilder.append("&offer_id="+event.getAdCampaign().getOfferId());	// Offer id
			// The app id is appended unencoded, unlike the url and key.
			failedTrackerURLBuilder.append("&appId="+pokktConfig.getApplicationId());	// app id

			encoded_auth_key 	 = URLEncoder.encode(PokktStorage.getStore(context).getAccessKey(), "UTF-8");
			failedTrackerURLBuilder.append("&key="+encoded_auth_key);	// auth key, Encoded


			// Always true here, because the builder already holds the base URL.
			if (!TextUtils.isEmpty(failedTrackerURLBuilder.toString())){
				failedTrackerResponse = HttpUtils.reqGet(failedTrackerURLBuilder.toString(), context);

				Logger.e("SendTrackerTask Failed ! Exception = failedTrackerURL = "+failedTrackerURLBuilder.toString()+"\nfailedTrackerResponse = "+failedTrackerResponse);

			}
		} catch (Exception e) {
			Logger.printStackTrace("SendTrackerTask Failed Tracker send  Failed !", e);
		}

	}
}
