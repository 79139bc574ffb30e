/*
 * Opens each dialog on a set-up Robolectric activity and reads back the latest AlertDialog
 * recorded. Views are pressed through the shared tap helper. The tests cover the terms dialog's
 * page and accept flow, the two buttons of the sign-in prompt, and the inflation of the sign-in
 * form bindings.
 */
package app.terms

import android.app.AlertDialog
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.ui.binding.ActivityRegisterAccountBinding
import app.ui.binding.ForgotPasswordBinding
import app.ui.binding.LoginEmailBinding
import app.ui.binding.RegisterStep2Binding
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.tap
import com.melnevex.ookbeecomics.android.utils.PopUpDialog.AlertLoginDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

/** The terms and privacy pages and the sign-in prompt, as the sign-in screens open them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AuthDialogsTest {

    /**
     * JUnit makes a new test instance for each test, so each test gets its own activity.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /**
     * Valid only right after a show, and the cast expects a platform AlertDialog.
     */
    private fun shownDialog() = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog

    @Test
    fun theTermsPageIsReadAndItsCheckIsReportedOnAccept() {
        val reported = mutableListOf<Boolean>()
        TermsDialog(activity, "https://www.readerapp.example/terms-of-use?view=mobile", false, { reported.add(it) }, true).show()
        val dialog = shownDialog()
        val web = dialog.findViewById<WebView>(R.id.webView)
        // The URL passed in must be the WebView's last loaded URL.
        assertEquals("https://www.readerapp.example/terms-of-use?view=mobile", shadowOf(web).lastLoadedUrl)
        // The accept row is shown for this set of arguments.
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.acceptLayout).visibility)

        // Three taps: ticked, unticked, ticked; the value at the moment of accepting is reported.
        val check = dialog.findViewById<ImageView>(R.id.checkImage)
        tap(check)
        tap(check)
        tap(check)
        tap(dialog.findViewById(R.id.acceptButton))

        assertEquals(listOf(true), reported)
        // Accepting also closes the dialog.
        assertFalse(dialog.isShowing)
    }

    @Test
    fun theSignInPromptRunsTheChosenAction() {
        val calls = mutableListOf<String>()
        // A new dialog each time; the lookup of the latest dialog picks the one just shown.
        AlertLoginDialog(activity, { calls.add("login") }, { calls.add("later") }).show()
        tap(shownDialog().findViewById(R.id.tvLogin))
        AlertLoginDialog(activity, { calls.add("login") }, { calls.add("later") }).show()
        val later = shownDialog()
        tap(later.findViewById(R.id.tvLater))

        // Each button ran only its own action, once.
        assertEquals(listOf("login", "later"), calls)
        assertFalse(later.isShowing)
    }

    @Test
    fun theSignInFormsFindEveryViewTheirScreensUse() {
        val inflater = activity.layoutInflater
        // Besides inflating, checks that the password field is the layout's MaterialEditText
        // class, matched by class name.
        assertTrue(LoginEmailBinding.inflate(inflater).edtPassword.javaClass.name.endsWith("MaterialEditText"))
        // The other three only need to inflate, since inflation throws when a required view is
        // absent.
        ActivityRegisterAccountBinding.inflate(inflater)
        RegisterStep2Binding.inflate(inflater)
        ForgotPasswordBinding.inflate(inflater)
    }
}
