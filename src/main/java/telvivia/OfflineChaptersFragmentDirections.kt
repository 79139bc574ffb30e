/*
 * Holds the navigation actions that leave the offline chapters screen. The private constructor
 * leaves the companion's factory as the only entry point.
 */
package telvivia

import androidx.navigation.NavDirections
import com.melnevex.ookbeecomics.android.R

class OfflineChaptersFragmentDirections private constructor() {
    companion object {

        /**
         * Navigates with no arguments, so the reader screen gets nothing from this action.
         */
        fun actionToOfflineReader(): NavDirections =
                androidx.navigation.ActionOnlyNavDirections(R.id.action_offlineChaptersFragment_to_offlineReaderFragment)
    }
}
