/*
 * Keeps its own copy of the activities, which setItems replaces with a full notify, and binds each
 * one to an image banner loaded at medium size. The tap is taken by the image view, not the row,
 * and the whole ActivityItem is handed to the caller, which opens the link.
 */
package app.banner

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.ActivityItem
import app.ui.binding.SpecialActivityAdapterBinding
import app.util.buildMediumUrl
import com.bumptech.glide.Glide
import com.melnevex.ookbeecomics.android.R

/**
 * The special activities of the missions board as image banners; a tap hands the activity to
 * handleScheme, which opens its link.
 */
class SchemeBannerAdapter(
    private val handleScheme: (item: ActivityItem) -> Unit
) : RecyclerView.Adapter<SchemeBannerAdapter.BannerViewHolder>() {

    private val items = ArrayList<ActivityItem>()

    inner class BannerViewHolder(val binding: SpecialActivityAdapterBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ActivityItem) {
            Glide.with(binding.root.context)
                .load(buildMediumUrl(item.activeImageUrl))
                .placeholder(R.drawable.reader_placeholder)
                .into(binding.ivSpecialActivity)
            // The listener is set again on every bind, so a recycled banner reports its current
            // item.
            binding.ivSpecialActivity.setOnClickListener { handleScheme.invoke(item) }
        }
    }

    /**
     * Replaces the banners shown; an empty list empties the grid.
     */
    fun setItems(list: List<ActivityItem>) {
        items.clear()
        // The list is copied, so later changes to the caller's list don't show until the next
        // setItems.
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder =
        BannerViewHolder(SpecialActivityAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) = holder.bind(items[position])

    override fun getItemCount(): Int = items.size
}
