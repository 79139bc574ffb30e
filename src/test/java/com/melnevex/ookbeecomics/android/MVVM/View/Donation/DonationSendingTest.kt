/*
 * Robolectric tests of the gift-sending screen, run against a stub backend. Each test starts a
 * StubServer, signs a reader in, opens DonationSendingActivity for a comic and drives it by
 * tapping views and dialogs. Assertions read the server's tables and request log, so waitUntil
 * polls every step until asynchronous results reach the screen or the server. Teardown destroys
 * whichever screen was opened, signs out and then stops the server, so no session or activity
 * carries into the next test.
 */
package com.melnevex.ookbeecomics.android.MVVM.View.Donation

import android.content.Intent
import com.melnevex.ookbeecomics.android.tap
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.melnevex.ookbeecomics.android.AppTestRunner
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.row
import com.melnevex.ookbeecomics.android.findText
import com.melnevex.ookbeecomics.android.signIn
import com.melnevex.ookbeecomics.android.signOut
import com.melnevex.ookbeecomics.android.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

/** Sending gifts to a comic's writer from the screen the comic's gift button opens. */
@RunWith(AppTestRunner::class)
class DonationSendingTest {

    private lateinit var server: StubServer
    /**
     * Nullable because a test may end before opening the screen; open() records the controller
     * here so stop() can destroy it.
     */
    private var screen: ActivityController<DonationSendingActivity>? = null

    @Before
    fun start() {
        server = StubServer.start().useAsBackend()
    }

    @After
    fun stop() {
        // The safe calls skip the lifecycle teardown entirely when no screen was opened.
        screen?.pause()?.stop()?.destroy()
        signOut()
        server.stop()
    }

    /** Opens the screen with the extras the comic screen's gift button gives it. */
    private fun open(comicId: String): DonationSendingActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), DonationSendingActivity::class.java)
            .putExtras(Bundle().apply { putString("COMIC_ID", comicId) })
        // setup() drives the activity through create, start and resume, so its first loads have
        // already begun when this returns.
        return Robolectric.buildActivity(DonationSendingActivity::class.java, intent).setup().also { screen = it }.get()
    }

    /** Once the balance is shown, picks a gift. */
    private fun pick(screen: DonationSendingActivity, balance: String, gift: String) {
        // Compares the balance text exactly, for example "120", before looking for any gift.
        waitUntil("the balance") { screen.findViewById<TextView>(R.id.tvCoinBalance).text.toString() == balance }
        waitUntil("the gifts") { screen.window.decorView.findText(gift) != null }
        // The non-null assertion relies on the wait just above; the tap goes to the view that
        // row() returns for the gift's label.
        tap(screen.window.decorView.findText(gift)!!.row())
    }

    /**
     * Reads the coin count straight from the server's balances table, so assertions check what was
     * charged rather than what the screen shows.
     */
    private fun coins(userId: String) = server.table("balances").getAsJsonObject(userId).get("coin").asInt

    @Test
    fun aReaderSendsTwoGiftsPaidFromTheirCoins() {
        server.signIn("101")
        val sending = open("5002")
        // Reader 101 starts with 120 coins; one tap on increase then makes the amount 2.
        pick(sending, "120", "Cake")
        tap(sending.findViewById<View>(R.id.clIncrease))
        tap(sending.findViewById<View>(R.id.tvSubmit))
        // The first submit opens a confirmation dialog, and the send goes through that dialog's
        // own tvSubmit.
        tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvSubmit))
        // Two gifts take 50 coins, so the balance falls from 120 to 70.
        waitUntil("the gift sent") { coins("101") == 120 - 50 }
        // The newest donation record must name comic 5002, gift 12 and amount 2.
        val sent = server.db.getAsJsonArray("donations").last().asJsonObject
        assertEquals("5002", sent.get("comicId").asString)
        assertEquals(12, sent.get("giftId").asInt)
        assertEquals(2, sent.get("amount").asInt)
        // The gift-sent dialog's close leaves the screen.
        waitUntil("the gift-sent dialog") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tvClose)?.isShown == true }
        tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvClose))
        waitUntil("the screen left") { sending.isFinishing }
    }

    @Test
    fun anEmptyGiftCatalogueLeavesTheScreenOpen() {
        server.db.add("giftCategories", com.google.gson.JsonArray())
        server.signIn("101")
        // On a phone an exception that reaches the main thread's handler ends the app.
        val crashes = mutableListOf<Throwable>()
        val handler = Thread.currentThread().uncaughtExceptionHandler
        // Collects uncaught exceptions instead of letting them escape, so the assertion at the end
        // can require there were none.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes.add(e) }
        try {
            val sending = open("5002")
            waitUntil("the balance") { sending.findViewById<TextView>(R.id.tvCoinBalance).text.toString() == "120" }
            // Done once the server has logged the catalogue request and no dialog is showing.
            waitUntil("the gift catalogue") { server.log.any { it.endsWith("/giftcategories") } && ShadowDialog.getLatestDialog()?.isShowing != true }
        } finally {
            // Restored in finally, so later tests keep the original handler even if a wait above
            // times out.
            Thread.currentThread().uncaughtExceptionHandler = handler
        }
        assertEquals(listOf<Throwable>(), crashes)
    }

    @Test
    fun tooFewCoinsSendNothing() {
        server.signIn("102")
        // Counted before opening, so the comparison below shows that no donation was added.
        val before = server.db.getAsJsonArray("donations").size()
        val sending = open("5001")
        pick(sending, "0", "Coffee")
        // Increase stays disabled with no coins: the reader asks to send the one gift.
        tap(sending.findViewById<View>(R.id.tvSubmit))
        waitUntil("the coin shop offer") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tvDes) != null }
        assertEquals(before, server.db.getAsJsonArray("donations").size())
        // Reader 102's balance must still be zero.
        assertTrue(coins("102") == 0)
    }
}
