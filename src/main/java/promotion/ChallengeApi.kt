package promotion

import io.reactivex.Observable
import models.PromotionResponse
import retrofit2.http.GET
import retrofit2.http.Path

interface ChallengeApi {
    /**
     * Both path segments are filled from the parameters below and resolve against the client's
     * base URL.
     */
    @GET("{userId}/app/{appCode}/promotion/challenge")
    fun fetchChallenges(
        @Path("userId") userId: String,
        @Path("appCode") appCode: String
    ): Observable<PromotionResponse>
}
