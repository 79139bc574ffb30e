package teltanix

import com.melnevex.ookbeecomics.android.models.Banners.BannerModel
import com.melnevex.ookbeecomics.android.models.old.version.model.CoreChapterModel
import com.melnevex.ookbeecomics.android.models.old.version.model.CoreCounterStatusModel
import com.melnevex.ookbeecomics.android.models.old.version.model.CoreListChapterModel
import com.melnevex.ookbeecomics.android.models.old.version.model.CoreListPageModel
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface TeltaNix {
    @GET("{userId}/chapter/{chapterId}")
    fun getChapter(@Path("userId") userId: String,
                   @Path("chapterId") chapterId: String): Single<CoreChapterModel>

    /**
     * The first 7 chapters only (start=0, length=7); getChapterListOffset7 continues from index 7.
     */
    @GET("{userId}/comic/{comicId}/chapter?start=0&length=7")
    fun getLatestChapters(@Path("userId") userId: String,
                          @Path("comicId") comicId: String): Single<CoreListChapterModel>

    /**
     * A chapter is capped at 1500 pages; any pages past index 1499 are not returned.
     */
    @GET("{userId}/chapter/{chapterId}/page?start=0&length=1500")
    fun getPages(@Path("userId") userId: String,
                 @Path("chapterId") chapterId: String): Single<CoreListPageModel>

    @GET("{userId}/chapter/{chapterId}/commentstatus")
    fun getCommentStatus(@Path("userId") userId: String,
                         @Path("chapterId") chapterId: String): Single<CoreCounterStatusModel>

    /**
     * The app code in the path is fixed, while comicId is sent as a query parameter rather than a
     * path segment.
     */
    @GET("{userId}/app/COMICS_102/bannerReader")
    fun getBanner(@Path("userId") userId: String,
                  @Query("comicId") comicId: String): Single<BannerModel>

    /**
     * Fetches up to 1500 chapters in a single request with no paging.
     */
    @GET("{userId}/comic/{comicId}/chapter?start=0&length=1500")
    fun getChapterList(@Path("userId") userId: String,
                       @Path("comicId") comicId: String): Single<CoreListChapterModel>

    /**
     * Starts at index 7, so combined with getLatestChapters the whole list is fetched without
     * overlap, up to 7 + 1500 entries.
     */
    @GET("{userId}/comic/{comicId}/chapter?start=7&length=1500")
    fun getChapterListOffset7(@Path("userId") userId: String,
                              @Path("comicId") comicId: String): Single<CoreListChapterModel>
}
