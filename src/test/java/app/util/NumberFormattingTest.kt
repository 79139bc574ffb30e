/*
 * Pins the exact text the app's number and time formatters produce, with one test per kind of
 * value. Every check compares a formatter's output for a chosen input with a literal string, so
 * the cases also serve as worked examples of each rounding, unit and cut-off rule. The
 * relative-time checks build their inputs from the current clock, because toRelativeTime takes no
 * "now" and measures against the time it reads itself.
 */
package app.util

import com.melnevex.ookbeecomics.android.utils.TimeUtil
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The counts, sizes and durations the screens show: thousands, compact counts, file sizes, the
 * minutes-left text and the relative times.
 */
class NumberFormattingTest {

    @Test
    fun countsAreGroupedAndShortened() {
        assertEquals("1,234,567", 1234567.formatWithThousands())
        // The same grouping is also available as a top-level function, not only as an extension.
        assertEquals("1,234", formatWithThousands(1234))
        // Compact counts truncate to one decimal and drop a zero decimal.
        assertEquals("999", 999.formatCompactCount())
        // 1250 is 1.25 thousand, which is truncated, not rounded, to 1.2.
        assertEquals("1.2k", 1250.formatCompactCount())
        // 1050 is 1.05 thousand; it truncates to 1.0, and the zero decimal is then dropped.
        assertEquals("1k", 1050.formatCompactCount())
        assertEquals("0", (null as Int?).formatCompactCount())
        // The K/M suffix form drops the fraction once the text is longer than four characters.
        assertEquals("999", formatCompact(999.0))
        assertEquals("1.5K", formatCompact(1500.0))
        // 12345 would read 12.3K, which is five characters, so the fraction goes.
        assertEquals("12K", formatCompact(12345.0))
        assertEquals("2M", NumberFormatter.formatCompact(2_000_000.0))
        // The plain format keeps the one decimal of 1234.5 and groups the thousands.
        assertEquals("1,234.5", NumberFormatter.format(1234.5))
    }

    @Test
    fun fileSizesUseBinaryUnits() {
        assertEquals("0 KB", (null as Long?).formatFileSize())
        // 1023 bytes is under one kilobyte, so it shows as 0 KB, the same as null.
        assertEquals("0 KB", 1023L.formatFileSize())
        // 1536 / 1024 = 1.5.
        assertEquals("1.5 KB", 1536L.formatFileSize())
        // Unlike compact counts, sizes keep a zero decimal: 1,048,576 bytes is 1.0 MB.
        assertEquals("1.0 MB", (1024L * 1024).formatFileSize())
    }

    @Test
    fun minutesBecomeDaysHoursAndMinutes() {
        assertEquals("", (null as Int?).formatMinutesDuration())
        assertEquals("45 น.", 45.formatMinutesDuration())
        // 90 minutes is one hour and 30 minutes.
        assertEquals("1 ชม. 30 น.", 90.formatMinutesDuration())
        // 120 minutes is exactly two hours, and the zero minutes part is left out.
        assertEquals("2 ชม.", 120.formatMinutesDuration())
        // 3000 = 2 × 1440 + 120, so the result is two days and two hours, with no minutes part.
        assertEquals("2 วัน 2 ชม.", 3000.formatMinutesDuration())
        assertEquals("1 วัน", formatMinutesDuration(1440))
    }

    @Test
    fun relativeTimesCountBackFromNow() {
        val util = TimeUtil.instance
        val now = System.currentTimeMillis()
        val minute = 60_000L
        // A time one minute ahead of now still gets the most recent text rather than a count.
        assertEquals("เมื่อสักครู่", util.toRelativeTime(now + minute))
        // Timestamps under 10^12 are seconds.
        assertEquals("เมื่อ 10 นาทีที่ผ่านมา", util.toRelativeTime((now - 10 * minute) / 1000))
        // 70 minutes back counts as 1 hour, because hours are counted whole.
        assertEquals("เมื่อ 1 ชั่วโมงที่ผ่านมา", util.toRelativeTime(now - 70 * minute))
        assertEquals("เมื่อ 3 ชั่วโมงที่ผ่านมา", util.toRelativeTime(now - 180 * minute))
        // 30 hours back passes the hour counts and gets a text with no number.
        assertEquals("เมื่อวาน", util.toRelativeTime(now - 30 * 60 * minute))
    }
}
