package app.account2

import com.melnevex.ookbeecomics.android.models.Authentication.LoginBodyModel
import com.melnevex.ookbeecomics.android.models.Authentication.LoginFacebookBodyModel
import com.melnevex.ookbeecomics.android.models.Authentication.LoginResponseModel
import com.melnevex.ookbeecomics.android.models.Authentication.LogingoogleBodyModel
import com.melnevex.ookbeecomics.android.models.Authentication.SignOutBodyModel
import com.melnevex.ookbeecomics.android.models.LimitDevice.DeviceListModel
import com.melnevex.ookbeecomics.android.models.LimitDevice.RemoveDeviceModel
import com.melnevex.ookbeecomics.android.models.TorneDexComics.TorneDexBodyModel
import com.melnevex.ookbeecomics.android.models.TorneDexComics.TorneDexModel
import com.melnevex.ookbeecomics.android.models.Report.SubmitReportModel
import com.melnevex.ookbeecomics.android.models.home.HistoryModel
import com.melnevex.ookbeecomics.android.models.notifications.MarkReadModel
import com.melnevex.ookbeecomics.android.models.notifications.NotificationChangeModel
import com.melnevex.ookbeecomics.android.models.notifications.NotificationChangeResponseModel
import com.melnevex.ookbeecomics.android.models.notifications.NotificationSettingModel
import com.melnevex.ookbeecomics.android.models.old.version.model.CoreBooleanModel
import com.melnevex.ookbeecomics.android.models.old.version.model.CoreUserProfileModel
import com.melnevex.ookbeecomics.android.models.setting.SetMatureModel
import com.melnevex.ookbeecomics.android.models.setting.SetMatureResponseModel
import app.model.BadgeCountModel
import io.reactivex.Single
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ComicsApi {

    @POST("auth")
    fun login(@Body loginBody: LoginBodyModel):Call<LoginResponseModel>

    @POST("auth/google")
    fun loginWithGoogle(@Body loginBody: LogingoogleBodyModel):Call<LoginResponseModel>

    /**
     * Call<Void> means the response body is ignored and only the status matters.
     */
    @POST("auth/sign-out")
    fun signOut(@Body signOutBodyModel:SignOutBodyModel): Call<Void>

    @POST("auth/facebook")
    fun loginWithFacebook(@Body loginBodyModel:LoginFacebookBodyModel): Call<LoginResponseModel>

    @PUT("{userId}/notificationSetting/{menuId}")
    fun updateNotificationSetting(
        @Path("userId") userId: String,
        @Path("menuId") menuId: String,
        @Body body: NotificationChangeModel
    ): Call<NotificationChangeResponseModel>

    @GET("{userId}/notificationSetting/list")
    fun getNotificationSettings(@Path("userId") userId: String): Call<NotificationSettingModel>

    /**
     * start and length page the history as an offset and a count, so start=20, length=10 asks for
     * entries 20 to 29.
     */
    @GET("{userId}/historyView/list")
    fun getHistory(
        @Path("userId") userId: String,
        @Query("start") start: Int,
        @Query("length") length:Int
    ): Call<HistoryModel>

    /**
     * Same paging as getHistory, limited to one content type given in the path.
     */
    @GET("{userId}/historyView/{type}/list")
    fun getHistoryByType(
        @Path("userId") userId: String,
        @Path("type") type: String,
        @Query("start") start: Int,
        @Query("length") length:Int
    ): Call<HistoryModel>

    @DELETE("{userId}/historyView/all")
    fun clearHistory(@Path("userId") userId: String): Call<Void>

    /**
     * Marks one item as viewed; type and contentId must match the values used by getHistoryByType.
     */
    @PUT("{userId}/historyView/{type}/{contentId}")
    fun setHistoryViewed(
        @Path("userId") userId: String,
        @Path("type") type: String,
        @Path("contentId") contentId: String
    ): Call<Void>

    /**
     * The app code COMICS_102 is fixed in the path here, unlike torneDexPromotion, which takes
     * appCode as a parameter.
     */
    @GET("{userId}/app/COMICS_102/inbox/count-new")
    fun getInboxNewCount(@Path("userId") userId: String): Single<BadgeCountModel>

    @PUT("{userId}/app/COMICS_102/mature-content/unlock")
    fun unlockMatureContent(
        @Path("userId") userId: String, @Body setMatureBody: SetMatureModel
    ): Call<SetMatureResponseModel>

    @POST("{userId}/notification/count-new/reset")
    fun resetNewNotificationCount(
        @Path("userId") userId: String
    ): Call<MarkReadModel>

    @POST("{userId}/notification/mark-read/{notificationId}")
    fun markNotificationRead(
        @Path("userId") userId: String,
        @Path("notificationId") notificationId: String
    ): Call<MarkReadModel>

    @POST("{userId}/app/{appCode}/promotion/tornedex")
    fun torneDexPromotion(
            @retrofit2.http.Path("userId") userId: String,
            @retrofit2.http.Path("appCode") appCode: String,
            @retrofit2.http.Body body: TorneDexBodyModel
    ): Single<TorneDexModel>

    /**
     * type and contentId are placed straight into the path, so they must not contain slashes.
     */
    @POST("{userId}/{type}/{contentId}/report")
    fun submitReport(
        @retrofit2.http.Path("userId") userId: String,
        @retrofit2.http.Path("type") type: String,
        @retrofit2.http.Path("contentId") contentId: String,
        @retrofit2.http.Body body: SubmitReportModel
    ): Call<CoreBooleanModel>

    /**
     * Shares the "{userId}" path with getUserProfileAsync; the two differ only in return type, so
     * a change to the endpoint must be made in both.
     */
    @GET("{userId}")
    fun getUserProfile(
        @retrofit2.http.Path("userId") userId: String
    ): Call<CoreUserProfileModel>


    @GET("{userId}")
    fun getUserProfileAsync(@Path("userId") userId: String): Single<CoreUserProfileModel>

    @GET("device/me")
    fun getDeviceList(): Call<DeviceListModel>
    /**
     * Removes a device from the list returned by getDeviceList, keyed by its id.
     */
    @DELETE("device/{deviceId}")
    fun removeDevice(
        @Path("deviceId") id: String
    ): Call<RemoveDeviceModel>
}
