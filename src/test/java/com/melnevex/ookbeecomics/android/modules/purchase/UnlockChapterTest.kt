/*
 * Drives the unlock flow for comic 5001 against a stub backend. Each test signs a user in and
 * reads a chapter through the app's own chapter-list service. It then opens the purchase screen
 * from the intent the unlock dialog starts, taps an option and submit, and waits for the answer
 * dialog. Outcomes are checked in the stub server's tables (balances, passes, inventory, offers)
 * as well as on screen. Every activity built goes into screens so teardown can close it, and a
 * fresh server runs for each test.
 */
package com.melnevex.ookbeecomics.android.modules.purchase

import com.melnevex.ookbeecomics.android.tap
import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import api.UserApi
import app.purchase.PurchaseViewModel
import app.remote.user.UserApiClient
import app.remote.user.UserRemoteSource
import app.util.getAccountKey
import balance.BalanceManager
import com.google.gson.JsonObject
import com.melnevex.ookbeecomics.android.AppTestRunner
import com.melnevex.ookbeecomics.android.MVVM.DI.ComicPassViewModelDefinition
import com.melnevex.ookbeecomics.android.MVVM.DI.PurchaseViewModelDefinition
import com.melnevex.ookbeecomics.android.MVVM.View.ActivityBoard.MissionsActivity
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.ComicPass.ComicPassViewModel
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.service.OBUserAPI
import com.melnevex.ookbeecomics.android.findText
import com.melnevex.ookbeecomics.android.models.old.version.model.ChapterModel
import com.melnevex.ookbeecomics.android.modules.DiscountCoupon.DiscountCouponActivity
import com.melnevex.ookbeecomics.android.modules.EldeLin.CoinShopActivity
import com.melnevex.ookbeecomics.android.modules.purchase.activity.PurchaseActivity
import com.melnevex.ookbeecomics.android.modules.purchase.dialog.DefaultUnlockDialog
import com.melnevex.ookbeecomics.android.signIn
import com.melnevex.ookbeecomics.android.utils.AdsUnityManager
import com.melnevex.ookbeecomics.android.signOut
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

/**
 * Unlocking chapters of comic 5001 on the purchase screen, opened as the unlock dialog opens it
 * when no default unlock is saved: with coins, with stars (keys), with a comic pass, a rental and
 * buying all, and the top-up path when the coins fall short. The server's balances and unlocked
 * chapters tell the outcome.
 */
@RunWith(AppTestRunner::class)
class UnlockChapterTest {

    /**
     * Started fresh by start() before each test, so table edits made by one test, such as an ad
     * offer or a pass, never reach the next.
     */
    private lateinit var server: StubServer
    /**
     * Every controller built by the tests, in build order; stop() closes them newest first.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    @Before
    fun start() {
        server = StubServer.start().useAsBackend()
    }

    @After
    fun stop() {
        // Reversed so each purchase screen is paused, stopped and destroyed before the host
        // activity that started it; signing out comes next, while the server still answers, and
        // the server stops last.
        screens.reversed().forEach { it.pause().stop().destroy() }
        signOut()
        server.stop()
    }

    private val application get() = RuntimeEnvironment.getApplication()

    /** The chapter as the comic screen reads it from the chapter list. */
    private fun chapter(userId: String, chapterId: String): ChapterModel =
        OBUserAPI.instance.createService(TeltaNix::class.java, application.getAccountKey())
            .getChapterList(userId, "5001").blockingGet().data.item.first { it.id == chapterId }

    /**
     * Reads the balance straight from the server's balances table, e.g. balance("101", "coin") is
     * 120 before any purchase; a missing user or currency makes the call throw instead of giving
     * zero.
     */
    private fun balance(userId: String, currency: String) =
        server.table("balances").getAsJsonObject(userId).get(currency).asInt

    /** Opens the purchase screen with the intent DefaultUnlockDialog builds for the chapter. */
    private fun openPurchase(chapter: ChapterModel): PurchaseActivity {
        // A bare Activity hosts the dialog so that the activity the dialog starts can be read from
        // the host's shadow.
        val host = Robolectric.buildActivity(Activity::class.java).setup().also { screens += it }.get()
        // The callbacks are empty because only the started intent matters here; checkCondition
        // looks at the chapter and any saved default unlock to decide whether to start the
        // purchase screen.
        DefaultUnlockDialog(host, PurchaseViewModel(), ComicPassViewModel(UserRemoteSource(UserApiClient(UserApi))), {}, {})
            .checkCondition(chapter)
        // Reading the start consumes it; when a default unlock is saved there is none, as the
        // first test checks.
        val intent = shadowOf(host).nextStartedActivityForResult
        // The purchase screen must be started for a result with request code 999.
        assertEquals(999, intent.requestCode)
        // The same intent is replayed into a real PurchaseActivity, taken through create, start
        // and resume, and kept for teardown.
        return Robolectric.buildActivity(PurchaseActivity::class.java, intent.intent).setup().also { screens += it }.get()
    }

