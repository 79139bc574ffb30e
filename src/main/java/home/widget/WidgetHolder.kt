package home.widget

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.daimajia.slider.library.Transformers.BaseTransformer
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import com.daimajia.slider.library.SliderTypes.BaseSliderView
import com.daimajia.slider.library.Tricks.ViewPagerEx
import com.makeramen.roundedimageview.RoundedImageView
import com.melnevex.ookbeecomics.android.MVVM.View.UserHistory.UserHistoryActivity
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.models.home.HistoryModel
import com.melnevex.ookbeecomics.android.models.home.ItemWidget
import com.melnevex.ookbeecomics.android.models.home.Widget
import com.melnevex.ookbeecomics.android.utils.ActivityNavigate
import com.melnevex.ookbeecomics.android.utils.CustomView.SliderImageW2H1

import app.home.widget.BannerAdapter
import app.home.widget.HistoryAdapter
import app.home.widget.HomeItemAdapter
import app.home.widget.ItemListAdapter
import app.home.widget.ItemWidgetAdapter
import app.home.widget.MenuAdapter
import app.home.widget.WidgetAdapter
import app.home.widget.WidgetGroupAdapter
import app.misc.Tracker2
import app.model.TopRankItem
import app.toprank.TopRankCategoryAdapter2
import app.ui.binding.CustomBanner02ImageviewBinding
import app.ui.binding.CustomViewSpotlight02Binding
import app.ui.binding.Group02LayoutBinding
import app.ui.binding.IconMenu01Binding
import app.ui.binding.IconMenuBinding
import app.ui.binding.RecentlyComicGroupBinding
import app.ui.binding.Spotlight02Binding
import app.ui.binding.VhComicTypeOneBinding
import app.ui.binding.VhExpoSpotlightBinding
import app.util.buildFullWidthUrl
import app.util.buildLargeUrl
import app.util.buildMediumUrl
import app.util.dpToPx
import app.util.isTablet
import app.ui.views.SliderView
import app.ui.views.SpaceItemDecoration

sealed class WidgetHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {

    /**
     * Navigation runs only when a URL is present and tracking only when a title is present; each
     * is skipped independently on null.
     */
    fun navigate(nativeUrl: String?, title: String?) {
        nativeUrl?.let {
            ActivityNavigate.getInstance().navigate(rootView.context, nativeUrl, title)
        }
        title?.let {
            Tracker2.trackClick(title)
        }
    }

    class WidgetListHolder(val viewBinding: VhComicTypeOneBinding) : WidgetHolder(viewBinding.root) {

        /**
         * Only the first widget is shown; an empty list leaves the holder exactly as its previous
         * bind left it.
         */
        fun bindWidgets(widgets: List<Widget>) {
            val context = viewBinding.root.context
            context ?: return
            if (widgets.isNotEmpty()) {
                widgets[0].let {
                    viewBinding.tvMainTitle.text = it.title
                    // The items are shuffled on every bind, so the order changes each time the
                    // holder is rebound, including on scroll-back.
                    val id05List = it.items.shuffled()
                    viewBinding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                    viewBinding.recyclerView.adapter = HomeItemAdapter(id05List)
                    // Holders are recycled and rebound, so the spacing decoration is added only
                    // once; adding it on every bind would stack the gaps.
                    if (viewBinding.recyclerView.itemDecorationCount < 1) {
                        viewBinding.recyclerView.addItemDecoration(SpaceItemDecoration(context, 8, 8, 0, 0))
                    }
                    // The existing fling listener is cleared first so attaching the snap helper on
                    // a rebound view does not fail on an already-set listener.
                    viewBinding.recyclerView.onFlingListener = null
                    GravitySnapHelper(Gravity.START).attachToRecyclerView(viewBinding.recyclerView)
                    if (!TextUtils.isEmpty(it.link)) {
                        viewBinding.ivSeeMore.visibility = View.VISIBLE
                        viewBinding.ivSeeMore.setOnClickListener { _ ->
                            navigate(it.link, it.title)
                        }
                    } else {
                        // With no link the icon is made invisible rather than gone, keeping its
                        // space in the layout; a later widget with a link shows it again.
                        viewBinding.ivSeeMore.visibility = View.INVISIBLE
                    }
                }
            }
        }
    }

