/*
 * Opens the coin, star and pass history screens under Robolectric through their obcom links, each
 * against a per-test StubServer with account 101 signed in. open navigates from a throwaway
 * activity, checks that the link resolves to HistoryCoinActivity and builds that activity from the
 * captured intent, recording its controller so teardown can destroy every screen a test opened.
 * page finds a tab's fragment by type and returns its root view, which stays null until the
 * fragment is attached, so tests poll it through waitUntil. Assertions match row texts that come
 * from the server's seeded data.
 */
package com.melnevex.ookbeecomics.android.modules.HistoryCoinAndKey

import paging.UserComicDataSource
import org.koin.core.context.GlobalContext
import com.melnevex.ookbeecomics.android.laterPageOffline
import com.melnevex.ookbeecomics.android.tap
import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import api.CoinApi
import api.UserApi
import app.repository.remote.CoinUserRemoteSource
import app.repository.remote.CoinUserRepository
import app.ui.history.HistoryListViewModel
import app.ui.history.HistoryViewModel
import com.melnevex.ookbeecomics.android.AppTestRunner
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.MVVM.View.BalanceHistory.FreePassHistoryFragment
import com.melnevex.ookbeecomics.android.MVVM.View.BalanceHistory.RentPassHistoryFragment
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.BalanceViewModel
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.EldeLin.ReclaimViewModel
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.FrameViewModel
import com.melnevex.ookbeecomics.android.findText
import com.melnevex.ookbeecomics.android.modules.HistoryCoinAndKey.Fragments.ChildStarExpireFragment
import com.melnevex.ookbeecomics.android.modules.HistoryCoinAndKey.Fragments.CoinHistoryFragment
import com.melnevex.ookbeecomics.android.modules.HistoryCoinAndKey.Fragments.StarHistoryFragment
import com.melnevex.ookbeecomics.android.MVVM.View.ActivityBoard.MissionsActivity
import com.melnevex.ookbeecomics.android.modules.HistoryCoinAndKey.StarReceiveHistory.StarReceiveHistoryActivity
import com.melnevex.ookbeecomics.android.signIn
import com.melnevex.ookbeecomics.android.signOut
import com.melnevex.ookbeecomics.android.utils.ActivityNavigate
import com.melnevex.ookbeecomics.android.waitUntil
import frame.FrameRemoteSource
import frame.FrameRepository
import frame.LocalFrameSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import paging.UserComicDataSourceFactory
import purchase.BillingUseCase
import purchase.PurchaseRepository
import stubserver.StubServer
import user3.ComicRepository2
import user3.ProfileRepository

/** The usage histories of coins, stars and passes, each tab opened as ActivityNavigate's history links open it. */
@RunWith(AppTestRunner::class)
class BalanceHistoryTest {

    private lateinit var server: StubServer
    /**
     * Every screen opened in a test is kept here so teardown can pause, stop and destroy it before
     * signing out.
     */
    private val screens = mutableListOf<ActivityController<HistoryCoinActivity>>()

    @Before
    fun start() {
        server = StubServer.start().useAsBackend()
        server.signIn("101")
    }

    @After
    fun stop() {
        // Screens are closed before sign-out and server stop, so no screen is left working against
        // a stopped server.
        screens.forEach { it.pause().stop().destroy() }
        signOut()
        server.stop()
    }

    private fun open(link: String): HistoryCoinActivity {
        // A link followed from a screen, as the app's screens follow them.
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityNavigate.instanceLazy.navigateByScheme(from, link)
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(HistoryCoinActivity::class.java.name, intent.component!!.className)
        // The controller is recorded before get() hands back the activity, so even a test that
        // fails later has its screen destroyed.
        return Robolectric.buildActivity(HistoryCoinActivity::class.java, intent).setup().also { screens.add(it) }.get()
    }

    /**
     * Reified T allows an is-check on the fragment type; the first match wins, and the result is
     * null until that fragment is added and has a view.
     */
    private inline fun <reified T : Fragment> HistoryCoinActivity.page(): View? =
        supportFragmentManager.fragments.firstOrNull { it is T }?.view

