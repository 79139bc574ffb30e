package app.remote

import app.api.MongoRestApi
import app.model.AuthenticationBannerModel
import wp.r_2

/**
 * Thin wrapper that hands the authentication-banner request straight to the service from
 * MongoRestApi, adding nothing.
 */
class RestSource(private val mongoRestApi: MongoRestApi) {
    suspend fun fetch(): r_2<AuthenticationBannerModel> = mongoRestApi.getService().getAuthenticationBanner()
}
