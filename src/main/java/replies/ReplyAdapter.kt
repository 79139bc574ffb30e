package replies

import app.ui.views.RecyclerViewAdapterBase
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.modules.Profile.ProfileActivity
import com.melnevex.ookbeecomics.android.utils.TimeUtil
import comment.model.CommentReplyModel
import app.util.buildSmallUrl

class ReplyAdapter(private val itemList: ArrayList<CommentReplyModel.Data.Item>, private val loadMore: (() -> Unit))
    : RecyclerViewAdapterBase() {

    override fun createLoadingViewHolder(parentView: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parentView.context).inflate(R.layout.reply_item_adapter, parentView, false)
        return ReplyViewHolder(view)
    }

    /**
     * One extra position beyond the items is reserved for the load-more row, so an empty list
     * still reports a count of one.
     */
    override fun getItemCount(): Int {
        return itemList.size + 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == loadingType) {
            val holderItem = holder as ReplyViewHolder
            val item = itemList[position]
            holderItem.bind(item)
        } else {
            // With load more disabled, the extra row is hidden but not removed, so the count stays
            // at items + 1.
            if (!loadMoreEnabled) {
                (holder as RecyclerViewAdapterBase.LoadingViewHolder).hide()
            }
        }
        // Position 0 is excluded, so a list holding only the extra row never triggers loadMore.
        if (position != 0 && position == itemCount - 1) {
            if (!loadMoreEnabled) {
                return
            }

            // loadMore runs 300 ms later on the current thread's looper, outside this bind call.
            Handler().postDelayed({ loadMore.invoke() }, 300)
        }
    }

    inner class ReplyViewHolder(itemsView: View) : RecyclerView.ViewHolder(itemsView) {
        fun bind(item: CommentReplyModel.Data.Item) {
            val context = itemView.context
            // Without a context nothing is rebound, so the row keeps whatever the recycled view
            // last showed.
            if (context != null) {
                Glide.with(context).load(buildSmallUrl(item.author.imageUrl))
                        .circleCrop().placeholder(R.drawable.placeholder_profile)
                        .into(itemView.findViewById<ImageView>(R.id.avatarImage))

                Glide.with(context).load(buildSmallUrl(item.frameUrl))
                        .into(itemView.findViewById<ImageView>(R.id.frameImage))

                itemView.findViewById<TextView>(R.id.nameText).text = item.author.displayName
                itemView.findViewById<TextView>(R.id.messageText).text = item.message
                itemView.findViewById<TextView>(R.id.timeText).text = TimeUtil.instance.formatRelativeDate(item.updatedDate)

                itemView.findViewById<ImageView>(R.id.avatarImage).setOnClickListener { onAvatarClick(context, item, it) }
                itemView.findViewById<TextView>(R.id.nameText).setOnClickListener { onNameClick(context, item, it) }
            }
        }

        /**
         * Avatar and name clicks both open the same profile, keyed by the author id.
         */
        private fun onAvatarClick(context: Context, item: CommentReplyModel.Data.Item, it: View?) {
            openProfile(context, "${item.author.id}")
        }

        private fun onNameClick(context: Context, item: CommentReplyModel.Data.Item, it: View?) {
            openProfile(context, "${item.author.id}")
        }

        private fun openProfile(context: Context?, id: String) {
            val bundle = Bundle()
            bundle.putString("id_key", id)
            val i = Intent(context, ProfileActivity::class.java)
            i.putExtras(bundle)
            // With a null context, the intent is built but no activity starts.
            context?.startActivity(i)
        }

    }

}
