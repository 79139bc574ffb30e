/*
 * Tests the in-app browser screen by calling its WebViewClient directly instead of loading real
 * pages. A call to onPageFinished with a built address acts as the page reaching a step, and a
 * call to shouldOverrideUrlLoading with a hand-made request acts as a tapped link. Setup opens the
 * screen as the app does: it navigates by scheme from a plain activity and builds the screen from
 * the intent that navigation started. A result address carries its fields as comma-joined text,
 * Base64-encoded and then URI-encoded into q.
 */
package com.melnevex.ookbeecomics.android.modules.WebView

import android.net.Uri
import android.util.Base64
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.melnevex.ookbeecomics.android.AppTestRunner
import com.melnevex.ookbeecomics.android.MVVM.View.FAQ.FaqActivity
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.findText
import com.melnevex.ookbeecomics.android.signIn
import com.melnevex.ookbeecomics.android.signOut
import com.melnevex.ookbeecomics.android.utils.ActivityNavigate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

/** In-app web pages: the top-up result read from the page address, and app links handed back to the app. */
@RunWith(AppTestRunner::class)
class WebViewTest {

    private val context = RuntimeEnvironment.getApplication()
    private lateinit var server: StubServer
    private lateinit var screen: WebViewActivity

    private val page = "https://www.wecomics.in.th/topup"

    @Before
    fun open() {
        server = StubServer.start().useAsBackend()
        server.signIn("101")
        val from = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        ActivityNavigate.instance.navigateByScheme(from, page)
        screen = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
    }

    @After
    fun stop() {
        signOut()
        server.stop()
    }

    /**
     * The view is looked up on every access, because the first test replaces screen with a new
     * activity.
     */
    private val webView get() = screen.findViewById<WebView>(R.id.webView)

    private fun finished(url: String) = shadowOf(webView).webViewClient.onPageFinished(webView, url)

    /**
     * For the fields success and 1234, the text "success,1234" is encoded with NO_WRAP so no
     * newline enters the query, and Uri.encode then escapes the characters that Base64 can
     * produce.
     */
    private fun result(vararg fields: String) =
        "$page/result?q=" + Uri.encode(Base64.encodeToString(fields.joinToString(",").toByteArray(), Base64.NO_WRAP))

    private fun link(url: String) = shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    })

    /**
     * Returns null when no dialog has been shown or when the text is not in the latest dialog.
     */
    private fun dialogText(text: String) = ShadowDialog.getLatestDialog()?.window?.decorView?.findText(text)

    @Test
    fun aPaidTopUpShowsTheCoinsAndAFailedOneTheFailureDialog() {
        assertEquals(page, shadowOf(webView).lastLoadedUrl)

        // A finished page without a result query raises no dialog.
        finished("$page/step2")
        assertNull(ShadowDialog.getLatestDialog())

        finished(result("success", "1234", "order-1", "pay-1", "99", "card", "receipt-1"))
        // The amount 1234 appears grouped as 1,234 in the coins message.
        assertNotNull(dialogText(context.getString(R.string.get_coins, "1,234")))
        ShadowDialog.getLatestDialog().dismiss()
        // Idling lets any work queued by the dismissal run before isFinishing is read.
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        assertTrue(screen.isFinishing)

        // A second screen is built from the same intent, and screen is reassigned so that webView
        // and finished act on the new one.
        val again = Robolectric.buildActivity(WebViewActivity::class.java, screen.intent).setup().get()
        screen = again
        finished(result("failed", "0", "order-2", "pay-2", "99", "card", "receipt-2"))
        assertNotNull(dialogText(context.getString(R.string.sry)))
    }

    @Test
    fun aPageWithAnotherQueryOrAResultWithoutAnAmountLeavesTheScreenOpen() {
        // A page of the flow whose q is a search word, not a result.
        finished("$page/search?q=top-up")
        assertNull(ShadowDialog.getLatestDialog())
        // A result with only a status has no amount, so the screen shows no coins and does not
        // finish.
        finished(result("success"))
        assertFalse(screen.isFinishing)
    }

    @Test
    fun appAndIntentLinksAreHandedBackToTheApp() {
        // A true result means the client took the link, and the app link started the FAQ screen.
        assertTrue(link("obcom://faq"))
        assertEquals(FaqActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertTrue(link("intent://faq"))
        assertEquals(FaqActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)

        // Other pages stay in the web view.
        assertFalse(link("https://www.wecomics.in.th/help"))
        // The result is null because the https link started nothing.
        assertNull(shadowOf(screen).nextStartedActivity)
    }
}
