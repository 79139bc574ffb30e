package app.comic.downloader

import android.os.Bundle
import androidx.navigation.NavArgs

data class DownloaderFragmentArgs(
        val comicName: String,
        val comicId: String
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): DownloaderFragmentArgs {
            bundle.classLoader = DownloaderFragmentArgs::class.java.classLoader
            // comicId is optional and defaults to "0" when absent, but if the key is present its
            // value must not be null.
            val __comicId : String?
            if (bundle.containsKey("comicId")) {
                __comicId = bundle.getString("comicId")
                if (__comicId == null) {
                    throw IllegalArgumentException("Argument \"comicId\" is marked as non-null but was passed a null value.")
                }
            } else {
                __comicId = "0"
            }
            // comicName has no default, so it is required and a missing key throws.
            if (!bundle.containsKey("comicName")) {
                throw IllegalArgumentException("Required argument \"comicName\" is missing and does not have an android:defaultValue")
            } else {
                val __comicName : String? = bundle.getString("comicName")
                if (__comicName == null) {
                    throw IllegalArgumentException("Argument \"comicName\" is marked as non-null but was passed a null value.")
                }
                return DownloaderFragmentArgs(__comicName, __comicId)
            }
        }
    }

}
