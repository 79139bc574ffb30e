package app.navigation.args

import android.os.Bundle
import androidx.navigation.NavArgs

data class AllWriterDonationInfoContainerFragmentArgs(
    val comicId: String = ""
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AllWriterDonationInfoContainerFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.setClassLoader(AllWriterDonationInfoContainerFragmentArgs::class.java.classLoader)
            // A missing comic_id falls back to an empty string, while an explicit null throws.
            val __comicId : String?
            if (bundle.containsKey("comic_id")) {
                __comicId = bundle.getString("comic_id")
                if (__comicId == null) {
                    throw IllegalArgumentException("Argument \"comic_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                __comicId = ""
            }
            return AllWriterDonationInfoContainerFragmentArgs(__comicId)
        }
    }
}
