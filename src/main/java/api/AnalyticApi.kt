/*
 * Builds the page-view service once, on first use, through AnalyticsApiClient, and getService
 * returns that one instance.
 */
package api

import app.api.PageViewApi
import app.api2.AnalyticsApiClient

/**
 * Holds the analytics api's service (page views, offline download stats); it sends no token.
 */
object AnalyticApi {

    private val pageViews: PageViewApi by lazy { AnalyticsApiClient.create().createService(PageViewApi::class.java) }

    fun getService(): PageViewApi = pageViews
}
