/*
 * Checks the splash banner request against a StubServer shared by the class. fetch builds a fresh
 * view model on each call, starts fetchSplashScreen and pumps the main looper until the LiveData
 * leaves LOADING, failing after 60 seconds. The test reads the banner, then turns off the isActive
 * flag of the first banner in the server's data and expects EMPTY. The flag is put back in
 * finally, so the shared data stays intact.
 */
package com.melnevex.ookbeecomics.android.MVVM.ViewModel

import android.os.Looper
import api.UserApi
import com.google.gson.JsonElement
import com.melnevex.ookbeecomics.android.AppTestRunner
import com.melnevex.ookbeecomics.android.MVVM.Network.ResponseData
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import repository.UserDataLocalSource
import repository.UserDataRemoteSource
import repository.UserDataRepository
import stubserver.StubServer

/** The splash asks the server for its banner: the active one of the app code, or nothing. */
@RunWith(AppTestRunner::class)
class SplashScreenViewModelTest {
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

    private fun fetch(): ResponseData<*> {
        // A new view model on each call means a value left from the previous fetch can never be
        // read as this one's answer.
        val viewModel = SplashScreenViewModel(UserDataRepository(UserDataRemoteSource(UserApi), UserDataLocalSource()))
        viewModel.fetchSplashScreen(RuntimeEnvironment.getApplication())
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            val value = viewModel.getSplashScreenData().value
            // Returns the first state that is not LOADING, whether SUCCESS, EMPTY or ERROR.
            if (value != null && value.status != ResponseData.Status.LOADING) return value
            Thread.sleep(20)
        }
        throw AssertionError("no answer")
    }

    @Test
    fun theActiveBannerIsShownAndAnEndedOneIsNot() {
        val answer = fetch()
        assertEquals(ResponseData.Status.SUCCESS, answer.status)
        val banner = answer.data as app.model2.SplashScreenModel.SplashScreenData
        assertEquals("obcom://comics?id=5001", banner.link)
        // timeSkip comes back as the Long 3.
        assertEquals(3L, banner.timeSkip)

        // The JsonElement is kept as a reference into the server's live data, so the edits below
        // change what the server answers.
        val splash: JsonElement = server.db.getAsJsonArray("banners")[0]
        splash.asJsonObject.addProperty("isActive", false)
        try {
            assertEquals(ResponseData.Status.EMPTY, fetch().status)
        } finally {
            splash.asJsonObject.addProperty("isActive", true)
        }
    }
}
