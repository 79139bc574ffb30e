/*
 * Shows one full-screen tutorial, chosen by the launching intent. onCreate inflates the binding
 * and sets it as content. showPageFragment then maps the PAGE_NAME extra onto one of eight
 * tutorial fragments, and showFragment swaps that fragment into the layout container. The binding
 * must exist before any fragment is shown, because the container id comes from it.
 */
package com.melnevex.ookbeecomics.android.modules.Tutorial

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.melnevex.ookbeecomics.android.base.view.BaseActivity
import app.ui.binding.ActivityTutorialBinding
import app.tutorial.ActivityTutorialFragment
import app.tutorial.BalanceTutorialFragment
import app.tutorial.BookshelfTutorialFragment
import app.tutorial.CheckInTutorialFragment
import app.tutorial.ContinueReadingTutorialFragment
import app.tutorial.GeneralTutorialFragment
import app.tutorial.ImageSettingTutorialFragment
import app.tutorial.ProfileTutorialFragment
import app.util.setFullscreen

class TutorialActivity : BaseActivity() {

    lateinit var viewBinding: ActivityTutorialBinding

    /**
     * Read once, on first access. A missing intent or extra becomes the empty string, which
     * matches no page.
     */
    val pageName: String by lazy { intent?.getStringExtra(PAGE_NAME) ?: "" }

    /**
     * Replaces whatever fragment is already in the container, so calling it again swaps pages
     * instead of stacking them.
     */
    fun showFragment(fragment: Fragment) {
        supportFragmentManager
            .beginTransaction()
            .replace(viewBinding.layout.id, fragment)
            .commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFullscreen()

        viewBinding = ActivityTutorialBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        showPageFragment()
    }

    private fun showPageFragment() {
        // A value that matches none of the constants, including the empty default, leaves the
        // container empty.
        when (pageName) {
            TUTORIAL_CHECK_IN -> showFragment(CheckInTutorialFragment.create())
            TUTORIAL_IMG_QUALITY -> showFragment(ImageSettingTutorialFragment.create())
            TUTORIAL_ACTIVITY -> showFragment(ActivityTutorialFragment.create())
            TUTORIAL_HOME -> showFragment(GeneralTutorialFragment.create())
            TUTORIAL_PROFILE -> showFragment(ProfileTutorialFragment.create())
            TUTORIAL_BOOKSHELF -> showFragment(BookshelfTutorialFragment.create())
            TUTORIAL_CONTINUE_READING -> showFragment(ContinueReadingTutorialFragment.create())
            TUTORIAL_BALANCE_HISTORY -> showFragment(BalanceTutorialFragment.create())
        }
    }

    /**
     * Back presses are swallowed, so the system back key never closes the tutorial.
     */
    override fun onBackPressed() { }

    companion object {
        const val PAGE_NAME = "PAGE_NAME"
        const val TUTORIAL_CHECK_IN = "CHECK_IN"
        const val TUTORIAL_IMG_QUALITY = "IMAGE_QUALITY"
        const val TUTORIAL_ACTIVITY = "ACTIVITY"
        const val TUTORIAL_HOME = "HOME"
        const val TUTORIAL_PROFILE = "PROFILE"
        const val TUTORIAL_BOOKSHELF = "BOOKSHELF"
        const val TUTORIAL_CONTINUE_READING = "CONTINUE_READING"
        const val TUTORIAL_BALANCE_HISTORY = "BALANCE_HISTORY"
    }
}
