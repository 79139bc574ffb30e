package app.wheel

import app.model.BaseResponseModel
import com.melnevex.ookbeecomics.android.models.wheel.CoreWheelInfo
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Both endpoints share the same userId and appCode path prefix. Submit returns only a status, and
 * the GET returns the wheel info.
 */
interface AdsVideoApi {

    @POST("{userId}/app/{appCode}/keyactivity/adsvideo/submit")
    fun submitAdsVideo(@Path("userId") userId: String,
                       @Path("appCode") appCode: String): Observable<BaseResponseModel>

    @GET("{userId}/app/{appCode}/keyactivity/adsvideo")
    fun getAdsVideo(@Path("userId") userId: String,
                    @Path("appCode") appCode: String): Observable<CoreWheelInfo>
}
