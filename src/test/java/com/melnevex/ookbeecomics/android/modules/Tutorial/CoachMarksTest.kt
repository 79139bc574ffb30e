/*
 * Checks the tutorial activity that shows coach-mark images for a page named in an intent extra.
 * Each tap on the image moves to the next drawable, and the last tap finishes the activity and
 * writes a boolean to shared preferences. Which drawable is shown is read back through the
 * shadow's createdFromResId.
 */
package com.melnevex.ookbeecomics.android.modules.Tutorial

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import com.melnevex.ookbeecomics.android.AppTestRunner
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The first-run coach marks: tapped through page by page, shown once, not skipped with back. */
@RunWith(AppTestRunner::class)
class CoachMarksTest {

    private val context = RuntimeEnvironment.getApplication()

    private fun open(page: String) = Robolectric.buildActivity(TutorialActivity::class.java,
        Intent(context, TutorialActivity::class.java).putExtra(TutorialActivity.PAGE_NAME, page)).setup()

    /**
     * Each tutorial keeps its flag in a preferences file and a key that share one name. The flag
     * reads false when it was never written.
     */
    private fun shown(file: String) = context.getSharedPreferences(file, Context.MODE_PRIVATE).getBoolean(file, false)

    private fun imageOf(activity: TutorialActivity) =
        shadowOf(activity.findViewById<ImageView>(R.id.ivTutor).drawable).createdFromResId

    @Test
    fun eachTapShowsTheNextPageAndTheLastOneRecordsTheTutorialAsShown() {
        val screen = open(TutorialActivity.TUTORIAL_IMG_QUALITY)
        val activity = screen.get()
        assertEquals(R.drawable.image_setting_tutorial_1, imageOf(activity))

        // Back is pressed on the first page to show that it neither closes the tutorial nor skips
        // ahead; the following tap still moves to page two.
        activity.onBackPressed()
        tap(activity.findViewById(R.id.ivTutor))
        assertEquals(R.drawable.image_setting_tutorial_2, imageOf(activity))
        assertFalse(activity.isFinishing || shown("IMAGE_SETTING_TUTORIAL"))

        tap(activity.findViewById(R.id.ivTutor))
        assertTrue(activity.isFinishing)
        assertTrue(shown("IMAGE_SETTING_TUTORIAL"))
        // Only the finished tutorial's flag is set, and another tutorial stays marked as unshown.
        assertFalse(shown("CHECK_IN_TUTORIAL"))
    }

    @Test
    fun anUnknownPageNameShowsNoCoachMark() {
        val activity = open("NO_SUCH_TUTORIAL").get()
        // An unknown page name adds no fragment at all rather than failing.
        assertEquals(0, activity.supportFragmentManager.fragments.size)
    }
}
