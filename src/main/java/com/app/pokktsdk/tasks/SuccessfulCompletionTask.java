package com.app.pokktsdk.tasks;

import android.content.Context;

import com.app.pokktsdk.PokktConfig;
import com.app.pokktsdk.enums.TaskResultType;
import com.app.pokktsdk.listeners.TaskCallback;
import com.app.pokktsdk.model.TaskResult;
import com.app.pokktsdk.session.SessionManager;
import com.app.pokktsdk.util.HttpUtils;
import com.app.pokktsdk.util.Logger;
import com.app.pokktsdk.util.PokktStorage;
import com.app.pokktsdk.util.PokktUtils;

import org.json.JSONObject;

/**
 * Async task that reports a successful completion to the server. If the server does not confirm it,
 * the request params are stored as pending.
 */
public class SuccessfulCompletionTask extends BaseAsyncTask<String> {
	public SuccessfulCompletionTask(Context context, PokktConfig pokktConfig, TaskCallback callback) {
		super(context, pokktConfig, callback);
	}

	/**
	 * Expects params[0] as the base URL and params[1] as the query string; params[1] is kept as
	 * the pending value to retry later.
	 */
	@Override
	protected TaskResult doInBackground(String... params) {
		String pendingParam = params[1];
		try {
			String url = params[0] + "?" + pendingParam;
			StringBuilder sb = new StringBuilder(url);
			// The session id is appended after the caller's params, so the stored pending value
			// never includes it.
			HttpUtils.appendRequestParamNotEmpty(sb, "&sessionId=", SessionManager.getSessionId().toString());
			Logger.i("Calling SuccessfulCompletionTask with url " + sb.toString());
			String response = HttpUtils.reqGet(sb.toString(), context);
			Logger.i("SuccessfulCompletionTask response " + response);
			if (PokktUtils.hasValue(response)) {
				JSONObject json = new JSONObject(response);
				// getString throws when "status" is absent, which reaches the catch and stores the
				// params as pending.
				String status = json.getString("status").trim();
				// The server may confirm with either "success" or "1", compared
				// case-insensitively.
				if (PokktUtils.hasValue(status) && ("success".equalsIgnoreCase(status) || "1".equalsIgnoreCase(status))) {
					// Clearing to an empty string marks that no completion is pending any more.
					PokktStorage.getStore(context).setPendingSuccessParam("");
					return new TaskResult(TaskResultType.TASK_RESULT_SUCCESS, new String[] { status });
				} else {
					PokktStorage.getStore(context).setPendingSuccessParam(pendingParam);
					return new TaskResult(TaskResultType.TASK_RESULT_FAILURE, new String[] {
							"SuccessfulCompletionTask response is: " + status });
				}
			}
		} catch (Exception exception) {
			Logger.printStackTrace(exception);
		}
		// Reached on an empty response or any exception; both keep the params pending so the
		// report can be sent again.
		PokktStorage.getStore(context).setPendingSuccessParam(pendingParam);
		return new TaskResult(TaskResultType.TASK_RESULT_FAILURE, new String[] { "SuccessfulCompletionTask response is empty:: " });
	}
}
