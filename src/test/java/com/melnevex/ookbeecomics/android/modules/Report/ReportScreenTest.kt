package com.melnevex.ookbeecomics.android.modules.Report

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import api.LocalDatabase
import api.MongoRestApi
import api.UserApi
import app.illustration.remote.IllustrationRemoteSource
import app.illustration.remote.IllustrationRepository
import com.melnevex.ookbeecomics.android.AppTestRunner
import com.melnevex.ookbeecomics.android.MVVM.DI.IllustrationItemViewModelDefinition
import com.melnevex.ookbeecomics.android.R
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import profile.signIn
import profile.signOut
import profile.waitFor
import stubserver.StubServer

/** Reporting a comic with a reason, from the report screen the comic's detail dialog opens. */
@RunWith(AppTestRunner::class)
class ReportScreenTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = StubServer.start().useAsBackend()
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    @Before
    fun signInAsReader() {
        loadKoinModules(module(override = true) {
            single { IllustrationRepository(IllustrationRemoteSource(LocalDatabase, MongoRestApi, UserApi)) }
            viewModel(definition = IllustrationItemViewModelDefinition)
        })
        signIn(server, RuntimeEnvironment.getApplication(), "101", email = "reader@example.com")
    }

    @After
    fun leaveAsGuest() = signOut()

    /** The extras ReadMoreDialog puts on the intent for a comic. */
    private fun reportComic(id: String) = Robolectric.buildActivity(ReportActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), ReportActivity::class.java)
            .putExtra("IS_COMIC", true).putExtra("COMIC_ID", id)
            .putExtra("ID_PATH", id).putExtra("TYPE_PATH", "comic")).setup().get()

    @Test
    fun aComicIsReportedWithItsReasonOnceADescriptionIsGiven() {
        val screen = reportComic("5002")
        waitFor("the comic") { screen.findViewById<TextView>(R.id.tvTitle).text.isNotEmpty() }
        assertEquals("Paper Dragons", screen.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("Writer Two", screen.findViewById<TextView>(R.id.tvAuthorName).text.toString())

        // Without a description nothing is sent.
        screen.findViewById<View>(R.id.tvSubmit).performClick()
        waitFor("the check") { true }
        assertFalse(server.log.any { it.endsWith("/report") })

        screen.findViewById<EditText>(R.id.edtDescription).setText("Copied from another site")
        screen.findViewById<View>(R.id.tvSubmit).performClick()
        waitFor("the report") { server.db.has("contentReports") }
        val report = server.db.getAsJsonArray("contentReports")[0].asJsonObject
        assertEquals("5002", report.get("contentId").asString)
        assertEquals("102", report.get("authorId").asString)
        assertEquals("Copied from another site", report.get("description").asString)
        assertEquals("reader@example.com", report.get("email").asString)
        assertFalse(report.get("subject").asString.isEmpty())
    }
}
