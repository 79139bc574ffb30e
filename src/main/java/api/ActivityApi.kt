package api

import app.api.ActivityRewardApi

/**
 * Holds the activity api's service (activity board, fortune wheel, challenges, item collection,
 * lucky draws).
 */
object ActivityApi {

    private val service: ActivityRewardApi by lazy {
        SignedInApiClient("activity-api.readerhub.example/api/activity/").createService(ActivityRewardApi::class.java)
    }

    fun getService(): ActivityRewardApi = service

    fun getActivityService(): ActivityRewardApi = service

    fun getApi(): ActivityRewardApi = service

    fun api(): ActivityRewardApi = service
}
