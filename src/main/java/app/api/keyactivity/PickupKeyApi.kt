package app.api.keyactivity

import com.melnevex.ookbeecomics.android.models.base.CoreResultRespond
import io.reactivex.Observable
import retrofit2.http.POST
import retrofit2.http.Path

interface PickupKeyApi {

    /**
     * Both path placeholders are filled from the same-named Path parameters.
     */
    @POST("{userId}/app/{appCode}/keyactivity/pickupkey/submit")
    fun submitPickupKey(
        @Path("userId") userId: String,
        @Path("appCode") appCode: String
    ): Observable<CoreResultRespond>
}
