package functional

/**
 * A no-argument source that can be called as get() or as a Kotlin Function0.
 */
interface Supplier<out V : Any> : Producer<V>, Function0<V> {

    fun get(): V
}
