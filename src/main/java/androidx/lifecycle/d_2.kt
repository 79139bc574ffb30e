package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import java.io.Closeable
import kotlin.coroutines.CoroutineContext

/**
 * Ties a coroutine scope to Closeable so closing it cancels every child of its context.
 */
internal class d_2(context: CoroutineContext) : Closeable, CoroutineScope {
    override val coroutineContext: CoroutineContext = context
    override fun close() {
        // Cancelling the context's job stops all coroutines started in this scope.
        coroutineContext.cancel()
    }
}
