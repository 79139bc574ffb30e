package savedstate

import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistry

/**
 * A `LifecycleOwner` that also provides a [SavedStateRegistry].
 */
interface SavedStateRegistryOwner : LifecycleOwner {
    /**
     * Returns the instance of `SavedStateRegistry` attached to this owner.
     *
     * @return SavedStateRegistry attached to this owner.
     */
    val savedStateRegistry: SavedStateRegistry
}
