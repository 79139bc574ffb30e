/*
 * Builds, without sending it, a PUT of the file's bytes to the given address through one shared
 * OkHttp client.
 */
package datasource

import okhttp3.Call
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/**
 * Uploads an image file to the temporary upload address the backend hands out: one PUT of the
 * file's bytes with its MIME type. The caller enqueues the returned call.
 */
object ExploreDataSource {
    private val client by lazy { OkHttpClient() }

    fun newUploadCall(file: File, uploadUrl: String, mimeType: String): Call {
        val request = Request.Builder()
            .url(uploadUrl)
            .put(file.asRequestBody(mimeType.toMediaTypeOrNull()))
            .build()
        return client.newCall(request)
    }

    fun upload(file: File, uploadUrl: String, mimeType: String): Call = newUploadCall(file, uploadUrl, mimeType)
}
