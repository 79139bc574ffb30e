package navargs

import android.os.Bundle
import androidx.navigation.NavArgs

data class PrefCategoryFragmentArgs(val gender: Int = 0) : NavArgs {
    /**
     * @suppress
     */
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PrefCategoryFragmentArgs {
            bundle.setClassLoader(PrefCategoryFragmentArgs::class.java.classLoader)
            val __gender : Int
            // A missing "gender" key yields 0, the same default as the constructor, so both
            // construction paths agree.
            if (bundle.containsKey("gender")) {
                __gender = bundle.getInt("gender")
            } else {
                __gender = 0
            }
            return PrefCategoryFragmentArgs(__gender)
        }
    }
}
