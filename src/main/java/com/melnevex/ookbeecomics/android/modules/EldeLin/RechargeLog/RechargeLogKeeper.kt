package com.melnevex.ookbeecomics.android.modules.EldeLin.RechargeLog

import com.melnevex.ookbeecomics.android.OBComicApplication
import com.melnevex.ookbeecomics.android.utils.AppConfig
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import recharge.RechargeLogApi
import recharge.RechargeLogBodyModel
import app.util.getAccountKey
import app.util.getUserIdOrZero

class RechargeLogKeeper {

    companion object

    private val context by lazy {
        OBComicApplication.appContext
    }

    private val logService by lazy {
        RechargeLogAPI
            .instance
            .createService(RechargeLogApi::class.java, getAccountKey(context))
    }

    /**
     * ISO-8601 in UTC with milliseconds; 14:05:09.123 UTC formats as "...T14:05:09.123Z".
     */
    private val dateFormatPattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    private val thLocale by lazy { Locale("th", "TH") }
    private val utcZone by lazy { TimeZone.getTimeZone("UTC") }
    private val dateFormat by lazy {
        SimpleDateFormat(dateFormatPattern, thLocale).apply {
            // The literal 'Z' in the pattern is correct only because the zone is forced to UTC.
            timeZone = utcZone
        }
    }
    private val currentDateTime get() = dateFormat.format(Date())

    /**
     * Fire-and-forget: the response and any failure are discarded.
     */
    private fun enqueueLog(logBodyModel: RechargeLogBodyModel) {
        val call = logService.keepLogs(logBodyModel)
        call.enqueue(EmptyCallback())
    }

    fun logRecharge(
        productCode: String,
        orderId: String,
        kAction: Int,
        description: String,
        amount: String,
        channel: String,
        rawData: String
    ) {
        // Timestamp and datetime fields carry the same formatted value.
        val kTimestamp = currentDateTime
        val kDatetime = kTimestamp
        // Signed-out users are logged as user 0.
        val userId = getUserIdOrZero(context).toInt()
        val appId = AppConfig.instance.getAppId()
        val deviceName = AppConfig.getDeviceName()

        enqueueLog(
            RechargeLogBodyModel(
                amount,
                "COMICS_102",
                appId,
                channel,
                kDatetime,
                description,
                "",
                deviceName,
                kTimestamp,
                productCode,
                rawData,
                kAction,
                "ReaderAppTH",
                userId,
                orderId
            )
        )
    }
}
