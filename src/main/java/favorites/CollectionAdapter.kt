package favorites

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.misc.Tracker2
import app.ui.views.RecyclerViewAdapterBase
import app.util.buildMediumUrl
import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.models.old.version.model.AuthorModel
import com.melnevex.ookbeecomics.android.models.old.version.model.HomeCategoryModel
import com.melnevex.ookbeecomics.android.models.old.version.model.WidgetModel
import com.melnevex.ookbeecomics.android.modules.comics.comicdetail.ComicDetailActivity
import com.melnevex.ookbeecomics.android.utils.TimeUtil

/**
 * Holds the items plus one trailing row for the loading indicator. loadMore is called when that
 * trailing row is bound.
 */
class CollectionAdapter (val itemList: ArrayList<WidgetModel>, val loadMore : () -> Unit): RecyclerViewAdapterBase() {
    override fun createLoadingViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.collection_item_adapter, parent, false)
        return CollectionViewHolder(view)
    }

    override fun getItemCount(): Int {
        // One extra row past the data, e.g. 10 items give 11 rows, with the trailing row at
        // position 10.
        return itemList.size + 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only positions that map to itemList entries are bound with data. The trailing row is
        // hidden once load-more is disabled.
        if(getItemViewType(position) == loadingType) {
            val viewHolder = holder as CollectionViewHolder
            viewHolder.bind(itemList[position])
        } else if(!this.loadMoreEnabled){
            val viewHolder = holder as LoadingViewHolder
            viewHolder.hide()
        }

        // Fires only on the trailing row. Requiring position 0 to be excluded skips an empty list,
        // whose only row is the trailing one.
        if(position!= 0 && position == itemCount - 1 && this.loadMoreEnabled) {
            // Posting defers the call by 300 ms, so it runs after this bind pass instead of inside
            // it.
            Handler().postDelayed(loadMore, 300)
        }
    }

    inner class CollectionViewHolder(itemsView: View) : RecyclerView.ViewHolder(itemsView) {
        /**
         * Every view is set in both branches because holders are recycled and would otherwise keep
         * the previous item's state.
         */
        fun bind(item: WidgetModel) {
            Glide.with(itemView.context)
                    .load(buildMediumUrl(item.imageUrl))
                    .into(itemView.findViewById<RoundedImageView>(R.id.ivComicImage))

            itemView.findViewById<TextView>(R.id.tvComicName).text = item.title
            itemView.findViewById<TextView>(R.id.tvAuthor).text = authorNames(item.authors)
            itemView.findViewById<TextView>(R.id.tvDescription).text = item.description
            itemView.findViewById<TextView>(R.id.tvCategory).text = categoryNames(item.categories)

            // INVISIBLE rather than GONE keeps the icon's space, so rows with and without the icon
            // line up.
            if (item.isMature) itemView.findViewById<RoundedImageView>(R.id.ivRate).visibility = View.VISIBLE
            else itemView.findViewById<RoundedImageView>(R.id.ivRate).visibility = View.INVISIBLE

            if (item.isDiscount) {
                val label = itemView.findViewById<TextView>(R.id.tvDiscount)
                val percent = item.discountInfo?.discountPercentage
                // A missing or non-positive percentage hides the label even when the item is
                // flagged as discounted. A value of 25 shows "25%".
                if (percent != null && percent > 0) {
                    label.text = buildString { append(percent); append("%") }
                    label.visibility = View.VISIBLE
                } else label.visibility = View.INVISIBLE
            }
            else itemView.findViewById<TextView>(R.id.tvDiscount).visibility = View.INVISIBLE

            // "New" (created within 14 days) takes precedence over "Up" (updated within 3 days). A
            // comic matching both shows only "New".
            if (TimeUtil.getInstance().isWithinLastDays(item.createdDate, 14)) {
                itemView.findViewById<TextView>(R.id.tvTag).text = itemView.context.getText(R.string.tag_new)
                itemView.findViewById<TextView>(R.id.tvTag).visibility = View.VISIBLE
            }
            else if (TimeUtil.getInstance().isWithinLastDays(item.updatedDate, 3)) {
                itemView.findViewById<TextView>(R.id.tvTag).text = itemView.context.getText(R.string.tag_up)
                itemView.findViewById<TextView>(R.id.tvTag).visibility = View.VISIBLE
            } else {
                itemView.findViewById<TextView>(R.id.tvTag).text = ""
                itemView.findViewById<TextView>(R.id.tvTag).visibility = View.INVISIBLE
            }
            itemView.setOnClickListener {
                val context = itemView.context
                val extras = Bundle()
                // The detail screen has to read these same key names.
                extras.putString("ID_KEY", item.id)
                extras.putString("TITLE_KEY", item.title)
                val intent = Intent(context, ComicDetailActivity::class.java)
                intent.putExtras(extras)
                context?.startActivity(intent)
                Tracker2.trackComicClick(item.title)
            }

        }
        /**
         * Only one or two authors produce text, e.g. "A, B". Null, empty or longer lists give an
         * empty string.
         */
        private fun authorNames(authors: List<AuthorModel>?): String {
            authors?.let {
                when(it.size) {
                    1 -> return it[0].displayName
                    2 -> return it[0].displayName + ", " + it[1].displayName
                }
            }
            return ""
        }
        /**
         * Same rule as authorNames: text only for one or two categories, otherwise an empty
         * string.
         */
        private fun categoryNames(categories: List<HomeCategoryModel>?): String {
            categories?.let {
                when(it.size) {
                    1 -> return it[0].displayName
                    2 -> return it[0].displayName + ", " + it[1].displayName
                }
            }
            return ""
        }

    }
}
