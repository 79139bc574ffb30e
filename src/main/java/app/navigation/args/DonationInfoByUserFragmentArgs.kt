package app.navigation.args

import android.os.Bundle
import androidx.navigation.NavArgs

data class DonationInfoByUserFragmentArgs(
    val comicId: String = "",
    val donorId: String = "0"
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DonationInfoByUserFragmentArgs {
            // The class loader is set on the bundle before anything is read from it.
            bundle.setClassLoader(DonationInfoByUserFragmentArgs::class.java.classLoader)
            // A missing comic_id gives the empty default; an explicit null throws.
            val __comicId : String?
            if (bundle.containsKey("comic_id")) {
                __comicId = bundle.getString("comic_id")
                if (__comicId == null) {
                    throw IllegalArgumentException("Argument \"comic_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                __comicId = ""
            }
            // A missing donor_id gives the default "0"; a key present with a null value throws
            // rather than using the default.
            val __donorId : String?
            if (bundle.containsKey("donor_id")) {
                __donorId = bundle.getString("donor_id")
                if (__donorId == null) {
                    throw IllegalArgumentException("Argument \"donor_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                __donorId = "0"
            }
            return DonationInfoByUserFragmentArgs(__comicId, __donorId)
        }
    }
}
