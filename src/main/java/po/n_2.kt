package po

/**
 * Singleton with no members, shared by every reference.
 */
object n_2
