/*
 * Exercises PromotionDialog through the dialogs that lead into it, on a bare Activity with a
 * StubServer as backend. signInWithPromotion must run before a test expects the pop-up. It signs
 * in, stores the promotion config and loads the promotion detail, which PromotionDialog keeps
 * beyond the instance that loaded it and reports through hasDetail. closeTopUp and
 * StarReceivedDialog then show a result dialog. promotion() finds the pop-up as the latest dialog
 * that is showing and has a tvTopUp view.
 */
package com.melnevex.ookbeecomics.android.utils.PopUpDialog.PromotionDialog

import com.melnevex.ookbeecomics.android.tap
import android.app.Activity
import android.app.Dialog
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import app.dialog.TopUpDialog
import app.misc.AppPreferences
import com.melnevex.ookbeecomics.android.AppTestRunner
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.signIn
import com.melnevex.ookbeecomics.android.signOut
import com.melnevex.ookbeecomics.android.utils.PopUpDialog.StarReceivedDialog
import com.melnevex.ookbeecomics.android.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import java.util.Date
import stubserver.StubServer

/** The top-up promotion pop-up after a top-up or after stars were received, as the app's dialogs chain it. */
@RunWith(AppTestRunner::class)
class PromotionDialogTest {

    private lateinit var server: StubServer
    private lateinit var screen: Activity

    @Before
    fun start() {
        // The pop-up stamps its day with java.util.Date (the real time) and checks it through the
        // sandbox's clock, which starts on 1 January 1970: set that clock to the real time.
        SystemClock.setCurrentTimeMillis(Date().time)
        server = StubServer.start().useAsBackend()
        // The bare activity is the window host for every dialog in a test.
        screen = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @After
    fun stop() {
        signOut()
        server.stop()
    }

    /** Signs in, stores the remote pop-up settings and loads the promotion as the coin shop does. */
    private fun signInWithPromotion(userId: String) {
        server.signIn(userId)
        // The config sets the star receipt count at 2 and the top-up target at 500, which the
        // tests below rely on.
        AppPreferences.setPromotionConfig(screen, """{"purchase_by_star":3,"read_chapter":5,"receive_star":2,"top_up_target":500}""")
        // A throwaway PromotionDialog loads the detail; the wait checks hasDetail on the class,
        // not on that instance.
        PromotionDialog(screen).loadPromotionDetail()
        waitUntil("the promotion") { PromotionDialog.hasDetail() }
    }

    /** Shows the top-up result and closes it. */
    private fun closeTopUp(targetValue: Int) {
        // targetValue is the top-up amount compared against the config's top_up_target of 500.
        TopUpDialog.show(screen, "Coins received", "100 coins", targetValue, true) {}
        val topUp = ShadowDialog.getLatestDialog()
        tap(topUp.findViewById<View>(R.id.tvClose))
        // Waits for the top-up dialog to close, since the promotion can only follow its close.
        waitUntil("the close") { !topUp.isShowing }
    }

    /**
     * Gives null when no dialog is showing or when the latest dialog has no tvTopUp view.
     */
    private fun promotion(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.tvTopUp) != null }

    @Test
    fun closingATopUpShowsThePromotionOnceADay() {
        signInWithPromotion("101")
        // A top-up below the target shows no promotion.
        closeTopUp(100)
        // 100 is below the target of 500, so no pop-up follows.
        assertTrue(promotion() == null)
        closeTopUp(500)
        val shown = promotion()!!
        assertEquals("Top up and get stars", shown.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("50", shown.findViewById<TextView>(R.id.tvStarAmount).text.toString())
        // Closing the promotion stamps today, so the next 500 top-up shows nothing.
        tap(shown.findViewById<View>(R.id.ivClose))
        closeTopUp(500)
        assertTrue(promotion() == null)
    }

    @Test
    fun theStarPopUpLeadsToThePromotionOnEverySecondReceipt() {
        signInWithPromotion("101")
        // Counts the star dialogs' close callbacks, showing when each one runs.
        var closed = 0
        StarReceivedDialog.show(screen, "Stars", "10 stars") { closed++ }
        val first = ShadowDialog.getLatestDialog()
        tap(first.findViewById<View>(R.id.tvClose))
        waitUntil("the first close") { closed == 1 }
        // With receive_star at 2, the first receipt leads nowhere: the latest dialog is still the
        // closed star dialog.
        assertSame(first, ShadowDialog.getLatestDialog())

        StarReceivedDialog.show(screen, "Stars", "10 stars") { closed++ }
        tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvClose))
        waitUntil("the promotion") { promotion() != null }
        // The second star dialog's callback has not run while the promotion is up; it runs when
        // the promotion closes, bringing closed to 2.
        assertEquals(1, closed)
        tap(promotion()!!.findViewById<View>(R.id.ivClose))
        assertEquals(2, closed)
    }

    @Test
    fun aGuestSeesNoPromotion() {
        // No sign-in and no detail load happen here, so the guest gets no pop-up even at the
        // target.
        AppPreferences.setPromotionConfig(screen, """{"top_up_target":500}""")
        closeTopUp(500)
        assertTrue(promotion() == null)
    }
}
