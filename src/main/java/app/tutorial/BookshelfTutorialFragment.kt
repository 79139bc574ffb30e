package app.tutorial

import app.misc.AppPreferences
import app.util.isTablet
import com.melnevex.ookbeecomics.android.R

/**
 * One-page tutorial with separate tablet artwork, so the tablet layout is kept.
 */
internal class BookshelfTutorialFragment : TutorialFragment() {

    companion object {
        fun create() = BookshelfTutorialFragment()
    }

    /**
     * Needs an attached context to pick the tablet or phone image.
     */
    override fun getImageResIds() =
        if (isTablet(requireContext())) {
            listOf(R.drawable.bookshelf_tutorial_tablet_1)
        } else {
            listOf(R.drawable.bookshelf_tutorial_1)
        }

    override fun onFinish() {
        AppPreferences.instance.setBookshelfTutorialShown(requireContext())
    }

    override fun isTabletLayout(): Boolean {
        return true
    }
}
