package coroutines

import kotlin.coroutines.Continuation

abstract class Slot<F>() {
	/**
	 * Called under the pool lock; the pool resumes the returned continuations after releasing it.
	 */
	abstract fun collectWaiters(owner: F): Array<Continuation<Unit>?>
	
	abstract fun tryAcquire(owner: F): Boolean
}
