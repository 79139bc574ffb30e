package com.melnevex.ookbeecomics.android.MVVM.View.ActivityBoard

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.melnevex.ookbeecomics.android.AppTestRunner
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.utils.ActivityNavigate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The missions screen, opened by the app's obcom://activity link: its title, and back closes it. */
@RunWith(AppTestRunner::class)
class MissionsScreenTest {

    @Test
    fun theMissionsLinkOpensTheScreenAndBackClosesIt() {
        val app = RuntimeEnvironment.getApplication()
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityNavigate.getInstance().navigateByScheme(from, "obcom://activity")
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(MissionsActivity::class.java.name, intent.component!!.className)

        val screen = Robolectric.buildActivity(MissionsActivity::class.java, intent).setup()
        assertEquals(app.getString(R.string.mission_des_menu), screen.get().findViewById<TextView>(R.id.headerTitle).text.toString())
        screen.get().findViewById<View>(R.id.headerBack).performClick()
        assertTrue(screen.get().isFinishing)
        screen.pause().stop().destroy()
    }
}
