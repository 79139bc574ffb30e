package inbox.api

import app.model.BaseResponseModel
import app.model.ReceiveComicPassBodyModel
import com.melnevex.ookbeecomics.android.models.Inbox.GetDiscountCouponModel
import com.melnevex.ookbeecomics.android.models.Inbox.InventoryModel
import com.melnevex.ookbeecomics.android.models.Inbox.MessageModel
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Retrofit endpoints scoped by user id and app code; every call returns an Observable
 * wrapping the parsed model.
 */
interface InboxService {

    @GET("{userId}/app/{appCode}/inventory")
    fun getInventory(@Path("userId") userId: String?, @Path("appCode") appCode: String?): Observable<InventoryModel>

    @GET("{userId}/app/{appCode}/inboxmessage")
    fun getInboxMessages(@Path("userId") userId: String?, @Path("appCode") appCode: String?): Observable<MessageModel>

    /**
     * Deleting and marking read both address a message by two path ids, passed in the same order
     * as they appear in the path.
     */
    @DELETE("{userId}/app/{appCode}/inboxmessage/{id1}/{id2}")
    fun deleteInboxMessage(@Path("userId") userId: String, @Path("appCode") appCode: String, @Path("id1") id1: String, @Path("id2") id2: String): Observable<BaseResponseModel>

    @PUT("{userId}/app/{appCode}/inboxmessage/{id1}/{id2}/readed")
    fun markMessageRead(@Path("userId") userId: String, @Path("appCode") appCode: String, @Path("id1") id1: String, @Path("id2") id2: String): Observable<BaseResponseModel>

    /**
     * The coupon code travels in the JSON body, not the path, so it is not encoded into the URL.
     */
    @POST("{userId}/app/{appCode}/inventory/coupon")
    fun redeemCoupon(@Path("userId") userId: String?, @Path("appCode") appCode: String?, @Body couponCode: GetDiscountCouponModel): Observable<BaseResponseModel>

    /**
     * Unlike the other calls, the response model type here is nullable.
     */
    @POST("{userId}/app/{appCode}/inventory/comicpass")
    fun purchaseComicPass(@Path("userId") userId: String?, @Path("appCode") appCode: String?, @Body request: ReceiveComicPassBodyModel): Observable<BaseResponseModel?>
}
