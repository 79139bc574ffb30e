package app.ui.passhistory

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.model.BalanceHistoryItem
import app.ui.binding.BalanceHistoryItemBinding
import app.util.getColorCompat
import app.util.getDrawableOrNull
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.utils.TimeUtil

class PassHistoryAdapter :
    PagedListAdapter<BalanceHistoryItem, PassHistoryAdapter.PassViewHolder>(DIFF_CALLBACK) {

    /**
     * These strings must match redeemType exactly; any other value leaves the icon unchanged.
     */
    private val rentPassType = "RentPass"
    private val freePassType = "FreePass"

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<BalanceHistoryItem>() {
            // Rows are matched by transactionId, so two entries sharing an id are treated as the
            // same row.
            override fun areItemsTheSame(oldItem: BalanceHistoryItem, newItem: BalanceHistoryItem): Boolean {
                return oldItem.transactionId == newItem.transactionId
            }

            override fun areContentsTheSame(oldItem: BalanceHistoryItem, newItem: BalanceHistoryItem): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onBindViewHolder(holder: PassViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PassViewHolder {
        val binding =
            BalanceHistoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return PassViewHolder(binding)
    }

    inner class PassViewHolder(val viewBinding: BalanceHistoryItemBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        /**
         * A null item, such as a placeholder the paging adapter has not loaded yet, leaves the row
         * as it was.
         */
        fun bind(item: BalanceHistoryItem?) {
            item?.let { passHistory ->
                viewBinding.root.context?.let { context ->
                    when (passHistory.redeemType) {
                        rentPassType -> {
                            viewBinding.ivIcon.setImageDrawable(
                                getDrawableOrNull(context, R.drawable.ic_rent_pass)
                            )
                        }
                        freePassType -> {
                            viewBinding.ivIcon.setImageDrawable(
                                getDrawableOrNull(context, R.drawable.ic_free_pass)
                            )
                        }
                        else -> {
                        }
                    }

                    viewBinding.tvTitle.text = passHistory.title

                    viewBinding.tvDate.text = TimeUtil.getInstanceHolder().formatDate(
                        "dd/MM/yyyy HH:mm น.", passHistory.transactionDate
                    )

                    // Only positive amounts get a plus sign and green; zero and negative use the
                    // other colour, and negatives print their own minus, for example 5 shows "+5"
                    // and -3 shows "-3".
                    if (passHistory.amount > 0) {
                        viewBinding.tvPrice.setTextColor(getColorCompat(context, R.color.green_400))
                        viewBinding.tvPrice.text = "+${passHistory.amount}"
                    } else {
                        viewBinding.tvPrice.setTextColor(getColorCompat(context, R.color.notificationColor))
                        viewBinding.tvPrice.text = "${passHistory.amount}"
                    }

                    // Visibility is set on both branches so a recycled row does not keep a
                    // description from an earlier item.
                    if (TextUtils.isEmpty(passHistory.description)) {
                        viewBinding.tvDescription.visibility = View.GONE
                    } else {
                        viewBinding.tvDescription.visibility = View.VISIBLE
                        viewBinding.tvDescription.text = passHistory.description
                    }
                }
            }
        }
    }
}
