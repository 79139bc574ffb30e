package app.account2

import android.os.Build
import app.api2.ApiServiceFactory
import com.melnevex.ookbeecomics.android.models.Authentication.LoginResponseModel
import com.melnevex.ookbeecomics.android.models.Authentication.LogingoogleBodyModel
import com.melnevex.ookbeecomics.android.utils.AppConfig
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Google login sends an auth code plus app and device ids, unlike the email and Facebook bodies.
 */
class LoginGoogleRequest(
    private val onLoginGoogleResponse: (response: Response<LoginResponseModel>) -> Unit,
    private val onLoginFail: (Throwable) -> Unit
) {

    fun loginWithGoogle(authCode: String, isRememberMe: Boolean) {
        // The argument order is fixed by the LogingoogleBodyModel constructor; the two string
        // literals are sent as they stand.
        val body = LogingoogleBodyModel(
            "COMICS_102",
            AppConfig.appId,
            authCode,
            AppConfig.getDevaAndroidId(),
            isRememberMe,
            Build.VERSION.RELEASE,
            "android"
        )

        ApiServiceFactory
            .getInstance()
            .create(ComicsApi::class.java)
            .loginWithGoogle(body)
            .enqueue(object : Callback<LoginResponseModel> {
                override fun onResponse(
                    call: Call<LoginResponseModel>,
                    response: Response<LoginResponseModel>
                ) {
                    // Callers must inspect the response for success; HTTP errors are not routed to
                    // onLoginFail.
                    onLoginGoogleResponse(response)
                }

                override fun onFailure(
                    call: Call<LoginResponseModel>,
                    t: Throwable
                ) {
                    onLoginFail(t)
                }
            })
    }
}
