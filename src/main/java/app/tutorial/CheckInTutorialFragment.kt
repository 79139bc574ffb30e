package app.tutorial

import app.misc.AppPreferences
import com.melnevex.ookbeecomics.android.R

/**
 * Three-page tutorial with phone artwork only, drawn at its own width on tablets.
 */
internal class CheckInTutorialFragment : TutorialFragment() {

    companion object {
        fun create() = CheckInTutorialFragment()
    }

    override fun getImageResIds() = listOf(
        R.drawable.check_in_tutorial_1,
        R.drawable.check_in_tutorial_2,
        R.drawable.check_in_tutorial_3
    )

    /**
     * Marks the tutorial shown before the activity finishes.
     */
    override fun onFinish() {
        AppPreferences.instance.setCheckInTutorialShown(requireContext())
    }

    override fun isTabletLayout(): Boolean {
        return false
    }
}
