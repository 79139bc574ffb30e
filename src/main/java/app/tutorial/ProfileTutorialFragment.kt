package app.tutorial

import app.misc.AppPreferences
import com.melnevex.ookbeecomics.android.R

/**
 * Four-page tutorial with phone artwork, drawn at its own width on tablets.
 */
internal class ProfileTutorialFragment : TutorialFragment() {

    companion object {
        fun create() = ProfileTutorialFragment()
    }

    override fun getImageResIds() = listOf(
        R.drawable.profile_tutorial_1,
        R.drawable.profile_tutorial_2,
        R.drawable.profile_tutorial_3,
        R.drawable.profile_tutorial_4
    )

    /**
     * Marks the tutorial shown; needs an attached context.
     */
    override fun onFinish() {
        AppPreferences.instance.setProfileTutorialShown(requireContext())
    }

    override fun isTabletLayout(): Boolean {
        return false
    }
}
