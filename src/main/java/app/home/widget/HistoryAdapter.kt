package app.home.widget

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.misc.Tracker2
import app.ui.binding.RecentlyComicItemBinding
import app.util.buildMediumUrl
import com.bumptech.glide.Glide
import com.melnevex.ookbeecomics.android.models.home.HistoryModel
import com.melnevex.ookbeecomics.android.modules.comics.comicdetail.ComicDetailActivity
import com.melnevex.ookbeecomics.android.utils.ActivityNavigate

/**
 * Binds reading-history items; tapping resumes the last read chapter or opens comic detail.
 */
class HistoryAdapter(list: MutableList<HistoryModel.Data.Item>) :
    RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder>() {

    /**
     * Shares the caller's mutable list; edits made elsewhere need a matching notify call to show.
     */
    val items: MutableList<HistoryModel.Data.Item> = list

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): HistoryViewHolder {
        val binding = RecentlyComicItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HistoryViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class HistoryViewHolder(val binding: RecentlyComicItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: HistoryModel.Data.Item) {
            // Without a context the row is left as previously bound.
            val context = binding.root.context ?: return

            Glide.with(context)
                .load(item.coverImageurl.buildMediumUrl())
                .centerCrop()
                .into(binding.ivComic)

            binding.tvComicName.text = item.title

            if(item.isMature) {
                binding.contentRate.visibility = View.VISIBLE
            } else if (!item.isMature) {
                binding.contentRate.visibility = View.INVISIBLE
            }

            // A chapter id of 0 means nothing has been read yet, so detail opens instead of the
            // reader.
            binding.root.setOnClickListener { view ->
                if (item.lastRecentReadedChapterId == 0) {
                    openComicDetail(context, item)
                } else {
                    val url = "obcom://comics/read?id=${item.contentId}&subid=${item.lastRecentReadedChapterId}"
                    ActivityNavigate.instance.navigateByScheme(context, url)
                }
                // Logged after navigating, for both branches.
                Tracker2.logContentGroup(item.title)
            }
        }

        /**
         * Extras are passed as strings and a boolean under fixed keys; the content id is sent as
         * text, not a number.
         */
        fun openComicDetail(context: Context?, item: HistoryModel.Data.Item) {
            val intent = Intent(context, ComicDetailActivity::class.java)
            val bundle = Bundle()
            bundle.putString("ID_KEY", item.contentId.toString())
            bundle.putString("TITLE_KEY", item.title)
            bundle.putBoolean("IS_DELETED", item.isDeleted)
            intent.putExtras(bundle)
            // With a null context no activity starts.
            context?.startActivity(intent)
        }
    }
}
