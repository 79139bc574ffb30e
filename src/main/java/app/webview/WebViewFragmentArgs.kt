package app.webview

import android.os.Bundle
import androidx.navigation.NavArgs

data class WebViewFragmentArgs(
    val itemsCollection: String = "",
    val url: String = "",
    val title: String = ""
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebViewFragmentArgs {
            // Set before reading so the bundle resolves classes with this app's loader rather than
            // the framework's.
            bundle.classLoader = WebViewFragmentArgs::class.java.classLoader
            // A missing key falls back to an empty string, but a key present with a null value
            // throws, so callers must omit an argument rather than pass null.
            return WebViewFragmentArgs(
                if (bundle.containsKey("itemsCollection")) {
                    bundle.getString("itemsCollection") ?: throw IllegalArgumentException(
                        "Argument \"itemsCollection\" is marked as non-null but was passed a null value."
                    )
                } else {
                    ""
                },
                if (bundle.containsKey("url")) {
                    bundle.getString("url") ?: throw IllegalArgumentException(
                        "Argument \"url\" is marked as non-null but was passed a null value."
                    )
                } else {
                    ""
                },
                if (bundle.containsKey("title")) {
                    bundle.getString("title") ?: throw IllegalArgumentException(
                        "Argument \"title\" is marked as non-null but was passed a null value."
                    )
                } else {
                    ""
                }
            )
        }
    }
}
