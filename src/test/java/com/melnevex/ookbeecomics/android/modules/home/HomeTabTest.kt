/*
 * Exercises the home tab end to end on a Robolectric main screen backed by a stub server: the
 * feed's row types, what each row's cards and banners open, pull to refresh, the mature feed, the
 * For you and latest pages, the header buttons, and the reading history. A test may first seed the
 * server's tables or sign a user in. It then opens a page with openHome, waits for the row count
 * with feed, brings a row to the top with row and a card into view with card, and reads the next
 * activity the app started. Robolectric records each start rather than launching it, and every
 * read of nextStartedActivity takes the oldest recorded intent off that queue. stop undoes the
 * sign-in, the published remote values and the stored mature choice, so no test sees state left by
 * another.
 */
package com.melnevex.ookbeecomics.android.modules.home

import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import app.misc.AppPreferences
import com.google.android.material.tabs.TabLayout
import com.google.firebase.remoteconfig.FirebaseRemoteConfig as RemoteConfig
import com.google.gson.JsonParser
import com.melnevex.ookbeecomics.android.AppTestRunner
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.modules.comics.ComicCollections.CollectionItems.CollectionItemsActivity
import com.melnevex.ookbeecomics.android.modules.comics.ComicCollections.CollectionGroups.CollectionGroupsActivity
import android.widget.TextView
import com.melnevex.ookbeecomics.android.MVVM.View.UserHistory.UserHistoryActivity
import com.melnevex.ookbeecomics.android.modules.comics.comicdetail.ComicDetailActivity
import com.melnevex.ookbeecomics.android.modules.comics.comicweekly.ComicsWeeklyActivity
import com.melnevex.ookbeecomics.android.MVVM.View.TopRankComics.TopRankComicsActivity
import com.melnevex.ookbeecomics.android.modules.Inbox.InboxActivity
import com.melnevex.ookbeecomics.android.modules.comics.comiclatest.ComicsLatestFragment
import com.melnevex.ookbeecomics.android.modules.home.Recommended.RecommendedFragment
import com.melnevex.ookbeecomics.android.modules.home.newhome.NewHomeFragment
import com.melnevex.ookbeecomics.android.modules.main.MainActivity
import com.melnevex.ookbeecomics.android.signIn
import com.melnevex.ookbeecomics.android.signOut
import com.melnevex.ookbeecomics.android.drawFrames
import com.melnevex.ookbeecomics.android.findText
import com.melnevex.ookbeecomics.android.pullToRefresh
import com.melnevex.ookbeecomics.android.tap
import com.melnevex.ookbeecomics.android.tapRow
import com.melnevex.ookbeecomics.android.tapScrolled
import com.melnevex.ookbeecomics.android.waitUntil
import home.widget.WidgetHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The home tab of the main screen: its feed of banners and rows, a banner opening, pull to refresh, the mature variant. */
@RunWith(AppTestRunner::class)
class HomeTabTest {

