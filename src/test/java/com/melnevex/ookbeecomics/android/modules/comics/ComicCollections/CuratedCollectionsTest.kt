/*
 * Robolectric tests of the curated collections screens, run against a stub server that supplies
 * the collections, their comics and the catalog. Each test builds either the collection list or a
 * single collection through full activity setup. It then waits for the server's answer to be bound
 * and reads the row texts after forcing a layout. A row tap is checked by the intent it starts,
 * which the activity's shadow records. The server lives for the whole class, so a test that edits
 * a table must restore it before it ends.
 */
package com.melnevex.ookbeecomics.android.modules.comics.ComicCollections

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import com.melnevex.ookbeecomics.android.tap
import com.melnevex.ookbeecomics.android.tapRow
import com.melnevex.ookbeecomics.android.waitUntil
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnevex.ookbeecomics.android.AppTestRunner
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.modules.comics.ComicCollections.CollectionGroups.CollectionGroupsActivity
import com.melnevex.ookbeecomics.android.modules.comics.ComicCollections.CollectionItems.CollectionItemsActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The curated collections: the list of collections, then one collection's comics. */
@RunWith(AppTestRunner::class)
class CuratedCollectionsTest {
    /**
     * The server starts once before the first test and stops after the last one, so every test
     * shares its tables and its request log, which keeps growing.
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

    /**
     * The returned activity has been created, started and resumed, but its rows arrive from the
     * server later, so callers wait before reading them.
     */
    private fun groups(): CollectionGroupsActivity =
        Robolectric.buildActivity(CollectionGroupsActivity::class.java).setup().get()

    /** Opens one collection with the extras the app's collection link puts on its intent. */
    private fun collection(id: String, name: String): CollectionItemsActivity {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, CollectionItemsActivity::class.java)
            .putExtra(app.getString(R.string.collection_id), id)
            .putExtra(app.getString(R.string.collection_name), name)
        return Robolectric.buildActivity(CollectionItemsActivity::class.java, intent).setup().get()
    }

    /**
     * The list only binds children once it is measured and laid out. The 1080 by 4000 pixel box
     * gives room for these short lists, so childCount is the number of rows bound so far, in
     * top-to-bottom order.
     */
    private fun rows(list: RecyclerView, textId: Int): List<String> {
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        // Each child must hold a TextView with textId, otherwise the text read here throws.
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(textId).text.toString() }
    }

    @Test
    fun theCollectionsAreListedAndOneOpensWithItsComics() {
        val groups = groups()
        val groupList = groups.findViewById<RecyclerView>(R.id.recyclerView)
        // rows() is called inside the condition, so each retry lays the list out again and picks
        // up rows bound after the answer arrives.
        waitUntil("the collections") { rows(groupList, R.id.tvCollectionTitle).size == 2 }
        assertEquals(listOf("Sea stories", "Quiet lives"), rows(groupList, R.id.tvCollectionTitle))

        tap(groupList.getChildAt(0))
        // The intent that the first row started is replayed to build the collection screen, so the
        // extras under test are the ones the row really sends.
        val intent = shadowOf(groups).nextStartedActivity
        val items = Robolectric.buildActivity(CollectionItemsActivity::class.java, intent).setup().get()
        val itemList = items.findViewById<RecyclerView>(R.id.rvCollectionItems)
        // A comic's row, as the screen shows it under its one title bar, opens the comic.
        waitUntil("the rows laid out") { itemList.findViewHolderForAdapterPosition(1) != null }
        // The row at adapter position 1 is expected to open comic 5002, passed in the ID_KEY
        // extra.
        tapRow(itemList.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.tvComicName))
        assertEquals("5002", shadowOf(items).nextStartedActivity.getStringExtra("ID_KEY"))
        waitUntil("the collection's comics") { rows(itemList, R.id.tvComicName).size == 2 }
        assertEquals(listOf("Moonlit Harbor", "Paper Dragons"), rows(itemList, R.id.tvComicName))
        // The toolbar title is the name of the tapped collection, the first of the two listed.
        assertEquals("Sea stories", items.findViewById<View>(R.id.toolbar).findViewById<TextView>(R.id.toolbarTitle).text.toString())
    }

    @Test
    fun matureComicsStayOutAndAnUnknownCollectionShowsNothing() {
        // Collection "72" is opened directly with its id and name extras, and only one title is
        // expected back from it.
        val quiet = collection("72", "Quiet lives")
        val list = quiet.findViewById<RecyclerView>(R.id.rvCollectionItems)
        waitUntil("the collection's comics") { rows(list, R.id.tvComicName).isNotEmpty() }
        assertEquals(listOf("Village Lanterns"), rows(list, R.id.tvComicName))

        val unknown = collection("99", "Lost")
        // An unknown collection binds no rows to wait for. Instead the test waits for the request
        // to show up in the server log.
        waitUntil("the server's answer") { server.log.contains("GET /api/comics/comics/collection/99") }
        // Draining the main looper lets the app handle the answer before the item count is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, unknown.findViewById<RecyclerView>(R.id.rvCollectionItems).adapter!!.itemCount)
        // The title comes from the name extra, so it shows even when the server knows no such
        // collection.
        assertEquals("Lost", unknown.findViewById<View>(R.id.toolbar).findViewById<TextView>(R.id.toolbarTitle).text.toString())
    }

    @Test
    fun aPromotionTagSentWithoutItsAlphaIsDrawnOpaque() {
        // Catalog entry 5001 is edited in place through the shared server: it gets a tag and a
        // colour of six hex digits, with no alpha byte.
        val comic = server.table("catalog").getAsJsonObject("5001")
        comic.addProperty("tagPromotion", "Sale")
        comic.addProperty("tagPromotion_color", "#E53935")
        try {
            val list = collection("71", "Sea stories").findViewById<RecyclerView>(R.id.rvCollectionItems)
            waitUntil("the collection's comics") { rows(list, R.id.tvComicName).size == 2 }
            val tag = list.getChildAt(0).findViewById<TextView>(R.id.tvTagPromotion)
            assertEquals("Sale", tag.text.toString())
            // 0xFFE53935 is a Long in Kotlin. toInt keeps its low 32 bits, which gives the
            // negative ARGB int with alpha 0xFF that ColorDrawable.color reports for an opaque
            // colour.
            assertEquals(0xFFE53935.toInt(), (tag.background as ColorDrawable).color)
        } finally {
            comic.remove("tagPromotion")
            comic.remove("tagPromotion_color")
        }
    }
}
