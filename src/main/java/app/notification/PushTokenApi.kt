package app.notification

import com.melnevex.ookbeecomics.android.models.base.CoreResultRespond
import com.melnevex.ookbeecomics.android.models.fcm.BodyFcmToken
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface PushTokenApi {
    /**
     * The userId fills the {userId} path segment, so it must be non-empty or the request path
     * changes.
     */
    @POST("{userId}/push-notification/register")
    fun registerPushToken(
        @Path("userId") userId: String,
        @Body data: BodyFcmToken
    ): Observable<CoreResultRespond>
}
