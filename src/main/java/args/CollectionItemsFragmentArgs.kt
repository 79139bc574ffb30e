/*
 * Reads a navigation destination's two string arguments back from its Bundle.
 */
package args

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The arguments of comic_collection_nav_graph's collectionItemsFragment; an absent one reads as "".
 */
data class CollectionItemsFragmentArgs(
  val collectionId: String = "",
  val collectionName: String = ""
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CollectionItemsFragmentArgs {
      // Sets the bundle's class loader before any read, as the loader used to unparcel its values.
      bundle.classLoader = CollectionItemsFragmentArgs::class.java.classLoader
      return CollectionItemsFragmentArgs(
        bundle.getString("collectionId") ?: "",
        bundle.getString("collectionName") ?: ""
      )
    }
  }
}
