package com.melnevex.ookbeecomics.android.modules.TorneDexComics

import android.content.Intent
import android.view.View
import app.misc.AppPreferences
import com.melnevex.ookbeecomics.android.AppTestRunner
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.signIn
import com.melnevex.ookbeecomics.android.signOut
import com.melnevex.ookbeecomics.android.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import stubserver.StubServer

/** The free-comic page as the home feed's banner opens it, once the promotion is over. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "h1600dp")
class FreeComicsTest {

    private lateinit var server: StubServer
    private val app = RuntimeEnvironment.getApplication()
    private val screens = mutableListOf<ActivityController<*>>()

    @Before
    fun start() {
        server = StubServer.start().useAsBackend()
        server.signIn("101")
    }

    @After
    fun stop() {
        screens.forEach { it.pause().stop().destroy() }
        AppPreferences.setTorneDexEnded(app, false)
        signOut()
        server.stop()
    }

    private fun open(): TorneDexActivity =
        Robolectric.buildActivity(TorneDexActivity::class.java, Intent(app, TorneDexActivity::class.java)).setup().also { screens.add(it) }.get()

    @Test
    fun anEndedPromotionShowsTheEmptyViewAndIsNotAskedForAgain() {
        server.table("freeComics").getAsJsonObject("setting").addProperty("cutOffDate", "2000-01-01 00:00:00Z")
        val screen = open()
        waitUntil("the empty view") { screen.findViewById<View>(R.id.emptyView).visibility == View.VISIBLE }
        assertEquals(View.GONE, screen.findViewById<View>(R.id.llList).visibility)
        assertTrue(AppPreferences.isTorneDexEnded(app))
    }
}
