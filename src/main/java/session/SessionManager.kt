package session

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.util.Log
import app.util.getUserIdOrZero
import com.melnevex.ookbeecomics.android.models.Authentication.LoginResponseModel
import com.melnevex.ookbeecomics.android.modules.Authentication.GuestLogin.GuestLoginManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class SessionManager(private val context: Context) {

    private val tag = "TOKEN_TAG"

    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context.getSystemService(
                Context.CONNECTIVITY_SERVICE
            ) as ConnectivityManager

        // Only Wi-Fi, cellular or Ethernet transports count as online. Older APIs fall back to the
        // deprecated connection flag.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            connectivityManager.activeNetwork?.let {
                connectivityManager.getNetworkCapabilities(it)?.let { networkCapabilities ->
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                            || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                            || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                } ?: false
            } ?: false
        } else {
            connectivityManager.activeNetworkInfo?.isConnected == true
        }
    }

    /**
     * With no saved login, a new guest login is requested. Otherwise the token is refreshed only
     * once it has expired.
     */
    fun refreshGuestToken() {
        val loginResponse: LoginResponseModel? = GuestLoginManager(context).getSavedLogin()
        if (loginResponse != null) {
            val expiresIn: String = loginResponse.accessToken.expiresIn
            if (isTokenExpired(expireDate = expiresIn)) {
                Log.d(tag, "Guest token has expired")
                GuestLoginManager(context).refreshToken(loginResponse)
            } else {
                Log.d(tag, "Guest token not expire")
            }
        } else {
            GuestLoginManager(context).requestGuestLogin()
        }
    }

    /**
     * A user id of the string "0" is treated as a guest session.
     */
    fun hasGuestSession(): Boolean {
        return context.getUserIdOrZero() == "0"
    }

    /**
     * Parses the date as UTC in the pattern "yyyy-MM-dd HH:mm:ss'Z'", where Z is a literal
     * character. Input that doesn't match throws ParseException.
     */
    fun isTokenExpired(expireDate: String): Boolean {
        val locale = Locale("th", "TH")
        // This changes the default locale for the whole process, not just this parse.
        Locale.setDefault(locale)
        val expirationDate: Date? =
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss'Z'", Locale.US).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }.parse(expireDate)

        Log.d(tag, "Now : ${Date()} / Expire at : $expirationDate")

        // The token counts as expired only when now is strictly after the expiry instant.
        return Date().after(expirationDate)
    }

    /**
     * Does nothing when offline or when a non-guest user is signed in.
     */
    fun refreshGuestSessionIfNeeded(isCache: Boolean = false) {
        if (isNetworkAvailable()) {
            if (hasGuestSession()) {
                refreshGuestToken()
            }
        }
    }
}
