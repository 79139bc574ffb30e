package com.app.pokktsdk.tasks;

import android.content.Context;

import com.app.pokktsdk.PokktConfig;
import com.app.pokktsdk.PokktPackage;
import com.app.pokktsdk.PokktState;
import com.app.pokktsdk.enums.TaskResultType;
import com.app.pokktsdk.exceptions.PokktException;
import com.app.pokktsdk.listeners.TaskCallback;
import com.app.pokktsdk.model.Network;
import com.app.pokktsdk.model.TaskResult;
import com.app.pokktsdk.session.SessionManager;
import com.app.pokktsdk.util.AndroidDeviceInfo;
import com.app.pokktsdk.util.HttpUtils;
import com.app.pokktsdk.util.Logger;
import com.app.pokktsdk.util.Parser;
import com.app.pokktsdk.util.PokktStorage;

import java.util.ArrayList;
import java.util.List;

/**
 * This Asynctask is used to fetch supported ad networks in SDK.
 */
public class FetchNetworksTask extends BaseAsyncTask<Void> {

	/**
	 * Whatever this list holds when doInBackground ends is published to PokktState, on failure as
	 * well.
	 */
	private List<Network> networks;
	
	public FetchNetworksTask(Context context, PokktConfig pokktConfig, TaskCallback taskCallback) {
		super(context, pokktConfig, taskCallback);
		networks = new ArrayList<Network>();
		Logger.i("inside constructor of FetchNetworksTask");
	}
	
	@Override
	protected TaskResult doInBackground(Void... params) {
		TaskResult retResult; 
		String result;
		try {
			String fetchNetwokUrl = createFetchNetworkRequest(context, pokktConfig);
			Logger.i("FetchNetworksTask request with Url :: " + fetchNetwokUrl);
			result = HttpUtils.reqGet(fetchNetwokUrl, context);
			// The parsed list replaces the empty list from the constructor, so a parse failure
			// leaves it empty before the fallback entry is added.
			networks = Parser.parseMediationNetwork(context, result);
			retResult =  new TaskResult(TaskResultType.TASK_RESULT_SUCCESS, new String[] { result });
		} catch (Exception e) {
		    Logger.printStackTrace("FetchNetworksTask Failed !", e);
		    Logger.i("Adding Pokkt As Default Network !");
		    // On any failure, POKKT is used as the only network so later ad requests still have
		    // one to use.
		    networks.add(new Network("POKKT", "", "S2S", "1", ""));
		    retResult =  new TaskResult(TaskResultType.TASK_RESULT_FAILURE, 
		            new String[] { e.getMessage() });
		} finally {
		    // Runs on both paths, so the shared network list is always replaced after a fetch.
		    PokktState.setNetworkList(networks);
		}
		
		return retResult;
	}
	
	private String createFetchNetworkRequest(Context context, PokktConfig pokktConfig2) throws PokktException {
		// This value is computed but is not added to the request.
		boolean iswifi = (AndroidDeviceInfo.getNetworkClass(context).equalsIgnoreCase("Wifi"));

		StringBuilder url = new StringBuilder(
				"https://api.adserver.example/index.php/api/NetworkList?");
		HttpUtils.appendRequestParam(url, "key=", PokktStorage.getStore(context)
				.getAccessKey());
		HttpUtils.appendRequestParamNotEmpty(url, "&sessionId=", SessionManager
				.getSessionId().toString());
		// The package is prepared before its request string is appended, so the query holds
		// current device and app fields.
		PokktPackage.getPokktPackage().prepare(context, pokktConfig2, false);
		url.append(PokktPackage.getPokktPackage().getAsRequestString(pokktConfig2));

		return url.toString();
	}

}
