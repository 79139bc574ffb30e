/*
 * Exercises the per-type notification preference screen, reached the way a user reaches it. A
 * message detail screen is built with only a title extra, its settings button is tapped, and the
 * started intent is used to build NotificationSettingActivity. Before that, type "2" is seeded as
 * off for account 101, so the loaded list's enabled flags read true, false, true. Tests toggle
 * rows by their visible title, then read the result from the adapter's allMenus and from the
 * server's "notificationsOff" table.
 */
package com.melnevex.ookbeecomics.android.modules.Inbox

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.notification.adapter.NotificationSettingAdapter
import com.melnevex.ookbeecomics.android.AppTestRunner
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.findText
import com.melnevex.ookbeecomics.android.modules.Inbox.Settings.NotificationSettingActivity
import com.melnevex.ookbeecomics.android.signIn
import com.melnevex.ookbeecomics.android.signOut
import com.melnevex.ookbeecomics.android.tap
import com.melnevex.ookbeecomics.android.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The notification preferences by type, opened from a message's settings button. */
@RunWith(AppTestRunner::class)
class NotificationSettingsTest {

    private lateinit var server: StubServer
    private lateinit var screen: NotificationSettingActivity

    @Before
    fun open() {
        server = StubServer.start().useAsBackend()
        server.signIn("101")
        // A type counts as off when its key is present in account 101's object, which is what
        // isOff checks.
        server.table("notificationsOff").add("101", com.google.gson.JsonObject().apply { addProperty("2", true) })
        val message = Robolectric.buildActivity(MessageDetailActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), MessageDetailActivity::class.java).putExtra("TITLE", "Hello")).setup().get()
        tap(message.findViewById(R.id.ivSettings))
        screen = Robolectric.buildActivity(NotificationSettingActivity::class.java, shadowOf(message).nextStartedActivity).setup().get()
        // The wait needs both the three adapter entries and the rendered "Promotions" text,
        // because toggle() looks rows up by their text.
        waitUntil("the preference list") { rows().allMenus.size == 3 && screen.window.decorView.findText("Promotions") != null }
    }

    @After
    fun stop() {
        signOut()
        server.stop()
    }

    /**
     * Looks the adapter up each time it is called, so the result reflects the list's current
     * entries.
     */
    private fun rows() = screen.findViewById<RecyclerView>(R.id.recyclerView).adapter as NotificationSettingAdapter

    private fun toggle(title: String) {
        var row = screen.window.decorView.findText(title)!!.parent as View
        // Climbs from the title's parent to the first ancestor holding the toggle, which is that
        // title's row.
        while (row.findViewById<View>(R.id.tbToggleNotify) == null) row = row.parent as View
        tap(row.findViewById(R.id.tbToggleNotify))
    }

    /**
     * Tests only whether the key is present, not what value it holds.
     */
    private fun isOff(typeId: String) = server.table("notificationsOff").getAsJsonObject("101").has(typeId)

    @Test
    fun eachTypeIsSwitchedOnItsOwn() {
        assertEquals(listOf(true, false, true), rows().allMenus.map { it.enabled })

        toggle("Promotions")
        waitUntil("promotions off") { isOff("3") }
        toggle("Replies to my comments")
        waitUntil("replies off") { isOff("1") }
        // Types 3 and 1 are now off and 2 is still off, so each toggle changed only its own type.
        assertTrue(isOff("2"))
        assertEquals(listOf(true, false, true), rows().allMenus.map { it.enabled })
    }

    @Test
    fun aTypeWithdrawnSinceTheListLoadedIsShownOff() {
        // Drops the third entry from the server's type list, so the screen still shows
        // "Promotions" but the server no longer knows it.
        server.db.getAsJsonArray("notificationSettings").remove(2)

        toggle("Promotions")
        // The refusal shows only as the adapter turning that row off: nothing is added to the
        // server's off set, and the first row keeps its state.
        waitUntil("the refusal") { !rows().allMenus[2].enabled }
        assertFalse(isOff("3"))
        assertTrue(rows().allMenus[0].enabled)
    }
}
