package author.profile

import app.model.CommentsModel
import app.model.IllustrationListModel
import com.melnevex.ookbeecomics.android.models.old.version.model.CoreAuthorInfoModel
import com.melnevex.ookbeecomics.android.models.old.version.model.CoreBooleanModel
import com.melnevex.ookbeecomics.android.models.old.version.model.CoreFollowStatusModel
import com.melnevex.ookbeecomics.android.models.old.version.model.CoreListAuthorWidgetModel
import com.melnevex.ookbeecomics.android.models.old.version.model.CoreListWidgetModel
import io.reactivex.Observable
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit endpoints for an author's profile, follow state and owned content.
 */
interface AuthorApi {

    /**
     * Same path as getAuthorInfoCall; only the return wrapper differs, so callers choose between
     * Observable and a plain Call.
     */
    @GET("users/{user}")
    fun getAuthorInfo(@Path("user") user: String): Observable<CoreAuthorInfoModel>

    @GET("users/{user}")
    fun getAuthorInfoCall(@Path("user") user: String): Call<CoreAuthorInfoModel>

    /**
     * userId is the viewer and targetUserId is the profile being viewed; swapping them asks about
     * the reverse relation.
     */
    @GET("{userId}/profile/{targetUserId}/followstatus")
    fun getFollowStatus(@Path("userId") userId: String, @Path("targetUserId") targetUserId: String): Observable<CoreFollowStatusModel>

    /**
     * Both follow and unfollow use PUT on separate paths rather than one toggle, so retrying
     * either one leaves the same end state.
     */
    @PUT("{userId}/profile/{targetUserId}/follow")
    fun followUser(@Path("userId") userId: String, @Path("targetUserId") targetUserId: String): Call<CoreBooleanModel>

    @PUT("{userId}/profile/{targetUserId}/unfollow")
    fun unfollowUser(@Path("userId") userId: String, @Path("targetUserId") targetUserId: String): Call<CoreBooleanModel>

    /**
     * Paged lists take start as an offset and length as a page size, so page 3 with 20 per page
     * sends start=40, length=20.
     */
    @GET("users/{userId}/follow/followers")
    fun getFollowers(@Path("userId") userId: String, @Query("start") start: Int, @Query("length") length: Int): Call<CoreListAuthorWidgetModel>

    @GET("users/{userId}/follow/followings")
    fun getFollowings(@Path("userId") userId: String, @Query("start") start: Int, @Query("length") length: Int): Call<CoreListAuthorWidgetModel>

    @GET("users/{userId}/ownership/blogs")
    fun getOwnedBlogs(@Path("userId") userId: String, @Query("start") start: Int, @Query("length") length: Int): Call<CoreListWidgetModel>

    @GET("users/{userId}/ownership/comics")
    fun getOwnedComics(@Path("userId") userId: String, @Query("start") start: Int, @Query("length") length: Int): Call<CoreListWidgetModel>

    /**
     * Same path as getOwnedIllustrations, parsed into IllustrationListModel instead of the generic
     * widget list.
     */
    @GET("users/{userId}/ownership/illustrations")
    fun getOwnedIllustrationsList(@Path("userId") userId: String, @Query("start") start: Int, @Query("length") length: Int): Call<IllustrationListModel>

    @GET("users/{userId}/ownership/illustrations")
    fun getOwnedIllustrations(@Path("userId") userId: String, @Query("start") start: Int, @Query("length") length: Int): Call<CoreListWidgetModel>

    @GET("users/{userId}/comments")
    fun getComments(@Path("userId") userId: String, @Query("start") start: Int, @Query("length") length: Int): Call<CommentsModel>
}
