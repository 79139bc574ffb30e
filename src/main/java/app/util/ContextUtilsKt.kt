package app.util

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.util.Log
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.getSystemService
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.misc.UserSession
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.huawei.hms.api.HuaweiApiAvailability
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.modules.Authentication.GuestLogin.GuestLoginManager
import java.util.Calendar

/**
 * A null context returns the dp value unchanged, so callers always get a number, but it is
 * unscaled.
 */
fun Context?.dpToPx(dp: Int): Int {
    if (this == null) return dp
    return (dp * resources.displayMetrics.density).toInt()
}

fun Context.showToast(text: String?) {
    if (text == null) return
    try {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
    } catch (e: IllegalStateException) {
        e.printStackTrace()
    }
}

fun Fragment.showFragmentToast(text: String?) {
    val act = activity ?: return
    // A destroyed host activity means requireContext() below could still resolve but the toast
    // would have no live window to attach to.
    if (act.isDestroyed) return
    if (text == null) return
    try {
        Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()
    } catch (e: IllegalStateException) {
        e.printStackTrace()
    }
}

fun Context.showToastLong(text: String?) {
    if (text == null) return
    try {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show()
    } catch (e: IllegalStateException) {
        e.printStackTrace()
    }
}

fun Activity.setFullscreen() {
    try {
        this.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    } catch (e: Exception) {
    }
}

fun Activity.hideKeyboard() {
    val focusedView = currentFocus ?: return
    val inputMethodManager: InputMethodManager =
        getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(focusedView.windowToken, 0)
}

fun Context?.openAppStore() {
    if (this == null) return
    try {
        if (isHuaweiServicesAvailable(this)) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("appmarket://details?id=${this.packageName}")
                )
            )
        } else {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=${this.packageName}")
                )
            )
        }
    } catch (ex: Exception) {

    }
}

fun Context.isTablet(): Boolean {
    return resources.getBoolean(R.bool.isTablet)
}

fun Context?.isGmsAvailable(): Boolean {
    return this != null && GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS
}

fun Context.logDebug(text: String?) {
    if (text != null) {
        Log.d("reader_log", text)
    }
}

fun Context?.isContextAlive(): Boolean {
    if (this != null) {
        // An Application context has no lifecycle to end, so it always counts as alive.
        if (this !is Application) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                when (this) {
                    is FragmentActivity -> {
                        if (this.isDestroyed) {
                            return false
                        }
                    }
                    is Activity -> {
                        if (this.isDestroyed) {
                            return false
                        }
                    }
                }
            }
        }
        return true
    }
    return false
}

fun Context?.getSessionToken(): String {
    return UserSession.getRefreshToken2(this)
}

fun Context.getTopActivityName(): String {
    val activityManager: ActivityManager =
        this.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    val tasks: List<ActivityManager.AppTask>? =
        activityManager.appTasks
    // The list is checked for being non-empty before indexing; any other case reports "no name".
    return if (tasks?.isNotEmpty() == true && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val runningTaskInfo = tasks[0].taskInfo
        runningTaskInfo.topActivity?.className ?: "no name"
    } else "no name"
}

fun isGuestUser(context: Context?): Boolean {
    // A null context is treated as a guest, matching getUserIdOrZero's "0" fallback.
    return if (context == null) {
        true
    } else getUserIdOrZero(context) == "0"
}

fun getUserIdOrZero(context: Context?): String {
    return if (context != null) UserSession.getAccountIdString(context) else "0"
}

val Context?.accountKey: String
    get() {
        return UserSession.getAccessToken2(this)
    }

fun getCurrentUserId(context: Context?): String {
    return if (context == null) {
        "0"
    } else if (UserSession.getAccountIdString(context) == "0") {
        GuestLoginManager(context).getSavedLogin()?.accountId?.toString() ?: "0"
    } else {
        UserSession.getAccountIdString(context)
    }
}

