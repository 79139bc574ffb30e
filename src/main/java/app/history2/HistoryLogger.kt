package app.history2

import android.content.Context
import android.util.Log
import app.account2.ComicsApi
import app.util.getAccountKey
import app.util.getUserIdOrZero
import com.melnevex.ookbeecomics.android.base.service.OBUserAPI
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * With a null context, sendHistory does nothing.
 */
class HistoryLogger(val context: Context?) {
    companion object

    /**
     * Results are only logged. Callers get no success or failure signal.
     */
    private class HistoryCallback : Callback<Void> {
        override fun onResponse(call: Call<Void>, response: Response<Void>) {
            if (response.isSuccessful) {
                Log.d("HISTORY_TAG", "Success : ${response.body()}")
            } else {
                Log.d("HISTORY_TAG", "Error : ${response.body()}")
            }
        }

        override fun onFailure(call: Call<Void>, t: Throwable) {
            Log.d("HISTORY_TAG", "Fail : ${t.message}")
        }

    }

    fun sendHistory(contentType: String, contentId: String) {
        context?.let {
            // The request is enqueued asynchronously. The user id comes from getUserIdOrZero.
            OBUserAPI.instanceLazy
                .createServiceWithToken(ComicsApi::class.java, it.getAccountKey())
                .setHistoryViewed(getUserIdOrZero(it), contentType, contentId)
                .enqueue(HistoryCallback())
        }
    }
}
