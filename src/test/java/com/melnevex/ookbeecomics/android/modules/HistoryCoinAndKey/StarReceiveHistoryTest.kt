/*
 * Opens the star receipt screen directly with the BALANCE_ID, BALANCE_TYPE and TITLE extras,
 * against a StubServer signed in as 101. Checks search for text anywhere in the screen's window.
 * open stores the controller so stop can finish the activity's lifecycle before the server stops.
 */
package com.melnevex.ookbeecomics.android.modules.HistoryCoinAndKey

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.melnevex.ookbeecomics.android.AppTestRunner
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.findText
import com.melnevex.ookbeecomics.android.modules.HistoryCoinAndKey.StarReceiveHistory.StarReceiveHistoryActivity
import com.melnevex.ookbeecomics.android.signIn
import com.melnevex.ookbeecomics.android.waitUntil
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import stubserver.StubServer

/** The stars received into one star balance, opened from the balance's row as the expiry list does. */
@RunWith(AppTestRunner::class)
class StarReceiveHistoryTest {

    private lateinit var server: StubServer
    private var screen: ActivityController<StarReceiveHistoryActivity>? = null

    @Before
    fun start() {
        server = StubServer.start().useAsBackend()
        server.signIn("101")
    }

    @After
    fun stop() {
        // The ?. chain skips teardown when open never ran.
        screen?.pause()?.stop()?.destroy()
        server.stop()
    }

    private fun open(balanceId: Int, balanceType: Int, title: String) {
        val extras = Bundle().apply {
            putInt("BALANCE_ID", balanceId)
            putInt("BALANCE_TYPE", balanceType)
            putString("TITLE", title)
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), StarReceiveHistoryActivity::class.java).putExtras(extras)
        // setup runs the activity through create, start and resume before the test waits on its
        // content.
        screen = Robolectric.buildActivity(StarReceiveHistoryActivity::class.java, intent).setup()
    }

    /**
     * Searches the whole decor view, so the toolbar title counts as shown as well as the list
     * rows.
     */
    private fun shows(text: String) = screen!!.get().window.decorView.findText(text) != null

    @Test
    fun aBalanceListsTheStarsItReceived() {
        open(7, 1, "Daily check-in")
        // Waits on one receipt, then checks the title, the +10 amount and the other rows, and
        // finally that another balance's receipt is absent.
        waitUntil("the receipts") { shows("Check-in day 2") }
        assertTrue(shows("Daily check-in") && shows("+10") && shows("Streak bonus") && shows("Check-in day 1"))
        // Another balance's stars are not listed here.
        assertFalse(shows("Welcome"))
    }

    @Test
    fun aBalanceWithNothingReceivedShowsTheEmptyView() {
        // Balance 9 is expected to have no receipts, so the empty view must become visible.
        open(9, 1, "Old event")
        waitUntil("the empty view") { screen!!.get().findViewById<View>(R.id.emptyView).visibility == View.VISIBLE }
    }
}
