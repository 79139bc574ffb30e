/*
 * Drives PurchaseActivity through chapter unlocks of comic 5001 for user 101 and checks the review
 * prompt that follows. purchaseIntent builds the screen's intent the app's way: it fetches the
 * chapter through the TeltaNix service and runs DefaultUnlockDialog.checkCondition on a host
 * activity. unlock builds the purchase screen, waits for both balances, picks an option, submits
 * and closes the answer dialog. Every controller built is kept in screens, and the review day
 * stamp in AppPreferences carries over from one unlock to the next.
 */
package com.melnevex.ookbeecomics.android.utils.PopUpDialog.ReviewDialog

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import android.os.SystemClock
import app.misc.AppPreferences
import app.purchase.PurchaseViewModel
import app.util.getAccountKey
import com.melnevex.ookbeecomics.android.AppTestRunner
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.ComicPass.ComicPassViewModel
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.service.OBUserAPI
import com.melnevex.ookbeecomics.android.findText
import com.melnevex.ookbeecomics.android.modules.purchase.activity.PurchaseActivity
import com.melnevex.ookbeecomics.android.modules.purchase.dialog.DefaultUnlockDialog
import com.melnevex.ookbeecomics.android.signIn
import com.melnevex.ookbeecomics.android.signOut
import com.melnevex.ookbeecomics.android.tap
import com.melnevex.ookbeecomics.android.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import teltanix.TeltaNix
import java.util.Date

/**
 * The store-rating prompt as the purchase screen chains it: after an unlock's answer is closed (and
 * the star promotion passed over), the app asks the store's in-app review once a day until the user
 * has reviewed, then the screen finishes with its result.
 */
@RunWith(AppTestRunner::class)
class StoreRatingTest {

    private lateinit var server: StubServer
    /**
     * Every controller built in a test, in build order, so stop can tear all of them down.
     */
    private val screens = mutableListOf<ActivityController<*>>()
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        // The prompt stamps its day with java.util.Date (the real time) and checks it through the
        // sandbox's clock: set that clock to the real time.
        SystemClock.setCurrentTimeMillis(Date().time)
        server = StubServer.start().useAsBackend()
        server.signIn("101")
        // This machine has no store app: on Android its review service can't be bound (under
        // Robolectric a binding to an unknown service would succeed with no service behind it).
        shadowOf(app).declareActionUnbindable("com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE")
        // The remote pop-up settings: the star promotion comes every third star purchase.
        AppPreferences.setPromotionConfig(app, """{"purchase_by_star":3,"read_chapter":5,"receive_star":2,"top_up_target":500}""")
    }

    @After
    fun stop() {
        // Reversed, so purchase screens are destroyed before the hosts built ahead of them.
        screens.reversed().forEach { it.pause().stop().destroy() }
        signOut()
        server.stop()
    }

    /** The purchase screen's intent for a chapter of comic 5001, as the unlock dialog builds it while no unlock is remembered. */
    private fun purchaseIntent(chapterId: String): Intent {
        // The chapter comes from the server's list with blockingGet; first throws if no chapter
        // has the given id.
        val chapter = OBUserAPI.instance.createService(TeltaNix::class.java, app.getAccountKey())
            .getChapterList("101", "5001").blockingGet().data.item.first { it.id == chapterId }
        val host = Robolectric.buildActivity(Activity::class.java).setup().also { screens += it }.get()
        val koin = GlobalContext.get().koin
        // The two callbacks do nothing, and the view models come from the global Koin context.
        // checkCondition then starts the purchase screen for a result.
        DefaultUnlockDialog(host, koin.get<PurchaseViewModel>(), koin.get<ComicPassViewModel>(), {}, {}).checkCondition(chapter)
        // The host records the started intent instead of launching it.
        return shadowOf(host).nextStartedActivityForResult.intent
    }

    /**
     * Read as a string so it compares directly with the star balance text on screen.
     */
    private fun stars() = server.table("balances").getAsJsonObject("101").get("star").asString

    /** Unlocks the chapter on the purchase screen and closes the answer. */
    private fun unlock(intent: Intent, option: Int, chapter: String): PurchaseActivity {
        // setup runs the purchase screen through resume before the balances arrive.
        val screen = Robolectric.buildActivity(PurchaseActivity::class.java, intent).setup().also { screens += it }.get()
        // Coins and stars come in separate answers; the star unlock checks the stars.
        waitUntil("the balances") { screen.findViewById<TextView>(R.id.tvCoinBalance).text.toString() == "120" && screen.findViewById<TextView>(R.id.tvStarBalance).text.toString() == stars() }
        tap(screen.findViewById(option))
        tap(screen.findViewById(R.id.tvSubmit))
        waitUntil("the unlock answer") { ShadowDialog.getLatestDialog()?.window?.decorView?.findText("Unlocked $chapter") != null }
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_close))
        return screen
    }

    @Test
    fun theFirstUnlockOfTheDayAsksForAReviewAndLaterOnesThatDayDoNot() {
        assertEquals(null, AppPreferences.getReviewPopUp(app))
        // The intent for chapter 3 is built before the first unlock, while no unlock is remembered
        // yet. Built afterwards, checkCondition might not start the purchase screen.
        val nextIntent = purchaseIntent("500103")
        val first = unlock(purchaseIntent("500102"), R.id.clUnlockByStar, "Chapter 2")
        // No store app answers here, so the prompt ends unreviewed; it is stamped today either way.
        waitUntil("the review prompt's end") { first.isFinishing }
        // The screen finishes with RESULT_OK even though no review took place.
        assertEquals(Activity.RESULT_OK, shadowOf(first).resultCode)
        val asked = AppPreferences.getReviewPopUp(app)!!
        // The prompt stored a record that is not marked reviewed.
        assertFalse(asked.isReviewed)

        // This second unlock falls on the same day, so no new prompt follows it.
        val second = unlock(nextIntent, R.id.clUnlockByCoin, "Chapter 3")
        waitUntil("the screen to finish") { second.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(second).resultCode)
        // The stored record is equal to the first one, so the second unlock did not stamp it
        // again.
        assertEquals(asked, AppPreferences.getReviewPopUp(app))
    }
}
