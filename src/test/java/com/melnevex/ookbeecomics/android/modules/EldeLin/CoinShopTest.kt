/*
 * Tests the coin shop opened through the top-up link against a stub backend as user 101, who
 * starts with 120 coins. Tests buy through a Play Store double or another store double, which
 * record owned purchases until they are consumed, and check the backend's coin balance, the claim
 * requests in the server log, and what the screen shows. open() always builds a new shop activity
 * and keeps its controller in screen so stop() can tear it down. stop() also turns the coin system
 * back on, since one test switches it off.
 */
package com.melnevex.ookbeecomics.android.modules.EldeLin

import com.melnevex.ookbeecomics.android.tap
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import api.ActivityApi
import api.CoinApi
import api.UserApi
import app.challenge.ChallengeApiClient
import app.challenge.ChallengeRepository
import app.contest.paging.ContestDataSource
import app.contest.paging.ContestDataSourceFactory
import app.eldelin.CoinShopUnavailableFragment
import app.billing.model.OwnedPurchasesResponse
import app.misc.AppPreferences
import app.util.getAccountKey
import app.repository.remote.CoinUserRemoteSource
import app.repository.remote.CoinUserRepository
import app.repository2.ItemCollectionLocalSource
import app.repository2.ItemCollectionRemoteSource
import app.repository2.ItemCollectionRepository
import com.android.billingclient.api.ProxyBillingActivity
import com.melnevex.ookbeecomics.android.AppTestRunner
import com.melnevex.ookbeecomics.android.MVVM.View.EldeLin.CoinsShopFragment
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.BalanceViewModel
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.ChallengeViewModel
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.EldeLin.CoinShopViewModel
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.EldeLin.PlayBillingViewModel
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.EldeLin.ReclaimViewModel
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.ItemCollectionViewModel
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.findText
import com.melnevex.ookbeecomics.android.modules.EldeLin.EldeLinFragments.HMSFragment
import com.melnevex.ookbeecomics.android.modules.WebView.WebViewActivity
import com.melnevex.ookbeecomics.android.modules.main.MainActivity
import com.melnevex.ookbeecomics.android.signIn
import com.melnevex.ookbeecomics.android.signOut
import com.melnevex.ookbeecomics.android.utils.ActivityNavigate
import com.melnevex.ookbeecomics.android.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import purchase.BillingUseCase
import purchase.PurchaseRepository
import stubserver.StubServer
import java.time.Duration

/** The coin shop as the top-up link opens it: the backend's packages, and buying them through Google Play. */
@RunWith(AppTestRunner::class)
class CoinShopTest {

    private lateinit var server: StubServer
    /**
     * Null until open() runs, because some tests never open the shop; stop() uses safe calls for
     * that.
     */
    private var screen: ActivityController<CoinShopActivity>? = null

    @Before
    fun start() {
        server = StubServer.start().useAsBackend()
        server.signIn("101")
    }

    @After
    fun stop() {
        screen?.pause()?.stop()?.destroy()
        // Reset here, because withTheCoinSystemOffTheShopIsClosed switches the stored setting off.
        AppPreferences.setCoinSystemAvailable(RuntimeEnvironment.getApplication(), true)
        signOut()
        server.stop()
    }

    private fun open(): Fragment {
        // The top-up link followed from a screen, as the app's screens follow it.
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityNavigate.instanceLazy.navigateByScheme(from, "obcom://topup")
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(CoinShopActivity::class.java.name, intent.component!!.className)
        screen = Robolectric.buildActivity(CoinShopActivity::class.java, intent).setup()
        // The fragment in flEldeLin is what tells the shops apart: the coins shop, the
        // store-specific one, or the unavailable one.
        return screen!!.get().supportFragmentManager.findFragmentById(R.id.flEldeLin)!!
    }

    /**
     * Reads the backend's stored balance, not the shown one.
     */
    private fun coins() = server.table("balances").getAsJsonObject("101").get("coin").asInt

