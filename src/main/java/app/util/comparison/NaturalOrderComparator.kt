package app.util.comparison

object NaturalOrderComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = a.compareTo(b)
    /**
     * Returns the shared reverse singleton, so reversing twice comes back here.
     */
    override fun reversed(): Comparator<Comparable<Any>> = ReverseNaturalOrderComparator
}
