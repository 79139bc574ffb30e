/*
 * Tests the mature-content screen under Robolectric against a per-test StubServer, with account
 * 101 signed in during setup. Each test first writes a profile into the local session through
 * storeProfile, and for an unlocked user also marks the server's user record, because the screen
 * is exercised against both. Toggle taps are then checked either in the server's users table or in
 * the stored session profile. For a locked user, a test accepts the website offer, flips the
 * server flag while the user is away, and uses pause and resume on the same controller to stand
 * for returning, after which the profile is expected to be read again.
 */
package com.melnevex.ookbeecomics.android.modules.ContentRate

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import app.misc.UserSessionManager
import com.melnevex.ookbeecomics.android.AppTestRunner
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.models.old.version.model.UserProfileModel
import com.melnevex.ookbeecomics.android.modules.setting.NewSettingsActivity
import com.melnevex.ookbeecomics.android.signIn
import com.melnevex.ookbeecomics.android.signOut
import com.melnevex.ookbeecomics.android.tap
import com.melnevex.ookbeecomics.android.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import stubserver.StubServer

/** The mature-content setting, opened from the settings: switched for an unlocked user, else unlocked on the website first. */
@RunWith(AppTestRunner::class)
class ContentRateActivityTest {

    private lateinit var server: StubServer
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        server = StubServer.start().useAsBackend()
        server.signIn("101")
    }

    @After
    fun stop() {
        signOut()
        server.stop()
    }

    /** The stored profile says whether the hidden feature was unlocked when the user signed in. */
    private fun storeProfile(unlocked: Boolean) {
        // Reads the whole session info, changes its profile and saves it back, so other session
        // fields are kept.
        val info = UserSessionManager.getInstance().getUserInfo(app)
        // A new profile replaces the old one, so fields not named here take the model's defaults.
        info.userProfileModel = UserProfileModel(displayName = "Reader One", isUnlockHiddenFeature = unlocked)
        UserSessionManager.getInstance().saveUserInfo(app, info)
    }

    /**
     * Returns the live JSON object of user 101 in the server's users table; adding properties to
     * it changes what the server answers next.
     */
    private fun serverUser() = server.table("users").getAsJsonObject("101")

    @Test
    fun theSettingsOpenTheScreenWhoseToggleSwitchesMatureContentForAnUnlockedUser() {
        storeProfile(unlocked = true)
        // The server's record is marked unlocked too, so the local profile and the server agree.
        serverUser().addProperty("isUnlockHiddenFeature", true)
        val settings = Robolectric.buildActivity(NewSettingsActivity::class.java).setup().get()
        tap(settings.findViewById(R.id.clContentRate))
        // The settings row is expected to start the screen through an intent, which is taken here
        // instead of being launched.
        val intent = shadowOf(settings).nextStartedActivity
        assertEquals(ContentRateActivity::class.java.name, intent.component!!.className)

        // The toggle starts on; switched off, the server keeps the choice.
        val screen = Robolectric.buildActivity(ContentRateActivity::class.java, intent).setup().get()
        tap(screen.findViewById(R.id.contentRateToggleBtn))
        // isMature is absent until the server records a choice, so has() is checked before the
        // value is read.
        waitUntil("mature content off") { serverUser().has("isMature") && !serverUser().get("isMature").asBoolean }
    }

    @Test
    fun aSwitchedOffSettingIsKeptAndShownOffSoTheToggleSwitchesItOnAgain() {
        storeProfile(unlocked = true)
        serverUser().addProperty("isUnlockHiddenFeature", true)
        val screen = Robolectric.buildActivity(ContentRateActivity::class.java).setup().get()
        tap(screen.findViewById(R.id.contentRateToggleBtn))
        // Waits on the stored session profile, not the server, which shows the choice was kept on
        // the device.
        waitUntil("the setting kept off") { !UserSessionManager.getInstance().getUserInfo(app).userProfileModel.isMature }

        // The toggle stays off, so the next tap switches mature content on again.
        tap(screen.findViewById(R.id.contentRateToggleBtn))
        waitUntil("mature content on") { serverUser().get("isMature").asBoolean }
    }

    @Test
    fun aLockedUserIsSentToTheWebsiteAndTheProfileIsReadAgainOnReturn() {
        storeProfile(unlocked = false)
        val controller = Robolectric.buildActivity(ContentRateActivity::class.java).setup()
        val screen = controller.get()
        val toggle = screen.findViewById<View>(R.id.contentRateToggleBtn)

        // Cancelled, the offer closes; accepted, it opens the publisher's website.
        tap(toggle)
        // Cast to the platform AlertDialog so its buttons can be found by id.
        val offer = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        tap(offer.findViewById(R.id.btn_cancel))
        assertTrue(!offer.isShowing)
        tap(toggle)
        val second = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        // A second tap builds a new dialog rather than showing the cancelled one again.
        assertTrue(second !== offer)
        tap(second.findViewById(R.id.btn_ok))
        // Accepting starts an ACTION_VIEW intent, which is the website being opened.
        assertEquals(Intent.ACTION_VIEW, shadowOf(screen).nextStartedActivity.action)

        // Back from the website where the user unlocked the feature, the profile is read and stored.
        serverUser().addProperty("isUnlockHiddenFeature", true)
        // Pausing and resuming the same controller stands for coming back from the browser.
        controller.pause().resume()
        waitUntil("the profile read again") { UserSessionManager.getInstance().getUserInfo(app).userProfileModel.isUnlockHiddenFeature }
        // Exactly one GET of the user's profile was made, so returning triggered a single read.
        assertEquals(1, server.log.count { it == "GET /api/v1/101" })
    }

    @Test
    fun afterUnlockingOnTheWebsiteTheToggleSwitchesMatureContentOff() {
        storeProfile(unlocked = false)
        val controller = Robolectric.buildActivity(ContentRateActivity::class.java).setup()
        val toggle = controller.get().findViewById<View>(R.id.contentRateToggleBtn)
        tap(toggle)
        // Accepts the offer as the previous test does, so the resume below counts as a return from
        // the website.
        tap((ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).findViewById(R.id.btn_ok))

        // Back from the website with the feature unlocked, switching off reaches the server.
        serverUser().addProperty("isUnlockHiddenFeature", true)
        controller.pause().resume()
        waitUntil("the profile read again") { UserSessionManager.getInstance().getUserInfo(app).userProfileModel.isUnlockHiddenFeature }
        // The same toggle view is tapped again once the refreshed profile says the feature is
        // unlocked.
        tap(toggle)
        waitUntil("mature content off") { serverUser().has("isMature") && !serverUser().get("isMature").asBoolean }
    }
}
