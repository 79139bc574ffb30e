/*
 * Tests the FAQ view model and repository against one StubServer shared by the whole class.
 * lastStateOf starts a fetch and pumps the main looper until faqList reaches the wanted status or
 * 60 seconds pass. The test then collects the repository's flow directly, with the backend pointed
 * at an address that answers 404. The first fetch must come first, because it saves the list that
 * the failing fetch then emits before its error.
 */
package com.melnevex.ookbeecomics.android.MVVM.ViewModel

import android.os.Looper
import app.model2.FaqListModel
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
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    private fun lastStateOf(viewModel: FaqViewModel, status: ResponseData.Status): ResponseData<FaqListModel>? {
        viewModel.fetchFaqList()
        // At the deadline the latest value is returned instead of an error, so the caller's assert
        // reports the state it got.
        val end = System.currentTimeMillis() + 60_000
        while (viewModel.faqList.value?.status != status && System.currentTimeMillis() < end) {
            // Idling the main looper delivers posted LiveData values. The short sleep gives the
            // network thread time between checks.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return viewModel.faqList.value
    }

    @Test
    fun theCachedListComesFirstAndAFailedFetchKeepsIt() {
        OBComicApplication.appContext = RuntimeEnvironment.getApplication()
        val repo = FaqRepo(FaqRemoteSource(UserApi), FaqLocalSource())

        // The first FAQ group of the server's data.
        val fetched = lastStateOf(FaqViewModel(repo), ResponseData.Status.SUCCESS)
        assertEquals("Coins", fetched!!.data!!.data!!.items!![0].title)

        // With the FAQ address answering 404, the list saved by the last fetch comes first, then
        // the error.
        System.setProperty("backend.url", server.url() + "/moved")
        // The flow is collected to a list with runBlocking on a separate thread, and get() waits
        // for it. The finally block restores the backend even if the collection throws, so the
        // shared server setting is right for later tests.
        val states = try {
            Executors.newSingleThreadExecutor().submit<List<ResponseData<FaqListModel>>> {
                runBlocking { repo.fetchFaqList("0").toList() }
            }.get()
        } finally {
            server.useAsBackend()
        }
        // Two emissions: the saved list as SUCCESS, then the failed request as ERROR.
        assertEquals(listOf(ResponseData.Status.SUCCESS, ResponseData.Status.ERROR), states.map { it.status })
        assertEquals("Coins", states[0].data!!.data!!.items!![0].title)
    }
}
