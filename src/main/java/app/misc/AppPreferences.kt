package app.misc

import android.content.Context
import androidx.preference.PreferenceManager
import app.billing.model.OwnedPurchasesResponse
import app.util.getUserIdOrZero
import com.melnevex.ookbeecomics.android.OBComicApplication
import com.melnevex.ookbeecomics.android.models.home.AndroidReaderSize
import com.melnevex.ookbeecomics.android.models.home.PopUpPromotionConfig
import com.melnevex.ookbeecomics.android.models.home.SchemeForExternalAppModel
import app.model.PageViewBodyModel
import app.model.SavedCounter
import review.ReviewPopUpModel
import com.google.gson.Gson
import java.util.ArrayList

/**
 * Per-user settings live in a preferences file named by getUserIdOrZero(context), so each account
 * keeps its own values. A few entries use fixed file names instead, or the default preferences,
 * and are shared by every account on the device.
 */
object AppPreferences {
    val instance: AppPreferences get() = this

    fun isUseWebpImage(context: Context?): Boolean {
        // The `== true` folds a null context into false, even though a missing key defaults to
        // true.
        return context?.getSharedPreferences(getUserIdOrZero(context), Context.MODE_PRIVATE)?.getBoolean("USE_WEBP_IMAGE", true) == true
    }

    fun setUseWebpImage(context: Context?, useWebpImage: Boolean) {
        context?.getSharedPreferences(getUserIdOrZero(context), Context.MODE_PRIVATE)?.edit()?.apply {
            putBoolean("USE_WEBP_IMAGE", useWebpImage)
            apply()
        }
    }

    fun isUserPreferencesAvailable(context: Context?): Boolean {
        // Same pattern: true for a missing key, false when context is null.
        return context?.getSharedPreferences(getUserIdOrZero(context), Context.MODE_PRIVATE)?.getBoolean("USER_PREFERENCES_AVAILABLE", true) == true
    }

    fun setUserPreferencesAvailable(context: Context?, available: Boolean) {
        context?.getSharedPreferences(getUserIdOrZero(context), Context.MODE_PRIVATE)?.edit()?.apply {
            putBoolean("USER_PREFERENCES_AVAILABLE", available)
            apply()
        }
    }

    fun isUserPreferences(context: Context?): Boolean {
        return context?.getSharedPreferences(getUserIdOrZero(context), Context.MODE_PRIVATE)?.getBoolean("USER_PREFERENCES", false) == true
    }

    fun setUserPreferences(context: Context?, userPreferences: Boolean) {
        context?.getSharedPreferences(getUserIdOrZero(context), Context.MODE_PRIVATE)?.edit()?.apply {
            putBoolean("USER_PREFERENCES", userPreferences)
            apply()
        }
    }

    fun isWheelBonusAvailable(context: Context?): Boolean {
        // Same pattern: true for a missing key, false when context is null.
        return context?.getSharedPreferences(getUserIdOrZero(context), Context.MODE_PRIVATE)?.getBoolean("WHEEL_BONUS_AVAILABLE", true) == true
    }

    fun setWheelBonusAvailable(context: Context?, wheelBonusAvailable: Boolean) {
        context?.getSharedPreferences(getUserIdOrZero(context), Context.MODE_PRIVATE)?.edit()?.apply {
            putBoolean("WHEEL_BONUS_AVAILABLE", wheelBonusAvailable)
            apply()
        }
    }

    fun isCoinSystemAvailable(context: Context?): Boolean {
        // Same pattern: true for a missing key, false when context is null.
        return context?.getSharedPreferences(getUserIdOrZero(context), Context.MODE_PRIVATE)?.getBoolean("COIN_SYSTEM_AVAILABLE", true) == true
    }

    fun setCoinSystemAvailable(context: Context?, coinSystemAvailable: Boolean) {
        context?.getSharedPreferences(getUserIdOrZero(context), Context.MODE_PRIVATE)?.edit()?.apply {
            putBoolean("COIN_SYSTEM_AVAILABLE", coinSystemAvailable)
            apply()
        }
    }

    fun getCoinSystemDescription(context: Context?): String {
        return context?.getSharedPreferences(getUserIdOrZero(context), Context.MODE_PRIVATE)?.getString("COIN_SYSTEM_DESCRIPTION", "") ?: ""
    }

    fun setCoinSystemDescription(context: Context?, version: String) {
        context?.getSharedPreferences(getUserIdOrZero(context), Context.MODE_PRIVATE)?.edit()?.apply {
            putString("COIN_SYSTEM_DESCRIPTION", version)
            apply()
        }
    }

