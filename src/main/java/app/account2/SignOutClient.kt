package app.account2

import app.api2.ApiServiceFactory
import com.melnevex.ookbeecomics.android.models.Authentication.SignOutBodyModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Sign-out is fire-and-forget: the caller gets no result and cannot tell whether the refresh token
 * was revoked.
 */
object SignOutClient {
    fun signOut(refreshToken: String) {
        // The refresh token is sent to the server, presumably to be invalidated there.
        val body = SignOutBodyModel(refreshToken)
        ApiServiceFactory
            .getInstance()
            .create(ComicsApi::class.java)
            .signOut(body)
            .enqueue(SignOutCallback())
    }

    // The sign-out result is not used
    class SignOutCallback : Callback<Void> {
        override fun onResponse(call: Call<Void>, response: Response<Void>) = Unit
        override fun onFailure(call: Call<Void>, t: Throwable) = Unit
    }
}
