/*
 * Drives the app's start path under Robolectric against a StubServer that each test starts before
 * and stops after. consider() launches ConsiderActivity, advances the main looper one second and
 * returns the intent it started. splash() and the main screen are then built from that intent, so
 * each step feeds the next. Tests edit server tables or the banner JSON in server.db before
 * building the screen that reads them. Shared state such as AppState fields and the saved session
 * is set and reset inside the tests, and show() dumps a screen to the console and to a PNG.
 */
package com.melnevex.ookbeecomics.android.modules.main

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.misc.AppState
import com.google.android.material.tabs.TabLayout
import com.melnevex.ookbeecomics.android.AppTestRunner
import com.melnevex.ookbeecomics.android.MVVM.View.SplashScreen.SplashScreenActivity
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.ShellKoin
import app.misc.UserSessionManager
import com.melnevex.ookbeecomics.android.MVVM.View.FAQ.FaqActivity
import com.melnevex.ookbeecomics.android.models.old.version.model.AuthorizeModel
import com.melnevex.ookbeecomics.android.models.old.version.model.UserInfoModel
import com.melnevex.ookbeecomics.android.modules.Authentication.GuestLogin.GuestLoginManager
import com.melnevex.ookbeecomics.android.modules.Authentication.Main.MainLoginActivity
import com.melnevex.ookbeecomics.android.modules.blogs.BlogDetailActivity
import com.melnevex.ookbeecomics.android.modules.comics.comiclatest.view.ComicLatestActivity
import com.melnevex.ookbeecomics.android.modules.home.newhome.NewHomeFragment
import com.melnevex.ookbeecomics.android.tap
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
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer
import java.io.File
import java.time.Duration

