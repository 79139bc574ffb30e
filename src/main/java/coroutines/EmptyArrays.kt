package coroutines

import kotlin.coroutines.Continuation

object EmptyArrays {
	/**
	 * Has no elements, so one shared instance can be handed out freely.
	 */
	val emptyArray: Array<Continuation<Unit>?> = arrayOfNulls(0)
}