    /**
     * Defaults to true on a null context as well as on a missing key, so the first-open state is
     * assumed until cleared.
     */
    fun isFirstAppOpen(context: Context?): Boolean {
        return context?.getSharedPreferences(getUserIdOrZero(context), Context.MODE_PRIVATE)?.getBoolean("FIRST_APP_OPEN", true) ?: true
    }

    fun clearFirstAppOpen(context: Context?) {
        context?.getSharedPreferences(getUserIdOrZero(context), Context.MODE_PRIVATE)?.edit()?.apply {
            putBoolean("FIRST_APP_OPEN", false)
            apply()
        }
    }

    /**
     * The PDPA flag is kept in the default preferences, not the per-user file, so accepting it
     * once covers every account on the device.
     */
    fun isPdpaAccepted(context: Context?): Boolean {
        return context?.let { PreferenceManager.getDefaultSharedPreferences(it).getBoolean("ACCEPT_PDPA", false) } ?: false
    }

    /**
     * The inner apply is Kotlin's scope function. The outer .apply() is the editor commit, which
     * writes asynchronously.
     */
    fun acceptPdpa(context: Context?) {
        context?.let { PreferenceManager.getDefaultSharedPreferences(it).edit().apply { putBoolean("ACCEPT_PDPA", true) }.apply() }
    }

    fun getPurchaseByStarCount(context: Context?): Int {
        return context?.getSharedPreferences(getUserIdOrZero(context), Context.MODE_PRIVATE)?.getInt("PURCHASE_BY_STAR_COUNT", 0) ?: 0
    }

    /**
     * The count is read and incremented outside the editor, so this is not atomic. Concurrent
     * callers can lose increments. Past Int.MAX_VALUE the count wraps negative.
     */
    fun incrementPurchaseByStarCount(context: Context?) {
        context?.getSharedPreferences(getUserIdOrZero(context), Context.MODE_PRIVATE)?.let {
            // getPurchaseByStarCount resolves the same per-user file, so the value read here
            // matches the one being written.
            val count = getPurchaseByStarCount(context)
            it.edit().apply {
                putInt("PURCHASE_BY_STAR_COUNT", count + 1)
                apply()
            }
        }
    }

    fun getReceiveStarCount(context: Context?): Int {
        return context?.getSharedPreferences(getUserIdOrZero(context), Context.MODE_PRIVATE)?.getInt("RECEIVE_STAR_COUNT", 0) ?: 0
    }

    fun incrementReceiveStarCount(context: Context?) {
        context?.getSharedPreferences(getUserIdOrZero(context), Context.MODE_PRIVATE)?.let {
            // Same read-then-write pattern as the purchase counter, with the same lost-increment
            // and overflow behaviour.
            val count = getReceiveStarCount(context)
            it.edit().apply {
                putInt("RECEIVE_STAR_COUNT", count + 1)
                apply()
            }
        }
    }

    fun getTorneDexFirstShow(context: Context?): Boolean {
        return context?.getSharedPreferences(getUserIdOrZero(context), Context.MODE_PRIVATE)?.getBoolean("READ_FREE_FIRST_SHOW", false) ?: false
    }

    fun setTorneDexFirstShow(context: Context?, read_free_first_show: Boolean) {
        context?.getSharedPreferences(getUserIdOrZero(context), Context.MODE_PRIVATE)?.edit()?.apply {
            putBoolean("READ_FREE_FIRST_SHOW", read_free_first_show)
            apply()
        }
    }

    fun isTorneDexEnded(context: Context?): Boolean {
        return context?.getSharedPreferences(getUserIdOrZero(context), Context.MODE_PRIVATE)?.getBoolean("IS_READ_FREE_ENDED", false) ?: false
    }

    fun setTorneDexEnded(context: Context?, isTorneDexEnded: Boolean) {
        context?.getSharedPreferences(getUserIdOrZero(context), Context.MODE_PRIVATE)?.edit()?.apply {
            putBoolean("IS_READ_FREE_ENDED", isTorneDexEnded)
            apply()
        }
    }

    /**
     * The two fallbacks differ. With a context, a missing key gives 4. With a null context, the
     * result is 0.
     */
    fun getLimitDevices(context: Context?): Int {
        return context?.getSharedPreferences(getUserIdOrZero(context), Context.MODE_PRIVATE)?.getInt("LIMIT_DEVICES", 4) ?: 0
    }

    fun setLimitDevices(context: Context?, limitDevices: Int) {
        context?.getSharedPreferences(getUserIdOrZero(context), Context.MODE_PRIVATE)?.edit()?.apply {
            putInt("LIMIT_DEVICES", limitDevices)
            apply()
        }
    }

    /**
     * The tutorial flags use fixed file names, not per-user ones, so once a tutorial has been
     * shown it stays shown across accounts.
     */
    fun setShowTutorialShown(context: Context) {
        context.getSharedPreferences("IS_SHOW_TUTORIAL", Context.MODE_PRIVATE).edit().apply {
            putBoolean("IS_SHOW_TUTORIAL", true)
            apply()
        }
    }