    class GridHolder(val containerView: View) : WidgetHolder(containerView) {

        private val context = containerView.context

        fun bindWidgets(widgets: List<Widget>) {
            if (widgets.isNotEmpty()) {
                widgets[0].let {
                    containerView.findViewById<TextView>(R.id.tvWidgetTitle).text = it.title
                    val spanCount = if (isTablet(context)) 4 else 2
                    val layoutManager = GridLayoutManager(containerView.context, spanCount)
                    containerView.findViewById<RecyclerView>(R.id.rvWidgetItems).layoutManager = layoutManager
                    // Reshuffled on every bind; tablets show four columns, phones two.
                    val id05List = it.items.shuffled()
                    val spotlightAdapter = ItemWidgetAdapter(id05List, 2002)
                    containerView.findViewById<RecyclerView>(R.id.rvWidgetItems).adapter = spotlightAdapter
                    if (!TextUtils.isEmpty(it.link)) {
                        containerView.findViewById<ImageView>(R.id.ivWidgetSeeMore).visibility = View.VISIBLE
                        containerView.findViewById<ImageView>(R.id.ivWidgetSeeMore).setOnClickListener { _ ->
                            navigate(it.link, it.title)
                        }
                    } else {
                        // Invisible rather than gone keeps the title row layout fixed; a later
                        // widget with a link shows it again.
                        containerView.findViewById<ImageView>(R.id.ivWidgetSeeMore).visibility = View.INVISIBLE
                    }
                }
            }
        }
    }

    class ListHolder(val containerView: View) : WidgetHolder(containerView) {

        private val context = containerView.context

        fun bindWidgets(widgets: List<Widget>) {
            if (widgets.isNotEmpty()) {
                // Tablets lay the groups out in two columns, phones in a single vertical list.
                if(isTablet(context)) {
                    val layoutManager = GridLayoutManager(containerView.context, 2)
                    containerView.findViewById<RecyclerView>(R.id.rvWidgetList).layoutManager = layoutManager
                } else {
                    val layoutManager = LinearLayoutManager(containerView.context)
                    containerView.findViewById<RecyclerView>(R.id.rvWidgetList).layoutManager = layoutManager
                }
                val adapter = WidgetGroupAdapter(widgets)
                containerView.findViewById<RecyclerView>(R.id.rvWidgetList).adapter = adapter
            }
        }
    }

    class SliderHolder(val viewBinding: Spotlight02Binding) : WidgetHolder(viewBinding.root) {

        inner class SliderItemView(
            context: Context,
            private val imageUrl: String,
            private val title: String,
            private val author: String,
            private val categories: String
        ) : BaseSliderView(context) {
            override fun getView(): View {
                val viewBinding = CustomViewSpotlight02Binding.inflate(LayoutInflater.from(getContext()), null, false)
                Glide.with(getContext())
                    .load(buildLargeUrl(imageUrl))
                    .centerCrop()
                    .into(viewBinding.spotlightImage)
                viewBinding.title.text = title
                viewBinding.author.text = author
                viewBinding.categories.text = categories
                bindEventAndShow(viewBinding.root, viewBinding.spotlightImage)
                return viewBinding.root
            }
        }

