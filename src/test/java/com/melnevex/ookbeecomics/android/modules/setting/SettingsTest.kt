/*
 * Tests the settings screen and the screens it opens, against one stub server shared by the whole
 * class. The server starts once before all tests and stops after them, and each test ends by
 * signing out so the next one starts as a guest. Tests build screens directly, tap entries, and
 * read started intents from Robolectric shadows. Results are checked in the server's log, tables
 * and stored reports. The contact test also registers a gallery content provider so that picked
 * images resolve.
 */
package com.melnevex.ookbeecomics.android.modules.setting

import android.app.Activity
import com.melnevex.ookbeecomics.android.tap
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import app.misc.AppPreferences
import app.misc.UserSessionManager
import com.melnevex.ookbeecomics.android.AppTestRunner
import com.melnevex.ookbeecomics.android.MVVM.View.EditPreferences.EditPreferencesActivity
import com.melnevex.ookbeecomics.android.MVVM.View.ImageQualitySettings.ImageQualityActivity
import com.melnevex.ookbeecomics.android.MVVM.View.ReportAdmin.ReportAdminActivity
import com.melnevex.ookbeecomics.android.MVVM.View.Storage.StorageActivity
import com.melnevex.ookbeecomics.android.MVVM.View.UploadContest.UploadContestScreenTest
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.findText
import com.melnevex.ookbeecomics.android.modules.main.MainActivity
import app.util.getUserIdOrZero
import com.melnevex.ookbeecomics.android.modules.ChangePassword.ChangePasswordActivity
import com.melnevex.ookbeecomics.android.modules.EditProfile.EditProfileActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import profile.signIn
import profile.signOut
import org.junit.After
import profile.waitFor
import stubserver.StubServer
import java.io.File

