/*
 * The outer adapter makes one card per TopRankItem and gives each card its own vertical
 * ComicAdapter over that item's comics. A comic tap opens the comic's link and then sends a
 * home-widget click event with its title. Both adapters read their lists as given and keep no
 * other state.
 */
package app.toprank

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.misc.Tracker2
import app.model.TopRankItem
import app.ui.binding.TopRankWidgetCategoryAdapterLayoutBinding
import app.ui.binding.TopRankWidgetComicBinding
import app.util.buildMediumUrl
import com.bumptech.glide.Glide
import com.melnevex.ookbeecomics.android.MVVM.Database.Models.ContentItem
import com.melnevex.ookbeecomics.android.utils.ActivityNavigate

/**
 * The home page's ranking strip: one card per ranking category, each listing its ranked comics
 * with their places; a comic opens through its link, "see all" opens the ranking screen.
 */
class TopRankCategoryAdapter2(private val rankingList: List<TopRankItem>) :
    RecyclerView.Adapter<TopRankCategoryAdapter2.CategoryViewHolder>() {

    inner class CategoryViewHolder(val binding: TopRankWidgetCategoryAdapterLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: TopRankItem) {
            binding.category.text = item.title
            // A new layout manager and adapter are set on every bind, so a recycled card keeps
            // nothing from the category it showed before.
            binding.categoryList.layoutManager = LinearLayoutManager(binding.root.context)
            // Gson may leave items null when the answer has none.
            binding.categoryList.adapter = ComicAdapter(item.items ?: emptyList())
            binding.seeAllIcon.setOnClickListener {
                // Every card opens the same scheme, and only the title passed with it changes.
                ActivityNavigate.getInstance().navigateByScheme(it.context, "obcom://toprank", item.title)
            }
        }
    }

    /**
     * This is a nested class, not an inner one, because it needs nothing from the outer adapter.
     */
    class ComicAdapter(private val comics: List<ContentItem>) : RecyclerView.Adapter<ComicAdapter.ComicViewHolder>() {
        class ComicViewHolder(val binding: TopRankWidgetComicBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ComicViewHolder =
            ComicViewHolder(TopRankWidgetComicBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ComicViewHolder, position: Int) {
            val comic = comics[position]
            /**
             * Places are positions counted from 1, so the order of items is the ranking shown:
             * position 0 shows "1".
             */
            holder.binding.index.text = (position + 1).toString()
            holder.binding.comicName.text = comic.title
            /**
             * Categories with a null name are dropped before joining, and no categories at all
             * gives an empty line.
             */
            holder.binding.categories.text = comic.categories.orEmpty().mapNotNull { it.name }.joinToString(", ")
            /**
             * Glide ties each request to its target view, so a recycled cover drops the earlier
             * load. centerCrop fills the view and trims whatever overflows.
             */
            Glide.with(holder.binding.root.context).load(buildMediumUrl(comic.coverImageUrl)).centerCrop()
                .into(holder.binding.cover)
            /**
             * Navigation starts before the analytics event is sent, and both use the comic's
             * title.
             */
            holder.binding.root.setOnClickListener {
                ActivityNavigate.getInstance().navigate(it.context, comic.link, comic.title)
                Tracker2.trackClick(comic.title)
            }
        }

        override fun getItemCount(): Int = comics.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder =
        CategoryViewHolder(TopRankWidgetCategoryAdapterLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * The expression body returns bind's Unit, which matches the override's return type.
     */
    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) = holder.bind(rankingList[position])

    override fun getItemCount(): Int = rankingList.size
}
