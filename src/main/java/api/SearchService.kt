/*
 * Declares two Retrofit GETs. search sends all four values as query parameters: type, q, offset 40
 * and limit 20 give search?type=…&q=…&offset=40&limit=20, with q url-encoded by Retrofit.
 */
package api

import com.melnevex.ookbeecomics.android.models.Search.SearchResultModel
import com.melnevex.ookbeecomics.android.models.Search.SearchTagModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The search of the app's general api (built through ApiClient): hits for a keyword, one content
 * type at a time, paged by offset and limit; and the tags the search screen offers.
 */
interface SearchService {

    @GET("search")
    fun search(
        @Query("type") type: String,
        @Query("q") q: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Call<SearchResultModel>

    @GET("search/tags")
    fun getTags(): Call<SearchTagModel>
}
