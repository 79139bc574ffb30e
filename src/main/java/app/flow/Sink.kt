package app.flow

/**
 * emit suspends the caller; offer is the non-suspending variant.
 */
interface Sink {
    suspend fun emit(value: Any?)
    fun offer(value: Any?)
}
