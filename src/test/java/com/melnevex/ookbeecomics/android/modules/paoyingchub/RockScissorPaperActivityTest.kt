/*
 * Robolectric tests of the rock-paper-scissors screen, where each round costs a key taken from the
 * user's star balance. Each test starts its own stub server and signs an account in by saving a
 * session the server issued. It then waits for the balance manager to read the stars before
 * opening the game through the app's link. Results are checked in the server's balances and
 * rockPaperScissorsGames tables and in the screen's texts and dialogs. This file's waitUntil idles
 * the main looper between polls, so posted UI work runs while a test waits for the server.
 */
package com.melnevex.ookbeecomics.android.modules.paoyingchub

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.misc.UserSessionManager
import balance.BalanceManager
import app.dialog2.PycWinDialog
import com.melnevex.ookbeecomics.android.AppTestRunner
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.models.old.version.model.AuthorizeModel
import com.melnevex.ookbeecomics.android.models.old.version.model.UserInfoModel
import com.melnevex.ookbeecomics.android.modules.main.MainActivity
import com.melnevex.ookbeecomics.android.modules.paoyingchub.view.RockScissorPaperActivity
import com.melnevex.ookbeecomics.android.tap
import com.melnevex.ookbeecomics.android.tapLaidOut
import com.melnevex.ookbeecomics.android.utils.ActivityNavigate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

/** Rounds of rock-paper-scissors for keys, opened from the app's "obcom://rockscissorpaper" link. */
@RunWith(AppTestRunner::class)
class RockScissorPaperActivityTest {

