/*
 * Checks that the Application built from the manifest has started the Koin graph and the SDKs,
 * running under the app's own Robolectric runner. One StubServer serves the whole class: it starts
 * before the first test and stops after the last. The first test compares the definitions in the
 * global Koin context with those of a fresh graph built from KoinModule.getModules(), and then
 * resolves each one. The second checks what onCreate set up. The third feeds ConversionListener
 * three payloads and reads AppState.userNote after each.
 */
package com.melnevex.ookbeecomics.android

import app.misc.AppState
import com.appsflyer.AppsFlyerLib
import com.facebook.FacebookSdk
import com.facebook.drawee.backends.pipeline.Fresco
import com.melnevex.ookbeecomics.android.MVVM.DI.KoinModule
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.dsl.koinApplication
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

/** The Application, created from the manifest, starts the whole Koin graph and the SDKs. */
@RunWith(AppTestRunner::class)
class OBComicApplicationTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // The server becomes the backend once for the class, so requests from every test here
            // reach it.
            server = StubServer.start().useAsBackend()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
        }
    }

    @Test
    fun startsTheWholeGraphAndResolvesEveryDefinition() {
        assertTrue(RuntimeEnvironment.getApplication() is OBComicApplication)
        val koin = GlobalContext.get().koin
        // These are the definitions of the graph the running application started.
        val definitions = koin.rootScope.beanRegistry.getAllDefinitions()
        // This separate koinApplication is built from the same modules but is not started
        // globally. It gives the types the running graph must include, and the running graph may
        // hold more than these.
        val graph = koinApplication { modules(KoinModule.getModules()) }
            .koin.rootScope.beanRegistry.getAllDefinitions()
        // Besides the graph, androidContext() declares the Application and its Context.
        assertTrue(definitions.map { it.primaryType }.containsAll(graph.map { it.primaryType }))
        // Each definition is resolved by type and qualifier with no parameters. isInstance is
        // false for a null result, so a definition that yields null fails here, and one that
        // throws fails the test too.
        for (definition in definitions) {
            val instance: Any? = koin.get(definition.primaryType, definition.qualifier, null)
            assertTrue("${definition.primaryType} resolves", definition.primaryType.isInstance(instance))
        }
    }

    @Test
    fun onCreateStartsTheSdks() {
        val app = RuntimeEnvironment.getApplication() as OBComicApplication
        assertSame(app, OBComicApplication.appContext)
        assertTrue(Fresco.hasBeenInitialized())
        assertTrue(FacebookSdk.isInitialized() && FacebookSdk.isFullyInitialized())
        // No Huawei Mobile Services here, so the store reported to AppsFlyer is Google Play.
        assertEquals("google_play_store", AppsFlyerLib.getInstance().getOutOfStore(app))
        assertNotNull(OBComicApplication.analytics)
        // Two calls give the same instance, so the tracker is created once and then kept.
        assertSame(app.getTracker(), app.getTracker())
    }

    @Test
    fun onlyANonOrganicFirstLaunchKeepsItsDeepLink() {
        val listener = OBComicApplication.ConversionListener()
        AppState.userNote = ""
        // The first payload is a first launch but organic, and the second is non-organic but not a
        // first launch. The assertion below shows that neither one sets the note.
        listener.onConversionDataSuccess(mapOf("af_status" to "Organic", "is_first_launch" to "true", "af_dp" to "obcom://a"))
        listener.onConversionDataSuccess(mapOf("af_status" to "Non-organic", "is_first_launch" to "false", "af_dp" to "obcom://b"))
        assertEquals("", AppState.userNote)
        listener.onConversionDataSuccess(mapOf("af_status" to "Non-organic", "is_first_launch" to "true", "af_dp" to "obcom://c"))
        assertEquals("obcom://c", AppState.userNote)
        // A null deep link leaves the note that was already stored unchanged.
        OBComicApplication.handleDeepLink(null)
        assertEquals("obcom://c", AppState.userNote)
    }
}
