package com.melnevex.ookbeecomics.android.modules.EldeLin.RechargeLog

import android.text.TextUtils
import app.api.BaseApiClient
import okhttp3.Request

class RechargeLogAPI : BaseApiClient() {

    companion object {
        val instance: RechargeLogAPI by lazy { RechargeLogAPI() }
    }

    private var userAccessToken: String? = null

    // Environment hosts; requests go to baseUrl
    private val productionUrl = "recharge-api.store.example/"
    private val devUrl = "devtest-recharge-api.store.example/"
    private val stagingUrl = "staging-recharge-api.store.example/"
    private val uatUrl = "uat-recharge-api.store.example/"

    /**
     * Requests always go to the production host; the other hosts are never assigned here.
     */
    override var baseUrl = productionUrl

    fun provideBaseUrl(): String {
        return baseUrl
    }

    override fun isCachingEnabled(): Boolean {
        return false
    }

    /**
     * Adds a bearer header only when a non-empty token was set through createService; otherwise
     * the request goes out unchanged.
     */
    override fun getHeaderBuilder(request: Request): Request.Builder {
        val builder = super.getHeaderBuilder(request)
        if (!TextUtils.isEmpty(userAccessToken))
            builder.addHeader("Authorization", "Bearer ${userAccessToken!!}")
        return builder
    }

    /**
     * Stores the token on the shared instance before building, so later requests carry the most
     * recently passed token.
     */
    fun <T> createService(service: Class<T>, userAccessToken: String): T {
        this.userAccessToken = userAccessToken
        return createService(service)
    }
}
