package bookshelf.adapter

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.OfflineChaptersItemBinding
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.utils.TimeUtil
import comic.download.ChapterDownloadItem
import java.io.File

typealias ChapterDeleteListener = (comicId: Int, chapterId: Int, itemNumber: Int, chapterName: String) -> Unit

class ChapterListAdapter(
    private val onClick: (ChapterDownloadItem) -> Unit,
    private val onDelete: ChapterDeleteListener
) :
    RecyclerView.Adapter<ChapterListAdapter.ChapterViewHolder>() {

    private val chapterList = ArrayList<ChapterDownloadItem>()

    override fun getItemCount(): Int {
        return chapterList.size
    }

    override fun onBindViewHolder(holder: ChapterViewHolder, position: Int) =
        holder.bind(chapterList[position])


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChapterViewHolder {
        val itemBinding =
            OfflineChaptersItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChapterViewHolder(itemBinding)
    }

    /**
     * Replaces the whole list. A null or empty list leaves the adapter empty and still triggers a
     * full rebind.
     */
    fun submitList(list: List<ChapterDownloadItem>?) {
        chapterList.clear()
        if (!list.isNullOrEmpty()) {
            chapterList.addAll(list)
        }
        this.notifyDataSetChanged()
    }

    inner class ChapterViewHolder(val binding: OfflineChaptersItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ChapterDownloadItem) {
            val context = binding.root.context ?: return
            // A null path becomes an empty File that fails canRead. The image is then not set, so
            // a recycled view keeps its previous picture.
            val file = File(item.localImagePath ?: "")
            if (file.canRead()) {
                // The authority must match the FileProvider declared as packageName + ".provider",
                // or getUriForFile throws.
                val uri = FileProvider.getUriForFile(
                    context,
                    context.packageName + ".provider",
                    file
                )
                binding.chapterImage.setImageURI(uri)
            }
            binding.titleText.text = item.title
            binding.subtitleText.text = item.subtitle

            // itemCount is the adapter's size at click time, not this row's position. The name is
            // title and subtitle joined with no separator.
            binding.deleteImage.setOnClickListener {
                onDelete.invoke(
                    item.comicId,
                    item.chapterId,
                    itemCount,
                    "${item.title}${item.subtitle}"
                )
            }
            binding.root.setOnClickListener {
                onClick.invoke(item)
            }

            // true while the download can still be read
            val expired = TimeUtil.getInstance().isInFuture(item.expireDate ?: "")
            // A recycled holder may still be greyed and disabled from an earlier item, so both
            // states are reset here.
            if (expired) {
                binding.expireText.text = context.getString(
                    R.string.download_read_until,
                    TimeUtil.getInstance().formatDotDate(item.expireDate ?: "")
                )
                binding.root.isEnabled = true
                binding.chapterImage.colorFilter = null
            } else {
                // Saturation 0 makes the cover grayscale. The disabled root then stops the row's
                // onClick.
                val matrix = ColorMatrix()
                matrix.setSaturation(0f)

                binding.chapterImage.colorFilter = ColorMatrixColorFilter(matrix)
                binding.expireText.text = context.getString(R.string.download_expired)
                binding.root.isEnabled = false
            }

            binding.readView.visibility = if (item.isRead) View.VISIBLE else View.GONE
        }
    }
}
