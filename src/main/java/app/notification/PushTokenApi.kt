package app.notification

import com.melnevex.ookbeecomics.android.models.base.CoreResultRespond
import com.melnevex.ookbeecomics.android.models.fcm.BodyFcmToken
import hn.g_2
import zp.Body
import zp.POST
import zp.Path

interface PushTokenApi {
    /**
     * The userId fills the {userId} path segment, so it must be non-empty or the request path
     * changes.
     */
    @POST("{userId}/push-notification/register")
    fun registerPushToken(
        @Path("userId") userId: String,
        @Body data: BodyFcmToken
    ): g_2<CoreResultRespond>
}
