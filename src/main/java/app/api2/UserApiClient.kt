package app.api2

import app.api.BaseApiClient
import okhttp3.Request

class UserApiClient : BaseApiClient() {
    companion object {
        fun create(): UserApiClient = UserApiClient()

        @get:JvmName("instanceValue")
        val instance: UserApiClient by lazy { UserApiClient() }

        @JvmStatic
        fun getInstance(): UserApiClient = instance
    }

    private val productionBaseUrl = "activity-api.readerhub.example/api/user/"
    private val stagingBaseUrl = "staging.activity-api.readerhub.example/api/user/"
    private val devtestBaseUrl = "devtest.activity-api.readerhub.example/api/user/"
    private val uatBaseUrl = "uat.activity-api.readerhub.example/api/user/"

    private var accessToken: String? = null

    /**
     * Responses from this client are never cached.
     */
    override fun isCachingEnabled(): Boolean = false
    override var baseUrl: String = productionBaseUrl

    /**
     * The bearer header always dereferences the token, so a request built before createService
     * with a token throws.
     */
    override fun getHeaderBuilder(request: Request): Request.Builder {
        return super.getHeaderBuilder(request)
            .addHeader("Authorization", "Bearer ${accessToken!!}")
    }

    /**
     * The token is stored on the client, so a later call with another token replaces it for every
     * service built from this instance.
     */
    fun <T> createService(service: Class<T>, obAccessToken: String): T {
        accessToken = obAccessToken
        return createService(service)
    }
}
