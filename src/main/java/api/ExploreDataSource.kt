package api

import okhttp3.Call
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/**
 * Uploads an image file to the temporary url the server handed out for it. The caller enqueues
 * the returned call and reads the outcome itself.
 */
object ExploreDataSource {
    private val client by lazy { OkHttpClient.Builder().build() }

    fun upload(file: File, url: String, mimeType: String): Call {
        val request = Request.Builder()
            .put(file.asRequestBody(mimeType.toMediaTypeOrNull()))
            .url(url)
            .build()
        return client.newCall(request)
    }
}
