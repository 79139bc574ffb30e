/*
 * Checks what the main screen does on its own as it starts: the announcement carousel, the
 * device-limit dialog and the update offer. Every screen is built through open, which records its
 * controller so stop can pause, stop and destroy each one before it clears the published remote
 * values and the saved user and stops the server. Sign-in stores a session that the stub server
 * issues into the user session store, and remote values go into the published map, both before the
 * screen opens. The tests then read the dialogs the screen shows, alongside the server's request
 * log and tables.
 */
package com.melnevex.ookbeecomics.android.modules.main

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.misc.UserSessionManager
import com.google.android.material.tabs.TabLayout
import com.google.firebase.remoteconfig.FirebaseRemoteConfig as RemoteConfig
import com.melnevex.ookbeecomics.android.AppTestRunner
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.ShellKoin.until
import com.melnevex.ookbeecomics.android.tap
import com.melnevex.ookbeecomics.android.waitUntil
import com.melnevex.ookbeecomics.android.models.old.version.model.AuthorizeModel
import com.melnevex.ookbeecomics.android.models.old.version.model.UserInfoModel
import com.melnevex.ookbeecomics.android.utils.AppConfig
import com.melnevex.ookbeecomics.android.utils.PopUpDialog.Announcement.AnnouncementDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import stubserver.StubServer

/** What the main screen runs by itself: the start-up announcements and the device-limit check. */
@RunWith(AppTestRunner::class)
class MainScreenTest {

