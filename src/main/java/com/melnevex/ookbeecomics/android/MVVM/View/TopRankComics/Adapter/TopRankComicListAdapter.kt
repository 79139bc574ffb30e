package com.melnevex.ookbeecomics.android.MVVM.View.TopRankComics.Adapter

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.TopRankComicItemBinding
import app.util.buildMediumUrl
import app.util.joinCategoryNames

import com.bumptech.glide.Glide
import com.melnevex.ookbeecomics.android.MVVM.Database.Models.ContentItem
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.modules.comics.comicdetail.ComicDetailActivity
import com.melnevex.ookbeecomics.android.utils.analytics.AnalyticsUtil

class TopRankComicListAdapter : RecyclerView.Adapter<TopRankComicListAdapter.ComicViewHolder>() {
    inner class ComicViewHolder(
        val binding: TopRankComicItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ContentItem) {
            val appContext = binding.root.context ?: return
            // The rank shown comes from the holder's position, not from the item, so it is correct
            // only while the list order is the ranking order.
            val position = adapterPosition

            // Positions start at 0, so position 0 is shown as rank 1.
            binding.tvIndex.text = (position + 1).toString()

            Glide.with(appContext)
                .load(buildMediumUrl(item.imageUrl))
                .centerCrop()
                .into(binding.ivCover)

            binding.tvComicName.text = item.title
            binding.tvCategories.text = item.categories.joinCategoryNames(", ")

            // The first three ranks get their own badge; only the first shows the crown
            when (position) {
                0 -> {
                    binding.ivCrown.visibility = View.VISIBLE
                    binding.tvIndex.setBackgroundResource(R.drawable.top_rank_first_index_bg)
                }

                1 -> {
                    binding.ivCrown.visibility = View.GONE
                    binding.tvIndex.setBackgroundResource(R.drawable.top_rank_second_index_bg)
                }

                2 -> {
                    binding.ivCrown.visibility = View.GONE
                    binding.tvIndex.setBackgroundResource(R.drawable.top_rank_third_index_bg)
                }

                else -> {
                    binding.ivCrown.visibility = View.GONE
                    binding.tvIndex.setBackgroundResource(R.drawable.top_rank_other_index_bg)
                }
            }

            binding.root.setOnClickListener {
                // The id is sent as a string under "ID_KEY", and the title is sent under
                // "TITLE_KEY".
                val bundle = Bundle().apply {
                    putString("ID_KEY", item.itemId.toString())
                    putString("TITLE_KEY", item.title)
                }
                val intent = Intent(appContext, ComicDetailActivity::class.java)
                intent.putExtras(bundle)
                // The activity starts from the view's context, which is the hosting activity, so
                // no new-task flag is added.
                appContext.startActivity(intent)

                trackComicSelection("android - ${item.title}")
            }
        }
    }

    val itemList: ArrayList<ContentItem> by lazy { arrayListOf() }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ComicViewHolder {
        val binding = TopRankComicItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ComicViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ComicViewHolder, position: Int) {
        holder.bind(itemList[position])
    }

    override fun getItemCount(): Int = itemList.size

    fun trackComicSelection(title: String) {
        AnalyticsUtil.instance.trackEvent(
            "ranking",
            "select_comic",
            title
        )
    }

    /**
     * Replaces every row and rebinds all of them, which keeps the position-based ranks and badges
     * in step after any change.
     */
    fun setItems(data: ArrayList<ContentItem>) {
        itemList.clear()
        itemList.addAll(data)
        notifyDataSetChanged()
    }
}
