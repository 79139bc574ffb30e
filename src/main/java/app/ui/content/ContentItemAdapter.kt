package app.ui.content

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ComicListAdapterBinding
import app.util.buildMediumUrl
import app.util.joinCategoryNames
import com.bumptech.glide.Glide
import com.melnevex.ookbeecomics.android.MVVM.Database.Models.ContentItem
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.utils.ActivityNavigate
import com.melnevex.ookbeecomics.android.utils.TimeUtil

class ContentItemAdapter : PagedListAdapter<ContentItem, ContentItemAdapter.ContentItemViewHolder>(
        diffCallback
) {

    override fun onBindViewHolder(holder: ContentItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentItemViewHolder {
        val withBinding = ComicListAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ContentItemViewHolder(withBinding)
    }

    /**
     * One shared callback instance serves every adapter.
     */
    companion object ContentItemAdapterCompanion {
        val diffCallback = ContentItemDiffCallback()
    }

    class ContentItemViewHolder(val viewBinding: ComicListAdapterBinding)
        : RecyclerView.ViewHolder(viewBinding.root) {

        companion object {
            fun onItemClick(context: Context, item: ContentItem, root: View) {
                ActivityNavigate.instanceLazy.navigateByScheme(context, item.link)
            }
        }

        /**
         * Paged lists may hand null placeholders while a page loads. Such rows are left unbound.
         */
        fun bind(item: ContentItem?) {
            if (item == null) {
                return
            }

            // Returns before any view is touched, so a recycled holder can keep the previous
            // item's views.
            val context = viewBinding.root.context ?: return

            Glide.with(context)
                    .load(buildMediumUrl(item.imageUrl))
                    .centerCrop()
                    .into(viewBinding.ivCover)
            viewBinding.tvTitle.text = item.title ?: ""
            // Only an explicit true shows the badge. Null or false hide it.
            viewBinding.ivRateR.visibility = if (item.isMature == true) View.VISIBLE else View.INVISIBLE
            viewBinding.tvCategories.text = item.categories.joinCategoryNames(",")

            when {
                // The "new" tag takes priority over "up". Only items created more than 14 days ago
                // can show the updated-in-3-days tag.
                TimeUtil.getInstance().isWithinLastDays(item.createdDate, 14) -> {
                    viewBinding.tvTag.text = context.getText(R.string.tag_new)
                    viewBinding.tvTag.setBackgroundResource(R.drawable.tag_new_bg)
                    viewBinding.tvTag.visibility = View.VISIBLE
                }
                TimeUtil.getInstance().isWithinLastDays(item.updatedDate, 3) -> {
                    viewBinding.tvTag.text = context.getText(R.string.tag_up)
                    viewBinding.tvTag.setBackgroundResource(R.drawable.tag_up_bg)
                    viewBinding.tvTag.visibility = View.VISIBLE
                }
                else -> {
                    viewBinding.tvTag.text = ""
                    viewBinding.tvTag.visibility = View.INVISIBLE
                }
            }

            // The listener captures this item, so rebinding a recycled holder replaces it.
            viewBinding.root.setOnClickListener { view ->
                onItemClick(context, item, view)
            }
        }
    }

    class ContentItemDiffCallback : DiffUtil.ItemCallback<ContentItem>() {
        override fun areItemsTheSame(oldItem: ContentItem, newItem: ContentItem): Boolean {
            // Identity is by id alone. Content equality below uses ContentItem's own equals.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: ContentItem, newItem: ContentItem): Boolean {
            return oldItem == newItem;
        }
    }
}
