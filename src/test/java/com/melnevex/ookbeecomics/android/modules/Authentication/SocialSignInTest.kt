/*
 * Drives MainLoginActivity under Robolectric through Facebook and Google sign-in, the Huawei-only
 * device case and the terms and policy dialogs, against a StubServer started for each test. The
 * facebook and google helpers tap a button, take the activity the SDK started for a result, and
 * hand back a result shaped like that sign-in screen's answer. signedInAs then waits for
 * MainActivity to be started and checks the stored session. Between sign-ins the session is
 * cleared and the screen opened again, so each attempt starts signed out.
 */
package com.melnevex.ookbeecomics.android.modules.Authentication

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import app.misc.UserSessionManager
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.huawei.hms.api.ConnectionResult
import com.huawei.hms.api.HuaweiApiAvailability
import com.melnevex.ookbeecomics.android.AppTestRunner
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.modules.Authentication.Main.MainLoginActivity
import com.melnevex.ookbeecomics.android.modules.main.MainActivity
import com.melnevex.ookbeecomics.android.ShellKoin.until
import com.melnevex.ookbeecomics.android.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAlertDialog
import stubserver.StubServer

/**
 * Facebook and Google sign-in from MainLoginActivity, opened as the app opens it. The SDKs are the
 * real client packages; the test answers in place of their sign-in screens with a token, and the
 * stand-in backend checks it.
 */
@RunWith(AppTestRunner::class)
class SocialSignInTest {

