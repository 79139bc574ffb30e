package favorites

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.CommentItem
import app.ui.views.RecyclerViewAdapterBase
import app.util.NumberFormatter
import app.util.buildSmallUrl
import app.util.getDrawableOrNull
import com.bumptech.glide.Glide
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.modules.Profile.ProfileActivity
import com.melnevex.ookbeecomics.android.utils.TimeUtil

/**
 * startReply receives the comment id and the position the row was bound at.
 */
class CommentAdapter(val itemList: ArrayList<CommentItem>, val loadMore: () -> Unit, private val startReply: (String, Int) -> Unit) : RecyclerViewAdapterBase() {
    private var showLikeAction = false
    /**
     * Only invoked when showLikeAction is true. setLikeListener sets that flag together with this
     * listener, so the listener is always assigned before any like click.
     */
    private lateinit var likeCommentListener: (rootId: String, position: Int, it: Boolean) -> Unit

    override fun createLoadingViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.comment_adapter_layout, parent, false)
        return CommentViewHolder(view)
    }

    fun setLikeListener(listener: (rootId: String, position: Int, it: Boolean) -> Unit, isEnable: Boolean) {
        showLikeAction = isEnable
        likeCommentListener = listener
    }

    override fun getItemCount(): Int {
        return itemList.size + 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(getItemViewType(position) == loadingType) {
            val viewHolder = holder as CommentViewHolder
            viewHolder.bind(itemList[position], position)
        } else if(!this.loadMoreEnabled){
            val viewHolder = holder as LoadingViewHolder
            viewHolder.hide()
        }

        // Same trailing-row rule as the other lists: fires only when the extra last row of a
        // non-empty list is bound, deferred 300 ms on the main looper.
        if(position!= 0 && position == itemCount - 1 && this.loadMoreEnabled) {
            Handler(Looper.getMainLooper()).postDelayed(loadMore, 300)
        }

    }

    inner class CommentViewHolder(itemsView: View) : RecyclerView.ViewHolder(itemsView) {
        fun bind(item: CommentItem, position: Int) {
            val context = itemView.context
            context?.let {
                Glide.with(context)
                    .load(buildSmallUrl(item.author.avatarUrl))
                    .circleCrop()
                    .placeholder(R.drawable.placeholder_profile)
                    .into(itemView.findViewById<ImageView>(R.id.image))
                Glide.with(context)
                    .load(buildSmallUrl(item.frameUrl))
                    .into(itemView.findViewById<ImageView>(R.id.frameImage))

                itemView.findViewById<TextView>(R.id.userName).text = item.author.name
                itemView.findViewById<TextView>(R.id.commentMessage).text = item.message

                itemView.findViewById<TextView>(R.id.commentDate).text = TimeUtil.getInstance().formatRelativeDate(item.updatedDate)

                itemView.findViewById<TextView>(R.id.replyButton).also { textView ->
                    if (item.repliesCount > 0) {
                        // E.g. a comment with three replies shows the reply label followed by "
                        // (3)".
                        textView.text =  context.getString(R.string.reply_comment) + " (${item.repliesCount})"
                        // The nested list gets a fresh layout manager and adapter on every bind,
                        // because this holder may have shown another comment's replies.
                        itemView.findViewById<RecyclerView>(R.id.rvReply).also {
                            it?.let {
                                it.visibility = View.VISIBLE
                                it.layoutManager = LinearLayoutManager(context)
                                val adapter = CommentAdapter2(trimReplies(item.replies), true)
                                it.adapter = adapter
                            }
                        }
                    } else {
                        textView.text =  context.getString(R.string.reply_comment)
                        itemView.findViewById<RecyclerView>(R.id.rvReply).also {
                            it?.let {
                                // GONE removes the reply area entirely for comments without
                                // replies.
                                it.visibility = View.GONE
                            }
                        }
                    }

                    textView.setOnClickListener {
                        // Uses the position captured at bind time, not the holder's current
                        // position.
                        startReply(item.id.toString(), position)
                    }

                    itemView.findViewById<ImageView>(R.id.image).also {
                        it.setOnClickListener {
                            openProfile(context, item.author.id.toString())
                        }
                    }

                    itemView.findViewById<TextView>(R.id.userName).also {
                        it.setOnClickListener {
                            openProfile(context, item.author.id.toString())
                        }
                    }
                    if (showLikeAction) {
                        itemView.findViewById<LinearLayout>(R.id.likeLayout).visibility = View.VISIBLE

                        itemView.findViewById<TextView>(R.id.likeCount).text = NumberFormatter.formatCompact(item.likes.toDouble())
                        itemView.findViewById<ImageView>(R.id.likeIcon).setImageDrawable(
                            getDrawableOrNull(
                                context,
                                if (item.isLike) R.drawable.ic_liked else R.drawable.ic_unlike
                            )
                        )

                        itemView.findViewById<LinearLayout>(R.id.likeLayout)
                            .setOnClickListener {
                                // Requests the opposite of the current like state. adapterPosition
                                // is read at click time, so it follows rows that moved after
                                // binding.
                                likeCommentListener.invoke(item.itemId.toString(), adapterPosition, !item.isLike)
                            }

                    } else {
                        // INVISIBLE keeps the like area's space when liking is switched off.
                        itemView.findViewById<LinearLayout>(R.id.likeLayout).visibility = View.INVISIBLE
                    }
                }

                // Set on every bind so a recycled holder doesn't keep the icon from an edited
                // comment.
                itemView.findViewById<ImageView>(R.id.editedIcon).visibility = if (!item.isEdited) View.GONE else View.VISIBLE
            }
        }

        // The preview shows at most the first two replies
        private fun trimReplies(replies: ArrayList<CommentItem.Reply>): ArrayList<CommentItem.Reply> {
            if (replies.size == 1) {
                return replies
            }

            return replies.slice(IntRange(0, 1)) as ArrayList<CommentItem.Reply>
        }

        private fun openProfile(
            context: Context,
            id: String
        ) {
            val extras = Bundle()
            // The profile screen has to read this same key name.
            extras.putString("id_key", id)

            val intent = Intent(context, ProfileActivity::class.java)
            intent.putExtras(extras)
            context?.startActivity(intent)

        }
    }
}
