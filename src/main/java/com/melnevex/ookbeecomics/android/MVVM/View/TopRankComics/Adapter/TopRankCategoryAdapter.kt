package com.melnevex.ookbeecomics.android.MVVM.View.TopRankComics.Adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.model.TopRankCategoryItem
import app.ui.binding.TopRankCategoryBinding
import app.util.getColorCompat

import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.utils.analytics.AnalyticsUtil

class TopRankCategoryAdapter(val onSelected: (rankingName: String) -> Unit) :
    RecyclerView.Adapter<TopRankCategoryAdapter.CategoryViewHolder>() {
    inner class CategoryViewHolder(
        val binding: TopRankCategoryBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: TopRankCategoryItem) {
            // Colours are resolved through this context, so binding stops here if it is
            // unavailable.
            val appContext = binding.root.context ?: return

            binding.tvCatName.text = item.categoryName

            // Both branches set the text colour and background, so a recycled holder never keeps
            // the previous item's selected look.
            if (item.isSelected) {
                binding.tvCatName.setTextColor(appContext.getColorCompat(R.color.white_default))
                binding.layoutAlias.setBackgroundResource(R.drawable.top_rank_category_selected_bg)
            }
            else {
                binding.tvCatName.setTextColor(appContext.getColorCompat(R.color.black_3F3F3F))
                binding.layoutAlias.setBackgroundColor(appContext.getColorCompat(R.color.v_line))
            }

            // The listener only reports the ranking name; the caller must rebuild the list with
            // the new selection and call setItems for the highlight to move.
            binding.root.setOnClickListener {
                // A null rankingName is passed on as an empty string, never as null.
                onSelected.invoke(item.rankingName.orEmpty())
                // The event label is "android - " plus the displayed name, e.g. "android -
                // Action".
                trackCategorySelection("android - ${item.categoryName}")
            }
        }
    }

    val itemList: ArrayList<TopRankCategoryItem> by lazy { arrayListOf() }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): CategoryViewHolder {
        val binding = TopRankCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(itemList[position])
    }

    override fun getItemCount(): Int = itemList.size

    fun trackCategorySelection(categoryName: String) {
        AnalyticsUtil.instance.trackEvent(
            "ranking",
            "select_category",
            categoryName
        )
    }

    /**
     * Copies data into itemList, so later edits to the passed list are not seen until setItems is
     * called again. An empty list clears the view.
     */
    fun setItems(data: ArrayList<TopRankCategoryItem>) {
        itemList.clear()
        itemList.addAll(data)
        notifyDataSetChanged()
    }
}
