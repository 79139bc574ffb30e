package app.account2

import com.melnevex.ookbeecomics.android.base.service.OBUserAPI
import com.melnevex.ookbeecomics.android.models.old.version.model.CoreUserProfileModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProfileRequest(
    private val onProfileResponse: (response: Response<CoreUserProfileModel>) -> Unit,
    private val onProfileFail: (Throwable) -> Unit
) {
    /**
     * Uses OBUserAPI with the given access token rather than ApiServiceFactory, so the request is
     * authorised for that user.
     */
    fun fetchProfile(accessToken: String, userId: String) {
        OBUserAPI
            .getInstance()
            .createServiceWithToken(ComicsApi::class.java, accessToken)
            .getUserProfile(userId)
            .enqueue(object : Callback<CoreUserProfileModel> {
                override fun onResponse(
                    call: Call<CoreUserProfileModel>,
                    response: Response<CoreUserProfileModel>
                ) {
                    // Error statuses such as an expired token also arrive here; only transport
                    // failures reach onProfileFail.
                    onProfileResponse(response)
                }
                override fun onFailure(
                    call: Call<CoreUserProfileModel>,
                    t: Throwable
                ) {
                    onProfileFail(t)
                }
            })
    }
}
