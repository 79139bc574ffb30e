/*
 * Lends row creation and binding to a WeeklyComicAdapter built over the same list, so an adapter
 * position indexes both without offset. It adds one trailing position, handled by
 * RecyclerViewAdapterBase's holder.
 */
package app.adapter

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.views.RecyclerViewAdapterBase
import app.weekly.adapter.WeeklyComicAdapter
import com.melnevex.ookbeecomics.android.models.old.version.model.WidgetModel

/**
 * The gallery grid: one comic tile per widget (the weekly screen's tile), then the loading footer,
 * which asks for the next page through loadMore while loadMoreEnabled is set.
 */
class GalleryAdapter(
    context: Context?,
    private val items: List<WidgetModel>,
    private val loadMore: () -> Unit
) : RecyclerViewAdapterBase() {

    private val tiles = WeeklyComicAdapter(items)

    override fun createLoadingViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Rows are made by the tile adapter, with loadingType passed as their view type.
        return tiles.onCreateViewHolder(parent, loadingType)
    }

    override fun getItemCount(): Int {
        return items.size + 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == loadingType) {
            tiles.onBindViewHolder(holder as WeeklyComicAdapter.WeeklyComicViewHolder, position)
        } else if (!loadMoreEnabled) {
            (holder as RecyclerViewAdapterBase.LoadingViewHolder).hide()
        } else {
            (holder as RecyclerViewAdapterBase.LoadingViewHolder).show()
        }
        // The footer of a non-empty list asks for the next page once this bind has returned.
        if (position != 0 && position == itemCount - 1 && loadMoreEnabled) {
            // The request runs on the main thread 300 ms later, even if the row has left the
            // screen by then. Every bind of this row while loadMoreEnabled holds posts another.
            Handler(Looper.getMainLooper()).postDelayed({ loadMore.invoke() }, 300)
        }
    }
}
