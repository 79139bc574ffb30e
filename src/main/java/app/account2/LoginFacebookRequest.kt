package app.account2

import android.os.Build
import app.api2.ApiServiceFactory
import com.melnevex.ookbeecomics.android.models.Authentication.LoginFacebookBodyModel
import com.melnevex.ookbeecomics.android.models.Authentication.LoginResponseModel
import com.melnevex.ookbeecomics.android.utils.AppConfig
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Same flow as email login but sends a Facebook token in place of email and password.
 */
class LoginFacebookRequest(
    private val onLoginFacebookResponse: (response: Response<LoginResponseModel>) -> Unit,
    private val onLoginFail: (Throwable) -> Unit
) {

    fun loginWithFacebook(facebookToken: String, isRememberMe: Boolean) {
        // Field order must match the LoginFacebookBodyModel constructor: token, remember flag, app
        // version, OS release.
        val body = LoginFacebookBodyModel(
            facebookToken,
            isRememberMe,
            AppConfig.appVersion,
            Build.VERSION.RELEASE
        )

        ApiServiceFactory
            .getInstance()
            .create(ComicsApi::class.java)
            .loginWithFacebook(body)
            .enqueue(object : Callback<LoginResponseModel> {
                override fun onResponse(
                    call: Call<LoginResponseModel>,
                    response: Response<LoginResponseModel>
                ) {
                    // Non-success HTTP statuses also come here, not to onLoginFail.
                    onLoginFacebookResponse(response)
                }

                override fun onFailure(
                    call: Call<LoginResponseModel>,
                    t: Throwable
                ) {
                    // Called when no HTTP response was received or it could not be read.
                    onLoginFail(t)
                }
            })
    }
}
