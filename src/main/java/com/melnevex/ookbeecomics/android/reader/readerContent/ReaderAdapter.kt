package com.melnevex.ookbeecomics.android.reader.readerContent

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.CommentItem
import app.model2.AuthorMessageModel
import app.ui.binding.AdsBannerSquareBinding
import app.ui.binding.FooterReaderBinding
import app.ui.binding.VhComicReaderItemBinding
import app.util.ImageLoader
import app.util.buildAdaptiveUrl
import app.util.buildMediumUrl
import app.util.getDrawableOrNull
import app.util.getUserIdOrZero
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.melnevex.ookbeecomics.android.MVVM.View.Donation.DonationSendingActivity
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.ReaderViewModel
import com.melnevex.ookbeecomics.android.OBComicApplication
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.models.Banners.BannerModel
import com.melnevex.ookbeecomics.android.models.old.version.model.PageModel
import com.melnevex.ookbeecomics.android.modules.Authentication.Main.MainLoginActivity
import com.melnevex.ookbeecomics.android.modules.Profile.ProfileActivity
import com.melnevex.ookbeecomics.android.modules.comics.comicdetail.ComicDetailActivity
import com.melnevex.ookbeecomics.android.reader.ReaderComicsActivity
import com.melnevex.ookbeecomics.android.utils.ActivityNavigate
import com.melnevex.ookbeecomics.android.utils.analytics.AnalyticsUtil
import favorites.CommentAdapter
import androidx.core.content.ContextCompat

