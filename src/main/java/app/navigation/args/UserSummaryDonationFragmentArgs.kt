package app.navigation.args

import android.os.Bundle
import androidx.navigation.NavArgs

data class UserSummaryDonationFragmentArgs(
    val comicId: String = "",
    val coverUrl: String = ""
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UserSummaryDonationFragmentArgs {
            // The class loader is set on the bundle before anything is read from it.
            bundle.setClassLoader(UserSummaryDonationFragmentArgs::class.java.classLoader)
            // Each key is handled separately: a missing key gives the empty default, and a key
            // present with a null value throws.
            val __comicId : String?
            if (bundle.containsKey("comic_id")) {
                __comicId = bundle.getString("comic_id")
                if (__comicId == null) {
                    throw IllegalArgumentException("Argument \"comic_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                __comicId = ""
            }
            // cover_url follows the same rule, so a bundle holding only comic_id still parses,
            // with coverUrl left empty.
            val __coverUrl : String?
            if (bundle.containsKey("cover_url")) {
                __coverUrl = bundle.getString("cover_url")
                if (__coverUrl == null) {
                    throw IllegalArgumentException("Argument \"cover_url\" is marked as non-null but was passed a null value.")
                }
            } else {
                __coverUrl = ""
            }
            return UserSummaryDonationFragmentArgs(__comicId, __coverUrl)
        }
    }
}
