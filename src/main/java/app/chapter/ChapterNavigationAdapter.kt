package app.chapter

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.models.old.version.model.ChapterModel

import app.misc.ExploreBanner
import app.util.buildSmallUrl
import app.util.getColorCompat

class ChapterNavigationAdapter(context: Context?, chapters: ArrayList<ChapterModel>?, clickListener: OnChapterClickListener?) : RecyclerView.Adapter<ChapterNavigationAdapter.ChapterViewHolder>() {

    interface OnChapterClickListener {
        fun onChapterSelected(chapterModel: ChapterModel, position: Int, isLocked: Boolean)
        fun getSelectedPosition(): Int
    }

    val context = context
    val chapters = chapters
    val listener = clickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChapterViewHolder {
        return ChapterViewHolder(LayoutInflater.from(context).inflate(R.layout.vh_reader_chapter_navigation_drawer, parent, false))
    }

    override fun onBindViewHolder(holder: ChapterViewHolder, position: Int) {
        if (context == null) return
        if (chapters == null) return
        // Rows whose chapter is null bind nothing and keep whatever the recycled holder last
        // showed.
        val chapterModel = chapters[position] ?: return
        val imageUrl = chapterModel.imageUrl

        // A null title or subtitle is formatted as the text "null", e.g. "Ep 1 : null".
        val title = "%s : %s".format(chapterModel?.title, chapterModel?.subtitle)

        // Image loading is skipped for a finishing or destroyed Activity, where Glide could not
        // start a request.
        if (context.isContextAlive() == true) {
            Glide.with(context).load(imageUrl.buildSmallUrl()).centerCrop().into(holder.coverImageView)
        }

        holder.titleView.setText(title)

        val coinLabel = getCoinUnlockLabel(chapterModel)
        if (TextUtils.isEmpty(coinLabel)) {
            // INVISIBLE rather than GONE keeps the empty price slot's space, so rows stay aligned.
            holder.coinContainer.visibility = android.view.View.INVISIBLE
        } else {
            holder.coinContainer.visibility = android.view.View.VISIBLE
            holder.coinPriceView.setText(HtmlCompat.fromHtml(coinLabel, HtmlCompat.FROM_HTML_MODE_LEGACY))
        }

        val starLabel = getStarUnlockLabel(chapterModel)
        if (TextUtils.isEmpty(starLabel)) {
            holder.starContainer.visibility = android.view.View.INVISIBLE
        } else {
            holder.starContainer.visibility = android.view.View.VISIBLE
            holder.starPriceView.setText(HtmlCompat.fromHtml(starLabel, HtmlCompat.FROM_HTML_MODE_LEGACY))
        }

        listener?.apply {
            // Only the row at the listener's selected position gets the highlight; without a
            // listener no background is set at all.
            if (position == listener.getSelectedPosition()) {
                holder.titleContainer.setBackgroundColor(context.getColorCompat(R.color.pink_theme))
            } else {
                holder.titleContainer.setBackgroundColor(context.getColorCompat(R.color.vh_reader_title_container_color))
            }
        }

        // The lock overlay shows only when the chapter is locked and has no recorded unlock
        // source.
        if (chapterModel.locked.isLocked && TextUtils.isEmpty(chapterModel.locked.unlockedBy)) {
            holder.lockFrame.visibility = android.view.View.VISIBLE
        } else {
            holder.lockFrame.visibility = android.view.View.GONE
        }

        holder.itemView.setOnClickListener { view ->
            run {
                val isChapterLocked = chapterModel.locked.isLocked
                // A locked chapter ignores taps while unlocking is blocked; unlocked chapters are
                // always passed on.
                if (isChapterLocked && ExploreBanner.getInstance().isUnlockBlocked()) {
                    return@setOnClickListener
                }
                // The position captured at bind time is reported, which is stale if items shift
                // without rebinding.
                listener?.onChapterSelected(chapterModel, position, isChapterLocked)
            }
        }

    }

