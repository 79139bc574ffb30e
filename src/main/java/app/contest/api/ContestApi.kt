package app.contest.api

import com.melnevex.ookbeecomics.android.MVVM.Database.Models.ContestListModel
import com.melnevex.ookbeecomics.android.models.old.version.model.CoreBooleanModel
import app.contest.ContestComicModel
import app.contest.ContestIllustrationModel
import app.contest.ContestLoveItems
import app.contest.SingleContestModel
import io.reactivex.Observable
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Contest endpoints. List calls page with start and length. The love and like calls return a
 * boolean result model.
 */
interface ContestApi {

    @GET("contests")
    fun getContests(@Query("start") start: Int, @Query("length") length: Int): Call<ContestListModel>

    @GET("contests/{contestId}/comics")
    fun getContestComics(@Path("contestId") contestId : String, @Query("start") start: Int, @Query("length") length: Int): Call<ContestComicModel>

    @GET("contests/{contestId}/illustrations")
    fun getContestIllustrations(@Path("contestId") contestId : String, @Query("start") start: Int, @Query("length") length: Int): Call<ContestIllustrationModel>

    /**
     * Both ids are nullable here, unlike the other calls, so a null can reach the path template.
     */
    @GET("{userId}/contest/{contestId}/lovestatus")
    fun getContestLoveStatus(@Path("userId") userId : String?, @Path("contestId") contestId : String?): Observable<ContestLoveItems>

    @GET("contests/{contestId}")
    fun getContest(@Path("contestId") contestId : String): Call<SingleContestModel>

    @PUT("{userId}/comic/{contestId}/{comicId}/love")
    fun loveComic(@Path("userId") userId: String, @Path("contestId") contestId: String, @Path("comicId") comicId: String): Observable<CoreBooleanModel>

    @PUT("{userId}/comic/{contestId}/{comicId}/unlove")
    fun unloveComic(@Path("userId") userId: String, @Path("contestId") contestId: String, @Path("comicId") comicId: String): Observable<CoreBooleanModel>

    @PUT("{userId}/illustration/{contestId}/{illustrationId}/like")
    fun likeIllustration(@Path("userId") userId: String, @Path("contestId") contestId: String, @Path("illustrationId") illustrationId: String): Observable<CoreBooleanModel>

    /**
     * Unlike likeIllustration, this path carries no contestId, so callers pass only the user and
     * illustration ids.
     */
    @PUT("{userId}/illustration/{illustrationId}/unlike")
    fun unlikeIllustration(@Path("userId") userId: String, @Path("illustrationId") illustrationId: String): Observable<CoreBooleanModel>
}
