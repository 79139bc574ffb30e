package com.melnevex.ookbeecomics.android.modules.home.newhome.adapter

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import androidx.recyclerview.widget.LinearSnapHelper
import app.ui.binding.Group02LayoutBinding
import app.ui.binding.IconMenu01Binding
import app.ui.binding.IconMenuBinding
import app.ui.binding.RecentlyComicGroupBinding
import app.ui.binding.Spotlight02Binding
import app.ui.binding.VhComicTypeOneBinding
import app.ui.binding.VhExpoSpotlightBinding
import app.home.widget.BannerCarouselAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.models.home.ExpoHome
import com.melnevex.ookbeecomics.android.models.home.HistoryModel
import com.melnevex.ookbeecomics.android.models.home.ItemWidget
import com.melnevex.ookbeecomics.android.models.home.Widget
import com.melnevex.ookbeecomics.android.modules.home.HomeContainerFragment
import com.melnevex.ookbeecomics.android.ui.me.custom.view.SpeedyLinearLayoutManager
import com.melnevex.ookbeecomics.android.utils.analytics.AnalyticsUtil
import app.model.TopRankItem
import app.util.getUserIdOrZero
import app.util.toPixelsFromDp
import home.widget.WidgetHolder
import java.util.Timer
import java.util.TimerTask

