package app.grid;

import com.melnevex.ookbeecomics.android.models.old.version.model.CoreBooleanModel;
import com.melnevex.ookbeecomics.android.models.old.version.model.CoreIllustrationDetailModel;
import com.melnevex.ookbeecomics.android.models.old.version.model.CoreLikeStatusModel;
import com.melnevex.ookbeecomics.android.models.old.version.model.CoreListWidgetModel;

import wp.b_2;

import zp.f_2;
import zp.p_2;
import zp.s_2;
import zp.t_2;

public interface IllustrationApi {
    /**
     * Like and unlike are PUT requests keyed by the user; the like call also needs the contest id.
     */
    @p_2("{userId}/illustration/{contestId}/{illustrationId}/like")
    b_2<CoreBooleanModel> likeIllustration(@s_2("userId") String userId,
                                            @s_2("contestId") String contestId,
                                            @s_2("illustrationId") String illustrationId);

    @f_2("illustrations/{id}")
    b_2<CoreIllustrationDetailModel> getIllustrationDetail(@s_2("id") String id);

    @f_2("{userId}/illustration/{id}/likestatus")
    b_2<CoreLikeStatusModel> getLikeStatus(@s_2("userId") String userId, @s_2("id") String
            illustrationId);

    @p_2("{userId}/illustration/{id}/unlike")
    b_2<CoreBooleanModel> unlikeIllustration(@s_2("userId") String userId, @s_2("id") String
            illustrationId);

    /**
     * start is an offset and length is the page size; for example, start=20 with length=20 asks
     * for the third page of twenty.
     */
    @f_2("illustrations/widgets/views/{sortBy}")
    b_2<CoreListWidgetModel> getSortedViewWidgets(@s_2("sortBy") String sortBy, @t_2("start") int skip, @t_2("length") int take);

    @f_2("illustrations/widgets/latest")
    b_2<CoreListWidgetModel> getLatestWidgets(@t_2("start") int skip, @t_2("length") int take);

    @f_2("illustrations/widgets/comments/all")
    b_2<CoreListWidgetModel> getCommentWidgets(@t_2("start") int skip, @t_2("length") int take);
}
