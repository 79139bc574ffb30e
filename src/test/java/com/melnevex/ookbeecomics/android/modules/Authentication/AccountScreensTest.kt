/*
 * Tests registration, the password-reset mail and the password change, each on its own screen. A
 * fresh StubServer serves each test, and the stored session is cleared after each one. Screens are
 * built with Robolectric, and moving from one screen to the next builds the next activity from the
 * intent the first one started, so each screen is reached through the tap a reader makes. Fields
 * are filled by setting their text, taps go through the shared tap checks, and until runs the main
 * looper while server answers arrive. Outcomes are read from the screens and also from the
 * server's tables and request log.
 */
package com.melnevex.ookbeecomics.android.modules.Authentication

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import app.misc.UserSessionManager
import com.melnevex.ookbeecomics.android.AppTestRunner
import com.melnevex.ookbeecomics.android.OBComicApplication
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.ShellKoin.until
import com.melnevex.ookbeecomics.android.tap as tapView
import com.melnevex.ookbeecomics.android.models.old.version.model.AuthorizeModel
import com.melnevex.ookbeecomics.android.models.old.version.model.UserInfoModel
import com.melnevex.ookbeecomics.android.modules.Authentication.ForgotPassword.ForgotPasswordActivity
import com.melnevex.ookbeecomics.android.modules.Authentication.LoginEmail.LoginEmailActivity
import com.melnevex.ookbeecomics.android.modules.Authentication.Main.MainLoginActivity
import com.melnevex.ookbeecomics.android.modules.Authentication.Register.RegisterStep1Activity
import com.melnevex.ookbeecomics.android.modules.Authentication.Register.RegisterStep2Activity
import com.melnevex.ookbeecomics.android.modules.ChangePassword.ChangePasswordActivity
import com.melnevex.ookbeecomics.android.modules.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import stubserver.StubServer

/** Registration, the password-reset mail and the password change, each from its own screen. */
@RunWith(AppTestRunner::class)
class AccountScreensTest {

