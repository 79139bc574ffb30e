/*
 * Robolectric tests of the main screen's profile tab, for a signed-in user and for a guest. Each
 * test starts its own stub server and gives it the app's own version; teardown signs out before
 * stopping the server. openProfileTab builds the main screen, keeps its controller so a test can
 * later destroy it, and taps the tab whose tag is the profile name. The signed-in test also
 * snapshots the sizes of the balance manager's listener lists, to check that the tab removes its
 * listeners when destroyed.
 */
package com.melnevex.ookbeecomics.android.modules.moreprofile

import android.content.Intent
import com.melnevex.ookbeecomics.android.tap
import com.melnevex.ookbeecomics.android.tapScrolled
import profile.scrolledTo
import android.view.View
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.melnevex.ookbeecomics.android.AppTestRunner
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.balanceListeners
import com.melnevex.ookbeecomics.android.modules.Authentication.Main.MainLoginActivity
import com.melnevex.ookbeecomics.android.modules.Inbox.InboxActivity
import com.melnevex.ookbeecomics.android.modules.main.MainActivity
import com.melnevex.ookbeecomics.android.modules.setting.NewSettingsActivity
import com.melnevex.ookbeecomics.android.signIn
import com.melnevex.ookbeecomics.android.signOut
import com.melnevex.ookbeecomics.android.utils.AppConfig
import com.melnevex.ookbeecomics.android.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import stubserver.StubServer

/** The main screen's profile tab: the signed-in user's page with its rows, and the sign-in for a guest. */
@RunWith(AppTestRunner::class)
class MoreProfileTabTest {

    private lateinit var server: StubServer
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        server = StubServer.start().useAsBackend()
        // The COMICS_102 version entry is set to the version the running app reports, so in every
        // test the two match.
        server.table("appVersions").getAsJsonObject("COMICS_102").addProperty("version", AppConfig.appVersion)
    }

    @After
    fun stop() {
        // Signing out first leaves no session behind for the next test.
        signOut()
        server.stop()
    }

    /**
     * The controller is kept so a test can take the same screen through pause, stop and destroy.
     */
    private lateinit var screen: ActivityController<MainActivity>

    private fun openProfileTab(): MainActivity {
        screen = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
        val main = screen.get()
        val tabs = main.findViewById<TabLayout>(R.id.mainTabLayout)
        // first throws when no tab carries the nav_profile tag.
        tapScrolled((0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.tag == main.getString(R.string.nav_profile) }.view)
        return main
    }

    /**
     * A missing view makes this throw rather than return empty text.
     */
    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun theTabShowsTheSignedInUserWithBalancesAndBadgesAndItsRowsOpenTheirScreens() {
        // The sign-in happens before the tab opens, so the tab loads for this user.
        server.signIn("101")
        // The balance manager's lists, as they stand before the tab opens.
        val listeners = listOf("coinListeners", "starListeners").map { balanceListeners(it) }
        // listeners holds the lists themselves, so reading their sizes after teardown shows every
        // addition and removal made since this snapshot.
        val heard = listeners.map { it.size }
        val main = openProfileTab()
        waitUntil("the user's profile") { main.text(R.id.tvUserName) == "Reader One" }
        assertEquals("101", main.text(R.id.tvId))
        waitUntil("the balances") { main.text(R.id.tvCoinAmount) == "120" && main.text(R.id.tvStarAmount) == "15" }
        // One unread message, three unused coupons and two new notifications; every question and tutorial is unread.
        waitUntil("the badges") { main.findViewById<View>(R.id.tvInboxRedDot).isShown }
        // The inbox's 6 is the sum of the 1 message, 3 coupons and 2 notifications in the comment
        // above.
        assertEquals(listOf("6", "3", "2"), listOf(R.id.tvInboxRedDot, R.id.tvQuestionRedDot, R.id.tvTutorialRedDot).map { main.text(it) })
        assertEquals(View.GONE, main.findViewById<View>(R.id.tvLogin).visibility)

        tap(main.findViewById<View>(R.id.clMenuInbox).scrolledTo())
        assertEquals(InboxActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        tap(main.findViewById<View>(R.id.clSetting).scrolledTo())
        assertEquals(NewSettingsActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // Once closed, the tab hears the balances no more.
        screen.pause().stop().destroy()
        // Equal sizes mean the destroyed tab removed every listener it had added to either list.
        assertEquals(heard, listeners.map { it.size })
    }

    @Test
    fun aGuestGetsTheSignInInsteadOfAProfile() {
        val main = openProfileTab()
        // This waits only for the sign-in view to exist, not for it to be shown.
        waitUntil("the profile tab") { main.findViewById<View>(R.id.tvLogin) != null }
        // A guest's profile view is GONE, while the sign-in view stays present and tappable.
        assertEquals(View.GONE, main.findViewById<View>(R.id.profileView).visibility)
        tap(main.findViewById<View>(R.id.tvLogin))
        assertEquals(MainLoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
}