class NewHomeAdapter(
    private val menuList: List<ItemWidget>,
    private val iconMenu01: List<ItemWidget>,
    private val expoList: List<ExpoHome>,
    private val recentlyList: List<HistoryModel.Data.Item>,
    private val fragmentManager: FragmentManager?,
    private val scrollToTop: () -> Unit,
    private val loadMore: () -> Unit = { }
) : RecyclerView.Adapter<WidgetHolder>() {

    lateinit var mContext: Context
    private var scrollTimer: Timer? = null
    private var scrollTask: TimerTask? = null
    // Matched against a banner widget's title; a title of "50" or "100" shows an ad of that height
    // in dp instead of the carousel.
    private val adSlot50 = "50"
    private val adSlot100 = "100"

    // Built and loaded on first use, then reused across binds; the failure listener reports the
    // error code and message to analytics.
    private val adView50: AdView by lazy {
        val mAd = AdView(mContext)
        mAd.adListener = object : AdListener() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                AnalyticsUtil.getInstanceLazy().trackEvent(
                        "gam", "failed_to_load", "android - ${adError.code} - ${adError.message}"
                )
            }
        }
        mAd.adSize = AdSize.BANNER
        mAd.adUnitId = "YOUR_ADHESION_AD_UNIT_ID"
        mAd.loadAd(AdRequest.Builder().build())
        mAd
    }

    private val adView100: AdView by lazy {
        val mAd = AdView(mContext)
        mAd.adListener = object : AdListener() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                AnalyticsUtil.getInstanceLazy().trackEvent(
                        "gam", "failed_to_load", "android - ${adError.code} - ${adError.message}"
                )
            }
        }
        mAd.adSize = AdSize.LARGE_BANNER
        mAd.adUnitId = "YOUR_BIG_BANNER_AD_UNIT_ID"
        mAd.loadAd(AdRequest.Builder().build())
        mAd
    }

    private val topRankWidgetList: ArrayList<TopRankItem> by lazy { ArrayList<TopRankItem>() }

    // Maps a widget type key to the view type code used by onCreateViewHolder
    private fun toViewTypeCode(type: String): Int {
        // Unknown types map to 0, which onCreateViewHolder turns into an empty holder; "comicex01"
        // and "comic01" share one layout.
        return when (type) {
            "spotlight01" -> 1001
            "spotlight02" -> 1003
            "banner01" -> 3001
            "banner02" -> 8002
            "banner02slider" -> 8005
            "banner03" -> 8003
            "banner04" -> 8004
            "iconmenu01" -> 9002
            "iconmenu02" -> 9003
            "comicex01" -> 2001
            "comic01" -> 2001
            "comic02" -> 2002
            "recent01" -> 7001
            "toprank01" -> 4001
            "group01" -> 2003
            "recommend01" -> 1002
            "group02" -> 2004
            "footer" -> 9001
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: WidgetHolder, position: Int) {
        val ws = expoList[position].widgets
        val w = ws.toList()
        // Fires an impression event on every bind, so scrolling back to a row logs it again.
        trackImpression(expoList[position].viewType)
        when (holder) {
            is WidgetHolder.WidgetListHolder -> holder.bindWidgets(w)
            is WidgetHolder.BannerHolder -> holder.bindWidgets(w, menuList)
            is WidgetHolder.SliderHolder -> if (w.isNotEmpty()) holder.bindBanners(w[0].items)
            is WidgetHolder.RecommendHolder -> if (w.isNotEmpty()) holder.bindRecommend(w, w[0].title ?: "")
            is WidgetHolder.GridHolder -> holder.bindWidgets(w)
            is WidgetHolder.ListHolder -> holder.bindWidgets(w)
            is WidgetHolder.SingleWidgetHolder -> if (w.isNotEmpty()) holder.bindWidget(w[0])
            is WidgetHolder.ImageHeightHolder -> bindBannerWidget(holder, w)
            is WidgetHolder.MenuHolder -> holder.bindMenu(iconMenu01)
            is WidgetHolder.MenuRecyclerHolder -> if (w.isNotEmpty()) holder.bindMenu(w[0].items)
            is WidgetHolder.RankingHolder -> holder.bindRanking(topRankWidgetList)
            is WidgetHolder.ScrollHeaderHolder -> holder.bindScrollTop(scrollToTop)
            is WidgetHolder.RecentHistoryHolder -> {
                // Hidden when no user is signed in (id "0") or there is no history; the zero-size
                // layout params stop a blank gap, and the else branch must restore full-width
                // params because a recycled holder may carry the zero size.
                if (getUserIdOrZero(mContext) == "0" || recentlyList.isEmpty()) {
                    holder.itemView.visibility = View.GONE
                    holder.itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
                } else {
                    holder.itemView.visibility = View.VISIBLE
                    holder.itemView.layoutParams =
                        RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
                    // Falls back to the reading history string when the group has no widget to
                    // take a title from.
                    holder.bindRecent(recentlyList, if (w.isEmpty()) mContext.getString(R.string.reading_history) else w[0].title)
                }
            }
            is WidgetHolder.ImageSliderHolder -> {
                if (w.isNotEmpty()) holder.bindBanners(w[0].items)
            }
            is WidgetHolder.TitledSliderHolder -> {
                if (w.isNotEmpty()) holder.bindBanners(w[0].items)
            }
            is WidgetHolder.TwoImageHolder -> {
                if (w.isNotEmpty()) holder.bindBanners(w[0].items)
            }
            is WidgetHolder.HorizontalListHolder -> {
                if (w.isNotEmpty()) holder.bindBanners(w[0].items)
            }
            else -> {}
        }

        // Asks for the next page when the second-to-last item binds, so loading starts before the
        // end is reached; with one item this position is -1 and never matches.
        if (position == expoList.size - 2) {
            loadMore()
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WidgetHolder {
        // Kept from the parent on each create because the lazy ad views and the bind code need a
        // Context; binding before any holder has been created would throw.
        mContext = parent.context
        return when (viewType) {
            1001 -> {
                val bind = VhExpoSpotlightBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                WidgetHolder.BannerHolder(bind)
            }
            1002 -> {
                // Types 2002 and 1002 inflate with the raw layout, not a binding class, and pass
                // the view to their holders.
                val itemBanner = LayoutInflater.from(mContext)
                        .inflate(R.layout.recently_comic_group, parent, false)
                WidgetHolder.RecommendHolder(itemBanner)
            }
            3001 -> {
                val itemBanner = LayoutInflater.from(mContext)
                        .inflate(R.layout.vh_home_widget_banner, parent, false)
                WidgetHolder.ImageHeightHolder(itemBanner)
            }
            1003 -> {
                val bind = Spotlight02Binding.inflate(LayoutInflater.from(parent.context), parent, false)
                WidgetHolder.SliderHolder(bind)
            }
            2001 -> {
                val bind = VhComicTypeOneBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                WidgetHolder.WidgetListHolder(bind)
            }
            2002 -> {
                val bind = LayoutInflater.from(mContext)
                        .inflate(R.layout.vh_comic_type_one, parent, false)
                WidgetHolder.GridHolder(bind)
            }
            2004 -> {
                val bind = Group02LayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                WidgetHolder.SingleWidgetHolder(bind)
            }
            8005 -> {
                val itemBanner = LayoutInflater.from(mContext)
                        .inflate(R.layout.banner_02, parent, false)
                WidgetHolder.TitledSliderHolder(itemBanner)
            }
            8002 -> {
                val itemBanner = LayoutInflater.from(mContext)
                        .inflate(R.layout.banner_02, parent, false)
                WidgetHolder.ImageSliderHolder(itemBanner)
            }
            8003 -> {
                val itemBanner = LayoutInflater.from(mContext)
                        .inflate(R.layout.banner_03, parent, false)
                WidgetHolder.TwoImageHolder(itemBanner)
            }
            8004 -> {
                val itemBanner = LayoutInflater.from(mContext)
                        .inflate(R.layout.banner_horizontal_adapter, parent, false)
                WidgetHolder.HorizontalListHolder(itemBanner)
            }
            9001 -> {
                val itemBanner = LayoutInflater.from(mContext)
                        .inflate(R.layout.vh_expo_footer, parent, false)
                WidgetHolder.ScrollHeaderHolder(itemBanner)
            }
            7001 -> {
                val bind = RecentlyComicGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                WidgetHolder.RecentHistoryHolder(bind)
            }
            2003 -> {
                val itemBanner = LayoutInflater.from(mContext)
                        .inflate(R.layout.vh_just_recycler_view, parent, false)
                WidgetHolder.ListHolder(itemBanner)
            }
            4001 -> {
                val itemBanner = LayoutInflater.from(mContext)
                        .inflate(R.layout.ranking_widget_adapter_layout, parent, false)
                WidgetHolder.RankingHolder(itemBanner)
            }

            9002 -> {
                val bind = IconMenu01Binding.inflate(LayoutInflater.from(parent.context), parent, false)
                WidgetHolder.MenuHolder(bind)
            }
            9003 -> {
                val bind = IconMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                WidgetHolder.MenuRecyclerHolder(bind)
            }
            else -> {
                val itemBanner = LayoutInflater.from(mContext)
                        .inflate(R.layout.view_empty, parent, false)
                WidgetHolder.EmptyHolder(itemBanner)
            }
        }
    }

    // With no widget nothing is bound, so a recycled holder keeps whatever it showed before.
    private fun bindBannerWidget(holder: WidgetHolder.ImageHeightHolder, w: List<Widget>) {
        if (w.isNotEmpty()) {
            when (w[0].title) {
                adSlot50 -> {
                    holder.rvBannerCarousel.visibility = View.GONE
                    val lp = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        toPixelsFromDp(50, mContext)
                    )
                    holder.llAdsContainer.layoutParams = lp
                    // One AdView can have only one parent, so it is detached from any earlier
                    // container before being added to this one.
                    removeAdFromParent(adSlot50)
                    holder.llAdsContainer.addView(adView50)
                }
                adSlot100 -> {
                    holder.rvBannerCarousel.visibility = View.GONE
                    val lp = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        toPixelsFromDp(100, mContext)
                    )
                    holder.llAdsContainer.layoutParams = lp
                    // Both ad views are detached here, but the "50" case detaches only its own
                    // view.
                    removeAdFromParent(adSlot50)
                    removeAdFromParent(adSlot100)
                    holder.llAdsContainer.addView(adView100)
                }
                else -> {
                    // Undoes the fixed ad height and removes any ad view that an earlier ad bind
                    // may have left on this recycled container.
                    for (i in holder.llAdsContainer.childCount - 1 downTo 0) {
                        if (holder.llAdsContainer.getChildAt(i) is AdView) holder.llAdsContainer.removeViewAt(i)
                    }
                    holder.llAdsContainer.layoutParams =
                        LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    holder.rvBannerCarousel.visibility = View.VISIBLE

                    val banners = w[0].items.toList()

                    val mLayoutManager: LinearLayoutManager = SpeedyLinearLayoutManager(holder.containerView.context)
                    mLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
                    holder.rvBannerCarousel.layoutManager = mLayoutManager

                    val snapHelper: SnapHelper = LinearSnapHelper()
                    // The fling listener is cleared first because a recycled view may still hold a
                    // snap helper from an earlier bind, and attaching a second one would fail
                    // while one is set.
                    holder.rvBannerCarousel.onFlingListener = null
                    snapHelper.attachToRecyclerView(holder.rvBannerCarousel)
                    holder.rvBannerCarousel.adapter = BannerCarouselAdapter(banners)


                    // A single banner has nowhere to scroll, so its layout is frozen and no timer
                    // starts; any timer from an earlier bind keeps running.
                    if (banners.size == 1) {
                        holder.rvBannerCarousel.isLayoutFrozen = true
                    } else {
                        // Cancels the previous timer before a new one starts, so a rebound
                        // carousel never has two timers scrolling it at once; only the latest
                        // timer and task are kept.
                        stopAutoScroll()
                        startAutoScroll(mLayoutManager, holder)
                    }
                }
            }
        }
    }

    private fun removeAdFromParent(adSize: String) {
        when (adSize) {
            adSlot50 -> {
                if (adView50.parent != null) {
                    val parent = adView50.parent as ViewGroup
                    parent.removeView(adView50)
                }
            }
            adSlot100 -> {
                if (adView100.parent != null) {
                    val parent = adView100.parent as ViewGroup
                    parent.removeView(adView100)
                }
            }
        }
    }

    private fun startAutoScroll(linearLayoutManager: LinearLayoutManager, holder: WidgetHolder.ImageHeightHolder) {
        val handler = Handler(Looper.getMainLooper())
        scrollTimer = Timer()
        scrollTask = AutoScrollTask(handler, holder, linearLayoutManager)
        // First run waits 5000 ms, then repeats every 4000 ms; the task runs on the Timer's own
        // thread, so it posts to the main looper.
        scrollTimer?.schedule(scrollTask, 5000L, 4000L)
    }

    fun stopAutoScroll() {
        scrollTimer?.cancel()
        scrollTask?.cancel()
    }

    // Advances the banner carousel by one item on the main thread
    private class AutoScrollTask(private val handler: Handler, private val holder: WidgetHolder.ImageHeightHolder, private val linearLayoutManager: LinearLayoutManager) : TimerTask() {
        override fun run() {
            // View changes must run on the main thread; the timer thread only schedules this post.
            handler.post {
                // Moves one item past the position read from the layout manager; nothing here
                // wraps back to the start when the end is reached.
                val nextPosition = linearLayoutManager.findFirstVisibleItemPosition() + 1

                holder.rvBannerCarousel.smoothScrollToPosition(nextPosition)
            }
        }
    }

    // The category depends on the current home tab: tab 0 logs "explore-select", tab 1 logs
    // "we_create", and any other tab logs an empty category.
    private fun trackImpression(viewType: String) {
        var category = ""
        when (HomeContainerFragment.selectedTab) {
            0 -> {
                category = "explore-select"
            }
            1 -> {
                category = "we_create"
            }
        }

        AnalyticsUtil.getInstanceLazy().trackEvent(
                category, "impression_by_widget", "android - $viewType"
        )
    }

    // Replaces the ranking list in place, so the ranking holder sees the new items on its next
    // bind. A non-zero index refreshes just that row; 0 refreshes every row, so row 0 cannot be
    // picked alone.
    fun setTopRankItems(data: ArrayList<TopRankItem>, updateIndex: Int = 0) {
        topRankWidgetList.clear()
        topRankWidgetList.addAll(data)

        if (updateIndex != 0) {
            notifyItemChanged(updateIndex)
        } else {
            notifyDataSetChanged()
        }

    }

    override fun getItemCount(): Int {
        return expoList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Codes must match the branches in onCreateViewHolder; a code with no branch falls to the
        // empty holder.
        return toViewTypeCode(expoList[position].viewType)
    }


}
