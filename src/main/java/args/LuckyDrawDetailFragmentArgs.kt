/*
 * Reads the lucky draw detail screen's one required Parcelable argument from a Bundle, failing
 * fast when it is absent.
 */
package args

import android.os.Bundle
import androidx.navigation.NavArgs
import com.melnevex.ookbeecomics.android.MVVM.Database.Models.LuckyDrawItem

/**
 * The detail destination's argument in res/navigation/lucky_draw_nav_graph.xml, as the Safe Args
 * plugin would generate it.
 */
data class LuckyDrawDetailFragmentArgs(val item: LuckyDrawItem) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LuckyDrawDetailFragmentArgs {
            bundle.classLoader = LuckyDrawDetailFragmentArgs::class.java.classLoader
            // An absent key and a key holding null both throw IllegalArgumentException, so the
            // screen never receives a null item.
            require(bundle.containsKey("item")) { "Required argument \"item\" is missing and does not have an android:defaultValue" }
            val item = bundle.getParcelable<LuckyDrawItem>("item")
                ?: throw IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.")
            return LuckyDrawDetailFragmentArgs(item)
        }
    }
}
