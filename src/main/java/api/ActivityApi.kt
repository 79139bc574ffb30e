/*
 * Builds one signed-in service on first use and returns it from all four getters.
 * SignedInApiClient reads the token on each request, so this single instance follows token
 * changes.
 */
package api

import app.api.ActivityRewardApi

/**
 * Holds the activity api's service (activity board, fortune wheel, challenges, item collection,
 * lucky draws).
 */
object ActivityApi {

    private val rewards: ActivityRewardApi by lazy {
        SignedInApiClient("activity-api.readerhub.example/api/activity/").createService(ActivityRewardApi::class.java)
    }

    fun getService(): ActivityRewardApi = rewards

    fun getActivityService(): ActivityRewardApi = rewards

    fun getApi(): ActivityRewardApi = rewards

    fun api(): ActivityRewardApi = rewards
}
