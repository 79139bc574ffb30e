package app.donation

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.model.DonorItemModel
import app.ui.binding.RecentDonationAdapterLayoutBinding
import app.util.buildSmallUrl
import app.util.formatWithThousands
import app.util.getDrawableOrNull
import com.bumptech.glide.Glide
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.utils.TimeUtil

class RecentDonationAdapter(private val onSelected: (String) -> Unit) :
    PagedListAdapter<DonorItemModel, RecentDonationAdapter.RecentDonationViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentDonationViewHolder {
        return RecentDonationViewHolder(
            RecentDonationAdapterLayoutBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: RecentDonationViewHolder, position: Int) {
        // getItem may return null for a slot not yet loaded; bind then leaves the row unchanged.
        holder.bind(getItem(position))
    }

    inner class RecentDonationViewHolder(private val binding: RecentDonationAdapterLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: DonorItemModel?) {
            item?.let {
                val context = binding.root.context ?: return
                Glide.with(context)
                    .load(it.profile.buildSmallUrl())
                    .placeholder(context.getDrawableOrNull(R.drawable.placeholder_profile))
                    .circleCrop()
                    .into(binding.profileImage)

                binding.nameText.text = item.displayName
                binding.timeText.text = TimeUtil.getInstanceHolder().formatRelativeDate(item.giftedDate)
                // An empty or null chapter means the donation covers all chapters.
                binding.chapterText.text = if (TextUtils.isEmpty(item.chapter))
                    context.getString(R.string.all_chapter) else context.getString(R.string.chapter, item.chapter)
                binding.commentText.text = item.comment

                binding.coinsText.text =
                    "${item.totalDonate.formatWithThousands()} ${context.getString(R.string.coins)}"

                // Only the first gift's image is shown; with no gifts the view is cleared.
                if (!item.gifts.isNullOrEmpty()) {
                    Glide.with(context)
                        .load(item.gifts?.get(0)?.imageUrl?.buildSmallUrl())
                        .placeholder(context.getDrawableOrNull(R.drawable.placeholder_profile))
                        .circleCrop()
                        .into(binding.giftImage)
                } else {
                    Glide.with(context).clear(binding.giftImage)
                }

                // A missing userId is reported as "0" so the callback always gets a string.
                binding.clickView.setOnClickListener { View ->
                    item.userId?.let { onSelected.invoke(it.toString()) } ?: onSelected.invoke("0")
                }
            }
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<DonorItemModel>() {
            override fun areItemsTheSame(oldItem: DonorItemModel, newItem: DonorItemModel): Boolean {
                // Rows match by userId; two entries with the same userId are treated as one item.
                return oldItem.userId == newItem.userId
            }

            override fun areContentsTheSame(oldItem: DonorItemModel, newItem: DonorItemModel): Boolean {
                // Relies on the model's equals, which for a data class compares every field.
                return oldItem == newItem
            }
        }
    }
}
