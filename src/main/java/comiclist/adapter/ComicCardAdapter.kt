package comiclist.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ComicRecommendedAdapterLayoutBinding
import app.util.buildMediumUrl
import com.bumptech.glide.Glide
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.models.home.DiscountInfo
import com.melnevex.ookbeecomics.android.models.home.ItemWidget
import com.melnevex.ookbeecomics.android.modules.comics.comicdetail.ComicDetailActivity
import com.melnevex.ookbeecomics.android.utils.TimeUtil
import com.melnevex.ookbeecomics.android.utils.analytics.AnalyticsUtil

/**
 * Adapter for displaying comics as cards with cover image
 */
class ComicCardAdapter(
    private val comicList: ArrayList<ItemWidget>
) : RecyclerView.Adapter<ComicCardAdapter.ComicCardViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ComicCardViewHolder {
        val binding = ComicRecommendedAdapterLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ComicCardViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ComicCardViewHolder, position: Int) {
        holder.bind(comicList[position])
    }

    override fun getItemCount(): Int = comicList.size

    inner class ComicCardViewHolder(internal val binding: ComicRecommendedAdapterLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ItemWidget) {
            val context = binding.root.context ?: return
            
            // Load cover image using Glide with centercrop
            Glide.with(context)
                .load(buildMediumUrl(item.imageUrl))
                .centerCrop()
                .into(binding.coverImage)

            // Set comic name
            binding.comicNameText.text = item.title

            // Bind discount text
            bindDiscount(binding.discountText, item)
            
            // Bind tag top right
            bindTagTopRight(binding.tagBadgeText, item)
            
            // Bind tag new logic
            bindTagNew(context, binding.tagUpdateText, item)

            bindMatureBadge(binding.contentRateImage, item)

            bindTagPromotion(binding.tagPromotionText, item)

            // Handle item click
            binding.root.setOnClickListener { 
                openComicDetail(context, item, it) 
            }
        }

        /**
         * Bind tag top right to the badge
         */
        fun bindTagTopRight(view: TextView, widget: ItemWidget) {
            // Null and empty tag text both hide the badge; INVISIBLE keeps its space so card
            // layouts stay aligned.
            if (TextUtils.isEmpty(widget.tagTopRight)) {
                view.visibility = View.INVISIBLE
            } else {
                // A bad or missing colour string makes parseColor throw; the view has already been
                // made visible but the text is not set, so a recycled view can show stale text.
                try {
                    view.visibility = View.VISIBLE
                    view.setBackgroundColor(
                        ColorUtils.setAlphaComponent(
                            Color.parseColor(widget.tagTopRight_color),
                            (widget.tagTopRight_alpha * 255).toInt()
                        )
                    )
                    view.text = widget.tagTopRight
                } catch (e: Exception) {
                    // Ignore color parse errors
                }
            }
        }

        fun bindMatureBadge(view: ImageView, widget: ItemWidget) {
            // INVISIBLE rather than GONE keeps the card height the same with or without the badge.
            view.visibility = if (widget.isMature) View.VISIBLE else View.INVISIBLE
        }

        /**
         * Bind discount percentage to the TextView
         */
        fun bindDiscount(view: TextView, widget: ItemWidget) {
            // The badge shows only for a positive percentage, e.g. 20 gives "20%"; null info or
            // zero hides it.
            val discountInfo: DiscountInfo? = widget.discountInfo
            if (discountInfo != null) {
                if (discountInfo.discountPercentage > 0) {
                    view.text = discountInfo.discountPercentage.toString() + "%"
                    view.visibility = View.VISIBLE
                } else {
                    view.visibility = View.INVISIBLE
                }
            } else {
                view.visibility = View.INVISIBLE
            }
        }

        /**
         * Bind promotion tag to the badge
         */
        fun bindTagPromotion(view: TextView, widget: ItemWidget) {
            if (TextUtils.isEmpty(widget.tagPromotion)) {
                view.visibility = View.INVISIBLE
            } else {
                try {
                    // Here the text is set before the colour, so a colour parse failure still
                    // leaves the promotion text visible on its default background.
                    view.visibility = View.VISIBLE
                    view.text = widget.tagPromotion
                    view.setBackgroundColor(
                        ColorUtils.setAlphaComponent(
                            Color.parseColor(widget.tagPromotion_color),
                            (widget.tagPromotion_alpha * 255).toInt()
                        )
                    )
                } catch (e: Exception) {
                    // Ignore color parse errors
                }
            }
        }

        /**
         * Bind tag new logic based on dates
         */
        fun bindTagNew(context: Context, view: TextView, widget: ItemWidget) {
            // Creation within 14 days takes priority; the update tag with a 3 day window is only
            // checked when the comic is not new.
            if (TimeUtil.getInstance().isWithinLastDays(widget.createdDate, 14)) {
                view.text = context.getText(R.string.tag_new)
                view.setBackgroundResource(R.drawable.tag_new_bg)
                view.visibility = View.VISIBLE
            } else if (TimeUtil.getInstance().isWithinLastDays(widget.updatedDate, 3)) {
                view.text = context.getText(R.string.tag_up)
                view.setBackgroundResource(R.drawable.tag_up_bg)
                view.visibility = View.VISIBLE
            } else {
                // Text is cleared as well as hidden because this view holder is recycled.
                view.text = ""
                view.visibility = View.INVISIBLE
            }
        }

        private fun openComicDetail(context: Context, item: ItemWidget, view: View) {
            val bundle = Bundle()
            bundle.putString("ID_KEY", item.itemId.toString())
            bundle.putString("TITLE_KEY", item.title)

            // Track event for analytics
            AnalyticsUtil.getInstanceLazy().trackEvent("for_you", "select", "android - " + item.title)

            val intent = Intent(context, ComicDetailActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
