package app.tutorial

import app.misc.AppPreferences
import com.melnevex.ookbeecomics.android.R

/**
 * One image only, so the first tap finishes the tutorial.
 */
internal class ContinueReadingTutorialFragment : TutorialFragment() {

    companion object {
        fun create() = ContinueReadingTutorialFragment()
    }

    override fun getImageResIds() = listOf(R.drawable.continue_reading_tutorial)

    /**
     * Saves the shown flag; needs an attached context.
     */
    override fun onFinish() {
        AppPreferences.instance.setContinueReadingTutorialShown(requireContext())
    }

    override fun isTabletLayout(): Boolean {
        return false
    }
}
