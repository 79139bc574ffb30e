package app.donation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.model.DonationWithdrawItemModel
import app.ui.binding.DonationWithdrawSummaryDetailBinding
import app.util.buildMediumUrl
import app.util.formatWithThousands
import app.util.getDrawableOrNull
import com.bumptech.glide.Glide
import com.melnevex.ookbeecomics.android.R

class WithdrawHistoryAdapter(
    private val onSelected: (String) -> Unit
) : PagedListAdapter<DonationWithdrawItemModel, WithdrawHistoryAdapter.HistoryViewHolder>(
    ItemDiffCallback
) {

    /**
     * Identity is comicId alone, so two history rows for the same comic are treated as one item by
     * the diff.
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

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        val bind = DonationWithdrawSummaryDetailBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return HistoryViewHolder(bind)
    }

    inner class HistoryViewHolder(private val binding: DonationWithdrawSummaryDetailBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * A null item is a paging placeholder and is skipped, so a recycled row keeps the text and
         * image it showed before.
         */
        fun bind(item: DonationWithdrawItemModel?) {
            item?.let {
                // Rows here have no click handler, and onSelected is never called from this
                // adapter.
                binding.root.context?.let { ctx ->
                    Glide
                        .with(ctx)
                        .load(item.imageUrl?.buildMediumUrl())
                        .placeholder(ctx.getDrawableOrNull(R.drawable.reader_placeholder))
                        .centerCrop()
                        .into(binding.ivCover)
                    binding.tvTitle.text = item.title
                    // When totalRevenue or totalGift is null, the format arguments are null and
                    // the text shows that in place of a number.
                    binding.tvIncome.text = ctx.getString(
                        R.string.amount_baht, item.totalRevenue?.formatWithThousands())
                    binding.tvTotalGifts.text = ctx.getString(
                        R.string.amount_gifts, item.totalGift?.formatWithThousands()
                    )
                    binding.tvTotalCoins.text = item.coinAmount?.formatWithThousands()
                }
            }
        }
    }
}
