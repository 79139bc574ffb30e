package service

import com.melnevex.ookbeecomics.android.models.old.version.model.CoreBooleanModel
import io.reactivex.Observable
import retrofit2.http.POST
import retrofit2.http.Path

/** The welcome gift of the user api: the stars given once to a new reader. */
interface GiftService {

    @POST("{userId}/app/{appCode}/welcomegift/receive")
    fun receiveGift(
        @Path("userId") userId: String,
        @Path("appCode") appCode: String
    ): Observable<CoreBooleanModel>
}
