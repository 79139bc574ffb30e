package po

/**
 * Singleton with no members; all uses share one instance.
 */
object i_2
