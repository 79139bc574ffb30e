package app.donation

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.model.DonorItemModel
import app.ui.binding.DonationByUserAdapterBinding
import app.util.buildSmallUrl
import app.util.formatWithThousands
import app.util.getDrawableOrNull
import com.bumptech.glide.Glide
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.utils.TimeUtil

class WriterDonationAdapter : PagedListAdapter<DonorItemModel, WriterDonationAdapter.WriterDonationViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WriterDonationViewHolder {
        return WriterDonationViewHolder(
            DonationByUserAdapterBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: WriterDonationViewHolder, position: Int) {
        // getItem may return null for a slot not yet loaded; bind then leaves the row unchanged.
        holder.bind(getItem(position))
    }

    inner class WriterDonationViewHolder(val binding: DonationByUserAdapterBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: DonorItemModel?) {
            item?.let {
                val context = binding.root.context ?: return
                Glide.with(context)
                    .load(it.profile.buildSmallUrl())
                    .placeholder(context.getDrawableOrNull(R.drawable.placeholder_profile))
                    .circleCrop()
                    .into(binding.ivProfile)

                binding.tvName.text = it.displayName
                binding.tvTime.text = TimeUtil.getInstanceHolder().formatRelativeDate(it.giftedDate)
                // An empty or null chapter means the donation covers all chapters.
                binding.tvChapter.text = if (TextUtils.isEmpty(item.chapter))
                    context.getString(R.string.all_chapter) else context.getString(R.string.chapter, it.chapter)
                binding.tvComment.text = it.comment

                binding.tvCoins.text =
                    "${it.totalDonate.formatWithThousands()} ${context.getString(R.string.coins)}"
                // The count is prefixed with X, so 1200 shows as X1,200 if formatWithThousands
                // groups by commas.
                binding.tvAmount.text = "X${it.donateAmount.formatWithThousands()}"

                // Only the first gift's image is shown; with no gifts the image is cleared.
                if (!item.gifts.isNullOrEmpty()) {
                    Glide.with(context)
                        .load(it.gifts?.get(0)?.imageUrl?.buildSmallUrl())
                        .placeholder(context.getDrawableOrNull(R.drawable.placeholder_profile))
                        .circleCrop()
                        .into(binding.ivGift)
                } else {
                    Glide.with(context).clear(binding.ivGift)
                    binding.ivGift.setImageDrawable(null)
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
