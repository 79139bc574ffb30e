package functional

/**
 * Marker for vararg functions that yield non-null V.
 */
interface Producer<out V : Any> : VarargFunction<V>
