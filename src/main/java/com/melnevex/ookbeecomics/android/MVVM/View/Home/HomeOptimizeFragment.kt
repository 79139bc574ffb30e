package com.melnevex.ookbeecomics.android.MVVM.View.Home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.BannerItem
import com.bumptech.glide.Glide
import com.melnevex.ookbeecomics.android.MVVM.Network.ResponseData
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.Home.ExploreViewModel
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.SplashScreenViewModel
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.TopRankComicsViewModel
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.listener.MainListener
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import com.melnevex.ookbeecomics.android.models.TorneDexComics.TorneDexBodyModel
import com.melnevex.ookbeecomics.android.models.home.ExpoHome
import com.melnevex.ookbeecomics.android.models.home.HistoryModel
import com.melnevex.ookbeecomics.android.models.home.ItemWidget
import com.melnevex.ookbeecomics.android.modules.TorneDexComics.TorneDexActivity
import com.melnevex.ookbeecomics.android.modules.WebView.WebViewActivity
import com.melnevex.ookbeecomics.android.modules.home.newhome.adapter.NewHomeAdapter
import com.melnevex.ookbeecomics.android.utils.ActivityNavigate
import com.melnevex.ookbeecomics.android.utils.AppConfig
import app.ui.binding.HomeOptimizeBinding
import app.util.buildLargeUrl
import app.util.getCurrentUserId
import app.util.getUserIdOrZero
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.misc.AppPreferences
import viewmodel.ExploreFeedSource

class HomeOptimizeFragment : BaseFragment() {

    private var _binding: HomeOptimizeBinding? = null
    lateinit var layoutManager: LinearLayoutManager
    private val exploreViewModel: ExploreViewModel by viewModel()
    private val topRankViewModel: TopRankComicsViewModel by viewModel()
    private val splashScreenViewModel: SplashScreenViewModel by viewModel()
    private val sharedViewModel: ExploreFeedSource by sharedViewModel()


    // ข้อมูลสำหรับ Recycler View
    private val exploreItems = ArrayList<ExpoHome>()
    private val topWidgets = ArrayList<ItemWidget>()
    private val bannerWidgets = ArrayList<ItemWidget>()
    private val historyItems = ArrayList<HistoryModel.Data.Item>()

    /**
     * The adapter holds these same list instances. Sections must be changed in place (clear plus
     * addAll) rather than reassigned, or the adapter keeps showing the old lists.
     */
    private val exploreAdapter by lazy {
        NewHomeAdapter(
            topItems = topWidgets,
            menu01Items = bannerWidgets,
            exploreItems = exploreItems,
            recentlyReadItems = historyItems,
            fragmentManager = childFragmentManager,
            onRefreshListener = {
                scrollRecyclerToTop()
            },
            onExploreRefreshListener = {
                refreshExplore()
            }
        )
    }

    /**
     * This is only valid between onCreateView and onDestroyView. Reading it outside that window
     * throws.
     */
    private val binding get() = _binding!!
    private fun refreshExplore() {
        context?.let {
            // The current item count is the paging offset: with 20 explore items loaded, the next
            // fetch asks for items starting at 20.
            exploreViewModel.fetchExplore2(it, exploreItems.size)
        }
    }