    private fun shows(text: String) = screen!!.get().window.decorView.findText(text) != null

    private fun balanceText() = screen!!.get().findViewById<TextView>(R.id.tvCoinBalance).text.toString()

    /**
     * Looks through every shown dialog, not only the latest, for one still showing the text.
     */
    private fun dialogShows(text: String) = ShadowDialog.getShownDialogs().any { it.isShowing && it.window?.decorView?.findText(text) != null }

    private fun products() = screen!!.get().findViewById<RecyclerView>(R.id.rvProduct)

    @Test
    fun theShopListsTheBackendsPackagesWithTheBalance() {
        val shop = open()
        assertTrue(shop is CoinsShopFragment)
        waitUntil("the packages") { products().adapter?.itemCount == 3 && shows("179") }
        assertTrue(shows("35") && shows("99") && shows("+ 10 Coins") && shows("+ 30 Coins"))
        waitUntil("the balance") { balanceText() == "120" }
    }

    /** Taps the package, pays for it on the store's payment screen with [orderId], and returns the store. */
    private fun buyWithPlayStore(position: Int, orderId: String): PlayStoreDouble {
        // The store double is installed before the shop opens, so the shop's billing setup sees
        // it.
        val store = PlayStoreDouble().apply { install() }
        val shop = open()
        // The store's answer reaches the shop's billing model through a worker thread; a tap before that starts nothing.
        val billing = ViewModelProvider(shop).get(PlayBillingViewModel::class.java)
        // skuDetail is private, so it is read through reflection only to know when the store
        // details have arrived.
        val details = PlayBillingViewModel::class.java.getDeclaredField("skuDetail").apply { isAccessible = true }
        waitUntil("the packages and their store details") { products().adapter?.itemCount == 3 && details.get(billing) != null }
        tap(products().findViewHolderForAdapterPosition(position)!!.itemView)
        waitUntil("the payment screen") { shadowOf(screen!!.get()).peekNextStartedActivity() != null }
        val payment = shadowOf(screen!!.get()).nextStartedActivity
        // The payment screen must be the billing library's ProxyBillingActivity, which the double
        // then pays in.
        assertEquals(ProxyBillingActivity::class.java.name, payment.component!!.className)
        // The purchase is paid with the given order id for account 101.
        store.pay(Robolectric.buildActivity(ProxyBillingActivity::class.java, payment).setup().get(), orderId, "101")
        return store
    }

    @Test
    fun buyingCreditsOnlyWhatThePlayStoreWasPaid() {
        open()
        waitUntil("the packages") { products().adapter?.itemCount == 3 && shows("99") }
        // No Play Store on this device: tapping a package starts no payment and claims nothing.
        tap(products().findViewHolderForAdapterPosition(1)!!.itemView)
        // Idling a second gives any delayed work time to run before asserting that nothing was
        // claimed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Still the starting 120 coins.
        assertEquals(120, coins())
        assertTrue(server.log.none { it.contains("/claim") })
        // Torn down here because the next open() replaces screen, and stop() would never destroy
        // this first controller.
        screen!!.pause().stop().destroy()

        // Paid on Google Play: the purchase is consumed and its coins and bonus claimed.
        val store = buyWithPlayStore(1, "GPA.1111-2222")
        // Package 1 is the 99 package with its 10 bonus: 99 + 10 = 109 coins, and 120 + 109 = 229.
        waitUntil("the top-up dialog and the new balance") { dialogShows("Received 109 coins") && balanceText() == "229" }
        assertEquals(229, coins())
        // An empty owned list shows the purchase was consumed.
        assertTrue(store.owned.isEmpty())
    }

