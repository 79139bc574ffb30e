package com.app.pokktsdk.tasks;

import android.content.Context;

import com.app.pokktsdk.PokktConfig;
import com.app.pokktsdk.PokktPackage;
import com.app.pokktsdk.enums.TaskResultType;
import com.app.pokktsdk.exceptions.PokktException;
import com.app.pokktsdk.listeners.TaskCallback;
import com.app.pokktsdk.model.NotificationEventInfo;
import com.app.pokktsdk.model.TaskResult;
import com.app.pokktsdk.session.SessionManager;
import com.app.pokktsdk.util.AndroidDeviceInfo;
import com.app.pokktsdk.util.HashGeneratorUtils;
import com.app.pokktsdk.util.HttpUtils;
import com.app.pokktsdk.util.Logger;
import com.app.pokktsdk.util.PokktUtils;

/**
 * Reports a notification event with a token derived from the device id, notification time and
 * security key.
 */
public class SendNotificationEventTask extends BaseAsyncTask<NotificationEventInfo> {
	private NotificationEventInfo eventInfo ;


	public SendNotificationEventTask(Context context, PokktConfig config, TaskCallback callback) {
		super(context, config, callback);
	}

	@Override
	protected TaskResult doInBackground(NotificationEventInfo... params) {

		// The stored event info is read later by notifyServerString, so it must be set first.
		eventInfo = params[0];
		String response = "";

		try {

			String url = "https://video.adnetwork.example/api/NotificationEventsTracker/track?" + notifyServerString();

			Logger.e("Calling SendNotificationEventTask request with url "+url);
			response 	= HttpUtils.reqGet(url, context);
			Logger.e("SendNotificationEventTask response :"+response);

			if (PokktUtils.hasValue(response)) {
				return new TaskResult(TaskResultType.TASK_RESULT_SUCCESS, new String[]{response});
			}

		} catch (Exception e) {
			Logger.printStackTrace("SendNotificationEventTask Failed !", e);
		}

		return new TaskResult(TaskResultType.TASK_RESULT_FAILURE, new String[]{"notification response is empty:: "});
	}

	/**
	 * The same device id feeds both the hash and the os_id parameter, so the server can recompute
	 * the token.
	 */
	private String notifyServerString() throws PokktException {

		try {
			PokktPackage pokktPackage = PokktPackage.getPokktPackage();
			pokktPackage.prepare(context, pokktConfig, false);

			//md5 key format= (imei)+(Notification time)+([application SecurityKey])


			String imei = AndroidDeviceInfo.getIMEINo(context);
			
			// Falls back to the Android id when no IMEI is available.
			if(imei == null || imei.length() ==0){
				imei = AndroidDeviceInfo.getAndroidId(context);
			}
			
			// Concatenation order matters: device id, then timestamp, then security key;
			// reordering changes the token.
			String md5_key = imei+eventInfo.getNotificationTimestamp()+pokktConfig.getSecurityKey(); 
			String md5_token = HashGeneratorUtils.generateMD5(md5_key);
			Logger.e("md5_token id "+md5_token);
			StringBuilder params = new StringBuilder();

			HttpUtils.appendRequestParam(params, "notification_id=",
					eventInfo.getNotificationId());
			HttpUtils.appendRequestParam(params, "&os_id=",
					imei);
			HttpUtils.appendRequestParam(params, "&track_id=",
					eventInfo.getNotificationUUID());
			HttpUtils.appendRequestParam(params, "&timestamp=",
					eventInfo.getNotificationTimestamp());
			HttpUtils.appendRequestParam(params, "&token=",
					md5_token);
			// Throws if the event type is null, which becomes PokktException and a failure result.
			HttpUtils.appendRequestParamNotEmpty(params, "&event=",
					Integer.toString(eventInfo.getEventType().getValue()));
			HttpUtils.appendRequestParamNotEmpty(params, "&sessionId=",
					SessionManager.hasSessionStarted() ? SessionManager.getSessionId().toString() : "");


			params.append(pokktPackage.getAsRequestString(pokktConfig));

			return params.toString();

		} catch (Exception e) {
			Logger.printStackTrace("Could Not Form SendNotificationEventTask Request !", e );
			throw new PokktException("Invalid data in Request !");
		}

	}
}
