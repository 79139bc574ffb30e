package com.melnevex.ookbeecomics.android.MVVM.WorkManager

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.util.buildAdaptiveUrl
import app.util.buildMediumUrl
import app.util.getUserIdOrZero
import com.melnevex.ookbeecomics.android.MVVM.Database.DownloadDatabase
import com.melnevex.ookbeecomics.android.R
import comic.download.ChapterDownloadItem
import comic.download.ComicDownloadItem
import comic.download.PageDownloadItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.net.URL

class DownloadWorker(private val context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {
   companion object {
      const val KEY_COMIC_ID = "COMIC_ID"
      const val KEY_COMIC_NAME = "COMIC_NAME"
      const val KEY_WORK_PROGRESS = "PROGRESS"
      const val KEY_WORK_MAX = "MAX"
      /**
       * Same key string as KEY_COMIC_NAME, so the progress data carries the comic name under the
       * input key name.
       */
      const val KEY_WORK_NAME = "COMIC_NAME"
   }

   private val notificationId = 999
   private val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

   private val fileFormat: Bitmap.CompressFormat by lazy {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
         Bitmap.CompressFormat.WEBP_LOSSY
      } else {
         Bitmap.CompressFormat.WEBP
      }
   }

   private val fileExtension: String by lazy {
      ".webp"
   }

   private val rootDirectory by lazy {
      "Download"
   }

   override suspend fun doWork(): Result {
      try {
         val comicName = inputData.getString(KEY_COMIC_NAME) ?: ""
         val chapters = withContext(Dispatchers.IO) {
            val comicId = inputData.getInt(KEY_COMIC_ID, 0)
            val dao = DownloadDatabase.getDatabase(context)?.downloadDao
            // Only chapters not yet marked downloaded for this user are returned, and saveChapter
            // later stores them with true.
            return@withContext dao?.findChapters(comicId, false, context.getUserIdOrZero())
         }

         // Covers both a missing database and nothing left to fetch. Either way the work fails
         // before any foreground notification is shown.
         if (chapters.isNullOrEmpty()) {
            return Result.failure()
         }

         val notificationBuilder = buildNotification("$comicName ${context.getString(R.string.download_progress, "0/${chapters.size}")}")

         val notification = notificationBuilder.build()
         val foregroundInfo = buildForegroundInfo(notification)
         // Promote the work to a foreground service
         setForeground(foregroundInfo)
         // Initial progress to 0 at the beginning of work
         updateProgress(notificationBuilder, 0, chapters.size, comicName)

         withContext(Dispatchers.IO) {
            // Comic-level fields are read from the first chapter, which assumes every chapter here
            // belongs to the same comic id.
            val comic = chapters[0]
            val dao = DownloadDatabase.getDatabase(context)?.downloadDao
            // The comic row and its cover are written only once per user, on the first chapter
            // batch of that comic.
            if (dao?.findComicsByPage(comic.comicId, context.getUserIdOrZero()).isNullOrEmpty()) {
               val localImagePath = downloadImage(comic.comicImageUrl.buildMediumUrl(), "/${context.getUserIdOrZero()}/${comic.comicId}", comic.comicId.toString())
               saveComicItem(comic, localImagePath)
            }
         }

         chapters.indices.forEach { i ->
            chapters[i].pages.indices.forEach { j ->
               withContext(Dispatchers.IO) {
                  chapters[i].pages[j].localImagePath = downloadImage(chapters[i].pages[j].url.buildAdaptiveUrl(), "/${context.getUserIdOrZero()}/${chapters[i].comicId}/${chapters[i].chapterId}", chapters[i].pages[j].itemId.toString())
               }
            }

            withContext(Dispatchers.IO) {
               chapters[i].localImagePath = downloadImage(chapters[i].chapterImageUrl.buildMediumUrl(), "/${context.getUserIdOrZero()}/${chapters[i].comicId}/${chapters[i].chapterId}", chapters[i].chapterId.toString())
               saveChapter(chapters[i])
               updateProgress(notificationBuilder, i + 1, chapters.size, comicName)
            }
         }

         return Result.success()
      } catch (e: Exception) {
         return Result.failure()
      }
   }

   /**
    * The channel is created again on every call. From API 26 the notification needs it to exist
    * before it can be posted.
    */
   private fun buildForegroundInfo(notification: Notification): ForegroundInfo {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
         val name = context.getString(R.string.notification_channel_id)
         val description = context.getString(R.string.notification_channel_id)

         val channel = NotificationChannel(context.getString(R.string.notification_channel_id), name, NotificationManager.IMPORTANCE_LOW).apply {
            setDescription(description)
         }
         notificationManager.createNotificationChannel(channel)
      }

      return ForegroundInfo(notificationId, notification)
   }

   private fun buildNotification(title: String): NotificationCompat.Builder {
      return NotificationCompat.Builder(applicationContext, context.getString(R.string.notification_channel_id))
         .setContentTitle(context.getString(R.string.downloading))
         .setContentText(title)
         .setSmallIcon(R.mipmap.ic_launcher)
         .setProgress(100, 0, false)
         .setOngoing(true)
   }

   private fun saveChapter(chapter: ChapterDownloadItem) {
      DownloadDatabase.getDatabase(context)?.downloadDao?.saveChapterPages(chapter.localImagePath, true, ArrayList<PageDownloadItem?>(chapter.pages), chapter.chapterId, context.getUserIdOrZero())
   }

   private fun saveComicItem(chapter: ChapterDownloadItem, localImagePath: String?) {
      val comic = ComicDownloadItem(
         chapter.comicId,
         chapter.author,
         chapter.comicImageUrl,
         chapter.comicTitle,
         chapter.createdDate,
         chapter.publishDate,
         chapter.updatedDate,
         localImagePath,
         chapter.userId
      )
      DownloadDatabase.getDatabase(context)?.downloadDao?.saveComic(comic)
   }

   private fun downloadImage(url: String, subdirectory: String, fileName: String): String? {
      // A URL or network error throws out of this method and fails the whole work. A stream that
      // does not decode as an image only yields a null path.
      val bitmap = URL(url).openStream().use { BitmapFactory.decodeStream(it) }
      var path: String? = null

      if (bitmap != null) {
         try {
            val cw = ContextWrapper(context)
            // path to /data/data/<package>/app_Download
            var directory = cw.getDir(rootDirectory, Context.MODE_PRIVATE)
            if (!directory.exists()) {
               directory.mkdirs()
            }

            val bytes = ByteArrayOutputStream()
            // Quality 90 applies to lossy WEBP. From API 30 WEBP_LOSSY is chosen explicitly, and
            // earlier releases fall back to the older WEBP constant.
            bitmap.compress(fileFormat, 90, bytes)
            val byteArray = bytes.toByteArray()

            directory = File(directory, subdirectory)
            if (!directory.exists()) {
               directory.mkdirs()
            }
            val file = File(directory, "$fileName$fileExtension")
            // The old file is deleted before writing, so a download that is repeated replaces the
            // image rather than adding to it.
            if (file.exists()) {
               file.delete()
            }

            val fileOutputStream = FileOutputStream(file)
            fileOutputStream.write(byteArray)
            fileOutputStream.flush()
            fileOutputStream.close()
            bitmap.recycle()

            path = file.absolutePath
         } catch (e: Exception) {
         }
      }

      return path
   }

   private fun updateProgress(notificationBuilder: NotificationCompat.Builder, progress: Int, max: Int, comicName: String) {
      // update the notification with progress
      val downloadText = "$progress/$max"
      notificationBuilder.setContentText("$comicName ${context.getString(R.string.download_progress, downloadText)}")
      // The bar runs on a 0..100 scale rather than page counts, e.g. 3 of 8 chapters gives 300 / 8
      // = 37. max is never zero here because empty chapter lists return failure earlier.
      notificationBuilder.setProgress(100, (progress * 100) / max, false)
      notificationManager.notify(notificationId, notificationBuilder.build())

      // update the work data with progress
      val workData = workDataOf(
         KEY_WORK_PROGRESS to progress,
         KEY_WORK_MAX to max,
         KEY_WORK_NAME to comicName
      )
      // Observers of the work read these three keys to show progress outside the notification.
      setProgressAsync(workData)
   }
}
