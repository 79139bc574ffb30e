package com.melnevex.ookbeecomics.android.modules.Inbox

import app.data.coupon.CouponDataSource
import org.koin.core.context.GlobalContext
import com.melnevex.ookbeecomics.android.laterPageOffline
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.JsonObject
import com.melnevex.ookbeecomics.android.AppTestRunner
import com.melnevex.ookbeecomics.android.MVVM.View.Inbox.DiscountCouponDetailActivity
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.findText
import com.melnevex.ookbeecomics.android.modules.comics.comicdetail.ComicDetailActivity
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

/**
 * The inbox opened on its storage box from the inventory link: the coupons and passes a user holds,
 * claimed there, and a coupon's detail with the comics it applies to.
 */
@RunWith(AppTestRunner::class)
class InventoryTest {

    private lateinit var server: StubServer
    /**
     * Star-typed so both the inbox and coupon detail controllers fit in one list for teardown.
     */
    private val screens = mutableListOf<ActivityController<*>>()
    private lateinit var inbox: InboxActivity

    @Before
    fun start() {
        server = StubServer.start().useAsBackend()
        server.signIn("101")
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityNavigate.instance.navigateByScheme(from, "obcom://inventory")
        val intent = shadowOf(from).nextStartedActivity
        // 0 is the fallback when the extra is missing, so 1 shows the link chose the storage page.
        assertEquals(1, intent.getIntExtra("PAGE_INDEX", 0))
        inbox = Robolectric.buildActivity(InboxActivity::class.java, intent).setup().also { screens.add(it) }.get()
        // All three items must be drawn before any test runs, because getButtonOf needs each title
        // on screen.
        waitUntil("the storage box") { inbox.shows("10% off") && inbox.shows("Weekend pass") && inbox.shows("20% off two titles") }
    }

    @After
    fun stop() {
        screens.forEach { it.pause().stop().destroy() }
        signOut()
        server.stop()
    }

    private fun Activity.shows(text: String) = window.decorView.findText(text) != null

    /**
     * Finds account 101's item by title in the server's inventory array; first() throws if no item
     * has that title.
     */
    private fun item(title: String): JsonObject =
        server.table("inventory").getAsJsonArray("101").map { it.asJsonObject }.first { it.get("title").asString == title }

    /** The button a user takes for [title]'s: the first one below the title as the list shows them. */
    private fun getButtonOf(title: String): TextView {
        // The y of the view's top in window coordinates.
        fun top(view: View) = IntArray(2).also { view.getLocationInWindow(it) }[1]
        val list = inbox.findViewById<ViewGroup>(R.id.rvStorage)
        val below = top(inbox.window.decorView.findText(title)!!)
        // Takes the claim button nearest below the title: with the title at y=100 and buttons at
        // 80, 140 and 260, it returns the one at 140; minBy throws if no button lies below.
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvGetCoupon) }.filter { top(it) > below }.minBy(::top)
    }

    private fun badge() = inbox.findViewById<TextView>(R.id.tvInventoryBadge).text.toString()

    @Test
    fun aCouponAndAPassAreClaimedFromTheStorageBox() {
        // Three unclaimed items at the start.
        waitUntil("the badge") { badge() == "3" }
        tap(getButtonOf("10% off"))
        // Status 1 on the server marks the item as received.
        waitUntil("the coupon received") { item("10% off").get("status").asInt == 1 }
        // getButtonOf is called again in each poll because the list may rebind its rows after the
        // claim.
        waitUntil("the row received") { getButtonOf("10% off").text.toString() == "Received" }
        assertFalse(getButtonOf("10% off").isEnabled)

        tap(getButtonOf("Weekend pass"))
        waitUntil("the pass received") { item("Weekend pass").get("status").asInt == 1 }
        // Two claims take the badge from 3 to 1.
        waitUntil("the badge counted down") { badge() == "1" }
    }

    @Test
    fun aCouponTakenMeanwhileIsRefusedWithTheServersMessage() {
        // Received on another device after the list was loaded.
        item("10% off").addProperty("status", 1)
        tap(getButtonOf("10% off"))
        // The text is the server's refusal, shown in a dialog rather than as a changed row.
        waitUntil("the refusal") { ShadowDialog.getLatestDialog()?.window?.decorView?.findText("Received already") != null }
    }

    @Test
    fun aCouponOpensItsComicsAndOneIsReceivedAndOpened() {
        // row() is expected to give the whole list row around the title, so the tap reaches the
        // row's click handling.
        tap(inbox.window.decorView.findText("20% off two titles")!!.row())
        val opened = shadowOf(inbox).nextStartedActivity
        assertEquals(DiscountCouponDetailActivity::class.java.name, opened.component!!.className)
        val detail = Robolectric.buildActivity(DiscountCouponDetailActivity::class.java, opened).setup().also { screens.add(it) }.get()
        waitUntil("the coupon's comics") { detail.shows("Moonlit Harbor") && detail.shows("Paper Dragons") }
        // The count and the label are expected in one text.
        assertTrue(detail.shows("2 Only these comics"))

        var row = detail.window.decorView.findText("Paper Dragons")!!.parent as View
        // Walks up from the title until a view holds the button, which is the row that owns both.
        while (row.findViewById<View>(R.id.tvGetAndUse) == null) row = row.parent as View
        val button = row.findViewById<TextView>(R.id.tvGetAndUse)
        assertEquals("Receive and use coupon", button.text.toString())
        tap(button)
        // peek leaves the intent queued, so nextStartedActivity below can still take it.
        waitUntil("the comic opened") { shadowOf(detail).peekNextStartedActivity() != null }
        assertEquals("1", item("20% off two titles").get("status").asString)
        val comic = shadowOf(detail).nextStartedActivity
        assertEquals(ComicDetailActivity::class.java.name, comic.component!!.className)
        // The comic's id travels as a string extra.
        assertEquals("5002", comic.getStringExtra("ID_KEY"))
        // After receiving, the same button offers only to use the coupon.
        waitUntil("the coupon in use") { button.text.toString() == "Use coupon" }

        // The pass lists the one comic it is for.
        tap(inbox.window.decorView.findText("Weekend pass")!!.row())
        // The pass's detail opens from the inbox the same way and is also added for teardown.
        val pass = Robolectric.buildActivity(DiscountCouponDetailActivity::class.java, shadowOf(inbox).nextStartedActivity)
            .setup().also { screens.add(it) }.get()
        waitUntil("the pass's comic") { pass.shows("Moonlit Harbor") }
        assertFalse(pass.shows("Paper Dragons"))
    }

    @Test
    fun aLaterPageOfACouponsItemsThatFailsToLoadEndsTheList() {
        // The data source comes from the app's Koin container, and the check expects an empty list
        // from a later page that cannot load.
        assertEquals(emptyList<Any>(), laterPageOffline(GlobalContext.get().koin.get<CouponDataSource>()))
    }
}
