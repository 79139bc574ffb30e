package app.auth

import com.melnevex.ookbeecomics.android.models.Authentication.LoginResponseModel
import com.melnevex.ookbeecomics.android.models.Authentication.RefreshTokenBodyModel
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Returns a Call, not an Observable, so the caller decides whether to run it synchronously or with
 * a callback.
 */
interface RefreshTokenApi {
  @POST("auth/refreshtoken")
  fun refreshToken(@Body body: RefreshTokenBodyModel): Call<LoginResponseModel>
}
