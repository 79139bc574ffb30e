package app.balancehistory

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.views.RecyclerViewAdapterBase
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.models.purchase.coin.history.HistoryPurchaseModel
import com.melnevex.ookbeecomics.android.utils.TimeUtil

class HistoryPurchaseAdapter(private val historyList: List<HistoryPurchaseModel>, private val loadMore: () -> Unit) : RecyclerViewAdapterBase() {
    private lateinit var mContext: Context

    override fun createLoadingViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        mContext = parent.context
        val itemView = LayoutInflater.from(mContext).inflate(R.layout.vh_history_purchase_item, parent, false)
        return HistoryPurchaseViewHolder(itemView)
    }

    // One extra row at the end for the footer
    override fun getItemCount() = historyList.size.plus(1)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Data rows map straight to historyList by position; only the final extra row is the
        // footer.
        if (getItemViewType(position) == loadingType) (holder as HistoryPurchaseViewHolder).bind(historyList[position])
        else if (!loadMoreEnabled) (holder as RecyclerViewAdapterBase.LoadingViewHolder).hide()
        // Reaching the footer requests the next page after a short delay
        if (position != 0 && position == itemCount.minus(1) && loadMoreEnabled) {
            // The delay moves the callback out of the bind pass, so loadMore can change the
            // adapter after binding finishes. Each rebind of the footer posts another request.
            android.os.Handler().postDelayed({ loadMore() },300)
        }
    }

    inner class HistoryPurchaseViewHolder(itemsView: View) : RecyclerView.ViewHolder(itemsView) {
        fun bind(item: HistoryPurchaseModel) {
            (itemView.findViewById<TextView>(R.id.historyWorkName).parent as View).visibility = View.VISIBLE
            // Unmatched redeem types leave the icon unchanged, which on a recycled row may be the
            // previous item's icon.
            when (item.redeemType) {
                "Coin" -> itemView.findViewById<ImageView>(R.id.historyImg).setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_coin))
                "Key" -> itemView.findViewById<ImageView>(R.id.historyImg).setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_soft_currency))
                "Star" -> itemView.findViewById<ImageView>(R.id.historyImg).setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_soft_currency))
            }

            itemView.findViewById<TextView>(R.id.historyWorkName).text = item.title
            itemView.findViewById<TextView>(R.id.historyDate).text = TimeUtil.getInstanceHolder().formatDate("dd/MM/yyyy HH:mm น.",item.transactionDate)
            // Zero counts as non-positive, so it shows in the notification colour without a plus
            // sign.
            if (item.amount.toInt() > 0){
                itemView.findViewById<TextView>(R.id.amount).setTextColor(ContextCompat.getColor(mContext, R.color.green_400))
                itemView.findViewById<TextView>(R.id.amount).text = "+${item.amount}"
            }
            else{
                itemView.findViewById<TextView>(R.id.amount).setTextColor(ContextCompat.getColor(mContext, R.color.notificationColor))
                itemView.findViewById<TextView>(R.id.amount).text = "${item.amount}"
            }
            // Hidden with GONE so an empty description takes no space in the row.
            if (TextUtils.isEmpty(item.description))
                itemView.findViewById<TextView>(R.id.historyEpisodeName).visibility = View.GONE
            else{
                itemView.findViewById<TextView>(R.id.historyEpisodeName).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.historyEpisodeName).text = item.description
            }
        }
    }
}
