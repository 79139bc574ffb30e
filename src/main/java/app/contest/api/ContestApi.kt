package app.contest.api

import com.melnevex.ookbeecomics.android.MVVM.Database.Models.ContestListModel
import com.melnevex.ookbeecomics.android.models.old.version.model.CoreBooleanModel
import app.contest.ContestComicModel
import app.contest.ContestIllustrationModel
import app.contest.ContestLoveItems
import app.contest.SingleContestModel
import hn.g_2
import wp.b_2
import zp.f_2
import zp.p_2
import zp.s_2
import zp.t_2

/**
 * Contest endpoints. List calls page with start and length. The love and like calls return a
 * boolean result model.
 */
interface ContestApi {

    @f_2("contests")
    fun getContests(@t_2("start") start: Int, @t_2("length") length: Int): wp.b_2<ContestListModel>

    @f_2("contests/{contestId}/comics")
    fun getContestComics(@s_2("contestId") contestId : String, @t_2("start") start: Int, @t_2("length") length: Int): wp.b_2<ContestComicModel>

    @f_2("contests/{contestId}/illustrations")
    fun getContestIllustrations(@s_2("contestId") contestId : String, @t_2("start") start: Int, @t_2("length") length: Int): b_2<ContestIllustrationModel>

    /**
     * Both ids are nullable here, unlike the other calls, so a null can reach the path template.
     */
    @f_2("{userId}/contest/{contestId}/lovestatus")
    fun getContestLoveStatus(@s_2("userId") userId : String?, @s_2("contestId") contestId : String?): g_2<ContestLoveItems>

    @f_2("contests/{contestId}")
    fun getContest(@s_2("contestId") contestId : String): b_2<SingleContestModel>

    @p_2("{userId}/comic/{contestId}/{comicId}/love")
    fun loveComic(@s_2("userId") userId: String, @s_2("contestId") contestId: String, @s_2("comicId") comicId: String): g_2<CoreBooleanModel>

    @p_2("{userId}/comic/{contestId}/{comicId}/unlove")
    fun unloveComic(@s_2("userId") userId: String, @s_2("contestId") contestId: String, @s_2("comicId") comicId: String): g_2<CoreBooleanModel>

    @p_2("{userId}/illustration/{contestId}/{illustrationId}/like")
    fun likeIllustration(@s_2("userId") userId: String, @s_2("contestId") contestId: String, @s_2("illustrationId") illustrationId: String): g_2<CoreBooleanModel>

    /**
     * Unlike likeIllustration, this path carries no contestId, so callers pass only the user and
     * illustration ids.
     */
    @p_2("{userId}/illustration/{illustrationId}/unlike")
    fun unlikeIllustration(@s_2("userId") userId: String, @s_2("illustrationId") illustrationId: String): g_2<CoreBooleanModel>
}