    @Test
    fun theHistoriesListTheUsersCoinsStarsAndPasses() {
        val coins = open("obcom://coinHistory")
        // Newest first: each list's latest row of its own kind.
        waitUntil("the coin history") { coins.page<CoinHistoryFragment>()?.findText("Chapter 3") != null }
        // The coin list must not hold a star row, which shows each tab is filtered to its own
        // kind.
        assertNull(coins.page<CoinHistoryFragment>()!!.findText("Daily check-in"))
        // The star page lists the keys received and spent.
        waitUntil("the star history") { coins.page<StarHistoryFragment>()?.findText("Daily check-in") != null }
        assertNull(coins.page<StarHistoryFragment>()!!.findText("Chapter 3"))

        // A second screen in the same test; both stay in screens for teardown.
        val passes = open("obcom://freePassHistory")
        waitUntil("the free passes") { passes.page<FreePassHistoryFragment>()?.findText("Chapter 5") != null }
        waitUntil("the rent passes") { passes.page<RentPassHistoryFragment>()?.findText("Chapter 4") != null }
        assertNull(passes.page<FreePassHistoryFragment>()!!.findText("Chapter 4"))
        assertNull(passes.page<RentPassHistoryFragment>()!!.findText("Chapter 5"))
    }

    @Test
    fun aUserWithNoCoinsSpentSeesTheEmptyView() {
        // Account 102's data has no coin spending, so the list should stay empty.
        server.signIn("102")
        val coins = open("obcom://coinHistory")
        waitUntil("the empty view") { coins.page<CoinHistoryFragment>()?.findViewById<View>(R.id.emptyView)?.visibility == View.VISIBLE }
        // Zero laid-out children confirms the empty view is not drawn over stale rows.
        assertEquals(0, coins.page<CoinHistoryFragment>()!!.findViewById<RecyclerView>(R.id.rvHistoryList).childCount)
    }

    @Test
    fun theExpiringStarsListTheBalancesAndOneOpensWhatItReceived() {
        val stars = open("obcom://starExpire")
        // The star page's own pager holds the expiry list.
        fun page() = stars.supportFragmentManager.fragments.filterIsInstance<StarHistoryFragment>().firstOrNull()
            ?.childFragmentManager?.fragments?.firstOrNull { it is ChildStarExpireFragment }?.view
        waitUntil("the expiring balances") { page()?.findText("Welcome stars") != null }
        val expiring = page()!!
        // The star count sits in the row that is the title's parent view, so the title text
        // locates its own count.
        assertEquals("12", (expiring.findText("Daily check-in")!!.parent as View).findViewById<TextView>(R.id.star).text.toString())
        // The expiry date is shown as day/month/year.
        assertNotNull(expiring.findText("31/12/2026"))

        tap((expiring.findText("Daily check-in")!!.parent as View))
        val received = shadowOf(stars).nextStartedActivity
        assertEquals(StarReceiveHistoryActivity::class.java.name, received.component!!.className)
        // 0 is the fallback when the extra is missing, so 7 confirms the tapped balance's id was
        // passed.
        assertEquals(7, received.getIntExtra("BALANCE_ID", 0))
        // A balance of type 4 has no receipts to open: its row takes no tap.
        assertFalse((expiring.findText("Welcome stars")!!.parent as View).isEnabled)

        // The header's add button leads to the missions, where stars are earned.
        tap(stars.page<StarHistoryFragment>()!!.findViewById(R.id.tvAdd))
        // nextStartedActivity consumes intents in order, and the receipts intent was already taken
        // above, so this is the missions screen.
        assertEquals(MissionsActivity::class.java.name, shadowOf(stars).nextStartedActivity.component!!.className)
    }

    @Test
    fun aLaterPageOfHistoryThatFailsToLoadEndsTheList() {
        // The data source comes from the app's Koin container, and the check expects an empty list
        // from a later page that cannot load.
        assertEquals(emptyList<Any>(), laterPageOffline(GlobalContext.get().koin.get<UserComicDataSource>()))
    }
}
