/*
 * Exercises the FAQ screen in Robolectric against a StubServer that acts as the app's backend.
 * Before each test, the server starts and signs in account 101, then the activity is built and
 * brought to the resumed state, so its list request is already under way when a test begins. After
 * each test, teardown runs in the reverse order: the activity's lifecycle is ended, the user signs
 * out and the server stops. Tests poll the UI with waitUntil and then read the stub's tables to
 * see what the screen sent.
 */
package com.melnevex.ookbeecomics.android.MVVM.View.FAQ

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import com.melnevex.ookbeecomics.android.AppTestRunner
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.findText
import com.melnevex.ookbeecomics.android.row
import com.melnevex.ookbeecomics.android.signIn
import com.melnevex.ookbeecomics.android.signOut
import com.melnevex.ookbeecomics.android.tap
import com.melnevex.ookbeecomics.android.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

/** The FAQ: the questions by section, a question's answer, and a question withdrawn meanwhile. */
@RunWith(AppTestRunner::class)
class FaqScreenTest {

    /**
     * A fresh server is made for every test, so one test's table edits never carry into the next.
     */
    private lateinit var server: StubServer
    private lateinit var screen: ActivityController<FaqActivity>

    @Before
    fun start() {
        // The server has to be the backend before sign-in and before the activity is set up, so
        // that the screen's first requests reach it.
        server = StubServer.start().useAsBackend()
        server.signIn("101")
        screen = Robolectric.buildActivity(FaqActivity::class.java, Intent(RuntimeEnvironment.getApplication(), FaqActivity::class.java)).setup()
    }

    @After
    fun stop() {
        screen.pause().stop().destroy()
        signOut()
        server.stop()
    }

    /**
     * Runs the block on the live activity instance. It is generic so that checks can return either
     * a Boolean or a String.
     */
    private fun <T> onScreen(block: (Activity) -> T): T = block(screen.get())

    /**
     * True when any view under the window's decor view carries exactly this text, as found by
     * findText.
     */
    private fun shows(text: String) = onScreen { it.window.decorView.findText(text) != null }

    @Test
    fun aQuestionOpensItsAnswerAndCountsAsRead() {
        waitUntil("the FAQ list") { shows("Can I read offline?") }
        // Each section lists its own questions.
        assertTrue(shows("Coins") && shows("How do I top up coins?") && shows("Do coins expire?") && shows("Reading"))

        // The tap goes to the view that row() returns for the question's text view.
        onScreen { tap(it.window.decorView.findText("Do coins expire?")!!.row()) }
        waitUntil("the answer") { shows("Coins never expire.") }
        assertEquals("Do coins expire?", onScreen { it.findViewById<TextView>(R.id.tvMainTitle).text.toString() })
        // The read mark arrives asynchronously, so the test polls the stub's faqRead entry for
        // account 101 until it holds key 72.
        waitUntil("the read mark") { server.table("faqRead").getAsJsonObject("101")?.has("72") == true }
    }

    @Test
    fun aQuestionWithdrawnSinceTheListLoadedShowsTheFailureDialog() {
        waitUntil("the FAQ list") { shows("Can I read offline?") }
        // Empties the items of the second section in the stub's data after the list has loaded.
        // The screen still shows the question, but the server no longer has it.
        server.db.getAsJsonArray("faq")[1].asJsonObject.add("items", com.google.gson.JsonArray())

        onScreen { tap(it.window.decorView.findText("Can I read offline?")!!.row()) }
        waitUntil("the failure dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The account may have no faqRead object at all; the safe calls then give null, which also
        // passes.
        assertNull(server.table("faqRead").getAsJsonObject("101")?.get("73"))
    }
}
