package app.history

import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.models.purchase.coin.history.StarReceiveHistoryModel
import com.melnevex.ookbeecomics.android.utils.TimeUtil

import app.ui.binding.VhHistoryPurchaseItemBinding

import app.ui.views.RecyclerViewAdapterBase

/**
 * Lists items plus one trailing footer row; loadMore is asked for the next page when that footer
 * is bound.
 */
class StarReceiveHistoryAdapter(
        private val items: ArrayList<StarReceiveHistoryModel.Data.Item>,
        private val loadMore: () -> Unit
) : RecyclerViewAdapterBase() {


    inner class StarReceiveHistoryViewHolder(private val binding: VhHistoryPurchaseItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: StarReceiveHistoryModel.Data.Item) {
            (binding.tvTitle.parent as View).visibility = View.VISIBLE
            binding.ivIcon.setImageDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.ic_soft_currency))
            binding.tvTitle.text = item.title
            binding.tvDate.text = TimeUtil.getInstanceHolder().formatDate("dd/MM/yyyy HH:mm น.", item.transactionDate)
            binding.tvPrice.text = "+${item.amount}"
            if (item.description.isNullOrEmpty()) {
                binding.tvDescription.visibility = View.GONE
            } else {
                binding.tvDescription.visibility = View.VISIBLE
                binding.tvDescription.text = item.description
            }
        }
    }

    override fun createLoadingViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = VhHistoryPurchaseItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StarReceiveHistoryViewHolder(view)
    }

    override fun getItemCount(): Int {
        // The extra slot is the footer row, so an empty list still has one row.
        return items.size + 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == loadingType) {
            // Item rows only occur at positions below items.size, so this index stays in range.
            items[position]?.let {
                (holder as StarReceiveHistoryViewHolder).bind(it)
            }
        } else {
            // The footer is bound only once no more pages remain; while loading continues it is
            // left as is.
            if (!loadMoreEnabled) {
                (holder as LoadingViewHolder).hide()
            }
        }
        // Position 0 is excluded so an empty list, whose only row is the footer, does not start
        // loading at once. The 300 ms delay moves the call out of the bind pass.
        if (position != 0 && position == itemCount - 1 && loadMoreEnabled) {
            Handler().postDelayed({ -> loadMore.invoke() }, 300)
        }
    }

}
