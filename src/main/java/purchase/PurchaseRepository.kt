package purchase

import api.CoinApi
import api.UserApi
import app.model.GmsClaimCoinsBody

/**
 * The coin shop's remote calls: the price list from the user api, coin claims from the coin api.
 */
class PurchaseRepository(
    private val userApi: UserApi,
    private val coinApi: CoinApi
) {
    fun fetchPriceList(userId: String) = userApi.service().getPriceList(userId)

    fun claimCoins(orderId: String, userId: String, body: GmsClaimCoinsBody) =
        coinApi.service().claimCoinOrder(orderId, userId, body)
}
