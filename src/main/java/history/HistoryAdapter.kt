package history

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.model.UserHistoryModel
import app.ui.binding.UserHistoryAdapterLayoutBinding
import app.util.buildMediumUrl
import app.util.getDrawableOrNull
import com.bumptech.glide.Glide
import com.melnevex.ookbeecomics.android.MVVM.View.Illustrations.IllustrationItemActivity
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.UserHistoryViewModel
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.modules.blogs.BlogDetailActivity
import com.melnevex.ookbeecomics.android.modules.comics.comicdetail.ComicDetailActivity
import com.melnevex.ookbeecomics.android.utils.TimeUtil

class HistoryAdapter(private val viewModel: UserHistoryViewModel, private val loadMore: () -> Unit)
    : RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder>() {

    /**
     * In selection mode, taps toggle the checkbox instead of opening the content.
     */
    private var selectionMode: Boolean = false
    /**
     * Set by selectAll; each bind then forces the row selected until any row is unchecked.
     */
    private var allSelected : Boolean = false

    private val comicType = "comic"
    private val illustrationType = "illustration"
    private val blogType = "blog"

    /**
     * Becomes false once an append brings nothing, which stops further loadMore calls.
     */
    private var hasMore = true

    private val historyList = arrayListOf<UserHistoryModel>()

    /**
     * positions must be ascending for the shift by removeCount to hit the right items; e.g. [2,5]
     * removes index 2, then index 4.
     */
    fun removeItems(positions: ArrayList<Int>) {
        // each removal shifts the following indices down by one
        var removeCount = 0
        positions.forEach {
            historyList.removeAt(it - removeCount)
            notifyItemRemoved(it - removeCount)
            removeCount++
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        val itemBinding = UserHistoryAdapterLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HistoryViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
            holder.bind(historyList[position])
        // Paging fires when the second-to-last row binds, but never on row 0, so a list of two
        // items does not trigger it.
        if (position != 0 && position == itemCount - 2 && hasMore) {
            // The 200 ms delay posts loadMore to a later turn of the main loop instead of running
            // it during binding.
            Handler(Looper.getMainLooper()).postDelayed({
                loadMore.invoke()
            }, 200)
        }
    }

    override fun getItemCount(): Int = historyList.size

    fun setSelectionMode(selectionMode: Boolean) {
        this.selectionMode = selectionMode
        historyList.forEach {
            it.isSelected = false
        }
        // Every row is redrawn so checkbox visibility follows the new mode, with all selections
        // cleared.
        notifyItemRangeChanged(0, historyList.size)
    }

    fun appendItems(userHistoryList: ArrayList<UserHistoryModel>?) {
        // A null or empty page is treated as the end of the data.
        if (userHistoryList.isNullOrEmpty()) {
            hasMore = false
            return
        }
        val size = historyList.size
        historyList.addAll(userHistoryList)
        // New rows are inserted after the old end; e.g. 10 existing plus 5 new notifies positions
        // 10 to 14.
        notifyItemRangeInserted(size, userHistoryList.size)
    }

    /**
     * Positions are collected in ascending order, which is the order removeItems relies on.
     */
    fun deleteSelected(userId: String) {
        val ids = arrayListOf<Int>()
        val positions = arrayListOf<Int>()
        for (index in 0 until itemCount) {
            if (historyList[index].isSelected) {
                ids.add(historyList[index].contentId)
                positions.add(index)
            }
        }
        viewModel.deleteHistory(userId, ids, positions)
    }

    fun selectAll() {
        allSelected = true
        historyList.forEach { history ->
            history.isSelected = true
        }
        notifyItemRangeChanged(0, historyList.size)
    }

    fun deselectAll() {
        // Does nothing unless selectAll set the flag, so individually checked rows stay checked.
        if (allSelected) {
            allSelected = false
            historyList.forEach { history ->
                history.isSelected = false
            }
            notifyItemRangeChanged(0, historyList.size)
        }
    }

    inner class HistoryViewHolder(val binding: UserHistoryAdapterLayoutBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: UserHistoryModel) {
            binding.root.context?.let { context ->
                Glide.with(context).load(buildMediumUrl(item.imageUrl)).centerCrop().into(binding.ivCover)
                binding.tvTitle.text = item.title
                binding.tvAuthor.text = item.author
                binding.tvDate.text = TimeUtil.instance.formatRelativeDate(item.viewDate)
                binding.ivType.setImageDrawable(getDrawableOrNull(context, when (item.contentType) {
                    comicType -> R.drawable.ic_own_comic
                    illustrationType -> R.drawable.ic_own_illustrator
                    blogType -> R.drawable.ic_own_blog
                    else -> R.drawable.ic_own_comic
                }))
                // While allSelected holds, rows bound later, such as freshly appended pages, are
                // selected too.
                if (allSelected) {
                    item.isSelected = true
                }
                binding.ivCheckBox.visibility = if (selectionMode) View.VISIBLE else View.GONE
                // The row's adapter position is passed as the position whose isSelected
                // updateCheckBox then writes.
                updateCheckBox(context, item.isSelected, binding.ivCheckBox, bindingAdapterPosition)

                binding.ivCheckBox.setOnClickListener {
                    item.isSelected = !item.isSelected
                    updateCheckBox(context, item.isSelected, binding.ivCheckBox, bindingAdapterPosition)
                }

                binding.root.setOnClickListener {
                    if (selectionMode) {
                        item.isSelected = !item.isSelected
                        updateCheckBox(context, item.isSelected, binding.ivCheckBox, bindingAdapterPosition)
                    } else when (item.contentType) {
                        comicType -> {
                            val bundle = Bundle()
                            // The id is passed as a string even though contentId is an Int.
                            bundle.putString("ID_KEY", item.contentId.toString())
                            bundle.putString("TITLE_KEY", item.title)
                            bundle.putBoolean("IS_DELETED", item.isDeleted)

                            val intent = Intent(context, ComicDetailActivity::class.java)
                            intent.putExtras(bundle)
                            context.startActivity(intent)
                        }
                        illustrationType -> {
                            val bundle = Bundle()
                            bundle.putString("illustrationId", item.contentId.toString())

                            val intent = Intent(context, IllustrationItemActivity::class.java)
                            intent.putExtras(bundle)
                            context.startActivity(intent)
                        }
                        blogType -> {
                            val bundle = Bundle()
                            bundle.putString(BlogDetailActivity.blogIdKey, item.contentId.toString())

                            val intent = Intent(context, BlogDetailActivity::class.java)
                            intent.putExtras(bundle)
                            context.startActivity(intent)
                        }
                    }
                }
            }
        }

        /**
         * Unchecking any row clears allSelected and asks the view model to hide the selection.
         */
        fun updateCheckBox(context: Context, b: Boolean, checkBoxImage: ImageView, position: Int) {
            if (b) {
                checkBoxImage.setImageDrawable(getDrawableOrNull(context, R.drawable.ic_checked))
            } else {
                checkBoxImage.setImageDrawable(getDrawableOrNull(context, R.drawable.ic_uncheck))
                allSelected = false
                viewModel.hideSelection()
            }
            // Writes the flag back through the list by position, as well as through the bound
            // item; a row mid-update (no position) has only its item.
            if (position != RecyclerView.NO_POSITION) historyList[position].isSelected = b
        }

    }
}
