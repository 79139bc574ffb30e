package app.api2

import app.api.BaseApiClient
import okhttp3.Request

class AnalyticsApiClient : BaseApiClient() {
    companion object {
        fun create(): AnalyticsApiClient = AnalyticsApiClient()

        private val shared: AnalyticsApiClient by lazy { AnalyticsApiClient() }

        @JvmStatic
        fun getInstance(): AnalyticsApiClient = shared
    }

    private val productionBaseUrl = "analytic-api.readerhub.example/"
    private val stagingBaseUrl = "staging.analytic-api.readerhub.example/"
    private val devtestBaseUrl = "devtest.analytic-api.readerhub.example/"
    private val uatBaseUrl = "uat.analytic-api.readerhub.example/"

    /**
     * This override only delegates, so behaviour matches the base client.
     */
    override fun <T> createService(service: Class<T>): T {
        return super.createService(service)
    }

    override fun isCachingEnabled(): Boolean = false
    /**
     * Only the production address is assigned; the other addresses are never read here.
     */
    override var baseUrl: String = productionBaseUrl

    /**
     * No extra headers are added, unlike the user client, so analytics requests carry no bearer
     * token.
     */
    override fun getHeaderBuilder(request: Request): Request.Builder {
        return super.getHeaderBuilder(request)
    }
}