    fun getPageViewScore(context: Context?): Float {
        return context?.getSharedPreferences(getUserIdOrZero(context), Context.MODE_PRIVATE)?.getFloat("PAGE_VIEW_SCORE", 0f) ?: 0f
    }

    fun setPageViewScore(context: Context?, pageViewScore: Float) {
        context?.getSharedPreferences(getUserIdOrZero(context), Context.MODE_PRIVATE)?.edit()?.apply {
            putFloat("PAGE_VIEW_SCORE", pageViewScore)
            apply()
        }
    }

    fun isAttentionDialogShown(context: Context?): Boolean {
        return context?.getSharedPreferences(getUserIdOrZero(context), Context.MODE_PRIVATE)?.getBoolean("ATTENTION_DIALOG", false) ?: false
    }

    fun setAttentionDialog(context: Context?, show: Boolean) {
        context?.getSharedPreferences(getUserIdOrZero(context), Context.MODE_PRIVATE)?.edit()?.apply {
            putBoolean("ATTENTION_DIALOG", show)
            apply()
        }
    }


    fun isShowMature(context: Context?): Boolean {
        return context?.getSharedPreferences(getUserIdOrZero(context), Context.MODE_PRIVATE)?.getBoolean("is_show_mature", false) ?: false
    }

    fun setShowMature(context: Context?, show: Boolean) {
        context?.getSharedPreferences(getUserIdOrZero(context), Context.MODE_PRIVATE)?.edit()?.apply {
            putBoolean("is_show_mature", show)
            apply()
        }
    }

    fun getConfigVersion(context: Context?): String {
        return context?.getSharedPreferences(getUserIdOrZero(context), Context.MODE_PRIVATE)?.getString("config_version", "") ?: ""
    }

    fun setConfigVersion(context: Context?, version: String) {
        context?.getSharedPreferences(getUserIdOrZero(context), Context.MODE_PRIVATE)?.edit()?.apply {
            putString("config_version", version)
            apply()
        }
    }

    /**
     * The return type is nullable, but the "30" fallback on both paths means the result is
     * non-null here.
     */
    fun getImageQuality(context: Context?): String? {
        return context?.getSharedPreferences(getUserIdOrZero(context), Context.MODE_PRIVATE)?.getString("IMAGE_QUALITY", "30") ?: "30"
    }

    fun setImageQuality(context: Context?, quality: String) {
        context?.getSharedPreferences(getUserIdOrZero(context), Context.MODE_PRIVATE)?.edit()?.apply {
            putString("IMAGE_QUALITY", quality)
            apply()
        }
    }

    /**
     * The default is 1024 * 1024 * 500 = 524,288,000. It is computed as Long so the multiplication
     * cannot overflow Int.
     */
    fun getStorageManagement(context: Context?): Long {
        return context?.getSharedPreferences(getUserIdOrZero(context), Context.MODE_PRIVATE)?.getLong("STORAGE_MANAGEMENT", 1024L * 1024 * 500) ?: 1024L * 1024 * 500
    }

    fun setStorageManagement(context: Context?, storageManagement: Long) {
        context?.getSharedPreferences(getUserIdOrZero(context), Context.MODE_PRIVATE)?.edit()?.apply {
            putLong("STORAGE_MANAGEMENT", storageManagement)
            apply()
        }
    }

    fun getOpenComicsUpdate(context: Context?): Long {
        // Zero means the key was never set, or the context was null.
        return context?.getSharedPreferences(getUserIdOrZero(context), Context.MODE_PRIVATE)?.getLong("OPEN_COMICS_UPDATE", 0)
                ?: 0L
    }

    fun setOpenComicsUpdate(context: Context?, value: Long) {
        context?.getSharedPreferences(getUserIdOrZero(context), Context.MODE_PRIVATE)?.edit()?.apply {
            putLong("OPEN_COMICS_UPDATE", value)
            apply()
        }
    }

    fun getRemainOrders(context: Context?): OwnedPurchasesResponse? {
        // The `?: return null` only fires when context is null. A missing key yields "", which is
        // handed to the converter, and any exception it throws is turned into null.
        val result = context?.getSharedPreferences(getUserIdOrZero(context), Context.MODE_PRIVATE)?.getString("REMAIN_ORDERS", "") ?: return null
        val converter = Gson()
        return try {
            converter.fromJson(result, OwnedPurchasesResponse::class.java)
        } catch (ignore: Exception) {
            null
        }
    }

