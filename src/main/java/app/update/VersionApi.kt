package app.update

import com.melnevex.ookbeecomics.android.models.profile.CoreAppUpdateModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface VersionApi {

    /**
     * The app code is filled into the path, so "COMICS_102" requests app/COMICS_102/version.
     */
    @GET("app/{appCode}/version")
    fun fetchAppVersion(@Path(value = "appCode") appCode: String): Call<CoreAppUpdateModel>
}
