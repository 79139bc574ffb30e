package com.melnevex.ookbeecomics.android.modules.Authentication.GuestLogin

import android.content.Context
import android.os.Build
import android.text.TextUtils
import app.api2.ApiServiceFactory
import auth.AuthApi
import com.google.gson.Gson
import com.melnevex.ookbeecomics.android.models.Authentication.GuestLoginBodyModel
import com.melnevex.ookbeecomics.android.models.Authentication.LoginResponseModel
import com.melnevex.ookbeecomics.android.models.Authentication.RefreshTokenBodyModel
import com.melnevex.ookbeecomics.android.utils.AppConfig
import app.misc.AppPreferences
import app.misc.Hasher
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.util.isHuaweiServicesAvailable

/**
 * Keeps the guest login response as JSON in app preferences and gets it or renews it through
 * AuthApi.
 */
class GuestLoginManager constructor(private val mContext: Context) {
    private val guestLoginKey = "GUEST_LOGIN_KEY"

    private val service by lazy {
        ApiServiceFactory.getRetrofit().create(AuthApi::class.java)
    }

    /**
     * Returns null when nothing is stored (empty or missing string); otherwise the saved response
     * parsed by Gson.
     */
    fun getSavedLogin(): LoginResponseModel? {
        val jsonString = AppPreferences.getString(context = mContext, guestLoginKey)
        return when (TextUtils.isEmpty(jsonString)) {
            true -> {
                null
            }
            false -> {
                Gson().fromJson(jsonString, LoginResponseModel::class.java)
            }
        }
    }

    /**
     * Sends both the raw device id and its salted hash. The result is stored only when the call
     * succeeds with a body; failures are only printed.
     */
    fun requestGuestLogin() {
        val deviceId = AppConfig.getDevaAndroidId()
        val uniqueDeviceId = Hasher().hashWithSalt(input = deviceId)
        val deviceName = AppConfig.getDeviceName()
        val isHMS = mContext.isHuaweiServicesAvailable()
        val appVersion = AppConfig.appVersion
        val androidVersion = Build.VERSION.RELEASE

        val model = GuestLoginBodyModel(
            appCode = "COMICS_102",
            deviceId = deviceId,
            deviceAuthenticationClaim = uniqueDeviceId,
            platform = deviceName,
            IsAppGallery = isHMS,
            AppVersion = appVersion,
            OSVersion = androidVersion
        )

        service.guestLogin(model).enqueue(object : Callback<LoginResponseModel> {
            override fun onResponse(
                call: Call<LoginResponseModel>,
                response: Response<LoginResponseModel>
            ) {
                if (response.isSuccessful) {
                    response.body()?.let { responseModel ->
                        saveLogin(model = responseModel)
                    }
                }
            }

            override fun onFailure(call: Call<LoginResponseModel>, t: Throwable) {
                t.printStackTrace()
            }
        })
    }

    /**
     * Sends the current access token with the refresh token. Any unsuccessful HTTP response falls
     * back to a fresh guest login; a network failure changes nothing.
     */
    fun refreshToken(guestInfo: LoginResponseModel) {
        val model =
            RefreshTokenBodyModel(accessToken = guestInfo.accessToken.token, guestInfo.refreshToken)

        service.refreshToken(model).enqueue(object : Callback<LoginResponseModel> {
            override fun onResponse(
                call: Call<LoginResponseModel>,
                response: Response<LoginResponseModel>
            ) {
                if (response.isSuccessful) {
                    response.body()?.let { responseModel ->
                        saveLogin(model = responseModel)
                    }
                } else {
                    requestGuestLogin()
                }
            }

            override fun onFailure(call: Call<LoginResponseModel>, t: Throwable) {
                t.printStackTrace()
            }
        })
    }

    /**
     * Replaces any stored login. getSavedLogin reads back this JSON under the same key.
     */
    fun saveLogin(model: LoginResponseModel) {
        val json = Gson().toJson(model)
        AppPreferences.putString(context = mContext, guestLoginKey, json)
    }
}
