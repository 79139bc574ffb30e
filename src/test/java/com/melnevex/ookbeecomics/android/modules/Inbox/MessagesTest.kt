package com.melnevex.ookbeecomics.android.modules.Inbox

import android.app.Activity
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonObject
import com.melnevex.ookbeecomics.android.AppTestRunner
import com.melnevex.ookbeecomics.android.MVVM.View.FAQ.FaqActivity
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.findText
import com.melnevex.ookbeecomics.android.row
import com.melnevex.ookbeecomics.android.signIn
import com.melnevex.ookbeecomics.android.signOut
import com.melnevex.ookbeecomics.android.tap
import com.melnevex.ookbeecomics.android.utils.ActivityNavigate
import com.melnevex.ookbeecomics.android.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import stubserver.StubServer

/**
 * The inbox's messages: the list, a message opened (marked read, its link followed) and a message
 * deleted. The inbox screen itself waits for the inventory's coupon screen, so the message page is
 * hosted here as the inbox's pager hosts it.
 */
@RunWith(AppTestRunner::class)
class MessagesTest {

    /**
     * A new server is started per test and stopped after it, so table edits made by one test never
     * reach the next.
     */
    private lateinit var server: StubServer
    private lateinit var host: FragmentActivity

    @Before
    fun start() {
        // This must run before the inbox is built, because the inbox loads its messages as soon as
        // it starts.
        server = StubServer.start().useAsBackend()
        server.signIn("101")
        // The inbox opens on its messages tab, from its link.
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        // navigateByScheme only records the started intent on `from`. The next line builds the
        // inbox from that intent, so it carries whatever the link put in it.
        ActivityNavigate.instance.navigateByScheme(from, "obcom://message")
        host = Robolectric.buildActivity(InboxActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        // Waiting for both titles makes sure the whole list has loaded before any test taps or
        // deletes.
        waitUntil("the messages") { shows("Welcome to the reader") && shows("New chapters this week") }
    }

    @After
    fun stop() {
        // Signing out before the server stops leaves the app as a guest for the next test.
        signOut()
        server.stop()
    }

    /**
     * True when findText locates the text anywhere in the inbox window.
     */
    private fun shows(text: String) = host.window.decorView.findText(text) != null

    /**
     * Reads the server's live record for account 101's message at this position in the seeded
     * array: 0 is the one titled "Welcome to the reader", 1 is "New chapters this week". It
     * returns the nested "userInventoryMessages" object, which holds the read and deleted flags.
     */
    private fun message(index: Int): JsonObject =
        server.table("inboxMessages").getAsJsonArray("101")[index].asJsonObject.getAsJsonObject("userInventoryMessages")

    private fun delete(title: String) {
        // Starts from the title's parent and walks up until an ancestor holds the delete icon,
        // which makes that ancestor the row.
        var view = host.window.decorView.findText(title)!!.parent as View
        while (view.findViewById<View>(R.id.ivDelete) == null) view = view.parent as View
        tap(view.findViewById(R.id.ivDelete))
        // The delete icon opens a popup menu. Its first item is treated as the delete choice and
        // fired through the shadow's click listener rather than by a tap on a rendered menu.
        val menu: PopupMenu = ShadowPopupMenu.getLatestPopupMenu()
        val item: MenuItem = menu.menu.getItem(0)
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(item)
    }

    @Test
    fun anUnreadMessageOpensIsMarkedReadAndItsLinkIsFollowed() {
        tap(host.window.decorView.findText("Welcome to the reader")!!.row())
        val opened = shadowOf(host).nextStartedActivity
        assertEquals(MessageDetailActivity::class.java.name, opened.component!!.className)
        // The detail intent carries the tapped message's ids; the next check shows that a message
        // read before carries no "ID_1".
        assertEquals("11", opened.getStringExtra("ID_2"))

        val detail = Robolectric.buildActivity(MessageDetailActivity::class.java, opened).setup().get()
        // The read flag is only set once the detail screen has been built, so the wait comes after
        // setup() and not right after the tap.
        waitUntil("the read mark") { message(0).get("isReaded").asBoolean }
        assertTrue(detail.window.decorView.findText("Hello and welcome.") != null)

        tap(detail.window.decorView.findText("Open the FAQ")!!)
        assertEquals(FaqActivity::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)

        // A message read before opens with no ids, so nothing more is sent.
        tap(host.window.decorView.findText("New chapters this week")!!.row())
        assertFalse(shadowOf(host).nextStartedActivity.hasExtra("ID_1"))
    }

    @Test
    fun aDeletedMessageLeavesTheListAndOneGoneAlreadyStays() {
        delete("New chapters this week")
        waitUntil("the row to go") { !shows("New chapters this week") }
        // The row leaving the list does not prove the server stored the delete, so the flag is
        // checked on the server side as well.
        assertTrue(message(1).get("isDeleted").asBoolean)

        // Deleted on another device meanwhile: the server refuses, and the row stays.
        message(0).addProperty("isDeleted", true)
        delete("Welcome to the reader")
        // The refusal changes nothing on screen, so the test waits for the second DELETE in the
        // log before checking that the row still shows.
        waitUntil("the answer") { server.log.count { it.startsWith("DELETE") } == 2 }
        assertTrue(shows("Welcome to the reader"))
    }
}
