package favorite.api

import com.melnevex.ookbeecomics.android.models.old.version.model.CoreListWidgetModel
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface FavoriteTeltaNix {

    /**
     * The sort=update query is fixed in the path, and Retrofit appends start and length after it.
     */
    @GET("{userId}/favorite/comic?sort=update")
    fun getFavoriteComicsByUpdate(@Path("userId") userId: String, @Query("start") start: Int, @Query("length") length: Int): Observable<CoreListWidgetModel>

    @GET("{userId}/favorite/comic")
    fun getFavoriteComics(@Path("userId") userId: String, @Query("start") start: Int, @Query("length") length: Int): Observable<CoreListWidgetModel>

    /**
     * Purchased comics share the widget list shape with favourites, so one parser serves both.
     */
    @GET("{userId}/bookshelf/purchase/comic")
    fun getPurchasedComics(@Path("userId") userId: String, @Query("start") start: Int, @Query("length") length: Int): Observable<CoreListWidgetModel>

    /**
     * userId is the viewer and viewUserId is the owner whose favourites are listed.
     */
    @GET("{userId}/profile/{viewUserId}/favorite/comic")
    fun getUserFavoriteComics(@Path("userId") userId: String, @Path("viewUserId") viewUserId: String, @Query("start") start: Int, @Query("length") length: Int): Observable<CoreListWidgetModel>

}
