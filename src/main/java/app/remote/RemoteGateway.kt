package app.remote

/**
 * Passes fetch through to RestSource unchanged, adding no caching or error handling.
 */
class RemoteGateway(private val remoteSource: RestSource) {
    suspend fun fetch() = remoteSource.fetch()
}
