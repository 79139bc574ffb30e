package app.itemcollection

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.model.ItemCollectionHistoryModel.Data.Item
import app.ui.binding.ItemCollectionHistoryItemBinding
import app.util.buildSmallUrl
import app.util.getDrawableOrNull
import com.bumptech.glide.Glide
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.utils.TimeUtil

/**
 * Every row loads the same image from itemUrl; only the text fields come from the item.
 */
class ItemCollectionAdapter(val itemUrl: String) :
    PagedListAdapter<Item, ItemCollectionAdapter.ItemViewHolder>(ItemDiffCallback) {

    object ItemDiffCallback : DiffUtil.ItemCallback<Item>() {

        override fun areItemsTheSame(
            oldItem: Item,
            newItem: Item
        ): Boolean {
            // Two entries with the same createdDate count as one item to DiffUtil, so rows that
            // share a timestamp may be reused for each other.
            return oldItem.createdDate == newItem.createdDate
        }

        override fun areContentsTheSame(
            oldItem: Item,
            newItem: Item
        ): Boolean {
            // Relies on the item's equals, so any changed field triggers a rebind.
            return oldItem == newItem
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val itemViewBinding = ItemCollectionHistoryItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ItemViewHolder(itemViewBinding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    inner class ItemViewHolder(val binding: ItemCollectionHistoryItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Paging passes null for placeholders that are not loaded yet; such rows keep whatever the
         * recycled views last showed.
         */
        fun bind(item: Item?) {
            if (item == null) return
            val context = binding.root.context ?: return
            Glide.with(context)
                .load(itemUrl.buildSmallUrl())
                .placeholder(context.getDrawableOrNull(R.drawable.placeholder_profile))
                .centerCrop()
                .into(binding.itemImage)
            binding.descriptionText.text = item.activityName
            // Fixed pattern with a month name, so the month text follows the formatter's locale.
            binding.dateText.text =
                TimeUtil.instance.formatDate("dd MMM yyyy HH:mm", item.createdDate)
            // The amount goes into the string resource as text, not as a number.
            binding.amountText.text = context.getString(R.string.x_amount, item.amount.toString())
        }

    }


}
