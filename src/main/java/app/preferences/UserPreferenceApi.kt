package app.preferences

import app.category.CategoryIdBody
import io.reactivex.Observable

import com.melnevex.ookbeecomics.android.models.UserPreferences.PrefCatefgoryModel
import com.melnevex.ookbeecomics.android.models.UserPreferences.PrefComicModel
import com.melnevex.ookbeecomics.android.models.UserPreferences.PrefSubmitResponseModel
import com.melnevex.ookbeecomics.android.models.UserPreferences.PreferencesSetting
import com.melnevex.ookbeecomics.android.modules.Preferences.Parameters.PreferencesSubmitModel

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.POST

/**
 * Every endpoint is scoped by userId and appCode as path segments, so both must be non-empty to
 * build a valid path.
 */
interface UserPreferenceApi {
    @GET("{userId}/app/{appCode}/userpreference")
    fun getPreferences(@Path("userId") userId: String, @Path("appCode") appCode: String): Observable<PreferencesSetting>

    @GET("{userId}/app/{appCode}/userpreference/category")
    fun getCategories(@Path("userId") userId: String, @Path("appCode") appCode: String): Observable<PrefCatefgoryModel>

    /**
     * Submitting and reading preferences share one path; only the HTTP method differs.
     */
    @POST("{userId}/app/{appCode}/userpreference")
    fun submitPreferences(@Path("userId") userId: String, @Path("appCode") appCode: String, @Body model: PreferencesSubmitModel): Observable<PrefSubmitResponseModel>

    /**
     * Despite being a POST, this returns comics for the category ids sent in the body.
     */
    @POST("{userId}/app/{appCode}/userpreference/allcomics")
    fun submitAllComics(@Path("userId") userId: String, @Path("appCode") appCode: String, @Body model: CategoryIdBody): Observable<PrefComicModel>
}
