package analytics

import android.util.Log
import app.api2.AnalyticsApiClient
import com.melnevex.ookbeecomics.android.models.old.version.model.AnalyticIpAddressModel
import com.melnevex.ookbeecomics.android.models.old.version.model.AnalyticViewModel
import com.melnevex.ookbeecomics.android.models.old.version.model.CoreAnalyticViewModel
import network.IpAddressUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object ViewCountTracker {

    @JvmField
    val eventName = "CHECK_VIEW_COUNT"

    @JvmStatic
    fun getEventName() = eventName

    /**
     * The IP address is read on each call, so every tracked view carries the address current at
     * that moment.
     */
    fun buildIpModel() = AnalyticIpAddressModel(
        IpAddressUtil.getIpAddress(true)
    )

    /**
     * The call is enqueued asynchronously and its outcome is only logged; nothing is returned to
     * the caller.
     */
    fun trackView(userId: String, type: String, id: String) {
        val service = AnalyticsApiClient.getInstance().createService(ViewCountApi::class.java)
        service.trackView(userId, type, id, buildIpModel())
            .enqueue(ViewCountCallback())
    }

    class ViewCountCallback : Callback<CoreAnalyticViewModel> {
        override fun onResponse(
            call: Call<CoreAnalyticViewModel>,
            response: Response<CoreAnalyticViewModel>
        ) {
            if (response.isSuccessful) {
                // A successful response with a null body or null data logs nothing.
                response.body()?.data?.let { data: AnalyticViewModel ->
                    Log.d(getEventName(), "Success ${data.succeeded}")
                }
            } else {
                Log.d(getEventName(), "Not success")
            }
        }

        override fun onFailure(call: Call<CoreAnalyticViewModel>, t: Throwable) {
            Log.d(getEventName(), t.toString())
        }
    }
}
