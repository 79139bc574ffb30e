package navargs

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.melnevex.ookbeecomics.android.modules.Preferences.Parameters.SelectedCategory
import java.io.Serializable

data class PrefComicListFragmentArgs(val categoryId: SelectedCategory, val gender: Int) : NavArgs {
    /**
     * @suppress
     */
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PrefComicListFragmentArgs {
            bundle.setClassLoader(PrefComicListFragmentArgs::class.java.classLoader)
            val __gender : Int
            // Only gender may be absent; it falls back to 0, matching the previous screen's
            // default.
            if (bundle.containsKey("gender")) {
                __gender = bundle.getInt("gender")
            } else {
                __gender = 0
            }
            // categoryId has no default, so a Bundle without it fails fast here instead of
            // producing an args object with a missing category.
            if (!bundle.containsKey("categoryId")) {
                throw IllegalArgumentException("Required argument \"categoryId\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(SelectedCategory::class.java) &&
                    !Serializable::class.java.isAssignableFrom(SelectedCategory::class.java)) {
                throw UnsupportedOperationException(SelectedCategory::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A key present with a null value passes the containsKey check above, so null is
            // rejected separately here.
            val __categoryId = bundle.get("categoryId") as SelectedCategory?
            if (__categoryId == null) {
                throw IllegalArgumentException("Argument \"categoryId\" is marked as non-null but was passed a null value.")
            }
            return PrefComicListFragmentArgs(__categoryId, __gender)
        }
    }
}
