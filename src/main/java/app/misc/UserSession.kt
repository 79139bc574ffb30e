package app.misc

import android.content.Context
import android.text.TextUtils
import com.melnevex.ookbeecomics.android.models.old.version.model.UserInfoModel
import com.melnevex.ookbeecomics.android.utils.AppConfig

object UserSession {
    @JvmField
    val instance: UserSession = this

    /**
     * Overwritten on every getter call, so it always reflects the latest stored user.
     */
    private var cachedUser: UserInfoModel? = null

    fun getAccessToken2(context: Context?): String {
        cachedUser = getUserInfo(context)
        return cachedUser?.authorizeModel?.accessToken ?: ""
    }

    fun getAccountId2(context:Context?): Long {
        cachedUser = getUserInfo(context)
        // Throws if accountId is not a valid number.
        return java.lang.Long.valueOf(cachedUser!!.authorizeModel.accountId)
    }

    fun getAvatarUrl(context:Context?): String {
        cachedUser = getUserInfo(context)
        return cachedUser!!.userProfileModel.imageUrl
    }

    fun getAccountIdString(context:Context?): String {
        cachedUser = getUserInfo(context)
        return cachedUser!!.authorizeModel.accountId
    }

    fun getRefreshToken2(context:Context?): String {
        cachedUser = getUserInfo(context)
        return cachedUser?.authorizeModel?.refreshToken ?: ""
    }

    fun getRole2(context:Context?): Int {
        cachedUser = getUserInfo(context)
        return cachedUser!!.userProfileModel.role
    }

    fun getUserInfo(context:Context?): UserInfoModel {
        return if (context != null) {
            // Falls back to the manager's null-handling path whenever there is no context or no
            // stored user.
            UserSessionManager.getInstance().getUserInfo(context) ?: UserSessionManager.getInstance().createGuestUser(context)
        }
        else{
            UserSessionManager.getInstance().createGuestUser(context)
        }
    }

    fun isUserLoggedIn(context: Context?):Boolean {
        val appPreferences = AppPreferences
        val version = appPreferences.getConfigVersion(context)
        // Despite the name, this starts from the mature-content preference.
        var isLoggedIn = appPreferences.isShowMature(context)
        // A stored config version that differs from the current app version always yields true.
        if (!TextUtils.equals(version,AppConfig.appVersion)){
            isLoggedIn = true
        }

        return isLoggedIn
    }
}