class ReaderAdapter(
    private val readerViewModel: ReaderViewModel,
    private val imageList: ArrayList<PageModel>,
    private val comicId: String,
    private val showPullUp: Boolean,
    val loadMore: () -> Unit,
    private val startReply: (String, Int) -> Unit,
    private val startComment: (String, Boolean) -> Unit,
    private val scrollToTop: () -> Unit,
    private val commentsHidden: Boolean,
    private val glideManager: RequestManager?,
    val likeCommentListener: (String, Int, Boolean) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val infoViewType = 1
    private val footerViewType = 2
    /**
     * Must stay different from infoViewType and footerViewType, because both getItemViewType and
     * onCreateViewHolder pick the holder only by comparing against these values.
     */
    var imageViewType = 0

    var banner: BannerModel.Data? = null
    var canLoadMore = true
    var commentCount = "0"
    val commentList = arrayListOf<CommentItem>()
    /**
     * Built and requested once, on the first footer bind, and then reused for the adapter's
     * lifetime. It uses the application context, so it does not hold on to the activity.
     */
    private val adView by lazy {
        AdView(OBComicApplication.appContext).apply {
            adListener = object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    AnalyticsUtil.getInstance().trackEvent(
                        "gam",
                        "failed_to_load",
                        "android - " + adError.code + " - " + adError.message
                    )
                }
            }

            adSize = AdSize.MEDIUM_RECTANGLE

            adUnitId = "/0000000/placeholder-ad-unit"

            val adRequest = AdRequest.Builder().build()
            loadAd(adRequest)
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is ImageViewHolder)
            holder.unbind()
        super.onViewRecycled(holder)
    }

    fun refreshFooter() {
        // The footer is always the last position, so only it is rebound, for example after
        // commentCount or commentList change.
        notifyItemChanged(itemCount - 1)
    }

    // Pages plus the chapter info row and the comments footer
    override fun getItemCount(): Int {
        return imageList.size + 2
    }

    /**
     * Layout is pages first, then the info row, then the footer as the last row. With 10 pages,
     * positions 0 to 9 are pages, 10 is info and 11 is footer. With an empty list only positions 0
     * (info) and 1 (footer) exist.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            itemCount - 1 -> footerViewType
            itemCount - 2 -> infoViewType
            else -> imageViewType
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        if (viewType == imageViewType) {
            (holder as ImageViewHolder).bind(imageList[position], position)

        } else if (viewType == infoViewType && imageList.isNotEmpty()) {
            imageList[0].chapterId?.let { (holder as InfoViewHolder).bind(banner, it) }

        } else if (viewType == footerViewType && imageList.isNotEmpty()) {
            imageList[0].chapterId?.let { (holder as Footer).bind(it) }

        }

        // Fires once the bound position is among the last three rows (the last page, the info row
        // or the footer). With 10 pages itemCount is 12, so positions 9, 10 and 11 trigger it.
        // Position 0 is excluded so that a chapter with a single page, where itemCount - 3 is 0,
        // does not load on its first bind.
        if (position != 0 && position >= itemCount - 3 && canLoadMore && !commentsHidden) {
            loadMore.invoke()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == imageViewType) {
            val binding = VhComicReaderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ImageViewHolder(binding)
        } else if (viewType == infoViewType) {
            val binding = AdsBannerSquareBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return InfoViewHolder(binding)
        } else {
            val binding = FooterReaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return Footer(binding)
        }

    }

    inner class ImageViewHolder(
        val binding: VhComicReaderItemBinding,
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: PageModel, position: Int) {
            binding.root.context?.let { context: Context ->

                binding.ivChapter.layoutParams.height = item.imageInfo.height

                glideManager?.let {
                    val url = item.imageInfo.url.buildAdaptiveUrl()
                    val drawable = ContextCompat.getDrawable(context, R.drawable.reader_placeholder)
                    glideManager
                        .load(url)
                        .placeholder(drawable)
                        .timeout(60000)
                        .centerInside()
                        .into(binding.ivChapter)
                }

                binding.layout.setOnClickListener {

                    readerViewModel.toggleExpanded()
                }

                // Runs on every bind, so the view model is told each time a page position comes on
                // screen again, not only the first time.
                readerViewModel.updatePage(position)
            }
        }

        /**
         * Cancels any pending Glide request and drops the drawable, so a recycled holder cannot
         * show or receive the previous page's image.
         */
        fun unbind() {
            glideManager?.let {
                (binding.ivChapter)?.let { ivOrder: ImageView ->
                    it.clear(ivOrder)
                    ivOrder.setImageDrawable(null)
                    ivOrder.setImageBitmap(null)
                }
            }
        }
    }

    inner class InfoViewHolder(private val binding: AdsBannerSquareBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: BannerModel.Data?, chapterId: String) {
            binding.root.context?.let { context: Context ->
                //Banner container
                if (data != null) {
                    // If there is no banner or its image URL is empty, the slot is collapsed.
                    if (!TextUtils.isEmpty(data.imageUrl)) {
                        glideManager?.load(data.imageUrl)?.into(binding.adsReaderImage)

                        binding.adsReaderImage.setOnClickListener {
                            ActivityNavigate.getInstance().openUri(data.link, context)
                            AnalyticsUtil.getInstance().trackEvent(
                                "ads_banner", "reader_click_ads",
                                "android - " + data.title + " - " + data.itemId
                            )
                        }
                        binding.adsReaderImage.visibility = View.VISIBLE
                    } else {
                        binding.adsReaderImage.visibility = View.GONE
                    }
                } else {
                    binding.adsReaderImage.visibility = View.GONE
                }

                binding.goToTopLayout.setOnClickListener { scrollToTop() }
                binding.comicDetailText.setOnClickListener {
                    val bundle = Bundle().apply {
                        putString("ID_KEY", comicId)
                        putString("TITLE_KEY", "")
                    }
                    val intent = Intent(context, ComicDetailActivity::class.java)
                    intent.putExtras(bundle)
                    context.startActivity(intent)
                }

                if (!commentsHidden) {
                    binding.menuLayout.visibility = View.VISIBLE
                    // These casts assume the adapter lives inside ReaderComicsActivity. Any other
                    // host context throws a ClassCastException on click.
                    binding.shareLayout.setOnClickListener { (context as ReaderComicsActivity).shareChapter() }
                    binding.postCommentLayout.setOnClickListener { startComment(chapterId, true) }
                    binding.donateLayout.setOnClickListener {
                        val bundle = Bundle().apply {
                            putString("COMIC_ID", comicId)
                            putString("CHAPTER_ID", chapterId)
                        }
                        val intent = Intent(context, DonationSendingActivity::class.java).apply {
                            putExtras(bundle)
                        }
                        context.startActivity(intent)
                    }
                    // The author message block is shown only when the message is non-null and
                    // non-empty. Otherwise it is hidden, so stale content from a recycled row does
                    // not remain.
                    readerViewModel.getAuthorMessage()?.let { item: AuthorMessageModel.AuthorMessageData? ->
                        if (item?.authorMessage != null) {
                            if (TextUtils.isEmpty(item.authorMessage)) {
                                binding.authorMessageLayout.visibility = View.GONE
                            } else {
                                binding.authorMessageLayout.visibility = View.VISIBLE
                                binding.authorMessageText.text = item.authorMessage

                                Glide.with(context)
                                    .load(item.imageUrl.buildMediumUrl())
                                    .circleCrop()
                                    .into(binding.profileImage)

                                Glide.with(context)
                                    .load(item.frameUrl.buildMediumUrl())
                                    .centerCrop()
                                    .into(binding.frameImage)

                                binding.profileImage.setOnClickListener {
                                    val bundle = Bundle().apply { putString("id_key", item.id.toString()) }
                                    val intent = Intent(context, ProfileActivity::class.java).apply { putExtras(bundle) }
                                    context.startActivity(intent)
                                }

                                binding.authorNameText.text = item.displayName
                                binding.authorNameText.setOnClickListener {
                                    val bundle = Bundle().apply { putString("id_key", item.id.toString()) }
                                    val intent = Intent(context, ProfileActivity::class.java).apply { putExtras(bundle) }
                                    context.startActivity(intent)
                                }
                            }
                        } else {
                            binding.authorMessageLayout.visibility = View.GONE
                        }
                    } ?: run {
                        binding.authorMessageLayout.visibility = View.GONE
                    }
                    // currentPage acts as the hearts already given. Each of the five icons is
                    // active when that count reaches its level, so a value of 3 lights hearts 1 to
                    // 3.
                    val heartValue = readerViewModel.readCurrentPage()
                    binding.heart1Image.setImageDrawable(getHeartDrawable(context, heartValue, 1))
                    binding.heart2Image.setImageDrawable(getHeartDrawable(context, heartValue, 2))
                    binding.heart3Image.setImageDrawable(getHeartDrawable(context, heartValue, 3))
                    binding.heart4Image.setImageDrawable(getHeartDrawable(context, heartValue, 4))
                    binding.heart5Image.setImageDrawable(getHeartDrawable(context, heartValue, 5))
                    binding.heartLayout.setOnClickListener {
                        // Giving stops at five hearts. A signed-out user, whose id reads as "0",
                        // is sent to login with IS_BACK and no heart is counted.
                        if (readerViewModel.readCurrentPage() < 5) {
                            if (context.getUserIdOrZero() == "0") {
                                val bundle = Bundle().apply {
                                    putBoolean("IS_BACK", true)
                                }
                                val intent = Intent(context, MainLoginActivity::class.java)
                                intent.putExtras(bundle)
                                context.startActivity(intent)
                            } else {
                                // The count is raised before the animation, so animateHeart
                                // receives the new level, for example 1 to 2 plays heart 2's
                                // effect.
                                readerViewModel.setCurrentPage(readerViewModel.readCurrentPage() + 1)
                                animateHeart(context, binding, readerViewModel.readCurrentPage())
                                submitLike(context.getUserIdOrZero(), chapterId)

                                readerViewModel.trackRate()
                            }
                        }
                    }
                } else {
                    binding.menuLayout.visibility = View.GONE

                }

                binding.rootContainer.setOnClickListener {
                    readerViewModel.toggleExpanded()
                }
            }
        }

        /**
         * A heart counts as given when page is at least level. Either drawable may be null if it
         * cannot be loaded.
         */
        private fun getHeartDrawable(context: Context, page: Int, level: Int): Drawable? {

            if (page >= level) {
                return context.getDrawableOrNull(R.drawable.ic_heart_active)

            } else {
                return context.getDrawableOrNull(R.drawable.ic_heart_inactive)
            }
        }

        /**
         * view is the level just reached, from 1 to 5. Any other value does nothing.
         */
        private fun animateHeart(
            context: Context,
            binding: AdsBannerSquareBinding,
            view: Int,
        ) {
            when (view) {
                1 -> {
                    binding.effect1Text.let {
                        it.visibility = View.VISIBLE
                        it.startAnimation(AnimationUtils.loadAnimation(context, R.anim.give_heart))
                        ImageLoader.setVisibilityAfterDelay(it, 4, 700)
                    }

                    binding.heart1Image.setImageDrawable(context.getDrawableOrNull(R.drawable.ic_heart_active))
                }
                2 -> {
                    binding.effect2Text.let {
                        it.visibility = View.VISIBLE
                        it.startAnimation(AnimationUtils.loadAnimation(context, R.anim.give_heart))
                        ImageLoader.setVisibilityAfterDelay(it, 4, 700)
                    }
                    binding.heart2Image.setImageDrawable(context.getDrawableOrNull(R.drawable.ic_heart_active))
                }
                3 -> {
                    binding.effect3Text.let {
                        it.visibility = View.VISIBLE
                        it.startAnimation(AnimationUtils.loadAnimation(context, R.anim.give_heart))
                        ImageLoader.setVisibilityAfterDelay(it, 4, 700)
                    }
                    binding.heart3Image.setImageDrawable(context.getDrawableOrNull(R.drawable.ic_heart_active))
                }
                4 -> {
                    binding.effect4Text.let {
                        it.visibility = View.VISIBLE
                        it.startAnimation(AnimationUtils.loadAnimation(context, R.anim.give_heart))
                        ImageLoader.setVisibilityAfterDelay(it, 4, 700)
                    }
                    binding.heart4Image.setImageDrawable(context.getDrawableOrNull(R.drawable.ic_heart_active))
                }
                5 -> {
                    binding.effect5Text.let {
                        it.visibility = View.VISIBLE
                        it.startAnimation(AnimationUtils.loadAnimation(context, R.anim.give_heart))
                        ImageLoader.setVisibilityAfterDelay(it, 4, 700)
                    }
                    binding.heart5Image.setImageDrawable(context.getDrawableOrNull(R.drawable.ic_heart_active))
                }
            }
        }
        private fun submitLike(userId: String, chapterId: String) {
            readerViewModel.submitLike(userId, comicId, chapterId)
        }
    }

    inner class Footer(private val binding: FooterReaderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(chapterId: String) {
            if (!commentsHidden) {
                // The same lazily built AdView is shared by every Footer holder. A view can have
                // only one parent, so it is detached from any previous footer before it is added
                // here.
                if (adView.parent != null) {
                    (adView.parent as ViewGroup).removeView(adView)
                }
                binding.adsRow.addView(adView)

                if (showPullUp) {
                    binding.pullDescriptionText.text = itemView.context.getString(R.string.pull_up)
                } else if (!showPullUp) {
                    binding.pullDescriptionText.text = ""
                }

                binding.commentText.text = itemView.context.getString(R.string.comment_count, commentCount)

                // A new CommentAdapter and LayoutManager are built on every footer bind, so the
                // list always reflects the current commentList.
                val mCommentAdapter = CommentAdapter(commentList, {}, startReply)
                mCommentAdapter.setLikeListener(likeCommentListener, true)
                mCommentAdapter.loadMoreEnabled = false
                val layoutManager = LinearLayoutManager(itemView.context)
                layoutManager.initialPrefetchItemCount = 3

                binding.commentList?.let {
                    it.layoutManager = layoutManager
                    it.adapter = mCommentAdapter
                }

                binding.shareContainer.setOnClickListener { (itemView.context as ReaderComicsActivity).shareChapter() }
                binding.readAllText.setOnClickListener { startComment(chapterId, false) }
                binding.writeCommentText.setOnClickListener { startComment(chapterId, false) }
                binding.toTopRow.setOnClickListener { scrollToTop() }

                binding.rootLayout.setOnClickListener {

                    readerViewModel.toggleExpanded()
                }
            } else {
                // When comments are hidden, the footer is collapsed to zero size so it takes up no
                // space in the list. Hiding the view alone would still leave its inflated height.
                itemView.visibility = View.GONE
                itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
            }
        }
    }
}
