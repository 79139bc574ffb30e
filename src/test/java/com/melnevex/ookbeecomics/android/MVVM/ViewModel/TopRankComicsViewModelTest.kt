/*
 * Tests TopRankComicsViewModel with a real repository and real sources against a StubServer shared
 * by the class. Each test builds a fresh view model, starts fetchWeeklyRanking or
 * fetchPopularRanking, and waits with awaitRanking until rankingInfo reports SUCCESS with the
 * expected ids in allItems, best first. onGoingItems and endedItems are then checked as the split
 * of that list by status. comicsList carries the categories, and which one isSelected shows the
 * current choice.
 */
package com.melnevex.ookbeecomics.android.MVVM.ViewModel

import android.os.Looper
import api.MongoRestApi
import api.UserApi
import app.comic.data.ComicRepository2
import app.comic.data.LocalDataSource
import app.comic.data.RemoteDataSource
import app.misc.UserSession
import app.model.RankingComicListModel
import com.google.gson.JsonArray
import com.melnevex.ookbeecomics.android.OBComicApplication
import com.melnevex.ookbeecomics.android.MVVM.Database.AppDatabase
import com.melnevex.ookbeecomics.android.MVVM.Network.ResponseData
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

/** The ranking screen's model: categories, then the comics of the chosen category and period, by status. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TopRankComicsViewModelTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer.start().useAsBackend()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
        }
    }

    @Before
    fun useContext() {
        // Set before every test, ahead of building any source.
        OBComicApplication.appContext = RuntimeEnvironment.getApplication()
        // A new start has no cached categories: a copy left by an earlier test would answer first and
        // start a second ranking load, whose late answer could replace the one a test waits for.
        AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /**
     * Each call builds a new repository chain, so no state is shared between tests except the
     * server and the database.
     */
    private fun viewModel() = TopRankComicsViewModel(
        ComicRepository2(LocalDataSource(), RemoteDataSource(MongoRestApi, UserApi, UserSession))
    )

    /**
     * Pumps the main looper every 20 ms until read gives a non-null value that done accepts, and
     * fails after 60 seconds with the last value in the message.
     */
    private fun <T> await(read: () -> T?, done: (T) -> Boolean): T {
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            val value = read()
            if (value != null && done(value)) return value
            Thread.sleep(20)
        }
        throw AssertionError("no answer; last: ${read()}")
    }

    private fun ids(items: List<com.melnevex.ookbeecomics.android.MVVM.Database.Models.ContentItem>) = items.map { it.itemId }

    /**
     * Waits for the id order as well as SUCCESS, because right after a switch rankingInfo can
     * still hold the previous choice's SUCCESS.
     */
    private fun awaitRanking(viewModel: TopRankComicsViewModel, all: List<Int>): RankingComicListModel.Data =
        await({ viewModel.rankingInfo.value }) { it.status == ResponseData.Status.SUCCESS && ids(it.data!!.allItems) == all }.data!!

    @Test
    fun internationalRankingFollowsTheCategoryAndThePeriod() {
        val viewModel = viewModel()
        viewModel.fetchWeeklyRanking()

        // The first category is chosen by itself: most popular of the week first, split by status.
        val weekly = awaitRanking(viewModel, listOf(5001, 5003, 5002))
        // The split keeps the ranked order: 5001 and 5003 stay in that order among the ongoing
        // items, and 5002 alone is ended.
        assertEquals(listOf(5001, 5003), ids(weekly.onGoingItems))
        assertEquals(listOf(5002), ids(weekly.endedItems))
        // Two categories, with the first one selected without any call to choose it.
        assertEquals(listOf(true, false), viewModel.comicsList.value!!.map { it.isSelected })

        viewModel.setRankingPeriod("monthly", "30 days")
        // Over 30 days the order becomes 5002, 5001, 5003.
        awaitRanking(viewModel, listOf(5002, 5001, 5003))

        viewModel.switchRanking("coin")
        // In the coin category 5003 drops out, leaving 5001 and 5002.
        val coins = awaitRanking(viewModel, listOf(5001, 5002))
        assertEquals(listOf(5002), ids(coins.endedItems))
        // Switching categories moves the selection to the second entry.
        assertEquals(listOf(false, true), viewModel.comicsList.value!!.map { it.isSelected })
    }

    @Test
    fun localRankingListsTheCommunityComics() {
        val viewModel = viewModel()
        viewModel.setLoading(true)
        viewModel.fetchPopularRanking()

        // 6002 ranks above 6001, yet only 6001 is ongoing.
        val local = awaitRanking(viewModel, listOf(6002, 6001))
        assertEquals(listOf(6001), ids(local.onGoingItems))
        // single() also checks that exactly one category is selected.
        assertEquals("popular", viewModel.comicsList.value!!.single { it.isSelected }.rankingName)
    }

    @Test
    fun aBlankOrUnknownChoiceShowsNothingOrTheEmptyState() {
        val viewModel = viewModel()
        viewModel.fetchWeeklyRanking()
        awaitRanking(viewModel, listOf(5001, 5003, 5002))

        // A blank name is ignored: the list stays as it was, with no new request.
        val requests = server.log.size
        viewModel.switchRanking("")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(requests, server.log.size)
        assertEquals(ResponseData.Status.SUCCESS, viewModel.rankingInfo.value!!.status)

        // A category with no ranked comics shows the empty state; a period the server refuses, the error state.
        viewModel.setRankingType("views")
        // The views category answers SUCCESS with no items, which is shown as EMPTY rather than as
        // an empty list.
        await({ viewModel.rankingInfo.value }) { it.status == ResponseData.Status.EMPTY }
        viewModel.setRankingPeriod("yearly", "1 year")
        // The yearly period is refused by the server, and rankingInfo reports ERROR.
        await({ viewModel.rankingInfo.value }) { it.status == ResponseData.Status.ERROR }
    }

    @Test
    fun aCategoryListWithNoItemsSelectsNothing() {
        val categories = server.db.getAsJsonObject("rankingCategories")
        // remove returns the original array. It is put back in finally so later tests on the
        // shared server see the normal categories.
        val international = categories.remove("international")
        categories.add("international", JsonArray())
        try {
            val viewModel = viewModel()
            viewModel.fetchWeeklyRanking()
            // await skips a null value, so this waits until comicsList is set, then requires it to
            // be empty, with no category selected.
            await({ viewModel.comicsList.value }) { it.isEmpty() }
        } finally {
            categories.add("international", international)
        }
    }
}
