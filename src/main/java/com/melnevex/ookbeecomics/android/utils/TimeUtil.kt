package com.melnevex.ookbeecomics.android.utils

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.text.TextUtils
import app.util.formatMinutesDuration
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Shared helpers that read server timestamps as "yyyy-MM-dd HH:mm:ss'Z'" in UTC and format them
 * with the th-TH locale.
 */
class TimeUtil {

    companion object {
        @get:JvmName("instanceValue")
        val instance: TimeUtil by lazy { TimeUtil() }

        @JvmStatic
        fun getInstance(): TimeUtil = instance

        fun getInstanceHolder(): TimeUtil = instance

        private const val MINUTE_MILLIS = 60 * 1000L
        private const val HOUR_MILLIS = 60 * MINUTE_MILLIS
    }

    private val utcDateFormat: SimpleDateFormat
    private val thaiLocale: Locale = Locale("th", "TH")

    init {
        // Changing the JVM default locale affects every later default-locale formatter in the
        // process, not only this class.
        Locale.setDefault(thaiLocale)
        utcDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss'Z'", thaiLocale)
        // Without UTC here, the literal 'Z' suffix would be parsed in the device zone and every
        // instant would shift by its offset.
        utcDateFormat.timeZone = TimeZone.getTimeZone("UTC")
    }

