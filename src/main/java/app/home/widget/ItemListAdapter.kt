package app.home.widget

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.misc.Tracker2
import app.ui.binding.RecommendItemAdapterBinding
import app.util.ColorUtil
import app.util.buildMediumUrl
import com.bumptech.glide.Glide
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.models.home.ItemWidget
import com.melnevex.ookbeecomics.android.utils.ActivityNavigate
import com.melnevex.ookbeecomics.android.utils.TimeUtil

/**
 * Binds recommended items: cover, title, mature badge, new/updated tag, discount and two
 * server-styled tags.
 */
class ItemListAdapter(list: List<ItemWidget>) : RecyclerView.Adapter<ItemListAdapter.ItemViewHolder>() {

    val items: List<ItemWidget> = list

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemViewHolder {
        val binding = RecommendItemAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class ItemViewHolder(val binding: RecommendItemAdapterBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Navigation runs before tracking; a null title is logged as an empty string.
         */
        private fun onItemClick(context: Context, item: ItemWidget, view: View) {
            ActivityNavigate.instance.navigateByScheme(context, item.link)
            Tracker2.logContentGroup(item.title ?: "")
        }

        fun bind(item: ItemWidget) {
            // Returns early with no context, so nothing below is reset for a recycled row.
            val context = binding.root.context ?: return

            Glide.with(context)
                .load(item.imageUrl.buildMediumUrl())
                .centerCrop()
                .into(binding.ivComic)

            binding.tvComicName.text = item.title

            if(item.isMature) {
                binding.contentRate.visibility = View.VISIBLE
            } else if (!item.isMature) {
                binding.contentRate.visibility = View.INVISIBLE
            }

            // Only the cover image is clickable here, not the whole row.
            binding.ivComic.setOnClickListener { view ->
                onItemClick(context, item, view)
            }

            // Repeats the visibility set a few lines above with the same result.
            binding.contentRate.visibility = if (item.isMature) View.VISIBLE else View.INVISIBLE

            when {
                // The 14-day created check wins over the 3-day updated check when both hold.
                TimeUtil.instance.isWithinLastDays(item.createdDate, 14) -> {
                    binding.tvTag.text = context.getText(R.string.tag_new)
                    binding.tvTag.setBackgroundResource(R.drawable.tag_new_bg)
                    binding.tvTag.visibility = View.VISIBLE
                }
                TimeUtil.instance.isWithinLastDays(item.updatedDate, 3) -> {
                    binding.tvTag.text = context.getText(R.string.tag_up)
                    binding.tvTag.setBackgroundResource(R.drawable.tag_up_bg)
                    binding.tvTag.visibility = View.VISIBLE
                }
                else -> {
                    // Reset so recycled rows do not carry an old tag.
                    binding.tvTag.text = ""
                    binding.tvTag.visibility = View.INVISIBLE
                }
            }

            // No discount info, or a percentage of zero or less, hides the label; 20 shows as
            // "20%".
            item.discountInfo?.let { discount ->
                binding.apply {
                    if(discount.discountPercentage > 0) {
                        tvDiscount.text = "${discount.discountPercentage}%"
                        tvDiscount.visibility = View.VISIBLE
                    } else {
                        tvDiscount.visibility = View.INVISIBLE
                    }
                }
            } ?: run {
                binding.tvDiscount.visibility = View.INVISIBLE
            }

            // Status Tag Promotion
            if(TextUtils.isEmpty(item.tagPromotion)) {
                binding.tvTagPromotion.visibility = View.INVISIBLE
            } else {
                // Shown and given text first, so a color that fails to parse leaves the tag
                // visible with its prior background.
                try {
                    binding.tvTagPromotion.visibility = View.VISIBLE
                    binding.tvTagPromotion.text = item.tagPromotion
                    // Alpha fraction times 255, truncated: 0.8 gives 204.
                    binding.tvTagPromotion.setBackgroundColor(ColorUtil.setAlphaComponent(Color.parseColor(item.tagPromotion_color), (255 * item.tagPromotion_alpha).toInt()))
                } catch (e: Exception) { }
            }

            // Status Tag Top Right
            if(TextUtils.isEmpty(item.tagTopRight)) {
                binding.tvTagBadge.visibility = View.INVISIBLE
            } else {
                // Color is parsed before the text is set, so on failure the badge stays visible
                // with the previous text.
                try {
                    binding.tvTagBadge.visibility = View.VISIBLE
                    binding.tvTagBadge.setBackgroundColor(ColorUtil.setAlphaComponent(Color.parseColor(item.tagTopRight_color), (255 * item.tagTopRight_alpha).toInt()))
                    binding.tvTagBadge.text = item.tagTopRight
                } catch (e: Exception) { }
            }
        }
    }
}
