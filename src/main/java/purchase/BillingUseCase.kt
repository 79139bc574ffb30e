package purchase

import app.model.GmsClaimCoinsBody
import app.model.PriceListModel
import io.reactivex.Single

/**
 * What the coin shop and the purchase re-claim do with the backend: read the price list and
 * claim the coins of a store order.
 */
class BillingUseCase(private val repository: PurchaseRepository) {

    fun fetchPriceList(userId: String): Single<PriceListModel> = repository.fetchPriceList(userId).firstOrError()

    fun claimCoins(orderId: String, userId: String, body: GmsClaimCoinsBody) =
        repository.claimCoins(orderId, userId, body)
}
