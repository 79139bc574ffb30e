package chapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ChapterDownloaderAdapterLayoutBinding
import app.util.buildMediumUrl
import app.util.getDrawableOrNull
import com.bumptech.glide.Glide
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.Download.DownloaderViewModel
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.utils.TimeUtil
import comic.download.ChapterDownloadItem

class ChapterListAdapter(private val onSelected: (ChapterDownloadItem, Boolean) -> Unit,
                         private val downloaderViewModel: DownloaderViewModel) : PagedListAdapter<ChapterDownloadItem, ChapterListAdapter.ChapterViewHolder>(DIFF_CALLBACK) {

    /**
     * getItem may return null for a placeholder, which bind tolerates by skipping the row.
     */
    override fun onBindViewHolder(holder: ChapterViewHolder, position: Int) {
        holder.bind(getItem(position), position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChapterViewHolder {
        val itemBinding = ChapterDownloaderAdapterLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChapterViewHolder(itemBinding)
    }

    inner class ChapterViewHolder(val binding: ChapterDownloaderAdapterLayoutBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(chapter: ChapterDownloadItem?, position: Int) {
            // A null chapter leaves the recycled view showing its previous contents.
            chapter?.run {
                binding.root.context?.let { context ->
                    Glide.with(context).load(buildMediumUrl(this.chapterImageUrl)).into(binding.ivChapter)
                    binding.tvTitle.text = this.title
                    binding.tvSubtitle.text = this.subtitle
                    // publishDate is formatted as day/month/year and inserted into the publish_at
                    // string.
                    binding.tvPublishDate.text = context.getString(R.string.publish_at, TimeUtil.instance.formatDate("dd/MM/yyyy", this.publishDate))

                    val checkboxImageRes = if (this.selected) R.drawable.ic_checked_pink else R.drawable.ic_unchecked_pink
                    binding.ivCheckbox.setImageDrawable(getDrawableOrNull(context, checkboxImageRes))

                    // position is captured at bind time, so the click toggles the row that was
                    // bound here.
                    binding.root.setOnClickListener { onItemClick(this@ChapterListAdapter, this, position, it) }
                    // A downloaded chapter is locked only while its note holds a future time; a
                    // null note becomes an empty string.
                    if (this.isDownloaded && TimeUtil.instance.isInFuture(this.note ?: "")) {
                        binding.vDisable.visibility = View.VISIBLE
                        binding.tvDownloaded.visibility = View.VISIBLE
                        binding.ivCheckbox.visibility = View.INVISIBLE
                        // Disabling the root stops clicks on a locked row; the else branch
                        // re-enables it because views are recycled.
                        binding.root.isEnabled = false
                    } else {
                        binding.vDisable.visibility = View.GONE
                        binding.tvDownloaded.visibility = View.GONE
                        binding.ivCheckbox.visibility = View.VISIBLE
                        binding.root.isEnabled = true
                    }
                }

            }
        }

        private fun onItemClick(adapter: ChapterListAdapter, chapter: ChapterDownloadItem, position: Int, view: View) {
            // When the selection is full, clicks can still deselect but never add a new selection.
            if (adapter.downloaderViewModel.isSelectionFull && !chapter.selected) {
                return
            }
            chapter.selected = !chapter.selected
            // Redraw first so the checkbox reflects the flip before the callback runs.
            adapter.notifyItemChanged(position)
            adapter.onSelected(chapter, chapter.selected)
        }
    }

    /**
     * Only rows from position onward are scanned; earlier rows keep their state.
     */
    fun updateCheckedItems(list: List<ChapterDownloadItem>?, position: Int) {
        if (list.isNullOrEmpty()) {
            return
        }
        // Each row is compared against every entry in list, so the cost is rows times list size.
        for (index in position until itemCount) {
            list.forEach {
                if (getItem(index)?.chapterId == it.chapterId) {
                    getItem(index)?.isDownloaded = true
                    // The expiry date is stored in note, which bind later tests with isInFuture.
                    getItem(index)?.note = it.expireDate ?: ""
                    notifyItemChanged(index)
                }
            }
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ChapterDownloadItem>() {
            override fun areItemsTheSame(oldItem: ChapterDownloadItem, newItem: ChapterDownloadItem): Boolean {
                // Rows are matched by chapterId.
                return oldItem.chapterId == newItem.chapterId
            }

            override fun areContentsTheSame(oldItem: ChapterDownloadItem, newItem: ChapterDownloadItem): Boolean {
                // Contents are compared with equals, so the result depends on how
                // ChapterDownloadItem defines it.
                return oldItem == newItem
            }
        }
    }
}