        fun bindBanners(banners: List<ItemWidget>){
            val context = viewBinding.root.context
            context ?: return
            with(viewBinding.sliderSpotlight) {
                removeAllSliders()
                // Each click listener captures its own index i, so every slide opens its own
                // banner.
                for (i in banners.indices) {
                    val item = SliderItemView(
                        context = context,
                        imageUrl = banners[i].coverImageUrl,
                        title = banners[i].title ?: "",
                        author = if (banners[i].authors.isEmpty()) "" else banners[i].authors[0].displayName,
                        categories = Tracker2.joinCategories(banners[i].categories)
                    )
                    item.setOnSliderClickListener {
                        ActivityNavigate.getInstance().navigate(context, banners[i].link, banners[i].title)
                        // toString on a null title yields the text "null", which is what gets
                        // tracked in that case.
                        Tracker2.trackClick(banners[i].title.toString())
                    }
                    addSlider(item)
                }
                // The built-in indicator stays hidden in every case; this slider shows no position
                // marker.
                pagerIndicator.visibility = View.GONE
                // A single banner cannot page, so instead of cycling the slider takes the o() path
                // and gets a transformer that leaves the page unmoved.
                if (banners.size > 1) {
                    startAutoCycle(4000L, 4000L, true)
                } else {
                    stopAutoCycle()
                    setPagerTransformer(false, SliderPageTransformer())
                }
            }
        }

        // Leaves the pages untouched while paging.
        class SliderPageTransformer : BaseTransformer() {
            override fun onTransform(view: View?, position: Float) {
            }
        }
    }

    class MenuHolder(val viewBinding: IconMenu01Binding) : WidgetHolder(viewBinding.rootView) {

        fun bindMenu(menuList: List<ItemWidget>) {
            val context = viewBinding.rootView.context
            context ?: return
            if (menuList.isNotEmpty()) {
                viewBinding.rootView.visibility = View.VISIBLE
                menuList[0].let { menu ->
                    viewBinding.ivMenu1.let { iv ->
                        Glide.with(context).load(buildMediumUrl(menu.imageUrl)).centerInside().into(iv)
                        iv.setOnClickListener {
                            ActivityNavigate.getInstance().navigate(context, menu.link, menu.title)
                            Tracker2.trackClick(menu.title.toString())
                        }
                    }
                }
                // A menu of one to three items fills only the slots it has; a slot with no entry is hidden.
                listOf(viewBinding.ivMenu2, viewBinding.ivMenu3, viewBinding.ivMenu4).forEachIndexed { i, iv ->
                    iv.visibility = if (i + 1 < menuList.size) View.VISIBLE else View.GONE
                }
                menuList.getOrNull(1)?.let { menu ->
                    viewBinding.ivMenu2.let { iv ->
                        Glide.with(context).load(buildMediumUrl(menu.imageUrl)).centerInside().into(iv)
                        iv.setOnClickListener {
                            ActivityNavigate.getInstance().navigate(context, menu.link, menu.title)
                            Tracker2.trackClick(menu.title.toString())
                        }
                    }
                }
                menuList.getOrNull(2)?.let { menu ->
                    viewBinding.ivMenu3.let { iv ->
                        Glide.with(context).load(buildMediumUrl(menu.imageUrl)).centerInside().into(iv)
                        iv.setOnClickListener {
                            ActivityNavigate.getInstance().navigate(context, menu.link, menu.title)
                            Tracker2.trackClick(menu.title.toString())
                        }
                    }
                }
                menuList.getOrNull(3)?.let { menu ->
                    viewBinding.ivMenu4.let { iv ->
                        Glide.with(context).load(buildMediumUrl(menu.imageUrl)).centerInside().into(iv)
                        iv.setOnClickListener {
                            ActivityNavigate.getInstance().navigate(context, menu.link, menu.title)
                            Tracker2.trackClick(menu.title.toString())
                        }
                    }
                }
            } else {
                // An empty menu hides the whole row; a later bind with items shows it again.
                viewBinding.rootView.visibility = View.GONE
            }
        }

    }

