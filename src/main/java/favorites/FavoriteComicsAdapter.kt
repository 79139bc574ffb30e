package favorites

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.views.RecyclerViewAdapterBase
import app.util.ColorUtil
import app.misc.Tracker2
import app.util.buildMediumUrl
import app.util.getDrawableOrNull
import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.models.old.version.model.WidgetModel
import com.melnevex.ookbeecomics.android.modules.comics.comicdetail.ComicDetailActivity
import com.melnevex.ookbeecomics.android.utils.TimeUtil
import com.melnevex.ookbeecomics.android.utils.analytics.AnalyticsUtil

class FavoriteComicsAdapter(
    private val itemList: ArrayList<WidgetModel>,
    private val loadMore: () -> Unit
) : RecyclerViewAdapterBase() {

    /**
     * Stays false until setNotificationOptions is called, so the bell icon is hidden by default.
     */
    private var notificationEnabled: Boolean = false

    /**
     * Must be set through setNotificationOptions before any bell is tapped; otherwise invoking it
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var onClickNotification: (String, String, String) -> Unit

    override fun createLoadingViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.vh_comic_favorite_item, parent, false)
        return ComicViewHolder(view)
    }

    fun setNotificationOptions(enabled: Boolean, listener: (String, String, String) -> Unit) {
        this.notificationEnabled = enabled
        this.onClickNotification = listener
    }

    /**
     * One extra row for the footer, so itemList[position] is only read for positions below
     * itemList.size.
     */
    override fun getItemCount(): Int = itemList.size + 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) != loadingType) {
            if (loadMoreEnabled) (holder as LoadingViewHolder).show()
            else (holder as LoadingViewHolder).hide()
        } else {
            (holder as ComicViewHolder).bind(itemList[position])
        }

        // the footer row was reached, request the next page
        if (position != 0 && position == itemCount - 1 && loadMoreEnabled) {
            // The delay keeps loadMore out of onBindViewHolder; position 0 is skipped, so the lone
            // footer of an empty list does not fetch.
            Handler().postDelayed({ loadMore() }, 300)
        }
    }

    private fun logNotificationEvent(actionName: String, labelName: String, ee: String) {
        AnalyticsUtil.getInstanceLazy().trackEvent(actionName, labelName, ee)
    }

    inner class ComicViewHolder(itemsView: View) : RecyclerView.ViewHolder(itemsView) {

        fun bind(item: WidgetModel) = with(itemView) {
            Glide.with(context).load(item.imageUrl.buildMediumUrl()).into(findViewById<RoundedImageView>(R.id.ivComicCover))

            findViewById<TextView>(R.id.tvComicLabel).visibility = View.GONE

            findViewById<TextView>(R.id.tvComicTitle).text = item.title

            if (item.isMature) {
                findViewById<ImageView>(R.id.ivMature).visibility = View.VISIBLE
            } else {
                findViewById<ImageView>(R.id.ivMature).visibility = View.INVISIBLE
            }

            // The safe call lets layouts without a tag view skip this block. The "new" tag
            // (created within 14 days) wins over the "up" tag (updated within 3 days).
            findViewById<TextView>(R.id.tvTag)?.apply {
                //new
                val isNewComic = TimeUtil.getInstance().isWithinLastDays(item.createdDate, 14)
                if (isNewComic) {
                    this.text = context.getText(R.string.tag_new)
                    setBackgroundResource(R.drawable.tag_new_bg)
                    visibility = View.VISIBLE
                } else if (!isNewComic) {
                    //up
                    val isUp = TimeUtil.getInstance().isWithinLastDays(item.updatedDate, 3)
                    if (isUp) {
                        this.text = context.getText(R.string.tag_up)
                        setBackgroundResource(R.drawable.tag_up_bg)
                        visibility = View.VISIBLE
                    } else if (!isUp) {
                        // The text is cleared as well as hidden, because recycled views would
                        // otherwise keep the previous item's tag.
                        this.text = ""
                        visibility = View.INVISIBLE
                    }
                }
            }

            findViewById<TextView>(R.id.tvDiscount)?.apply {
                // The tag shows only for a positive percentage; a null discountInfo or a null
                // percentage counts as 0 and hides it.
                when (item.isDiscount && item.discountInfo != null && (item.discountInfo?.discountPercentage ?: 0) > 0) {
                    true -> {
                        this.text = "${item.discountInfo!!.discountPercentage}%"
                        this.visibility = View.VISIBLE
                    }
                    false -> {
                        this.visibility = View.INVISIBLE
                    }
                }
            }

            if (TextUtils.isEmpty(item.tagPromotion)) {
                findViewById<TextView>(R.id.tvTagPromotion).visibility = android.view.View.INVISIBLE
            } else {
                // Color.parseColor throws IllegalArgumentException on a malformed colour string;
                // the catch then leaves the view VISIBLE but without the new background or text.
                // An alpha of 0.5 becomes 127 after truncation.
                try {
                    findViewById<TextView>(R.id.tvTagPromotion).apply {
                        visibility = View.VISIBLE
                        // The alpha field is a fraction from 0 to 1 scaled to 0–255; for example,
                        // 1.0 becomes 255.
                        setBackgroundColor(
                            ColorUtil.withAlpha(
                                Color.parseColor(item.tagPromotion_color),
                                (item.tagPromotion_alpha * 255).toInt()
                            )
                        )
                        this.text = item.tagPromotion
                    }
                } catch (ignored: Exception) {}
            }

            if (TextUtils.isEmpty(item.tagTopRight)) {
                findViewById<TextView>(R.id.tvTagTopRight).visibility = View.INVISIBLE
            } else {
                // Same handling as the promotion tag: a bad colour string is swallowed after the
                // view is already made visible.
                try {
                    findViewById<TextView>(R.id.tvTagTopRight).apply {
                        visibility = View.VISIBLE
                        setBackgroundColor(
                            ColorUtil.withAlpha(
                                Color.parseColor(item.tagTopRight_color),
                                (item.tagTopRight_alpha * 255).toInt()
                            )
                        )
                        this.text = item.tagTopRight
                    }
                } catch (ignored: Exception) {}
            }

            if (notificationEnabled) {
                findViewById<ImageView>(R.id.ivNotification).apply {
                    visibility = View.VISIBLE
                    // The when has no else branch, so isReceiveNotification must be a non-null
                    // Boolean here.
                    val icon = when (item.isReceiveNotification) {
                        true -> getDrawableOrNull(context, R.drawable.ic_bookshelf_noti_on)
                        false -> getDrawableOrNull(context, R.drawable.ic_bookshelf_noti_off)
                    }
                    setImageDrawable(icon)

                    setOnClickListener {
                        // The state sent is the one being switched to: an item that currently
                        // receives notifications reports "OFF".
                        var state: String
                        if (item.isReceiveNotification == true) {
                            logNotificationEvent(
                                "recieve_notification_comic", "off_notification",
                                "android" + " - ${item.itemId} - ${item.title}"
                            )
                            state ="OFF"
                        }else {
                            logNotificationEvent(
                                "recieve_notification_comic", "on_notification",
                                "android" +" - ${item.itemId} - ${item.title}"
                            )
                            state = "ON"
                        }
                        // The icon is not updated here; only a later rebind refreshes it from
                        // isReceiveNotification.
                        onClickNotification.invoke(item.itemId, state, this@ComicViewHolder.bindingAdapterPosition.toString())
                    }
                }
            } else {
                findViewById<ImageView>(R.id.ivNotification).visibility = View.GONE
            }

            setOnClickListener { openComicDetail(this, item, it) }
        }

        /**
         * The extra keys are literal strings, so they must match what ComicDetailActivity reads.
         */
        private fun openComicDetail(view: View, item: WidgetModel, v: View) {
            val intent: Intent
            val bundle = Bundle()
            bundle.putString("ID_KEY", item.itemId)
            bundle.putString("TITLE_KEY", item.title)
            bundle.putBoolean("IS_DELETED", item.isDeleted)
            intent = Intent(view.context, ComicDetailActivity::class.java)
            intent.putExtras(bundle)
            view.context?.startActivity(intent)
            Tracker2.trackItemSelected(item.title)
        }

    }

}
