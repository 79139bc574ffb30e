package navargs

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.melnevex.ookbeecomics.android.R

class PrefComicListFragmentDirections private constructor() {
    companion object {
        /**
         * This action carries no arguments, so the welcome screen receives an empty Bundle.
         */
        fun actionToWelcomePrefFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_prefComicListFragment_to_welcomePrefFragment)
    }
}
