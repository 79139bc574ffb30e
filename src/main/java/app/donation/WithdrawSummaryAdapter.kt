package app.donation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.model.DonationWithdrawItemModel
import app.ui.binding.DonationWithdrawSummaryAdapterBinding
import app.util.buildMediumUrl
import app.util.formatWithThousands
import app.util.getDrawableOrNull
import com.bumptech.glide.Glide
import com.melnevex.ookbeecomics.android.R

class WithdrawSummaryAdapter(
    private val onSelected: (String) -> Unit
) : PagedListAdapter<DonationWithdrawItemModel, WithdrawSummaryAdapter.SummaryViewHolder>(ItemDiffCallback) {

    /**
     * Rows count as the same item when comicId matches, so two rows with a null comicId are
     * treated as one item for move and change animations.
     */
    object ItemDiffCallback : DiffUtil.ItemCallback<DonationWithdrawItemModel>() {

        override fun areItemsTheSame(
            oldItem: DonationWithdrawItemModel,
            newItem: DonationWithdrawItemModel
        ): Boolean = oldItem.comicId == newItem.comicId

        override fun areContentsTheSame(
            oldItem: DonationWithdrawItemModel,
            newItem: DonationWithdrawItemModel
        ): Boolean = oldItem == newItem
    }

    override fun onBindViewHolder(holder: SummaryViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SummaryViewHolder {
        val bind = DonationWithdrawSummaryAdapterBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SummaryViewHolder(bind)
    }

    inner class SummaryViewHolder(private val binding: DonationWithdrawSummaryAdapterBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * A null item is a paging placeholder; the row is then left as is and keeps whatever the
         * recycled holder showed before.
         */
        fun bind(item: DonationWithdrawItemModel?) {
            item?.let {
                binding.root.context?.let { ctx ->
                    Glide
                        .with(ctx)
                        .load(item.imageUrl?.buildMediumUrl())
                        .placeholder(ctx.getDrawableOrNull(R.drawable.reader_placeholder))
                        .centerCrop()
                        .into(binding.ivCover)
                    binding.tvTitle.text = item.title
                    // When totalRevenue is null, the format argument is null and the string shows
                    // it in place of the amount.
                    binding.tvIncome.text = ctx.getString(
                        R.string.amount_baht, item.totalRevenue?.formatWithThousands())
                    binding.tvTotalGifts.text = ctx.getString(
                        R.string.amount_gifts, item.totalGift?.formatWithThousands()
                    )
                    // A null coinAmount sets the text to null, which leaves the view empty.
                    binding.tvTotalCoins.text = item.coinAmount?.formatWithThousands()

                    // only comic items open the detail on click
                    if (item.contentType != 1) {
                        binding.ivIconType.setImageDrawable(
                            ctx.getDrawableOrNull(R.drawable.ic_withdraw_illustration_type)
                        )
                        // The listener is cleared because holders are reused; without this, a row
                        // that once held a comic would still open that comic's detail.
                        binding.root.setOnClickListener(null)
                    } else {
                        binding.ivIconType.setImageDrawable(
                            ctx.getDrawableOrNull(R.drawable.ic_withdraw_comic_type)
                        )
                        binding.root.setOnClickListener {
                            // A missing comicId is sent as "0", so the callback always receives a
                            // string.
                            onSelected.invoke(item.comicId?.toString() ?: "0")
                        }
                    }
                }
            }
        }
    }
}
