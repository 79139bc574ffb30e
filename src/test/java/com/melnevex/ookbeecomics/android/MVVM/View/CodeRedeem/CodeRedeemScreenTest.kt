/*
 * Redeems a code on the code screen for user 101 and checks the coin balance in the server's
 * balances table. submit types into the code field and taps submit, and dialogShows looks only at
 * the latest dialog and only while it is showing. The one test redeems the code, then submits it
 * again in capitals and expects a refusal with the balance unchanged at 170.
 */
package com.melnevex.ookbeecomics.android.MVVM.View.CodeRedeem

import com.melnevex.ookbeecomics.android.tap
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import api.UserApi
import app.data.coupon.CouponRemoteSource
import app.data.coupon.CouponRepository
import com.melnevex.ookbeecomics.android.AppTestRunner
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.CodeRedeemViewModel
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.findText
import com.melnevex.ookbeecomics.android.signIn
import com.melnevex.ookbeecomics.android.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

/** Redeeming a reward code from the coin shop's code screen: its coins once, then a refusal. */
@RunWith(AppTestRunner::class)
class CodeRedeemScreenTest {

    private lateinit var server: StubServer
    /**
     * Held as a controller so stop can pause, stop and destroy the screen.
     */
    private lateinit var screen: ActivityController<CodeRedeemActivity>

    @Before
    fun start() {
        server = StubServer.start().useAsBackend()
        server.signIn("101")
        // As the coin shop opens it (CoinShopViewModel.openCodeRedeem).
        screen = Robolectric.buildActivity(CodeRedeemActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), CodeRedeemActivity::class.java)).setup()
    }

    @After
    fun stop() {
        screen.pause().stop().destroy()
        server.stop()
    }

    private fun coins() = server.table("balances").getAsJsonObject("101").get("coin").asInt

    private fun submit(code: String) {
        screen.get().findViewById<EditText>(R.id.edtCode).setText(code)
        tap(screen.get().findViewById<TextView>(R.id.tvSubmit))
    }

    /**
     * takeIf turns a dismissed dialog into null, so text from a closed dialog does not count.
     */
    private fun dialogShows(text: String) = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.findText(text) != null

    @Test
    fun aCodeGivesItsCoinsOnceOnly() {
        submit("bonus50")
        waitUntil("the reward") { dialogShows("50 bonus coins") }
        assertEquals(170, coins())
        // The field is emptied after a code is redeemed.
        assertEquals("", screen.get().findViewById<EditText>(R.id.edtCode).text.toString())

        // Dismissed before the second submit, so the next wait matches only a dialog shown after
        // it.
        ShadowDialog.getLatestDialog().dismiss()
        // The upper-case "BONUS50" must be refused as already used, so the server treats it as the
        // same code as "bonus50".
        submit("BONUS50")
        waitUntil("the refusal") { dialogShows("This code was already used") }
        assertEquals(170, coins())
    }
}
