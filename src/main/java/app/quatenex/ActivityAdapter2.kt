package app.quatenex

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.modules.Authentication.Main.MainLoginActivity
import com.melnevex.ookbeecomics.android.modules.PickUpKey.PickKeyActivity
import app.misc.AppPreferences
import app.model.ActivityItem
import app.util.buildMediumUrl
import app.util.isGuestUser
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.holder_mission_board.*
import java.util.Date

class ActivityAdapter2(
    private val handleScheme: (item: ActivityItem) -> Unit
) :
    RecyclerView.Adapter<ActivityAdapter2.MissionViewHolder>() {

    private val items = ArrayList<ActivityItem>()

    /**
     * The position check is skipped when the list is empty; otherwise position always indexes into
     * items.
     */
    override fun onBindViewHolder(holder: MissionViewHolder, position: Int) {
        if (items.isNotEmpty()) {
            val item = items[position]
            holder.bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MissionViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.holder_mission_board, parent, false)
        return MissionViewHolder(view)
    }

    /**
     * Holders are recycled, so bind resets the image, text, click listener and both button
     * visibilities for every item.
     */
    inner class MissionViewHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer {
        private val context: Context get() = containerView.context

        fun bind(item: ActivityItem) {
            Glide.with(context)
                .load(buildMediumUrl(item.iconImageUrl))
                .placeholder(R.drawable.reader_placeholder)
                .into(imgActivity)
            tvMissionDetail.text = item.name

            // The listener is set again on each bind so that it captures the item currently shown.
            imgActivity.setOnClickListener {
                // Guests are sent to login with IS_BACK set, and their taps are never recorded, so
                // the button state does not change.
                if (isGuestUser(context)) {
                    val bd = Bundle()
                    bd.putBoolean("IS_BACK", true)
                    val intent = Intent(context, MainLoginActivity::class.java)
                    intent.putExtras(bd)
                    context.startActivity(intent)
                } else {
                    if (item.link == "pickupkey") {
                        val intent = Intent(context, PickKeyActivity::class.java)
                        intent.putExtra(context.getString(R.string.IS_ACTIVE), item.isActive)
                        context.startActivity(intent)
                    } else {
                        handleScheme.invoke(item)
                    }
                    // Recorded for both the pick-up-key and scheme paths. The visible buttons only
                    // refresh on the next bind, because no change is notified here.
                    recordUsage(item.itemId.toString())
                }
            }

            // Every branch sets both buttons. INVISIBLE keeps the buttons' layout space.
            when (getButtonState(item)) {
                0 -> {
                    btnReceive.visibility = View.VISIBLE
                    btnRepeat.visibility = View.INVISIBLE
                }
                1 -> {
                    btnReceive.visibility = View.INVISIBLE
                    btnRepeat.visibility = View.VISIBLE
                }
                2 -> {
                    btnReceive.visibility = View.INVISIBLE
                    btnRepeat.visibility = View.INVISIBLE
                }
            }
        }

        // 0: new and not yet opened, 1: notified and not opened today, 2: neither
        private fun getButtonState(item: ActivityItem): Int {
            val checkReceive = AppPreferences.isOpenNewActivity(context, item.itemId.toString())
            val checkToday = AppPreferences.getOpenDailyActivity(context, item.itemId.toString())
            return when {
                // The new-item check comes first, so an unopened new item shows Receive even when
                // it is also notified.
                item.isNew && !checkReceive && item.type == "Receive" -> 0
                item.isNotify && !DateUtils.isToday(checkToday) && item.type == "Receive" -> 1
                else -> 2
            }
        }

        /**
         * After this, state 0 no longer applies, and state 1 stays off until the stored day is no
         * longer today.
         */
        private fun recordUsage(id: String) {
            AppPreferences.setOpenNewActivity(context, id)
            val date = Date()
            AppPreferences.setOpenDailyActivity(context, id, date.time)
        }
    }

    /**
     * A null or empty list is ignored, and the current items stay shown.
     */
    fun setItems(list: List<ActivityItem>?) {
        if (!list.isNullOrEmpty()) {
            items.clear()
            items.addAll(list)
            this.notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