    /**
     * A null or unparseable date returns false. True when the date is later than now minus days,
     * e.g. days=7 accepts anything from the last week or in the future.
     */
    fun isWithinLastDays(dateString: String?, days: Int): Boolean {
        return try {
            val date = utcDateFormat.parse(dateString)
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.DAY_OF_MONTH, -days)
            val daysAgo = calendar.time
            date.after(daysAgo)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * SimpleDateFormat keeps mutable parse state, so the shared utcDateFormat is only used here
     * under the instance lock.
     */
    @Synchronized
    fun formatTimeRemaining(itemDate: String?): String {
        val calendar = Calendar.getInstance()
        calendar.time = calendar.time
        calendar.add(Calendar.DAY_OF_MONTH, 7)
        val sevenDaysAfter = calendar.time

        val cNow = Calendar.getInstance()
        cNow.time = cNow.time
        val dateNow = cNow.time

        try {
            // Only dates up to seven days ahead get a value. A past date also passes this check,
            // and abs() then reports time since it.
            if (sevenDaysAfter.compareTo(utcDateFormat.parse(itemDate)) >= 0) {
                val diffTime = Math.abs(dateNow.time - utcDateFormat.parse(itemDate).time)
                // Hours and minutes are taken modulo 24 and 60, so 1d 3h 5m in milliseconds gives
                // "01d 03h 05m". Days are not capped.
                val diffDays = TimeUnit.DAYS.convert(diffTime, TimeUnit.MILLISECONDS).toInt()
                val diffHours = TimeUnit.HOURS.convert(diffTime, TimeUnit.MILLISECONDS).toInt() % 24
                val diffMinutes =
                    TimeUnit.MINUTES.convert(diffTime, TimeUnit.MILLISECONDS).toInt() % 60

                return String.format(
                    thaiLocale,
                    "%02dd %02dh %02dm",
                    diffDays,
                    diffHours,
                    diffMinutes
                )
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return ""
    }

    /**
     * Returns 0 on a parse failure, which is the same value as a date equal to now. A past date
     * gives a negative count.
     */
    fun secondsUntil(dateString: String?): Long {
        var secondsDifference: Long = 0
        try {
            secondsDifference = utcDateFormat.parse(dateString).time - Date().time
            secondsDifference /= 1000
        } catch (ignored: ParseException) {
        }

        return secondsDifference
    }

    fun createCountdownTimer(
        dateStr: String,
        onThick: (formattedText: String) -> Unit,
        onFinish: () -> Unit
    ): CountDownTimer {
        // Converts back to milliseconds, so sub-second precision is lost, and a past or
        // unparseable date starts a timer of zero or negative length.
        val seconds = secondsUntil(dateStr) * 1000
        return TimeUtilCountDownTimer(seconds, onThick, onFinish)
    }

    fun formatTimeAgo(time: String): String {
        var timeMinute: String
        try {
            // This is the date minus now, so a past date yields a negative minute count before it
            // is formatted.
            val elapsedTime = utcDateFormat.parse(time).time - Date().time
            timeMinute = formatMinutesDuration((elapsedTime / 1000 / 60).toInt())

        } catch (e: ParseException) {
            timeMinute = formatDate("dd MMM yyyy HH:mm", time)
        }

        return timeMinute
    }

    @SuppressLint("SimpleDateFormat")
    @Synchronized
    fun toRelativeTime(d: Long): String {
        // Values below 10^12 are treated as epoch seconds, e.g. 1700000000 becomes 1700000000000
        // ms.
        val t =
            if (d < 1000000000000L) d * 1000 else d  //if timestamp given in seconds, convert to millis
        val now = System.currentTimeMillis()
        val diff = now - t
        return when {
            // A future or non-positive time is shown as "just now" instead of a negative age.
            t > now || t <= 0 -> {
                "เมื่อสักครู่"
            }
            diff < MINUTE_MILLIS -> {
                "เมื่อสักครู่"
            }
            diff < 2 * MINUTE_MILLIS -> {
                "เมื่อไม่กี่นาทีที่ผ่านมา"
            }
            // The 50 to 90 minute band is rounded to "1 hour", so integer hours only start at 90
            // minutes, where 90/60 gives 1.
            diff < 50 * MINUTE_MILLIS -> {
                "เมื่อ " + diff / MINUTE_MILLIS + " นาทีที่ผ่านมา"
            }
            diff < 90 * MINUTE_MILLIS -> {
                "เมื่อ 1 ชั่วโมงที่ผ่านมา"
            }
            diff < 24 * HOUR_MILLIS -> {
                "เมื่อ " + diff / HOUR_MILLIS + " ชั่วโมงที่ผ่านมา"
            }
            diff < 48 * HOUR_MILLIS -> {
                "เมื่อวาน"
            }
            else -> {
                // The fallback date is rendered in UTC, so near midnight it may differ from the
                // viewer's local calendar day.
                val dateFormat = SimpleDateFormat("dd/MM/yyyy", thaiLocale)
                dateFormat.timeZone = TimeZone.getTimeZone("UTC")
                "เมื่อ " + dateFormat.format(Date(t))
            }
        }
    }

    @Synchronized
    fun formatRelativeDate(dateStr: String?): String {
        return try {

            toRelativeTime(utcDateFormat.parse(dateStr).time)
        } catch (e: Exception) {
            e.printStackTrace()
            " "
        }
    }

    fun formatTimeSince(timeStamp: Long): String {
        val now = Date().time
        val diff = now - timeStamp
        return when {
            // Timestamps must be in milliseconds. Unlike toRelativeTime, epoch seconds are not
            // rescaled here.
            timeStamp > now || timeStamp <= 0 || diff < MINUTE_MILLIS -> {
                "เมื่อสักครู่"
            }
            diff < 2 * MINUTE_MILLIS -> {
                "เมื่อไม่กี่นาที"
            }
            diff < 50 * MINUTE_MILLIS -> {
                "${diff / MINUTE_MILLIS} นาทีที่แล้ว"
            }
            diff < 90 * MINUTE_MILLIS -> {
                "1 ชั่วโมงที่แล้ว"
            }
            diff < 24 * HOUR_MILLIS -> {
                "${diff / HOUR_MILLIS} ชั่วโมงที่แล้ว"
            }
            diff < 48 * HOUR_MILLIS -> {
                "เมื่อวาน"
            }
            else -> {
                // Months count as 30 days and years as 360, e.g. 400 days gives 1 year and 45 days
                // gives 1 month.
                when (val days = diff / HOUR_MILLIS / 24) {
                    in 0..29 -> {
                        "$days วันที่แล้ว"
                    }
                    in 30..359 -> {
                        "${days / 30} เดือนที่แล้ว"
                    }
                    else -> {
                        "${days / 360} ปีที่แล้ว"
                    }
                }
            }
        }

    }

    fun formatIsoTimeSince(dateISO: String?): String {
        return try {
            // The pattern uses the ISO 'T' separator. The zone is set to UTC, so the literal 'Z'
            // time is read as UTC.
            val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale("th", "TH"))
            df.timeZone = TimeZone.getTimeZone("UTC")
            val date = df.parse(dateISO)
            date?.run {
                formatTimeSince(time)
            } ?: ""
        } catch (ex: Exception) {
            ""
        }
    }

    fun isInFuture(dateStr: String): Boolean {
        if (TextUtils.isEmpty(dateStr))
            return false

        try {
            val date = utcDateFormat.parse(dateStr)

            if (date != null)
                return date.after(Date())

        } catch (ignored: ParseException) {
        }

        return false
    }

    /**
     * Returns the same result as date.after(now), and false on a parse failure.
     */
    fun isAfterNow(time: String): Boolean {
        return try {
            val nowDate = Calendar.getInstance().time
            val date = utcDateFormat.parse(time)
            val isAfterNow = date.after(nowDate)
            if (isAfterNow) {
                true
            } else when (isAfterNow) {
                true -> true
                false -> false
            }
        } catch (e: ParseException) {
            false
        }
    }

    /**
     * True when the date is before now plus days, so any past date also qualifies.
     */
    fun isBeforeDaysFromNow(dateString: String?, days: Int): Boolean {
        return try {
            val date = utcDateFormat.parse(dateString)
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.DAY_OF_MONTH, days)
            date.before(calendar.time)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    @Synchronized
    fun formatWithPattern(format: String?, dateStr: String?): String {
        // Only the parsing uses UTC. Output follows the default zone because sdf gets no timezone.
        val sdf = SimpleDateFormat(format, Locale("th", "TH"))
        return try {
            sdf.format(utcDateFormat.parse(dateStr))
        } catch (e: ParseException) {

            e.printStackTrace()
            " "
        }
    }

    fun formatDotDate(dateStr: String): String {
        return formatDate("dd.MM.yyyy", dateStr)
    }

    @SuppressLint("SimpleDateFormat")
    @Synchronized
    fun formatDate(format: String?, dateStr: String?): String {
        // A null date gives "", while a parse failure also falls through to "" after logging.
        if (dateStr != null) {
            val sdf = SimpleDateFormat(format, thaiLocale)
            try {
                return sdf.format(utcDateFormat.parse(dateStr))
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
        return ""
    }

    fun toUtcString(date: String, format: String): String {
        val displayDf = SimpleDateFormat(format, Locale("th", "TH"))
        // Locale.US keeps the digits ASCII. No timezone is set on utcDf, so the output is in the
        // default zone and the calendar's UTC setting has no effect on it.
        val utcDf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss'Z'", Locale.US)

        return try {
            val fromDate = displayDf.parse(date)
            val calendar = Calendar.getInstance()
            calendar.timeZone = TimeZone.getTimeZone("UTC")
            calendar.time = fromDate
            utcDf.format(calendar.time)
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
    }
}