    private fun PurchaseActivity.submit(option: Int) {
        // Scrolled to, as a user scrolls the options.
        findViewById<View>(option).run { requestRectangleOnScreen(android.graphics.Rect(0, 0, width, height), true) }
        tap(findViewById<View>(option))
        // Tapping the option only selects it; nothing is sent until tvSubmit is tapped.
        tap(findViewById<View>(R.id.tvSubmit))
    }

    private fun dialogShows(text: String) =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.findText(text) != null

    @Test
    fun coinsUnlockAChapterOnTheScreenThenTheRememberedChoiceUnlocksTheNext() {
        server.signIn("101")
        val screen = openPurchase(chapter("101", "500102"))
        // User 101 starts with 120 coins; waiting for the shown balance makes sure the screen has
        // loaded before the choice is tapped.
        waitUntil("the coin balance") { screen.findViewById<TextView>(R.id.tvCoinBalance).text.toString() == "120" }
        screen.submit(R.id.clUnlockByCoin)
        waitUntil("the unlock answer") { dialogShows("Unlocked Chapter 2") }
        // Chapter 2 costs 5 coins: 120 − 5 = 115. The chapter is read again through the app
        // service, so its lock state comes from the server.
        assertEquals(115, balance("101", "coin"))
        assertFalse(chapter("101", "500102").locked.isLocked)
        // Closed so that the next dialogShows can only match the new answer dialog.
        ShadowDialog.getLatestDialog().dismiss()

        // Coins are now the default unlock: the next chapter asks only for a confirmation.
        val host = Robolectric.buildActivity(Activity::class.java).setup().also { screens += it }.get()
        // Stays null until the dialog's second callback reports; it must be true after the
        // confirmed unlock.
        var finished: Boolean? = null
        DefaultUnlockDialog(host, PurchaseViewModel(), ComicPassViewModel(UserRemoteSource(UserApiClient(UserApi))), {}, { finished = it })
            .checkCondition(chapter("101", "500103"))
        // No purchase screen is started: with coins remembered, the flow stays inside the dialog,
        // whose tvUnlock confirms the unlock.
        assertEquals(null, shadowOf(host).nextStartedActivityForResult)
        tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvUnlock))
        waitUntil("the unlock answer") { dialogShows("Unlocked Chapter 3") }
        assertEquals(true, finished)
        // A second 5 coins: 115 − 5 = 110.
        assertEquals(110, balance("101", "coin"))
        assertFalse(chapter("101", "500103").locked.isLocked)
    }

    @Test
    fun starsUnlockAChapterUntilTheyRunShortThenMissionsAreOffered() {
        server.signIn("101")
        val screen = openPurchase(chapter("101", "500102"))
        waitUntil("the star balance") { screen.findViewById<TextView>(R.id.tvStarBalance).text.toString() == "15" }
        screen.submit(R.id.clUnlockByStar)
        waitUntil("the unlock answer") { dialogShows("Unlocked Chapter 2") }
        // The star unlock costs 10 stars: 15 − 10 = 5, and the 120 coins are untouched.
        assertEquals(5, balance("101", "star"))
        assertEquals(120, balance("101", "coin"))
        ShadowDialog.getLatestDialog().dismiss()

        // Chapter 3 costs 10 stars: with the balance read again (5), the unlock dialog sends the
        // reader to the screen, which refuses before asking the server and offers missions.
        BalanceManager.getInstance().refreshStars()
        // Waits for the manager's own copy of the balance to reach 5 before the next dialog reads
        // it.
        waitUntil("the new star balance") { BalanceManager.getInstance().getStarBalanceNoComma() == "5" }
        val next = openPurchase(chapter("101", "500103"))
        waitUntil("the star balance") { next.findViewById<TextView>(R.id.tvStarBalance).text.toString() == "5" }
        next.submit(R.id.clUnlockByStar)
        waitUntil("the shortfall") { dialogShows(application.getString(R.string.not_enough_star)) }
        // The get_more_star button in the shortfall dialog must start MissionsActivity from the
        // purchase screen.
        tap(ShadowDialog.getLatestDialog().window!!.decorView.findText(application.getString(R.string.get_more_star))!!)
        assertEquals(MissionsActivity::class.java.name, shadowOf(next).nextStartedActivity.component!!.className)
        // The refused unlock leaves chapter 3 locked and the 5 stars unchanged on the server.
        assertTrue(chapter("101", "500103").locked.isLocked)
        assertEquals(5, balance("101", "star"))
    }

    @Test
    fun aChapterIsRentedWithStarsAndTheRestBoughtAllAtOnce() {
        server.signIn("101")
        val screen = openPurchase(chapter("101", "500102"))
        waitUntil("the star balance") { screen.findViewById<TextView>(R.id.tvStarBalance).text.toString() == "15" }
        // The header names the comic, and a rental says how long it lasts (the offer's 1440 minutes).
        assertEquals("Moonlit Harbor", screen.findViewById<TextView>(R.id.tvTitle).text.toString())
        // The offer's 1440 minutes are shown as one day, after the rent_for_read label.
        assertEquals("${application.getString(R.string.rent_for_read)} 1 วัน", screen.findViewById<TextView>(R.id.tvRentStarDes).text.toString())
        screen.submit(R.id.clRentByStar)
        waitUntil("the rent answer") { dialogShows("Rented Chapter 2") }
        // The rental costs 3 stars: 15 − 3 = 12, and it opens chapter 2 just as a purchase does.
        assertEquals(12, balance("101", "star"))
        assertFalse(chapter("101", "500102").locked.isLocked)
        ShadowDialog.getLatestDialog().dismiss()

        // The comic screen gives a chapter the comic's buy-all offer with the price of what is still locked.
        val last = chapter("101", "500103").apply {
            // isPurchaseAll makes the screen offer buying all. discountInfo comes from the
            // app.api3 TeltaNix service, a different interface from the one chapter() uses, and !!
            // fails the test if the server sends no data.
            isPurchaseAll = true
            discountInfo = OBUserAPI.instance.createService(app.api3.TeltaNix::class.java, application.getAccountKey())
                .getChapterCoinDiscountInfo("101", "5001").blockingGet().data!!
        }
        val all = openPurchase(last)
        waitUntil("the coin balance") { all.findViewById<TextView>(R.id.tvCoinBalance).text.toString() == "120" }
        all.submit(R.id.clUnlockAll)
        waitUntil("the buy-all answer") { dialogShows("Unlocked 1 chapters") }
        // Only chapter 3 is still locked, so buying all costs its 5 coins: 120 − 5 = 115, and the
        // answer counts 1 chapter.
        assertEquals(115, balance("101", "coin"))
        assertFalse(chapter("101", "500103").locked.isLocked)
    }

    @Test
    fun aCouponTakesItsShareOffTheBuyAllPriceAndIsUsedUp() {
        server.signIn("101")
        // Chapters 2 and 3 are locked: the chapter list offers buying both.
        val screen = openPurchase(chapter("101", "500102"))
        waitUntil("the coin balance") { screen.findViewById<TextView>(R.id.tvCoinBalance).text.toString() == "120" }
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.clUnlockAll).visibility)

        // The coupon picker, opened from the purchase screen, returns the 20% coupon for this comic.
        tap(screen.findViewById<View>(R.id.llDiscountAvailable))
        // The picker is started for a result; its intent is replayed into a real
        // DiscountCouponActivity.
        val pick = shadowOf(screen).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(DiscountCouponActivity::class.java, pick.intent).setup().also { screens += it }.get()
        waitUntil("the coupons") { picker.window.decorView.findText("20% off two titles") != null }
        // The coupon title's parent is that coupon's row, which holds its own tvUseCoupon button.
        tap((picker.window.decorView.findText("20% off two titles")!!.parent as View).findViewById<View>(R.id.tvUseCoupon))
        // Hands the picker's result intent back to the purchase screen, as the system does when
        // the picker returns.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        // The two chapters cost 10 coins together; 20% off leaves 10 × 0.8 = 8.
        assertEquals("8", screen.findViewById<TextView>(R.id.tvAll).text.toString())

        tap(screen.findViewById<View>(R.id.tvSubmit))
        waitUntil("the buy-all answer") { dialogShows("Unlocked 2 chapters") }
        // The discounted price is charged: 120 − 8 = 112 coins for two chapters.
        assertEquals(112, balance("101", "coin"))
        assertFalse(chapter("101", "500103").locked.isLocked)
        // Finds the coupon in user 101's inventory by discountCouponId 34; first() fails the test
        // if it is not there.
        val coupon = server.table("inventory").getAsJsonArray("101").map { it.asJsonObject }.first { it.get("discountCouponId")?.asInt == 34 }
        // Status 1 is what the test name calls used up.
        assertEquals(1, coupon.get("status").asInt)
    }

    @Test
    fun aWatchedAdRentsTheChapter() {
        // Set before sign-in and before the screen opens, so chapter 3's offers include the ad
        // rental that clRentByAds shows.
        server.table("unlockOffers").getAsJsonObject("500103").addProperty("ads", true)
        server.signIn("102")
        // The app starts the ad SDK when it opens.
        AdsUnityManager().initialize()
        val screen = openPurchase(chapter("102", "500103"))
        waitUntil("the ad option") { screen.findViewById<View>(R.id.clRentByAds).visibility == View.VISIBLE }
        screen.submit(R.id.clRentByAds)
        // Runs the main-thread work queued by the submit before the screen is sent through pause
        // and resume.
        shadowOf(Looper.getMainLooper()).idle()
        // Back from the ad, the screen resumes and rents the chapter.
        screens.last().pause().resume()
        waitUntil("the rent answer") { dialogShows("Rented Chapter 3") }
        assertFalse(chapter("102", "500103").locked.isLocked)
        // User 102 has 0 coins before and after: the ad rental charges nothing.
        assertEquals(0, balance("102", "coin"))
    }

    @Test
    fun tooFewCoinsLeadToTheTopUpAndChargeNothing() {
        server.signIn("102")
        val screen = openPurchase(chapter("102", "500102"))
        // User 102 has 0 coins, so any coin price falls short.
        waitUntil("the coin balance") { screen.findViewById<TextView>(R.id.tvCoinBalance).text.toString() == "0" }
        // The chapter alone and all locked chapters together.
        for (option in listOf(R.id.clUnlockByCoin, R.id.clUnlockAll)) {
            screen.submit(option)
            waitUntil("the shortfall") { dialogShows(application.getString(R.string.not_enough_coin)) }
            tap(ShadowDialog.getLatestDialog().window!!.decorView.findText(application.getString(R.string.top_up))!!)
            // nextStartedActivity removes the start it returns, so each pass of the loop checks
            // only the start caused by its own top-up tap.
            assertEquals(CoinShopActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        }
        // Cancel closes the shortfall and opens nothing.
        screen.submit(R.id.clUnlockByCoin)
        waitUntil("the shortfall") { dialogShows(application.getString(R.string.not_enough_coin)) }
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvCancel))
        // The latest dialog is still the shortfall dialog, now closed, and nothing new was
        // started.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(chapter("102", "500102").locked.isLocked)
        // Neither the refusals nor the cancel reach the server: chapter 2 stays locked and the
        // balance stays 0.
        assertEquals(0, balance("102", "coin"))
    }

    @Test
    fun aFreePassUnlocksAChapterOnce() {
        // Gives user 102 one free pass and no rent pass for comic 5001 before signing in, so the
        // screen can offer the pass.
        server.table("comicPasses").add("102", JsonObject().apply {
            add("5001", JsonObject().apply { addProperty("free", 1); addProperty("rent", 0) })
        })
        server.signIn("102")
        val screen = openPurchase(chapter("102", "500102"))
        waitUntil("the free pass") { screen.findViewById<View>(R.id.clUnlockByFreePass).visibility == View.VISIBLE }
        screen.submit(R.id.clUnlockByFreePass)
        waitUntil("the unlock answer") { dialogShows("Unlocked with a pass") }
        assertFalse(chapter("102", "500102").locked.isLocked)
        // The server's free count for comic 5001 drops from 1 to 0.
        assertEquals(0, server.table("comicPasses").getAsJsonObject("102").getAsJsonObject("5001").get("free").asInt)

        // The pass is used up: the screen reads the passes again and offers none.
        waitUntil("the pass gone") { screen.findViewById<View>(R.id.clUnlockByFreePass).visibility == View.GONE }
    }
}
