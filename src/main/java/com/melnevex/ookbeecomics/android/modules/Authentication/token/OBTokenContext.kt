package com.melnevex.ookbeecomics.android.modules.Authentication.token

import android.content.Context
import android.os.Build
import app.api2.ApiServiceFactory
import app.auth.RefreshTokenApi
import app.auth.RefreshtokenErrorBody500
import app.auth.RefreshTokenErrorBody
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import com.melnevex.ookbeecomics.android.base.listener.MainListener
import com.melnevex.ookbeecomics.android.models.Authentication.LoginResponseModel
import com.melnevex.ookbeecomics.android.models.Authentication.RefreshTokenBodyModel
import com.melnevex.ookbeecomics.android.models.old.version.model.AuthorizeModel
import com.melnevex.ookbeecomics.android.models.old.version.model.PendingRefreshTokenModel
import com.melnevex.ookbeecomics.android.utils.AppConfig
import com.melnevex.ookbeecomics.android.utils.analytics.AnalyticsUtil
import listener.MainListener2
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.misc.AppState
import app.misc.UserSessionManager
import app.util.getTopActivityName
import java.util.ArrayList
import java.util.Objects

class OBTokenContext private constructor() {

    enum class State {
        Idle, Refreshing, Active, Expired
    }

    private object InstanceHolder {
        val instance = OBTokenContext()
    }

    companion object {
        val instance: OBTokenContext by lazy { InstanceHolder.instance }
    }

    private var state: State = State.Expired

    private val pendingRequests = ArrayList<PendingRefreshTokenModel<*>>()

    private var retryCount: Int = 0

    fun refreshToken(context: Context) {

        // Refreshing or Active means a refresh is in flight or a token is already valid, so a
        // second call is a no-op; this keeps one network refresh at a time.
        if (state == State.Refreshing || state == State.Active)
            return

        // With no stored user the state stays as it was, so queued requests remain pending.
        val userInfo = UserSessionManager.getInstance().getUserInfo(context) ?: return
        val authorizeModel = userInfo.authorizeModel
        state = State.Refreshing
        val apiService = ApiServiceFactory.getRetrofit().create(RefreshTokenApi::class.java)
        apiService.refreshToken(RefreshTokenBodyModel(authorizeModel.accessToken, authorizeModel.refreshToken))
                .enqueue(object : Callback<LoginResponseModel> {
                    override fun onResponse(
                            call: Call<LoginResponseModel>,
                            response: Response<LoginResponseModel>
                    ) {
                        if (response.isSuccessful()) {
                            // A successful response with an empty body leaves the state at
                            // Refreshing, so later refresh calls return early and queued requests
                            // stay queued.
                            response.body()?.let {
                                userInfo.authorizeModel = AuthorizeModel(it.accountId.toString(), it.accessToken.token, it.accessToken.expiresIn, it.refreshToken)
                                UserSessionManager.getInstance().saveUserInfo(context, userInfo)
                                state = State.Active
                                retryCount = 0
                                // The queue is copied and cleared before replay, so requests
                                // re-entering enqueueRequest during replay are not lost or run
                                // twice.
                                val pendings = ArrayList(pendingRequests)
                                pendingRequests.clear()
                                for (pendingRequest in pendings) {
                                    pendingRequest.enqueue()
                                }
                            }
                            AppState.enabled = false
                        } else {
                            // A 400 is treated as a rejected token and logs out at once; other
                            // codes retry up to 3 times before logging out.
                            if (response.code() == 400) {
                                forceLogout(context, "Invalid Token", response.code().toString())
                            } else {
                                state = State.Expired
                                retryOrLogout(context, response.code().toString())
                            }
                            logErrorMessage(response.code().toString(), response.errorBody())
                            AppState.enabled = false
                        }
                    }

                    // A network failure moves the state to Expired, so the next enqueueRequest
                    // starts a new refresh and queued requests are replayed once it succeeds.
                    override fun onFailure(call: Call<LoginResponseModel>, t: Throwable) {
                        state = State.Expired
                        AppState.enabled = false
                    }


                })
    }

    fun forceLogout(context: Context, triggerFlow: String, code: String) {
        try {
            if (Build.VERSION.SDK_INT >= 19) {
                val mainListener = Objects.requireNonNull<MainListener2>(MainListener.getInstance().listener)
                mainListener.setLoggedIn(false)
                AnalyticsUtil.getInstance().trackEvent("force_logout", "platform", "android - ${AppConfig.appVersion}")
                AnalyticsUtil.getInstance().trackEvent("force_logout", "trigger_flow", "android - $triggerFlow - $code")
                AnalyticsUtil.getInstance().trackEvent("force_logout", "page_name", "android - ${context.getTopActivityName()} - $triggerFlow - $code");
            }
        } catch (e: NullPointerException) {
            // With no main screen to do it, the stored session is cleared here.
            UserSessionManager.getInstance().clearUserInfo(context)
        } finally {
            // Idle makes enqueueRequest drop new requests until the state changes again.
            state = State.Idle
        }
    }

    /**
     * Expired queues the request and starts a refresh; Active sends it straight away; Idle drops
     * it.
     */
    fun enqueueRequest(context: Context, pendingRefreshTokenModel: PendingRefreshTokenModel<*>?) {
        pendingRefreshTokenModel?.let { model ->
            when (state) {
                State.Idle -> return
                State.Refreshing -> pendingRequests.add(model)
                State.Expired -> {
                    pendingRequests.add(model)
                    refreshToken(context)
                }
                State.Active -> model.enqueue()
            }
        }
    }

    /**
     * retryCount counts consecutive failures and is reset on success or at the limit; with the
     * limit of 3, the fourth failure in a row forces logout.
     */
    private fun retryOrLogout(context: Context, code: String) {
        retryCount++
        when {
            retryCount <= 3 -> refreshToken(context)
            else -> {
                retryCount = 0
                forceLogout(context, "Retry 3 times", code)
            }
        }
    }

    /**
     * Marks the current token invalid so the next enqueueRequest queues and triggers a refresh.
     */
    fun expire() {
        state = State.Expired
    }

    private fun logErrorMessage(code: String, errorBody: ResponseBody?) {
        when (code) {
            "400" -> {
                var errorMessage = "Cannot map error message"
                try {
                    // The error body is read once here; a missing body passes null to Gson and
                    // leaves the default message.
                    val response = GsonBuilder().create().fromJson(errorBody?.string(), RefreshTokenErrorBody::class.java)
                    response?.errors?.takeIf { it.isNotEmpty() }?.run {
                        errorMessage = first().description
                    }
                } catch (e: JsonParseException) {
                    e.printStackTrace()
                }
                AnalyticsUtil.getInstance().trackEvent("force_logout", "error_message", "android - ${AppConfig.appVersion} - $errorMessage ($code)")
            }
            "500" -> {
                var errorMessage = "Cannot map error message"
                try {
                    val response = GsonBuilder().create().fromJson(errorBody?.string(), RefreshtokenErrorBody500::class.java)
                    response?.errors?.takeIf { it.isNotEmpty() }?.run {
                        errorMessage = first().message
                    }
                } catch (e: JsonParseException) {
                    e.printStackTrace()
                }
                AnalyticsUtil.getInstance().trackEvent("force_logout", "error_message", "android - ${AppConfig.appVersion} - $errorMessage ($code)")
            }
            else -> AnalyticsUtil.getInstance().trackEvent("force_logout", "error_message", "android - ${AppConfig.appVersion} - Cannot map error message ($code)")
        }
    }

}
