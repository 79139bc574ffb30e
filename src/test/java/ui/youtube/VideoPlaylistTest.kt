package ui.youtube

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import api.MongoRestApi
import app.data.mongo.MongoRemoteSource
import app.data.mongo.MongoRepository
import app.model.YoutubePlaylistItem
import app.paging.YoutubeDataSourceFactory
import com.google.android.youtube.player.YouTubePlayerFragment
import com.melnevex.ookbeecomics.android.AppTestRunner
import com.melnevex.ookbeecomics.android.MVVM.Paging.Youtube.YoutubeDataSource
import com.melnevex.ookbeecomics.android.MVVM.View.YoutubeView.YoutubePlayerActivity
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.YoutubeViewModel
import com.melnevex.ookbeecomics.android.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The video playlist: its title and its pages come from the server; a video opens the player on it. */
@RunWith(AppTestRunner::class)
class VideoPlaylistTest {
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

    private fun <T> await(read: () -> T?, done: (T) -> Boolean): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            val value = read()
            if (value != null && done(value)) return value
            Thread.sleep(20)
        }
        throw AssertionError("no answer; last: ${read()}")
    }

    @Test
    fun thePlaylistIsListedAndAVideoPlaysInThePlayer() {
        val repository = MongoRepository(MongoRemoteSource(MongoRestApi))
        val viewModel = YoutubeViewModel(YoutubeDataSourceFactory(YoutubeDataSource(repository)), repository)
        viewModel.fetchTitlePlaylist()
        viewModel.loadPlaylist()
        var page: PagedList<YoutubePlaylistItem>? = null
        viewModel.playlist.observeForever(Observer { page = it })

        assertEquals("Comic trailers", await({ viewModel.titleResult.value }) { true })
        val videos = await({ page }) { it.size == 3 }
        assertEquals(listOf("vid-moonlit", "vid-dragons", "vid-salt"), videos.map { it.snippet!!.resourceId!!.videoId })

        // Choosing the second video opens the player with its id, and the player loads that video.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        YoutubeVideoAdapter.openPlayer(host, videos[1]!!, View(host))
        val intent = shadowOf(host).nextStartedActivity
        assertEquals("vid-dragons", intent.getStringExtra("VIDEO_ID"))

        val player = Robolectric.buildActivity(YoutubePlayerActivity::class.java, intent).setup().get()
        val fragment = player.fragmentManager.findFragmentById(R.id.youtube_fragment) as YouTubePlayerFragment
        assertEquals("vid-dragons", fragment.loadedVideoId)
    }
}
