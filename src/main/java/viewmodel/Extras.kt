package viewmodel

/**
 * Extras holds a key-value map; subclasses decide how get reads it.
 */
abstract class Extras {
    /**
     * Public so MutableExtras can copy another instance's entries when constructed.
     */
    val map = mutableMapOf<Key<*>, Any?>()

    abstract operator fun <T> get(key: Key<T>): T?

    interface Key<T>

    object Empty: Extras() {
        override fun <T> get(key: Key<T>): T? {
            return null
        }
    }
}
