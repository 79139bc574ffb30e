package app.ui.illustration

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.model.IllustrationItem
import app.ui.binding.AllIllustrationItemAdapterLayoutBinding
import app.util.buildMediumUrl
import com.bumptech.glide.Glide
import com.melnevex.ookbeecomics.android.MVVM.View.Illustrations.IllustrationItemActivity
import com.melnevex.ookbeecomics.android.R

class IllustrationPagingAdapter :
    PagedListAdapter<IllustrationItem, IllustrationPagingAdapter.PagingViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<IllustrationItem>() {
            override fun areItemsTheSame(
                oldItem: IllustrationItem,
                newItem: IllustrationItem
            ): Boolean {
                // Items are matched by itemId; contents are compared with full equality so any
                // field change rebinds the row.
                return oldItem.itemId == newItem.itemId
            }

            override fun areContentsTheSame(
                oldItem: IllustrationItem,
                newItem: IllustrationItem
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onBindViewHolder(holder: PagingViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PagingViewHolder {
        val binding =
            AllIllustrationItemAdapterLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return PagingViewHolder(binding)
    }

    inner class PagingViewHolder(private val viewBinding: AllIllustrationItemAdapterLayoutBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        fun bind(item: IllustrationItem?) {
            item?.let {
                viewBinding.root.context?.let { context ->
                    // Alternate card heights between even and odd positions for the staggered grid
                    if (bindingAdapterPosition % 2 == 0) {
                        // The height is set on every bind because holders are recycled between
                        // even and odd positions.
                        viewBinding.ivImage.layoutParams.height =
                            context.resources.getDimensionPixelSize(R.dimen.card_illustration_minimal_detail_even_staggered_height)
                    } else {
                        viewBinding.ivImage.layoutParams.height =
                            context.resources.getDimensionPixelSize(R.dimen.card_illustration_minimal_detail_odd_staggered_height)
                    }

                    Glide.with(context)
                        .load(buildMediumUrl(it.imageUrl))
                        .centerCrop()
                        .into(viewBinding.ivImage)

                    // The lambda argument is ignored so that "it" still refers to the bound item.
                    viewBinding.root.setOnClickListener { _ ->
                        val bundle = Bundle().apply {
                            putString("illustrationId", it.itemId.toString())
                            // A null status is sent as 0, so the extra is always present.
                            putInt("status", it.status ?: 0)
                        }

                        val intent = Intent(context, IllustrationItemActivity::class.java).apply {
                            putExtras(bundle)
                        }

                        context.startActivity(intent)
                    }
                }
            }
        }
    }
}
