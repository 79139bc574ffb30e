/*
 * Exercises the profile edit screen against a stub backend as user 101, reached either from the
 * settings or, after a fresh e-mail sign-in, from the main screen's profile tab. Each test edits
 * fields, gender, birth date or the avatar, taps save and then checks what the backend's users
 * table, request log and the local session hold. Screens are built from the intents the previous
 * screen started, so each one gets the same extras as in the app. The default locale is saved when
 * the class is created and put back after every test.
 */
package com.melnevex.ookbeecomics.android.modules.EditProfile

import android.Manifest
import com.melnevex.ookbeecomics.android.tap
import com.melnevex.ookbeecomics.android.tapScrolled
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.misc.UserSessionManager
import com.melnevex.ookbeecomics.android.AppTestRunner
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.modules.Profile.ProfileActivity
import com.melnevex.ookbeecomics.android.modules.Authentication.LoginEmail.LoginEmailActivity
import com.melnevex.ookbeecomics.android.modules.main.MainActivity
import com.melnevex.ookbeecomics.android.findText
import com.google.android.material.tabs.TabLayout
import com.melnevex.ookbeecomics.android.utils.AppConfig
import com.melnevex.ookbeecomics.android.modules.setting.NewSettingsActivity
import com.melnevex.ookbeecomics.android.signOut
import com.melnevex.ookbeecomics.android.utils.ActivityNavigate
import com.melnevex.ookbeecomics.android.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import profile.signIn
import stubserver.StubServer
import java.io.File
import java.util.Locale

/** The profile edit screen, opened from the settings: the profile's fields, gender, birth date and a new avatar. */
@RunWith(AppTestRunner::class)
class EditProfileTest {

    private val context = RuntimeEnvironment.getApplication()
    private lateinit var server: StubServer
    /**
     * Captured when the test instance is created, before any test changes the default.
     */
    private val locale = Locale.getDefault()

    @Before
    fun start() {
        server = StubServer.start().useAsBackend()
        // This signIn is the profile package's helper, taking the server and the context.
        signIn(server, context, "101")
    }

    @After
    fun stop() {
        // Sign-out runs before the server stops; the locale is put back last, because the birth
        // date test sets it to US and would otherwise leave it for later tests.
        signOut()
        server.stop()
        Locale.setDefault(locale)
    }

