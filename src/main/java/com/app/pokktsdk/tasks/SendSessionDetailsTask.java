package com.app.pokktsdk.tasks;

import android.content.Context;

import com.app.pokktsdk.PokktConfig;
import com.app.pokktsdk.PokktPackage;
import com.app.pokktsdk.enums.RequestMethodType;
import com.app.pokktsdk.enums.TaskResultType;
import com.app.pokktsdk.listeners.TaskCallback;
import com.app.pokktsdk.model.TaskResult;
import com.app.pokktsdk.session.SessionData;
import com.app.pokktsdk.session.SessionManager;
import com.app.pokktsdk.util.HttpUtils;
import com.app.pokktsdk.util.Logger;
import com.app.pokktsdk.util.PokktStorage;
import com.app.pokktsdk.util.PokktUtils;

import org.json.JSONObject;

/**
 * Posts one session record and then removes it locally whatever the server answers.
 */
public class SendSessionDetailsTask extends BaseAsyncTask<SessionData> {

	public SendSessionDetailsTask(Context context, PokktConfig config, TaskCallback callback) {
		super(context, config, callback);
		Logger.e("inside SendSessionDetailsTask constructor");
	}

	@Override
	public TaskResult doInBackground(SessionData... sessionitems) {
		Logger.e("inside SendSessionDetailsTask doInBackground");
		String response = null;
		try {
			PokktPackage pokktPackage = PokktPackage.getPokktPackage();
			pokktPackage.prepare(context, pokktConfig, false);
			
			

			String requestParams = pokktPackage
					.getAsRequestString(pokktConfig);
			
			
			// Only the first SessionData is sent; any further arguments are ignored.
			JSONObject requestJSON = SessionManager.getSessionDataJSON(sessionitems[0]);
			Logger.d("sending single session data: "+ requestJSON.toString(4));
			
			// the user key
			String request = "key=" + PokktStorage.getStore(context).getAccessKey()
					+ requestParams + "&stat="+requestJSON.toString();


			String url = "https://video.adnetwork.example/index.php/api/sessionTracker/track";
			
			response = HttpUtils.reqPostORPut(url, request, RequestMethodType.POST, context);

			Logger.d("send session data url: "+ url + request);
			
			Logger.d("send session data with id: "+ sessionitems[0].getSessionId() +", result: "+ response);

		} catch (Exception e) {
			Logger.printStackTrace("SendSessionDetailsTask Failed !", e);
		}

		// Removal happens even after a failed send, so the record is not resent.
		SessionManager.removeSessionData(context, sessionitems[0]);

		
		// get the response string to compare
		if (PokktUtils.hasValue(response)) {
			return new TaskResult(TaskResultType.TASK_RESULT_SUCCESS, new String[]{response});
		}else{
			Logger.e("Failed to send session data");
			// The failure result may carry a null message when the request threw.
			return new TaskResult(TaskResultType.TASK_RESULT_FAILURE, new String[]{response});
		}
	}
	
}
