/*
 * Runs RoboSpice request classes without a running spice service. load gives each request the
 * RestTemplate that a JacksonSpringAndroidSpiceService creates, then calls loadDataFromNetwork on
 * the test thread. Before each test a fresh server gets LegacyRoutes and a session for user 101,
 * whose access token SigninManager saves as a JSESSIONID cookie for the requests to carry. profile
 * builds the UserProfileData that each edit reads. Results are checked on the parsed answer and on
 * the server's stored record for user 101.
 */
package com.melnevex.ookbeecomics.android.request

import com.melnevex.dev.viewpagerdemo03.models.UserProfileData
import com.melnevex.dev.viewpagerdemo03.utils.SigninManager
import com.octo.android.robospice.JacksonSpringAndroidSpiceService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.springframework.web.client.HttpClientErrorException
import stubserver.LegacyRoutes
import stubserver.StubServer

/**
 * The older version's RoboSpice requests against the stand-in backend, each with the RestTemplate
 * its spice service (Jackson 1) gives it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LegacyRequestsTest {

    private lateinit var server: StubServer

    /**
     * A getter, so every read asks RuntimeEnvironment for the current application.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun startServerAndSignIn() {
        server = StubServer.start().useAsBackend()
        LegacyRoutes.install(server)
        val token = server.issueSession("101").getAsJsonObject("accessToken").get("token").asString
        // The access token is stored as the session cookie's value, which ties the requests to
        // user 101.
        SigninManager.getInstance().saveCookie("JSESSIONID=$token", context)
    }

    @After
    fun stopServer() = server.stop()

    private fun <T> load(request: com.octo.android.robospice.request.springandroid.SpringAndroidSpiceRequest<T>): T {
        // A new RestTemplate is created for every call, so no state carries from one request to
        // the next.
        request.setRestTemplate(JacksonSpringAndroidSpiceService().createRestTemplate())
        return request.loadDataFromNetwork()
    }

    /**
     * isChangePassword is true exactly when new is given. The names and birth date are fixed, so a
     * full edit that succeeds echoes Night Reader as the title.
     */
    private fun profile(mature: Boolean, matureOnly: Boolean, old: String? = null, new: String? = null, confirm: String? = null) =
        object : UserProfileData {
            override fun isChangePassword() = new != null
            override fun isChangeMatureOnlyRequest() = matureOnly
            override fun isMature() = mature
            override fun getDisplayName() = "Night Reader"
            override fun getFirstName() = "Nina"
            override fun getLastName() = "Reed"
            override fun getDateOfBirth() = "2000-01-31"
            override fun getGenderNumVal() = 2
            override fun getOldPassword() = old
            override fun getPassword() = new
            override fun getPasswordConfirmation() = confirm
        }

    /**
     * Read from server.db on each call, so it shows the stored values after an edit.
     */
    private fun user() = server.db.getAsJsonObject("users").getAsJsonObject("101")

    @Test
    fun aComicListPageIsBuiltFromItsParametersAndParsed() {
        val core = load(ComicCoverListRequest("ipad", ComicCoverListRequest.SPONSORSHIP_LEVEL_SPONSORED,
            ComicCoverListRequest.SORT_Z_TO_A, 1, 1, context))

        assertTrue(core.isSuccess)
        // Two titles match across two pages, yet the list holds only the requested page's single
        // title.
        assertEquals(2, core.data.countAsInt)
        assertEquals(2, core.data.pagesAsInt)
        // Z to A: "Paper Dragons" first, "Moonlit Harbor" on the second page.
        assertEquals(listOf("Moonlit Harbor"), core.data.mangaList.map { it.title })
        // The key parses to a Long, 5001L for Moonlit Harbor.
        assertEquals(5001L, core.data.mangaList[0].key)
        assertEquals("GET /api/1.0/manga-and-comics.json", server.log.last())
    }

    @Test
    fun aMatureOnlyEditSendsNoOtherField() {
        // profile(true, true) sets both mature and matureOnly.
        val core = load(EditUserProfileRequest("/api/1.0/profile.json?device-type=ipad", profile(true, true), context))

        assertTrue(core.isSuccess)
        // The title stays at the stored Reader One rather than Night Reader, so the name fields
        // were not applied.
        assertEquals("Reader One", core.data.title)
        assertTrue(user().get("mature").asBoolean)
    }

    @Test
    fun aPasswordChangeNeedsTheOldPasswordAndTheSession() {
        // The old password is wrong, so the edit fails.
        val wrong = load(EditUserProfileRequest("/api/1.0/profile.json", profile(false, false, "nope", "secret9", "secret9"), context))
        assertFalse(wrong.isSuccess)
        // The stored password still has its earlier value.
        assertEquals("secret1", user().get("password").asString)

        val changed = load(EditUserProfileRequest("/api/1.0/profile.json", profile(false, false, "secret1", "secret9", "secret9"), context))
        assertTrue(changed.isSuccess)
        assertEquals("Night Reader", changed.data.title)
        assertEquals("secret9", user().get("password").asString)

        // Signed out, the request carries no session cookie and the server refuses it.
        SigninManager.getInstance().setSignedIn(false, context)
        // After setSignedIn(false) the request is refused with 401, which AssertionError cannot
        // hide because the catch only takes HttpClientErrorException.
        try {
            load(EditUserProfileRequest("/api/1.0/profile.json", profile(true, true), context))
            throw AssertionError("expected a refusal")
        } catch (e: HttpClientErrorException) {
            assertEquals(401, e.statusCode.value())
        }
    }
}
