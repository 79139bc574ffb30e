package app.recommend

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.models.announcement.FirstAnnouncementModel


import app.util.buildLargeUrl
import app.util.dpToPx

/**
 * Shows announcement images; onClick receives the item's link and title, with an empty string for
 * either when it is null.
 */
class RecommendAdapter(val context: Context, private val lists: List<FirstAnnouncementModel.Data.Item>,
                       private val onClick: (url: String, title: String) -> Unit) : RecyclerView.Adapter<RecommendAdapter.RecommendViewHolder>() {

   inner class RecommendViewHolder(itemsView: View) : RecyclerView.ViewHolder(itemsView) {

        fun bind(item: FirstAnnouncementModel.Data.Item, position: Int) {
            // Only the first row gets the header height from resources. Recycled holders keep
            // whatever height they were given, so a reused view may show the header height at
            // other positions.
            if (position == 0)
                itemView.findViewById<ImageView>(R.id.imgShapShot2).layoutParams.height = context.dpToPx(context.resources.getInteger(R.integer.first_announcement_header_height))
            Glide
                    .with(context)
                    .load(item.imageUrl.buildLargeUrl())
                    .fitCenter()
                    .into(itemView.findViewById<ImageView>(R.id.imgShapShot2))
            itemView.findViewById<ImageView>(R.id.imgShapShot2).setOnClickListener {
                // Null link or title are passed as empty strings, so the callback never receives
                // null.
                onClick.invoke(item.link ?: "", item.title ?: "")
            }
        }
    }

    override fun onBindViewHolder(holder: RecommendAdapter.RecommendViewHolder, position: Int) {
        holder.bind(lists[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendAdapter.RecommendViewHolder {
        val item = LayoutInflater.from(parent.context).inflate(R.layout.holder_recommend_dialog, parent, false)
        return RecommendViewHolder(item)
    }

    override fun getItemCount(): Int = lists.size
}
