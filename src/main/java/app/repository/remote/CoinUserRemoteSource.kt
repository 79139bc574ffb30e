package app.repository.remote

import api.CoinApi
import api.UserApi
import app.model.CoinBalanceModel
import app.model.StarBalanceModel
import io.reactivex.Observable

/**
 * Coin balances and star balances come from two separate services, so each fetch goes to its own
 * client.
 */
class CoinUserRemoteSource(
        private val coinApi: CoinApi,
        private val userApi: UserApi
) {

    fun fetchCoins(userId: String): Observable<CoinBalanceModel> {
        return coinApi.service().getCoinBalance(userId);
    }

    /**
     * Returns the star balance for the user, fetched from the user service.
     */
    fun fetchUser(userId: String): Observable<StarBalanceModel> {
        return userApi.service().getKeyBalance(userId)
    }
}