    /**
     * Assigned in start, so each test gets a new server whose tables and request log start fresh.
     */
    private lateinit var server: StubServer
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        // useAsBackend runs before any open(), so every request the login screen makes reaches
        // this server.
        server = StubServer.start().useAsBackend()
    }

    @After
    fun stop() {
        // Sign-ins store a session through UserSessionManager; clearing it keeps a signed-in state
        // from carrying into the next test.
        UserSessionManager.getInstance().clearUserInfo(app)
        server.stop()
    }

    /**
     * setup() takes the activity through create, start and resume, so the screen is laid out and
     * ready for taps.
     */
    private fun open() = Robolectric.buildActivity(MainLoginActivity::class.java, Intent(app, MainLoginActivity::class.java)).setup().get()

    /**
     * Empty text means no error is shown, which is what the until loops below wait on.
     */
    private fun MainLoginActivity.error() = findViewById<TextView>(R.id.tvError).text.toString()

    /** Taps the Facebook button and answers from Facebook's sign-in screen with [token]. */
    private fun MainLoginActivity.facebook(token: String) {
        // The tap should make the SDK start its login activity for a result;
        // nextStartedActivityForResult takes that entry off the shadow's queue, and it is null if
        // nothing was started, so .intent would then throw.
        tap(findViewById(R.id.btnFacebook))
        val started = shadowOf(this).nextStartedActivityForResult
        // LoginClient is the SDK's own (package-private): its request is read and its token result made as its screen does.
        val request = started.intent.getBundleExtra("com.facebook.LoginFragment:Request")!!.getParcelable<Parcelable>("request")!!
        // Reads a field by reflection; getDeclaredField only finds fields declared on the
        // request's own class, not inherited ones.
        fun field(name: String) = request.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(request)
        // The application id and permissions are copied from the request itself, so the token
        // answers the request as it was made; only the token string differs between calls.
        @Suppress("UNCHECKED_CAST")
        val granted = AccessToken(token, field("applicationId") as String, "fb-user", field("permissions") as Set<String>, null, null,
            AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null)
        // invoke is given null as the receiver, so createTokenResult must be a static method; the
        // returned Parcelable is the SDK's own result object.
        val result = Class.forName("com.facebook.login.LoginClient\$Result").getDeclaredMethod("createTokenResult", request.javaClass, AccessToken::class.java)
            .apply { isAccessible = true }.invoke(null, request, granted) as Parcelable
        // receiveResult matches started.intent and delivers RESULT_OK with the result under the
        // key the SDK reads, which ends in the app's onActivityResult.
        shadowOf(this).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("com.facebook.LoginFragment:Result", result))
    }

    /** Taps the Google button and answers from Google's account picker with a server auth code. */
    private fun MainLoginActivity.google(authCode: String) {
        tap(findViewById(R.id.btnGoogle))
        val started = shadowOf(this).nextStartedActivityForResult
        // The expiry is the current time in seconds plus 3600, one hour ahead, so the account is
        // not already expired when the app reads it; the server auth code is what the app passes
        // on to the server.
        val account = GoogleSignInAccount.zaa("{\"id\":\"g-user\",\"email\":\"someone@example.com\",\"serverAuthCode\":\"$authCode\"," +
            "\"expirationTime\":\"${System.currentTimeMillis() / 1000 + 3600}\",\"obfuscatedIdentifier\":\"g-user\",\"grantedScopes\":[]}")
        shadowOf(this).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
    }

    private fun MainLoginActivity.signedInAs(accountId: String) {
        // Each poll takes one intent off the queue, so any activities started before MainActivity
        // are used up until it appears.
        until { shadowOf(this).nextStartedActivity?.component?.className == MainActivity::class.java.name }
        // The stored account id shows that the server's answer to the token was saved as the
        // session.
        assertEquals(accountId, UserSessionManager.getInstance().getUserInfo(app).authorizeModel.accountId)
    }

    @Test
    fun aFacebookTokenSignsInItsAccountOrANewOneAndAForgedTokenIsRefused() {
        val screen = open()
        screen.facebook("fb-token-reader")
        screen.signedInAs("101")
        // The server must have linked Facebook id fb-9001 to account 101 after the first token.
        assertEquals("fb-9001", server.table("users").getAsJsonObject("101").get("facebookId").asString)
        UserSessionManager.getInstance().clearUserInfo(app)

        // Back on the screen, Facebook is marked as the way used last.
        val again = open()
        assertEquals(View.VISIBLE, again.findViewById<View>(R.id.tvFacebookLast).visibility)
        again.facebook("fb-token-new")
        // The same wait as signedInAs, but the new account is checked by its profile email rather
        // than by its id.
        until { shadowOf(again).nextStartedActivity?.component?.className == MainActivity::class.java.name }
        assertEquals("new.reader@example.com", UserSessionManager.getInstance().getUserInfo(app).userProfileModel.email)
        UserSessionManager.getInstance().clearUserInfo(app)

        val third = open()
        third.facebook("fb-token-forged")
        // The screen shows the error only after the server answers, so the test waits for the text
        // before checking it.
        until { third.error().isNotEmpty() }
        assertEquals("** Facebook sign-in failed. Please try again.", third.error())
        // generateSequence drains the started-activity queue until it returns null; none of the
        // intents may start MainActivity.
        assertNull(generateSequence { shadowOf(third).nextStartedActivity }.firstOrNull { it.component?.className == MainActivity::class.java.name })
    }

    @Test
    fun aGoogleAuthCodeSignsInOnceAndIsThenUsedUp() {
        val screen = open()
        // Without the Huawei shadow the Google button is shown.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.btnGoogle).visibility)
        screen.google("google-code-writer")
        screen.signedInAs("102")
        UserSessionManager.getInstance().clearUserInfo(app)

        val again = open()
        // The same auth code again: the server refuses it after its first use, and the screen
        // shows the Google error.
        again.google("google-code-writer")
        until { again.error().isNotEmpty() }
        assertEquals("** Google sign-in failed. Please try again.", again.error())
    }

    /** A device with Huawei's services and without Google's. */
    @Implements(HuaweiApiAvailability::class)
    class HuaweiOnlyDevice {
        /**
         * Only this one method is shadowed; reporting SUCCESS makes the screen treat the device as
         * having Huawei services, and the Google button is hidden.
         */
        @Implementation
        fun isHuaweiMobileServicesAvailable(context: Context): Int = ConnectionResult.SUCCESS
    }

    @Test
    @Config(shadows = [HuaweiOnlyDevice::class])
    fun withOnlyHuaweiServicesTheGoogleButtonIsHidden() {
        assertEquals(View.GONE, open().findViewById<View>(R.id.btnGoogle).visibility)
    }

    @Test
    fun theTermsAndThePrivacyPolicyOpenForReading() {
        val screen = open()
        // Each link's view id is paired with the exact URL its dialog must load.
        for ((link, page) in listOf(R.id.tvTerms to "https://www.storefront.example/terms-of-use?view=mobile",
                R.id.tvPolicy to "http://www.storefront.example/privacy-policy?view=mobile")) {
            tap(screen.findViewById(link))
            val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
            // lastLoadedUrl is the URL most recently given to the dialog's WebView to load.
            assertEquals(page, shadowOf(dialog.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
            // Opened for reading, the page has no accept row.
            assertEquals(View.INVISIBLE, dialog.findViewById<View>(R.id.acceptLayout).visibility)
            // Dismissed so that the next tap opens its own dialog and getLatestAlertDialog returns
            // that one.
            dialog.dismiss()
        }
    }
}