    class SingleWidgetHolder(val viewBinding: Group02LayoutBinding) : WidgetHolder(viewBinding.root) {
        fun bindWidget(widget: Widget) {
            val context = viewBinding.root.context
            context ?: return
            // Reshuffled on every bind, so the visible order is not stable across rebinds.
            val shuffledList = widget.items.shuffled()
            with(viewBinding.group02List) {
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                adapter = WidgetAdapter(shuffledList)
                // Added only once per recycled view so repeated binds do not widen the spacing.
                if (itemDecorationCount < 1) addItemDecoration(SpaceItemDecoration(context, 8, 8, 0, 0))
            }
            // Cleared before the snap helper is attached again on rebind.
            viewBinding.group02List.onFlingListener = null
            GravitySnapHelper(Gravity.START).attachToRecyclerView(viewBinding.group02List)
            // Unlike the other see-more icons, this one is always clickable and passes no title,
            // so no click tracking happens.
            viewBinding.title.text = widget.title
            viewBinding.seeMoreIcon.setOnClickListener {
                ActivityNavigate.getInstance().navigate(context, widget.link, null)
            }
        }
    }

    class BannerHolder(val viewBinding: VhExpoSpotlightBinding) : WidgetHolder(viewBinding.root), ViewPagerEx.OnPageChangeListener {
        fun bindWidgets(widgets: List<Widget>, menuList: List<ItemWidget>) {
            if (widgets.isNotEmpty()) {
                // pageCount is set before setupSlider so the indicator text computed in
                // onPageScrolled divides the right total. With 5 items on the third page the label
                // reads "3/5".
                pageCount = widgets[0].items.size
                setupSlider(widgets[0].items)
                // The label reads from the first bind: set during the pager's layout, it got no size.
                onPageScrolled(0, 0f, 0)
                bindMenu(menuList)
            }
        }

        private fun bindMenu(menuList: List<ItemWidget>) {
            if (menuList.isNotEmpty()) {
                menuList[0].let {
                    viewBinding.ivMenu1.let { iv ->
                        Glide.with(iv.context).load(buildMediumUrl(it.imageUrl)).centerInside().into(iv)
                        iv.setOnClickListener { _ ->
                            ActivityNavigate.getInstance().navigate(iv.context, it.link, it.title)
                            Tracker2.trackClick(it.title.toString())
                        }
                    }
                }
                // As in MenuHolder, a menu of one to three items fills only the slots it has; a slot
                // with no entry is hidden.
                listOf(viewBinding.ivMenu2, viewBinding.ivMenu3, viewBinding.ivMenu4).forEachIndexed { i, iv ->
                    iv.visibility = if (i + 1 < menuList.size) View.VISIBLE else View.GONE
                }
                menuList.getOrNull(1)?.let {
                    viewBinding.ivMenu2.let { iv ->
                        Glide.with(iv.context).load(buildMediumUrl(it.imageUrl)).centerInside().into(iv)
                        iv.setOnClickListener { _ ->
                            ActivityNavigate.getInstance().navigate(iv.context, it.link, it.title)
                            Tracker2.trackClick(it.title.toString())
                        }
                    }
                }
                menuList.getOrNull(2)?.let {
                    viewBinding.ivMenu3.let { iv ->
                        Glide.with(iv.context).load(buildMediumUrl(it.imageUrl)).centerInside().into(iv)
                        iv.setOnClickListener { _ ->
                            ActivityNavigate.getInstance().navigate(iv.context, it.link, it.title)
                            Tracker2.trackClick(it.title.toString())
                        }
                    }
                }
                menuList.getOrNull(3)?.let {
                    viewBinding.ivMenu4.let { iv ->
                        Glide.with(iv.context).load(buildMediumUrl(it.imageUrl)).centerInside().into(iv)
                        iv.setOnClickListener { _ ->
                            ActivityNavigate.getInstance().navigate(iv.context, it.link, it.title)
                            Tracker2.trackClick(it.title.toString())
                        }
                    }
                }
                // Unlike MenuHolder, visibility is set on both branches, so a recycled holder
                // recovers when a later bind has items.
                viewBinding.llMenuList.visibility = View.VISIBLE
            } else {
                viewBinding.llMenuList.visibility = View.GONE
            }
        }

        var pageCount = 0

