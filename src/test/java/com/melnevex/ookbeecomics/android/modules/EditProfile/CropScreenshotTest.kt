/*
 * Runs the crop screen on a fixed 360 by 640 dp screen with a blank 300 by 400 screenshot and
 * follows it through save, share and back. The screenshot reaches the screen by file name in the
 * app's private files, and the test expects that file deleted once read. Saving is checked through
 * the toast, the crop view hiding, the share button showing and the stored crop count. Sharing is
 * checked through the chooser's send intent, whose PNG stream is decoded back to check its size
 * and its watermark.
 */
package com.melnevex.ookbeecomics.android.modules.EditProfile

import android.content.Context
import com.melnevex.ookbeecomics.android.tap
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.view.View
import app.misc.AppPreferences
import com.melnevex.ookbeecomics.android.AppTestRunner
import com.melnevex.ookbeecomics.android.MVVM.View.CropImage.CropImageActivity
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.ObjectOutputStream

/** The crop screen: a screenshot the reader left in the app's files is cropped, watermarked, saved and shared. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
// The saved image is shown and read back as a real PNG.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CropScreenshotTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun aCroppedScreenshotIsSavedCountedAndShared() {
        // The blank bitmap is compressed through an ObjectOutputStream, so the file holds that
        // stream's header ahead of the PNG bytes.
        context.openFileOutput("shot", Context.MODE_PRIVATE).use { file ->
            ObjectOutputStream(file).use { Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val intent = Intent(context, CropImageActivity::class.java)
            .putExtra(CropImageActivity.DEFAULT_IMAGE, "shot")
            .putExtra(CropImageActivity.TITLE_TEXT, "Paper Dragons")
            .putExtra(CropImageActivity.CHAPTER_NAME, "Chapter 1")
        val screen = Robolectric.buildActivity(CropImageActivity::class.java, intent).setup().get()
        // The save button has a click listener only once the screenshot is loaded, so that is what
        // is waited on.
        waitUntil("the screenshot") { screen.findViewById<View>(R.id.tvSave).hasOnClickListeners() }
        // The screenshot is read once.
        assertFalse(File(context.filesDir, "shot").exists())

        tap(screen.findViewById<View>(R.id.tvSave))
        waitUntil("the saved image") { screen.findViewById<View>(R.id.tvShare).visibility == View.VISIBLE }
        assertEquals(context.getString(R.string.save_crop_image), ShadowToast.getTextOfLatestToast())
        assertEquals(View.INVISIBLE, screen.findViewById<View>(R.id.cropImageView).visibility)
        // A single save must raise the stored crop image count to exactly 1.
        assertEquals(1, AppPreferences.getCropImage(context)!!.count)

        tap(screen.findViewById<View>(R.id.tvShare))
        // The started activity is a chooser; the real send intent sits in its EXTRA_INTENT.
        val share = shadowOf(screen).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("image/png", share.type)
        val uri = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The image is served by the app's own provider, whose authority is the package name plus
        // ".provider", under a crop_image_ file name.
        assertEquals(context.packageName + ".provider", uri.authority)
        assertTrue(uri.lastPathSegment!!.startsWith("crop_image_"))
        // The whole screenshot, with the watermark in its bottom-right corner.
        val saved = context.contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it) }
        assertEquals(300 to 400, saved.width to saved.height)
        // A newly created ARGB_8888 bitmap is fully transparent, so a transparent pixel near the
        // top-left shows the original content is kept; a pixel 30 in from the bottom-right with
        // any alpha can only come from the watermark.
        assertEquals(Color.TRANSPARENT, saved.getPixel(10, 10))
        assertTrue(Color.alpha(saved.getPixel(300 - 30, 400 - 30)) > 0)

        tap(screen.findViewById<View>(R.id.ivBack))
        assertTrue(screen.isFinishing)
    }
}
