package app.grid;

import com.melnevex.ookbeecomics.android.models.old.version.model.CoreBooleanModel;
import com.melnevex.ookbeecomics.android.models.old.version.model.CoreIllustrationDetailModel;
import com.melnevex.ookbeecomics.android.models.old.version.model.CoreLikeStatusModel;
import com.melnevex.ookbeecomics.android.models.old.version.model.CoreListWidgetModel;

import retrofit2.Call;

import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface IllustrationApi {
    /**
     * Like and unlike are PUT requests keyed by the user; the like call also needs the contest id.
     */
    @PUT("{userId}/illustration/{contestId}/{illustrationId}/like")
    Call<CoreBooleanModel> likeIllustration(@Path("userId") String userId,
                                            @Path("contestId") String contestId,
                                            @Path("illustrationId") String illustrationId);

    @GET("illustrations/{id}")
    Call<CoreIllustrationDetailModel> getIllustrationDetail(@Path("id") String id);

    @GET("{userId}/illustration/{id}/likestatus")
    Call<CoreLikeStatusModel> getLikeStatus(@Path("userId") String userId, @Path("id") String
            illustrationId);

    @PUT("{userId}/illustration/{id}/unlike")
    Call<CoreBooleanModel> unlikeIllustration(@Path("userId") String userId, @Path("id") String
            illustrationId);

    /**
     * start is an offset and length is the page size; for example, start=20 with length=20 asks
     * for the third page of twenty.
     */
    @GET("illustrations/widgets/views/{sortBy}")
    Call<CoreListWidgetModel> getSortedViewWidgets(@Path("sortBy") String sortBy, @Query("start") int skip, @Query("length") int take);

    @GET("illustrations/widgets/latest")
    Call<CoreListWidgetModel> getLatestWidgets(@Query("start") int skip, @Query("length") int take);

    @GET("illustrations/widgets/comments/all")
    Call<CoreListWidgetModel> getCommentWidgets(@Query("start") int skip, @Query("length") int take);
}