        override fun onPageSelected(value: Int) {}

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // The label is only updated when the page has settled (zero pixel offset), so it does
            // not flicker through intermediate positions during a drag.
            if (positionOffsetPixels == 0) {
                try {
                    // currentPosition is zero-based and the label one-based, hence the + 1.
                    viewBinding.tvIndicator.text = "${viewBinding.sliderSpotlight.currentPosition + 1}/$pageCount"
                } catch (ex: ArithmeticException) {
                }
            }
        }

        override fun onPageScrollStateChanged(value: Int) {
        }

        private fun setupSlider(widgets: List<ItemWidget>) {
            val context = viewBinding.root.context
            context ?: return
            with(viewBinding.sliderSpotlight) {
                removeAllSliders()
                removeOnPageChangeListener(this@BannerHolder)
                addOnPageChangeListener(this@BannerHolder)
                for (i in widgets.indices) {
                    val sliderView = SliderView(context).apply {
                        image(buildFullWidthUrl(widgets[i].imageUrl))
                        empty(R.drawable.reader_placeholder)
                        setScaleType(BaseSliderView.ScaleType.CenterCrop)
                        setOnSliderClickListener {
                            ActivityNavigate.getInstance().navigate(context, widgets[i].link, widgets[i].title)
                            Tracker2.trackClick(widgets[i].title.toString())
                            // Restarting the auto-cycle after a click resumes paging when the user
                            // comes back, with the same 4000 ms delay and interval as the initial
                            // start.
                            startAutoCycle(4000L, 4000L, true)
                        }
                    }
                    addSlider(sliderView)
                }
                // Auto-cycling starts only when there is at least one slide; with none the slider
                // is left cleared and idle.
                if (widgets.isNotEmpty()) {
                    currentPosition = 0
                    this.startAutoCycle(4000L, 4000L, true)
                }
            }
        }
    }

    class RankingHolder(val containerView: View) : WidgetHolder(containerView) {
        private val context = containerView.context

        fun bindRanking(rankingList: ArrayList<TopRankItem>) {
            with(containerView.findViewById<RecyclerView>(R.id.rvRanking)) {
                val layoutManager = LinearLayoutManager(this@RankingHolder.context, RecyclerView.HORIZONTAL, false)
                val adapter = TopRankCategoryAdapter2(rankingList)
                this.layoutManager = layoutManager
                this.adapter = adapter
                // Cleared before the snap helper below is attached again on rebind.
                onFlingListener = null
                // Added only once per recycled view so repeated binds do not widen the spacing.
                if (itemDecorationCount < 1) addItemDecoration(SpaceItemDecoration(this.context, 8, 8, 8, 0))
            }
            GravitySnapHelper(Gravity.START).attachToRecyclerView(containerView.findViewById<RecyclerView>(R.id.rvRanking))
        }
    }

    class RecentHistoryHolder(val viewBinding: RecentlyComicGroupBinding) : WidgetHolder(viewBinding.root) {

        fun bindRecent(recentlyList: List<HistoryModel.Data.Item>, title: String?) {
            val context = viewBinding.root.context
            context ?: return
            title?.let {
                viewBinding.tvTitle.text = it
            }
            viewBinding.recyclerView.let {
                it.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                it.adapter = HistoryAdapter(recentlyList.toMutableList())
                // Cleared before the snap helper below is attached again on rebind.
                it.onFlingListener = null
                if (it.itemDecorationCount < 1) {
                    it.addItemDecoration(SpaceItemDecoration(context, 8, 8, 0, 0))
                }
            }
            GravitySnapHelper(Gravity.START).attachToRecyclerView(viewBinding.recyclerView)
            // History always opens its own screen, regardless of any widget link.
            viewBinding.ivSeeHistory.setOnClickListener {
                context.startActivity(Intent(context, UserHistoryActivity::class.java))
            }
        }
    }

    class RecommendHolder(val containerView: View) : WidgetHolder(containerView) {
        /**
         * The title is set even when the list is empty; only the items and the see-more click
         * depend on having a widget.
         */
        fun bindRecommend(recommendWidget: List<Widget>, title: String) {
            containerView.findViewById<TextView>(R.id.tvTitle).text = title
            if (recommendWidget.isNotEmpty()) {
                val layoutManager = LinearLayoutManager(containerView.context, RecyclerView.HORIZONTAL, false)
                val adapter = ItemListAdapter(recommendWidget[0].items.toList())
                containerView.findViewById<RecyclerView>(R.id.recyclerView).let {
                    it.layoutManager = layoutManager
                    it.adapter = adapter
                    // Cleared before the snap helper below is attached again on rebind.
                    it.onFlingListener = null
                    if (it.itemDecorationCount < 1) {
                        it.addItemDecoration(SpaceItemDecoration(containerView.context, 8, 8, 0, 0))
                    }
                }
                GravitySnapHelper(Gravity.START).attachToRecyclerView(containerView.findViewById<RecyclerView>(R.id.recyclerView))
                containerView.findViewById<ImageView>(R.id.ivSeeHistory).setOnClickListener {
                    ActivityNavigate.getInstance().navigate(containerView.context, recommendWidget[0].link, null)
                }
            }
        }

    }

    class MenuRecyclerHolder(val viewBinding: IconMenuBinding) : WidgetHolder(viewBinding.root) {

        fun bindMenu(menuList: List<ItemWidget>) {
            val context = viewBinding.root.context
            context ?: return
            viewBinding.rvMenu.let {
                it.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                it.adapter = MenuAdapter(menuList)
                if (it.itemDecorationCount < 1) {
                    it.addItemDecoration(SpaceItemDecoration(context, 4, 4, 0, 0))
                }
            }
        }
    }

    class ImageSliderHolder(val containerView: View) : WidgetHolder(containerView) {

        inner class ImageSliderItemView(context: Context) : BaseSliderView(context) {
            override fun getView(): View {
                val viewBinding = CustomBanner02ImageviewBinding.inflate(LayoutInflater.from(getContext()), null, false)
                bindEventAndShow(viewBinding.root, viewBinding.banner)
                return viewBinding.root
            }
        }

        fun bindBanners(banners: List<ItemWidget>) {
            with(containerView.findViewById<SliderImageW2H1>(R.id.sliderBanner)) {
                removeAllSliders()
                (banners.indices).forEach { index ->
                    val view = ImageSliderItemView(containerView.context).apply {
                        image(buildLargeUrl(banners[index].imageUrl))
                        empty(R.drawable.reader_placeholder)
                        setScaleType(BaseSliderView.ScaleType.CenterCrop)
                        setOnSliderClickListener {
                            ActivityNavigate.getInstance().navigate(getContext(), banners[index].link, banners[index].title)
                            Tracker2.trackClick(banners[index].title.toString())
                        }
                    }
                    addSlider(view)
                }
                pagerIndicator.visibility = View.GONE
                // Same rule as the other sliders: only more than one banner cycles, here every
                // 5000 ms.
                if (banners.size > 1) {
                    startAutoCycle(5000L, 5000L, true)
                } else {
                    stopAutoCycle()
                    setPagerTransformer(false, ImageSliderPageTransformer())
                }
            }
        }

        // Leaves the pages untouched while paging.
        class ImageSliderPageTransformer : BaseTransformer() {
            override fun onTransform(view: View?, position: Float) {
            }
        }
    }

    class TitledSliderHolder(val containerView: View) : WidgetHolder(containerView) {

        inner class TitledSliderItemView(context: Context) : BaseSliderView(context) {
            override fun getView(): View {
                val viewBinding = CustomBanner02ImageviewBinding.inflate(LayoutInflater.from(getContext()), null, false)
                viewBinding.title.text = getDescription()
                bindEventAndShow(viewBinding.root, viewBinding.banner)
                return viewBinding.root
            }
        }

        fun bindBanners(banners: List<ItemWidget>) {
            with(containerView.findViewById<SliderImageW2H1>(R.id.sliderBanner)) {
                removeAllSliders()
                (banners.indices).forEach { index ->
                    val view = TitledSliderItemView(containerView.context).apply {
                        // A null title becomes an empty caption, so the slide shows a blank title
                        // rather than "null".
                        description(banners[index].title?:"")
                        image(buildLargeUrl(banners[index].coverImageUrl))
                        empty(R.drawable.reader_placeholder)
                        setScaleType(BaseSliderView.ScaleType.CenterCrop)
                        setOnSliderClickListener {
                            ActivityNavigate.getInstance().navigate(getContext(), banners[index].link, banners[index].title)
                            Tracker2.trackClick(banners[index].title.toString())
                        }
                    }
                    addSlider(view)
                }
                pagerIndicator.visibility = View.GONE
                // Same rule as the other sliders: only more than one banner cycles, here every
                // 5000 ms.
                if (banners.size > 1) {
                    startAutoCycle(5000L, 5000L, true)
                } else {
                    stopAutoCycle()
                    setPagerTransformer(false, TitledSliderPageTransformer())
                }
            }
        }

        // Leaves the pages untouched while paging.
        class TitledSliderPageTransformer : BaseTransformer() {
            override fun onTransform(view: View?, position: Float) {
            }
        }
    }

    class TwoImageHolder(val containerView: View) : WidgetHolder(containerView) {

        fun bindBanners(banners: List<ItemWidget>) {
            if (banners.isNotEmpty()) {
                containerView.findViewById<RoundedImageView>(R.id.ivBannerLeft).let {
                    Glide.with(containerView.context).load(buildMediumUrl(banners[0].imageUrl)).centerCrop().into(it)
                    it.setOnClickListener {view ->
                        ActivityNavigate.getInstance().navigate(containerView.context, banners[0].link, banners[0].title)
                        Tracker2.trackClick(banners[0].title.toString())
                    }
                }

                if (banners.size > 1) containerView.findViewById<RoundedImageView>(R.id.ivBannerRight).let {
                    // The right image is bound only when a second banner exists.
                    Glide.with(containerView.context).load(buildMediumUrl(banners[1].imageUrl)).centerCrop().into(it)
                    it.setOnClickListener {view ->
                        ActivityNavigate.getInstance().navigate(containerView.context, banners[1].link, banners[1].title)
                        Tracker2.trackClick(banners[1].title.toString())
                    }
                }
            }
        }
    }

    class HorizontalListHolder(val containerView: View) : WidgetHolder(containerView) {

        fun bindBanners(banners: List<ItemWidget>) {
            containerView.findViewById<RecyclerView>(R.id.rvBanners).let {
                it.layoutManager = LinearLayoutManager(containerView.context, RecyclerView.HORIZONTAL, false)
                it.adapter = BannerAdapter(banners)
                // Cleared before the snap helper below is attached again on rebind.
                it.onFlingListener = null
            }
            GravitySnapHelper(Gravity.START).attachToRecyclerView(containerView.findViewById<RecyclerView>(R.id.rvBanners))
        }
    }

    class ScrollHeaderHolder(val containerView: View) : WidgetHolder(containerView) {
        /**
         * The whole header acts as a tap target for the scroll-to-top callback supplied by the
         * caller.
         */
        fun bindScrollTop(scrollToTop: () -> Unit) {
            containerView.findViewById<LinearLayout>(R.id.header).setOnClickListener {
                scrollToTop()
            }
        }
    }

    class EmptyHolder(val view: View) : WidgetHolder(view)

    class ImageHeightHolder(val containerView: View) : WidgetHolder(containerView) {
        val rvBannerCarousel: RecyclerView get() = containerView.findViewById(R.id.rvContent)
        val llAdsContainer: LinearLayout get() = containerView.findViewById(R.id.llAdsContainer)

        /**
         * The list height is fixed once at creation, not per bind, because it depends only on the
         * device.
         */
        init {
            containerView.findViewById<RecyclerView>(R.id.rvContent).layoutParams.let { params ->
                params.height = computeHeight(containerView.context)
            }
        }

        // 256 scaled by the device's ratio.
        fun computeHeight(context: Context) : Int =
            dpToPx(256, context)
    }
}
