package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object EmptyContinuation : Continuation<Any?> {
	val emptyContext: CoroutineContext = EmptyCoroutineContext
	override val context: CoroutineContext
	get() {
		return emptyContext
	}
	/**
	 * Every result is ignored, failures included, so nothing is rethrown.
	 */
	override fun resumeWith(result: Result<Any?>) {
	}
}