/**
 * The app from its launcher: ConsiderActivity, the splash and its banner, the main screen, deep links.
 * The screens reached are printed (view tree) and saved as PNG under target/start/.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {

    /**
     * Reassigned in start() before every test, so no test sees another's server.
     */
    private lateinit var server: StubServer
    /**
     * The Robolectric application, used as the context for intents, string lookups and the session
     * and guest managers.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        // A new server is started for every test and stopped in stop(), so each test begins from
        // what start() seeds.
        server = StubServer.start().useAsBackend()
    }

    @After
    fun stop() = server.stop()

    /** Starts ConsiderActivity with [intent], waits out its one-second delay and returns what it opened. */
    private fun consider(intent: Intent): Intent {
        // setup() runs create, start and resume, so any delayed start is already queued when the
        // looper is advanced.
        val activity = Robolectric.buildActivity(ConsiderActivity::class.java, intent).setup().get()
        // Advancing the paused main looper's clock one second runs the delayed start;
        // nextStartedActivity is null if it has not fired and consumes the intent if it has.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return shadowOf(activity).nextStartedActivity
    }

    /**
     * Built with setup(), so onCreate through onResume have run before callers poll for the
     * splash's next started activity.
     */
    private fun splash(intent: Intent) = Robolectric.buildActivity(SplashScreenActivity::class.java, intent).setup().get()

    /** Prints the shown views of [screen] (class, id, text) and saves it as target/start/[name].png. */
    private fun show(screen: Activity, name: String) {
        // Returns before recursing when a view is not shown, so a hidden container drops its whole
        // subtree from the dump.
        fun print(view: View, depth: Int) {
            if (!view.isShown) return
            // Only positive ids are looked up; getResourceEntryName throws for ids with no
            // resource entry, so runCatching falls back to the number.
            val id = if (view.id > 0) " #" + runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault("${view.id}") else ""
            // Views without text, or with empty text, add nothing to the line.
            val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
            println("  ".repeat(depth) + view.javaClass.name + id + text)
            if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), depth + 1)
        }
        val root = screen.window.decorView
        // Measures and lays out the decor view at its current size so the drawn bitmap matches it;
        // createBitmap needs a non-zero width and height, so the screen must already be set up.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(root.height, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, root.width, root.height)
        println("== ${screen.javaClass.name}")
        print(root, 0)
        val image = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(image))
        // The relative path resolves against the working directory; mkdirs creates target/start if
        // it is missing.
        val file = File("target/start/$name.png").apply { parentFile!!.mkdirs() }
        // PNG is lossless, so the quality argument of 100 has no effect on the file.
        file.outputStream().use { image.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== screenshot: ${file.absolutePath}")
    }

    /**
     * The same action and category a launcher sends, made explicit to ConsiderActivity so
     * Robolectric resolves it without a manifest lookup.
     */
    private fun launcher() = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, ConsiderActivity::class.java)

    @Test
    fun theLauncherOpensTheSplashAndThenTheMainScreenWithItsTabs() {
        // Seeds the country-lookup table so the app's location check resolves to JP, which the
        // wait below relies on.
        server.table("ipCountries").add("127.0.0.1", com.google.gson.JsonObject().apply { addProperty("country", "Japan"); addProperty("countryCode", "JP") })
        val toSplash = consider(launcher())
        assertEquals(SplashScreenActivity::class.java.name, toSplash.component!!.className)
        // The location lookup gives the country of this device's address.
        ShellKoin.until { AppState.countryCode == "JP" }
        // After the lookup is confirmed, the country is overridden to TH for the rest of the test.
        AppState.countryCode = "TH"
        // Not signed in, the reader goes on as a guest, with a guest session of its own.
        ShellKoin.until { GuestLoginManager(app).getSavedLogin() != null }
        // single() requires exactly one registered guest device, and its stored id must equal the
        // account id the app saved.
        assertEquals(server.table("guestDevices").entrySet().single().value.asLong, GuestLoginManager(app).getSavedLogin()!!.accountId)

        // The seeded splash banner may be skipped, so the splash goes straight on.
        val splash = splash(toSplash)
        // peekNextStartedActivity leaves the intent queued, so the next line can still take it
        // with nextStartedActivity.
        ShellKoin.until { shadowOf(splash).peekNextStartedActivity() != null }
        val toMain = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, toMain.component!!.className)
        // With no link to route, the splash passes an empty string rather than leaving the extra
        // out.
        assertEquals("", toMain.getStringExtra("link"))

        val main = Robolectric.buildActivity(MainActivity::class.java, toMain).setup().get()
        val tabs = main.findViewById<TabLayout>(R.id.mainTabLayout)
        // The tab count and the titles below must change together when a tab is added or removed.
        assertEquals(11, tabs.tabCount)
        // Each tab reads its name and is keyed by TabNavigator's tag.
        assertEquals(listOf("Home", "Top 100", "Categories", "Gallery", "Latest comics", "Illustration", "Blog", "Top hits", "Like", "Missions", "Profile"),
            (0 until 11).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(app.getString(R.string.nav_home), tabs.getTabAt(0)!!.tag)
        // Signed out, the bookshelf and missions tabs are their placeholders.
        assertEquals(app.getString(R.string.nav_bookshelf_no_login), tabs.getTabAt(8)!!.tag)

        // The first tab, home, shows the stand-in server's feed.
        val pager = main.supportFragmentManager.findFragmentByTag(app.getString(R.string.nav_home))!!.requireView().findViewById<ViewPager>(R.id.homeViewPager)
        // instantiateItem for position 0 returns the pager's first page; requireView throws if
        // that fragment has no view yet.
        val feed = (pager.adapter!!.instantiateItem(pager, 0) as NewHomeFragment).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Six items from the server's feed, and at least one child so rows are laid out before the
        // screenshot.
        waitUntil("the home feed") { feed.adapter!!.itemCount == 6 && feed.childCount > 0 }
        show(main, "main")

        // The bar scrolls to the later tabs; a tapped tab shows its page.
        tabs.scrollTo(tabs.getTabAt(6)!!.view.left, 0)
        tap(tabs.getTabAt(6)!!.view)
        // Idling runs the fragment transaction the tap posted; without it the blog fragment would
        // not be visible yet.
        shadowOf(Looper.getMainLooper()).idle()
        // isVisible holds only when the fragment is added, not hidden and its view is attached.
        assertTrue(main.supportFragmentManager.findFragmentByTag(app.getString(R.string.nav_blog))!!.isVisible)
    }

    @Test
    fun leftWithinItsFirstSecondTheStartScreenStillGoesOnWhenTheUserReturns() {
        // Timeline: 500 ms in, the user leaves, 2 s pass while stopped, then 1 s after returning,
        // by which time the splash must have been started.
        val start = Robolectric.buildActivity(ConsiderActivity::class.java, launcher()).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        start.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        start.restart().resume()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The one-second delay ran out while the screen was stopped, yet the splash still has to
        // be started after it resumes.
        assertEquals(SplashScreenActivity::class.java.name, shadowOf(start.get()).nextStartedActivity.component!!.className)
    }

    @Test
    fun theSplashBannerCountsDownAndATapOpensItsLink() {
        // The banner object is edited in place, and the splash built next reads the changed value.
        val banner = server.db.getAsJsonArray("banners")[0].asJsonObject
        banner.addProperty("isSkip", false)

        // Started directly with no link, skipping ConsiderActivity.
        val tapped = splash(Intent(app, SplashScreenActivity::class.java))
        val countDown = tapped.findViewById<TextView>(R.id.tvCountDown)
        ShellKoin.until { countDown.visibility == View.VISIBLE }
        // The whole seconds left of the banner's 3, one less a second later (a frame drawn meanwhile
        // moves the clock on a few milliseconds, so the first may already read 2).
        val first = countDown.text.toString().toInt()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // For example 3 then 2, or 2 then 1; any other pair fails with both readings in the
        // message.
        assertTrue("counted $first, then ${countDown.text}", first in 2..3 && countDown.text.toString() == (first - 1).toString())
        tap(tapped.findViewById<View>(R.id.ivSplash))
        // The banner's link is handed on as the "link" extra of the next started activity.
        assertEquals("obcom://comics?id=5001", shadowOf(tapped).nextStartedActivity.getStringExtra("link"))

        // Left alone, the banner gives way to the main screen when the count ends, without a link.
        banner.addProperty("timeSkip", 2)
        val waited = splash(Intent(app, SplashScreenActivity::class.java))
        ShellKoin.until { waited.findViewById<View>(R.id.tvCountDown).visibility == View.VISIBLE }
        // Two seconds reach the end of the 2-second count, so the main screen must have started by
        // then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val toMain = shadowOf(waited).nextStartedActivity
        assertEquals(MainActivity::class.java.name, toMain.component!!.className)
        assertEquals("", toMain.getStringExtra("link"))
    }

    @Test
    fun theSplashBannerCountsDownAgainWhenTheAppComesBack() {
        server.db.getAsJsonArray("banners")[0].asJsonObject.addProperty("isSkip", false)
        // The controller is kept so the lifecycle can be driven after setup.
        val controller = Robolectric.buildActivity(SplashScreenActivity::class.java, Intent(app, SplashScreenActivity::class.java)).setup()
        ShellKoin.until { controller.get().findViewById<View>(R.id.tvCountDown).visibility == View.VISIBLE }
        // The user leaves the app while the banner counts down, and comes back.
        controller.pause().stop().restart().start().resume()
        waitUntil("the main screen") { shadowOf(controller.get()).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(controller.get()).nextStartedActivity.component!!.className)
    }

    @Test
    fun aDeepLinkOrAPushLinkGoesToTheMainScreenWhichRoutesIt() {
        // An ACTION_VIEW with a data URI; ConsiderActivity hands the URI to MainActivity as the
        // "link" extra.
        val fromLink = consider(Intent(Intent.ACTION_VIEW, Uri.parse("obcom://coupon")).setClass(app, ConsiderActivity::class.java))
        assertEquals(MainActivity::class.java.name, fromLink.component!!.className)
        assertEquals("obcom://coupon", fromLink.getStringExtra("link"))
        // A launcher intent that already carries a "link" extra has it passed through unchanged.
        val fromPush = consider(launcher().putExtra("link", "obcom://tapjoy/offers"))
        assertEquals("obcom://tapjoy/offers", fromPush.getStringExtra("link"))

        // Signed out, the coupon page asks for sign-in first.
        val main = Robolectric.buildActivity(MainActivity::class.java, fromLink).setup().get()
        assertEquals(MainLoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // A blog post opens for anyone.
        val toMain = consider(Intent(Intent.ACTION_VIEW, Uri.parse("obcom://blogs?id=301")).setClass(app, ConsiderActivity::class.java))
        val toBlog = shadowOf(Robolectric.buildActivity(MainActivity::class.java, toMain).setup().get()).nextStartedActivity
        // The id comes from the URI's query and is passed as the string "301".
        assertEquals("301", toBlog.getStringExtra(BlogDetailActivity.blogIdKey))
        val blog = Robolectric.buildActivity(BlogDetailActivity::class.java, toBlog).setup().get()
        waitUntil("the post") { blog.findViewById<TextView>(R.id.titleText).text.isNotEmpty() }
        show(blog, "link")

        // A link to a tab's section shows that tab, marked in the bar.
        val category = Robolectric.buildActivity(MainActivity::class.java, Intent(fromLink).putExtra("link", "obcom://category")).setup().get()
        // selectedTabPosition gives the marked tab, which is checked by its tag.
        val marked = category.findViewById<TabLayout>(R.id.mainTabLayout).let { it.getTabAt(it.selectedTabPosition)!! }
        assertEquals(app.getString(R.string.nav_comic_gallery), marked.tag)

        // A first launch's deferred link (AppsFlyer, Facebook) opens once, when the main screen shows;
        // the latest-updates link opens its own screen with the stand-in server's comics.
        AppState.userNote = "obcom://comics/lastest"
        // Built with no intent, so the only link it can route is the one in userNote.
        val toLatest = shadowOf(Robolectric.buildActivity(MainActivity::class.java).setup().get()).nextStartedActivity
        assertEquals("", AppState.userNote)
        val latest = Robolectric.buildActivity(ComicLatestActivity::class.java, toLatest).setup().get()
        // Four comics from the server in the latest-updates list.
        waitUntil("the latest comics") { latest.findViewById<RecyclerView>(R.id.rvGallery).adapter!!.itemCount == 4 }

        // Signed in, the FAQ link opens the FAQ.
        val session = server.issueSession("101").getAsJsonObject("accessToken")
        UserSessionManager.getInstance().saveUserInfo(app, UserInfoModel(AuthorizeModel("101", session.get("token").asString, session.get("expiresIn").asString, "")))
        // The session is cleared in finally, so a failed assertion does not leave the user signed
        // in for the tests that follow.
        try {
            val faq = Robolectric.buildActivity(MainActivity::class.java, Intent(fromLink).putExtra("link", "obcom://faq")).setup().get()
            assertEquals(FaqActivity::class.java.name, shadowOf(faq).nextStartedActivity.component!!.className)
        } finally {
            UserSessionManager.getInstance().clearUserInfo(app)
        }
    }
}
