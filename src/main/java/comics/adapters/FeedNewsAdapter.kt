package comics.adapters

import android.content.Context
import android.os.Handler
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.models.newsfeed.FeedNewsModel
import com.melnevex.ookbeecomics.android.utils.ActivityNavigate
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Shows the feed items plus one trailing footer row; reaching the footer while hasMore is true
 * triggers loadMore.
 */
class FeedNewsAdapter(var allFeed: List<FeedNewsModel.Data.Item>, var hasMore: Boolean, val loadMore: () -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set in onCreateViewHolder, so it is only valid after the first view holder is created.
     */
    lateinit var context: Context
    private val itemViewType : Int = 1
    private val footerViewType: Int = 0

    /**
     * The extra 1 is the footer, so an empty feed still has one row.
     */
    override fun getItemCount(): Int {
        return allFeed.count()+1
    }

    override fun getItemViewType(position: Int): Int {
        // Only the last position is the footer; all earlier ones index straight into allFeed.
        return if (position < itemCount - 1) itemViewType else footerViewType
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (getItemViewType(position) == itemViewType) {
            val item = allFeed[position]
            (holder as FeedItemViewHolder).bind(item)

        } else {
            // With no more pages the footer is collapsed to 0x0 and gone; it is never shown again
            // on rebind here.
            if (!hasMore) {
                val footerViewHolder = holder as FooterViewHolder
                footerViewHolder.hideFooter()
            }
        }

        // Position 0 is skipped, so an empty feed (footer alone at 0) never calls loadMore from
        // here.
        if (position != 0) {
            if(position == itemCount - 1) {
                if (hasMore)
                    // Delayed 300 ms so loadMore runs outside the current bind pass; it can fire
                    // again if the footer is rebound before hasMore changes.
                    Handler().postDelayed({
                        this.loadMore.invoke()
                    }, 300)
            }
        }
    }

    inner class FeedItemViewHolder(itemsView: View) : ViewHolder(itemsView) {

        private fun formatTimeAgo(updatedDate: String): String {
            // The parsed time has 7 hours added, e.g. "2020-01-01 00:00:00Z" parsed in the device
            // zone then shifted to 07:00.
            val updatedTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss'Z'").parse(updatedDate).time + 7 * 3600 * 1000 // +7 hours
            val currentTime =  Date().time

            // Buckets: under 1 minute is just now, then whole minutes, hours, or days, each
            // rounded down, e.g. 90 minutes gives 1 hour.
            if (currentTime - updatedTime < (60 * 1000)) {
                return context.getString(R.string.just_now)
            } else if (currentTime - updatedTime < DateUtils.HOUR_IN_MILLIS) {
                return String.format(context.getString(R.string.minute_ago), (currentTime - updatedTime) / (60 * 1000))
            } else if (currentTime - updatedTime < DateUtils.DAY_IN_MILLIS) {
                return String.format(context.getString(R.string.hour_ago), (currentTime - updatedTime) / (DateUtils.HOUR_IN_MILLIS))
            } else {
                return String.format(context.getString(R.string.day_ago), (currentTime - updatedTime) / (DateUtils.DAY_IN_MILLIS))
            }
        }

        fun bind(feedDetail: FeedNewsModel.Data.Item) {
            Glide.with(itemView.context).load("${feedDetail.profile.imageUrl}?w=300")
                .into(itemView.findViewById<RoundedImageView>(R.id.profileImage))

            (itemView.findViewById<TextView>(R.id.feedMessage).parent as View).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.feedMessage).text = feedDetail.messageMobileData
            itemView.findViewById<TextView>(R.id.feedTime).text = formatTimeAgo(feedDetail.updatedDate)
            itemView.setOnClickListener {
                ActivityNavigate.instanceLazy.navigateByScheme(context, feedDetail.schemeLink, "")
            }
        }

    }

    inner class FooterViewHolder(itemsView: View) : ViewHolder(itemsView) {
        fun hideFooter(){
            // Zero layout params remove the footer's space as well as hiding it.
            itemView.visibility = View.GONE
            itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        return if(viewType == itemViewType) {
            val v = LayoutInflater.from(context).inflate(R.layout.feed_adapter_layout, parent, false)
            FeedItemViewHolder(v)
        } else {
            val v = LayoutInflater.from(context).inflate(R.layout.footer_layout, parent, false)
            FooterViewHolder(v)
        }

    }

}
