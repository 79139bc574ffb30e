package viewmodel

class MutableExtras(initialExtras: Extras = Extras.Empty): Extras() {
    init {
        map.putAll(initialExtras.map)
    }

    override fun <T> get(key: Key<T>): T? {
        // T is erased, so a value of the wrong type passes here and fails later at the caller.
        return map[key] as? T
    }

    operator fun <T> set(key: Key<T>, t: T) {
        map[key] = t
    }
}
