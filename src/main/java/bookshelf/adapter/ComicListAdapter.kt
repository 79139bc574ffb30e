package bookshelf.adapter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.OfflineComicItemBinding
import com.melnevex.ookbeecomics.android.MVVM.View.Bookshelf.OfflineReaderActivity
import com.melnevex.ookbeecomics.android.utils.analytics.AnalyticsUtil
import comic.download.ComicDownloadItem
import java.io.File

typealias ComicDeleteListener = (comicId: Int, comicName: String) -> Unit

class ComicListAdapter(private val onDelete: ComicDeleteListener) :
    RecyclerView.Adapter<ComicListAdapter.ComicViewHolder>() {

    private val comicList = ArrayList<ComicDownloadItem>()

    override fun getItemCount(): Int {
        return comicList.size
    }

    override fun onBindViewHolder(holder: ComicViewHolder, position: Int) =
        holder.bind(comicList[position])


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ComicViewHolder {
        val itemBinding =
            OfflineComicItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ComicViewHolder(itemBinding)
    }

    /**
     * Replaces the whole list. A null or empty list leaves the adapter empty and still triggers a
     * full rebind.
     */
    fun submitList(list: List<ComicDownloadItem>?) {
        comicList.clear()
        if (!list.isNullOrEmpty()) {
            comicList.addAll(list)
        }
        this.notifyDataSetChanged()
    }

    inner class ComicViewHolder(val binding: OfflineComicItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ComicDownloadItem) {
            val context = binding.root.context ?: return
            val root = binding.root
            // A null path becomes an empty File that fails canRead. The image is then not set, so
            // a recycled view keeps its previous cover.
            val file = File(item.localImagePath ?: "")
            if (file.canRead()) {
                // The authority must match the FileProvider declared as packageName + ".provider",
                // or getUriForFile throws.
                val uri = FileProvider.getUriForFile(
                    context,
                    context.packageName + ".provider",
                    file
                )
                binding.comicImage.setImageURI(uri)
            }
            binding.comicNameText.text = item.comicTitle
            binding.authorText.text = item.author
            binding.deleteImage.setOnClickListener {
                // A null title reaches the listener as an empty string.
                onDelete.invoke(item.comicId, item.comicTitle ?: "")
            }
            root.setOnClickListener {
                navigateReader(context, item)
            }
        }

        /**
         * OfflineReaderActivity receives comicId and comicTitle as extras, so these key names are
         * shared with the reader. The analytics event runs after startActivity, and its label is
         * the title prefixed with "android - ".
         */
        private fun navigateReader(context: Context, comicDownload: ComicDownloadItem) {
            val bundle = Bundle()
            bundle.putInt("comicId", comicDownload.comicId)
            bundle.putString("comicTitle", comicDownload.comicTitle)
            val intent = Intent(context, OfflineReaderActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
            AnalyticsUtil.getInstanceLazy().trackEvent(
                "download",
                "select_comic",
                "android - ${comicDownload.comicTitle}"
            )
        }
    }
}
