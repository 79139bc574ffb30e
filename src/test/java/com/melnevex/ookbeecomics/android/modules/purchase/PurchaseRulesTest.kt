/*
 * Tests the rules purchases rely on: auto-pay while reading on, the server's refusals reported
 * through PurchaseService, and DefaultUnlockDialog's balance check. signInWithBalance() signs in,
 * waits until BalanceManager agrees with the server's coins, and makes a fresh host activity.
 * readOnFromChapter1() opens the reader from that host and moves on to chapter 2. chapter() reads
 * a chapter's lock state straight from the server through the API. stop() destroys every reader
 * and the host, then signs out and stops the server.
 */
package com.melnevex.ookbeecomics.android.modules.purchase

import com.melnevex.ookbeecomics.android.tap
import android.app.Activity
import android.widget.TextView
import api.UserApi
import app.misc.AppPreferences
import app.purchase.PurchaseViewModel
import app.remote.user.UserApiClient
import app.remote.user.UserRemoteSource
import app.util.getAccountKey
import balance.BalanceManager
import com.melnevex.ookbeecomics.android.AppTestRunner
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.ComicPass.ComicPassViewModel
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.service.OBUserAPI
import com.melnevex.ookbeecomics.android.findText
import com.melnevex.ookbeecomics.android.models.old.version.model.ChapterModel
import com.melnevex.ookbeecomics.android.modules.EldeLin.CoinShopActivity
import com.melnevex.ookbeecomics.android.modules.purchase.Services.PurchaseService
import com.melnevex.ookbeecomics.android.modules.purchase.dialog.DefaultUnlockDialog
import com.melnevex.ookbeecomics.android.modules.purchase.fragment.PurchaseFragment
import com.melnevex.ookbeecomics.android.reader.ReaderComicsActivity
import com.melnevex.ookbeecomics.android.signIn
import com.melnevex.ookbeecomics.android.signOut
import com.melnevex.ookbeecomics.android.utils.ActivityNavigate
import com.melnevex.ookbeecomics.android.waitUntil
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import teltanix.TeltaNix

/** The rules the unlock jobs rest on: auto-pay while reading, the server's refusals, the balance check. */
@RunWith(AppTestRunner::class)
class PurchaseRulesTest {

    private lateinit var server: StubServer
    /**
     * Replaced on each signInWithBalance; nullable so stop() can skip it when no test made one.
     */
    private var host: ActivityController<Activity>? = null
    /**
     * Every reader is kept so stop() can destroy those not yet destroyed.
     */
    private val readers = mutableListOf<ActivityController<ReaderComicsActivity>>()

    @Before
    fun start() {
        server = StubServer.start().useAsBackend()
    }

    @After
    fun stop() {
        // Readers already destroyed are skipped, since destroying one twice would fail.
        readers.forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        host?.pause()?.stop()?.destroy()
        signOut()
        server.stop()
    }

    /**
     * Looked up on each use rather than stored.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Blocks the calling thread for the chapter list of comic 5001; first throws if the chapter is
     * not listed.
     */
    private fun chapter(userId: String, chapterId: String): ChapterModel =
        OBUserAPI.instance.createService(TeltaNix::class.java, app.getAccountKey())
            .getChapterList(userId, "5001").blockingGet().data.item.first { it.id == chapterId }

    /**
     * The server's coin count for the user, the amount charges are checked against.
     */
    private fun coins(userId: String) = server.table("balances").getAsJsonObject(userId).get("coin").asInt

    private fun signInWithBalance(userId: String) {
        server.signIn(userId)
        // Asked again while an earlier reader's late answer may still overwrite it.
        waitUntil("the coin balance") {
            // On a mismatch the expression asks for a refresh and yields false, so polling
            // continues until the app's figure matches the server's.
            BalanceManager.getInstance().getCoinBalance(false) == "${coins(userId)}" || BalanceManager.getInstance().refreshCoins().let { false }
        }
        // The previous host is torn down before the new one is made.
        host?.pause()?.stop()?.destroy()
        host = Robolectric.buildActivity(Activity::class.java).setup()
    }

