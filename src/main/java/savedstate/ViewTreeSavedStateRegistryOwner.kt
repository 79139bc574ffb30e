package savedstate

import android.view.View
import androidx.savedstate.R

/**
 * Set the [SavedStateRegistryOwner] associated with the given [View].
 *
 * @param owner The SavedStateRegistryOwner to associate with this view tree or null to clear the
 * tag
 */
fun View.setViewTreeSavedStateRegistryOwner(owner: SavedStateRegistryOwner?) {
    // Passing null clears the tag.
    setTag(R.id.view_tree_saved_state_registry_owner, owner)
}
