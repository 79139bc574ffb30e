package app.contest.adapter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.views.RecyclerViewAdapterBase
import app.contest.ContestComicModel
import app.contest.ContestIllustrationModel
import app.util.buildMediumUrl
import app.util.formatCompactCount
import app.util.getUserIdOrZero
import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView
import com.melnevex.ookbeecomics.android.MVVM.View.Illustrations.IllustrationItemActivity
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.modules.Authentication.Main.MainLoginActivity
import com.melnevex.ookbeecomics.android.modules.comics.comicdetail.ComicDetailActivity
import java.util.ArrayList

/**
 * One adapter for two lists, with contestType choosing which one is shown; the other list is
 * ignored.
 */
class ContestAdapter(
    private val illustrations: ArrayList<ContestIllustrationModel.Data.Item>,
    private val comics: ArrayList<ContestComicModel.Data.Item>,
    private val contestType: String,
    private val submitLove: ((id: Int, isLiked: Boolean, position: Int) -> Unit),
    private val loadMore: () -> Unit
) : RecyclerViewAdapterBase() {

    override fun createLoadingViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val v =
            LayoutInflater.from(parent.context).inflate(R.layout.contest_item_adapter, parent, false)
        return ContestViewHolder(v)
    }

    override fun getItemCount(): Int {
        // Any type other than "illustrations" counts the comics list.
        val size = if(contestType == "illustrations") illustrations.size else comics.size
        // One extra row at the end for the footer. For 20 items, the count is 21 and position 20
        // is the footer.
        return size + 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItemViewType(position)
        when {
            item == loadingType -> {
                // A type matching neither branch binds nothing for normal rows, even though
                // getItemCount counted the comics list.
                when (contestType) {
                    "illustrations" -> (holder as ContestViewHolder).bind(illustrations[position])
                    "comics" -> (holder as ContestViewHolder).bind(comic = comics[position])
                }
            }
            // The footer is hidden once no more pages are to be loaded.
            !loadMoreEnabled -> (holder as RecyclerViewAdapterBase.LoadingViewHolder).hide()
        }

        // While more pages may come and the last row is bound, the next page is requested. Position
        // 0 is skipped so an empty list, whose only row is the footer, does not trigger it.
        if (position != 0 && position == itemCount - 1 && loadMoreEnabled){
            // The 300 ms delay keeps loadMore out of the current bind pass.
            Handler().postDelayed({ loadMore() }, 300)
        }
    }

    /**
     * Each bind sets up one list type and reads only the argument that matches contestType.
     */
    inner class ContestViewHolder(itemsView: View) : RecyclerView.ViewHolder(itemsView) {
        fun bind(illustration: ContestIllustrationModel.Data.Item? = null, comic: ContestComicModel.Data.Item? = null) {
            when (contestType) {
                "illustrations" -> {
                    illustration?.let { it ->
                        Glide.with(itemView.context)
                            .load(buildMediumUrl(it.imageUrl))
                            .into(itemView.findViewById<RoundedImageView>(R.id.coverImage))
                        itemView.findViewById<TextView>(R.id.titleText).text = it.title
                        itemView.findViewById<TextView>(R.id.authorText).text =
                            it.authors[0].displayName
                        itemView.findViewById<TextView>(R.id.countText).text = it.counterInfo.likes.formatCompactCount()
                        itemView.findViewById<ImageView>(R.id.loveIcon).setImageDrawable(
                            if (it.isLoved) itemView.context.getDrawable(R.drawable.ic_liked) else itemView.context.getDrawable(
                                R.drawable.ic_unlike
                            )
                        )
                        // The click handler reads the values captured at bind time, not the item's
                        // current state.
                        itemView.findViewById<LinearLayout>(R.id.loveButton).setOnClickListener {
                            // "0" is what getUserIdOrZero gives for no user; the click then opens
                            // login instead of sending a like.
                            if (getUserIdOrZero(itemView.context) != "0") {
                                submitLove(illustration.id, illustration.isLoved, bindingAdapterPosition)
                                // The button stays disabled until a rebind sets it back to true,
                                // which stops repeat taps while a like is pending.
                                itemView.findViewById<LinearLayout>(R.id.loveButton).isEnabled = false
                            } else {
                                openLogin(itemView.context as Activity)
                            }
                        }
                        // Re-enabled on every bind, because recycled views may still be disabled
                        // from an earlier tap.
                        itemView.findViewById<LinearLayout>(R.id.loveButton).isEnabled = true
                        itemView.setOnClickListener {
                            val mContext = itemView.context
                            val bundle = Bundle()
                            bundle.putString("illustrationId", illustration.itemId.toString())
                            // The position is sent so the result for request code 9999 can be
                            // matched to this row.
                            bundle.putInt("position", layoutPosition)
                            val _intent = Intent(mContext, IllustrationItemActivity::class.java)
                            _intent.putExtras(bundle)
                            (mContext as Activity).startActivityForResult(_intent, 9999)
                        }
                    }

                }
                "comics" -> {
                    comic?.let { it ->
                        Glide.with(itemView.context)
                            .load(buildMediumUrl(it.imageUrl))
                            .into(itemView.findViewById<RoundedImageView>(R.id.coverImage))
                        itemView.findViewById<TextView>(R.id.titleText).text = it.title
                        itemView.findViewById<TextView>(R.id.authorText).text =
                            it.authors[0].displayName
                        itemView.findViewById<TextView>(R.id.countText).text = it.counterInfo.love.formatCompactCount()
                        itemView.findViewById<ImageView>(R.id.loveIcon)
                            .setImageDrawable(if (it.isLoved) itemView.context.getDrawable(R.drawable.ic_liked) else itemView.context.getDrawable(R.drawable.ic_unlike))
                        itemView.findViewById<LinearLayout>(R.id.loveButton).setOnClickListener {
                            if (getUserIdOrZero(itemView.context) != "0") {
                                submitLove(comic.id, comic.isLoved, bindingAdapterPosition)
                                itemView.findViewById<LinearLayout>(R.id.loveButton).isEnabled = false
                            } else {
                                openLogin(itemView.context as Activity)
                            }
                        }
                        itemView.findViewById<LinearLayout>(R.id.loveButton).isEnabled = true
                        itemView.setOnClickListener {
                            val mContext = itemView.context
                            val bundle = Bundle()
                            // The detail screen reads the id and title under these keys.
                            bundle.putString("ID_KEY", comic.itemId.toString())
                            bundle.putString("TITLE_KEY", comic.title)
                            val _intent = Intent(mContext, ComicDetailActivity::class.java)
                            _intent.putExtras(bundle)
                            mContext?.startActivity(_intent)
                        }
                    }

                }
            }
        }


        /**
         * Request code 7777 lets the caller tell a login result apart from the 9999 illustration
         * result.
         */
        private fun openLogin(activity: Activity?) {
            activity?.let { mActivity ->
                val bundle = Bundle()
                // "IS_BACK" set to true is passed to the login screen.
                bundle.putBoolean("IS_BACK", true)
                val intent = Intent(mActivity, MainLoginActivity::class.java)
                intent.putExtras(bundle)
                mActivity.startActivityForResult(intent, 7777)
            }
        }
    }
}
