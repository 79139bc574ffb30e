/*
 * Builds the gift service once, lazily. Java reads the property as serviceValue(), and service()
 * returns the same instance.
 */
package api

import app.api.WriterGiftApi

/**
 * Holds the coin api's service (balances, writer gifts, donation registration).
 */
object CoinApi {

    @get:JvmName("serviceValue")
    val service: WriterGiftApi by lazy { SignedInApiClient("coin-api.readerhub.example/api/").createService(WriterGiftApi::class.java) }

    fun service(): WriterGiftApi = service
}
