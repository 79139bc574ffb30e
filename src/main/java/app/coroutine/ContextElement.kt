package app.coroutine

import kotlin.coroutines.CoroutineContext

/**
 * Base for context elements whose key is fixed at construction.
 */
abstract class ContextElement(
    override val key: CoroutineContext.Key<*>
) : CoroutineContext.Element