    private lateinit var server: StubServer
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        // Started before any screen is built, since the pages opened below load from it and its
        // log is counted by several tests.
        server = StubServer.start().useAsBackend()
    }

    @After
    fun stop() {
        // The sign-in, the published remote values and the stored mature choice outlive the
        // activity, so each is reset here before the server stops.
        signOut()
        RemoteConfig.published.clear()
        AppPreferences.setShowMature(app, false)
        server.stop()
    }

    /** Opens the main screen on its home tab, as a tap on the tab does, and its page [page] as a tap on the home's own tabs does. */
    private fun <F> openHome(page: Int = 0): F {
        // The caller names the fragment type the page holds: NewHomeFragment for pages 0 and 2,
        // RecommendedFragment for page 1, ComicsLatestFragment for page 3.
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        val tabs = main.findViewById<TabLayout>(R.id.mainTabLayout)
        tapScrolled((0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.tag == app.getString(R.string.nav_home) }.view)
        shadowOf(Looper.getMainLooper()).idle()
        val container = main.supportFragmentManager.findFragmentByTag(app.getString(R.string.nav_home))!!
        tapScrolled(container.requireView().findViewById<TabLayout>(R.id.tabMenuBlack).getTabAt(page)!!.view)
        // Frames of the whole window are drawn after the page tap, so the later checks of heights
        // and window positions read a page that has been laid out.
        drawFrames(main.window.decorView)
        val pager = container.requireView().findViewById<ViewPager>(R.id.homeViewPager)
        // The cast to F is unchecked, so a wrong type argument fails only where the caller first
        // uses the result as that type.
        @Suppress("UNCHECKED_CAST")
        return pager.adapter!!.instantiateItem(pager, page) as F
    }

    private fun feed(page: NewHomeFragment, rows: Int): RecyclerView {
        val list = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Polls until the adapter holds exactly [rows] items: six for the default explore feed,
        // seven once a test appends a row.
        waitUntil("$rows rows") { list.adapter?.itemCount == rows }
        return list
    }

    /** The row at [position], scrolled to the top of the list as a reader scrolls to it. */
    private inline fun <reified H : WidgetHolder> row(list: RecyclerView, position: Int): H {
        (list.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
        // Idling runs the layout pass the scroll request scheduled, after which the holder at
        // [position] is attached; the cast fails if nothing, or another holder type, sits there.
        shadowOf(Looper.getMainLooper()).idle()
        return list.findViewHolderForAdapterPosition(position) as H
    }

    /** The card at [position] of a row's list, scrolled into view. */
    private fun card(cards: RecyclerView, position: Int): android.view.View {
        // A row's card list scrolls on its own, apart from the feed, so a card past the row's edge
        // is brought in first; the !! fails if it is still not laid out.
        cards.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        return cards.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun theFeedShowsItsBannersAndRowsAndABannerOpensItsCollection() {
        server.signIn("101")
        val list = feed(openHome<NewHomeFragment>(), 6)
        // Spotlight banners, a comic row, the ranking strip, a banner slider, recently read, the footer.
        val adapter = list.adapter!!
        // The order of view types is pinned here, so every position used below refers to the row
        // this list names.
        assertEquals(listOf(1001, 2001, 4001, 8002, 7001, 9001), (0 until 6).map { adapter.getItemViewType(it) })
        val comics = row<WidgetHolder.WidgetListHolder>(list, 1)
        assertEquals("New this week", comics.viewBinding.tvMainTitle.text.toString())
        // The mature River Kites is left out of the general feed.
        assertEquals(2, comics.viewBinding.recyclerView.adapter!!.itemCount)
        val recent = row<WidgetHolder.RecentHistoryHolder>(list, 4)
        // Two cards, the same two comics user 101's reading history screen lists in the last test.
        assertEquals(2, recent.viewBinding.recyclerView.adapter!!.itemCount)
        // A comic read lately opens the reader at its last read chapter.
        tap(card(recent.viewBinding.recyclerView, 0))
        assertEquals(listOf("5001", "1"), shadowOf(app).nextStartedActivity.run { listOf(getStringExtra("COMIC_ID_KEY"), getStringExtra("COMIC_SELECTED_CHAPTER_ID_KEY")) })

        // A comic of the ranking strip, as the strip shows it, opens the comic.
        tapRow(row<WidgetHolder.RankingHolder>(list, 2).containerView.findText("Village Lanterns")!!)
        assertEquals("6001", shadowOf(app).nextStartedActivity.getStringExtra("ID_KEY"))

        // The banner slider row is as high as its banner, which opens its collection.
        val events = row<WidgetHolder.ImageSliderHolder>(list, 3).containerView
        // Half the list's height is the bound that tells a banner-sized row from one stretched to
        // fill the list.
        assertTrue(events.height < list.height / 2)
        // The slider keeps neighbouring pages as children of its pager, so shownBanner picks the
        // one actually on screen before the tap.
        tap(shownBanner(events))
        assertEquals("72", shadowOf(app).nextStartedActivity.getStringExtra(app.getString(R.string.collection_id)))

        val spotlight = row<WidgetHolder.BannerHolder>(list, 0)
        // The indicator must read 1/2 and have a measured width, so text set on a view that was
        // never laid out does not pass.
        assertTrue(spotlight.viewBinding.tvIndicator.run { text.toString() == "1/2" && width > 0 })
        tap(shownBanner(spotlight.viewBinding.sliderSpotlight))
        // Kept in a variable because the banner's intent is checked twice, and nextStartedActivity
        // would return the following intent on a second read.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(CollectionItemsActivity::class.java.name, started.component!!.className)
        assertEquals("71", started.getStringExtra(app.getString(R.string.collection_id)))
    }

    /** The banner page that the slider under [slider] shows. */
    private fun shownBanner(slider: android.view.View): android.view.View {
        // The pager is found by looking up its resource id by name at run time rather than through
        // R.
        val pages = slider.findViewById<android.view.ViewGroup>(app.resources.getIdentifier("daimajia_slider_viewpager", "id", app.packageName))
        // A page counts as shown when more than half its pager's width is visible; in a 400 px
        // pager, a page with 300 px on screen qualifies and its neighbour with 100 px does not,
        // and first() throws if no page qualifies.
        return (0 until pages.childCount).map(pages::getChildAt).first { android.graphics.Rect().let { r -> it.getGlobalVisibleRect(r) && r.width() > pages.width / 2 } }
    }

    @Test
    fun aGridRowShowsItsTitleAndComicsAndOpensThemAndItsCollection() {
        // A comic02 row with a link and three comics, appended as row 5 ahead of the footer.
        server.table("homeFeed").getAsJsonArray("explore").add(JsonParser.parseString(
            "{\"viewType\": \"comic02\", \"title\": \"Staff picks\", \"link\": \"obcom://collection\", \"comics\": [\"5001\", \"5002\", \"5003\"]}"))
        val list = feed(openHome<NewHomeFragment>(), 7)
        val grid = row<WidgetHolder.GridHolder>(list, 5).containerView
        assertEquals("Staff picks", grid.findViewById<TextView>(R.id.tvWidgetTitle).text.toString())
        val cards = grid.findViewById<RecyclerView>(R.id.rvWidgetItems)
        // childCount counts attached card views, so all three cards must be laid out together, not
        // merely held by the adapter.
        assertEquals(3, cards.childCount)
        tap(card(cards, 2))
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(ComicDetailActivity::class.java.name, opened.component!!.className)
        // Only membership is checked, so the order in which the grid shows the three comics is not
        // pinned.
        assertTrue(opened.getStringExtra("ID_KEY") in setOf("5001", "5002", "5003"))
        tap(grid.findViewById(R.id.ivWidgetSeeMore))
        // The row's link carries no id, and its see-more opens the collection groups screen rather
        // than the items of one collection.
        assertEquals(CollectionGroupsActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun theTwoBannerRowIsAsHighAsItsBannersAndEachOpensItsCollection() {
        // Two banners, each linking to a different collection id, so every tap below can be told
        // apart by its extra.
        server.table("homeFeed").getAsJsonArray("explore").add(JsonParser.parseString(
            "{\"viewType\": \"banner03\", \"title\": \"Pair\", \"banners\": [{\"title\": \"Sea stories\", \"imageUrl\": \"https://cdn-storage.example/banner/71.png\", \"link\": \"obcom://collection?id=71\"}, " +
                "{\"title\": \"Quiet lives\", \"imageUrl\": \"https://cdn-storage.example/banner/72.png\", \"link\": \"obcom://collection?id=72\"}]}"))
        val list = feed(openHome<NewHomeFragment>(), 7)
        val pair = row<WidgetHolder.TwoImageHolder>(list, 5).containerView
        // Under half the list's height, so the pair is sized to its banners rather than filling
        // the screen.
        assertTrue(pair.height < list.height / 2)
        tap(pair.findViewById(R.id.ivBannerLeft))
        assertEquals("71", shadowOf(app).nextStartedActivity.getStringExtra(app.getString(R.string.collection_id)))
        tap(pair.findViewById(R.id.ivBannerRight))
        assertEquals("72", shadowOf(app).nextStartedActivity.getStringExtra(app.getString(R.string.collection_id)))
    }

    @Test
    fun aRecommendRowShowsItsComicsSideBySideEachOpeningItsComic() {
        server.table("homeFeed").getAsJsonArray("explore").add(JsonParser.parseString(
            "{\"viewType\": \"recommend01\", \"title\": \"We recommend\", \"comics\": [\"5001\", \"5002\"]}"))
        val cards = row<WidgetHolder.RecommendHolder>(feed(openHome<NewHomeFragment>(), 7), 5).containerView.findViewById<RecyclerView>(R.id.recyclerView)
        // A card narrower than half its list means two cards sit side by side rather than one per
        // line.
        assertTrue(card(cards, 1).width < cards.width / 2)
        // The tap lands on the cover image view itself, so the click must be handled there and not
        // only on the card's root.
        tap(card(cards, 1).findViewById(R.id.ivComic))
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(ComicDetailActivity::class.java.name, opened.component!!.className)
        assertEquals("5002", opened.getStringExtra("ID_KEY"))
    }

    @Test
    fun pullingTheFeedDownLoadsItAgain() {
        val page = openHome<NewHomeFragment>()
        val list = feed(page, 6)
        // The row is added after the first load, so only a second request to the server can bring
        // it into the list.
        server.table("homeFeed").getAsJsonArray("explore").add(JsonParser.parseString(
            "{\"viewType\": \"comic01\", \"title\": \"Ended\", \"comics\": [\"5002\"]}"))
        // A finger drags the top of the feed down.
        pullToRefresh(page.requireView().findViewById<SwipeRefreshLayout>(R.id.pullToRefrash))
        waitUntil("the new row") { list.adapter!!.itemCount == 7 }
        val ended = row<WidgetHolder.WidgetListHolder>(list, 5).viewBinding
        assertEquals("Ended", ended.tvMainTitle.text.toString())
        // Paper Dragons has ended: its card carries the tag that says so.
        assertTrue(card(ended.recyclerView, 0).findViewById<TextView>(R.id.tvEnd).run { isShown && text.toString() == "Completed" })
    }

    @Test
    fun aReaderWhoShowsMatureContentGetsTheMatureFeed() {
        // Stored from an earlier start, and still the remote setting.
        AppPreferences.setShowMature(app, true)
        // With both values set, row 1 holds three comics, where the general feed's row 1 holds
        // two.
        RemoteConfig.published["isShowMatureContent"] = "true"
        val list = feed(openHome<NewHomeFragment>(), 6)
        assertEquals(3, row<WidgetHolder.WidgetListHolder>(list, 1).viewBinding.recyclerView.adapter!!.itemCount)
        // No request under /api/comics/home/ is made while the mature feed loads.
        assertEquals(0, server.log.count { it.startsWith("GET /api/comics/home/") })
    }

    @Test
    fun forYouRecommendsAfterTheLastComicReadAndFromThePreferredCategories() {
        server.signIn("101")
        // Page 1 of the home's tabs holds a RecommendedFragment, hence the type argument.
        val page = openHome<RecommendedFragment>(1).requireView()
        // Moonlit Harbor was read last; Salt Road shares its category.
        val lastRead = page.findViewById<TextView>(R.id.tvComicName)
        // The title is filled in only after the page's answers come back, so it is polled rather
        // than read once.
        waitUntil("the related comics") { lastRead.text.toString() == "Moonlit Harbor" }
        val related = page.findViewById<RecyclerView>(R.id.rvRelatedComics)
        assertEquals(1, related.adapter!!.itemCount)
        // No category chosen: every general comic, on one short page, then the footer.
        val preferred = page.findViewById<RecyclerView>(R.id.rvPreferenceComics)
        waitUntil("the preferred comics") { preferred.adapter!!.itemCount == 5 }
        // One preference request: a page short enough to end on the footer does not ask for more,
        // unlike the eleven-comic catalog in the paging test.
        assertEquals(1, server.log.count { it.contains("/recommend/related/userpreference") })

        tap(lastRead)
        assertEquals("5001", shadowOf(app).nextStartedActivity.getStringExtra("ID_KEY"))
        // The one related card opens comic 5003.
        tap(card(related, 0))
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(ComicDetailActivity::class.java.name, opened.component!!.className)
        assertEquals("5003", opened.getStringExtra("ID_KEY"))
    }

    @Test
    fun theThaiCreatorsPageShowsItsIconMenuAndComicsEachOpeningItsPage() {
        // Page 2 has three rows, and their view types are pinned before positions 0 and 1 are
        // used.
        val list = feed(openHome<NewHomeFragment>(2), 3)
        val adapter = list.adapter!!
        assertEquals(listOf(9002, 2001, 9001), (0 until 3).map { adapter.getItemViewType(it) })
        row<WidgetHolder.MenuHolder>(list, 0).viewBinding.ivMenu1.let(::tap)
        assertEquals(ComicsWeeklyActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // The creators' row, mature comics included, each card opening its comic.
        val comics = row<WidgetHolder.WidgetListHolder>(list, 1)
        assertEquals("Thai creators", comics.viewBinding.tvMainTitle.text.toString())
        val cards = comics.viewBinding.recyclerView
        // The two cards are tapped in turn and their ids compared as a set, so the order the row
        // shows them in is not pinned.
        val opened = (0 until 2).map { position ->
            tap(card(cards, position))
            shadowOf(app).nextStartedActivity.also { assertEquals(ComicDetailActivity::class.java.name, it.component!!.className) }.getStringExtra("ID_KEY")
        }
        assertEquals(setOf("6001", "6002"), opened.toSet())
    }

    @Test
    fun theLatestPageShowsItsComicsRightUnderTheTabsAndATileOpensItsComic() {
        val page = openHome<ComicsLatestFragment>(3).requireView()
        val grid = page.findViewById<RecyclerView>(R.id.rvGallery)
        // A holder at position 2 means at least three tiles have been laid out.
        waitUntil("the tiles laid out") { grid.findViewHolderForAdapterPosition(2) != null }
        // No blank band between the home's tabs and the tiles.
        assertEquals(IntArray(2).also(page::getLocationInWindow)[1], IntArray(2).also(grid::getLocationInWindow)[1])
        tapRow(grid.findViewHolderForAdapterPosition(2)!!.itemView.findViewById(R.id.title))
        assertEquals("5002", shadowOf(app).nextStartedActivity.getStringExtra("ID_KEY"))
    }

    @Test
    fun forYouLoadsTheNextPageOfPreferredComicsAtTheEndOfTheList() {
        server.signIn("101")
        val catalog = server.table("catalog")
        // Seven copies of comic 5002 are added under ids 5101 to 5107, each with its itemId
        // rewritten; Gson's deepCopy keeps these edits off 5002 itself.
        for (id in 5101..5107) catalog.add("$id", catalog.getAsJsonObject("5002").deepCopy().apply { addProperty("itemId", id) })
        val preferred = openHome<RecommendedFragment>(1).requireView().findViewById<RecyclerView>(R.id.rvPreferenceComics)
        // Ten comics leave the loading row on the screen, which asks for the one comic left.
        waitUntil("the next page") { preferred.adapter!!.itemCount == 12 }
        // Two preference requests, the first page and the one the loading row asked for; the count
        // of 12 is the eleven comics plus the footer.
        assertEquals(2, server.log.count { it.contains("/recommend/related/userpreference") })
    }

    @Test
    fun theHomeHeaderOpensTheScheduleTheRankingAndTheInboxWithItsBadge() {
        server.signIn("101")
        // requireParentFragment reaches the home container that holds the header, one level above
        // the page fragment.
        val container = openHome<NewHomeFragment>(2).requireParentFragment().requireView()
        val badge = container.findViewById<TextView>(R.id.tvBadge)
        waitUntil("the inbox badge") { badge.visibility == android.view.View.VISIBLE }
        // The badge must parse as a number above zero; toInt throws on any other text.
        assertTrue(badge.text.toString().toInt() > 0)
        tap(container.findViewById(R.id.llWeekly))
        assertEquals(ComicsWeeklyActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // On the Thai cartoon page the ranking opens on the local comics.
        tap(container.findViewById(R.id.llRanking))
        val ranking = shadowOf(app).nextStartedActivity
        assertEquals(TopRankComicsActivity::class.java.name, ranking.component!!.className)
        // getBooleanExtra falls back to false, so a missing extra fails the same way a false flag
        // would.
        assertTrue(ranking.getBooleanExtra("IS_LOCAL", false))
        tap(container.findViewById(R.id.llInbox))
        assertEquals(InboxActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    /** The list once the screen has laid out its rows. */
    private fun RecyclerView.laidOut(): RecyclerView {
        // Idling runs the pending layout, so getChildAt(0) returns the first row as it stands
        // after any change to the adapter.
        shadowOf(Looper.getMainLooper()).idle()
        return this
    }

    @Test
    fun theRecentlyReadRowOpensTheReadingHistoryWhereAComicIsDeleted() {
        server.signIn("101")
        val list = feed(openHome<NewHomeFragment>(), 6)
        tap(row<WidgetHolder.RecentHistoryHolder>(list, 4).viewBinding.ivSeeHistory)
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(UserHistoryActivity::class.java.name, opened.component!!.className)

        // Robolectric only records the start, so the recorded intent is used to build the history
        // screen by hand.
        val screen = Robolectric.buildActivity(UserHistoryActivity::class.java, opened).setup().get()
        val rows = screen.findViewById<RecyclerView>(R.id.rvHistory)
        waitUntil("the history") { rows.adapter?.itemCount == 2 }
        // Most recent first.
        assertEquals("Moonlit Harbor", rows.laidOut().getChildAt(0).findViewById<TextView>(R.id.tvTitle).text.toString())

        // Removing a comic takes three taps in this order: the screen's delete, the row's
        // checkbox, then submit.
        screen.findViewById<android.view.View>(R.id.ivDelete).let(::tap)
        shadowOf(Looper.getMainLooper()).idle()
        rows.laidOut().getChildAt(0).findViewById<android.view.View>(R.id.ivCheckBox).let(::tap)
        screen.findViewById<android.view.View>(R.id.tvSubmit).let(::tap)
        waitUntil("the deletion") { rows.adapter!!.itemCount == 1 }
        // The server's history for user 101 keeps only content 5002, so the comic removed was
        // 5001, Moonlit Harbor, the first row.
        assertEquals(listOf(5002), server.table("historyViews").getAsJsonArray("101").map { it.asJsonObject.get("contentId").asInt })
        assertEquals("Paper Dragons", rows.laidOut().getChildAt(0).findViewById<TextView>(R.id.tvTitle).text.toString())
    }
}
