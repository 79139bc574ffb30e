package auth

import com.melnevex.ookbeecomics.android.models.Authentication.GuestLoginBodyModel
import com.melnevex.ookbeecomics.android.models.Authentication.LoginResponseModel
import com.melnevex.ookbeecomics.android.models.Authentication.RefreshTokenBodyModel
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface AuthApi {

    /**
     * Guest sign-in and token refresh both return LoginResponseModel, so callers can handle either
     * result the same way.
     */
    @POST("auth/guest")
    fun guestLogin(@Body body: GuestLoginBodyModel): Call<LoginResponseModel>

    @POST("auth/refreshtoken")
    fun refreshToken(@Body body: RefreshTokenBodyModel): Call<LoginResponseModel>
}
