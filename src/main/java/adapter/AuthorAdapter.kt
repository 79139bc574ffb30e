/*
 * Binds the caller's own list of users to rows. Each row loads the avatar as a small circular
 * image and starts ProfileActivity with the user's itemId under "id_key". RecyclerViewAdapterBase
 * supplies getItemViewType, loadingType and the loadMoreEnabled flag. This adapter adds one
 * position after the list, and loadMoreAction fetches the next page when that position is bound.
 */
package adapter

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.views.RecyclerViewAdapterBase
import app.util.buildSmallUrl
import com.bumptech.glide.Glide
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.models.old.version.model.AuthorWidgetModel
import com.melnevex.ookbeecomics.android.modules.Profile.ProfileActivity

/**
 * The rows of a followers or followings list: avatar and name, opening the user's profile. As in
 * the other paged lists, the extra last row is the loading footer, and binding it asks for the
 * next page.
 */
class AuthorAdapter(
    private val items: ArrayList<AuthorWidgetModel>,
    private val loadMoreAction: () -> Unit
) : RecyclerViewAdapterBase() {

    override fun createLoadingViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.author_adapter_layout, parent, false)
        return AuthorViewHolder(view)
    }

    /**
     * This is one more than the items, for the trailing row, so an empty list still has a count of
     * 1.
     */
    override fun getItemCount(): Int = items.size + 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == loadingType) {
            (holder as AuthorViewHolder).bind(items[position])
        } else if (!loadMoreEnabled) {
            (holder as LoadingViewHolder).hide()
        }
        // The position != 0 check stops a list holding only the trailing row from asking for more.
        // The request is posted 300 ms later on the main looper, so it runs after this bind pass.
        // Each bind of that row posts it again while loadMoreEnabled holds.
        if (position != 0 && position == itemCount - 1 && loadMoreEnabled) {
            Handler(Looper.getMainLooper()).postDelayed(loadMoreAction, 300)
        }
    }

    inner class AuthorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: AuthorWidgetModel) {
            val context = itemView.context
            Glide.with(context)
                .load(buildSmallUrl(item.imageUrl))
                .circleCrop()
                .placeholder(R.drawable.placeholder_profile)
                .into(itemView.findViewById<ImageView>(R.id.ivAuthor))
            itemView.findViewById<TextView>(R.id.tvAuthorName).text = item.displayName
            itemView.setOnClickListener {
                val intent = Intent(context, ProfileActivity::class.java)
                intent.putExtras(Bundle().apply { putString("id_key", item.itemId) })
                context.startActivity(intent)
            }
        }
    }
}
