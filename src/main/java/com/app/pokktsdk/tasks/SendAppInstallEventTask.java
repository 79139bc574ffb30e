package com.app.pokktsdk.tasks;

import android.content.Context;

import com.app.pokktsdk.PokktConfig;
import com.app.pokktsdk.PokktPackage;
import com.app.pokktsdk.enums.PokktEvents;
import com.app.pokktsdk.enums.TaskResultType;
import com.app.pokktsdk.exceptions.PokktException;
import com.app.pokktsdk.listeners.TaskCallback;
import com.app.pokktsdk.model.EventInfo;
import com.app.pokktsdk.model.TaskResult;
import com.app.pokktsdk.session.SessionManager;
import com.app.pokktsdk.util.HttpUtils;
import com.app.pokktsdk.util.Logger;
import com.app.pokktsdk.util.PokktStorage;
import com.app.pokktsdk.util.PokktUtils;

/**
 * Reports an install-related event to the tracker with a GET and treats any non-empty body as
 * success.
 */
public class SendAppInstallEventTask extends BaseAsyncTask<EventInfo> {

	private EventInfo 	eventInfo	;
	
	public SendAppInstallEventTask(Context context, PokktConfig config, TaskCallback callback) {
		super(context, config, callback);
	}

	@Override
	protected TaskResult doInBackground(EventInfo... params) {

		// Throws ArrayIndexOutOfBoundsException if started with no arguments, since this line is
		// outside the try.
		eventInfo = params[0];
		try {

			String url = "https://feed.adnetwork.example/api/installTracker/track?"+notifyServerString();
			Logger.e("Calling SendAppInstallEventTask request with url "+url);
			String response 	= HttpUtils.reqGet(url, context);
			Logger.e("SendAppInstallEventTask response :"+response);

			// An empty or missing body falls through to the failure result below, the same as an
			// exception.
			if (PokktUtils.hasValue(response)) {
				return new TaskResult(TaskResultType.TASK_RESULT_SUCCESS, new String[]{response});
			}
		} catch (Exception e) {
			Logger.printStackTrace("Failed in Sending App Install Event !", e );
		}

		return new TaskResult(TaskResultType.TASK_RESULT_FAILURE, new String[]{"SendAppInstallEventTask Failed"});


	}


	/**
	 * Builds the query string: key first, optional event code, session id, then the device package
	 * fields, which carry their own leading separators.
	 */
	private String notifyServerString() throws PokktException {

		try {

			PokktEvents eventType = eventInfo.getEventType();
			StringBuilder params = new StringBuilder();

			// the user key
			HttpUtils.appendRequestParam(params, "key=", PokktStorage.getStore(context).getAccessKey());
			// A null event type leaves the event parameter out instead of failing.
			if(eventType!=null){
				HttpUtils.appendRequestParamNotEmpty(params, "&event=", Integer.toString(eventType.getValue()));
			}
			HttpUtils.appendRequestParamNotEmpty(params, "&sessionId=",
					SessionManager.getSessionId().toString());

			PokktPackage pokktPackage = PokktPackage.getPokktPackage();
			pokktPackage.prepare(context, pokktConfig, false);
			params.append(pokktPackage.getAsRequestString(pokktConfig));

			return params.toString();
		} catch (Exception e) {
			Logger.printStackTrace("Failed in Creating App Install Event Request!", e );
			// Any build failure is rethrown as PokktException so the caller logs it and returns
			// failure.
			throw new PokktException("Invalid data in Request !");

		}

	}
}
