/*
 * Checks the bound rows of the comic screen's list: the header's names and category, and each
 * chapter row's lock, price and purchased markers, for a normal comic, a deleted one and a guest.
 * Each test gets a fresh StubServer with reader 101 signed in. The comic screen is reached the way
 * ActivityNavigate launches it from an obcom link. Every controller built is kept so teardown can
 * pause, stop and destroy it before signing out and stopping the server. Rows are found by their
 * visible text after the list is laid out 20000 pixels tall, which puts all of its rows on screen
 * at once.
 */
package com.melnevex.ookbeecomics.android.modules.comics.comicdetail

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.melnevex.ookbeecomics.android.AppTestRunner
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.findText
import com.melnevex.ookbeecomics.android.modules.Authentication.Main.MainLoginActivity
import com.melnevex.ookbeecomics.android.modules.comics.comicgallery.view.ComicCategoryActivity
import com.melnevex.ookbeecomics.android.signIn
import com.melnevex.ookbeecomics.android.signOut
import com.melnevex.ookbeecomics.android.tap
import com.melnevex.ookbeecomics.android.utils.ActivityNavigate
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

/**
 * The rows of the comic screen's list (header and chapters) with the stand-in backend's data; text is
 * measured as on a phone (native graphics), so a short category name has the width a finger meets.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ComicDetailRowsTest {

    private lateinit var server: StubServer
    /**
     * Every ActivityController built in this class is added here so stop() can tear each screen
     * down; a screen built without being added is not torn down.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    @Before
    fun start() {
        server = StubServer.start().useAsBackend()
        server.signIn("101")
    }

    @After
    fun stop() {
        // Screens go first, then the sign-out, then the server.
        screens.forEach { it.pause().stop().destroy() }
        signOut()
        server.stop()
    }

    private fun open(comicId: String): ComicDetailActivity {
        // A plain Activity serves only as the launcher: navigateByScheme starts the comic screen
        // from it, and the recorded intent is then built into a real ComicDetailActivity.
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityNavigate.instance.navigateByScheme(from, "obcom://comics?id=$comicId")
        val intent = shadowOf(from).nextStartedActivity
        return Robolectric.buildActivity(ComicDetailActivity::class.java, intent).setup().also { screens.add(it) }.get()
    }

    /** The screen's list with every row laid out. */
    private fun ComicDetailActivity.list(): RecyclerView = recyclerView().apply {
        // Exact specs of 1080 by 20000 give the list a fixed, tall viewport, so every row of these
        // short comics is created and bound and findText can reach any of them.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 20000)
    }

    /** The list row holding the shown text. */
    private fun ComicDetailActivity.row(text: String): View {
        // findText returns a view somewhere inside a row, and the loop climbs parents until it
        // reaches the view whose parent is the RecyclerView, which is the row's item view. The !!
        // throws if the text is absent, so callers wait for it first.
        var view: View = list().findText(text)!!
        while (view.parent !is RecyclerView) view = view.parent as View
        return view
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun theRowsShowTheComicAndItsChaptersWithTheirLocks() {
        // Stores chapter 500103 as unlocked for reader 101 before the screen opens, so the chapter
        // shown as Lanterns loads as bought.
        server.table("unlockedChapters").add("101", JsonParser.parseString("[\"500103\"]"))
        val screen = open("5001")
        // Waits for both the last chapter's title and the header's title, so both the chapter list
        // and the comic's details have arrived.
        waitUntil("the chapters and the header") { screen.list().findText("Lanterns") != null && screen.list().findText("Moonlit Harbor") != null }

        // Child 0 is the header because the list sits at its top.
        val header = screen.list().getChildAt(0)
        assertEquals("Moonlit Harbor", header.text(R.id.tvComicName))
        assertEquals("Writer Two", header.text(R.id.tvAuthorName))
        assertEquals("Action", header.text(R.id.tvCategory1))

        // A free chapter, a priced one still locked, and a priced one this reader bought.
        val free = screen.row("Arrival")
        assertEquals("Chapter 1", free.text(R.id.chapterIndexTextView))
        assertEquals(View.GONE, free.findViewById<View>(R.id.lockChapterContainerFrame).visibility)
        val locked = screen.row("Low Tide")
        assertEquals(View.VISIBLE, locked.findViewById<View>(R.id.lockChapterContainerFrame).visibility)
        // Only the leading digit is checked, which leaves the rest of the price's format free.
        assertTrue(locked.text(R.id.tvPrice).startsWith("5"))
        val bought = screen.row("Lanterns")
        assertEquals(View.GONE, bought.findViewById<View>(R.id.lockChapterContainerFrame).visibility)
        assertEquals(View.VISIBLE, bought.findViewById<View>(R.id.alreadyPurchaseTextView).visibility)
    }

    @Test
    fun aDeletedComicShowsTheReducedHeaderAndOnlyTheChaptersItMayStillOpen() {
        server.table("unlockedChapters").add("101", JsonParser.parseString("[\"500103\"]"))
        // Both the server's record and the intent's IS_DELETED extra are set, so the screen sees
        // the comic as deleted whichever of the two it reads.
        server.table("comics").getAsJsonObject("5001").addProperty("isDeleted", true)
        // As the reading history opens a comic that was taken down.
        val intent = Intent(RuntimeEnvironment.getApplication(), ComicDetailActivity::class.java)
            .putExtra("ID_KEY", "5001").putExtra("TITLE_KEY", "Moonlit Harbor").putExtra("IS_DELETED", true)
        val screen = Robolectric.buildActivity(ComicDetailActivity::class.java, intent).setup().also { screens.add(it) }.get()
        waitUntil("the chapters and the header") { screen.list().findText("Lanterns") != null && screen.list().findText("Moonlit Harbor") != null }

        val header = screen.list().getChildAt(0)
        assertEquals(View.GONE, header.findViewById<View>(R.id.btnAddToBookShelf).visibility)
        assertEquals(View.VISIBLE, header.findViewById<View>(R.id.llHideInfo).visibility)
        // The free and the bought chapter still open; the locked one is covered.
        assertEquals(View.GONE, screen.row("Arrival").findViewById<View>(R.id.unavailable).visibility)
        assertEquals(View.GONE, screen.row("Lanterns").findViewById<View>(R.id.unavailable).visibility)
        assertEquals(View.VISIBLE, screen.row("Low Tide").findViewById<View>(R.id.unavailable).visibility)
    }

    @Test
    fun aGuestAddingTheComicToTheShelfIsAskedToSignInFirst() {
        // Undoes the sign-in done in start(), so the screen opens for a guest.
        signOut()
        val screen = open("5001")
        waitUntil("the header") { screen.window.decorView.findText("Moonlit Harbor") != null }
        tap(screen.recyclerView().getChildAt(0).findViewById(R.id.btnAddToBookShelf))
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvLogin))
        val login = shadowOf(screen).nextStartedActivity
        assertEquals(MainLoginActivity::class.java.name, login.component!!.className)
        assertTrue(login.getBooleanExtra("IS_BACK", false))
        // Adds up the entries of every user's shelf object, so the check covers all users at once:
        // nothing was written for anyone.
        assertEquals(0, server.table("shelves").entrySet().sumOf { it.value.asJsonObject.size() })
    }

    @Test
    fun aCategoryOfTheHeaderOpensItsGallery() {
        val screen = open("5001")
        // The category is tapped once the header shows it.
        fun category() = screen.recyclerView().findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tvCategory1)
        // The wait also requires a width above 12 pixels, so the category has been measured with
        // real text metrics before the tap.
        waitUntil("the header's category") { category()?.text.toString() == "Action" && category()!!.width > 12 }
        tap(category()!!)
        val intent = shadowOf(screen).nextStartedActivity
        assertEquals(ComicCategoryActivity::class.java.name, intent.component!!.className)
        // The gallery is opened for the category id that the header's Action category carries in
        // the server's data.
        assertEquals("9", intent.getStringExtra("CATEGORY_ID"))

        val gallery = Robolectric.buildActivity(ComicCategoryActivity::class.java, intent).setup().also { screens.add(it) }.get()
        val grid = gallery.findViewById<RecyclerView>(R.id.rvGallery)
        waitUntil("the category's comics") { grid.adapter!!.itemCount == 3 }
        // Binds tiles directly through the adapter with view type 1 instead of reading laid-out
        // children, and takes the first two of the three items.
        val tiles = (0 until 2).map { position ->
            grid.adapter!!.createViewHolder(grid, 1).also { grid.adapter!!.bindViewHolder(it, position) }.itemView.text(R.id.title)
        }
        assertEquals(listOf("Moonlit Harbor", "Salt Road"), tiles)
    }
}
