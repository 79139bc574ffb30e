package com.app.pokktsdk.tasks;

import android.content.Context;

import com.app.pokktsdk.PokktConfig;
import com.app.pokktsdk.enums.RequestMethodType;
import com.app.pokktsdk.enums.TaskResultType;
import com.app.pokktsdk.listeners.TaskCallback;
import com.app.pokktsdk.model.TaskResult;
import com.app.pokktsdk.util.HttpUtils;
import com.app.pokktsdk.util.Logger;
import com.app.pokktsdk.util.PokktUtils;

/**
 * Async task used for posting the user info to server.
 */
public class SendUserInfoTask extends BaseAsyncTask<String> {

	public SendUserInfoTask(Context context, PokktConfig pokktConfig, TaskCallback callback) {
		super(context, pokktConfig, callback);
	}

	/**
	 * Expects params[0] as the URL and params[1] as the POST body; fewer than two params throws
	 * outside the try and fails the task.
	 */
	@Override
	protected TaskResult doInBackground(String... params) {
		String response = null;

		try {
			Logger.d("Calling SendUserInfoTask request: " + params[0] + "?" + params[1]);
			// Any exception leaves response null, so it is reported the same way as an empty
			// reply.
			response = HttpUtils.reqPostORPut(params[0], params[1], RequestMethodType.POST, context);
			Logger.d("SendUserInfoTask response: " + response);
		} catch (Exception exception) {
			Logger.printStackTrace("SendUserInfoTask Failed !", exception);
		}

		// Success depends only on a non-empty body; the body content itself is not checked here.
		if (PokktUtils.hasValue(response)) {
			return new TaskResult(TaskResultType.TASK_RESULT_SUCCESS, new String[] { response });
		}
		return new TaskResult(TaskResultType.TASK_RESULT_FAILURE, new String[] { "SendUserInfo response is empty:" });
	}

}
