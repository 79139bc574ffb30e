package coroutines

import kotlin.coroutines.CoroutineContext

/**
 * Holds an error beside a context; every lookup and combination uses only the wrapped context.
 */
class ErrorContext(
	val error: Throwable,
	val context: CoroutineContext,
) : CoroutineContext {
	override operator fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? =
		context[key]
	
	/**
	 * The result is the wrapped context combined, so the error is not carried into it.
	 */
	override operator fun plus(context: CoroutineContext): CoroutineContext =
		this.context + context
	
	override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
		context.fold(initial, operation)
	
	override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext =
		context.minusKey(key)
}