/** The settings screen and the screens it opens: image quality, contact the admin with images, log out. */
@RunWith(AppTestRunner::class)
class SettingsTest {
    companion object {
        /**
         * Shared by every test in the class, so table changes made by one test remain for the
         * next; only the session is reset after each test.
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
    fun eachEntryOpensItsScreenAndLogOutEndsTheSession() {
        signIn(server, RuntimeEnvironment.getApplication(), "101")
        val settings = Robolectric.buildActivity(NewSettingsActivity::class.java).setup().get()
        // Each entry's id paired with the screen its tap must start.
        val opened = mapOf(
            R.id.clEditProfile to EditProfileActivity::class.java,
            R.id.clEditPreferences to EditPreferencesActivity::class.java,
            R.id.clImageQuality to ImageQualityActivity::class.java,
            R.id.clStorage to StorageActivity::class.java,
            R.id.clChangePassword to ChangePasswordActivity::class.java,
            R.id.clContact to ReportAdminActivity::class.java
        )
        for ((id, screen) in opened) {
            tap(settings.findViewById<View>(id))
            // nextStartedActivity removes the start it returns, so each pass checks only the tap
            // just made.
            assertEquals(screen.name, shadowOf(settings).nextStartedActivity.component!!.className)
        }
        tap(settings.findViewById<View>(R.id.clReview))
        // The review entry starts a view intent rather than one of the app's screens.
        assertEquals(Intent.ACTION_VIEW, shadowOf(settings).nextStartedActivity.action)

        // The main screen lies under the settings, which its profile tab opened.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The main screen is built before the log-out so that it is alive when the sign-out
        // happens.
        tap(settings.findViewById<View>(R.id.clLogout))
        // The confirmation is read as the latest alert dialog; its tvSubmit confirms the log-out.
        val dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()
        tap(dialog.findViewById<View>(R.id.tvSubmit))
        // The sign-out request must reach the stub server, and after it no session may remain.
        waitFor("the sign-out") { server.log.contains("POST /api/v1/auth/sign-out") }
        assertEquals(0, server.table("sessions").size())
        assertTrue(settings.isFinishing)
        // Signed out here too: the main screen starts again for a guest.
        assertEquals("0", main.getUserIdOrZero())
        // generateSequence keeps pulling started intents until none is left, so a MainActivity
        // start anywhere among them passes.
        assertTrue(generateSequence { shadowOf(main).nextStartedActivity }.any { it.component?.className == MainActivity::class.java.name })
    }

    @Test
    fun aGuestIsNotOfferedTheAccountEntries() {
        // Clears the stored user before the screen is built, so it is created with no session.
        UserSessionManager.getInstance().clearUserInfo(RuntimeEnvironment.getApplication())
        val settings = Robolectric.buildActivity(NewSettingsActivity::class.java).setup().get()
        for (id in listOf(R.id.clEditProfile, R.id.clLogout, R.id.clChangePassword, R.id.clStorage)) {
            // Account entries are hidden with GONE, while image quality stays visible to a guest.
            assertEquals(View.GONE, settings.findViewById<View>(id).visibility)
        }
        assertEquals(View.VISIBLE, settings.findViewById<View>(R.id.clImageQuality).visibility)
    }

    @Test
    fun theChosenImageQualityIsStored() {
        // No sign-in or server call is involved: the choice is written to AppPreferences when
        // tapped.
        val screen = Robolectric.buildActivity(ImageQualityActivity::class.java).setup().get()
        tap(screen.findViewById<View>(R.id.clLow))
        // The low option stores "90" and the high option "30", both read back as strings.
        assertEquals("90", AppPreferences.getImageQuality(screen))
        tap(screen.findViewById<View>(R.id.clHigh))
        assertEquals("30", AppPreferences.getImageQuality(screen))
    }

    @Test
    fun aContactMessageNeedsADescriptionAndReachesTheAdminWithItsImages() {
        // The picked gallery file is a 64-byte temp file, set in UploadContestScreenTest's shared
        // picked field.
        UploadContestScreenTest.picked = File.createTempFile("screenshot", ".png").apply { writeBytes(ByteArray(64)) }
        // Registers that class's Gallery provider under the authority gallery.test, which the
        // image URIs below name.
        Robolectric.setupContentProvider(UploadContestScreenTest.Gallery::class.java, "gallery.test")
        // Signed in with an email so the form can fill the email field, as checked below.
        signIn(server, RuntimeEnvironment.getApplication(), "101", email = "reader@example.com")
        val screen = Robolectric.buildActivity(ReportAdminActivity::class.java).setup().get()
        val topic = screen.findViewById<Spinner>(R.id.spnTopic)
        // Three topics must load from the server before one is chosen; choosing the second one
        // loads its sub-topics.
        waitFor("the topics") { topic.adapter?.count == 3 }
        topic.setSelection(1)
        waitFor("the sub-topics") { screen.findViewById<Spinner>(R.id.spnSubTopic).adapter?.count == 3 }
        screen.findViewById<Spinner>(R.id.spnSubTopic).setSelection(1)
        waitFor("the sub-topic choice") { true }
        // Each dropdown shows its label and the value chosen.
        for (word in listOf("Topic", "Spam", "Subject", "Advertising")) assertNotNull(word, screen.window.decorView.findText(word))
        assertEquals("reader@example.com", screen.findViewById<EditText>(R.id.edtEmail).text.toString())

        // Two images are picked; the same one picked again is refused.
        for (image in listOf(1, 2, 2)) {
            tap(screen.findViewById<View>(R.id.tvSelectImage))
            val picker = shadowOf(screen).nextStartedActivityForResult
            // Each pick comes back as a result carrying an image URI under gallery.test; the third
            // pick repeats image 2.
            shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://gallery.test/images/$image")))
        }
        // The repeated image is refused with the duplicate_image toast.
        assertEquals(screen.getString(R.string.duplicate_image), ShadowToast.getTextOfLatestToast())
        waitFor("the images") { screen.findViewById<View>(R.id.clImage2).visibility == View.VISIBLE }
        // Two images are kept: the second slot shows and the third stays hidden.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.clImage3).visibility)

        // Without a description nothing is sent.
        tap(screen.findViewById<View>(R.id.tvSubmit))
        waitFor("the check") { true }
        // No request path ending in /report appears in the server log after the empty submit.
        assertFalse(server.log.any { it.endsWith("/report") })

        screen.findViewById<EditText>(R.id.edtDescription).setText("Ads in every comment")
        tap(screen.findViewById<View>(R.id.tvSubmit))
        // With a description the report is stored; the test waits for exactly one entry in
        // adminReports.
        waitFor("the message") { server.db.getAsJsonArray("adminReports")?.size() == 1 }
        val report = server.db.getAsJsonArray("adminReports")[0].asJsonObject
        assertEquals("Spam", report.get("Topic").asString)
        // The chosen topic is stored by its name and the second sub-topic as SubjectId "11".
        assertEquals("11", report.get("SubjectId").asString)
        assertEquals("Ads in every comment", report.get("Description").asString)
        assertEquals("101", report.get("UserId").asString)
        // The report counts the two images kept, not the three picks.
        assertEquals(2, report.get("images").asInt)
    }
}