fun getRealPathFromUri(context: Context?, contentUri: Uri): String {
    var realPath = ""

    context?.let {
        val path = contentUri.path
        if (path != null) {
            val queryUri: Uri
            val sel: String?
            val selectionArgs: Array<String>?
            if (path.contains("/document/image:")) {
                queryUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                val wholeID = DocumentsContract.getDocumentId(contentUri)

                // Split at colon, use second item in the array
                val id = wholeID.split(":")[1]
                selectionArgs = arrayOf(id)
                sel = MediaStore.Images.Media._ID + "=?"
            } else {
                // Non-document URIs are queried directly for their DATA column with no selection.
                queryUri = contentUri
                sel = null
                selectionArgs = null
            }

            val column = MediaStore.Images.Media.DATA
            try {
                context.contentResolver.query(queryUri, arrayOf(column), sel, selectionArgs, null)?.let {
                    if (it.moveToFirst()) {
                        // Only the first row is read; an empty cursor or a failed query leaves the
                        // result as an empty string.
                        realPath = it.getString(it.getColumnIndexOrThrow(column))
                    }
                    // The cursor is closed only on the normal path; an exception from getString
                    // skips this call.
                    it.close()
                }
            } catch (e: Exception) {
                println(e)
            }
        }
    }
    return realPath
}

fun copyToClipboard(context: Context?, text: CharSequence) {
    context?.let {
        context.getSystemService<ClipboardManager>()?.let { clipboard ->
            clipboard.setPrimaryClip(ClipData.newPlainText("label", text))
            context.showToast(context.getString(R.string.copied))
        }
    }
}

val Context.userIdString: String
    get() {
        return UserSession.getAccountIdString(this)
    }

fun Context?.isPackageInstalled(packageName: String): Boolean {
    if (this == null) return false
    return try {
        this.getPackageManager().getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}

fun isHuaweiServicesAvailable(context: Context?): Boolean {
    return context != null &&
            HuaweiApiAvailability.getInstance()
                .isHuaweiMobileServicesAvailable(context) == ConnectionResult.SUCCESS
}

fun Context.saveChapterProgress(chapterId: String, scrollPosition: Int) {
    // Each chapter gets its own preferences file, and the key inside it is the same string as the
    // file name.
    val prefName = "Chapter_$chapterId"
    val sharedPref = getSharedPreferences(prefName, Context.MODE_PRIVATE)
    val editor = sharedPref.edit()
    editor.putInt(prefName, scrollPosition)
    editor.apply()
}

fun Context.getChapterProgress(chapterId: String): Int {
    val prefName = "Chapter_$chapterId"
    val sharedPref = getSharedPreferences(prefName, Context.MODE_PRIVATE)
    // An unsaved chapter reads as position 0, the top.
    return sharedPref.getInt(prefName, 0)
}

fun Context?.isNetworkAvailable(): Boolean {
    if (this == null) return false
    val cm = this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        if (cm == null) return false
        val networkCapabilities = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        return when {
            // Only Wi-Fi, cellular and Ethernet transports count; a network with other transports,
            // such as VPN-only or Bluetooth, reports false.
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        }
    } else {
        // Before API 23 only Wi-Fi and mobile network types count.
        val networkInfo = cm?.activeNetworkInfo ?: return false
        return when (networkInfo.type) {
            ConnectivityManager.TYPE_WIFI -> true
            ConnectivityManager.TYPE_MOBILE -> true
            else -> false
        }
    }
}

fun Context.isActivityActive(): Boolean {
    if (this is Activity)
        // Non-activity contexts always count as active; activities fail when destroyed or
        // finishing.
        if (this.isDestroyed || this.isFinishing)
            return false
    return true
}

/**
 * The receiver is not used; all strings come from nullableContext, so a null argument returns null
 * for every day.
 */
