package app.repository.remote

/**
 * Passes calls straight through to the remote source and adds no caching.
 */
class CoinUserRepository(
        private val remoteSource: CoinUserRemoteSource
) {
    fun fetchCoins(userId: String) = remoteSource.fetchCoins(userId)
    fun fetchUser(userId: String) = remoteSource.fetchUser(userId)
}
