package app.image.compress

/**
 * Describe a chain of constraint
 *
 * @property constraints mutable list of [ImageConstraint]
 */
class ConstraintChain {
    /**
     * Insertion order is kept, and the same constraint can be added twice.
     */
    val constraints = mutableListOf<ImageConstraint>()

    fun addConstraint(constraint: ImageConstraint) {
        constraints.add(constraint)
    }
}
