package app.util

import android.net.Uri
import android.os.Build
import app.misc.AppPreferences
import com.melnevex.ookbeecomics.android.OBComicApplication
import com.melnevex.ookbeecomics.android.models.home.AndroidReaderSize

/**
 * Requested image widths grow with the API level; e.g. medium is w=200 below API 26 and w=300 from
 * it.
 */
val smallWidthParam = if (Build.VERSION.SDK_INT < 26) "w=100" else "w=150"
val mediumWidthParam = if (Build.VERSION.SDK_INT < 26) "w=200" else "w=300"
val largeWidthParam = when {
    Build.VERSION.SDK_INT < 24 -> "w=400"
    Build.VERSION.SDK_INT < 26 -> "w=500"
    else -> "w=768"
}
val xlWidthParam = when {
    Build.VERSION.SDK_INT < 24 -> "w=500"
    Build.VERSION.SDK_INT < 26 -> "w=600"
    else -> "w=800"
}
val fullWidthParam = when {
    Build.VERSION.SDK_INT < 24 -> "w=600"
    Build.VERSION.SDK_INT < 26 -> "w=700"
    else -> "w=1024"
}

fun String?.appendQuerySeparator(): String {
    if (this == null) return ""

    val isUseWebpImage = AppPreferences.isUseWebpImage(OBComicApplication.appContext)
    // optionally convert to a WebP URL before switching to the CDN host
    val imageUrl = if (isUseWebpImage)this.buildWebpUrl().toCdnUrl() else this.toCdnUrl()

    // Ends the URL with "?" or "&" so a width parameter can be appended directly; a null input
    // yields "" and so a bare parameter.
    return if (imageUrl.contains("?")) {
        "$imageUrl&"
    } else {
        "$imageUrl?"
    }
}

fun String?.buildFullWidthUrl(): String {
    return this.appendQuerySeparator() + fullWidthParam
}

fun String?.buildSmallUrl(): String {
    return this.appendQuerySeparator() + smallWidthParam
}

fun String?.buildMediumUrl(): String {
    return this.appendQuerySeparator() + mediumWidthParam
}

fun String?.buildLargeUrl(): String {
    return this.appendQuerySeparator() + largeWidthParam
}

fun String?.buildAdaptiveUrl(): String {
    val imageSize: AndroidReaderSize? = AppPreferences.getAndroidReaderSize(OBComicApplication.appContext)
    // Without stored reader sizes, width 800 is requested.
    var imageWidth = "800"
    imageSize?.let {
        imageWidth = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> imageSize.original
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> imageSize.android7
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> imageSize.android6
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP -> imageSize.android5
            else -> "800"
        }
    }
    return this.appendQuerySeparator() + "w=$imageWidth"
}

fun String.toCdnUrl() = this.replace("origin.media.example", "edge.media.example")

fun String.buildWebpUrl(): String {
    //using filters:format
    val quality = AppPreferences.getImageQuality(OBComicApplication.appContext)
    val uri = Uri.parse(this)
    val level = "filters:format(webp):quality($quality)"
    val fullMacro = StringBuilder().apply {
        append(level)
        append(uri.path)
    }.toString()

    // The original query string is dropped; only the filter path and fixed parameters remain.
    return "${uri.scheme}://${uri.authority}" +
            "/$fullMacro" +
            "?v=1&accept:image/webp,image"
}


@JvmName("buildSmallUrlOf")
fun buildSmallUrl(url: String?): String = url.buildSmallUrl()

@JvmName("buildMediumUrlOf")
fun buildMediumUrl(url: String?): String = url.buildMediumUrl()

@JvmName("buildLargeUrlOf")
fun buildLargeUrl(url: String?): String = url.buildLargeUrl()

@JvmName("buildFullWidthUrlOf")
fun buildFullWidthUrl(url: String?): String = url.buildFullWidthUrl()

@JvmName("buildAdaptiveUrlOf")
fun buildAdaptiveUrl(url: String?): String = url.buildAdaptiveUrl()

fun getLargeUrl(url: String?): String = url.buildLargeUrl()
