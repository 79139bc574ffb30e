/*
 * Binds a fixed list of collection items, one row each, and reports a tap to the caller instead of
 * navigating itself. The list is used as given, with no copy and no update method, so a change
 * needs a notify from whoever holds the list.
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
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.models.ComicCollections.CollectionGroupsModel

/**
 * The curated collections: each row shows a collection's picture and title and opens it with its id
 * and title.
 */
class CollectionGroupsAdapter(
    private val collections: List<CollectionGroupsModel.Data.Item>,
    private val onClick: (collectionId: String, collectionName: String) -> Unit
) : RecyclerView.Adapter<CollectionGroupsAdapter.GroupViewHolder>() {

    inner class GroupViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(item: CollectionGroupsModel.Data.Item) {
            Glide.with(itemView.context)
                .load(item.imageUrl.buildMediumUrl())
                .into(itemView.findViewById<ImageView>(R.id.ivCollection))
            itemView.findViewById<TextView>(R.id.tvCollectionTitle).text = item.title
            // The id goes through toString, so the callback always receives a string whatever type
            // itemId has.
            itemView.setOnClickListener { onClick(item.itemId.toString(), item.title) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder =
        GroupViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.collection_group_adapter_layout, parent, false))

    /**
     * Positions map straight onto the list, with no extra rows.
     */
    override fun onBindViewHolder(holder: GroupViewHolder, position: Int) = holder.bind(collections[position])

    override fun getItemCount(): Int = collections.size
}
