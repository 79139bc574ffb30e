package com.melnevex.ookbeecomics.android.MVVM.ViewModel

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.text.format.DateUtils
import androidx.core.content.FileProvider
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.misc.AppPreferences
import app.model.SavedCounter
import com.melnevex.ookbeecomics.android.MVVM.Network.ResponseData
import com.melnevex.ookbeecomics.android.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.google.gson.Gson
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.ObjectInputStream
import java.util.Date

class CropImageViewModel: BaseViewModel() {

    private val imageLiveData: MutableLiveData<Bitmap> = MutableLiveData()
    fun getImageLiveData() = imageLiveData

    private val fileUriLiveData: MutableLiveData<ResponseData<Uri>> = MutableLiveData()
    fun getFileUriLiveData() = fileUriLiveData

    private var title = ""
    private var chapterName = ""

    fun processScreenshot(context: Context?, src: Bitmap) {

        context?.run {

            viewModelScope.launch(createExceptionHandler("Crop Image")) {
                val uri = withContext(Dispatchers.IO) {
                    val resultBitmap = drawWatermark(this@run, src)
                    saveBitmap(this@run, resultBitmap)
                }
                withContext(Dispatchers.Main) {
                    if (uri == null) {
                        fileUriLiveData.value = ResponseData.error(null, "")
                    } else {
                        fileUriLiveData.value = ResponseData.success(uri, "")
                        trackEvent("crop_image", "crop_image_success", "android - " + title + " - " + chapterName)
                    }
                }
            }
        }

    }

    private fun saveBitmap(context: Context, bitmap: Bitmap?): Uri? {

        // A failed watermark step passes null here, which becomes an error result for the
        // observer.
        bitmap ?: return null
        

        try {

            val path = "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath}/WeComics/"
            val dir = File(path)
            if (!dir.exists()) {
                dir.mkdirs()
            }

            val baos = ByteArrayOutputStream()
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 0 /*ignored for PNG*/, baos)
            val bitmapData = baos.toByteArray()

            //write the bytes in file
            val f = File("$path${context.getString(R.string.crop_image_file_name, Date().time.toString())}")
            val fos = FileOutputStream(f)
            fos.write(bitmapData)
            fos.flush()
            fos.close()
            bitmap.recycle()

            // Makes the new file visible to gallery apps; the call returns without waiting for the
            // scan.
            MediaScannerConnection.scanFile(context, arrayOf(f.toString()), null, null)

            // The daily count is only updated after the file has been written.
            updateDailyScreenshotCount(context)

            // The authority must match the FileProvider declared as packageName + ".provider".
            return FileProvider.getUriForFile(context, context.packageName + ".provider", f)
        } catch (e: Exception) {

        }

        return null
    }

    private fun updateDailyScreenshotCount(context: Context) {
        val savedCounter = AppPreferences.getCropImage(context)
        // Resets to a count of 1 when nothing is stored yet or the stored date is not today.
        if (savedCounter == null || !DateUtils.isToday(savedCounter.savedDate)) {
            val predicateCount = SavedCounter(savedDate = Date().time, count = 1)
            val counterJson = Gson().toJson(predicateCount)
            AppPreferences.setCropImage(context, counterJson)

        } else {
            savedCounter.count++
            val counterJson = Gson().toJson(savedCounter)
            AppPreferences.setCropImage(context, counterJson)
        }
    }

    /**
     * title and chapterName are kept only for the success tracking label in processScreenshot.
     */
    fun setDefaultImage(context: Context, fileName: String, title: String, chapterName: String) {
        this.title = title
        this.chapterName = chapterName
        viewModelScope.launch(createExceptionHandler("Crop Image")) {
            withContext(Dispatchers.IO) {
                try {
                    val fi = context.openFileInput(fileName)
                    val objectstream = ObjectInputStream(fi)
                    val bitmap = BitmapFactory.decodeStream(objectstream)
                    imageLiveData.postValue(bitmap)
                    objectstream.close()
                    fi.close()
                    // The input file is deleted once read, so setDefaultImage can load a given
                    // file only once.
                    deleteFile(context, fileName)
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun drawWatermark(context: Context, bitmap: Bitmap): Bitmap? {
        try {

            val widthBitmap = bitmap.width
            val heightBitmap = bitmap.height
            // Uses the source config so the overlay has the same pixel format as the screenshot it
            // copies.
            val bmOverlay = Bitmap.createBitmap(
                widthBitmap,
                heightBitmap,
                bitmap.config
            )
            val canvas = Canvas(bmOverlay)
            canvas.drawBitmap(
                bitmap,
                0f,
                0f,
                null
            )
            val logo = BitmapFactory.decodeResource(
                context.resources,
                R.drawable.ic_wartermark
            )
            // The watermark is always half the image width, whatever the logo's own size.
            val widthWaterMark: Int = (widthBitmap * 0.5).toInt()

            // scale the logo height by the same factor as its width
            val logoWidth = logo.width.toDouble()
            // Equivalent to logo.height * widthWaterMark / logoWidth, so the aspect ratio is kept;
            // e.g. a 400x100 logo on a 1000px-wide image gives a 500x125 watermark.
            val heightWaterMark = (logo.height * (1.0 - (logoWidth - widthWaterMark) / logoWidth)).toInt()

            val scaled = Bitmap.createScaledBitmap(
                logo,
                widthWaterMark,
                heightWaterMark,
                true
            )

            // Anchors the watermark to the bottom-right corner with a 25px margin from both edges.
            canvas.drawBitmap(
                scaled,
                (widthBitmap - widthWaterMark - 25.0).toFloat(),
                (heightBitmap - heightWaterMark - 25.0).toFloat(),
                null
            )
            // The source, logo and scaled bitmaps are all recycled here, so callers must not use
            // src after processScreenshot; only bmOverlay survives.
            bitmap.recycle()
            logo.recycle()
            scaled.recycle()
            return bmOverlay
        } catch (e: Exception) {

        }

        return null

    }

    private fun deleteFile(context: Context, filename: String) {
        val dir = context.filesDir
        val file = File(dir, filename)
        file.delete()
    }
}
