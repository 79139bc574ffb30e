package recommended

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.buildMediumUrl
import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.models.ComicCollections.CollectionItemsModel
import com.melnevex.ookbeecomics.android.modules.comics.comicdetail.ComicDetailActivity
import java.util.ArrayList

/**
 * Adapter for create row of recommend comics.
 */

class RecommendedComicAdapter(private val items: ArrayList<CollectionItemsModel.Data.Item>)
    : RecyclerView.Adapter<RecommendedComicAdapter.RecommendedComicViewHolder>() {

    override fun onBindViewHolder(holder: RecommendedComicViewHolder, position: Int) {
        items[position]?.let { holder.bind(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendedComicAdapter.RecommendedComicViewHolder {
        // The parent is passed only for layout params. Attaching is left to RecyclerView.
        var view = LayoutInflater.from(parent.context).inflate(R.layout.recommended_comics_item, parent, false)
        return RecommendedComicViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Bind data
     */

    inner class RecommendedComicViewHolder(itemsView: View)
        : RecyclerView.ViewHolder(itemsView) {
        fun bind(item: CollectionItemsModel.Data.Item) {
            itemView.context?.let { context ->
                itemView.findViewById<TextView>(R.id.title).text = item.title
                // Glide.with(context) ties the load to that context's lifecycle.
                Glide.with(context)
                    .load(item.imageUrl.buildMediumUrl())
                    .centerCrop()
                    .into(itemView.findViewById<RoundedImageView>(R.id.image))
                // The listener is set on every bind, so a recycled row opens the item it currently
                // shows.
                itemView.setOnClickListener {
                    // The numeric itemId is sent as a String, so the extra has to be read back as
                    // a string.
                    openComicDetail(context,item.itemId.toString(), item.title)
                }
            }
        }

        /**
         * Open comic detail screen
         */

        private fun openComicDetail(context: Context,id:String, title: String) {
            val intent = Intent(context, ComicDetailActivity::class.java)
            // Both extras are passed as strings under these literal keys. Changing a key also
            // means changing the screen that reads it.
            intent.putExtra("ID_KEY", id)
            intent.putExtra("TITLE_KEY", title)
            context.startActivity(intent)
        }
    }
}