    /** Opens the edit screen as the settings' edit entry does. */
    private fun openEditScreen(): EditProfileActivity {
        // The settings screen is only a launcher here: its edit entry's started intent becomes the
        // edit screen's intent.
        val settings = Robolectric.buildActivity(NewSettingsActivity::class.java).setup().get()
        tap(settings.findViewById<View>(R.id.clEditProfile))
        return Robolectric.buildActivity(EditProfileActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
    }

    /** Picks the file through the chooser the screen opens from its profile image. */
    private fun pickImage(screen: EditProfileActivity, file: File) {
        // Both permissions are granted before the tap, so the chooser is expected as the screen's
        // next activity started for a result.
        shadowOf(context).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        tap(screen.findViewById<View>(R.id.profileImage))
        val chooser = shadowOf(screen).nextStartedActivityForResult
        // The chooser wraps an ACTION_PICK intent in its EXTRA_INTENT.
        assertEquals(Intent.ACTION_PICK, chooser.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
        // The pick is answered as the chooser would, with a file Uri as the result's data.
        shadowOf(screen).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // The choose-image layout hiding is the sign that the picked image was taken.
        waitUntil("the picked image") { screen.findViewById<View>(R.id.chooseImageLayout).visibility == View.GONE }
    }

    /**
     * Writes a blank 40 by 40 PNG into the cache dir under the given name; the tests vary only the
     * extension.
     */
    private fun imageFile(name: String) = File(context.cacheDir, name).apply {
        outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * Returns the resource id the ImageView's drawable was made from, so a gender mark can be
     * compared with the checked and unchecked drawables.
     */
    private fun check(screen: Activity, id: Int) = shadowOf((screen.findViewById<ImageView>(id)).drawable).createdFromResId

    /** Signs out, signs in again by e-mail as the sign-in screen does, and opens edit profile from the main screen's profile tab. */
    private fun openEditScreenAfterAnEmailSignIn(): EditProfileActivity {
        signOut()
        // The sign-in screen is driven through its own fields and button, as a user would sign in.
        val login = Robolectric.buildActivity(LoginEmailActivity::class.java, Intent(context, LoginEmailActivity::class.java)).setup().get()
        login.findViewById<TextView>(R.id.edtEmail).text = "reader@example.com"
        login.findViewById<TextView>(R.id.edtPassword).text = "secret1"
        tap(login.findViewById(R.id.btnLogin))
        val started = mutableListOf<Intent>()
        // Sign-in may start more than one activity; each poll drains every started intent into the
        // list until the main screen's appears.
        waitUntil("the sign-in") {
            generateSequence { shadowOf(login).nextStartedActivity }.forEach { started.add(it) }
            started.any { it.component?.className == MainActivity::class.java.name }
        }
        // The stub's app version record for COMICS_102 is set to the running app's version before
        // the main screen is built.
        server.table("appVersions").getAsJsonObject("COMICS_102").addProperty("version", AppConfig.appVersion)
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(context, MainActivity::class.java)).setup().get()
        val tabs = main.findViewById<TabLayout>(R.id.mainTabLayout)
        // The profile tab is found by its tag, the nav_profile string, instead of by position.
        tapScrolled((0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.tag == main.getString(R.string.nav_profile) }.view)
        waitUntil("the user's profile") { main.findViewById<TextView>(R.id.tvUserName).text.toString() == "Reader One" }
        tap(main.findViewById(R.id.ivEditProfile))
        // Drains started intents until the one for the edit screen.
        val edit = generateSequence { shadowOf(main).nextStartedActivity }.first { it.component?.className == EditProfileActivity::class.java.name }
        return Robolectric.buildActivity(EditProfileActivity::class.java, edit).setup().get()
    }

    @Test
    fun aReaderSignedInByEmailRenamesThemselvesFromTheProfileTab() {
        val screen = openEditScreenAfterAnEmailSignIn()
        assertEquals("Reader One", screen.findViewById<EditText>(R.id.displayNameInput).text.toString())
        screen.findViewById<EditText>(R.id.displayNameInput).setText("Reader Uno")
        tap(screen.findViewById(R.id.saveButton))
        waitUntil("the save") { screen.isFinishing }
        // The rename must reach the backend as a PUT on user 101 and change the stored name.
        assertTrue(server.log.contains("PUT /api/v1/101"))
        assertEquals("Reader Uno", server.table("users").getAsJsonObject("101").get("displayName").asString)
    }

    @Test
    fun anEmptyDisplayNameIsRefusedAndTheScreenSaysSo() {
        val screen = openEditScreenAfterAnEmailSignIn()
        screen.findViewById<EditText>(R.id.displayNameInput).setText("")
        tap(screen.findViewById(R.id.saveButton))
        // Both a showing dialog and its edit_profile_fail text are required, so an earlier
        // unrelated dialog does not count.
        waitUntil("the refusal") { ShadowDialog.getLatestDialog()?.isShowing == true && ShadowDialog.getLatestDialog().window!!.decorView.findText(context.getString(R.string.edit_profile_fail)) != null }
        assertFalse(screen.isFinishing)
        // The refused save leaves the backend's name as it was.
        assertEquals("Reader One", server.table("users").getAsJsonObject("101").get("displayName").asString)
    }

    @Test
    fun genderAndBirthDateAreSavedAndTheProfileShowsTheEdit() {
        val screen = openEditScreen()
        assertEquals("Reader One", screen.findViewById<EditText>(R.id.displayNameInput).text.toString())
        screen.findViewById<EditText>(R.id.displayNameInput).setText("Reader Uno")
        screen.findViewById<EditText>(R.id.descriptionInput).setText("Harbor fan")

        tap(screen.findViewById<View>(R.id.femaleLayout))
        // Tapping the female row checks its mark and unchecks the male one.
        assertEquals(R.drawable.gender_checked, check(screen, R.id.femaleCheck))
        assertEquals(R.drawable.gender_uncheck, check(screen, R.id.maleCheck))

        // The JVM's calendar for Thai is Buddhist, Android's is Gregorian for every locale: the
        // picker's calendar is made with the default locale, so it is set to one the JVM keeps Gregorian.
        Locale.setDefault(Locale.US)
        tap(screen.findViewById<View>(R.id.birthDate))
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // The picker's month is zero-based, so 4 is the fifth month, which is why the saved value
        // reads 05 as its month.
        picker.updateDate(1990, 4, 17)
        tap(picker.getButton(DatePickerDialog.BUTTON_POSITIVE))
        // Lets the date set by the dialog's button reach the screen before saving.
        shadowOf(Looper.getMainLooper()).idle()

        tap(screen.findViewById<View>(R.id.saveButton))
        waitUntil("the save") { screen.isFinishing }
        val user = server.table("users").getAsJsonObject("101")
        assertEquals("F", user.get("gender").asString)
        assertEquals("1990-05-17 00:00:00Z", user.get("dateOfBirth").asString)
        assertEquals("Reader Uno", user.get("displayName").asString)
        // The saved gender must reach the local session too, not only the backend.
        assertEquals("F", UserSessionManager.getInstance().getUserInfo(context).userProfileModel.gender)

        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The author page link is followed as the app follows it, then the started intent opens
        // the public profile.
        ActivityNavigate.getInstance().navigateByScheme(from, "obcom://authors?id=101")
        val profile = Robolectric.buildActivity(ProfileActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        waitUntil("the profile") { profile.findViewById<TextView>(R.id.tvUserName).text.toString() == "Reader Uno" }
        assertEquals("Harbor fan", profile.findViewById<TextView>(R.id.tvDescription).text.toString())
    }

    @Test
    fun aPickedImageBecomesTheAvatar() {
        // Robolectric's MimeTypeMap starts with no mappings, so png is registered for this test
        // alone; the next test's extension stays unknown.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png")
        val screen = openEditScreen()
        pickImage(screen, imageFile("avatar.png"))

        tap(screen.findViewById<View>(R.id.saveButton))
        waitUntil("the save") { screen.isFinishing }
        val avatar = server.table("users").getAsJsonObject("101").get("imageUrl").asString
        assertTrue(avatar, avatar.endsWith(".png"))
        assertEquals(avatar, UserSessionManager.getInstance().getUserInfo(context).userProfileModel.imageUrl)
        // The upload's key is the URL's last path segment without its extension, e.g.
        // ".../abc.png" gives "abc".
        val slot = avatar.substringAfterLast('/').substringBefore('.')
        // The uploads table must hold a non-empty body under that key.
        assertTrue(server.table("uploads").getAsJsonObject(slot).get("bytes").asInt > 0)
    }

    @Test
    fun aPickedFileOfNoKnownTypeIsNotSent() {
        val screen = openEditScreen()
        pickImage(screen, imageFile("avatar.unknowntype"))

        tap(screen.findViewById<View>(R.id.saveButton))
        waitUntil("the toast") { ShadowToast.getTextOfLatestToast() == context.getString(R.string.img_unavailable) }
        // A file of unknown type must not even ask for an upload URL, and no PUT may be sent.
        assertTrue(server.log.none { it.contains("generate-tempurl") || it.startsWith("PUT") })
        assertFalse(screen.isFinishing)
    }
}
