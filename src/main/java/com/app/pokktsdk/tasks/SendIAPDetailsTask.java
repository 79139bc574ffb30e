package com.app.pokktsdk.tasks;

import android.content.Context;

import com.app.pokktsdk.PokktConfig;
import com.app.pokktsdk.PokktPackage;
import com.app.pokktsdk.enums.TaskResultType;
import com.app.pokktsdk.exceptions.PokktException;
import com.app.pokktsdk.listeners.TaskCallback;
import com.app.pokktsdk.model.InAppPurchaseDetail;
import com.app.pokktsdk.model.TaskResult;
import com.app.pokktsdk.session.SessionManager;
import com.app.pokktsdk.util.HttpUtils;
import com.app.pokktsdk.util.Logger;
import com.app.pokktsdk.util.PokktStorage;
import com.app.pokktsdk.util.PokktUtils;

/**
 * Sends in-app purchase details to the tracker as a GET request.
 */
public class SendIAPDetailsTask extends BaseAsyncTask<InAppPurchaseDetail> {

	private InAppPurchaseDetail 	purchaseDetail	;


	public SendIAPDetailsTask(Context context, PokktConfig config, TaskCallback callback) {
		super(context, config, callback);
	}

	@Override
	protected TaskResult doInBackground(InAppPurchaseDetail... params) {

		TaskResult task_result = null;

		String user_id = PokktStorage.getStore(context).getAccessKey();
		// Without a stored access key nothing is sent and failure is returned at once.
		if (!PokktUtils.hasValue(user_id)){	//Means user not initialized 

			task_result = new TaskResult(TaskResultType.TASK_RESULT_FAILURE, new String[]{"IAP tracker: User not registered !" });
			return task_result;
		}

		// Read only after the key check, so a missing key never touches the argument array.
		purchaseDetail = params[0];
		//request
		try {

			// No question mark here because the parameter string supplies its own leading "?key=".
			String url = "https://video.adnetwork.example/api/iapTracker/track"+notifyServerString();
			Logger.i("Calling SendIAPDetailsTask request with url "+url);
			String response 	= HttpUtils.reqGet(url, context);
			
			Logger.i("SendIAPDetailsTask response :"+response);

			if (PokktUtils.hasValue(response)) {
				return new TaskResult(TaskResultType.TASK_RESULT_SUCCESS, new String[]{response});
			}
		} catch (Exception e) {
			Logger.printStackTrace(e);
		}

		return new TaskResult(TaskResultType.TASK_RESULT_FAILURE, new String[]{"response is empty:: "});

	}


	/**
	 * Every product field is sent as a query parameter; empty ones are skipped by the NotEmpty
	 * helper.
	 */
	private String notifyServerString() throws PokktException {

		try {

			StringBuilder params = new StringBuilder();
			// the user key
			HttpUtils.appendRequestParam(params, "?key=",
					PokktStorage.getStore(context).getAccessKey());
			// the user key->productId
			HttpUtils.appendRequestParamNotEmpty(params, "&productId=",
					purchaseDetail.getProductId());
			// the user key->productPrice
			HttpUtils.appendRequestParamNotEmpty(params, "&productPrice=",
					Integer.toString(purchaseDetail.getPrice()));


			// the user key->currencyCode
			HttpUtils.appendRequestParamNotEmpty(params, "&currencyCode=",
					purchaseDetail.getCurrencyCode());

			// the user key->productTitle
			HttpUtils.appendRequestParamNotEmpty(params, "&productTitle=",
					purchaseDetail.getTitle());
			// the user key->productDesc
			HttpUtils.appendRequestParamNotEmpty(params, "&productDesc=",
					purchaseDetail.getDescription());

			// the user key->productData
			HttpUtils.appendRequestParamNotEmpty(params, "&productData=",
					purchaseDetail.getPurchaseData());
			// the user key->productSignature
			HttpUtils.appendRequestParamNotEmpty(params, "&productSignature=",
					purchaseDetail.getPurchaseSignature());


			// the user key->productStore
			HttpUtils.appendRequestParamNotEmpty(params, "&productStore=",
					Integer.toString(purchaseDetail.getPurchaseStore().getValue()));

			// Throws if no session id exists yet, which surfaces as PokktException and a failure
			// result.
			HttpUtils.appendRequestParamNotEmpty(params, "&sessionId=",
					SessionManager.getSessionId().toString());

			PokktPackage pokktPackage = PokktPackage.getPokktPackage();
			pokktPackage.prepare(context, pokktConfig, false);
			params.append(pokktPackage.getAsRequestString(pokktConfig));
			return params.toString();
		} catch (Exception e) {
			Logger.printStackTrace(e);
			// Wraps any error, including a null purchase detail or store, so doInBackground
			// reports failure.
			throw new PokktException("Invalid data in Request !");

		}

	}
}
