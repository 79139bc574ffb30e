package guest

import com.melnevex.ookbeecomics.android.models.Authentication.GuestLoginBodyModel
import com.melnevex.ookbeecomics.android.models.Authentication.LoginResponseModel
import com.melnevex.ookbeecomics.android.models.Authentication.RefreshTokenBodyModel
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Guest sessions on the auth api: a device signs in as a guest, and renews the session with the
 * same refresh call as a signed-in user.
 */
interface GuestLoginService {

    @POST("auth/guest")
    fun login(@Body body: GuestLoginBodyModel): Call<LoginResponseModel>

    @POST("auth/refreshtoken")
    fun refresh(@Body body: RefreshTokenBodyModel): Call<LoginResponseModel>
}
