package purchase

import com.melnevex.ookbeecomics.android.models.purchase.coin.history.CoreListHistoryPurchaseModel
import com.melnevex.ookbeecomics.android.models.purchase.coin.history.StarExpireModel
import com.melnevex.ookbeecomics.android.models.purchase.coin.history.StarReceiveHistoryModel
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface BalanceHistoryApi {

    /**
     * Balance endpoints fix the app code COMICS_102 in the path, while the usage endpoints take it
     * as an argument.
     */
    @GET("{userId}/app/COMICS_102/balancehistory")
    fun getBalanceHistory(
            @Path("userId") userId: String
    ): Observable<StarExpireModel>

    /**
     * start and length go in the query string; numericId and appCode fill the path segments.
     */
    @GET("{numericId}/app/{appCode}/usagehistory")
    fun getUsageHistory(
            @Path("numericId") numericId: String,
            @Path("appCode") appCode: String,
            @Query("start") start: Int,
            @Query("length") length: Int
    ): Observable<CoreListHistoryPurchaseModel>

    @GET("{numericId}/app/{appCode}/usagekeyhistory")
    fun getUsageKeyHistory(
            @Path("numericId") numericId: String,
            @Path("appCode") appCode: String,
            @Query("start") start: Int,
            @Query("length") length: Int
    ): Observable<CoreListHistoryPurchaseModel>

    /**
     * id and type are sent as query parameters along with start and length.
     */
    @GET("{userId}/app/COMICS_102/balancehistorytype")
    fun getBalanceHistoryByType(
            @Path("userId") userId: String,
            @Query("id") id: Int,
            @Query("type") type: Int,
            @Query("start") start: Int,
            @Query("length") length: Int
    ): Observable<StarReceiveHistoryModel>
}