    /**
     * Read-modify-write on the stored order list. Two overlapping calls can each read the same
     * list, and the later apply() then drops the other's change.
     */
    fun addRemainOrder(context: Context?, order: OwnedPurchasesResponse.Order) {
        context?.let {
            // A missing or unparseable stored value starts a fresh empty list, so adding an order
            // to a corrupt entry replaces the whole entry.
            var ownedRemainOrders = getRemainOrders(context)
            if (ownedRemainOrders == null) {
                ownedRemainOrders = OwnedPurchasesResponse(ArrayList())
            }
            // Nothing checks for duplicates, so adding the same order twice stores it twice.
            ownedRemainOrders.getOrders().add(order)
            val converter = Gson()
            val orderString = converter.toJson(ownedRemainOrders)
            context.getSharedPreferences(getUserIdOrZero(context), Context.MODE_PRIVATE)?.edit()?.apply {
                putString("REMAIN_ORDERS", orderString)
                apply()
            }
        }
    }

    /**
     * Rewrites the entry even when the order is absent. A corrupt stored value is then replaced by
     * an empty list.
     */
    fun removeRemainOrder(context: Context?, order: OwnedPurchasesResponse.Order) {
        context?.let {
            var ownedRemainOrders = getRemainOrders(context)
            if (ownedRemainOrders == null) {
                ownedRemainOrders = OwnedPurchasesResponse(ArrayList())
            }
            // The removal uses the order's equals(), so the passed object must compare equal to
            // the stored one. Only the first match is removed.
            ownedRemainOrders.getOrders().remove(order)
            val converter = Gson()
            val orderString = converter.toJson(ownedRemainOrders)
            context.getSharedPreferences(getUserIdOrZero(context), Context.MODE_PRIVATE)?.edit()?.apply {
                putString("REMAIN_ORDERS", orderString)
                apply()
            }
        }
    }


    fun getCropImage(context: Context?): SavedCounter? {
        val result = context?.getSharedPreferences(getUserIdOrZero(context), Context.MODE_PRIVATE)?.getString("CROP_IMAGE", "") ?: return null
        val converter = Gson()
        return try {
            converter.fromJson(result, SavedCounter::class.java)
        } catch (ignore: Exception) {
            null
        }
    }

    fun setCropImage(context: Context?, jsonStr: String) {
        context?.getSharedPreferences(getUserIdOrZero(context), Context.MODE_PRIVATE)?.edit()?.apply {
            putString("CROP_IMAGE", jsonStr)
            apply()
        }
    }

    fun getCurrentPageView(context: Context?, chapterId: String): PageViewBodyModel? {
        // Each chapter gets its own key, made by appending chapterId straight onto the prefix. For
        // example, chapter "12" becomes "CURRENT_PAGE_VIEW12".
        val result = context?.getSharedPreferences(getUserIdOrZero(context), Context.MODE_PRIVATE)?.getString("CURRENT_PAGE_VIEW" + chapterId, "")
                ?: return null
        val converter = Gson()
        return try {
            converter.fromJson(result, PageViewBodyModel::class.java)
        } catch (ignore: Exception) {
            null
        }
    }

    fun setCurrentPageView(context: Context?, chapterId: String, jsonStr: String) {
        context?.getSharedPreferences(getUserIdOrZero(context), Context.MODE_PRIVATE)?.edit()?.apply {
            putString("CURRENT_PAGE_VIEW" + chapterId, jsonStr)
            apply()
        }
    }

    fun setOpenNewActivity(context: Context?, id: String) {
        context?.getSharedPreferences(getUserIdOrZero(context), Context.MODE_PRIVATE)?.edit()?.apply {
            putBoolean("OPEN_NEW_ACTIVITY_" + id, true)
            apply()
        }
    }

    fun isOpenNewActivity(context: Context?, id: String): Boolean {
        // Each id gets its own flag key, e.g. id "5" becomes "OPEN_NEW_ACTIVITY_5". An unseen id
        // reads as false.
        return context?.getSharedPreferences(getUserIdOrZero(context), Context.MODE_PRIVATE)?.getBoolean("OPEN_NEW_ACTIVITY_" + id, false) == true
    }

    fun setOpenDailyActivity(context: Context?, id: String, dateTime: Long) {
        context?.getSharedPreferences(getUserIdOrZero(context), Context.MODE_PRIVATE)?.edit()?.apply {
            putLong("OPEN_DAILY_ACTIVITY_" + id, dateTime)
            apply()
        }
    }

    fun getOpenDailyActivity(context: Context?, id: String): Long {
        // Zero means never stored for this id, or a null context.
        return context?.getSharedPreferences(getUserIdOrZero(context), Context.MODE_PRIVATE)?.getLong("OPEN_DAILY_ACTIVITY_" + id, 0L) ?: 0L
    }

