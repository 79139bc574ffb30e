package app.comicdetail.args

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * An absent comicId becomes "0", so callers cannot tell a missing argument from a passed "0".
 */
data class ComicDetailFragmentArgs(val comicId: String = "0") : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ComicDetailFragmentArgs {
            // Sets the class loader before the bundle is read.
            bundle.setClassLoader(ComicDetailFragmentArgs::class.java.classLoader)
            val __comicId : String?
            if (bundle.containsKey("comicId")) {
                __comicId = bundle.getString("comicId")
                if (__comicId == null) {
                    throw IllegalArgumentException("Argument \"comicId\" is marked as non-null but was passed a null value.")
                }
            } else {
                __comicId = "0"
            }
            return ComicDetailFragmentArgs(__comicId)
        }
    }
}
