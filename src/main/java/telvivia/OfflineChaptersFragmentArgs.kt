/*
 * Rebuilds the screen's arguments from a navigation Bundle under the keys "comicId" and
 * "comicTitle". fromBundle checks both keys before it constructs anything, so any instance it
 * returns has a comic id and a non-null title. A bad bundle throws IllegalArgumentException rather
 * than giving partial arguments.
 */
package telvivia

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments for the offline chapters screen; comicId is required and comicTitle
 * defaults to an empty string.
 */
data class OfflineChaptersFragmentArgs(
        val comicId: Int,
        val comicTitle: String = ""
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OfflineChaptersFragmentArgs {
            // Sets the class loader before any read so bundle values unparcel with this app's
            // classes.
            bundle.classLoader = OfflineChaptersFragmentArgs::class.java.classLoader
            val __comicId : Int
            // A missing comicId throws at once because there is no default to fall back on.
            if (bundle.containsKey("comicId")) {
                // Bundle.getInt gives 0 when the key holds a value of another type, so such a
                // comicId reads as 0 rather than throwing.
                __comicId = bundle.getInt("comicId")
            } else {
                throw IllegalArgumentException("Required argument \"comicId\" is missing and does not have an android:defaultValue")
            }
            // Nullable because Bundle.getString can return null; the checks below narrow it before
            // construction.
            val __comicTitle : String?
            if (bundle.containsKey("comicTitle")) {
                __comicTitle = bundle.getString("comicTitle")
                // A key that is present but holds null throws, unlike an absent key, which falls
                // back to the empty title.
                if (__comicTitle == null) {
                    throw IllegalArgumentException("Argument \"comicTitle\" is marked as non-null but was passed a null value.")
                }
            } else {
                // Example: a bundle with only comicId 5 yields comicId 5 and an empty title.
                __comicTitle = ""
            }
            return OfflineChaptersFragmentArgs(__comicId, __comicTitle)
        }
    }

}
