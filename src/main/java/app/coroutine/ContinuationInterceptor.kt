package app.coroutine

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

interface ContinuationInterceptor : CoroutineContext.Element {
    companion object Key : CoroutineContext.Key<ContinuationInterceptor>

    public fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T>

    public fun releaseInterceptedContinuation(continuation: Continuation<*>)

    @Suppress("UNCHECKED_CAST")
    public override operator fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        if (key is ContextKey<*, *>) {
            return if (key.matches(this.key)) key.tryCast(this) as? E else null
        } else {
            return if (ContinuationInterceptor === key) this as E else null
        }
    }

    public override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        if (key is ContextKey<*, *>) {
            // Removal needs both a key match and a successful cast, mirroring get.
            return if (key.matches(this.key) && key.tryCast(this) != null) EmptyCoroutineContext else this
        } else {
            return if (ContinuationInterceptor === key) EmptyCoroutineContext else this
        }
    }
}