    /**
     * Works on the default preferences, not the per-user file, so the key is removed for every
     * account.
     */
    @JvmStatic
    fun remove2(context: Context?, key: String) = removeString(context, key)

    @JvmStatic
    fun getString2(context: Context?, key: String): String = getString(context, key)

    @JvmStatic
    fun removeString(context: Context?, key: String) {
        context?.let {
            PreferenceManager.getDefaultSharedPreferences(context).apply {
                edit().remove(key).apply()
            }
        }
    }

    @JvmStatic
    fun putString(context: Context?, key: String, text: String) {
        context?.let {
            // Writes through the application context, not the passed one. The passed context only
            // gates whether the write happens.
            PreferenceManager.getDefaultSharedPreferences(OBComicApplication.appContext).apply {
                edit()?.putString(key, text)?.apply()
            }
        }
    }

    @JvmStatic
    fun getString(context: Context?, key: String): String {
        context?.let {
            // Reads through the application context, so callers must write these keys with
            // putString to see them.
            return PreferenceManager.getDefaultSharedPreferences(OBComicApplication.appContext)?.getString(key, "") ?: ""
        }
        return ""
    }

    fun setReaderImageSize(context: Context?, size: String) {
        context?.getSharedPreferences(getUserIdOrZero(context), Context.MODE_PRIVATE)?.edit()?.apply {
            putString("READER_IMAGE_SIZE", size)
            apply()
        }
    }

    fun getDefaultUnlock(context: Context?): String {
        return context?.getSharedPreferences(getUserIdOrZero(context), Context.MODE_PRIVATE)?.getString("DEFAULT_UNLOCK", "") ?: ""
    }

    fun setDefaultUnlock(context: Context?, unlockType: String) {
        context?.getSharedPreferences(getUserIdOrZero(context), Context.MODE_PRIVATE)?.edit()?.apply {
            putString("DEFAULT_UNLOCK", unlockType)
            apply()
        }
    }

    fun getContinueReadingOption(context: Context?): String {
        if (context == null) return ""
        // The file is per-user, but a null context returns "" while a missing key returns
        // "DISABLE_OPTION", so callers get two different "unset" values.
        return context.getSharedPreferences(getUserIdOrZero(context), Context.MODE_PRIVATE).getString("CONTINUE_READING_OPTION", "DISABLE_OPTION")
                ?: "DISABLE_OPTION"
    }

    fun setContinueReadingOption(context: Context?, option: String) {
        context?.getSharedPreferences(getUserIdOrZero(context), Context.MODE_PRIVATE)?.edit()?.apply {
            putString("CONTINUE_READING_OPTION", option)
            apply()
        }
    }

    fun getNextUpdateTime(context: Context?): Long {
        return context?.getSharedPreferences(getUserIdOrZero(context), Context.MODE_PRIVATE)?.getLong("NEXT_UPDATE_TIME", 0)
                ?: 0L
    }

    fun setNextUpdateTime(context: Context?, nextUpdateTime: Long) {
        context?.getSharedPreferences(getUserIdOrZero(context), Context.MODE_PRIVATE)?.edit()?.apply {
            putLong("NEXT_UPDATE_TIME", nextUpdateTime)
            apply()
        }
    }

    fun getLastEmailLogin(context: Context?): String {
        return context?.getSharedPreferences(getUserIdOrZero(context), Context.MODE_PRIVATE)?.getString("LAST_EMAIL_LOGIN", "") ?: ""
    }

    fun setLastEmailLogin(context: Context?, email: String) {
        context?.getSharedPreferences(getUserIdOrZero(context), Context.MODE_PRIVATE)?.edit()?.apply {
            putString("LAST_EMAIL_LOGIN", email)
            apply()
        }
    }

    fun getLastLogin(context: Context?): String {
        if (context == null) return ""
        // Kept in a fixed "LAST_LOGIN" file rather than the per-user one, so the value survives
        // account switches.
        return context.getSharedPreferences("LAST_LOGIN", Context.MODE_PRIVATE).getString("LAST_LOGIN", "DISABLE_OPTION")
                ?: "DISABLE_OPTION"
    }

    fun setLastLogin(context: Context?, method: String) {
        context?.getSharedPreferences("LAST_LOGIN", Context.MODE_PRIVATE)?.edit()?.apply {
            putString("LAST_LOGIN", method)
            apply()
        }
    }

    fun setDonationRegisterStatus(context: Context?, registered: Boolean) {
        context?.getSharedPreferences(getUserIdOrZero(context), Context.MODE_PRIVATE)?.edit()?.apply {
            putBoolean("DONATION_REGISTER_STATUS", registered)
            apply()
        }
    }

