package app.api.rockpaper

import app.transaction.RockPaperScissorBodyRequest
import com.melnevex.ookbeecomics.android.models.paoyingchub.CoreResultPyc
import com.melnevex.ookbeecomics.android.models.paoyingchub.CoreSharePyc
import com.melnevex.ookbeecomics.android.models.paoyingchub.CoreSubmitResult
import com.melnevex.ookbeecomics.android.models.paoyingchub.CoreThemeDetailPyc
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Every call fills userId and appCode into the relative path; Retrofit URL-encodes path values, so
 * a slash stays inside its segment.
 */
interface RockPaperScissorsApi {

    @GET("{userId}/app/{appCode}/keyactivity/rockpaperscissors")
    fun getRockPaperScissorsTheme(@Path("userId") userId: String,
                                  @Path("appCode") appCode: String): Observable<CoreThemeDetailPyc>

    /**
     * Only this call sends a body; the converter on the Retrofit instance serializes the request.
     */
    @POST("{userId}/app/{appCode}/keyactivity/rockpaperscissors/submit")
    fun submitRockPaperScissors(@Path("userId") userId: String,
                                @Path("appCode") appCode: String,
                                @Body request: RockPaperScissorBodyRequest): Observable<CoreSubmitResult>

    /**
     * POST with no body; user and app come only from the path.
     */
    @POST("{userId}/app/{appCode}/keyactivity/rockpaperscissors/result")
    fun getRockPaperScissorsResult(@Path("userId") userId: String,
                                   @Path("appCode") appCode: String): Observable<CoreResultPyc>


    @GET("{userId}/app/{appCode}/keyactivity/rockpaperscissors/share")
    fun getRockPaperScissorsShare(@Path("userId") userId: String,
                                  @Path("appCode") appCode: String): Observable<CoreSharePyc>

    /**
     * Takes no body, so the path alone identifies the share.
     */
    @POST("{userId}/app/{appCode}/keyactivity/rockpaperscissors/shareToSocial/submit")
    fun submitShareToSocial(@Path("userId") userId: String,
                            @Path("appCode") appCode: String) : Observable<CoreSubmitResult>

}
