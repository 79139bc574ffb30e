package functional

/**
 * A key-to-value lookup that can also be invoked with varargs as a producer.
 */
interface Mapper<in T : Any, V : Any> : Lookup<T, V>, Producer<V>
