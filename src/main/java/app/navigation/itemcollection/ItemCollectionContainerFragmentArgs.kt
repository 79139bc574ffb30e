package app.navigation.itemcollection

import android.os.Bundle
import androidx.navigation.NavArgs

class ItemCollectionContainerFragmentArgs(
    val index : Int = 0
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ItemCollectionContainerFragmentArgs {
            // The class loader is set before reading so the bundle unparcels with this app's
            // classes rather than the framework's.
            bundle.classLoader = ItemCollectionContainerFragmentArgs::class.java.classLoader
            return ItemCollectionContainerFragmentArgs(
                if (bundle.containsKey("index")) bundle.getInt("index") else 0
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemCollectionContainerFragmentArgs) return false

        return index == other.index
    }

    override fun hashCode(): Int {
        // The index itself is the hash, so equal args always hash equally.
        return index
    }

    override fun toString(): String {
        return "ItemCollectionContainerFragmentArgs(index=$index)"
    }
}
