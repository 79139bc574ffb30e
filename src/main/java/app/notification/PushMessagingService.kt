/*
 * Each new token is sent once, in the background on the io scheduler. The request carries the
 * account key from getAccountKey and the user id from getUserIdOrZero. Success does nothing, and a
 * failure is only logged, with no retry here.
 */
package app.notification

import app.util.getAccountKey
import app.util.getUserIdOrZero
import com.google.firebase.messaging.FirebaseMessagingService
import com.melnevex.ookbeecomics.android.base.extension.logException
import com.melnevex.ookbeecomics.android.base.service.OBUserAPI
import com.melnevex.ookbeecomics.android.models.fcm.BodyFcmToken
import io.reactivex.schedulers.Schedulers

/**
 * The app's push service (named in the manifest): Firebase Cloud Messaging hands it each new
 * device token, which it registers with the backend for the user signed in.
 */
class PushMessagingService : FirebaseMessagingService() {

    /**
     * The returned subscription is not kept, so nothing here cancels the request.
     */
    override fun onNewToken(token: String) {
        OBUserAPI.instanceLazy.createServiceWithToken(PushTokenApi::class.java, getAccountKey())
            .registerPushToken(getUserIdOrZero(this), BodyFcmToken(token))
            .subscribeOn(Schedulers.io())
            .subscribe({ }, { it.logException() })
    }
}
