/*
 * Checks the notification list and its unread badge against a stub server. start signs account 101
 * in and makes ten copies of the second seeded notification, with ids n3 to n12 and their own
 * text, so the account has twelve. It then commits NotificationFragment into a bare
 * FragmentActivity, where the fragment starts loading at once. The first test pages through the
 * list and taps a row. The second builds the real inbox through its link and watches the badge on
 * the notification tab. Results are read back from the "notifications" table and the request log.
 */
package com.melnevex.ookbeecomics.android.modules.Inbox

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.android.material.tabs.TabLayout
import com.melnevex.ookbeecomics.android.tap
import com.melnevex.ookbeecomics.android.utils.ActivityNavigate
import org.robolectric.Shadows.shadowOf
import androidx.recyclerview.widget.RecyclerView
import com.melnevex.ookbeecomics.android.AppTestRunner
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.findText
import com.melnevex.ookbeecomics.android.modules.Inbox.Fragments.NotificationFragment
import com.melnevex.ookbeecomics.android.row
import com.melnevex.ookbeecomics.android.signIn
import com.melnevex.ookbeecomics.android.signOut
import com.melnevex.ookbeecomics.android.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import stubserver.StubServer

/**
 * The notification page, hosted as the inbox's pager hosts it (the inbox screen waits for the
 * inventory's coupon screen): the list page by page, and a notification read on a tap.
 */
@RunWith(AppTestRunner::class)
class NotificationsTest {

    private lateinit var server: StubServer
    private lateinit var host: FragmentActivity

    @Before
    fun start() {
        server = StubServer.start().useAsBackend()
        server.signIn("101")
        // Twelve notifications: a full page of ten and two more.
        val seeded = server.table("notifications").getAsJsonArray("101")
        // 3..12 gives ten copies; with the two seeded entries that makes twelve, a full page of
        // ten plus two.
        for (i in 3..12) {
            // deepCopy gives each added entry its own object, so setting its id and text leaves
            // the seeded entry and the other copies unchanged.
            seeded.add(seeded[1].deepCopy().asJsonObject.apply {
                addProperty("id", "n$i")
                addProperty("messageMobileData", "Chapter news $i")
            })
        }
        host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow runs the transaction synchronously, so the fragment's view, including
        // rvNotifications, exists as soon as start returns.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, NotificationFragment.newInstance()).commitNow()
    }

    @After
    fun stop() {
        signOut()
        server.stop()
    }

    /**
     * single fails if the id is missing or repeated; the copies all got distinct ids, so each id
     * matches one entry.
     */
    private fun notification(id: String) = server.table("notifications").getAsJsonArray("101")
        .map { it.asJsonObject }.single { it.get("id").asString == id }

    @Test
    fun theListLoadsPageByPageAndATapMarksANotificationRead() {
        val list = host.findViewById<RecyclerView>(R.id.rvNotifications)
        // Ten rows, then the rest once the reader scrolls to the end; the footer row follows them.
        waitUntil("the first page") { list.adapter?.itemCount == 11 }
        // Scrolling to position 10, the footer, is what asks for the next page. 13 is then all
        // twelve notifications plus the footer.
        list.scrollToPosition(10)
        waitUntil("the second page") { list.adapter?.itemCount == 13 }
        // Both pages use the same path, so there are exactly two matching log lines, one per page.
        assertEquals(2, server.log.count { it == "GET /api/comics/users/101/notifications" })

        list.scrollToPosition(0)
        waitUntil("the first row") { host.window.decorView.findText("Writer Two replied to your comment") != null }
        tap(host.window.decorView.findText("Writer Two replied to your comment")!!.row())
        waitUntil("the read mark") { notification("n1").get("isRead").asBoolean }
        // n2 stays unread, which shows that the tap marks only the tapped notification.
        assertFalse(notification("n2").get("isRead").asBoolean)
        assertTrue(server.log.contains("POST /api/v1/101/notification/mark-read/n1"))
    }

    @Test
    fun openingTheNotificationTabMarksEveryNotificationSeen() {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityNavigate.instance.navigateByScheme(from, "obcom://message")
        val inbox = Robolectric.buildActivity(InboxActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        val badge = inbox.findViewById<TextView>(R.id.tvNotificationBadge)
        // Counted from the seed before the inbox reports anything seen, so the badge has to show
        // this exact number.
        val fresh = server.table("notifications").getAsJsonArray("101").count { it.asJsonObject.get("isNew").asBoolean }
        waitUntil("the notification badge") { badge.visibility == View.VISIBLE && badge.text.toString() == "$fresh" }

        tap(inbox.findViewById<TabLayout>(R.id.tabLayout).getTabAt(2)!!.view)
        // The cleared badge is INVISIBLE rather than GONE, so the wait compares against that
        // value.
        waitUntil("the badge cleared") { badge.visibility == View.INVISIBLE }
        assertTrue(server.table("notifications").getAsJsonArray("101").none { it.asJsonObject.get("isNew").asBoolean })
    }
}
