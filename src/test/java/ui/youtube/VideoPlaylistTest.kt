/*
 * Exercises the video playlist's data path under a plain Application, so the app's static context
 * is assigned by hand. Each test builds the repository, the data source and the view model
 * directly over MongoRestApi, which is aimed at a StubServer. await() polls the main looper until
 * LiveData answers. The server's request log then shows which requests were made.
 */
package ui.youtube

import com.melnevex.ookbeecomics.android.laterPageOffline
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import api.MongoRestApi
import app.data.mongo.MongoRemoteSource
import app.data.mongo.MongoRepository
import app.model.YoutubePlaylistItem
import app.paging.YoutubeDataSourceFactory
import com.google.android.youtube.player.YouTubePlayerFragment
import com.melnevex.ookbeecomics.android.MVVM.Network.ResponseData
import com.melnevex.ookbeecomics.android.MVVM.Paging.Youtube.YoutubeDataSource
import com.melnevex.ookbeecomics.android.MVVM.View.YoutubeView.YoutubePlayerActivity
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.YoutubeViewModel
import com.melnevex.ookbeecomics.android.OBComicApplication
import com.melnevex.ookbeecomics.android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

/** The video playlist: its title and its pages come from the server; a chosen video plays in the player. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VideoPlaylistTest {

    private lateinit var server: StubServer

    @Before
    fun startServer() {
        // The runner's Application is not the app's own, so the app's static context is set here.
        OBComicApplication.appContext = RuntimeEnvironment.getApplication()
        server = StubServer.start().useAsBackend()
    }

    @After
    fun stopServer() = server.stop()

    /**
     * Polls for up to 60 seconds. Each pass idles the main looper so that LiveData posts are
     * delivered, then sleeps 20 ms while network threads work. A null value counts as not ready,
     * and on timeout the error reports the last value read.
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

    @Test
    fun thePlaylistIsListedInPagesAndAVideoPlaysInThePlayer() {
        val repository = MongoRepository(MongoRemoteSource(MongoRestApi))
        val viewModel = YoutubeViewModel(YoutubeDataSourceFactory(YoutubeDataSource(repository)), repository)
        viewModel.fetchTitlePlaylist()
        viewModel.loadPlaylist()
        var page: PagedList<YoutubePlaylistItem>? = null
        // The observer keeps the playlist LiveData active and stores each PagedList it sends in
        // page.
        viewModel.playlist.observeForever(Observer { page = it })

        // The always-true check accepts the first title that is not null.
        assertEquals("Comic trailers", await({ viewModel.titleResult.value }) { true })
        val videos = await({ page }) { it.size == 3 }
        assertEquals(listOf("vid-moonlit", "vid-dragons", "vid-salt"), videos.map { it.snippet!!.resourceId!!.videoId })
        // distinct() collapses repeated requests; only the PlaylistItems listing appears among the
        // logged requests.
        assertEquals(listOf("GET /api/youtube/PlaylistItems"), server.log.filter { it.contains("PlaylistItems") }.distinct())

        // The player screen opens on the chosen video's id, as the playlist's rows start it.
        val intent = Intent(RuntimeEnvironment.getApplication(), YoutubePlayerActivity::class.java)
            .putExtra("VIDEO_ID", videos[1]!!.snippet!!.resourceId!!.videoId)
        val player = Robolectric.buildActivity(YoutubePlayerActivity::class.java, intent).setup().get()
        // The player is a platform fragment, so it is looked up with fragmentManager rather than
        // supportFragmentManager.
        val fragment = player.fragmentManager.findFragmentById(R.id.youtube_fragment) as YouTubePlayerFragment
        assertEquals("vid-dragons", fragment.loadedVideoId)
    }

    @Test
    fun aPlaylistTheServerFailsToSendStopsLoading() {
        // Without its playlist the server answers the first page with an error.
        synchronized(server) { server.db.remove("videoPlaylist") }
        val repository = MongoRepository(MongoRemoteSource(MongoRestApi))
        val viewModel = YoutubeViewModel(YoutubeDataSourceFactory(YoutubeDataSource(repository)), repository)
        viewModel.loadPlaylist()
        // An empty observer keeps the playlist active, so the first page is requested.
        viewModel.playlist.observeForever(Observer { })

        val status = await({ viewModel.playlistStatus.value }) { it.status != ResponseData.Status.LOADING }
        // The failed first page ends as EMPTY, not as an error status.
        assertEquals(ResponseData.Status.EMPTY, status.status)
        // Without distinct(), this shows that the failed request was sent exactly once.
        assertEquals(listOf("GET /api/youtube/PlaylistItems"), server.log.filter { it.contains("PlaylistItems") })
    }

    @Test
    fun aLaterPageThatFailsToLoadEndsThePlaylist() {
        val source = YoutubeDataSource(MongoRepository(MongoRemoteSource(MongoRestApi)))
        // A later page that fails to load gives an empty list, which ends the paging.
        assertEquals(emptyList<Any>(), laterPageOffline(source))
    }
}