    fun getAndroidReaderSize(context: Context?): AndroidReaderSize? {
        val result = context?.getSharedPreferences(getUserIdOrZero(context), Context.MODE_PRIVATE)?.getString("ANDROID_READER_SIZE", "") ?: return null
        val converter = Gson()
        return try {
            converter.fromJson(result, AndroidReaderSize::class.java)
        } catch (ignore: Exception) {
            null
        }
    }

    fun setAndroidReaderSize(context: Context?, jsonStr: String) {
        context?.getSharedPreferences(getUserIdOrZero(context), Context.MODE_PRIVATE)?.edit()?.apply {
            putString("ANDROID_READER_SIZE", jsonStr)
            apply()
        }
    }

    fun setAndroidReaderPreLoad(context: Context?, preLoad: Boolean) {
        context?.getSharedPreferences(getUserIdOrZero(context), Context.MODE_PRIVATE)?.edit()?.apply {
            putBoolean("ANDROID_READER_PRE_LOAD", preLoad)
            apply()
        }
    }

    fun getPromotionConfig(context: Context?): PopUpPromotionConfig? {
        val result = context?.getSharedPreferences(getUserIdOrZero(context), Context.MODE_PRIVATE)?.getString("PROMOTION_CONFIG", "") ?: return null
        val converter = Gson()
        return try {
            converter.fromJson(result, PopUpPromotionConfig::class.java)
        } catch (ignore: Exception) {
            null
        }
    }

    fun setPromotionConfig(context: Context?, jsonStr: String) {
        context?.getSharedPreferences(getUserIdOrZero(context), Context.MODE_PRIVATE)?.edit()?.apply {
            putString("PROMOTION_CONFIG", jsonStr)
            apply()
        }
    }

    fun getPromotionTimeStamp(context: Context?): Long {
        return context?.getSharedPreferences(getUserIdOrZero(context), Context.MODE_PRIVATE)?.getLong("PROMOTION_TIME_STAMP", 0L)
                ?: 0L
    }

    fun setPromotionTimeStamp(context: Context?, value: Long) {
        context?.getSharedPreferences(getUserIdOrZero(context), Context.MODE_PRIVATE)?.edit()?.apply {
            putLong("PROMOTION_TIME_STAMP", value)
            apply()
        }
    }

    fun getAdsTime(context: Context?): Long {
        return context?.getSharedPreferences(getUserIdOrZero(context), Context.MODE_PRIVATE)?.getLong("ADS_TIME", 0L)
                ?: 0L
    }

    fun setAdsTime(context: Context?, value: Long) {
        context?.getSharedPreferences(getUserIdOrZero(context), Context.MODE_PRIVATE)?.edit()?.apply {
            putLong("ADS_TIME", value)
            apply()
        }
    }

    fun getComicBirthDate(context: Context?, comicId: String): Long {
        // The key is the comic id followed directly by "birth_date". For example, comic "7"
        // becomes "7birth_date". With an empty id, this would be the same key that getBirthDate
        // uses.
        return context?.getSharedPreferences(getUserIdOrZero(context), Context.MODE_PRIVATE)?.getLong("${comicId}birth_date", 0) ?: 0L
    }

    fun setComicBirthDate(context: Context?, comicId: String, dateTime: Long) {
        context?.getSharedPreferences(getUserIdOrZero(context), Context.MODE_PRIVATE)?.edit()?.apply {
            putLong("${comicId}birth_date", dateTime)
            apply()
        }
    }

    fun getDisableComicPassTime(context: Context?, comicId: String): Long {
        // The key is per comic. Zero is returned when no time is stored.
        return context?.getSharedPreferences(getUserIdOrZero(context), Context.MODE_PRIVATE)?.getLong("DISABLE_COMIC_PASS_" + comicId, 0L) ?: 0L
    }

    fun setDisableComicPassTime(context: Context?, comicId: String, dateTime: Long) {
        context?.getSharedPreferences(getUserIdOrZero(context), Context.MODE_PRIVATE)?.edit()?.apply {
            putLong("DISABLE_COMIC_PASS_" + comicId, dateTime)
            apply()
        }
    }

    fun getSchemeForExternalApp(context: Context?): SchemeForExternalAppModel? {
        val result = context?.getSharedPreferences(getUserIdOrZero(context), Context.MODE_PRIVATE)?.getString("SCHEME_FOR_EXTERNAL_APP", "") ?: return null
        val converter = Gson()
        return try {
            converter.fromJson(result, SchemeForExternalAppModel::class.java)
        } catch (ignore: Exception) {
            null
        }
    }

    fun setSchemeForExternalApp(context: Context?, jsonStr: String) {
        context?.getSharedPreferences(getUserIdOrZero(context), Context.MODE_PRIVATE)?.edit()?.apply {
            putString("SCHEME_FOR_EXTERNAL_APP", jsonStr)
            apply()
        }
    }

