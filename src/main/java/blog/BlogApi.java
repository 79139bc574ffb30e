package blog;

import com.melnevex.ookbeecomics.android.models.old.version.model.CoreBlogDetailModel;
import com.melnevex.ookbeecomics.android.models.old.version.model.CoreBooleanModel;
import com.melnevex.ookbeecomics.android.models.old.version.model.CoreLikeStatusModel;
import com.melnevex.ookbeecomics.android.models.old.version.model.CoreListWidgetModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface BlogApi {
    // Blog
    @GET("blogs/{id}")
    Call<CoreBlogDetailModel> getBlogDetail(
            @Path("id") String blogId);

    // Blog Like
    @GET("{userId}/blog/{id}/likestatus")
    Call<CoreLikeStatusModel> getLikeStatus(
            @Path("userId") String userId,
            @Path("id") String blogId);

    /**
     * Like and unlike are separate PUT endpoints, so each call sets a state rather than toggling
     * it.
     */
    @PUT("{userId}/blog/{id}/like")
    Call<CoreBooleanModel> likeBlog(
            @Path("userId") String userId,
            @Path("id") String blogId);

    @PUT("{userId}/blog/{id}/unlike")
    Call<CoreBooleanModel> unlikeBlog(
            @Path("userId") String userId,
            @Path("id") String blogId);

    @GET("blogs/archives/recommend")
    Call<CoreListWidgetModel> getRecommendedArchives();

    /**
     * Paging uses a start offset and a length, not a page number; the caller passes both through
     * unchanged.
     */
    @GET("blogs/widgets/categories/{categoryId}")
    Call<CoreListWidgetModel> getCategoryWidgets(
            @Path("categoryId") String categoryId,
            @Query("start") int offset,
            @Query("length") int limit);

    /**
     * Category id "0" is wired into the path here, so callers pick this method instead of passing
     * "0" to getCategoryWidgets.
     */
    @GET("blogs/widgets/categories/0/all")
    Call<CoreListWidgetModel> getAllWidgets(
            @Query("start") int offset,
            @Query("length") int limit);

}
