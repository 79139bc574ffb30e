package com.melnevex.ookbeecomics.android.modules.Authentication.token

import android.content.Context
import android.text.TextUtils
import app.auth.RefreshTokenApi
import app.auth.RetrofitProvider
import app.misc.AppState
import app.misc.UserSessionManager
import app.util.getAccountKey
import app.util.getSessionToken
import app.util.getTopActivityName
import com.melnevex.ookbeecomics.android.OBComicApplication
import com.melnevex.ookbeecomics.android.base.listener.MainListener
import com.melnevex.ookbeecomics.android.models.Authentication.LoginResponseModel
import com.melnevex.ookbeecomics.android.models.Authentication.RefreshTokenBodyModel
import com.melnevex.ookbeecomics.android.models.old.version.model.AuthorizeModel
import com.melnevex.ookbeecomics.android.utils.AppConfig
import com.melnevex.ookbeecomics.android.utils.analytics.AnalyticsUtil
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Singleton
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

@Singleton
class RefreshTokenAuthenticator : Authenticator {

    private val headerName = "Authorization"
    private val tokenPrefix = "Bearer"
    private val contextLazy: Lazy<Context> = lazy {
        OBComicApplication.appContext
    }

    private val authService: RefreshTokenApi = RetrofitProvider.createRetrofit().create(RefreshTokenApi::class.java)

    override fun authenticate(route: Route?, response: Response): Request? {

        // OkHttp sets priorResponse when this request already followed an auth challenge, so a
        // second 401 on the retried request returns null and gives up instead of retrying forever.
        return if (response.priorResponse == null) {
            val previousRequest = response.request

            // The flag check here avoids entering the synchronized refresh while another refresh
            // is marked in progress; refreshToken checks both conditions again under the lock.
            if (isAccessTokenExpired() && !AppState.enabled) {
                refreshToken()
            }

            // The retry always carries the stored account key, whether or not a refresh ran, so a
            // refresh that failed or was skipped still gets one more attempt.
            return previousRequest.newBuilder()
                    .header(headerName, tokenPrefix.plus(" ").plus(getContext().getAccountKey()))
                    .build()

        } else null
    }

    @Synchronized
    private fun refreshToken() {
        if (isAccessTokenExpired()) {
            // AppState.enabled marks a token refresh in progress
            if (!AppState.enabled) {
                // The flag is set before the blocking call so other threads see a refresh in
                // progress; it is cleared once the call finishes, whatever its outcome.
                AppState.enabled = true
                try {
                val processResponse =
                        authService.refreshToken(RefreshTokenBodyModel(accessToken = getContext().getAccountKey(), refreshToken = getContext().getSessionToken())).execute()

                when (processResponse.code()) {
                    200 -> {
                        processResponse.body()?.let {
                            saveLoginResponse(it)
                        }
                    }
                    // A 400 means the session token was rejected, so the user is logged out rather
                    // than retried.
                    400 -> {
                        AppState.enabled = false
                        sendForceLogoutEvent("Invalid Token", "400")
                    }
                    else -> {
                        // unknown error
                        AppState.enabled = false
                    }
                }
                } finally {
                    AppState.enabled = false
                }

            }
        }
    }

    @Synchronized
    private fun sendForceLogoutEvent(trigger_flow: String, page_name: String) {
        try {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                val listener = MainListener.getInstance().listener
                // A null listener throws here and is swallowed below, which also skips the
                // analytics events.
                listener!!.setLoggedIn(isLoggedIn = false)
                AnalyticsUtil.getInstance().trackEvent("force_logout", "platform", "android - ${AppConfig.appVersion} - 300020812")
                AnalyticsUtil.getInstance().trackEvent("force_logout", "trigger_flow", "android - $trigger_flow - $page_name")
                AnalyticsUtil.getInstance().trackEvent("force_logout", "page_name", "android - ${getContext().getTopActivityName()} - $trigger_flow - $page_name")
                AnalyticsUtil.getInstance().trackEvent("force_logout", "authenticator_force_logout", "android - ${AppConfig.appVersion} - 300020812")
            }
        } catch (e: NullPointerException) {

        }
    }

    private fun getContext(): Context {
        return contextLazy.value
    }

    /**
     * A missing or unparseable expiry date counts as expired, so the caller attempts a refresh
     * instead of trusting it.
     */
    private fun isAccessTokenExpired(): Boolean {
        return try {
            val userModel = UserSessionManager.getInstance().getUserInfo(getContext())?.authorizeModel ?: return true
            val expiredDate = userModel!!.expiresIn

            if (!TextUtils.isEmpty(expiredDate)) {
                val locale = Locale("th", "TH")
                // This changes the process-wide default locale on every check, not just the
                // formatter's.
                Locale.setDefault(locale)
                val simpleDateFormat = SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss'Z'",
                    Locale.US
                )
                // The trailing Z is a quoted literal, so the pattern alone would parse in local
                // time; forcing UTC makes "2024-01-01 10:00:00Z" mean 10:00 UTC.
                simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")

                val expiredDateFormat = simpleDateFormat.parse(expiredDate)

                val now = Date()

                now.after(expiredDateFormat)
            } else {
                true
            }
        } catch (ex: ParseException) {
            true
        }
    }

    @Synchronized
    private fun saveLoginResponse(data: LoginResponseModel) {
        // If no user info is stored, nothing is saved.
        UserSessionManager.getInstance().getUserInfo(getContext())?.let {
            it.authorizeModel = AuthorizeModel(data.accountId.toString(), data.accessToken.token, data.accessToken.expiresIn, data.refreshToken)
            UserSessionManager.getInstance().saveUserInfo(getContext(), it)
            AppState.enabled = false
        }
    }

}
