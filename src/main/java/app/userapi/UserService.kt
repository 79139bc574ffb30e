/*
 * Declares the Retrofit calls for the user api's comic gallery lists; each returns an RxJava
 * Single that emits one CoreListWidgetModel or an error.
 */
package app.userapi

import com.melnevex.ookbeecomics.android.models.old.version.model.CoreListWidgetModel
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The user API's gallery lists: the comics of a category filter (main category and the two
 * sub-category levels, "0" for any) in a sort order, and the latest updates with the same filter,
 * paged by start and length.
 */
interface UserService {

    /**
     * Every path value becomes one URL segment, so the ids and sort order are passed as strings;
     * start and length go into the query string.
     */
    @GET("{userId}/comic/category/{mainCategoryId}/{subCategory1Id}/{subCategory2Id}/{sortBy}")
    fun getCategoryComics(
        @Path("userId") userId: String,
        @Path("mainCategoryId") mainCategoryId: String,
        @Path("subCategory1Id") subCategory1Id: String,
        @Path("subCategory2Id") subCategory2Id: String,
        @Path("sortBy") sortBy: String,
        @Query("start") start: Int,
        @Query("length") length: Int
    ): Single<CoreListWidgetModel>

    /**
     * The Kotlin names skip and take are sent as the start and length queries, the same paging as
     * getCategoryComics.
     */
    @GET("{userId}/comic/latest/{category}/{sub1}/{sub2}/{display}")
    fun getLatestGalleryWidgets(
        @Path("userId") userId: String,
        @Path("category") category: String,
        @Path("sub1") sub1: String,
        @Path("sub2") sub2: String,
        @Path("display") display: String,
        @Query("start") skip: Int,
        @Query("length") take: Int
    ): Single<CoreListWidgetModel>
}