    /** The reader at chapter 1 going on to the next one, as pulling up at a chapter's end does. */
    private fun readOnFromChapter1(): ReaderComicsActivity {
        // The reader intent is started from the host activity, so the host's shadow holds it.
        ActivityNavigate.instance.openReader(host!!.get(), "5001", "500101")
        val reader = Robolectric.buildActivity(ReaderComicsActivity::class.java, shadowOf(host!!.get()).nextStartedActivity)
            .setup().also { readers += it }.get()
        waitUntil("chapter 1") { reader.isChapterLoaded }
        // Moves on exactly as the reader's own next-chapter action does once chapter 1 has loaded.
        reader.clickNextIfEnabled()
        return reader
    }

    @Test
    fun autoPayWhileReadingChargesAtOnceOrOffersTheTopUp() {
        signInWithBalance("101")
        // The continue-reading option is set to coins before the reader opens, so moving on pays
        // at once.
        AppPreferences.setContinueReadingOption(app, "COIN_OPTION")
        val reader = readOnFromChapter1()
        // Coins fall from 120 to 115, a charge of 5, when chapter 2 opens.
        waitUntil("chapter 2 paid and shown") { reader.findViewById<TextView>(R.id.tvReaderTitle).text.toString() == "Chapter 2" && coins("101") == 115 }
        // The server now lists chapter 2 as unlocked for this user.
        assertFalse(chapter("101", "500102").locked.isLocked)
        // Signed out so the next sign-in is a different user.
        signOut()

        // Without the coins, nothing is charged and the coin shop is offered.
        signInWithBalance("102")
        AppPreferences.setContinueReadingOption(app, "COIN_OPTION")
        val short = readOnFromChapter1()
        // findText returns the dialog's view with the top-up text; the !! fails if the dialog
        // lacks it.
        tap(ShadowDialog.getLatestDialog().window!!.decorView.findText(app.getString(R.string.top_up))!!)
        assertEquals(CoinShopActivity::class.java.name, shadowOf(short).nextStartedActivity.component!!.className)
        assertTrue(chapter("102", "500102").locked.isLocked)
    }

    @Test
    fun aRefusedOrFailedUnlockReportsWhyAndChargesNothing() {
        signInWithBalance("101")
        // Each callback's (ok, message) pair is collected here.
        val answers = mutableListOf<Pair<Boolean, String>>()
        val free = chapter("101", "500101")
        PurchaseService(app, 0, PurchaseViewModel(), PurchaseFragment.UnlockType.UNLOCK_BY_COIN.name, free, { ok, message -> answers += ok to message }).unlock(false)
        // Chapter 3 offers no rental.
        PurchaseService(app, 2, PurchaseViewModel(), PurchaseFragment.UnlockType.RENT_BY_COIN.name, chapter("101", "500103"), { ok, message -> answers += ok to message }).unlock(false)
        // A chapter the server does not know fails as a request.
        val unknown = chapter("101", "500103").apply { id = "999999" }
        PurchaseService(app, 5, PurchaseViewModel(), PurchaseFragment.UnlockType.UNLOCK_BY_COIN.name, unknown, { ok, message -> answers += ok to message }).unlock(false)
        // The three answers may arrive in any order, so they are compared as a set.
        waitUntil("three answers") { answers.size == 3 }
        assertEquals(setOf(false to "This chapter is already unlocked", false to "This chapter can't be unlocked this way",
            false to app.getString(R.string.purchase_fail)), answers.toSet())
        // None of the three attempts changed the balance of 120.
        assertEquals(120, coins("101"))
    }

    @Test
    fun theBalanceCheckComparesTheDigitsOfBothAmounts() {
        val dialog = DefaultUnlockDialog(app, PurchaseViewModel(), ComicPassViewModel(UserRemoteSource(UserApiClient(UserApi))), {}, {})
        // The assertions require the commas to be ignored: 1250 against 999 is enough, 99 against
        // 1000 is not, and equal amounts such as 5 and 5 count as enough.
        assertTrue(dialog.hasEnoughBalance("1,250", "999"))
        assertFalse(dialog.hasEnoughBalance("99", "1,000"))
        assertTrue(dialog.hasEnoughBalance("5", "5"))
    }
}
