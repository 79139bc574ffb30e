package app.contest.adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.views.RecyclerViewAdapterBase
import app.util.buildLargeUrl
import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView
import com.melnevex.ookbeecomics.android.MVVM.Database.Models.ContestListModel
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.modules.Contest.ContestDetailActivity
import com.melnevex.ookbeecomics.android.modules.blogs.BlogDetailActivity
import com.melnevex.ookbeecomics.android.utils.analytics.AnalyticsUtil
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Shows contest rows followed by one trailing loading row, and asks for the next page through
 * loadMore when that last row is bound.
 */
class ContestListAdapter(val itemList: ArrayList<ContestListModel.Data.Item>, val loadMore: () -> Unit) :
    RecyclerViewAdapterBase() {
    override fun createLoadingViewHolder(parent: ViewGroup): ContestItemHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.contest_list_adapter, parent, false)
        return ContestItemHolder(view)
    }

    // One extra row for the loading footer
    override fun getItemCount(): Int {
        return itemList.size + 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == loadingType) {
            (holder as ContestItemHolder).bind(itemList[position])
        } else {
            when (loadMoreEnabled) {
                true -> (holder as RecyclerViewAdapterBase.LoadingViewHolder).show()
                false -> (holder as RecyclerViewAdapterBase.LoadingViewHolder).hide()
            }
        }

        // Request the next page once the last row is bound
        if (position != 0 && (position == (itemCount - 1)) && loadMoreEnabled) {
            // loadMore runs 300 ms later on the main looper instead of inside this bind call.
            Handler().postDelayed({
                loadMore()
            },300)
        }
    }

    inner class ContestItemHolder(itemsView: View) : RecyclerView.ViewHolder(itemsView) {

        fun bind(item: ContestListModel.Data.Item) {
            Glide.with(itemView.context)
                .load(item.imageUrl.buildLargeUrl())
                .into(itemView.findViewById<RoundedImageView>(R.id.ivContestCover))
            itemView.findViewById<TextView>(R.id.tvContestTitle).text = item.title

            // A missing period or end date counts as not upcoming and gets the closed tag.
            if(item.period?.end?.let { isUpcoming(it) } == true){
                itemView.findViewById<TextView>(R.id.tvContestStatus).setBackgroundResource(R.drawable.tag_up_bg)
                itemView.findViewById<TextView>(R.id.tvContestStatus).text = itemView.context.getString(R.string.now)
            }else{
                itemView.findViewById<TextView>(R.id.tvContestStatus).setBackgroundResource(R.drawable.tag_new_bg)
                itemView.findViewById<TextView>(R.id.tvContestStatus).text = itemView.context.getString(R.string.closed)
            }

            itemView.setOnClickListener {
                // An empty type means the contest has no detail screen, so the tap falls back to
                // customUrl. If that is null too, nothing opens.
                val contentType: String =
                    contentType(item.isComic, item.isIllustration)
                when (!TextUtils.isEmpty(contentType)) {
                    true -> {
                        val bundle = Bundle()
                        bundle.putParcelable("CONTEST_OBJ", item)
                        bundle.putString("TYPE", contentType)
                        val intent = Intent(itemView.context, ContestDetailActivity::class.java)
                        intent.putExtras(bundle)
                        itemView.context?.startActivity(intent)
                    }
                    false -> item.customUrl?.let { openLink(it, itemView.context) }
                }

                // Tracked on every tap, whichever branch ran.
                AnalyticsUtil.getInstance().trackEvent(
                    "contest",
                    "select",
                    item.title
                )

            }
        }

        private fun isUpcoming(deadline: String): Boolean {
            val locale = Locale("th", "TH")
            // This changes the process-wide default locale on every call, not just for this
            // formatter.
            Locale.setDefault(locale)
            val simpleDateFormat =
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss'Z'", locale)
            // The trailing 'Z' is matched as a literal, so the zone comes from this UTC setting.
            simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
            try{
                // True only while the deadline is still in the future. Text that fails to parse
                // yields false.
                return simpleDateFormat.parse(deadline).after(Date())
            }catch (e:ParseException){
                e.printStackTrace()
            }
            return false
        }

        // Blog links open by id, any other link is passed on as a whole
        private fun openLink(link: String, context: Context) {
            val uri = Uri.parse(link)
            // For example, a path of /blogs/42 opens blog id "42". A path of just /blogs has one
            // segment and takes the whole-link branch.
            when (uri.pathSegments.size > 1 && TextUtils.equals(uri.pathSegments[0], "blogs")) {
                true -> {
                    val bundle = Bundle()
                    bundle.putString(BlogDetailActivity.blogIdKey, uri.pathSegments[1])
                    val intent = Intent(context, BlogDetailActivity::class.java)
                    intent.putExtras(bundle)
                    context?.startActivity(intent)
                }
                false -> {
                    val bundle = Bundle()
                    bundle.putString(BlogDetailActivity.linkKey, link)
                    val intent = Intent(context, BlogDetailActivity::class.java)
                    intent.putExtras(bundle)
                    context?.startActivity(intent)
                }
            }
        }

        private fun contentType(isComic: Boolean, isIllustration: Boolean): String {
            // When both flags are set, illustrations wins. When neither is set, the empty string
            // sends the tap to customUrl.
            return if (isComic == true && isIllustration == false) {
                "comics"
            } else if (isIllustration == true && isComic == false) {
                "illustrations"
            } else if (isIllustration == true && isComic == true) {
                "illustrations"
            } else {
                ""
            }
        }
    }
}
