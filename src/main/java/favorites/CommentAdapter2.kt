package favorites

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.CommentItem
import app.util.buildSmallUrl
import com.bumptech.glide.Glide
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.modules.Profile.ProfileActivity
import java.util.ArrayList

/**
 * Adapter for a flat list of replies; singleLine applies to every row alike, so rows need no
 * resetting when recycled.
 */
class CommentAdapter2(
    private val items: ArrayList<CommentItem.Reply>,
    private val singleLine: Boolean
) : RecyclerView.Adapter<CommentAdapter2.CommentViewHolder>() {

    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
        // Reads the holder's current absolute position rather than the position passed in.
        val pos = holder.absoluteAdapterPosition
        val item: CommentItem.Reply = items[pos]
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {
        val layoutInflater : LayoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.comment_adapter_layout,parent,false)
        return CommentViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Inner so that bind can read the adapter's singleLine flag.
     */
    inner class CommentViewHolder(itemsView : View) : RecyclerView.ViewHolder(itemsView) {

        fun bind(item: CommentItem.Reply) {
            itemView.apply {
                val context = context ?: return
                // This layout also carries thread parts; a reply row shows no reply text,
                // more-replies link, nested list or divider, so all four are hidden on every bind.
                findViewById<TextView>(R.id.replyText).visibility = View.GONE
                findViewById<TextView>(R.id.moreRepliesText).visibility = View.GONE
                findViewById<RecyclerView>(R.id.replyRecyclerView).visibility = View.GONE
                findViewById<View>(R.id.dividerView).visibility = View.GONE
                // set data
                Glide.with(context).load(buildSmallUrl(item.author.avatarUrl))
                    .circleCrop()
                    .placeholder(R.drawable.placeholder_profile)
                    .into(findViewById<ImageView>(R.id.profileImage))
                Glide.with(context).load(buildSmallUrl(item.frameUrl))
                    .into(findViewById<ImageView>(R.id.frameImage))
                findViewById<TextView>(R.id.displayNameText).text = item.author.name
                val v = findViewById<TextView>(R.id.messageText)
                // Clipping to one line with a trailing ellipsis applies only when singleLine is
                // set.
                if (singleLine) {
                    v.maxLines = 1
                    v.ellipsize = TextUtils.TruncateAt.END
                }
                v.text = item.message
                findViewById<ImageView>(R.id.profileImage).setOnClickListener{ onAvatarClick(context,item,it) }
                findViewById<TextView>(R.id.displayNameText).setOnClickListener{onNameClick(context,item,it)}
                // INVISIBLE keeps the action row's space in the layout, while GONE drops the
                // option icon's space.
                findViewById<LinearLayout>(R.id.actionLayout).visibility = View.INVISIBLE
                findViewById<ImageView>(R.id.optionImage).visibility = View.GONE
            }
        }

        /**
         * Avatar and name clicks lead to the same profile; the clicked view is not used.
         */
        private fun onAvatarClick(context: Context, item: CommentItem.Reply, view: View) {
            openProfile(context,"${item.author.id}")
        }

        private fun onNameClick(context: Context, item: CommentItem.Reply, view: View) {
            openProfile(context,"${item.author.id}")
        }

        /**
         * Sends the author id as a string under "id_key"; callers pass the context from bind.
         */
        private fun openProfile(context: Context?, authorId: String) {
            val bundle = Bundle()
            bundle.putString("id_key",authorId)
            val intent = Intent(context, ProfileActivity::class.java)
            intent.putExtras(bundle)
            context?.startActivity(intent)
        }
    }

}
