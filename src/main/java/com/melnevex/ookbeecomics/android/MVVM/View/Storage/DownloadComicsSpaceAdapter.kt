package com.melnevex.ookbeecomics.android.MVVM.View.Storage

import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.DownloadedComicsSpaceAdapterBinding
import app.util.getUserIdOrZero
import comic.download.ComicDownloadItem
import java.io.File

class DownloadComicsSpaceAdapter : RecyclerView.Adapter<DownloadComicsSpaceAdapter.DownloadComicsSpaceViewHolder>() {
    private val comicList = ArrayList<ComicDownloadItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DownloadComicsSpaceViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DownloadedComicsSpaceAdapterBinding.inflate(inflater, parent, false)
        return DownloadComicsSpaceViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DownloadComicsSpaceViewHolder, position: Int) {
        holder.bind(comicList[position])
    }

    override fun getItemCount(): Int = comicList.size

    /**
     * A null or empty list clears the rows; the list is copied into comicList, so later changes to
     * data do not reach the adapter.
     */
    fun setComicList(data: List<ComicDownloadItem>?) {
        comicList.clear()
        if (!data.isNullOrEmpty()) {
            comicList.addAll(data)
        }
        notifyDataSetChanged()
    }

    inner class DownloadComicsSpaceViewHolder(
        private val viewBinding: DownloadedComicsSpaceAdapterBinding
    ) : RecyclerView.ViewHolder(viewBinding.root) {

        fun bind(item: ComicDownloadItem) {
            val context = viewBinding.root.context ?: return

            // A null path becomes an empty File that cannot be read, so the image is left unset
            // rather than throwing.
            val file = File(item.localImagePath ?: "")
            if (file.canRead()) {
                // The authority must match the provider declared as "<packageName>.provider";
                // getUriForFile throws if the file lies outside that provider's configured paths.
                val uri = FileProvider.getUriForFile(
                    context,
                    "${context.packageName}.provider",
                    file
                )
                viewBinding.comicImage.setImageURI(uri)
            }
            viewBinding.comicName.text = item.comicTitle
            val userId = context.getUserIdOrZero().toString()
            // Downloads are stored per user and per comic under the private "Download" directory,
            // so the size shown is for the current user's copy only.
            val comicFolderName = "/$userId/${item.comicId}"

            viewBinding.space.text = fetchSize(context, comicFolderName)
        }

        // Sums the sizes of all files under the folder and formats them with binary prefixes
        private fun fetchSize(context: Context, folderPath: String): String {
            val contextWrapper = ContextWrapper(context)
            val folder = File(contextWrapper.getDir("Download", Context.MODE_PRIVATE), folderPath)

            // walk() includes the folder itself and every subdirectory; a missing folder yields
            // only itself, whose length is 0.
            val byte = folder
                .walk()
                .map { it.length() }
                .sum()

            // Folders that are missing, empty, or hold less than 1024 bytes all show "0 KB", so
            // digitGroups below is never 0 and the leading space in the unit string is never used.
            return if (!folder.exists() || folder.listFiles().isNullOrEmpty() || byte < 1024L) {
                "0 KB"
            } else {
                // Index of the highest set bit divided by 10 picks the unit: 1536 bytes has bit 10
                // as top bit, so 10/10 = 1 and the result is "1.5 KB".
                val digitGroups = (63 - java.lang.Long.numberOfLeadingZeros(byte)) / 10
                String.format(
                    "%.1f %sB",
                    byte.toDouble() / (1L shl (digitGroups * 10)),
                    " KMGTPE"[digitGroups]
                )
            }
        }

    }
}
