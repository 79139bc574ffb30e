package app.navigation.args

import android.os.Bundle
import androidx.navigation.NavArgs

data class AllUserSummaryDonationFragmentArgs(
    val comicId: String = ""
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AllUserSummaryDonationFragmentArgs {
            // The class loader is set on the bundle before anything is read from it.
            bundle.setClassLoader(AllUserSummaryDonationFragmentArgs::class.java.classLoader)
            // A missing key falls back to the empty default, but a key present with a null value
            // is rejected.
            val __comicId : String?
            if (bundle.containsKey("comic_id")) {
                __comicId = bundle.getString("comic_id")
                if (__comicId == null) {
                    throw IllegalArgumentException("Argument \"comic_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                __comicId = ""
            }
            return AllUserSummaryDonationFragmentArgs(__comicId)
        }
    }
}
