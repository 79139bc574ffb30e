package app.coroutine

import kotlin.coroutines.CoroutineContext

/**
 * Receives the outcome of a suspended computation, success or failure, through resumeWith.
 */
interface Continuation<in T> {

    public val context: CoroutineContext

    public fun resumeWith(result: Result<T>)
}
