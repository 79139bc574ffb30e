package functional

/**
 * An Identified value with an optional label; hashCode is redeclared so implementers must supply
 * their own.
 */
interface Labeled<T> : Identified {
    val label: String?

    override fun hashCode(): Int
}
