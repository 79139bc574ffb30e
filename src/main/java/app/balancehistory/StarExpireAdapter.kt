package app.balancehistory

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.models.purchase.coin.history.StarExpireModel
import com.melnevex.ookbeecomics.android.modules.HistoryCoinAndKey.StarReceiveHistory.StarReceiveHistoryActivity

class StarExpireAdapter(private val expireList: List<StarExpireModel.Data.Item>) : RecyclerView.Adapter<StarExpireAdapter.StarExpireViewHolder>() {
    private lateinit var mContext: Context

    override fun onBindViewHolder(holder: StarExpireViewHolder, position: Int) {
        holder.bind(expireList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StarExpireAdapter.StarExpireViewHolder {
        // Captured here because bind uses it for inflation-related work; it is set only once a
        // holder has been created.
        mContext = parent.context
        val itemView = LayoutInflater.from(mContext).inflate(R.layout.star_expire_layout, parent, false)
        return StarExpireViewHolder(itemView)
    }

    override fun getItemCount() = expireList.size

    inner class StarExpireViewHolder(itemsView: View) : RecyclerView.ViewHolder(itemsView) {
        fun bind(item: StarExpireModel.Data.Item) {
            itemView.findViewById<TextView>(R.id.name_txt).text = item.title
            itemView.findViewById<TextView>(R.id.star).text = item.remain
            itemView.findViewById<TextView>(R.id.star_exp).text = item.expireDate
            // Balance type 4 has no receive history to open
            if (item.balanceType == 4) {
                itemView.findViewById<ImageView>(R.id.btn_next).visibility = View.INVISIBLE
                itemView.isEnabled = false
            } else {
                itemView.findViewById<ImageView>(R.id.btn_next).visibility = View.VISIBLE
                itemView.isEnabled = true
                // The click reads the balance id, type and title of the item bound here, so each
                // rebind replaces the listener with the current item's values.
                itemView.setOnClickListener {
                    val context: Context? = itemView.context
                    val bundle = Bundle()
                    bundle.putInt("BALANCE_ID",item.id)
                    bundle.putInt("BALANCE_TYPE",item.balanceType)
                    bundle.putString("TITLE",item.title)
                    // The receive history screen reads these three extras by key; renaming a key
                    // here breaks that lookup.
                    val intent = Intent(context, StarReceiveHistoryActivity::class.java)
                    intent.putExtras(bundle)
                    context?.startActivity(intent)
                }
            }
        }
    }
}
