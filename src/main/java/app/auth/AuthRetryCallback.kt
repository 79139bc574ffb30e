package app.auth

import android.content.Context
import com.melnevex.ookbeecomics.android.models.old.version.model.PendingRefreshTokenModel
import com.melnevex.ookbeecomics.android.modules.Authentication.token.OBTokenContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

public class AuthRetryCallback<T>(
	private val context: Context,
	private val request: Call<*>,
	private val callBack: Callback<T>
) : Callback<T> {

	/**
	 * Any status other than 401 or 403, including other errors, goes straight to the wrapped
	 * callback.
	 */
	override fun onResponse(call: Call<T>, response: Response<T>) {
		when {

			response.code() != 401 && response.code() != 403 -> {
				callBack.onResponse(call, response)
			}

			// Unauthorized: expire the token and queue the request until it is refreshed
			else -> {
				// Expire the token before queuing, so the queued request waits for a refresh. The
				// wrapped callback gets no response here.
				OBTokenContext.instance.expire()
				OBTokenContext.instance.enqueueRequest(context, PendingRefreshTokenModel(request, callBack))
			}
		}
	}

	/**
	 * Network and parsing failures are passed on untouched and never trigger a token refresh.
	 */
	override fun onFailure(call: Call<T>, t: Throwable) {
		callBack.onFailure(call, t)
	}
}
