/*
 * getUser emits report-topic lists: first any cached list, then the server's answer, which is then
 * cached. Each call is collected with toList, so the result is every emission in order. Turning
 * off the server shows what is left when the request fails.
 */
package app.repository3

import api.UserApi
import com.google.gson.JsonParser
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.melnevex.ookbeecomics.android.OBComicApplication
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UserRepositoryCachingTest {

    private lateinit var server: StubServer

    @Before
    fun startServer() {
        OBComicApplication.appContext = RuntimeEnvironment.getApplication()
        server = StubServer.start().useAsBackend()
    }

    @After
    fun stopServer() = server.stop()

    /**
     * The category names of one emitted answer.
     */
    private fun topicNames(model: app.model2.ReportTopicsModel) = model.data!!.topics!!.map { it.categoryName }

    @Test
    fun cachedTopicsComeFirstThenTheServersAndAFailingServerLeavesTheCache() {
        val repository = UserRepository(UserRemoteSource(UserApi), LocalTopicSource())

        // Nothing cached yet: only the server's answer, which is stored.
        val first = repository.getUser("101").subscribeOn(Schedulers.io()).toList().blockingGet()
        // A single emission: the server's topics, with no cached list ahead of them.
        assertEquals(listOf(listOf("Spam", "Violence")), first.map(::topicNames))

        // Changes the server's topics, so the cached answer and the fresh one can be told apart.
        server.db.add("reportTopics", JsonParser.parseString("""[{"id": 1, "name": "Spam"}, {"id": 3, "name": "Copyright"}]"""))
        val second = repository.getUser("101").subscribeOn(Schedulers.io()).toList().blockingGet()
        // The cached list comes first and the server's new list second.
        assertEquals(listOf(listOf("Spam", "Violence"), listOf("Spam", "Copyright")), second.map(::topicNames))

        // With the server stopped the request fails. The stream still completes with the cached
        // answer alone, so no error reaches blockingGet.
        server.stop()
        val offline = repository.getUser("101").subscribeOn(Schedulers.io()).toList().blockingGet()
        assertEquals(listOf(listOf("Spam", "Copyright")), offline.map(::topicNames))
    }
}
