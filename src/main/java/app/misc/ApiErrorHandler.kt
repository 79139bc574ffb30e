/*
 * A null context returns before the body is read, so nothing is shown. A null body, a body that is
 * not JSON, or JSON without "message" all leave message empty, and in each case the generic error
 * string is shown instead.
 */
package app.misc

import android.content.Context
import android.widget.Toast
import com.melnevex.ookbeecomics.android.R
import org.json.JSONObject
import retrofit2.Response

/**
 * Tells the reader that a request failed: the "message" of the error body when the server sent
 * one, or a plain error otherwise.
 */
object ApiErrorHandler {

    @JvmStatic
    fun handle(context: Context?, response: Response<*>) {
        context ?: return
        val message = try {
            JSONObject(response.errorBody()?.string().orEmpty()).optString("message")
        } catch (e: Exception) {
            ""
        }
        Toast.makeText(context, message.ifEmpty { context.getString(R.string.error) }, Toast.LENGTH_SHORT).show()
    }
}
