package app.util

import android.content.Context
import java.text.DecimalFormat

fun Int?.formatMinutesDuration(): String {
    val totalMin = this ?: return ""
    // Hours come from dividing by 24 and days by 60, which equals dividing minutes by 1440; e.g.
    // 3000 minutes gives 125, then day 2.
    val totalHour = totalMin / 24
    val day = totalHour / 60
    // Minutes left after whole days; 3000 gives 120, so hour 2 and minute 0, printing "2 วัน 2
    // ชม.".
    val min = totalMin % 1440
    val hour = min / 60
    val minute = min % 60

    return if (day > 0 && hour > 0)
        "$day วัน $hour ชม."
    else if (day > 0 && hour <= 0)
        "$day วัน"
    else if (day <= 0 && hour > 0 && minute > 0)
        "$hour ชม. $minute น."
    else if (day <= 0 && hour > 0 && minute <= 0)
        "$hour ชม."
    else if (day <= 0 && hour <= 0 && minute >= 0)
        "$minute น."
    else
        ""

}

fun Int.formatWithThousands(): String {
    return try {
        val formatter = DecimalFormat("#,###") // Adds thousands separators
        formatter.format(this)
    } catch (ex: Exception) {
        "0"
    }
}

fun Int?.formatCompactCount(): String {
    val count = this ?: return "0"
    return if (count >= 1000) {
        // One decimal is shown, truncated: 1250 gives "1.2k", while 1050 drops the decimal and
        // gives "1k".
        if (count % 1000 < 100) {
            "${count / 1000}k"
        } else
            "${count / 1000}.${count % 1000 / 100}k"
    } else {
        count.toString()
    }
}

fun Int.toPixelsFromDp(context: Context?): Int {
    if (context == null) return this
    return (this * context.resources.displayMetrics.density).toInt()
}


@JvmName("toPixelsFromDpOf")
fun toPixelsFromDp(dp: Int, context: Context?): Int = dp.toPixelsFromDp(context)

@JvmName("formatMinutesDurationOf")
fun formatMinutesDuration(minutes: Int?): String = minutes.formatMinutesDuration()

@JvmName("formatWithThousandsOf")
fun formatWithThousands(value: Int): String = value.formatWithThousands()
