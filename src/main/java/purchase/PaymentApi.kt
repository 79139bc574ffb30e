package purchase

import app.billing.model.HmsClaimBody
import com.melnevex.ookbeecomics.android.models.purchase.coin.claim.CoreRespondPlayStoreRechargeModel
import com.melnevex.ookbeecomics.android.models.purchase.coin.payment.CoreListPayment
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PaymentApi {

    @GET("{userId}/app/COMICS_102/PriceList")
    fun getPriceList(@Path("userId") userId: String): Observable<CoreListPayment>

    /**
     * The parameter orderCode is bound to the {orderId} path segment. The numeric id goes in the
     * query string and the claim data in the request body.
     */
    @POST("coin/appGallery/order/{orderId}/claim")
    fun claimPlayStoreRecharge(
            @Path("orderId") orderCode: String,
            @Query("melnevexNumericId") melnevexNumericId: String,
            @Body body: HmsClaimBody
    ): Observable<CoreRespondPlayStoreRechargeModel>
}
