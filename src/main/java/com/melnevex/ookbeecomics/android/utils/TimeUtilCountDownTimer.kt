package com.melnevex.ookbeecomics.android.utils

import android.os.CountDownTimer
import java.util.Locale

/**
 * Ticks once per second and reports the remaining time, broken into days, hours, minutes and
 * seconds, as text.
 */
public class TimeUtilCountDownTimer(
    millis: Long,
    private val onTick: (formattedText: String) -> Unit,
    private val onFinish: () -> Unit
) : CountDownTimer(millis, 1000) {

    override fun onFinish() {
        onFinish.invoke()
    }

    /**
     * Remaining seconds truncate down, so 1999 ms shows as 00:00:01.
     */
    override fun onTick(millisUntilFinished: Long) {
        val seconds = millisUntilFinished / 1000
        val minutes = seconds / 60
        val hours = minutes / 60
        val days = hours / 24
        val dHours = hours % 24
        val dMinutes = minutes % 60
        val dSeconds = seconds % 60
        // The day part is shown only when at least 24 hours remain, e.g. 90061 s shows " 1d
        // 01:00:01 ".
        if (days <= 0) {
            onTick.invoke(
                String.format(
                    Locale("th", "TH"),
                    " %02d:%02d:%02d ",
                    dHours,
                    dMinutes,
                    dSeconds
                )
            )
        } else {
            onTick.invoke(
                String.format(
                    Locale("th", "TH"),
                    " %01dd %02d:%02d:%02d ",
                    days,
                    dHours,
                    dMinutes,
                    dSeconds
                )
            )
        }
    }

}
