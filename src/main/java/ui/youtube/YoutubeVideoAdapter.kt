package ui.youtube

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.model.YoutubePlaylistItem
import app.ui.binding.YoutubePlaylistItemBinding
import app.util.NumberFormatter
import com.bumptech.glide.Glide
import com.melnevex.ookbeecomics.android.MVVM.View.YoutubeView.YoutubePlayerActivity
import com.melnevex.ookbeecomics.android.utils.TimeUtil
import com.melnevex.ookbeecomics.android.utils.analytics.AnalyticsUtil
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class YoutubeVideoAdapter : PagedListAdapter<YoutubePlaylistItem, YoutubeVideoAdapter.VideoViewHolder>(diffCallback) {
    companion object {
        val diffCallback: DiffUtil.ItemCallback<YoutubePlaylistItem> = object : DiffUtil.ItemCallback<YoutubePlaylistItem>() {

            override fun areItemsTheSame(oldItem: YoutubePlaylistItem, newItem: YoutubePlaylistItem): Boolean {
                return oldItem.itemId == newItem.itemId
            }

            override fun areContentsTheSame(oldItem: YoutubePlaylistItem, newItem: YoutubePlaylistItem): Boolean {
                return oldItem == newItem
            }
        }

        fun openPlayer(context: Context, item: YoutubePlaylistItem, view: View) {
            val bundle = Bundle()
            // An empty string is sent when the item has no video id, so the extra is always
            // present.
            bundle.putString("VIDEO_ID", item.snippet?.resourceId?.videoId ?: "")

            val intent = Intent(context, YoutubePlayerActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)

            // Same label format as the impression event in bind, so plays and impressions can be
            // matched.
            val title = "android - ${item.snippet?.resourceId?.videoId} - ${item.snippet?.title}"
            AnalyticsUtil.getInstanceLazy().trackEvent("youtube_video", "play_video", title)
        }
    }

    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        val binding = YoutubePlaylistItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VideoViewHolder(binding)
    }

    // Tries each ISO-8601 duration pattern in turn; null if none matches
    @SuppressLint("SimpleDateFormat")
    fun parseIsoDuration(durationString: String) : Date? {

        val parserList = listOf(
                "'PT'HH'H'mm'M'ss'S'",
                "'PT'mm'M'ss'S'",
                "'PT'ss'S'"
        )

        // Patterns run longest first, so a string with hours is not partly read by a shorter
        // pattern; the first successful parse wins.
        for ((index, s) in parserList.withIndex()) {
            val ret = try {
                // A fixed Thai locale keeps the parse independent of the device locale.
                SimpleDateFormat(s, Locale("th", "TH"))
                        .parse(durationString)
            } catch (pe: ParseException) {
                null
            }

            if (ret != null) return ret
            // After the last pattern fails there is nothing left to try, so null is returned at
            // once.
            if (index == parserList.size - 1) return null
        }

        return null
    }

    inner class VideoViewHolder(val binding: YoutubePlaylistItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: YoutubePlaylistItem?) {
            // getItem can return null for a placeholder while a page is still loading; such rows
            // are left unbound.
            item ?: return
            val context = binding.root.context ?: return

            Glide.with(context).load(item.snippet?.thumbnails?.medium?.url).centerCrop().into(binding.ivCover)

            binding.tvVideoName.text = item.snippet?.title ?: ""
            binding.tvOwner.text = item.snippet?.channelTitle ?: ""
            // The duration view stays in the layout as INVISIBLE when missing, so the row keeps
            // its size.
            item.snippet?.contentDetails?.duration?.let {
                binding.tvDuration.visibility = View.VISIBLE
                binding.tvDuration.text = formatDuration(it)

            } ?: run {
                binding.tvDuration.visibility = View.INVISIBLE
            }

            item.snippet?.statistics?.viewCount?.let {
                binding.tvViewCount.visibility = View.VISIBLE
                // A view count that is not a number reaches the formatter as null.
                binding.tvViewCount.text = NumberFormatter.formatCount(it.toLongOrNull()) + "  " + TimeUtil.getInstanceHolder().formatIsoTimeSince(item.snippet?.publishedAt)
            } ?: run {
                binding.tvViewCount.visibility = View.INVISIBLE
            }

            binding.root.setOnClickListener { view: View ->
                openPlayer(context, item, view)
            }

            val title = "android - ${item.snippet?.resourceId?.videoId} - ${item.snippet?.title}"
            // Fires on every bind, so a row that scrolls back into view is counted again.
            AnalyticsUtil.getInstanceLazy().trackEvent("youtube_video", "impression", title)
        }

        fun formatDuration(duration: String): String {
            val date = parseIsoDuration(duration) ?: return ""

            val cal = Calendar.getInstance()

            // UTC matches the zone the parser assigns to the duration fields; for example PT4M13S
            // shows as 04:13.
            cal.timeZone = TimeZone.getTimeZone("UTC")
            cal.time = date

            // Minutes and seconds are shown, with hours added in front for a duration of one hour
            // or more.
            val hours = SimpleDateFormat("H", Locale.US).format(cal.time).toInt()
            return SimpleDateFormat(if (hours > 0) "H:mm:ss" else "mm:ss", Locale.US).format(cal.time)
        }
    }
}
