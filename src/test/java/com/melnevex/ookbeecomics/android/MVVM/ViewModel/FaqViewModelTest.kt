package com.melnevex.ookbeecomics.android.MVVM.ViewModel

import android.os.Looper
import app.model2.FaqListModel
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.melnevex.ookbeecomics.android.MVVM.Network.ResponseData
import com.melnevex.ookbeecomics.android.MVVM.Repositories.FAQ.FaqRepo
import com.melnevex.ookbeecomics.android.OBComicApplication
import datasource.FaqLocalSource
import datasource.FaqRemoteSource
import api.UserApi
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FaqViewModelTest {

    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = StubServer.start().useAsBackend()
            // The FAQ list is read from the server's state; "down" makes the route fail.
            server.route("GET", "/api/user/{userId}/app/{appCode}/faq") { _ ->
                val state = server.table("faq")
                if (state.has("down")) {
                    StubServer.Reply.error(500, "unavailable", "FAQ service down")
                } else {
                    val item = JsonObject().apply {
                        addProperty("title", state.get("title").asString)
                        add("items", JsonArray())
                    }
                    StubServer.Reply.ok(JsonObject().apply {
                        addProperty("apiVersion", "1")
                        add("data", JsonObject().apply { add("items", JsonArray().apply { add(item) }) })
                    })
                }
            }
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    private fun lastStateOf(viewModel: FaqViewModel, status: ResponseData.Status): ResponseData<FaqListModel>? {
        viewModel.fetchFaqList()
        val end = System.currentTimeMillis() + 10_000
        while (viewModel.faqList.value?.status != status && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return viewModel.faqList.value
    }

    @Test
    fun theCachedListComesFirstAndAFailedFetchKeepsIt() {
        OBComicApplication.appContext = RuntimeEnvironment.getApplication()
        val repo = FaqRepo(FaqRemoteSource(UserApi), FaqLocalSource())

        server.table("faq").addProperty("title", "Coins")
        val fetched = lastStateOf(FaqViewModel(repo), ResponseData.Status.SUCCESS)
        assertEquals("Coins", fetched!!.data!!.data!!.items!![0].title)

        // With the server failing, the list saved by the last fetch comes first, then the error.
        server.table("faq").addProperty("down", true)
        val states = Executors.newSingleThreadExecutor().submit<List<ResponseData<FaqListModel>>> {
            runBlocking { repo.fetchFaqList("0").toList() }
        }.get()
        assertEquals(listOf(ResponseData.Status.SUCCESS, ResponseData.Status.ERROR), states.map { it.status })
        assertEquals("Coins", states[0].data!!.data!!.items!![0].title)
    }
}
