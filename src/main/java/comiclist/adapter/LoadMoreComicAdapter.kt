package comiclist.adapter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.misc.Tracker2
import app.ui.binding.ComicPreferenceItemBinding
import app.util.buildLargeUrl
import com.bumptech.glide.Glide
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.models.home.ItemWidget
import com.melnevex.ookbeecomics.android.modules.comics.comicdetail.ComicDetailActivity
import app.ui.views.RecyclerViewAdapterBase

class LoadMoreComicAdapter(
    private val comicList: ArrayList<ItemWidget>,
    private val loadMore: () -> Unit

) : RecyclerViewAdapterBase() {

    override fun createLoadingViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ComicPreferenceItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ComicViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // One extra row after the comics is reserved for the loading or empty footer, so the count
        // is never zero.
        return comicList.size + 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only the item view type is cast to ComicViewHolder; every other position must hold a
        // BaseHolder.
        if (getItemViewType(position) == loadingType) {
            (holder as ComicViewHolder).bind(comicList[position])
        } else if (!loadMoreEnabled) {
            (holder as RecyclerViewAdapterBase.LoadingViewHolder).hide()
        } else {
            (holder as RecyclerViewAdapterBase.LoadingViewHolder).show()
        }

        // Position 0 is excluded so an empty list, where the footer sits at 0, does not request a
        // page on its own.
        if (position != 0 && position == itemCount - 1 && loadMoreEnabled) {
            // Request the next page shortly after the last row is bound
            Handler(Looper.getMainLooper()).postDelayed({
                triggerLoadMore()
            }, 300)
        }
    }

    private fun triggerLoadMore() {
        loadMore()
    }

    inner class ComicViewHolder(internal val binding: ComicPreferenceItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ItemWidget) {
            // Returns without binding if the root view has no context.
            val context = binding.root.context ?: return
            Glide.with(context)
                .load(buildLargeUrl(item.coverImageUrl))
                .placeholder(R.drawable.ic_reader_placeholder)
                .centerCrop()
                .into(binding.coverImage)

            binding.titleText.text = item.title
            binding.categoriesText.text = Tracker2.formatCategories(item.categories)
            binding.lastChapterText.text = item.lastChapterText

            // Handle item click
            binding.root.setOnClickListener { openComicDetail(context, item, it) }
        }

        private fun openComicDetail(context: Context, item: ItemWidget, view: View) {
            val bundle = Bundle()
            // The id is sent as text under the key the detail screen reads.
            bundle.putString("ID_KEY", item.itemId.toString())
            bundle.putString("TITLE_KEY", item.title)

            val intent = Intent(context, ComicDetailActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
