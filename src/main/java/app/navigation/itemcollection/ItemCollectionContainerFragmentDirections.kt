package app.navigation.itemcollection

import android.os.Bundle
import androidx.navigation.NavDirections
import com.melnevex.ookbeecomics.android.R

class ItemCollectionContainerFragmentDirections {

    companion object {

        @JvmStatic
        fun create(itemsCollection: String, url: String, title: String): NavDirections = ActionItemCollectionContainerFragmentToWebViewFragment2(
            itemsCollection,
            url,
            title
        )
    }

    class ActionItemCollectionContainerFragmentToWebViewFragment2(
        val itemsCollection: String = "",
        val url: String = "",
        val title: String = ""
    ) : NavDirections {

        override fun getActionId(): Int {
            // This action id must exist in the navigation graph, or navigating with these
            // directions fails.
            return R.id.action_itemCollectionContainerFragment_to_webViewFragment2
        }

        override fun getArguments(): Bundle {
            // A fresh bundle is built on each call, so callers can change it without affecting
            // this object.
            val result = Bundle()
            // The keys must match the argument names the destination reads; a renamed key reads as
            // absent there.
            result.putString("itemsCollection",itemsCollection)
            result.putString("url",url)
            result.putString("title",title)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionItemCollectionContainerFragmentToWebViewFragment2) return false

            if (itemsCollection != other.itemsCollection) return false
            if (url != other.url) return false
            if (title != other.title) return false

            return true
        }

        override fun hashCode(): Int {
            // Fields are folded with 31 in declaration order, the same order equals compares them.
            var result = itemsCollection.hashCode()
            result = 31 * result + url.hashCode()
            result = 31 * result + title.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionItemCollectionContainerFragmentToWebViewFragment2(itemsCollection=$itemsCollection, url=$url, title=$title)"
        }
    }

}
