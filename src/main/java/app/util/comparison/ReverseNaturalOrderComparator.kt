package app.util.comparison

object ReverseNaturalOrderComparator : Comparator<Comparable<Any>> {
    /**
     * The arguments are swapped, so larger values come first.
     */
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = b.compareTo(a)
    override fun reversed(): Comparator<Comparable<Any>> = NaturalOrderComparator
}
