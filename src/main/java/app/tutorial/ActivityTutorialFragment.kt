package app.tutorial

import app.misc.AppPreferences
import app.util.isTablet
import com.melnevex.ookbeecomics.android.R

/**
 * One-page tutorial with tablet artwork, so it keeps the stretched tablet layout.
 */
internal class ActivityTutorialFragment : TutorialFragment() {

    companion object {
        fun create() = ActivityTutorialFragment()
    }

    /**
     * Needs an attached context; the tablet list is chosen for tablets.
     */
    override fun getImageResIds() =
        if (isTablet(requireContext())) {
            listOf(R.drawable.activity_tutorial_1_tablet)
        } else {
            listOf(R.drawable.activity_tutorial_1)
        }

    override fun onFinish() {
        AppPreferences.instance.setActivityTutorialShown(requireContext())
    }

    override fun isTabletLayout(): Boolean {
        return true
    }
}
