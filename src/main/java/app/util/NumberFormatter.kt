package app.util

import android.content.Context
import android.util.Log
import android.widget.Toast
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import java.util.regex.Pattern
import kotlin.math.log10
import kotlin.math.pow
import com.melnevex.ookbeecomics.android.R

/**
 * Formats a number with thousand separators (commas).
 */
fun formatWithGrouping(amount: Double): String {
    // Rounds half-even to a whole number: 1234.5 gives "1,234".
    return DecimalFormat("#,###").format(amount)
}

/**
 * Formats large numbers into a compact suffix format (K, M, B, T).
 * e.g., 1500 -> 1.5K
 */
fun formatCompact(amount: Double): String {
    if (amount < 1000) return Math.round(amount).toString()

    // Example: 12345 has exp 4, takes the K suffix and formats 12.345 as "12.3".
    val exp = (log10(amount)).toInt()
    val decFormat = DecimalFormat("#,###.#")
    val suffix = " KMBT"[exp / 3]

    val value = decFormat.format(amount / 10.0.pow((exp / 3 * 3).toDouble()))

    // Drop the decimals when the result including the suffix exceeds 4 characters
    val result = "$value$suffix"
    // "12.3K" is five characters, so the fraction is cut without rounding to "12K"; 1500 stays
    // "1.5K".
    return if (result.length > 4) result.replace(Regex("\\.[0-9]+"), "") else result
}

/**
 * Formats a number as a decimal (e.g., 1,234.56).
 */
fun formatDecimal(amount: Double): String {
    return DecimalFormat("#,###.##").format(amount)
}

/**
 * Formats a date string into a relative time string (e.g., '5 minutes ago').
 */
fun formatRelativeTime(dateString: String?, context: Context): String {
    if (dateString == null) return ""
    try {
        // The quoted Z is matched as a literal, so the zone is set to UTC for the text to be read
        // as UTC.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss'Z'")
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        val past = sdf.parse(dateString).time
        val diff = Date().time - past

        val minute = 60 * 1000L
        val hour = 60 * minute
        val day = 24 * hour

        return when {
            // Timestamps in the future give a negative diff and also land here.
            diff < minute -> context.getString(R.string.just_now)
            diff < hour -> String.format(context.getString(R.string.minute_ago), diff / minute)
            diff < day -> String.format(context.getString(R.string.hour_ago), diff / hour)
            else -> String.format(context.getString(R.string.day_ago), diff / day)
        }
    } catch (e: Exception) {
        return ""
    }
}

fun String.logDebug() {
    Log.d("android_log", this)
}

fun String.showToast(context: android.content.Context?) {
    context?.let { Toast.makeText(it, this, Toast.LENGTH_SHORT).show() }
}

fun String.isValidEmail(): Boolean {
    val emailPattern = "^[\\w\\.+-]+@([\\w\\-]+\\.)+[A-Z]{2,}$"
    return Pattern.compile(emailPattern, Pattern.CASE_INSENSITIVE).matcher(this).matches()
}

fun formatDonationText(value: Double?): String {
    val decFormat = DecimalFormat("#,###.#")
    return value?.let { v ->
        when {
            // Thresholds run from largest down, so 250,000 uses the 100,000 unit and prints 2.5.
            v >= 1000000 -> "การดู ${decFormat.format(v / 1000000)} ล้าน ครั้ง"
            v >= 100000 -> "การดู ${decFormat.format(v / 100000)} แสน ครั้ง"
            v >= 10000 -> "การดู ${decFormat.format(v / 10000)} หมื่น ครั้ง"
            v >= 1000 -> "การดู ${decFormat.format(v / 1000)} พัน ครั้ง"
            else -> "การดู ${v.toInt()} ครั้ง"
        }
    } ?: ""
}


@JvmName("isValidEmailOf")
fun isValidEmail(text: String): Boolean = text.isValidEmail()

fun String.logError() {
    android.util.Log.e("android_log", this)
}

/**
 * The formatters above under the names that callers reach through NumberFormatter.
 */
object NumberFormatter {
    fun format(amount: Number): String = formatDecimal(amount.toDouble())

    fun formatCompact(amount: Double): String = app.util.formatCompact(amount)

    fun formatCount(count: Long?): String = app.util.formatCompact((count ?: 0L).toDouble())

    fun formatDate(dateString: String?, context: Context): String = formatRelativeTime(dateString, context)

    fun logError(message: String) = message.logError()
}
