/*
 * Exposes one lazily built service on a client that caches, through several aliases, including
 * MongoRestApi() via invoke and instance for Java. The getter is renamed serviceValue so that it
 * doesn't clash with getService() on the JVM.
 */
package api

import app.api.BaseApiClient
import app.api.ExploreApi

/**
 * Holds the service of the public content api (explore, rankings, categories, illustrations,
 * contests, lucky draws); it sends no token.
 */
object MongoRestApi {

    private val client = object : BaseApiClient() {
        override var baseUrl: String = "mongo-api.readerhub.example/api/"
    }

    @get:JvmName("serviceValue")
    val service: ExploreApi by lazy { client.createService(ExploreApi::class.java) }

    val instance: MongoRestApi
        get() = this

    fun service(): ExploreApi = service

    fun getService(): ExploreApi = service

    fun getRestService(): ExploreApi = service

    fun api(): ExploreApi = service

    operator fun invoke(): ExploreApi = service
}
