/*
 * Declares one Retrofit call that posts a view of content id, of the given type, by userId, with
 * the AnalyticIpAddressModel as its body. The reply is parsed as CoreAnalyticViewModel.
 */
package analytics

import com.melnevex.ookbeecomics.android.models.old.version.model.AnalyticIpAddressModel
import com.melnevex.ookbeecomics.android.models.old.version.model.CoreAnalyticViewModel
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/** The analytics api's view counter: one view of a content (type and id) by a user. */
interface ViewCountApi {
    @POST("api/user/{userId}/view/{type}/{id}")
    fun trackView(
        @Path("userId") userId: String,
        @Path("type") type: String,
        @Path("id") id: String,
        @Body body: AnalyticIpAddressModel
    ): Call<CoreAnalyticViewModel>
}
