package widgets

import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.views.RecyclerViewAdapterBase
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.models.old.version.model.WidgetModel

/**
 * Shows the widgets plus one extra trailing row, and calls loadMore when the last row is bound.
 */
class WidgetAdapter(private val context: Context?,
    private val items: List<WidgetModel>,
    private val loadMore: () -> Unit): RecyclerViewAdapterBase() {

    override fun createLoadingViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ComicItemViewHolder(LayoutInflater.from(context).inflate(
            R.layout.vh_comic_favorite_item, parent, false))
    }

    override fun getItemCount(): Int {
        // One slot more than items, for the trailing row.
        return items.size + 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (this.getItemViewType(position) == loadingType) {
            (holder as ComicItemViewHolder).bind(items[position])
        } else {
            if (!loadMoreEnabled) {
                (holder as RecyclerViewAdapterBase.LoadingViewHolder).hide()
            } else {
                (holder as RecyclerViewAdapterBase.LoadingViewHolder).show()
            }
        }
        // With no items only position 0 exists, so an empty list never asks for more. With 5
        // items, itemCount is 6 and loading fires at position 5.
        if (position != 0 && position == itemCount - 1 && loadMoreEnabled) {
            // Posted with a 300 ms delay, so loadMore runs after this bind has returned.
            Handler().postDelayed({
                triggerLoadMore()
            }, 300)
        }
    }

    private fun triggerLoadMore() {
        loadMore.invoke()
    }

}
