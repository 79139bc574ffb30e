package luckydraw

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.melnevex.ookbeecomics.android.R
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.melnevex.ookbeecomics.android.MVVM.Database.Models.LuckyDrawItem
import app.ui.binding.LuckyDrawItemBinding
import app.util.buildLargeUrl

/**
 * Paged list of lucky draw items. Tapping a row passes its item to onClick.
 */
class LuckyDrawAdapter(private val onClick: (item: LuckyDrawItem) -> Unit) :
    PagedListAdapter<LuckyDrawItem, LuckyDrawAdapter.ItemViewHolder>(ItemDiffCallback) {

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // The item may be null, for example while a page is still loading, so bind must accept
        // null.
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = LuckyDrawItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    inner class ItemViewHolder(val binding: LuckyDrawItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * A null item or a null context leaves the recycled row exactly as it was last bound.
         */
        fun bind(item: LuckyDrawItem?) {
            item?.let { item ->
                binding.root.context?.let { context ->
                    if (!item.isHidden) {
                        Glide.with(context).load(
                            buildLargeUrl(item.mainImageUrl)
                        ).transform(CenterCrop(), RoundedCorners(24)).into(binding.ivItem)
                        binding.root.findViewById<TextView>(R.id.tvTitle).text = item.title
                        // The listener is replaced on every bind so a recycled row always reports
                        // its current item.
                        binding.root.setOnClickListener {
                            onClick(item)
                        }
                        binding.root.visibility = View.VISIBLE
                        // The params are reset here because a recycled holder may still carry the
                        // zero size set for a hidden item.
                        binding.root.layoutParams =
                            ConstraintLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                    } else {
                        // Hidden items collapse to a zero-sized row
                        binding.root.visibility = View.GONE
                        // Zero width and height make the row take no space while it stays in the
                        // list.
                        val param = RecyclerView.LayoutParams(0, 0)
                        binding.root.layoutParams = param
                    }
                }
            }
        }
    }

    object ItemDiffCallback : androidx.recyclerview.widget.DiffUtil.ItemCallback<LuckyDrawItem>() {
        override fun areItemsTheSame(oldItem: LuckyDrawItem, newItem: LuckyDrawItem): Boolean {
            // Rows are matched by itemId. Content changes are then detected by full equality
            // below.
            return oldItem.itemId == newItem.itemId
        }

        override fun areContentsTheSame(oldItem: LuckyDrawItem, newItem: LuckyDrawItem): Boolean {
            return oldItem == newItem
        }
    }
}