fun Context.getWeekdayName(nullableContext: Context?): String? {
    val defaultName = nullableContext?.getString(R.string.nav_monday)
    val calendar: Calendar = Calendar.getInstance()
    return when (calendar.get(Calendar.DAY_OF_WEEK)) {
        Calendar.SUNDAY -> nullableContext?.getString(R.string.nav_sunday)
        Calendar.MONDAY -> nullableContext?.getString(R.string.nav_monday)
        Calendar.TUESDAY -> nullableContext?.getString(R.string.nav_tuesday)
        Calendar.WEDNESDAY -> nullableContext?.getString(R.string.nav_wednesday)
        Calendar.THURSDAY -> nullableContext?.getString(R.string.nav_thursday)
        Calendar.FRIDAY -> nullableContext?.getString(R.string.nav_friday)
        Calendar.SATURDAY -> nullableContext?.getString(R.string.nav_saturday)
        else -> defaultName
    }
}

fun Activity.getActivityColor(colorRes: Int): Int {
    return ContextCompat.getColor(this, colorRes)
}

fun Context.getColorCompat(colorRes: Int): Int {
    return ContextCompat.getColor(this, colorRes)
}

// Looks up the drawable for the given resource id
fun Context.getDrawableOrNull(id: Int): Drawable? = ContextCompat.getDrawable(this, id)


@JvmName("getUserIdOrZeroExt")
fun Context?.getUserIdOrZero(): String = getUserIdOrZero(this)

@JvmName("getCurrentUserIdExt")
fun Context?.getCurrentUserId(): String = getCurrentUserId(this)

@JvmName("getAccountKeyExt")
fun Context?.getAccountKey(): String = accountKey

@JvmName("getAccountKeyOf")
fun getAccountKey(context: Context?): String = context.accountKey

@JvmName("getUserIdStringOf")
fun getUserIdString(context: Context): String = context.userIdString

@JvmName("getUserIdStringExt")
fun Context.getUserIdString(): String = userIdString

fun Context?.getUserId(): String = getUserIdOrZero(this)

@JvmName("getUserIdOf")
fun getUserId(context: Context?): String = getUserIdOrZero(context)

fun Context?.getUserToken(): String = accountKey

@JvmName("getUserTokenOf")
fun getUserToken(context: Context?): String = context.accountKey

fun getAccessToken(context: Context?): String = context.accountKey

@JvmName("getSessionTokenOf")
fun getSessionToken(context: Context?): String = context.getSessionToken()

@JvmName("isHuaweiServicesAvailableExt")
fun Context?.isHuaweiServicesAvailable(): Boolean = isHuaweiServicesAvailable(this)

@JvmName("isTabletOf")
fun isTablet(context: Context): Boolean = context.isTablet()

@JvmName("getDrawableOrNullOf")
fun getDrawableOrNull(context: Context, id: Int): Drawable? = context.getDrawableOrNull(id)

@JvmName("showToastOf")
fun showToast(context: Context?, text: String?) {
    context?.showToast(text)
}

@JvmName("showToastLongOf")
fun showToastLong(context: Context?, text: String?) {
    context?.showToastLong(text)
}

@JvmName("hideKeyboardOf")
fun hideKeyboard(activity: Activity) = activity.hideKeyboard()

@JvmName("openAppStoreOf")
fun openAppStore(context: Context?) = context.openAppStore()

@JvmName("isNetworkAvailableOf")
fun isNetworkAvailable(context: Context?): Boolean = context.isNetworkAvailable()

@JvmName("isContextAliveOf")
fun isContextAlive(context: Context?): Boolean = context.isContextAlive()

@JvmName("getWeekdayNameOf")
fun getWeekdayName(context: Context, nullableContext: Context?): String? = context.getWeekdayName(nullableContext)

fun dpToPx(dp: Int, context: Context?): Int = context.dpToPx(dp)

@JvmName("getActivityColorOf")
fun getActivityColor(activity: Activity, colorRes: Int): Int = activity.getActivityColor(colorRes)

fun colorOf(context: Context, colorRes: Int): Int = context.getColorCompat(colorRes)

fun resolveColor(context: Context, colorRes: Int): Int = context.getColorCompat(colorRes)
