package iterators

/**
 * The iterator reads size on every hasNext call, so it sees items added or removed after it was
 * created.
 */
fun <T> IndexedList<T>.readOnlyIterator(): Iterator<T> = object : Iterator<T> {
        var index = 0
        override fun hasNext(): Boolean {
            return index < this@readOnlyIterator.size
        }
        override fun next(): T{
            return this@readOnlyIterator[index++]
        }
    }
