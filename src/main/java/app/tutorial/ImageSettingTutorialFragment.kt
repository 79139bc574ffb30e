package app.tutorial

import app.misc.AppPreferences
import com.melnevex.ookbeecomics.android.R

/**
 * Two-page tutorial using phone artwork only.
 */
internal class ImageSettingTutorialFragment : TutorialFragment() {

    companion object {
        fun create() = ImageSettingTutorialFragment()
    }

    override fun getImageResIds() = listOf(
        R.drawable.image_setting_tutorial_1,
        R.drawable.image_setting_tutorial_2
    )

    override fun onFinish() {
        // Skips saving when detached, so the tutorial may show again rather than crash.
        context?.let {
            AppPreferences.instance.setImageSettingTutorialShown(it)
        }
    }

    override fun isTabletLayout(): Boolean {
        return false
    }
}
