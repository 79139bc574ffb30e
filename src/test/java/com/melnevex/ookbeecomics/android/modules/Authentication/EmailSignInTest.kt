/*
 * Tests e-mail sign-in against a fresh StubServer for each test, with the stored session cleared
 * after each one. open() builds the sign-in screen, taps its e-mail button and builds
 * LoginEmailActivity from the intent that tap started, so every form is reached the way a reader
 * reaches it. signIn fills both fields by setting their text and then taps the login button. A
 * successful sign-in shows up as the form starting MainActivity, and the saved session is then
 * read from UserSessionManager.
 */
package com.melnevex.ookbeecomics.android.modules.Authentication

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.misc.UserSessionManager
import com.melnevex.ookbeecomics.android.AppTestRunner
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.ShellKoin.until
import com.melnevex.ookbeecomics.android.tap
import com.melnevex.ookbeecomics.android.modules.Authentication.LoginEmail.LoginEmailActivity
import com.melnevex.ookbeecomics.android.modules.Authentication.Main.MainLoginActivity
import com.melnevex.ookbeecomics.android.modules.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** Email sign-in from LoginEmailActivity, opened as the sign-in screen opens it. */
@RunWith(AppTestRunner::class)
class EmailSignInTest {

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

    /** The e-mail form, opened from the sign-in screen's e-mail button. */
    private fun open(): LoginEmailActivity {
        val signIn = Robolectric.buildActivity(MainLoginActivity::class.java, Intent(app, MainLoginActivity::class.java)).setup().get()
        tap(signIn.findViewById(R.id.btnEmail))
        return Robolectric.buildActivity(LoginEmailActivity::class.java, shadowOf(signIn).nextStartedActivity).setup().get()
    }

    private fun LoginEmailActivity.signIn(email: String, password: String) {
        findViewById<TextView>(R.id.edtEmail).text = email
        findViewById<TextView>(R.id.edtPassword).text = password
        tap(findViewById(R.id.btnLogin))
    }

    @Test
    fun eachUserSignsInWithTheirPasswordAndARememberedEmailIsOfferedNextTime() {
        var screen = open()
        // The remember box is ticked once, on the first form, for the whole loop.
        tap(screen.findViewById(R.id.llSaveEmail))
        // Each triple holds an address, its password and the account id the server is expected to
        // return.
        for ((email, password, id) in listOf(Triple("reader@example.com", "secret1", "101"), Triple("writer@example.com", "secret2", "102"))) {
            screen.signIn(email, password)
            // nextStartedActivity removes the intent it returns, so each started intent is seen
            // once while the wait goes on until MainActivity appears.
            until { shadowOf(screen).nextStartedActivity?.component?.className == MainActivity::class.java.name }
            val user = UserSessionManager.getInstance().getUserInfo(app)
            assertEquals(id, user.authorizeModel.accountId)
            assertEquals(email, user.userProfileModel.email)
            // Signed out again, the form offers the remembered address, the box still ticked.
            UserSessionManager.getInstance().clearUserInfo(app)
            // A new form opened after sign-out reads the remembered address.
            screen = open()
            assertEquals(email, screen.findViewById<TextView>(R.id.edtEmail).text.toString())
        }
        // Unticked, the address is forgotten.
        tap(screen.findViewById(R.id.llSaveEmail))
        screen.signIn("reader@example.com", "secret1")
        // Any started screen is enough here, since only the forgotten address is checked
        // afterwards.
        until { shadowOf(screen).nextStartedActivity != null }
        UserSessionManager.getInstance().clearUserInfo(app)
        assertEquals("", open().findViewById<TextView>(R.id.edtEmail).text.toString())
    }

    @Test
    fun aWrongPasswordShowsTheServersReasonAndAnEmptyOneIsNotSent() {
        val screen = open()
        // An empty password fails in the form: the error goes on the password field and nothing is
        // sent.
        screen.signIn("reader@example.com", "")
        assertEquals(app.getString(R.string.enter_password), screen.findViewById<TextView>(R.id.edtPassword).error)

        screen.signIn("reader@example.com", "wrong")
        // This time the wrong password is sent, and the server's reason appears in tvDes.
        until { screen.findViewById<TextView>(R.id.tvDes).text.isNotEmpty() }
        assertEquals("** Wrong email or password", screen.findViewById<TextView>(R.id.tvDes).text.toString())
        // Exactly one auth request is in the log, because the empty-password attempt sent none.
        assertEquals(listOf("POST /api/v1/auth"), server.log.filter { it == "POST /api/v1/auth" })
        // No screen was started after the failed sign-in.
        assertNull(shadowOf(screen).nextStartedActivity)
    }
}
