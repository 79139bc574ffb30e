/*
 * Exercises the free-comic promotion page in three cases: a promotion that has ended, a second
 * visit after it ended, and the full path from the home tab's banner to a comic's detail. Each
 * test signs in against a fresh test server and switches the app's shared date parser to a
 * Gregorian UTC calendar. Teardown undoes everything that outlives a test: it puts back a
 * locale-chosen calendar, destroys every activity recorded in screens, clears the stored ended
 * flag and signs out. Activities are built through open or added to screens directly, so teardown
 * can reach them all.
 */
package com.melnevex.ookbeecomics.android.modules.TorneDexComics

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.misc.AppPreferences
import com.google.android.material.tabs.TabLayout
import com.melnevex.ookbeecomics.android.tap
import com.melnevex.ookbeecomics.android.tapScrolled
import com.melnevex.ookbeecomics.android.AppTestRunner
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.modules.comics.comicdetail.ComicDetailActivity
import com.melnevex.ookbeecomics.android.modules.main.MainActivity
import com.melnevex.ookbeecomics.android.utils.TimeUtil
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import stubserver.StubServer
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone

/** The free-comic page as the home feed's banner opens it: today's comics with their countdown, tomorrow's, and the promotion's end. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "h1600dp")
class FreeComicsTest {

    private lateinit var server: StubServer
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Holds every activity controller a test builds, so teardown can pause, stop and destroy each
     * of them in that order.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    /**
     * The app's shared date parser: TimeUtil reads the server's dates with Locale("th", "TH"), which
     * on Android keeps the Gregorian calendar but on the JVM brings the Buddhist one (2026 read as
     * 2026 BE, so every day would have expired).
     */
    private val parser = TimeUtil::class.java.getDeclaredField("utcDateFormat").apply { isAccessible = true }
        .get(TimeUtil.getInstance()) as SimpleDateFormat

    @Before
    fun start() {
        server = StubServer.start().useAsBackend()
        server.signIn("101")
        // Parse as Android does: the Gregorian calendar in UTC.
        parser.calendar = GregorianCalendar(TimeZone.getTimeZone("UTC"), Locale("th", "TH"))
    }

    @After
    fun stop() {
        // Undoes the start step by putting back a calendar chosen by Calendar.getInstance for this
        // locale, so the Gregorian one does not carry over to other tests.
        parser.calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"), Locale("th", "TH"))
        screens.forEach { it.pause().stop().destroy() }
        // Clears the ended flag that the first two tests cause, so it does not decide what a later
        // open shows.
        AppPreferences.setTorneDexEnded(app, false)
        signOut()
        server.stop()
    }

    private fun open(): TorneDexActivity =
        Robolectric.buildActivity(TorneDexActivity::class.java, Intent(app, TorneDexActivity::class.java)).setup().also { screens.add(it) }.get()

    @Test
    fun anEndedPromotionShowsTheEmptyViewAndIsNotAskedForAgain() {
        // A cut-off date long past makes the page treat the promotion as over.
        server.table("freeComics").getAsJsonObject("setting").addProperty("cutOffDate", "2000-01-01 00:00:00Z")
        val screen = open()
        waitUntil("the empty view") { screen.findViewById<View>(R.id.emptyView).visibility == View.VISIBLE }
        assertEquals(View.GONE, screen.findViewById<View>(R.id.llList).visibility)
        // The page stores the ending in preferences, and the next visit depends on that stored
        // flag.
        assertTrue(AppPreferences.isTorneDexEnded(app))
    }

    @Test
    fun anEndedPromotionShowsTheEmptyViewAgainOnTheNextVisit() {
        server.table("freeComics").getAsJsonObject("setting").addProperty("cutOffDate", "2000-01-01 00:00:00Z")
        val first = open()
        waitUntil("the empty view") { first.findViewById<View>(R.id.emptyView).visibility == View.VISIBLE }
        // The second screen is checked without waiting: with the flag already stored, it shows the
        // empty view as soon as setup is done.
        val again = open()
        assertEquals(View.VISIBLE, again.findViewById<View>(R.id.emptyView).visibility)
        assertEquals(View.GONE, again.findViewById<View>(R.id.llList).visibility)
        // Exactly one promotion request across both visits shows that the second open read the
        // stored flag instead of asking the server.
        assertEquals(1, server.log.count { it.endsWith("/promotion/tornedex") })
    }

    /** The seconds that a countdown text such as " 06:58:01 " shows. */
    private fun seconds(text: CharSequence) = text.trim().split(":").map { it.toLong() }.let { (h, m, s) -> h * 3600 + m * 60 + s }

    @Test
    fun theHomeBannerOpensTodaysFreeComicsCountingDownToTheDaysEnd() {
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().also { screens.add(it) }.get()
        val tabs = main.findViewById<TabLayout>(R.id.mainTabLayout)
        tapScrolled((0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.tag == app.getString(R.string.nav_home) }.view)
        // Running the main looper lets the tab switch commit before the home fragment is looked up
        // by its tag.
        shadowOf(Looper.getMainLooper()).idle()
        val pager = main.supportFragmentManager.findFragmentByTag(app.getString(R.string.nav_home))!!.requireView().findViewById<ViewPager>(R.id.homeViewPager)
        val home = (pager.adapter!!.instantiateItem(pager, 0) as androidx.fragment.app.Fragment).requireView()
        val banner = home.findViewById<View>(R.id.torneDexLayout)
        // The banner stays hidden until the home feed's promotion request has answered.
        waitUntil("the free-comic banner") { banner.visibility == View.VISIBLE }
        tap(banner)
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(TorneDexActivity::class.java.name, opened.component!!.className)

        val page = Robolectric.buildActivity(TorneDexActivity::class.java, opened).setup().also { screens.add(it) }.get()
        val today = page.findViewById<RecyclerView>(R.id.rvActiveDay)
        // Two comics for today and one for tomorrow follow from the server's freeComics data.
        waitUntil("today's comics") { today.adapter!!.itemCount == 2 }
        assertEquals("Free today", page.findViewById<TextView>(R.id.tvActiveDay).text.toString())
        assertEquals("Read free today", page.findViewById<TextView>(R.id.tvActiveDes).text.toString())
        // Tomorrow's comic shows as coming.
        assertEquals(1, page.findViewById<RecyclerView>(R.id.rvInactiveDay).adapter!!.itemCount)
        assertEquals("Tomorrow", page.findViewById<TextView>(R.id.tvInactiveDes).text.toString())

        // The countdown runs to the end of the day (UTC midnight) and ticks each second.
        val countDown = page.findViewById<TextView>(R.id.tvCountDown)
        val day = 24L * 60 * 60
        // This is the number of seconds left until the next UTC midnight. For example, at 18:30:00
        // UTC the clock is 66600 seconds into the day, so 86400 − 66600 = 19800 seconds are left,
        // shown as 05:30:00.
        val left = day - (System.currentTimeMillis() / 1000) % day
        // The ten-second margin allows for the time that passes between the page computing its
        // countdown and this check.
        assertTrue(countDown.text.toString(), Math.abs(seconds(countDown.text) - left) < 10)
        val shown = seconds(countDown.text)
        // idleFor moves the looper's clock on by three seconds and runs the ticks that fall due in
        // that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // Three ticks should take three seconds off the countdown. The range allows one tick
        // either way: for example, 19800 may become anything from 19796 to 19798.
        assertTrue(seconds(countDown.text) in shown - 4..shown - 2)
        // The home feed and the page each asked once: the running countdown fetches nothing more.
        assertEquals(2, server.log.count { it.endsWith("/promotion/tornedex") })

        shadowOf(Looper.getMainLooper()).idle()
        // The second row of today's list is comic 6001, as the extra checked below confirms.
        tap(today.getChildAt(1))
        val detail = shadowOf(page).nextStartedActivity
        assertEquals(ComicDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("6001", detail.getStringExtra("ID_KEY"))
    }
}
