package com.melnevex.ookbeecomics.android.modules.EldeLin

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import api.ActivityApi
import api.CoinApi
import api.UserApi
import app.challenge.ChallengeApiClient
import app.challenge.ChallengeRepository
import app.contest.paging.ContestDataSource
import app.contest.paging.ContestDataSourceFactory
import app.eldelin.EldeLinFragment
import app.misc.AppPreferences
import app.repository.remote.CoinUserRemoteSource
import app.repository.remote.CoinUserRepository
import app.repository2.ItemCollectionLocalSource
import app.repository2.ItemCollectionRemoteSource
import app.repository2.ItemCollectionRepository
import com.android.billingclient.api.Purchase
import com.melnevex.ookbeecomics.android.AppTestRunner
import com.melnevex.ookbeecomics.android.MVVM.View.EldeLin.CoinsShopFragment
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.BalanceViewModel
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.ChallengeViewModel
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.EldeLin.EldeLinViewModel
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.EldeLin.PlayBillingViewModel
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.EldeLin.ReclaimViewModel
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.ItemCollectionViewModel
import com.melnevex.ookbeecomics.android.R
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
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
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
    private var screen: ActivityController<EldeLinActivity>? = null

    @Before
    fun start() {
        server = StubServer.start().useAsBackend()
        server.signIn("101")
        loadKoinModules(module(override = true) {
            factory { BillingUseCase(PurchaseRepository(UserApi, CoinApi)) }
            viewModel { EldeLinViewModel(get()) }
            viewModel { PlayBillingViewModel(get()) }
            viewModel { ReclaimViewModel(get()) }
            viewModel { BalanceViewModel(CoinUserRepository(CoinUserRemoteSource(CoinApi, UserApi))) }
            viewModel { ChallengeViewModel(ChallengeRepository(ChallengeApiClient(ActivityApi))) }
            viewModel {
                val repository = ItemCollectionRepository(ItemCollectionRemoteSource(ActivityApi), ItemCollectionLocalSource())
                ItemCollectionViewModel(repository, ContestDataSourceFactory(ContestDataSource(repository)))
            }
        })
    }

    @After
    fun stop() {
        screen?.pause()?.stop()?.destroy()
        AppPreferences.setCoinSystemAvailable(RuntimeEnvironment.getApplication(), true)
        signOut()
        server.stop()
    }

    private fun open(): Fragment {
        // As ActivityNavigate's "topup" link opens it.
        screen = Robolectric.buildActivity(EldeLinActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), EldeLinActivity::class.java)).setup()
        return screen!!.get().supportFragmentManager.findFragmentById(R.id.flEldeLin)!!
    }

    private fun coins() = server.table("balances").getAsJsonObject("101").get("coin").asInt

    private fun shows(text: String) = screen!!.get().window.decorView.findText(text) != null

    private fun balanceText() = screen!!.get().findViewById<TextView>(R.id.tvCoinBalance).text.toString()

    private fun products() = screen!!.get().findViewById<RecyclerView>(R.id.rvProduct)

    /** A paid Google Play order of the product, as the store hands it to the app. */
    private fun paidOrder(orderId: String, sku: String) = Purchase(
        """{"orderId":"$orderId","packageName":"com.melnevex.ookbeecomics.android","productId":"$sku","purchaseTime":1700000000000,"purchaseState":0,"purchaseToken":"token-$orderId","obfuscatedAccountId":"101"}""",
        "signature")

    @Test
    fun theShopListsTheBackendsPackagesWithTheBalance() {
        val shop = open()
        assertTrue(shop is CoinsShopFragment)
        waitUntil("the packages") { products().adapter?.itemCount == 3 && shows("179") }
        assertTrue(shows("35") && shows("99") && shows("+ 10 Coins") && shows("+ 30 Coins"))
        waitUntil("the balance") { balanceText() == "120" }
    }

    @Test
    fun buyingPaysOnlyAnOrderTheStoreHasPaid() {
        val shop = open()
        waitUntil("the packages") { products().adapter?.itemCount == 3 && shows("99") }
        // No Play Store here: tapping a package starts no payment and claims nothing.
        products().findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(120, coins())
        assertTrue(server.log.none { it.contains("/claim") })

        // An order the store has paid (given by this test) is claimed: its coins and bonus arrive.
        shop.getViewModel<PlayBillingViewModel>().claimCoins(paidOrder("GPA.1111-2222", "coins_99"))
        waitUntil("the top-up dialog") { ShadowDialog.getLatestDialog()?.isShowing == true && balanceText() == "229" }
        assertEquals(229, coins())

        // The same order claimed again gives nothing more.
        ShadowDialog.getLatestDialog().dismiss()
        shop.getViewModel<PlayBillingViewModel>().claimCoins(paidOrder("GPA.1111-2222", "coins_99"))
        waitUntil("the refusal") { server.log.count { it.contains("/claim") } == 2 && ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(229, coins())
    }

    @Test
    fun withTheCoinSystemOffTheShopIsClosed() {
        AppPreferences.setCoinSystemAvailable(RuntimeEnvironment.getApplication(), false)
        assertTrue(open() is EldeLinFragment)
        assertEquals(120, coins())
    }
}
