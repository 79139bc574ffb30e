/*
 * Drives the discount coupon picker against a stub backend signed in as user 101: the list of the
 * user's coupons, a search by code that replaces that list, and the result handed back when a
 * coupon is used. Each test gets a fresh server and a fully set-up activity from start(), and
 * stop() tears both down, so nothing carries from one test to the next. Checks wait on shown text
 * or views instead of on timing.
 */
package com.melnevex.ookbeecomics.android.modules.DiscountCoupon

import com.melnevex.ookbeecomics.android.tap
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import com.melnevex.ookbeecomics.android.AppTestRunner
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.findText
import com.melnevex.ookbeecomics.android.signIn
import com.melnevex.ookbeecomics.android.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubserver.StubServer

/** Picking a discount coupon for a chapter's purchase: the user's coupons, and one found by its code. */
@RunWith(AppTestRunner::class)
class DiscountCouponScreenTest {

    private lateinit var server: StubServer
    private lateinit var screen: ActivityController<DiscountCouponActivity>

    @Before
    fun start() {
        server = StubServer.start().useAsBackend()
        // Signing in before the activity is built means its first coupon load already runs as user
        // 101.
        server.signIn("101")
        // As the purchase screen opens the picker for a chapter of comic 5001.
        val intent = Intent(RuntimeEnvironment.getApplication(), DiscountCouponActivity::class.java)
            .putExtra("COMIC_ID", "5001")
            .putExtra("HAS_CHAPTER_DISCOUNT", false)
            .putExtra("HAS_TITLE_DISCOUNT", false)
        screen = Robolectric.buildActivity(DiscountCouponActivity::class.java, intent).setup()
    }

    @After
    fun stop() {
        screen.pause().stop().destroy()
        server.stop()
    }

    /**
     * True when findText finds a view for the text anywhere under the window's decor view.
     */
    private fun shows(text: String) = screen.get().window.decorView.findText(text) != null

    /**
     * Only types the code and taps the search label; results arrive later, so callers wait on
     * them.
     */
    private fun search(code: String) {
        val box = screen.get().findViewById<EditText>(R.id.edtSearch)
        box.setText(code)
        tap(screen.get().findViewById(R.id.tvSearch))
    }

    @Test
    fun aCouponFoundByItsCodeIsReturnedToThePurchase() {
        waitUntil("the user's coupons") { shows("10% off") }
        // A used coupon and a pass are not offered.
        assertFalse(shows("5% off") || shows("Weekend pass"))

        search("welcome10")
        waitUntil("the coupon of the code") { shows("Welcome 10%") }
        // The search result replaces the user's list, so the list's coupon is no longer shown.
        assertFalse(shows("10% off"))
        // The use button is looked up inside the parent of the found title, which is that coupon's
        // own row, so the tap cannot land on another row's button.
        tap((screen.get().window.decorView.findText("Welcome 10%")!!.parent as View).findViewById<View>(R.id.tvUseCoupon))
        val result = shadowOf(screen.get())
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // The id comes back as a string and the percentage as a double; the 0.0 default would fail
        // the next check if the percentage extra were absent.
        assertEquals("33", result.resultIntent.getStringExtra("DISCOUNT_COUPON_ID"))
        assertEquals(10.0, result.resultIntent.getDoubleExtra("DISCOUNT_PERCENTAGE", 0.0), 0.0)
    }

    @Test
    fun anUnknownCodeShowsTheEmptyList() {
        waitUntil("the user's coupons") { shows("10% off") }
        search("NOSUCHCODE")
        // An unknown code does not fall back to the user's coupons: the empty view shows and the
        // earlier list is gone.
        waitUntil("the empty list") { screen.get().findViewById<LinearLayout>(R.id.llEmpty).visibility == View.VISIBLE }
        assertFalse(shows("10% off"))
    }
}
