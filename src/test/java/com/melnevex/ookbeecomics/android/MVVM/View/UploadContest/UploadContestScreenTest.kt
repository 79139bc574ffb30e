/*
 * Runs the whole contest upload form against a StubServer, with user 101 signed in. Gallery is a
 * content provider registered under the gallery.test authority. It answers every query with one
 * row whose DATA column holds the path of the temp file in picked, so the picker result the test
 * feeds back resolves to a real 64-byte file. The test fills in the image, its name, a rating
 * choice and a contest, and checks that submit stays disabled until the description is filled. The
 * server's illustrations table then holds the upload.
 */
package com.melnevex.ookbeecomics.android.MVVM.View.UploadContest

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.EditText
import com.melnevex.ookbeecomics.android.AppTestRunner
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.findText
import com.melnevex.ookbeecomics.android.signIn
import com.melnevex.ookbeecomics.android.signOut
import com.melnevex.ookbeecomics.android.tap
import com.melnevex.ookbeecomics.android.tapRow
import com.melnevex.ookbeecomics.android.tapScrolled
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
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import java.io.File
import java.util.Locale

/** Uploading an illustration to a contest from the upload screen that obcom://uploadContest opens. */
@RunWith(AppTestRunner::class)
class UploadContestScreenTest {

    /** The gallery as the image picker sees it: one picked image, with the path of its file. */
    class Gallery : ContentProvider() {
        override fun onCreate() = true
        /**
         * Ignores the URI, the projection and the selection, and always returns a single row with
         * the picked file's absolute path.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf(MediaStore.Images.Media.DATA)).apply { addRow(arrayOf(picked.absolutePath)) }
        /**
         * Matches the png mapping added in start, so the type and the extension agree.
         */
        override fun getType(uri: Uri) = "image/png"
        /**
         * The provider is read-only: inserts return null, and deletes and updates report zero
         * rows.
         */
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    companion object {
        /**
         * Kept in the companion because Robolectric creates the Gallery instance, not the test, so
         * the provider can only reach the file through a static field set in start.
         */
        lateinit var picked: File
    }

    private lateinit var server: StubServer
    private val locale = Locale.getDefault()

    @Before
    fun start() {
        server = StubServer.start().useAsBackend()
        // Writes bytes 0 to 63. The server later records this size as imageBytes 64.
        picked = File.createTempFile("drawing", ".png").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png")
        Robolectric.setupContentProvider(Gallery::class.java, "gallery.test")
        server.signIn("101")
    }

    @After
    fun stop() {
        // The contest period check sets the process's default locale; later tests get theirs back.
        Locale.setDefault(locale)
        signOut()
        // Deleted after signing out, so the temp file never outlives its test.
        picked.delete()
        server.stop()
    }

    @Test
    fun anIllustrationIsUploadedToAnOpenContestOnlyOnceEveryFieldIsFilled() {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityNavigate.getInstance().navigateByScheme(from, "obcom://uploadContest")
        val screen = Robolectric.buildActivity(UploadContestActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        fun view(id: Int) = screen.findViewById<View>(id)
        assertEquals(screen.getString(R.string.upload), screen.findViewById<android.widget.TextView>(R.id.tvMainTitle).text.toString())

        tap(view(R.id.tvUpload))
        // The image picker never runs. The test answers its pending activity result with RESULT_OK
        // and a gallery.test URI, and Gallery.query ignores the path segment.
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().setData(Uri.parse("content://gallery.test/images/7")))
        screen.findViewById<EditText>(R.id.edtImageName).setText("Maple leaves")
        tapScrolled(view(R.id.tvNoRate))
        tapScrolled(view(R.id.tvJoin))
        // Only the open illustration contest is offered.
        waitUntil("the contests") {
            // The contest list may not open on the first tap while contests are still loading. The
            // loop taps again whenever no dialog is showing, until Autumn sketch appears.
            if (ShadowDialog.getLatestDialog()?.isShowing != true) tapScrolled(view(R.id.clContestList))
            ShadowDialog.getLatestDialog()?.window?.decorView?.findText("Autumn sketch") != null
        }
        // Last year's poster is in the data but is not offered in the dialog.
        assertEquals(null, ShadowDialog.getLatestDialog().window!!.decorView.findText("Last year's poster"))
        tapRow(ShadowDialog.getLatestDialog().window!!.decorView.findText("Autumn sketch")!!)

        // The description is still empty, so nothing can be sent yet.
        waitUntil("the contest picked") { screen.findViewById<android.widget.TextView>(R.id.tvContest).text.toString() == "Autumn sketch" }
        // Every field except the description is filled at this point, so the disabled button shows
        // that the description alone holds the submit back.
        assertFalse(view(R.id.tvSubmit).isEnabled)
        screen.findViewById<EditText>(R.id.edtDescription).setText("Ink and watercolour")
        waitUntil("the send button") { view(R.id.tvSubmit).isEnabled }

        tap(view(R.id.tvSubmit))
        // The screen finishing is taken as the sign that the upload went through.
        waitUntil("the upload") { screen.isFinishing }
        // Picks the first illustration titled Maple leaves, whatever key the server stored it
        // under.
        val illustration = server.table("illustrations").entrySet().map { it.value.asJsonObject }.first { it.get("title")?.asString == "Maple leaves" }
        assertEquals("Ink and watercolour", illustration.get("description").asString)
        // The contest is recorded by its id, 41, the one behind the Autumn sketch row.
        assertEquals(41, illustration.get("contestId").asInt)
        assertEquals(64, illustration.get("imageBytes").asInt)
        assertTrue(server.table("illustrations").has("401"))
    }
}
