package inbox.adapters

import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.models.notifications.NotificationsListModel
import com.melnevex.ookbeecomics.android.utils.ActivityNavigate
import com.melnevex.ookbeecomics.android.utils.analytics.AnalyticsUtil

import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

import app.util.buildMediumUrl

/**
 * The footer row is always appended after the notifications. hasMore controls whether it stays
 * visible and whether reaching it asks for more.
 */
class NotificationAdapter(allNotification : List<NotificationsListModel.Data.Item> , var hasMore : Boolean, private val loadMore:() -> Unit ,  private val markRead:(String, Int) -> Unit ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val itemViewType=1
    private var footerViewType=0
    private var notifications =allNotification
    /**
     * This is set in onCreateViewHolder, so it must be filled before any bind runs.
     */
    private lateinit var mContext : Context
    inner class NotificationViewHolder(itemsView: View) : RecyclerView.ViewHolder(itemsView) {
        fun bind(notification:NotificationsListModel.Data.Item){
            itemView.findViewById<ConstraintLayout>(R.id.notificationLayout).setBackgroundColor(ContextCompat.getColor(mContext,if (notification.isRead) R.color.white_default else R.color.noti_non_read_bg))

            Glide.with(mContext).load(notification.profile.imageUrl.buildMediumUrl())
                .into(itemView.findViewById<RoundedImageView>(R.id.profileImage))
            (itemView.findViewById<TextView>(R.id.messageText).parent as View).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.messageText).text=notification.messageMobileData
            itemView.findViewById<TextView>(R.id.timeText).text=notification.updatedDate.formatRelativeTime()
            itemView.findViewById<ConstraintLayout>(R.id.notificationLayout).setOnClickListener {
                // markRead fires only for unread items. Navigation and tracking happen on every
                // tap.
                if (!notification.isRead){
                    markRead(notification.id,  adapterPosition)
                }

                AnalyticsUtil.getInstanceLazy()
                    .trackEvent("inventory_notification", "click_notification", "android - ${notification.id}")
                // A non-empty comment link wins. An empty or null one falls back to schemeLink.
                ActivityNavigate.instanceLazy.navigateByScheme(mContext, notification.commentSchemeLink?.takeIf { it.isNotEmpty() }?:notification.schemeLink)
            }
        }
        private fun String.formatRelativeTime() : String{
            // the timestamp is read as UTC
            val pastDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss'Z'").apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(this).time
            val currentDate = Date().time
            // Results use whole units: 90 minutes gives "1 hour", and 36 hours gives "1 day". A
            // negative duration falls under "just now".
            val duration = currentDate - pastDate
            val oneMinute = 60000L
            val oneHour = 3600000L
            val oneDay = 86400000L

            return when {
                duration < oneMinute -> mContext.getString(R.string.just_now)
                duration < oneHour -> mContext.getString(R.string.minute_ago).format(duration/oneMinute)
                duration < oneDay-> mContext.getString(R.string.hour_ago).format(duration/oneHour)
                else -> mContext.getString(R.string.day_ago).format(duration/oneDay)
            }
        }
    }
    override fun getItemCount(): Int = notifications.size + 1

    override fun getItemViewType(position: Int): Int {
        // The last position, itemCount - 1, is always the footer.
        return when (position >= itemCount - 1) {
            false -> itemViewType
            else -> footerViewType
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            // These literals must match itemViewType (1) and footerViewType (0).
            1 -> {
                (holder as NotificationViewHolder)?.bind(notifications[position])
            }
            else -> {
                if (!hasMore) {
                    (holder as FooterViewHolder).hideFooter()
                }
            }
        }

        // Position 0 is excluded so an empty list, where the footer sits at 0, never triggers
        // loading. The 300 ms post moves loadMore out of the bind pass.
        if (position != 0 && position == itemCount - 1 && hasMore) {
            Handler().postDelayed({
                loadMore()
            }, 300)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        mContext = parent.context
        if (viewType == 1) {
            val itemsView =
                LayoutInflater.from(mContext).inflate(R.layout.feed_adapter_layout, parent, false)
            return NotificationViewHolder(itemsView)
        } else {
            val footerView =
                LayoutInflater.from(mContext).inflate(R.layout.footer_layout, parent, false)
            return FooterViewHolder(footerView)
        }
    }

    inner class FooterViewHolder(itemsView: View) : RecyclerView.ViewHolder(itemsView) {
        fun hideFooter() {
            itemView.visibility = View.GONE
            // A 0x0 size collapses the space too, and this is never undone when hasMore becomes
            // true again.
            itemView.layoutParams = RecyclerView.LayoutParams(0, 0);
        }
    }
}
