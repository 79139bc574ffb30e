package app.tutorial

import app.misc.AppPreferences
import com.melnevex.ookbeecomics.android.R

/**
 * Four-page tutorial using phone artwork; on tablets the image is drawn at its own width.
 */
internal class BalanceTutorialFragment : TutorialFragment() {

    companion object {
        fun create() = BalanceTutorialFragment()
    }

    override fun getImageResIds() = listOf(
        R.drawable.balance_tutorial_1,
        R.drawable.balance_tutorial_2,
        R.drawable.balance_tutorial_3,
        R.drawable.balance_tutorial_4
    )

    /**
     * Marks the tutorial shown after the last page is tapped.
     */
    override fun onFinish() {
        AppPreferences.instance.setBalanceTutorialShown(requireContext())
    }

    override fun isTabletLayout(): Boolean {
        return false
    }
}
