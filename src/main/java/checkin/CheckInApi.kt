package checkin

import app.model.BaseResponseModel
import achievement.AchievementResponse
import com.melnevex.ookbeecomics.android.models.CheckIn.CheckInActivityDetail
import com.melnevex.ookbeecomics.android.models.CheckIn.CheckInHistoryModel
import com.melnevex.ookbeecomics.android.models.CheckIn.SubmitAchievementModel
import com.melnevex.ookbeecomics.android.models.CheckIn.SubmitCheckInModel
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Retrofit paths here are relative to the base URL. All four calls share the userId/appCode prefix
 * under the sevendayscheckin route.
 */
interface CheckInApi {
    @GET("{userId}/app/{appCode}/sevendayscheckin")
    fun getCheckInDetail(
        @Path("userId") userId: String,
        @Path("appCode") appCode: String
    ): Observable<CheckInActivityDetail?>
    @GET("{userId}/app/{appCode}/sevendayscheckin/history")
    fun getCheckInHistory(@Path("userId") userId: String, @Path("appCode") appCode: String): Observable<CheckInHistoryModel?>
    @POST("{userId}/app/{appCode}/sevendayscheckin/checkin")
    fun checkIn(@Path("userId") userId: String, @Path("appCode") appCode: String, @Body model: SubmitCheckInModel): Observable<BaseResponseModel?>

    /**
     * Unlike checkIn, claiming an achievement returns an AchievementResponse (the reward granted)
     * instead of the shared BaseResponseModel.
     */
    @POST("{userId}/app/{appCode}/sevendayscheckin/achievement/claim")
    fun claimAchievement(
        @Path("userId") userId: String,
        @Path("appCode") appCode: String,
        @Body model: SubmitAchievementModel
    ): Observable<AchievementResponse?>
}
