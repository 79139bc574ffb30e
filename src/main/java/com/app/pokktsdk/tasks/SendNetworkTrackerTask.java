package com.app.pokktsdk.tasks;

import android.content.Context;

import com.app.pokktsdk.PokktConfig;
import com.app.pokktsdk.PokktPackage;
import com.app.pokktsdk.enums.RequestMethodType;
import com.app.pokktsdk.enums.TaskResultType;
import com.app.pokktsdk.listeners.TaskCallback;
import com.app.pokktsdk.model.NetworkTrackerInfo;
import com.app.pokktsdk.model.TaskResult;
import com.app.pokktsdk.session.SessionManager;
import com.app.pokktsdk.util.HttpUtils;
import com.app.pokktsdk.util.Logger;
import com.app.pokktsdk.util.PokktStorage;

import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Posts batched network event counts, then drops them from local tracking regardless of the
 * outcome.
 */
public class SendNetworkTrackerTask extends BaseAsyncTask<NetworkTrackerInfo> {

	
	public SendNetworkTrackerTask(Context context, PokktConfig config, TaskCallback callback) {
		super(context, config, callback);
		Logger.e("inside SendNetworkTrackerTask constructor");
	}

	@Override
	public TaskResult doInBackground(NetworkTrackerInfo... networkitems) {
		Logger.e("inside SendNetworkTrackerTask doInBackground");
		// The list views the varargs array directly, so the same items are both sent and removed.
		List<NetworkTrackerInfo> sessionlist = Arrays.asList(networkitems);
		String response = null;
		try {
			PokktPackage pokktPackage = PokktPackage.getPokktPackage();
			pokktPackage.prepare(context, pokktConfig, false);

			String requestParams = pokktPackage
					.getAsRequestString(pokktConfig);
			// The JSON array is appended unencoded after the package parameters.
			String requestJSON = "&network_event_count=" + SendNetworkTrackerTask
					.getTrackingJSON(sessionlist);
			// the user key
			String request = "key=" + PokktStorage.getStore(context).getAccessKey()
					+ requestParams + requestJSON;


			String url = "https://video.adnetwork.example/index.php/api/NetworkEventTracker";

			Logger.d("SendNetworkTrackerTask request: "+ url + "?" + request);
			// The trailing "?" goes on the URL while the parameters travel in the POST body.
			response = HttpUtils.reqPostORPut(url + "?", request, RequestMethodType.POST, context);
			Logger.d("SendNetworkTrackerTask data result: "+ response);

		} catch (Exception e) {
			Logger.printStackTrace("SendNetworkTrackerTask Failed !", e);
		}

		// Runs even after a failed post, so those counts are never retried.
		SessionManager.removeNetworkTracking(context, sessionlist);

		// Always reports success; response is null when the request threw.
		return new TaskResult(TaskResultType.TASK_RESULT_SUCCESS, new String[] { response });


	}


	/**
	 * One object per item, e.g. id 5, event 2, count 3 gives {"network_id":5,"event":2,"count":3}.
	 */
	public static JSONArray getTrackingJSON(List<NetworkTrackerInfo> list ) throws Exception {
		JSONArray jsArray = new JSONArray();

		for (NetworkTrackerInfo pkt : list) {

			JSONObject dd = new JSONObject();
			
			
			dd.put("network_id", pkt.getId());
			dd.put("event", pkt.getEvent());
			dd.put("count", pkt.getCount());
			jsArray.put(dd);

		}
		return jsArray;
	}
	
}
