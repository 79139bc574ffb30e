package com.melnevex.ookbeecomics.android.MVVM.ViewModel

import android.app.Activity
import com.melnevex.ookbeecomics.android.waitUntil
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import android.widget.EditText
import androidx.activity.result.ActivityResult
import api.LocalDatabase
import api.MongoRestApi
import api.UserApi
import app.contest2.ContestApiClient
import app.contest2.ContestRepository
import app.misc.UserSessionManager
import com.melnevex.ookbeecomics.android.AppTestRunner
import com.melnevex.ookbeecomics.android.MVVM.Network.ResponseData
import com.melnevex.ookbeecomics.android.models.old.version.model.AuthorizeModel
import com.melnevex.ookbeecomics.android.models.old.version.model.UserInfoModel
import datasource.ExploreDataSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.io.File
import java.util.Locale

/** Uploading an illustration to a contest, step by step as the upload screen's view model runs it. */
@RunWith(AppTestRunner::class)
class UploadContestViewModelTest {

    /** The gallery as the image picker sees it: one picked image, with the path of its file. */
    class Gallery : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf(MediaStore.Images.Media.DATA)).apply { addRow(arrayOf(picked.absolutePath)) }
        override fun getType(uri: Uri) = "image/png"
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    companion object {
        lateinit var picked: File
    }

    private val context = RuntimeEnvironment.getApplication()
    private lateinit var server: StubServer
    private val locale = Locale.getDefault()

    @Before
    fun start() {
        server = StubServer.start().useAsBackend()
        picked = File.createTempFile("drawing", ".png").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png")
        Robolectric.setupContentProvider(Gallery::class.java, "gallery.test")
        val session = server.issueSession("101")
        val token = session.getAsJsonObject("accessToken")
        UserSessionManager.getInstance().saveUserInfo(context, UserInfoModel(AuthorizeModel("101", token.get("token").asString,
            token.get("expiresIn").asString, session.get("refreshToken").asString)))
    }

    @After
    fun stop() {
        // The contest period check sets the process's default locale; later tests get theirs back.
        Locale.setDefault(locale)
        UserSessionManager.getInstance().clearUserInfo(context)
        picked.delete()
        server.stop()
    }

    @Test
    fun anIllustrationIsUploadedToAnOpenContestOnlyOnceEveryFieldIsFilled() {
        val model = UploadContestViewModel(ContestRepository(ContestApiClient(UserApi, LocalDatabase, MongoRestApi)), ExploreDataSource)

        // Only the open illustration contest is offered.
        model.fetchContestList()
        waitUntil("the condition") { model.getContestList().value != null }
        assertEquals(listOf(41), model.getContestList().value!!.map { it.id })

        val name = EditText(context).also { model.bindTextWatcher(it, UploadContestViewModel.TextType.NAME) }
        val description = EditText(context).also { model.bindTextWatcher(it, UploadContestViewModel.TextType.DESCRIPTION) }
        model.onImagePicked(context, ActivityResult(Activity.RESULT_OK, Intent().setData(Uri.parse("content://gallery.test/images/7"))))
        model.setNameValid(true)
        model.setDescriptionValid(false)
        model.setUploadTypeId(41)
        name.setText("Maple leaves")
        shadowOf(Looper.getMainLooper()).idle()
        // The description is still empty, so nothing can be sent yet.
        assertFalse(model.canSubmit().value!!)

        description.setText("Ink and watercolour")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(model.canSubmit().value!!)

        model.uploadSelectedImage("101", context)
        waitUntil("the condition") { model.getUploadResult().value?.status == ResponseData.Status.SUCCESS }
        val illustration = server.table("illustrations").getAsJsonObject(model.getUploadResult().value!!.message)
        assertEquals("Maple leaves", illustration.get("title").asString)
        assertEquals(41, illustration.get("contestId").asInt)
        assertEquals(64, illustration.get("imageBytes").asInt)
    }
}
