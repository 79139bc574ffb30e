package luckydraw

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.b_2
import com.melnevex.ookbeecomics.android.MVVM.Database.Models.LuckyDrawItem
import app.ui.binding.LuckyDrawItemBinding
import n3.i_2
import n3.v_2
import app.util.buildLargeUrl

/**
 * Paged list of lucky draw items. Tapping a row passes its item to onClick.
 */
class LuckyDrawAdapter(private val onClick: (item: LuckyDrawItem) -> Unit) :
    PagedListAdapter<LuckyDrawItem, LuckyDrawAdapter.ItemViewHolder>(ItemDiffCallback) {

    override fun u(holder: ItemViewHolder, position: Int) {
        // The item may be null, for example while a page is still loading, so bind must accept
        // null.
        holder.bind(F(position))
    }

    override fun w(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = LuckyDrawItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    inner class ItemViewHolder(val binding: LuckyDrawItemBinding) :
        RecyclerView.b0_2(binding.root) {

        /**
         * A null item or a null context leaves the recycled row exactly as it was last bound.
         */
        fun bind(item: LuckyDrawItem?) {
            item?.let { item ->
                binding.root.context?.let { context ->
                    if (!item.isHidden) {
                        b_2.t(context).u(
                            buildLargeUrl(item.mainImageUrl)
                        ).s0(i_2(), v_2(24)).F0(binding.ivItem)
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

    object ItemDiffCallback : androidx.recyclerview.widget.g_2.f_2<LuckyDrawItem>() {
        override fun a(oldItem: LuckyDrawItem, newItem: LuckyDrawItem): Boolean {
            // Rows are matched by itemId. Content changes are then detected by full equality
            // below.
            return oldItem.itemId == newItem.itemId
        }

        override fun b(oldItem: LuckyDrawItem, newItem: LuckyDrawItem): Boolean {
            return oldItem == newItem
        }
    }
}
