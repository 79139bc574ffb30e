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

    private fun statesOf(viewModel: FaqViewModel, count: Int): List<ResponseData<FaqListModel>> {
        val states = ArrayList<ResponseData<FaqListModel>>()
        viewModel.faqList.observeForever { states.add(it) }
        viewModel.fetchFaqList()
        val end = System.currentTimeMillis() + 10_000
        while (states.size < count && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return states
    }

    @Test
    fun theCachedListComesFirstAndAFailedFetchKeepsIt() {
        OBComicApplication.appContext = RuntimeEnvironment.getApplication()
        val repo = FaqRepo(FaqRemoteSource(UserApi), FaqLocalSource())

        server.table("faq").addProperty("title", "Coins")
        val first = statesOf(FaqViewModel(repo), 3)
        assertEquals(listOf(ResponseData.Status.LOADING, ResponseData.Status.EMPTY, ResponseData.Status.SUCCESS), first.map { it.status })
        assertEquals("Coins", first[2].data!!.data!!.items!![0].title)

        // With the server failing, the list saved by the last fetch is shown, then the error.
        server.table("faq").addProperty("down", true)
        val second = statesOf(FaqViewModel(repo), 3)
        assertEquals(listOf(ResponseData.Status.LOADING, ResponseData.Status.SUCCESS, ResponseData.Status.ERROR), second.map { it.status })
        assertEquals("Coins", second[1].data!!.data!!.items!![0].title)
    }
}