    fun getReviewPopUp(context: Context?): ReviewPopUpModel? {
        val result = context?.getSharedPreferences(getUserIdOrZero(context), Context.MODE_PRIVATE)?.getString("REVIEW_POP_UP", "") ?: return null
        val converter = Gson()
        return try {
            converter.fromJson(result, ReviewPopUpModel::class.java)
        } catch (ignore: Exception) {
            null
        }
    }

    fun setReviewPopUp(context: Context?, jsonStr: String) {
        context?.getSharedPreferences(getUserIdOrZero(context), Context.MODE_PRIVATE)?.edit()?.apply {
            putString("REVIEW_POP_UP", jsonStr)
            apply()
        }
    }

    fun isShowPageView(context: Context?): Boolean {
        // Here the `?: true` keeps true even for a null context, unlike the `== true` getters.
        return context?.getSharedPreferences(getUserIdOrZero(context), Context.MODE_PRIVATE)?.getBoolean("SHOW_PAGE_VIEW", true) ?: true
    }

    fun setShowPageView(context: Context?, isShowPageView: Boolean) {
        context?.getSharedPreferences(getUserIdOrZero(context), Context.MODE_PRIVATE)?.edit()?.apply {
            putBoolean("SHOW_PAGE_VIEW", isShowPageView)
            apply()
        }
    }

    fun isAppUpdatePopupShown(context: Context): Boolean {
        // The file is named getUserIdOrZero plus "_app_update", but the setter names it from
        // UserSession.getAccountIdString. The reader and writer only hit the same file when those
        // two ids produce the same string.
        return context.getSharedPreferences(getUserIdOrZero(context) + "_app_update", Context.MODE_PRIVATE).getBoolean("_app_update", false)
    }

    fun setAppUpdatePopupShown(context: Context, set: Boolean) {
        // The file name is built from UserSession.getAccountIdString(context), which can differ
        // from the getUserIdOrZero(context) name used by the reader.
        context.getSharedPreferences(UserSession.getAccountIdString(context) + "_app_update", Context.MODE_PRIVATE).edit().putBoolean("_app_update", set).apply()
    }

    fun isPopupHomeShown(context: Context): Boolean {
        // The reader and setter both name the file from UserSession.getAccountIdString(context),
        // so this flag is kept per account.
        return context.getSharedPreferences(UserSession.getAccountIdString(context) + "_popup_home", Context.MODE_PRIVATE).getBoolean("_popup_home", false)
    }

    fun setPopupHomeShown(context: Context, set: Boolean) {
        context.getSharedPreferences(UserSession.getAccountIdString(context) + "_popup_home", Context.MODE_PRIVATE).edit().putBoolean("_popup_home", set).apply()
    }

    fun getBirthDate(context: Context?): String {
        return context?.getSharedPreferences(getUserIdOrZero(context), Context.MODE_PRIVATE)?.getString("birth_date", "") ?: ""
    }

    fun setBirthDate(context: Context?, birthDate: String) {
        context?.getSharedPreferences(getUserIdOrZero(context), Context.MODE_PRIVATE)?.edit()?.apply {
            putString("birth_date", birthDate)
            apply()
        }
    }

    fun isClickOpen(context: Context?): Boolean {
        return context?.getSharedPreferences(getUserIdOrZero(context), Context.MODE_PRIVATE)?.getBoolean("click_open", false) == true
    }

    fun setClickOpen(context: Context?, clickOpen: Boolean) {
        context?.getSharedPreferences(getUserIdOrZero(context), Context.MODE_PRIVATE)?.edit()?.apply {
            putBoolean("click_open", clickOpen)
            apply()
        }
    }

    fun setStarExpireBalance(context: Context?, value: Int) {
        context?.getSharedPreferences(getUserIdOrZero(context), Context.MODE_PRIVATE)?.edit()?.apply {
            putInt("STAR_EXPIRE_BALANCE", value)
            apply()
        }
    }

    fun getStarExpireBalance(context: Context?): Int {
        return context?.getSharedPreferences(getUserIdOrZero(context), Context.MODE_PRIVATE)?.getInt("STAR_EXPIRE_BALANCE", 0) ?: 0
    }

    fun setStarExpireDate(context: Context?, date: String) {
        context?.getSharedPreferences(getUserIdOrZero(context), Context.MODE_PRIVATE)?.edit()?.apply {
            putString("STAR_EXPIRE_DATE", date)
            apply()
        }
    }

    fun getStarExpireDate(context: Context?): String {
        return context?.getSharedPreferences(getUserIdOrZero(context), Context.MODE_PRIVATE)?.getString("STAR_EXPIRE_DATE", "") ?: ""
    }

