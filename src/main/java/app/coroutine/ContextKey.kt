package app.coroutine

import kotlin.coroutines.CoroutineContext

abstract class ContextKey<B : CoroutineContext.Element, E : B>(
    baseKey: CoroutineContext.Key<B>,
    @JvmField val safeCast: (element: CoroutineContext.Element) -> E?
) : CoroutineContext.Key<E> {
    /**
     * Chained keys collapse to their root, so baseKey is never itself a ContextKey.
     */
    @JvmField val baseKey: CoroutineContext.Key<*> = if (baseKey is ContextKey<*, *>) baseKey.baseKey else baseKey

    fun matches(key: CoroutineContext.Key<*>): Boolean = key === this || baseKey === key
    fun tryCast(element: CoroutineContext.Element): E? = safeCast(element)
}
