package functional

interface Lookup<in T : Any, V : Any> : Producer<V>, Function1<T, V> {

    /**
     * Opens a Session that can be invoked with one key or with varargs.
     */
    fun open(): Session<T, V>

    operator fun get(key: T): V

    interface Session<in T : Any, V : Any> : VarargInvocable<V>, Function1<T, V>
}