    fun setStarExpireTimeStamp(context: Context?, timeStamp: Long) {
        context?.getSharedPreferences(getUserIdOrZero(context), Context.MODE_PRIVATE)?.edit()?.apply {
            putLong("STAR_EXPIRE_TIME_STAMP", timeStamp)
            apply()
        }
    }

    fun getStarExpireTimeStamp(context: Context?): Long {
        return context?.getSharedPreferences(getUserIdOrZero(context), Context.MODE_PRIVATE)?.getLong("STAR_EXPIRE_TIME_STAMP", 0L)
                ?: 0L
    }

    fun setContinueReadingTutorialShown(context: Context) {
        context.getSharedPreferences("CONTINUE_READING_TUTORIAL", Context.MODE_PRIVATE).edit().apply {
            putBoolean("CONTINUE_READING_TUTORIAL", true)
            apply()
        }
    }

    fun setProfileTutorialShown(context: Context) {
        context.getSharedPreferences("PROFILE_TUTORIAL", Context.MODE_PRIVATE).edit().apply {
            putBoolean("PROFILE_TUTORIAL", true)
            apply()
        }
    }

    fun setBookshelfTutorialShown(context: Context) {
        context.getSharedPreferences("BOOKSHELF_TUTORIAL", Context.MODE_PRIVATE).edit().apply {
            putBoolean("BOOKSHELF_TUTORIAL", true)
            apply()
        }
    }

    fun setCheckInTutorialShown(context: Context) {
        context.getSharedPreferences("CHECK_IN_TUTORIAL", Context.MODE_PRIVATE).edit().apply {
            putBoolean("CHECK_IN_TUTORIAL", true)
            apply()
        }
    }

    fun setBalanceTutorialShown(context: Context) {
        context.getSharedPreferences("BALANCE_TUTORIAL", Context.MODE_PRIVATE).edit().apply {
            putBoolean("BALANCE_TUTORIAL", true)
            apply()
        }
    }

    fun setImageSettingTutorialShown(context: Context) {
        context.getSharedPreferences("IMAGE_SETTING_TUTORIAL", Context.MODE_PRIVATE).edit().apply {
            putBoolean("IMAGE_SETTING_TUTORIAL", true)
            apply()
        }
    }

    fun setActivityTutorialShown(context: Context) {
        context.getSharedPreferences("ACTIVITY_TUTORIAL", Context.MODE_PRIVATE).edit().apply {
            putBoolean("ACTIVITY_TUTORIAL", true)
            apply()
        }
    }

    fun setPickKeyTime1(context: Context?, time: String) {
        context?.getSharedPreferences(getUserIdOrZero(context), Context.MODE_PRIVATE)?.edit()?.apply {
            putString("PICK_KEY_TIME_1", time)
            apply()
        }
    }

    fun getPickKeyTime1(context: Context?): String {
        return context?.getSharedPreferences(getUserIdOrZero(context), Context.MODE_PRIVATE)?.getString("PICK_KEY_TIME_1", "") ?: ""
    }

    fun setPickKeyTime2(context: Context?, time: String) {
        context?.getSharedPreferences(getUserIdOrZero(context), Context.MODE_PRIVATE)?.edit()?.apply {
            putString("PICK_KEY_TIME_2", time)
            apply()
        }
    }

    fun getPickKeyTime2(context: Context?): String {
        return context?.getSharedPreferences(getUserIdOrZero(context), Context.MODE_PRIVATE)?.getString("PICK_KEY_TIME_2", "") ?: ""
    }

    /**
     * Reads a caller-named file. A null context or a missing key both give "".
     */
    fun getPrefString(context: Context?, key: String, pref: String?): String {
        if (context == null) return ""
        return context.getSharedPreferences(pref, Context.MODE_PRIVATE)?.getString(key, "")
                ?: ""
    }

    // Reads from the named preferences file; a missing key yields "0"
    fun getStringFromFile(context: Context, key: String, pref: String?): String {
        // Unlike getPrefString, a missing key here returns "0" rather than "".
        return context.getSharedPreferences(pref, Context.MODE_PRIVATE).getString(key, "0") ?: ""
    }

    fun putStringToFile(context: Context, key: String, pref: String?, value: String) {
        // edit() never returns null here, so the safe calls below always run.
        context.getSharedPreferences(pref, Context.MODE_PRIVATE).edit().let { edits ->
            edits?.putString(key, value)
            edits?.apply()
        }
    }

    /**
     * A null context makes this a no-op. The file name comes from the caller, not from the user
     * id.
     */
    fun setUserInfoInFile(context: Context?, key: String, userInfo: String, pref: String?) {
        context?.getSharedPreferences(pref, Context.MODE_PRIVATE)?.edit()?.apply {
            putString(key, userInfo)
            apply()
        }
    }
}