    private val context = RuntimeEnvironment.getApplication()
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start().useAsBackend()
    }

    @After
    fun stop() {
        // Clearing the saved user keeps a signed-in session from reaching the next test.
        UserSessionManager.getInstance().clearUserInfo(context)
        server.stop()
    }

    /**
     * This polls for up to 60 s of real time, idling the main looper and sleeping 20 ms per turn.
     */
    private fun waitUntil(condition: () -> Boolean) {
        // The last assert checks the condition once more, so a timeout fails the test instead of
        // falling through.
        val end = System.currentTimeMillis() + 60_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    /** Signs the user in and starts the main screen, which reads the key balance the game screen checks. */
    private fun signIn(accountId: String, stars: Int) {
        // The star count is written on the server before the session exists, so the first balance
        // the app fetches is this one.
        server.table("balances").getAsJsonObject(accountId).addProperty("star", stars)
        val session = server.issueSession(accountId)
        val token = session.getAsJsonObject("accessToken")
        // The account id, access token, expiry and refresh token are all taken from the session
        // the server just issued.
        UserSessionManager.getInstance().saveUserInfo(context, UserInfoModel(AuthorizeModel(accountId, token.get("token").asString,
            token.get("expiresIn").asString, session.get("refreshToken").asString)))
        // Setting up the main screen is what makes the balance manager fetch the stars, which the
        // wait below checks.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        waitUntil { BalanceManager.getInstance().starBalanceNoComma == stars.toString() }
    }

    /** The plays left, as the screen shows them once a round is bound. */
    private fun playsShown(game: RockScissorPaperActivity) = game.findViewById<TextView>(R.id.tvQuotaBalance).text.toString()

    private fun openGame(): RockScissorPaperActivity {
        ActivityNavigate.instance.navigateByScheme(context, "obcom://rockscissorpaper")
        // The link is started from the application context, so the intent is read from the
        // application's shadow.
        val intent = shadowOf(context).nextStartedActivity
        val game = Robolectric.buildActivity(RockScissorPaperActivity::class.java, intent).setup().get()
        // Opening waits until two plays are shown as left; each test starts from that quota.
        waitUntil { playsShown(game) == game.getString(R.string.balance_key, "2") }
        return game
    }

    /**
     * This reads the star count straight from the server's table, the balance as the server has
     * settled it.
     */
    private fun stars(accountId: String) = server.table("balances").getAsJsonObject(accountId).get("star").asInt

    @Test
    fun aWinThenALossAreSettledAndTheLastPlayLeavesTheHandsOff() {
        signIn("101", 15)
        val game = openGame()

        // The first round drawn is a win: one key paid, three received.
        tap(game.findViewById(R.id.hammer))
        // Worked example: 15 stars, minus 1 key for the round, plus 3 for the win, gives 17.
        waitUntil { stars("101") == 17 }
        assertEquals(View.VISIBLE, game.findViewById<View>(R.id.bgPopupResult).visibility)

        // A tap on the result starts the next round, a loss: one key paid.
        tapLaidOut(game.findViewById(R.id.bgPopupResult))
        // The plays left fall from 2 to 1 once the next round is bound.
        waitUntil { playsShown(game) == game.getString(R.string.balance_key, "1") }
        tap(game.findViewById(R.id.paper))
        // After the loss only the key paid is gone: 17 - 1 = 16.
        waitUntil { stars("101") == 16 }

        // Both plays are used: the next round offers no hand.
        tapLaidOut(game.findViewById(R.id.bgPopupResult))
        waitUntil { playsShown(game) == game.getString(R.string.balance_key, "0") }
        waitUntil { game.findViewById<TextView>(R.id.tvDescription).text.toString() == game.getString(R.string.pyc_quota_not_enough) }
        // Once the quota is spent the hands are disabled, scissors included.
        assertFalse(game.findViewById<View>(R.id.scissors).isEnabled)
    }

    @Test
    fun aPlayerWithoutEnoughKeysCannotPickAHand() {
        // Account 102 starts with zero stars, so it cannot pay for a round.
        signIn("102", 0)
        ActivityNavigate.instance.navigateByScheme(context, "obcom://rockscissorpaper")
        val game = Robolectric.buildActivity(RockScissorPaperActivity::class.java, shadowOf(context).nextStartedActivity).setup().get()
        waitUntil { game.findViewById<TextView>(R.id.tvDescription).text.toString() == game.getString(R.string.pyc_key_not_enough) }
        assertFalse(game.findViewById<View>(R.id.hammer).isEnabled)
        // No submit request reached the server, so the blocked hand sent nothing.
        assertTrue(server.log.none { it.endsWith("/rockpaperscissors/submit") })
    }

    @Test
    fun aJackpotRoundPaysTheJackpotKeysAndShowsTheWin() {
        // Two rounds were drawn before: the third in turn is the jackpot.
        server.table("rockPaperScissorsGames").add("101", com.google.gson.JsonParser.parseString("""{"plays":2,"shares":1,"drawn":2}"""))
        // The game state is preset on the server before sign-in, so the screen opens with it.
        signIn("101", 15)
        val game = openGame()
        tap(game.findViewById(R.id.paper))
        // Worked example: 15 - 1 key paid + 10 jackpot keys = 24.
        waitUntil { stars("101") == 15 - 1 + 10 }
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.winDescriptionText)?.text?.toString() == game.getString(R.string.pyc_get_key_des, "10") }
    }

    /** Whether a text view under the given view shows the text. */
    private fun shows(view: View, text: String): Boolean =
        (view is TextView && view.text.toString() == text) || (view is ViewGroup && (0 until view.childCount).any { shows(view.getChildAt(it), text) })

    @Test
    fun sharingFromTheWinDialogEarnsAPlay() {
        signIn("101", 15)
        val game = openGame()
        tap(game.findViewById(R.id.hammer))
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.winShareButton) != null }
        tapLaidOut(ShadowDialog.getLatestDialog().findViewById(R.id.winShareButton))
        // state is the live object in the server's table, so the waits below see the server's
        // later changes to it.
        val state = server.table("rockPaperScissorsGames").getAsJsonObject("101")
        // The round's play is spent and the share gives it back; no share is left.
        waitUntil { state.get("shares").asInt == 0 && state.get("plays").asInt == 2 }
        // The text is searched through the whole window, since its exact view is not looked up.
        waitUntil { shows(game.window.decorView, game.getString(R.string.coupon_congratulations_get_key, "1")) }
    }

    @Test
    fun theWinDialogMadeAnewAfterARotationTakesATapOnShare() {
        signIn("101", 15)
        ActivityNavigate.instance.navigateByScheme(context, "obcom://rockscissorpaper")
        val screen = Robolectric.buildActivity(RockScissorPaperActivity::class.java, shadowOf(context).nextStartedActivity).setup()
        waitUntil { playsShown(screen.get()) == screen.get().getString(R.string.balance_key, "2") }
        tap(screen.get().findViewById(R.id.hammer))
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.winShareButton) != null }

        // Turned, the screen is made anew, and the system makes the win dialog anew with it.
        screen.recreate()
        // single() fails the test unless exactly one PycWinDialog is among the recreated screen's
        // fragments.
        val dialog = screen.get().supportFragmentManager.fragments.filterIsInstance<PycWinDialog>().single()
        waitUntil { dialog.dialog?.isShowing == true }
        tapLaidOut(dialog.requireDialog().findViewById(R.id.winShareButton))
        // The dialog is expected to stay showing after the share tap.
        assertTrue(dialog.requireDialog().isShowing)
    }

    @Test
    fun aClosedGameNoLongerFollowsTheKeyBalance() {
        signIn("101", 15)
        ActivityNavigate.instance.navigateByScheme(context, "obcom://rockscissorpaper")
        val screen = Robolectric.buildActivity(RockScissorPaperActivity::class.java, shadowOf(context).nextStartedActivity).setup()
        val balance = screen.get().findViewById<TextView>(R.id.tvKeyBalance)
        waitUntil { balance.text.toString() == screen.get().getString(R.string.balance_key, "15") }
        screen.pause().stop().destroy()

        // Another screen reads the balance again after it changed.
        server.table("balances").getAsJsonObject("101").addProperty("star", 20)
        // refreshStars makes the manager fetch the new balance of 20, which the wait below
        // confirms.
        BalanceManager.getInstance().refreshStars()
        waitUntil { BalanceManager.getInstance().starBalanceNoComma == "20" }
        // The destroyed screen's text stays at 15 because it no longer hears the manager's
        // updates.
        assertEquals(screen.get().getString(R.string.balance_key, "15"), balance.text.toString())
    }
}
