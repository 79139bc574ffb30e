package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.resume

fun <R, T> (suspend R.() -> T).startCoroutine(
    receiver: R,
    completion: Continuation<T>
) {
    // Wrapped by the context's interceptor before resuming, so even the first step is dispatched.
    createCoroutineUnintercepted(receiver, completion).intercepted().resume(Unit)
}
