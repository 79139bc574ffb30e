package app.util.comparison

public fun <T : Comparable<*>?> compareValues(a: T?, b: T?): Int {

    if (a === b) return 0
    // Null sorts before any non-null value; two nulls already returned 0 above.
    if (a == null) return -1
    if (b == null) return 1
    @Suppress("UNCHECKED_CAST")
    return (a as Comparable<Any?>).compareTo(b)
}

@Suppress("UNCHECKED_CAST")
public fun <T : Comparable<in T>> naturalOrder(): Comparator<T> = NaturalOrderComparator as Comparator<T>
