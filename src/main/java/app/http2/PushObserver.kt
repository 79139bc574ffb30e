package app.http2

import java.io.IOException
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Header
import okio.BufferedSource

/**
 * Observes HTTP/2 pushed streams.
 */
internal interface PushObserver {
    /**
     * Called with the request headers of a pushed stream.
     */
    fun onRequest(streamId: Int, requestHeaders: List<Header>): Boolean

    /**
     * Called with the response headers of a pushed stream.
     */
    fun onHeaders(streamId: Int, responseHeaders: List<Header>, last: Boolean): Boolean

    /**
     * Called when [byteCount] bytes of a pushed stream are readable from [source].
     */
    @Throws(IOException::class)
    fun onData(streamId: Int, source: BufferedSource, byteCount: Int, last: Boolean): Boolean

    /**
     * Called when a pushed stream is reset with [errorCode].
     */
    fun onReset(streamId: Int, errorCode: ErrorCode)

    companion object {
        // Exposed to Java as a plain static field instead of through a getter.
        @JvmField
        val NONE: PushObserver = CancelAll()

        /** Answers true to every callback and skips all pushed data. */
        class CancelAll : PushObserver {
            override fun onRequest(streamId: Int, requestHeaders: List<Header>) = true
            override fun onHeaders(streamId: Int, responseHeaders: List<Header>, last: Boolean) = true

            @Throws(IOException::class)
            override fun onData(streamId: Int, source: BufferedSource, byteCount: Int, last: Boolean): Boolean {
                // Consumes exactly byteCount bytes so that whatever reads the source next starts
                // past this stream's data.
                source.skip(byteCount.toLong()) // Drop the data on the floor.
                return true
            }

            // CancelAll keeps no per-stream state, so a reset leaves nothing to release.
            override fun onReset(streamId: Int, errorCode: ErrorCode) {
            }
        }
    }
}