    override fun getItemCount(): Int {
        return chapters?.size ?: 0
    }

    /**
     * Returns the purchase coin price, the first rental price in white, both as "purchase/rental",
     * or an empty string when no coin option exists. For example 10 coins and rental 5 give
     * "10/<font color='#FFFFFF'>5</font>".
     */
    fun getCoinUnlockLabel(model: ChapterModel): String {
        val unlockOptions = model.unlockOptions

        //First unlock option will be priority
        val oPurchaseUnlockOptions = unlockOptions.filter {
            it.optionType == "Purchase" && it.unlockType == "Coin"
        }

        val oRentalUnlockOptions = unlockOptions.filter {
            it.optionType == "Rental" && it.unlockType == "Coin"
        }

        var h1 = ""
        if (oPurchaseUnlockOptions.isNotEmpty() && oRentalUnlockOptions.isNotEmpty()) {
            val rentalAmount = "<font color='#FFFFFF'>" + "${oRentalUnlockOptions[0].rentalAmount}" + "</font>"
            h1 = "${model.locked.coins}/$rentalAmount"
        } else if (oPurchaseUnlockOptions.isNotEmpty() && oRentalUnlockOptions.isEmpty()) {
            h1 = model.locked.coins
        } else if (oPurchaseUnlockOptions.isEmpty() && oRentalUnlockOptions.isNotEmpty()) {
            h1 = "<font color='#FFFFFF'>" + "${oRentalUnlockOptions[0].rentalAmount}" + "</font>"
        }
        return h1
    }

    /**
     * Same rules as the coin label, but for Star options and with the purchase price taken from
     * the locked keys.
     */
    fun getStarUnlockLabel(model: ChapterModel): String {
        val unlockOptions = model.unlockOptions

        //First unlock option will be priority
        val oPurchaseUnlockOptions = unlockOptions.filter {
            it.optionType == "Purchase" && it.unlockType == "Star"
        }

        val oRentalUnlockOptions = unlockOptions.filter {
            it.optionType == "Rental" && it.unlockType == "Star"
        }

        var h1 = ""
        if (oPurchaseUnlockOptions.isNotEmpty() && oRentalUnlockOptions.isNotEmpty()) {
            val rentalAmount = "<font color='#FFFFFF'>" + "${oRentalUnlockOptions[0].rentalAmount}" + "</font>"
            h1 = "${model.locked.keys}/$rentalAmount"
        } else if (oPurchaseUnlockOptions.isNotEmpty() && oRentalUnlockOptions.isEmpty()) {
            h1 = model.locked.keys
        } else if (oPurchaseUnlockOptions.isEmpty() && oRentalUnlockOptions.isNotEmpty()) {
            h1 = "<font color='#FFFFFF'>" + "${oRentalUnlockOptions[0].rentalAmount}" + "</font>"
        }
        return h1
    }

    /**
     * Non-Activity contexts are treated as alive; a null context counts as not alive.
     */
    private fun Context?.isContextAlive(): Boolean? {
        if (this == null) return false

        if (this is Activity) {
            return !(this.isDestroyed || this.isFinishing)
        } else {
            return true
        }
    }

    inner class ChapterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val coverImageView = itemView.findViewById<ImageView>(R.id.coverImageView)
        val starContainer = itemView.findViewById<View>(R.id.llStar)
        val coinContainer = itemView.findViewById<View>(R.id.llCoin)

        val titleView = itemView.findViewById<TextView>(R.id.tvTitle)
        val titleContainer = itemView.findViewById<View>(R.id.titleContainerFrameLayout)

        val lockFrame = itemView.findViewById<View>(R.id.lockFrameLayout)
        val coinPriceView = itemView.findViewById<TextView>(R.id.tvCoinPrice)
        val starPriceView = itemView.findViewById<TextView>(R.id.tvStarPrice)
    }
}