    private lateinit var server: StubServer
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        server = StubServer.start().useAsBackend()
    }

    @After
    fun stop() {
        UserSessionManager.getInstance().clearUserInfo(app)
        server.stop()
    }

    /**
     * The intent defaults to a plain one for the type. Passing a started intent keeps whatever
     * extras the earlier screen put in it.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent = Intent(app, type)) = Robolectric.buildActivity(type, intent).setup().get()

    /**
     * The text is set directly, with no key events.
     */
    private fun Activity.type(id: Int, text: String) {
        findViewById<TextView>(id).text = text
    }

    /**
     * This goes through the shared tap, so a hidden, disabled or too small control fails the test.
     */
    private fun Activity.tap(id: Int) = tapView(findViewById(id))

    /** [type] opened from the screen [from] by tapping [link], as a reader gets there. */
    private fun <T : Activity> openFrom(from: Class<out Activity>, link: Int, type: Class<T>): T {
        val screen = open(from)
        screen.tap(link)
        return open(type, shadowOf(screen).nextStartedActivity)
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Runs both register steps with the same password in both password fields. The terms are
     * accepted either in the terms dialog when readTerms is true or through the check box on step
     * two. It returns step two with its register tap already made.
     */
    private fun register(email: String, name: String, readTerms: Boolean = false): RegisterStep2Activity {
        val first = openFrom(MainLoginActivity::class.java, R.id.tvRegister, RegisterStep1Activity::class.java)
        first.type(R.id.edtEmail, email)
        first.type(R.id.edtPassword, "secret9")
        first.type(R.id.edtConfirmPassword, "secret9")
        first.tap(R.id.btnRegister)
        val second = open(RegisterStep2Activity::class.java, shadowOf(first).nextStartedActivity)
        second.type(R.id.edtDisplayName, name)
        if (readTerms) {
            // The terms page, ticked and accepted there.
            second.tap(R.id.tvTerms)
            val terms = ShadowAlertDialog.getLatestAlertDialog()
            tapView(terms.findViewById(R.id.checkImage))
            tapView(terms.findViewById(R.id.acceptButton))
        } else second.tap(R.id.ivCheck)
        second.tap(R.id.btnRegister)
        return second
    }

    @Test
    fun newReadersRegisterAndCanSignInButATakenAddressIsRefused() {
        // The first address accepts the terms through the dialog and the second through the check
        // box, so both ways are covered.
        for ((email, name) in listOf("new.one@example.com" to "New One", "new.two@example.com" to "New Two")) {
            val done = register(email, name, readTerms = email == "new.one@example.com")
            // The finish text stays empty until the server has answered.
            until { done.text(R.id.tvFinish).isNotEmpty() }
            assertEquals(app.getString(R.string.finish_register, email), done.text(R.id.tvFinish))
            // single fails when the address matches no user or more than one, so a doubled account
            // would also fail here.
            val user = server.table("users").entrySet().single { it.value.asJsonObject.get("email")?.asString == email }.value.asJsonObject
            assertEquals(name, user.get("displayName").asString)
            assertEquals("secret9", user.get("password").asString)
            // On the finished screen, the same button leads on to the e-mail sign-in form.
            done.tap(R.id.btnRegister)
            assertEquals(LoginEmailActivity::class.java.name, shadowOf(done).nextStartedActivity.component!!.className)
        }

        // This address already exists in the server's users, so the refusal shows up in the
        // warning text.
        val taken = register("reader@example.com", "Again")
        until { taken.text(R.id.tvWarning).isNotEmpty() }
        assertEquals("** E-mail already registered", taken.text(R.id.tvWarning))
    }

    @Test
    fun anAddressWithAPlusSignAndALongDomainRegistersAndSignsIn() {
        val email = "new+comics@example.studio"
        val done = register(email, "New Three")
        until { done.text(R.id.tvFinish).isNotEmpty() }
        done.tap(R.id.btnRegister)
        val login = open(LoginEmailActivity::class.java, shadowOf(done).nextStartedActivity)
        login.type(R.id.edtEmail, email)
        login.type(R.id.edtPassword, "secret9")
        login.tap(R.id.btnLogin)
        // Sign-in is done once the form starts MainActivity. The saved profile then carries the
        // registered address.
        until { shadowOf(login).nextStartedActivity?.component?.className == MainActivity::class.java.name }
        assertEquals(email, UserSessionManager.getInstance().getUserInfo(app).userProfileModel.email)
    }

    @Test
    fun theFormsCheckTheirFieldsBeforeSending() {
        val first = open(RegisterStep1Activity::class.java)
        first.type(R.id.edtEmail, "someone@example.com")
        first.type(R.id.edtPassword, "secret9")
        // The confirmation differs from the password, so the error lands on the confirm field.
        first.type(R.id.edtConfirmPassword, "secret8")
        first.tap(R.id.btnRegister)
        assertEquals(app.getString(R.string.invalid_password), first.findViewById<TextView>(R.id.edtConfirmPassword).error)
        // A three-character password fails the length check, and the error lands on the password
        // field.
        first.type(R.id.edtPassword, "abc")
        first.type(R.id.edtConfirmPassword, "abc")
        first.tap(R.id.btnRegister)
        assertEquals(app.getString(R.string.short_warning), first.findViewById<TextView>(R.id.edtPassword).error)
        // Neither attempt started step two.
        assertNull(shadowOf(first).nextStartedActivity)

        // The terms must be accepted before the account is created.
        first.type(R.id.edtPassword, "secret9")
        first.type(R.id.edtConfirmPassword, "secret9")
        first.tap(R.id.btnRegister)
        val second = open(RegisterStep2Activity::class.java, shadowOf(first).nextStartedActivity)
        second.type(R.id.edtDisplayName, "Someone")
        second.tap(R.id.btnRegister)
        assertEquals(app.getString(R.string.terms_warning), second.text(R.id.tvWarning))
        // No logged request mentions register, which shows the terms check runs before anything is
        // sent.
        assertTrue(server.log.none { it.contains("register") })
    }

    @Test
    fun aResetMailGoesToEachKnownAddressAndAnUnknownOneIsReported() {
        for (email in listOf("reader@example.com", "writer@example.com")) {
            // Each reset screen is opened from the e-mail sign-in form's forgot link.
            val screen = openFrom(LoginEmailActivity::class.java, R.id.tvForgot, ForgotPasswordActivity::class.java)
            screen.type(R.id.edtEmail, email)
            screen.tap(R.id.btnSubmit)
            until { screen.text(R.id.tvDes) == app.getString(R.string.reset_success) }
        }
        // The server keys its sent mails by address, one per address.
        assertEquals(setOf("reader@example.com", "writer@example.com"), server.table("sentMails").keySet())

        val unknown = open(ForgotPasswordActivity::class.java)
        // The domain here has no dot, so the form refuses the address before sending.
        unknown.type(R.id.edtEmail, "nobody@example")
        unknown.tap(R.id.btnSubmit)
        assertEquals(app.getString(R.string.invalid_email), unknown.findViewById<TextView>(R.id.edtEmail).error)
        unknown.type(R.id.edtEmail, "nobody@example.com")
        unknown.tap(R.id.btnSubmit)
        until { unknown.text(R.id.tvDes).isNotEmpty() }
        assertEquals("** No account with this e-mail", unknown.text(R.id.tvDes))
    }

    /**
     * Unlike the shared signIn, this sets appContext first. With expired set, it saves a session
     * whose token the server has expired and whose expiry time is in the past, so the app has to
     * renew the token.
     */
    private fun signIn(accountId: String, expired: Boolean = false) {
        OBComicApplication.appContext = app
        val session = server.issueSession(accountId)
        val token = session.getAsJsonObject("accessToken").get("token").asString
        if (expired) server.expire(token)
        UserSessionManager.getInstance().saveUserInfo(app, UserInfoModel(AuthorizeModel(accountId, token,
            if (expired) "2020-01-01 00:00:00Z" else session.getAsJsonObject("accessToken").get("expiresIn").asString,
            session.get("refreshToken").asString)))
    }

    /**
     * The confirmation defaults to the new password.
     */
    private fun changePassword(current: String, new: String, confirm: String = new): ChangePasswordActivity {
        val screen = open(ChangePasswordActivity::class.java)
        screen.type(R.id.etCurrentPassword, current)
        screen.type(R.id.etNewPassword, new)
        screen.type(R.id.etConfirmPassword, confirm)
        screen.tap(R.id.tvSubmit)
        return screen
    }

    @Test
    fun aPasswordIsChangedWithTheCurrentOneEvenAfterTheTokenExpired() {
        signIn("101")
        val wrong = changePassword("not-it", "secret7")
        // The server rejects a wrong current password, and its reason appears in tvError.
        until { wrong.text(R.id.tvError).isNotEmpty() }
        assertEquals("* Current password is wrong", wrong.text(R.id.tvError))
        val mismatch = changePassword("secret1", "secret7", "secret6")
        // The form catches the mismatch itself, so there is no wait for an answer.
        assertEquals("The passwords do not match", mismatch.findViewById<TextView>(R.id.etConfirmPassword).error)
        mismatch.tap(R.id.tvBack)
        assertTrue(mismatch.isFinishing)

        // The screen finishes itself once the change succeeds. The let returns true so the wait
        // can run inside the assertion.
        assertTrue(changePassword("secret1", "secret7").let { screen -> until { screen.isFinishing }; true })
        assertEquals("secret7", server.table("users").getAsJsonObject("101").get("password").asString)

        // The writer's token has expired: it is renewed and the change goes through.
        signIn("102", expired = true)
        val renewed = changePassword("secret2", "secret8")
        until { renewed.isFinishing }
        assertEquals("secret8", server.table("users").getAsJsonObject("102").get("password").asString)
        // The log gives the order: the first change is refused on the expired token, the token is
        // refreshed, and then the change is sent again.
        assertEquals(listOf("PUT /api/v1/accounts/102/changepassword", "POST /api/v1/auth/refreshtoken", "PUT /api/v1/accounts/102/changepassword"),
            server.log.filter { it.contains("/102/") || it.contains("refreshtoken") })
    }
}
