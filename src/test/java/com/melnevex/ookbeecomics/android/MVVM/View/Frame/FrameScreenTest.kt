/*
 * Tests frame selection in Robolectric. A single StubServer is shared by the whole class: it is
 * started in @BeforeClass and stopped in @AfterClass, while each test only signs out afterwards.
 * It signs in and waits with the helpers from the profile package, and it opens the screen from
 * the intent produced by the frame link. The current pager page, and the frame list inside it, are
 * looked up again on every call, because switching tabs changes which page is current.
 */
package com.melnevex.ookbeecomics.android.MVVM.View.Frame

import android.app.Activity
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.melnevex.ookbeecomics.android.drawFrames
import com.melnevex.ookbeecomics.android.utils.ActivityNavigate
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import com.melnevex.ookbeecomics.android.tap
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.melnevex.ookbeecomics.android.AppTestRunner
import com.melnevex.ookbeecomics.android.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import profile.signIn
import profile.signOut
import org.junit.After
import profile.waitFor
import stubserver.StubServer

/** Choosing and equipping a profile frame from the frame collection screen. */
@RunWith(AppTestRunner::class)
class FrameScreenTest {
    companion object {
        /**
         * Lives in the companion object so that it outlasts individual test instances; table
         * changes made by one test remain visible to later tests in the class.
         */
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = StubServer.start().useAsBackend()
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    @After
    fun leaveAsGuest() = signOut()

    @Test
    fun anOwnedFrameIsEquippedAndAnEventFrameIsOnlyPreviewed() {
        signIn(server, RuntimeEnvironment.getApplication(), "101")
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityNavigate.instance.navigateByScheme(from, "obcom://frame")
        val screen = Robolectric.buildActivity(FrameActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        val pager = screen.findViewById<ViewPager2>(R.id.viewPager)
        // ViewPager2's first child is its internal RecyclerView. The current item's view holder is
        // the visible page. The !! fails if that page is not laid out yet.
        fun page(): View = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!.itemView
        fun frames(): RecyclerView = page().findViewById(R.id.rvFrame)

        // Event frames: picking one the user does not own changes nothing on the server.
        waitFor("the event frames") { frames().childCount == 2 }
        tap(frames().getChildAt(1))
        // No PUT request appears in the stub's log, so choosing a frame the user does not own only
        // previews it.
        assertFalse(server.log.any { it.startsWith("PUT") })

        // Own frames: the picked one is equipped.
        tap(screen.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.view)
        // drawFrames runs on the pager after the tab switch, before the new page's list is read.
        drawFrames(pager)
        waitFor("the user's frames") { frames().childCount == 2 }
        tap(frames().getChildAt(1))
        // Picking a row shows its clSelected view, which holds the submit button that is tapped
        // next.
        waitFor("the submit button") { frames().getChildAt(1)?.findViewById<View>(R.id.clSelected)?.visibility == View.VISIBLE }
        tap(frames().getChildAt(1).findViewById<View>(R.id.tvSubmit))
        waitFor("the equipped frame") { server.table("selectedFrames").has("101") }
        // The stub records frame 3 as the one selected for account 101.
        assertEquals(3, server.table("selectedFrames").get("101").asInt)
        waitFor("the equipped mark") { frames().getChildAt(1)?.findViewById<View>(R.id.tvActive)?.visibility == View.VISIBLE }
        tap(screen.findViewById<View>(R.id.back))
        // The back button finishes the activity.
        assertTrue(screen.isFinishing)
    }
}
