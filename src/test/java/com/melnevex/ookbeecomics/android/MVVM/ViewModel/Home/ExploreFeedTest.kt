/*
 * Drives ExploreViewModel against a StubServer shared by the class. It counts the feed requests in
 * the server's log to tell when the network is used. await pumps the main looper every 20 ms until
 * read gives a non-null value that done accepts, and fails after 60 seconds with the last value in
 * the message. The offsets passed to fetchExplore follow the number of sections already loaded: 0,
 * then 4 after the first page, then 6 after the second.
 */
package com.melnevex.ookbeecomics.android.MVVM.ViewModel.Home

import android.os.Looper
import api.MongoRestApi
import api.UserApi
import app.repository.ExploreRepository
import app.repository.LocalDataSource
import app.repository.RemoteDataSource
import com.melnevex.ookbeecomics.android.AppTestRunner
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The explore feed loads page by page; a short page ends it with a footer, and a refresh starts it again. */
@RunWith(AppTestRunner::class)
class ExploreFeedTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer.start().useAsBackend()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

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

    /**
     * Counts every logged GET whose path starts with /api/mature/home/, whatever its offset.
     */
    private fun feedRequests() = server.log.count { it.startsWith("GET /api/mature/home/") }

    @Test
    fun pagesLoadUntilAShortOneEndsTheFeedAndARefreshStartsOver() {
        val context = RuntimeEnvironment.getApplication()
        val viewModel = ExploreViewModel(ExploreRepository(RemoteDataSource(MongoRestApi, UserApi), LocalDataSource()))
        val feed = viewModel.getExploreMenu()

        viewModel.fetchExplore(context, 0)
        // The first page gives four sections, and the wait ends on that count.
        val first = await({ feed.value }) { it.size == 4 }
        assertEquals(listOf("banner", "menu", "rankingStrip", "creator"), first.map { it.viewType })

        // The second page has two sections: the feed ends there, with a footer row.
        viewModel.fetchExplore(context, 4)
        // feed.value holds the page just loaded, not the list so far. The wait therefore ends when
        // the value starts with this page's first section.
        val last = await({ feed.value }) { it.firstOrNull()?.viewType == "recentlyRead" }
        // Two sections, fewer than the four of the first page, then the footer the view model adds
        // at the end.
        assertEquals(listOf("recentlyRead", "comicGroup", "footer"), last.map { it.viewType })

        // Once ended, loading more asks the server for nothing.
        val requests = feedRequests()
        viewModel.fetchExplore(context, 6)
        // Only a single idle is run and no wait, so the count check holds only if no request was
        // started at all.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(requests, feedRequests())

        // Pulling to refresh clears the end and loads the first page again.
        viewModel.clearExploreMenu()
        viewModel.refresh(context, 0)
        await({ feed.value }) { it.size == 4 }
        // Exactly one new request after the refresh, for the first page again.
        assertEquals(requests + 1, feedRequests())
    }
}
