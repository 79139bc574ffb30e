package app.util

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout

/*
 * The helpers of this package in the other call form (receiver or plain argument) that callers use.
 */

// Session and user

fun Context?.getUserIdOrZero(): String = getUserIdOrZero(this)

fun Context?.getCurrentUserId(): String = getCurrentUserId(this)

fun Context?.getAccountKey(): String = accountKey

@JvmName("getAccountKeyOf")
fun getAccountKey(context: Context?): String = context.accountKey

@JvmName("getUserIdStringOf")
fun getUserIdString(context: Context): String = context.userIdString

fun Context.getUserIdString(): String = userIdString

fun Context?.getUserId(): String = getUserIdOrZero(this)

@JvmName("getUserIdOf")
fun getUserId(context: Context?): String = getUserIdOrZero(context)

fun Context?.getUserToken(): String = accountKey

@JvmName("getUserTokenOf")
fun getUserToken(context: Context?): String = context.accountKey

fun getAccessToken(context: Context?): String = context.accountKey

fun getSessionToken(context: Context?): String = context.getSessionToken()

fun Context?.isHuaweiServicesAvailable(): Boolean = isHuaweiServicesAvailable(this)

// Context and views

fun isTablet(context: Context): Boolean = context.isTablet()

fun getDrawableOrNull(context: Context, id: Int): Drawable? = context.getDrawableOrNull(id)

fun showToast(context: Context?, text: String?) {
    context?.showToast(text)
}

fun showToastLong(context: Context?, text: String?) {
    context?.showToastLong(text)
}

fun hideKeyboard(activity: Activity) = activity.hideKeyboard()

fun openAppStore(context: Context?) = context.openAppStore()

fun isNetworkAvailable(context: Context?): Boolean = context.isNetworkAvailable()

fun isContextAlive(context: Context?): Boolean = context.isContextAlive()

fun getWeekdayName(context: Context, nullableContext: Context?): String? = context.getWeekdayName(nullableContext)

fun toPixelsFromDp(dp: Int, context: Context?): Int = dp.toPixelsFromDp(context)

fun dpToPx(dp: Int, context: Context?): Int = context.dpToPx(dp)

fun setupTabsWithLabels(tabLayout: TabLayout, viewPager: ViewPager2, labels: List<String>) =
    tabLayout.setupTabsWithLabels(viewPager, labels)

fun TabLayout.attachTabs(viewPager: ViewPager2, labels: List<String>) = setupTabsWithLabels(viewPager, labels)

@JvmName("attachTabsTo")
fun attachTabs(tabLayout: TabLayout, viewPager: ViewPager2, labels: List<String>) =
    tabLayout.setupTabsWithLabels(viewPager, labels)

fun View.setVisibilityAnimated(visibility: Int) = setVisibilityWithFade(visibility)

// Colours (the dp names are the callers' own names for these colour getters)

fun Context.contextDpToPx(colorRes: Int): Int = getColorCompat(colorRes)

@JvmName("contextDpToPxOf")
fun contextDpToPx(context: Context, colorRes: Int): Int = context.getColorCompat(colorRes)

fun Activity.activityDpToPx(colorRes: Int): Int = getActivityColor(colorRes)

@JvmName("activityDpToPxOf")
fun activityDpToPx(activity: Activity, colorRes: Int): Int = activity.getActivityColor(colorRes)

fun colorOf(context: Context, colorRes: Int): Int = context.getColorCompat(colorRes)

fun resolveColor(context: Context, colorRes: Int): Int = context.getColorCompat(colorRes)

// Text and numbers

fun isValidEmail(text: String): Boolean = text.isValidEmail()

fun formatMinutesDuration(minutes: Int?): String = minutes.formatMinutesDuration()

fun formatWithThousands(value: Int): String = value.formatWithThousands()

fun String.logError() {
    android.util.Log.e("android_log", this)
}

// Image URLs

fun buildSmallUrl(url: String?): String = url.buildSmallUrl()

fun buildMediumUrl(url: String?): String = url.buildMediumUrl()

fun buildLargeUrl(url: String?): String = url.buildLargeUrl()

fun buildFullWidthUrl(url: String?): String = url.buildFullWidthUrl()

fun buildAdaptiveUrl(url: String?): String = url.buildAdaptiveUrl()

fun getLargeUrl(url: String?): String = url.buildLargeUrl()
