/*
 * Keeps its own copy of the comics and picks each row's layout by comparing the layout type the
 * screen sets with the grid_layout string, read when the adapter is attached. The chosen layout
 * resource id serves as the view type, so onCreateViewHolder inflates it directly. A new layout
 * type plus its notify rebuilds every row in the new layout.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.buildMediumUrl
import com.bumptech.glide.Glide
import com.melnevex.ookbeecomics.android.MVVM.Database.Models.ContentItem
import com.melnevex.ookbeecomics.android.R

/**
 * The comics of one collection, as grid cells or list rows after the layout type the collection
 * screen sets (written from its calls).
 */
class CollectionItemsAdapter : RecyclerView.Adapter<CollectionItemsAdapter.ItemViewHolder>() {

    private val items = ArrayList<ContentItem>()
    private var layoutType = ""
    private var gridLayout = ""

    fun setItems(list: ArrayList<ContentItem>?) {
        items.clear()
        // A null list just clears the rows.
        list?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    fun setLayoutType(layout: String) {
        layoutType = layout
        notifyDataSetChanged()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        gridLayout = recyclerView.context.getString(R.string.grid_layout)
    }

    override fun getItemViewType(position: Int): Int =
        if (layoutType == gridLayout) R.layout.vh_home_widget_comic_item else R.layout.collection_item_adapter

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ItemViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) = holder.bind(items[position])

    override fun getItemCount(): Int = items.size

    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The two layouts name their views differently. findViewById returns null when an id is
         * absent, so each field falls back to the other layout's id.
         */
        private val title: TextView = view.findViewById(R.id.tvTitle) ?: view.findViewById(R.id.tvComicName)
        private val cover: ImageView = view.findViewById(R.id.ivBook) ?: view.findViewById(R.id.ivComicImage)

        fun bind(item: ContentItem) {
            title.text = item.title
            Glide.with(itemView.context).load(buildMediumUrl(item.coverImageUrl)).into(cover)
        }
    }
}