    private var firstLoad = true
    companion object {
        fun create(): HomeOptimizeFragment {
            return HomeOptimizeFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = HomeOptimizeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.rvHome.adapter = null
        _binding = null
        // LiveData hands its last value to each new observer. Clearing the menu here keeps a
        // recreated view from receiving the old batch and appending it a second time.
        exploreViewModel.clearExploreMenu()
    }

    override fun onStart() {
        super.onStart()
        context?.let { ctx ->
            // ให้เช็คว่ามี User ที่ล็อกอินอยู่หรือไม่
            if (ctx.getUserIdOrZero() != "0" && !firstLoad) {
                exploreViewModel.fetchRecentlyRead2(ctx.getUserIdOrZero())
            }
            MainListener.getInstanceLazy().listener?.onHomeStarted()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters. The adapter and observers must be in place before loadInitialData
        // starts requests whose results they consume.
        setupRefreshLayout(exploreViewModel)
        setupRecyclerView()
        observeViewModels(exploreViewModel, topRankViewModel, splashScreenViewModel)
        loadInitialData(exploreViewModel, splashScreenViewModel)
        setupScrollListener(sharedViewModel, exploreViewModel)
        setupPapaPopup()
    }

     fun openWebView(url:String) {
        context?.let {
            it.startActivity(
                Intent(it, WebViewActivity::class.java)
                    .apply {
                        putExtra("url", url)
                    }
            )
        }
    }

     fun scrollRecyclerToTop() {
        binding.rvHome.r1(0)
    }

    fun setupRecyclerView() {
        // ตั้งค่า RecyclerView
        layoutManager = LinearLayoutManager(context)
        binding.rvHome.apply {
            layoutManager = this@HomeOptimizeFragment.layoutManager
            adapter = exploreAdapter
        }
    }

     fun setupRefreshLayout(exploreViewModel: ExploreViewModel) {
        // ตั้งค่า SwipeRefreshLayout
        binding.swipeRefreshHome.setOnRefreshListener {
            context?.let { ctx ->
                exploreItems.clear()
                exploreAdapter.clearItems()
                // The list is cleared before the call, so the size passed is always 0 and the
                // refresh reloads the feed from the first offset instead of appending after the
                // old items.
                exploreViewModel.refresh(ctx, exploreItems.size)
            }
        }
    }

     fun showBottomBanner(
        banner: BannerItem,
        splashScreenViewModel: SplashScreenViewModel
    ) {
        binding.let { binding ->
            val isBannerShow =
                !(binding.ivBottomBanner.drawable == null || binding.clBottomBanner.visibility != View.VISIBLE)
            if (!isBannerShow) {
                context?.let { ctx ->
                    Glide.with(ctx)
                        .load(banner.contentUrl.buildLargeUrl())
                        .c()
                        .into(binding.ivBottomBanner)
                    binding.llCloseBottomBanner.setOnClickListener {
                        binding.clBottomBanner.visibility = View.GONE
                        splashScreenViewModel.dismissBanner()
                        trackAnalyticsEvent(
                            "bottom_banner",
                            "close",
                            "android - ${banner.itemId} - ${banner.title}"
                        )
                    }
                    binding.ivBottomBanner.setOnClickListener {
                        ActivityNavigate.instanceLazy.navigateByScheme(ctx, banner.link)
                        trackAnalyticsEvent(
                            "bottom_banner",
                            "click",
                            "android - ${banner.itemId} - ${banner.title}"
                        )
                    }
                    binding.clBottomBanner.visibility = View.VISIBLE
                }
                // The impression is tracked even when context is null and the image was not
                // loaded.
                trackAnalyticsEvent(
                    "bottom_banner",
                    "impression",
                    "android - ${banner.itemId} - ${banner.title}"
                )
            }
        }
    }

     fun setupTorneDexButton() {
        binding.let { binding ->
            binding.clTorneDexBanner.visibility = View.VISIBLE
            binding.llCloseTorneDexBanner.setOnClickListener {
                binding.clTorneDexBanner.visibility = View.GONE
            }
            binding.clTorneDexBanner.setOnClickListener {
                context?.let {
                    it.startActivity(Intent(it, TorneDexActivity::class.java))
                }
            }
        }
    }

     fun appendExploreItems(exploreItems: ArrayList<ExpoHome>?) {
        // เพิ่มข้อมูลของหมวด explore ลงไปใน adapter
        exploreItems?.let { items ->
            if (items.isNotEmpty()) {
                // The old size is read before addAll so the insert range starts at the previous
                // end. With 10 items present and 5 arriving, the adapter is told about positions
                // 10 to 14.
                val currentSize = this.exploreItems.size

                // เพิ่มข้อมูลลงใน list
                this.exploreItems.addAll(items)

                // แจ้ง adapter ว่ามีข้อมูลใหม่เพิ่มเข้ามา
                exploreAdapter.notifyItemsInserted(currentSize, items.size)

                // This is cleared only after a non-empty batch arrives. Until then onStart skips
                // the recently-read fetch, so it runs on later starts only.
                firstLoad = false
                binding.swipeRefreshHome.isRefreshing = false
                // The item whose viewType is "toprank01" triggers a fetch of rank data for the
                // current user.
                val toprankItems = items.filter { it.viewType == "toprank01" }
                if (toprankItems.isNotEmpty()) {
                    // The index is taken within the new batch, not the whole list, so it only
                    // matches the adapter position on the first page. Only the first "toprank01"
                    // item is used.
                    topRankViewModel.fetchRankPage(getCurrentUserId(context), items.indexOf(toprankItems[0]))
                }
            }
        }
    }

     fun setupPapaPopup() {
        context?.let { ctx ->
            val isAccepted = AppPreferences.isPdpaAccepted(ctx)

            // The return leaves setupPapaPopup itself, because let is inline. An accepted user
            // gets no listeners and no impression event.
            if (isAccepted) {
                binding.clPDPA.visibility = View.GONE
                return
            }

            binding.let { binding ->
                binding.clPDPA.visibility = View.VISIBLE
                binding.tvCookies.setOnClickListener {
                    openWebView("https://reader.example/cookie-policy")
                }
                binding.tvPrivacy.setOnClickListener {
                    openWebView("https://reader.example/privacy-policy")
                }
                // Close only hides the popup for this view, so it appears again on the next view
                // creation. Accept stores the choice and stops it from showing again.
                binding.llClose.setOnClickListener {
                    binding.clPDPA.visibility = View.GONE
                    trackAnalyticsEvent(
                        "papa_pop_up",
                        "close",
                        "android"
                    )
                }
                binding.tvAccept.setOnClickListener {
                    AppPreferences.acceptPdpa(ctx)
                    binding.clPDPA.visibility = View.GONE
                    trackAnalyticsEvent(
                        "papa_pop_up",
                        "submit",
                        "android"
                    )
                }
                trackAnalyticsEvent(
                    "papa_pop_up",
                    "impression",
                    "android"
                )
            }
        }
    }

     fun setupScrollListener(
        sharedViewModel: ExploreFeedSource,
        exploreViewModel: ExploreViewModel
    ) {
        // The listener is attached only when the layout manager exists. onViewCreated calls
        // setupRecyclerView first to meet this.
        if (this::layoutManager.isInitialized) {
            // เพิ่ม scroll listener สำหรับ SwipeRefreshLayout
            binding.rvHome.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    context?.let {
                        if (dy < 1) {
                            // Any downward scroll turns swipe-to-refresh off. When scrolling up or
                            // standing still, it is enabled only while q2() returns 0.
                            sharedViewModel.setRefreshEnabled(layoutManager.q2() == 0)
                        } else {
                            sharedViewModel.setRefreshEnabled(false)
                        }
                    }
                }
            })
        }
    }

     fun loadInitialData(
        exploreViewModel: ExploreViewModel,
        splashScreenViewModel: SplashScreenViewModel
    ) {
        context?.let {
            exploreViewModel.fetchMenuExplore2()
            exploreViewModel.fetchExploreMenu01()
            exploreViewModel.fetchExplore2(it, exploreItems.size)

            // ตรวจสอบว่ามีการล็อกอินอยู่หรือไม่
            if (it.getUserIdOrZero() != "0") {
                exploreViewModel.fetchTorneDexComics(
                    it.getUserIdOrZero(), "COMICS_102", TorneDexBodyModel(AppConfig.devaAndroidId)
                )
            } else {
                // ถ้าผู้ใช้ "ยังไม่ล็อกอิน" (0)
                // ซ่อน clTorneDexBanner แทน
                binding.clTorneDexBanner.visibility = View.GONE
                splashScreenViewModel.fetchBanner(it)
            }

        }
    }

    fun observeViewModels(
        exploreViewModel: ExploreViewModel,
        topRankViewModel: TopRankComicsViewModel,
        splashScreenViewModel: SplashScreenViewModel
    ) {
        exploreViewModel.exploreMenu.observe(viewLifecycleOwner) { items ->
            binding.swipeRefreshHome.isRefreshing = false
            items?.let {
                appendExploreItems(it)
            }
        }

        // สำหรับ topWidgets
        exploreViewModel.menuExploreItems.observe(viewLifecycleOwner) { items ->
            items?.let {
                topWidgets.clear()
                topWidgets.addAll(it)
                // The top widgets and banner widgets share adapter section 0, so an update to
                // either one refreshes both.
                exploreAdapter.refreshSection(0)
            }
        }

        // สำหรับ bannerWidgets
        exploreViewModel.menu01Items.observe(viewLifecycleOwner) { items ->
            items?.let {
                bannerWidgets.clear()
                bannerWidgets.addAll(it)
                exploreAdapter.refreshSection(0)
            }
        }

        // สำหรับ historyItems
        exploreViewModel.recentlyReadItems.observe(viewLifecycleOwner) { items ->
            items?.let {
                historyItems.clear()
                historyItems.addAll(it)
                exploreAdapter.refreshSection(2)
            }
        }

        exploreViewModel.torneDexData.observe(viewLifecycleOwner) { response ->
            response?.let {
                // The read-free banner stays hidden and the bottom banner is fetched only when
                // both day lists are null or empty. Otherwise the read-free banner is shown.
                if (it.freeOfDayOne?.items.isNullOrEmpty() && it.freeOfDayTwo?.items.isNullOrEmpty()) {
                    AppPreferences.setTorneDexEnded(context, true)
                    // The banner is hidden through requireView here, so this only runs while the
                    // view exists, which the viewLifecycleOwner observer guarantees.
                    requireView().findViewById<ConstraintLayout>(R.id.clTorneDexBanner).visibility = View.GONE
                    context?.let { splashScreenViewModel.fetchBanner(it) }
                } else {
                    setupTorneDexButton()
                }
            }
        }

        splashScreenViewModel.bannerData.observe(viewLifecycleOwner) { banner ->
            banner?.let { showBottomBanner(it, splashScreenViewModel) }
        }

        topRankViewModel.rankData.observe(viewLifecycleOwner) { result ->
            when (result.status) {
                ResponseData.Status.SUCCESS -> {
                    result.data?.let {
                        // The message is read as an integer position for the rank items. A null or
                        // non-numeric message falls back to 0.
                        exploreAdapter.setTopRankItems(it as ArrayList<ItemWidget>, result.message?.toIntOrNull() ?: 0)
                    }
                }
                else -> {}
            }
        }
    }
}
