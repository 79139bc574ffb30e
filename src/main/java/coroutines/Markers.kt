package coroutines

import symbols.Symbol

/**
 * Each marker is a single instance created once with this object.
 */
object Markers {
	val nullMarker = Symbol("NULL")
	
	val uninitializedMarker = Symbol("UNINITIALIZED")
	
	val doneMarker = Symbol("DONE")
}
