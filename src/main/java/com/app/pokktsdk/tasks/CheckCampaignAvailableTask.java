package com.app.pokktsdk.tasks;

import android.content.Context;

import com.app.pokktsdk.PokktConfig;
import com.app.pokktsdk.PokktPackage;
import com.app.pokktsdk.enums.TaskResultType;
import com.app.pokktsdk.listeners.TaskCallback;
import com.app.pokktsdk.model.TaskResult;
import com.app.pokktsdk.session.SessionManager;
import com.app.pokktsdk.util.HttpUtils;
import com.app.pokktsdk.util.Logger;
import com.app.pokktsdk.util.Parser;
import com.app.pokktsdk.util.PokktUtils;

/**
 * Asks the server how many campaigns are available and reports the count as the single result
 * string.
 */
public class CheckCampaignAvailableTask extends BaseAsyncTask<String> {
	public CheckCampaignAvailableTask(Context context, PokktConfig pokktConfig,
			TaskCallback taskCallback) {
		super(context, pokktConfig, taskCallback);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.app.pokktsdk.tasks.BaseAsyncTask#doInBackground(java.lang.Object[])
	 */
	@Override
	protected TaskResult doInBackground(String... params) {
		TaskResult result = null;
		try {
			// Refreshes the package request data before it is serialised into the query string
			// below.
			PokktPackage.getPokktPackage().prepare(context, pokktConfig, true);

			String callCampaignUrl = "https://www.adplatform.example/mobile/userInfo?"
					+ PokktPackage.getPokktPackage().getAsRequestString(pokktConfig)
					+ "&res_type=json";
			StringBuilder sb = new StringBuilder(callCampaignUrl);
			// The session id is added only when its text is not empty.
			HttpUtils.appendRequestParamNotEmpty(sb, "&sessionId=",
					SessionManager.getSessionId().toString());

			Logger.e("Offerwall checkCampaignAvailable callCampaignUrl is "
					+ sb.toString());
			String reqResponse = HttpUtils.reqGet(sb.toString(), context);

			Logger.e("Offerwall checkCampaignAvailable callCampaignUrl reponse is "
					+ reqResponse);
			// An empty or null response is a failure with count "0", as is any exception, so the
			// callback always gets a one-element array.
			if (PokktUtils.hasValue(reqResponse)) {

				int campaignCount = Parser.getCampaignAvailableCount(
						reqResponse, context);

				Logger.e("Offerwall checkCampaignAvailable callCampaignUrl campaignCount is "
						+ campaignCount);

				Logger.e("Offerwall checkCampaignAvailable callCampaignUrl offer wall listener called !!");
				result = new TaskResult(TaskResultType.TASK_RESULT_SUCCESS,
						new String[] { Integer.toString(campaignCount) });
			} else {
				result = new TaskResult(TaskResultType.TASK_RESULT_FAILURE,
						new String[] { Integer.toString(0) });
			}

		} catch (Exception e) {
			Logger.printStackTrace(e);
			result = new TaskResult(TaskResultType.TASK_RESULT_FAILURE,
					new String[] { Integer.toString(0) });
		}

		return result;
	}
}
