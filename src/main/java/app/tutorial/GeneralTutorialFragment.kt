package app.tutorial

import app.misc.AppPreferences
import app.util.isTablet
import com.melnevex.ookbeecomics.android.R

/**
 * Two-page tutorial with tablet and phone artwork sets.
 */
internal class GeneralTutorialFragment : TutorialFragment() {

    companion object {
        fun create() = GeneralTutorialFragment()
    }

    /**
     * Both branches return two images, so page count matches on every device.
     */
    override fun getImageResIds() =
        if (isTablet(requireContext())) {
            listOf(R.drawable.tutorial_1_tablet, R.drawable.tutorial_2_tablet)
        } else {
            listOf(R.drawable.tutorial_1, R.drawable.tutorial_2)
        }

    /**
     * Marks the tutorial shown on the last tap.
     */
    override fun onFinish() {
        AppPreferences.instance.setShowTutorialShown(requireContext())
    }

    override fun isTabletLayout(): Boolean {
        return true
    }
}