    private lateinit var server: StubServer
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        server = StubServer.start().useAsBackend()
    }

    /** The installed version is the store's, so no update offer comes up. */
    private fun upToDate() = server.table("appVersions").getAsJsonObject("COMICS_102").addProperty("version", AppConfig.appVersion)

    @After
    fun stop() {
        // Closed, the screens leave no main-screen listener and no requests behind for the next test.
        screens.forEach { it.pause().stop().destroy() }
        RemoteConfig.published.clear()
        UserSessionManager.getInstance().clearUserInfo(app)
        server.stop()
    }

    /**
     * Filled by open and emptied of life in stop, so no screen built by one test is still running
     * in the next.
     */
    private val screens = mutableListOf<ActivityController<MainActivity>>()

    /**
     * Robolectric's setup brings the screen to resumed before the activity is returned.
     */
    private fun open() = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().also { screens += it }.get()

    @Test
    fun theActiveAnnouncementsOpenOnceWhenTheHomeTabStarts() {
        upToDate()
        val main = open()
        val screen = screens.last()
        // The carousel is found by its fragment tag, so the wait covers both the announcement
        // request and the dialog being added.
        until { main.supportFragmentManager.findFragmentByTag("announcement") != null }
        val dialog = main.supportFragmentManager.findFragmentByTag("announcement") as AnnouncementDialog
        until { dialog.view?.findViewById<ViewPager2>(R.id.viewPager)?.adapter != null }
        val view = dialog.requireView()
        // Two active announcements give two pages, each titled by its own tab.
        assertEquals(2, view.findViewById<ViewPager2>(R.id.viewPager).adapter!!.itemCount)
        val tabs = view.findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(listOf("News", "Events"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        // The home tab showing again opens no second carousel.
        screen.pause().resume()
        until { true }
        // One announcement request in all: pausing and resuming the screen did not ask again.
        assertEquals(1, server.log.count { it.startsWith("GET /api/user/announcement") })

        // Closed, the carousel leaves the main screen.
        tap(view.findViewById(R.id.ivClose))
        until { main.supportFragmentManager.findFragmentByTag("announcement") == null }
    }

    private fun signIn(accountId: String) {
        // The issued session carries an accessToken object holding token and expiresIn, with
        // refreshToken at the top level; these fill the model as account, token, expiry, refresh.
        val session = server.issueSession(accountId)
        val token = session.getAsJsonObject("accessToken")
        UserSessionManager.getInstance().saveUserInfo(app, UserInfoModel(AuthorizeModel(accountId, token.get("token").asString,
            token.get("expiresIn").asString, session.get("refreshToken").asString)))
    }

    /** Signs in user 101, who has three devices, against a limit of two; returns the device dialog the main screen opens. */
    private fun deviceLimitDialog(): AlertDialog {
        upToDate()
        signIn("101")
        // Set before open, so the limit is already published when the screen starts.
        RemoteConfig.published["DEVICE_LIMIT"] = "2"
        open()
        // getLatestAlertDialog returns null before any dialog has been shown, and the ?. keeps the
        // wait from throwing in that case.
        until { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        return ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
    }

    @Test
    fun aUserOverTheDeviceLimitSignsDevicesOutBeforeGoingOn() {
        val dialog = deviceLimitDialog()
        val count = dialog.findViewById<TextView>(R.id.tvCountDevice)
        // The count is shown as devices / limit: three devices against a limit of two.
        assertEquals("3 / 2", count.text.toString())

        // Closing is refused while the account is over the limit.
        tap(dialog.findViewById(R.id.ivClose))
        assertTrue(dialog.isShowing)

        val rows = dialog.findViewById<RecyclerView>(R.id.rvDevices)
        until { rows.childCount > 0 }
        assertEquals("Pixel 4", rows.getChildAt(0).findViewById<TextView>(R.id.tvPlatform).text.toString())
        tap(rows.getChildAt(0).findViewById(R.id.tvRemove))
        until { count.text.toString() == "2 / 2" }
        // The first row's device is gone from the server's table, leaving the other two in their
        // order.
        assertEquals(listOf("deva/tablet-b", "deva/phone-c"), server.table("devices").getAsJsonArray("101").map { it.asJsonObject.get("deviceId").asString })

        tap(dialog.findViewById(R.id.ivClose))
        // Once the account is at the limit, the same close button dismisses the dialog.
        assertTrue(!dialog.isShowing)
    }

    @Test
    fun twoDevicesSignedOutBeforeEitherAnswerLeaveTheThirdListed() {
        val dialog = deviceLimitDialog()
        val rows = dialog.findViewById<RecyclerView>(R.id.rvDevices)
        until { rows.childCount > 1 }
        val first = rows.getChildAt(0).findViewById<View>(R.id.tvRemove)
        val second = rows.getChildAt(1).findViewById<View>(R.id.tvRemove)
        // The second tap goes out before the first answer is back.
        tap(first)
        tap(second)
        // Both removals reach the server: three devices minus two gives 1 / 2.
        waitUntil("both devices signed out") { dialog.findViewById<TextView>(R.id.tvCountDevice).text.toString() == "1 / 2" }
        assertEquals(listOf("deva/phone-c"), server.table("devices").getAsJsonArray("101").map { it.asJsonObject.get("deviceId").asString })
        // The list must settle on the single remaining device, so neither answer's update may
        // bring back a row that the other removed.
        waitUntil("the one device left") {
            rows.adapter!!.itemCount == 1 && rows.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tvPlatform)?.text.toString() == "Galaxy A5"
        }
    }

    @Test
    fun aGuestOrAUserWithinTheLimitSeesNoDeviceCheck() {
        upToDate()
        // The first screen opens as a guest; user 102 then signs in and a second screen opens.
        open()
        signIn("102")
        open()
        until { server.log.contains("GET /api/v1/device/me") }
        until { true }
        // Exactly one device request across both screens, and with user 102 within the limit, no
        // dialog of any kind was shown.
        assertEquals(1, server.log.count { it == "GET /api/v1/device/me" })
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog())
    }

    @Test
    fun aNewerVersionIsOfferedUntilPutOffAndAForcedOneCannotBe() {
        // Without upToDate the store's version stays apart from the installed one, so this first
        // screen offers the update to 3.0.0.
        open()
        until { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val offer = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals(app.getString(R.string.description_new_update_app_available, "3.0.0"), offer.findViewById<TextView>(R.id.tv_description).text.toString())
        tap(offer.findViewById(R.id.tv_later))
        assertTrue(!offer.isShowing)

        // Put off, the optional update is not offered again; a forced one is, with no way past it.
        open()
        // The second screen asks for the version too; the identity check below shows that it built
        // no new dialog.
        until { server.log.count { it.endsWith("/version") } == 2 }
        until { true }
        // === compares instances: the latest dialog is still the first offer, so the second screen
        // showed nothing.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() === offer)
        // Only isForceUpdate changes, so the next screen's dialog is for the same version but
        // forced.
        server.table("appVersions").getAsJsonObject("COMICS_102").addProperty("isForceUpdate", true)
        open()
        until { ShadowAlertDialog.getLatestAlertDialog() !== offer }
        val forced = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertTrue(forced.isShowing)
        // With both later and close GONE, the forced dialog offers none of its own buttons for
        // dismissing it.
        assertEquals(View.GONE, forced.findViewById<View>(R.id.tv_later).visibility)
        assertEquals(View.GONE, forced.findViewById<View>(R.id.tv_close).visibility)
    }
}
