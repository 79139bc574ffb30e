package app.search

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.views.RecyclerViewAdapterBase
import app.util.buildSmallUrl
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.melnevex.ookbeecomics.android.MVVM.View.Illustrations.IllustrationItemActivity
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.models.Search.SearchResultModel
import com.melnevex.ookbeecomics.android.models.old.version.model.TypeModel
import com.melnevex.ookbeecomics.android.modules.Profile.ProfileActivity
import com.melnevex.ookbeecomics.android.modules.blogs.BlogDetailActivity
import com.melnevex.ookbeecomics.android.modules.comics.comicdetail.ComicDetailActivity
import com.melnevex.ookbeecomics.android.utils.EventTracking.SingularTracking
import com.melnevex.ookbeecomics.android.utils.analytics.AnalyticsUtil
import org.json.JSONObject

/**
 * Lists search hits of one keyword and pages more in through loadMore; the adapter reads itemList
 * but never copies or changes it.
 */
class SearchResultAdapter(
        private val itemList: ArrayList<SearchResultModel.Data.Item>,
        private val keyword: String,
        private val loadMore: () -> Unit
) : RecyclerViewAdapterBase() {

    /**
     * Binds one search hit: thumbnail, title, and a click that opens the screen for its type.
     */
    inner class SearchItemViewHolder(itemsView: View) : RecyclerView.ViewHolder(itemsView) {

        fun bind(item: SearchResultModel.Data.Item) {
            // The small variant of the image URL is requested, rendered progressively as bytes
            // arrive.
            val imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(buildSmallUrl(item.imageUrl)))
                    .setProgressiveRenderingEnabled(true)
                    .build()

            // Passing the view's current controller lets Fresco reuse it when the row is recycled
            // instead of building state from scratch.
            val controller = Fresco.newDraweeControllerBuilder()
                    .setTapToRetryEnabled(true)
                    .setImageRequest(imageRequest)
                    .setOldController(itemView.findViewById<SimpleDraweeView>(R.id.ads_image_search_item).controller)
                    .build()

            itemView.findViewById<SimpleDraweeView>(R.id.ads_image_search_item).controller = controller
            itemView.findViewById<TextView>(R.id.tv_title_search_item).text = item.title

            itemView.setOnClickListener {

                // Each type opens its own screen under its own extra key; the keys differ in case
                // ("ID_KEY" vs "id_key") and must match what each screen reads.
                if (item.type == TypeModel.TYPE_COMIC) {
                    val context = itemView.context
                    val bundle = Bundle()
                    bundle.putString("ID_KEY", item.id.toString())
                    bundle.putString("TITLE_KEY", item.title)

                    val intent = Intent(context, ComicDetailActivity::class.java)
                    intent.putExtras(bundle)
                    // A type matching none of the four branches starts nothing but is still
                    // tracked below.
                    context?.startActivity(intent)

                } else if (item.type == TypeModel.TYPE_USER) {

                    val context = itemView.context
                    val bundle = Bundle()
                    bundle.putString("id_key", item.id.toString())
                    // Profile opens with index 1.
                    bundle.putInt("index", 1)

                    val intent = Intent(context, ProfileActivity::class.java)
                    intent.putExtras(bundle)
                    context?.startActivity(intent)

                } else if (item.type == TypeModel.TYPE_ILLUSTRATION) {
                    val context = itemView.context
                    val bundle = Bundle()
                    bundle.putString("illustrationId", item.id.toString())

                    val intent = Intent(context, IllustrationItemActivity::class.java)
                    intent.putExtras(bundle)
                    context?.startActivity(intent)

                } else if (item.type == TypeModel.TYPE_BLOG) {
                    val context = itemView.context
                    val bundle = Bundle()
                    bundle.putString(BlogDetailActivity.blogIdKey, item.id.toString())

                    val intent = Intent(context, BlogDetailActivity::class.java)
                    intent.putExtras(bundle)
                    context?.startActivity(intent)
                }
                // Both tracking calls run on every click, whatever the type, after any screen
                // start.
                AnalyticsUtil.getInstance().trackEvent(
                        "search_content",
                        "select",
                        "android - ${item.type} - ${item.title}"
                )
                SingularTracking.logEvent(
                        "sng_search_completed",
                        JSONObject().apply {
                            put("search_text", keyword)
                            put("content_type", item.type)
                            put("author", item.author)
                            put("content_id", item.id)
                        }
                )
            }
        }
    }

    /**
     * Footer row sits at index itemList.size, so 10 items give 11 rows.
     */
    override fun getItemCount(): Int {
        // one extra row for the footer
        return itemList.size + 1

    }

    override fun createLoadingViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.vh_search_item, viewGroup, false)
        return SearchItemViewHolder(view)

    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Content rows bind their item; the footer binds its loading view only once no more pages
        // can load.
        if (getItemViewType(position) == loadingType) {
            (viewHolder as SearchItemViewHolder).bind(itemList[position])
        } else if (!loadMoreEnabled) {
            (viewHolder as RecyclerViewAdapterBase.LoadingViewHolder).hide()
        }
        // reaching the last row requests the next page
        if (position != 0 && position == getItemCount() - 1) {
            if (loadMoreEnabled) {
                // The 300 ms delay posts loadMore off the bind pass, so it does not run while the
                // RecyclerView is laying out.
                Handler().postDelayed({ loadMore.invoke() }, 300)
            }
        }
    }
}
