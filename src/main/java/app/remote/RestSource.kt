package app.remote

import api.MongoRestApi
import app.model.AuthenticationBannerModel
import retrofit2.Response

/**
 * Thin wrapper that hands the authentication-banner request straight to the service from
 * MongoRestApi, adding nothing.
 */
class RestSource(private val mongoRestApi: MongoRestApi) {
    suspend fun fetch(): Response<AuthenticationBannerModel> = mongoRestApi.getService().getLoginBanner()
}
