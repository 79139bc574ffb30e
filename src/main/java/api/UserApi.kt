/*
 * The single UserApiClient is made once, and every getter and createService pass it the token read
 * at that moment. A caller that keeps a returned service keeps that token, so reading service
 * again for each call is how a renewed token is picked up.
 */
package api

import app.api.ComicService
import app.api2.UserApiClient
import app.misc.UserSession
import com.melnevex.ookbeecomics.android.OBComicApplication

/**
 * Holds the user api's service. Each access builds it with the signed-in user's current access
 * token, so a refreshed token is used from the next call on.
 */
object UserApi {

    private val client = UserApiClient.create()

    @get:JvmName("serviceValue")
    val service: ComicService
        get() = client.createService(ComicService::class.java, UserSession.getAccessToken2(OBComicApplication.appContext))

    fun service(): ComicService = service

    fun getService(): ComicService = service

    fun getUserService(): ComicService = service

    operator fun invoke(): ComicService = service

    fun <T> createService(service: Class<T>): T =
        client.createService(service, UserSession.getAccessToken2(OBComicApplication.appContext))
}
