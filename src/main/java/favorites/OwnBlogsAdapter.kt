package favorites

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.views.RecyclerViewAdapterBase
import app.misc.Tracker2
import app.util.buildMediumUrl
import com.bumptech.glide.Glide
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.models.old.version.model.WidgetModel
import com.melnevex.ookbeecomics.android.modules.blogs.BlogDetailActivity
import com.melnevex.ookbeecomics.android.utils.TimeUtil

class OwnBlogsAdapter(
    private val itemList: ArrayList<WidgetModel>,
    private val loadMore: () -> Unit
) : RecyclerViewAdapterBase() {

    override fun createLoadingViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.own_blogs_adapter, parent, false)
        return BlogViewHolder(view)
    }

    /**
     * The extra slot is the footer row, so an empty list still yields one row.
     */
    override fun getItemCount(): Int = itemList.size + 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any position whose type is not the item type is treated as the footer; unlike
        // FavoriteComicsAdapter, the loading state is only ever hidden here, never shown.
        if (getItemViewType(position) != loadingType) {
            if (!loadMoreEnabled) (holder as LoadingViewHolder).hide()
        } else {
            (holder as BlogViewHolder).bind(itemList[position])
        }

        // the footer row was reached, request the next page
        if (position != 0 && position == itemCount - 1 && loadMoreEnabled) {
            // The 300 ms delay moves loadMore out of the bind pass, so the list is not changed
            // while RecyclerView is still laying out. Position 0 is excluded, so an empty list,
            // whose only row is the footer, does not trigger a load.
            Handler().postDelayed({ loadMore() }, 300)
        }
    }

    inner class BlogViewHolder(itemsView: View) : RecyclerView.ViewHolder(itemsView) {

        fun bind(item: WidgetModel) = with(itemView) {
            Glide.with(context).load(item.imageUrl.buildMediumUrl()).into(findViewById<ImageView>(R.id.ivBlogImage))
            findViewById<TextView>(R.id.tvBlogTitle).text = item.title
            findViewById<TextView>(R.id.tvBlogDate).text = TimeUtil.getInstance().formatRelativeDate(item.updatedDate)
            setOnClickListener { openBlogDetail(this, item, it) }
        }

        /**
         * The v parameter is never read; only the view passed as the first argument supplies the
         * context.
         */
        private fun openBlogDetail(view: View, item: WidgetModel, v: View) {
            var intent: Intent
            var bundle = Bundle()
            bundle.putString(BlogDetailActivity.blogIdKey, item.id)
            intent = Intent(view.context, BlogDetailActivity::class.java)
            intent.putExtras(bundle)
            // The safe call skips navigation when the context is null, but the tracking call below
            // still runs.
            view.context?.startActivity(intent)
            Tracker2.trackItemSelected(item.title)
        }
    }
}
