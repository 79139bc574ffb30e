package bookshelf.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.OfflineReaderAdapterLayoutBinding
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.Bookshelf.OfflineBookshelfViewModel
import comic.download.PageDownloadItem
import java.io.File

internal class PageListAdapter(
    private val viewModel: OfflineBookshelfViewModel
) :
    RecyclerView.Adapter<PageListAdapter.PageViewHolder>() {

    private val pageList = ArrayList<PageDownloadItem>()

    override fun getItemCount(): Int {
        return pageList.size
    }

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) =
        holder.bind(pageList[position])


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
        val itemBinding =
            OfflineReaderAdapterLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return PageViewHolder(itemBinding)
    }

    /**
     * A null or empty list is ignored and the current pages stay shown. Otherwise the old pages are
     * reported removed and the new list as a range inserted from 0 to the new size.
     */
    fun submitPages(list: ArrayList<PageDownloadItem>?) {
        if (!list.isNullOrEmpty()) {
            this.notifyItemRangeRemoved(0, pageList.size)
            pageList.clear()
            pageList.addAll(list)
            this.notifyItemRangeInserted(0, pageList.size)
        }
    }

    inner class PageViewHolder(val binding: OfflineReaderAdapterLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: PageDownloadItem) {
            val context = binding.root.context ?: return
            // A null path becomes an empty File that fails canRead. The page is then not set, so a
            // recycled view keeps its previous image.
            val file = File(item.localImagePath ?: "")
            if (file.canRead()) {
                // The authority must match the FileProvider declared as packageName + ".provider",
                // or getUriForFile throws.
                val uri = FileProvider.getUriForFile(
                    context,
                    context.packageName + ".provider",
                    file
                )
                binding.ivPage.setImageURI(uri)
            }

            // Tapping any page asks the shared view model to show or hide the menu.
            binding.root.setOnClickListener {
                viewModel.toggleEditing()
            }
        }
    }
}
