package app.home.widget

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.misc.Tracker2
import app.ui.binding.GroupAdapterLayoutBinding
import app.util.ColorUtil
import app.util.buildMediumUrl
import com.bumptech.glide.Glide
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.models.home.ItemWidget
import com.melnevex.ookbeecomics.android.utils.ActivityNavigate
import com.melnevex.ookbeecomics.android.utils.TimeUtil

/**
 * Binds home-screen widget items: cover, mature badge, new/updated tag, discount and two
 * server-styled tags, and opens the item's link on tap.
 */
class WidgetAdapter(itemList: List<ItemWidget>) : RecyclerView.Adapter<WidgetAdapter.WidgetViewHolder>() {
    /**
     * Holds the caller's list as given; later changes to it are not announced to the adapter.
     */
    val items: List<ItemWidget> = itemList

    override fun onBindViewHolder(holder: WidgetViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): WidgetViewHolder {
        val binding = GroupAdapterLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return WidgetViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class WidgetViewHolder(val binding: GroupAdapterLayoutBinding) : RecyclerView.ViewHolder(binding.root) {

        private fun onItemClick(item: ItemWidget, context: Context, view: View) {
            Tracker2.logContentGroup(item.title)
            ActivityNavigate.instance.navigateByScheme(context, item.link)
        }

        fun bind(item: ItemWidget) {
            // Binding skips the whole row when no context is available, leaving whatever the
            // recycled view showed before.
            val context = binding.root.context ?: return

            Glide.with(context)
                .load(item.imageUrl.buildMediumUrl())
                .centerCrop()
                .into(binding.ivItem)

            if(item.isMature) {
                binding.contentRate.visibility = View.VISIBLE
            } else {
                binding.contentRate.visibility = View.INVISIBLE
            }

            when {
                // Order matters: an item created in the last 14 days shows the new tag even if it
                // was also updated in the last 3 days.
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
                    // Cleared explicitly so a recycled row does not keep the previous item's tag.
                    binding.tvTag.text = ""
                    binding.tvTag.visibility = View.INVISIBLE
                }
            }

            // A missing discount and a zero or negative percentage both hide the label; 15 shows
            // as "15%".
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
                // Visibility and text are set before parsing the color, so a bad color string
                // still shows the tag with its old background.
                try {
                    binding.tvTagPromotion.visibility = View.VISIBLE
                    binding.tvTagPromotion.text = item.tagPromotion
                    // Alpha is a fraction scaled to 0..255, e.g. 0.5 gives 127 after truncation.
                    binding.tvTagPromotion.setBackgroundColor(ColorUtil.setAlphaComponent(Color.parseColor(item.tagPromotion_color), (255 * item.tagPromotion_alpha).toInt()))
                } catch (e: Exception) { }
            }

            // Status Tag Top Right
            if(TextUtils.isEmpty(item.tagTopRight)) {
                binding.tvTagBadge.visibility = View.INVISIBLE
            } else {
                // Here the color is parsed before the text is set, so a bad color leaves the badge
                // visible with the recycled row's text.
                try {
                    binding.tvTagBadge.visibility = View.VISIBLE
                    binding.tvTagBadge.setBackgroundColor(ColorUtil.setAlphaComponent(Color.parseColor(item.tagTopRight_color), (255 * item.tagTopRight_alpha).toInt()))
                    binding.tvTagBadge.text = item.tagTopRight
                } catch (e: Exception) { }
            }

            // A new listener is set on each bind so the click uses this item, not a recycled one.
            binding.root.setOnClickListener { view ->
                onItemClick(item, context, view)
            }
        }
    }
}