    @Test
    fun anOrderNotFromGooglePlayIsConsumedButNotClaimed() {
        // This order id lacks the GPA. prefix of the other Play orders; it must still be consumed
        // but never claimed.
        val store = buyWithPlayStore(0, "TEST.3333")
        waitUntil("the consume") { store.owned.isEmpty() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(server.log.none { it.contains("/claim") })
        assertEquals(120, coins())
    }

    @Test
    fun withTheCoinSystemOffTheShopIsClosed() {
        AppPreferences.setCoinSystemAvailable(RuntimeEnvironment.getApplication(), false)
        // With the coin system off the shop shows the unavailable fragment and the balance stays
        // 120.
        assertTrue(open() is CoinShopUnavailableFragment)
        assertEquals(120, coins())
    }

    @Test
    fun aPlayStorePurchasePaidButNotClaimedIsClaimedWhenTheShopOpens() {
        // Paid on Google Play earlier, the app closed before the claim.
        val store = PlayStoreDouble().apply { install() }
        // The owned map is keyed by purchase token, each value pairing the purchase JSON with its
        // signature; the purchase is not acknowledged.
        store.owned["token-GPA.7777"] = """{"orderId":"GPA.7777","packageName":"com.melnevex.ookbeecomics.android","productId":"coins_35","purchaseTime":1700000000000,"purchaseState":0,"purchaseToken":"token-GPA.7777","obfuscatedAccountId":"101","acknowledged":false}""" to "signature-GPA.7777"
        open()
        // A coins_35 purchase adds 35: 120 + 35 = 155, and the purchase is consumed.
        waitUntil("the recovered coins") { coins() == 155 && store.owned.isEmpty() }
    }

    @Test
    fun huaweiInAppPurchaseBuysCoinsAndClaimsThem() {
        val store = HuaweiStoreDouble().apply { install() }
        try {
            val shop = open()
            assertTrue(shop is HMSFragment)
            // That store's shop uses its own product list view.
            val products = screen!!.get().findViewById<RecyclerView>(R.id.recycler_view_coin)
            waitUntil("the App Gallery packages") { products.adapter?.itemCount == 2 && products.findViewHolderForAdapterPosition(1) != null }
            tap(products.findViewHolderForAdapterPosition(1)!!.itemView)
            // Tapping row 1 only records the pending product; pay() then completes it.
            assertEquals("hw_coins_99", store.pendingProduct)
            store.pay(screen!!.get(), "HW.1234")
            // Again 120 + 99 + 10 = 229.
            waitUntil("the claim and the consume") { coins() == 229 && store.owned.isEmpty() }
        } finally {
            // Uninstalled even when the test fails, so the store double does not carry over to
            // later tests.
            store.uninstall()
        }
    }

    @Test
    fun anOrderWhoseClaimFailedIsClaimedAgainWhenTheMainScreenResumes() {
        PlayStoreDouble().install()
        val app = RuntimeEnvironment.getApplication()
        val data = """{"orderId":"GPA.8888","productId":"coins_35","purchaseState":0,"purchaseToken":"token-GPA.8888","obfuscatedAccountId":"101"}"""
        // A stored remain order stands for a purchase whose claim failed; the main screen, not the
        // shop, is expected to claim it.
        AppPreferences.addRemainOrder(app, OwnedPurchasesResponse.Order("101", "coins_35", "GPA.8888", data, "signature-GPA.8888", "35", 0L, 1))
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
        try {
            // 120 + 35 = 155, and the remain order list must be empty or gone afterwards.
            waitUntil("the order claimed") { coins() == 155 && AppPreferences.getRemainOrders(app)?.getOrders().isNullOrEmpty() }
        } finally {
            // The main screen is torn down even on a timeout, because screen does not hold it.
            main.pause().stop().destroy()
        }
    }

    @Test
    fun theWebTopUpOpensInTheWebViewForTheSignedInUser() {
        open()
        tap(screen!!.get().findViewById<View>(R.id.ivMorePayment))
        val web = shadowOf(screen!!.get()).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        val key = RuntimeEnvironment.getApplication().getAccountKey()
        // The web top-up URL carries the account key and the user id, so it is checked by its
        // ending only.
        assertTrue(web.getStringExtra("url")!!.endsWith("/payment/topupmobile?t=$key&userId=101"))
    }
}
