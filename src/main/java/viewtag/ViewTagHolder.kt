package viewtag

/**
 * An empty singleton with no members or state.
 */
object ViewTagHolder
