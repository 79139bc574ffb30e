/*
 * Opens the collection screen for a collection id and name and reads its comic titles, first as a
 * list and then as a grid. One server serves the whole class, started and stopped once in the
 * companion. The screen runs in a tall 360 by 1600 dp configuration, and titles forces a layout
 * 4000 pixels high so every row of a short collection has a child view to read. Reopening the same
 * collection checks that the grid choice outlives the first activity.
 */
package com.melnevex.ookbeecomics.android.MVVM.View.ComicCollection

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melnevex.ookbeecomics.android.tap
import com.melnevex.ookbeecomics.android.AppTestRunner
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.waitUntil
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubserver.StubServer

/** The other version's collection screen: one collection's comics, as a list or a grid. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class CollectionItemsScreenTest {
    /**
     * JUnit calls BeforeClass and AfterClass methods statically, hence the companion with
     * JvmStatic.
     */
    companion object {
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer.start().useAsBackend()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    /** Opens the screen with the extras its navigation graph takes as the fragment's arguments. */
    private fun open(id: String, name: String): CollectionItemsActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), CollectionItemsActivity::class.java)
            .putExtra("collectionId", id).putExtra("collectionName", name)
        return Robolectric.buildActivity(CollectionItemsActivity::class.java, intent).setup().get()
    }

    private fun titles(list: RecyclerView, textId: Int): List<String> {
        // Measuring with 0 specs is UNSPECIFIED, and the fixed 1080 by 4000 layout then creates
        // child views for the rows without waiting for a frame.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        // Only children holding the given text id are read; the list rows use tvComicName and the
        // grid cells tvTitle, so the wrong id gives an empty list.
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(textId)?.text?.toString() }
    }

    @Test
    fun aCollectionsComicsAreListedAndTheGridIsKeptForTheNextVisit() {
        val screen = open("71", "Sea stories")
        assertEquals("Sea stories", screen.findViewById<TextView>(R.id.titleText).text.toString())
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil("the collection's comics") { titles(list, R.id.tvComicName).size == 2 }
        assertEquals(listOf("Moonlit Harbor", "Paper Dragons"), titles(list, R.id.tvComicName))

        tap(screen.findViewById(R.id.layoutButton))
        assertTrue(list.layoutManager is GridLayoutManager)
        assertEquals(listOf("Moonlit Harbor", "Paper Dragons"), titles(list, R.id.tvTitle))

        // A second activity shows the grid by itself, so the choice was stored outside the first
        // screen.
        val again = open("71", "Sea stories").findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil("the comics in the grid") { titles(again, R.id.tvTitle).size == 2 }
        assertTrue(again.layoutManager is GridLayoutManager)
    }

    @Test
    fun anUnknownCollectionShowsTheErrorView() {
        // Collection 99 is unknown to the server, so the load ends on the error view and the
        // adapter stays empty.
        val screen = open("99", "Lost")
        waitUntil("the error view") { screen.findViewById<View>(R.id.errorView).visibility == View.VISIBLE }
        assertEquals(0, screen.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
    }
}
