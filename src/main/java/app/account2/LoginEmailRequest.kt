package app.account2

import android.os.Build
import app.api2.ApiServiceFactory
import com.melnevex.ookbeecomics.android.models.Authentication.LoginBodyModel
import com.melnevex.ookbeecomics.android.models.Authentication.LoginResponseModel
import com.melnevex.ookbeecomics.android.utils.AppConfig
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Wraps one asynchronous email login; the result goes to exactly one of the two callbacks.
 */
class LoginEmailRequest(
    private val onLoginResponse: (response: Response<LoginResponseModel>) -> Unit,
    private val onLoginFail: (Throwable) -> Unit
) {

    fun login(email: String, password: String, isRememberMe: Boolean) {
        // The body carries the app version and the Android release string besides the credentials.
        val body = LoginBodyModel(
            email,
            password,
            isRememberMe,
            AppConfig.appVersion,
            Build.VERSION.RELEASE
        )

        ApiServiceFactory
            .getInstance()
            .create(ComicsApi::class.java)
            .login(body)
            .enqueue(object : Callback<LoginResponseModel> {
                override fun onResponse(
                    call: Call<LoginResponseModel>,
                    response: Response<LoginResponseModel>
                ) {
                    // Every HTTP reply, error status included, arrives here; callers must check
                    // response success themselves.
                    onLoginResponse(response)
                }

                override fun onFailure(
                    call: Call<LoginResponseModel>,
                    t: Throwable
                ) {
                    // Only transport failures such as no network or a parse error arrive here.
                    onLoginFail(t)
                }
            })
    }
}
