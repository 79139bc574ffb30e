package com.melnevex.ookbeecomics.android.MVVM.View.ActivityBoard

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.melnevex.ookbeecomics.android.AppTestRunner
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.utils.ActivityNavigate
import androidx.recyclerview.widget.RecyclerView
import com.melnevex.ookbeecomics.android.waitUntil
import com.melnevex.ookbeecomics.android.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The missions screen, opened by the app's obcom://activity link: its title and board, and back closes it. */
@RunWith(AppTestRunner::class)
class MissionsScreenTest {

    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start().useAsBackend()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun theMissionsLinkOpensTheBoardAndBackClosesIt() {
        val app = RuntimeEnvironment.getApplication()
        // A bare Activity, so the started intent is recorded on its shadow.
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityNavigate.getInstance().navigateByScheme(from, "obcom://activity")
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(MissionsActivity::class.java.name, intent.component!!.className)

        // The screen is built with the link's own intent, as Android would start it.
        val screen = Robolectric.buildActivity(MissionsActivity::class.java, intent).setup()
        assertEquals(app.getString(R.string.mission_des_menu), screen.get().findViewById<TextView>(R.id.headerTitle).text.toString())
        val receive = screen.get().findViewById<RecyclerView>(R.id.rvReceiveActivity)
        // The board's grids fill from the stub server: two activities and one special event.
        waitUntil("the board's activities") { receive.adapter?.itemCount == 2 }
        waitUntil("the special events") { screen.get().findViewById<RecyclerView>(R.id.rvSpecialActivity).adapter?.itemCount == 1 }
        tap(screen.get().findViewById(R.id.headerBack))
        // The header's back button finishes the screen.
        assertTrue(screen.get().isFinishing)
        // The finishing screen is then taken through pause, stop and destroy.
        screen.pause().stop().destroy()
    }
}
