package com.melnevex.ookbeecomics.android.modules.home.newhome

import app.account2.ComicsApi
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api3.TeltaNix
import app.model.BannerItem
import com.bumptech.glide.Glide
import com.melnevex.ookbeecomics.android.MVVM.Network.ResponseData
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.SplashScreenViewModel
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.TopRankComicsViewModel
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.extension.logException
import com.melnevex.ookbeecomics.android.base.listener.MainListener
import com.melnevex.ookbeecomics.android.base.service.ComicsAPI
import com.melnevex.ookbeecomics.android.base.service.OBUserAPI
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import com.melnevex.ookbeecomics.android.models.TorneDexComics.TorneDexBodyModel
import com.melnevex.ookbeecomics.android.models.TorneDexComics.TorneDexModel
import com.melnevex.ookbeecomics.android.models.home.CoreExpo
import com.melnevex.ookbeecomics.android.models.home.CoreWidgetHome
import com.melnevex.ookbeecomics.android.models.home.ExpoHome
import com.melnevex.ookbeecomics.android.models.home.HistoryModel
import com.melnevex.ookbeecomics.android.models.home.ItemWidget
import com.melnevex.ookbeecomics.android.models.home.Widget
import com.melnevex.ookbeecomics.android.modules.TorneDexComics.TorneDexActivity
import com.melnevex.ookbeecomics.android.modules.home.CustomSwipeRefreshLayout
import com.melnevex.ookbeecomics.android.modules.home.newhome.adapter.NewHomeAdapter
import com.melnevex.ookbeecomics.android.repository.comic.ComicRepository
import com.melnevex.ookbeecomics.android.utils.ActivityNavigate
import com.melnevex.ookbeecomics.android.utils.AppConfig
import com.melnevex.ookbeecomics.android.utils.CustomView.ImageRatioView
import com.melnevex.ookbeecomics.android.utils.analytics.AnalyticsUtil
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.Date
import kotlin.properties.ObservableProperty
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.misc.AppPreferences
import app.misc.UserSession
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.model.TopRankItem
import app.util.dpToPx
import app.util.getAccountKey
import app.util.getRankingParam
import app.util.getUserId
import app.util.toCdnUrl

class NewHomeFragment : BaseFragment() {

    /**
     * Set only by newInstance. A missing argument gives "", which matches no branch, so no content
     * is loaded.
     */
    private val pageType: String by lazy { arguments?.getString("PAGE_TYPE") ?: "" }
    private var firstLoad = true
    private var lastFetchTime: Long = 0
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var timer: CountDownTimer
    private var list: MutableList<ExpoHome> by ExpoListProperty(arrayListOf(), this)
    private var menuList: MutableList<ItemWidget> by MenuListProperty(arrayListOf(), this)
    private var iconMenu01: MutableList<ItemWidget> by IconMenu01Property(arrayListOf(), this)
    private var recentlyList: MutableList<HistoryModel.Data.Item> by RecentlyListProperty(
        arrayListOf(),
        this
    )
    private val adapter: NewHomeAdapter by lazy {
        NewHomeAdapter(
            menuList,
            iconMenu01,
            list,
            recentlyList,
            childFragmentManager,
            { requireView().findViewById<RecyclerView>(R.id.recyclerView).smoothScrollToPosition(0) }
        )
    }

    private val service: TeltaNix by lazy {
        ComicsAPI.getInstanceLazy().createService(TeltaNix::class.java)
    }

    private val comicRepository: ComicRepository by lazy { ComicRepository(requireContext(), service) }

    private val userService: ComicsApi by lazy {
        OBUserAPI.getInstanceLazy().createServiceWithToken(
            ComicsApi::class.java,
            getAccountKey(requireContext())
        )
    }

    private val topRankViewModel: TopRankComicsViewModel by viewModel()
    private val splashViewModel: SplashScreenViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_new_home, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadData(firstLoad)
        // Delays the reload that follows a pull-to-refresh
        timer = object : CountDownTimer(500L, 500L) {
            override fun onFinish() {
                loadData(false)
            }

            override fun onTick(millisUntilFinished: Long) {
            }
        }
        requireView().findViewById<CustomSwipeRefreshLayout>(R.id.pullToRefrash)
            .setOnRefreshListener { timer.start() }
        setupClickListeners()
        setupWeCreate()
        observeData(topRankViewModel, splashViewModel)
    }

    override fun onPause() {
        super.onPause()
        adapter.stopAutoScroll()
        // Cancelling stops a pending refresh from calling requireView() after the fragment has
        // paused.
        timer.cancel()
    }

    override fun onResume() {
        super.onResume()
        MainListener.getInstanceLazy().listener?.onHomeResumed()
        // The history reload is limited to signed-in users on the explore page.
        if (!firstLoad && getUserId(context) != "0" && pageType == "EXPLORE") {
            loadHistory()
        }

        if (pageType == "EXPLORE") {
            loadFreeComics(splashViewModel)
        }

        // For signed-out users the recent-history rows are emptied on every resume.
        if (pageType == "EXPLORE" && getUserId(context) == "0") {
            recentlyList.clear()
            adapter.notifyItemChanged(1)
        }
        refreshIfStale()
    }

    private fun setupClickListeners() {
        requireView().findViewById<ImageView>(R.id.topBannerCloseIcon).setOnClickListener { hideTopBanner(it) }
    }

    private fun hideTopBanner(it: View?) {
        requireView().findViewById<ConstraintLayout>(R.id.topBannerLayout).visibility = View.GONE
    }

    private fun loadData(firstLoad: Boolean) {
        // The fetch time is stamped when the load starts, not when it succeeds, so a failed load
        // still counts for the staleness check.
        lastFetchTime = Date().time
        // A new layout manager is created and the adapter reattached on every load, refresh
        // included.
        layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        requireView().findViewById<RecyclerView>(R.id.recyclerView).let {
            it.layoutManager = layoutManager
            it.adapter = adapter
        }
        // The full first-load path runs only when the list is still empty. If the fragment keeps
        // its data and only its view is rebuilt, the spinner is just hidden and nothing is
        // refetched. Later calls (firstLoad false) always refetch.
        if (list.isEmpty() && firstLoad) {
            showLoading(true)
            when (pageType) {
                "WE_CREATE" -> {
                    requireContext().let {
                        // The refresh layout is pushed down by home_margin_top (in dp) only on the
                        // first we-create load with an empty list.
                        val params =
                            requireView().findViewById<CustomSwipeRefreshLayout>(R.id.pullToRefrash).layoutParams as ViewGroup.MarginLayoutParams
                        params.setMargins(
                            0,
                            dpToPx(it.resources.getInteger(R.integer.home_margin_top), it),
                            0,
                            0
                        )
                        requireView().findViewById<CustomSwipeRefreshLayout>(R.id.pullToRefrash).layoutParams =
                            params
                    }
                    loadWeCreate()
                    AnalyticsUtil.getInstanceLazy().trackEvent("we_create", "impression", "android")
                }
                "EXPLORE" -> {
                    loadExplore()
                    AnalyticsUtil.getInstanceLazy().trackEvent("explore-select", "impression", "android")
                }
            }
        } else {
            if (firstLoad) {
                showLoading(false)
            } else {
                when (pageType) {
                    "WE_CREATE" -> loadWeCreate()
                    "EXPLORE" -> loadExplore()
                }
            }
        }
        this.firstLoad = false

        AnalyticsUtil.getInstanceLazy().trackScreen(requireActivity(), "explore")

        requireView().findViewById<RecyclerView>(R.id.recyclerView).scrollToPosition(0)
    }

    private fun loadExplore() {
        comicRepository
            .getHomeWidgets()
            // The menu lists are the adapter's: they change on the main thread, the next request
            // goes out on the io thread.
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { appendMenuItems(it).subscribeOn(Schedulers.io()) }
            .doOnError { it.logException() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { showLoading(false) },
                onSuccess = {
                    showLoading(false)
                    val tempList = it.data.items.toMutableList()
                    addFooter(tempList)
                    list.clear()
                    list.addAll(tempList)
                    adapter.notifyDataSetChanged()
                    if (getUserId(context) != "0") {
                        loadHistory()
                    }
                    observeTopRank(topRankViewModel)
                }
            ).also { disposables.add(it) }
        // This runs right after subscribing, so the pull-to-refresh spinner stops before the
        // result arrives.
        requireView().findViewById<CustomSwipeRefreshLayout>(R.id.pullToRefrash).isRefreshing = false
    }

    private fun appendMenuItems(coreWidget: CoreWidgetHome): Single<CoreExpo> {
        // A non-Widget payload throws ClassCastException here. Inside flatMap that reaches
        // onError, which only hides the loading view.
        menuList.clear()
        menuList.addAll((coreWidget.data as Widget).items)
        return comicRepository.getExpo()
    }

    private fun addFooter(tempList: MutableList<ExpoHome>) {
        val footer = ExpoHome()
        footer.viewType = "footer"
        tempList.add(footer)
    }

    private fun loadWeCreate() {
        // The steps are chained in order: the we-create menu goes into menuList, the v2 widgets go
        // into iconMenu01, and the new-home widgets become the rows.
        comicRepository
            .getHomeWidgetsV2()
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { appendWeCreateItems(it).subscribeOn(Schedulers.io()) }
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { appendIconMenuItems(it).subscribeOn(Schedulers.io()) }
            .doOnError { it.logException() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { showLoading(false) },
                onSuccess = {
                    showLoading(false)
                    val tempList = it.data.items.toMutableList()
                    addFooter(tempList)
                    list.clear()
                    list.addAll(tempList)
                    adapter.notifyDataSetChanged()
                    observeTopRank(topRankViewModel)
                }
            ).also { disposables.add(it) }
        requireView().findViewById<CustomSwipeRefreshLayout>(R.id.pullToRefrash).isRefreshing = false
    }

    private fun appendWeCreateItems(coordWidgetV2: CoreWidgetHome): Single<CoreWidgetHome> {
        menuList.clear()
        menuList.addAll((coordWidgetV2.data as Widget).items)
        return comicRepository.getNewHomeWidgets()
    }

    private fun appendIconMenuItems(it: CoreWidgetHome): Single<CoreExpo> {
        iconMenu01.clear()
        iconMenu01.addAll((it.data as Widget).items)
        return comicRepository.getExpoList()
    }

    private fun loadHistory() {
        OBUserAPI.getInstanceLazy().createServiceWithToken(
            ComicsApi::class.java,
            UserSession.getAccessToken2(context)
        )
            .getHistoryByType(UserSession.getAccountIdString(context), "comic", 0, 6)
            .enqueue(object : Callback<HistoryModel> {
                override fun onResponse(
                    call: Call<HistoryModel>,
                    response: Response<HistoryModel>,
                ) {
                    // A non-successful HTTP response leaves recentlyList as it was. A null body or
                    // data, or a transport failure, empties it.
                    if (response.isSuccessful) {
                        response.body()?.data?.let {

                            recentlyList.clear()
                            recentlyList.addAll(it.items)
                            adapter.notifyItemChanged(1)

                        } ?: run{
                            recentlyList.clear()
                            adapter.notifyItemChanged(1)
                        }
                    }
                }

                override fun onFailure(call: Call<HistoryModel>, t: Throwable) {
                    recentlyList.clear()
                    adapter.notifyItemChanged(1)
                }
            })
    }

    private fun observeTopRank(topRankModel: TopRankComicsViewModel) {
        // Without a context no ranking request is made. WE_CREATE sets the ranking type while
        // EXPLORE fetches the user rank, both from the same ranking parameter.
        context?.let {
            if (pageType == "WE_CREATE") topRankModel.fetchRankPage(getRankingParam(it))
            else if (pageType == "EXPLORE") topRankModel.fetchUserRank(getRankingParam(it))
        }
    }

    private fun observeData(
        topRankModel: TopRankComicsViewModel,
        splashScreenViewModel: SplashScreenViewModel,
    ) {
        // Observers are tied to viewLifecycleOwner, so they end with the view. A pageType other
        // than the two listed registers none.
        when (pageType) {
            "WE_CREATE" -> {
                topRankModel.rankData.observe(
                    viewLifecycleOwner
                ) { newData -> onWeCreateDataLoaded(newData) }
            }
            "EXPLORE" -> {
                topRankModel.userRankData.observe(viewLifecycleOwner) { newData ->
                    onExploreDataLoaded(newData)
                }
                splashScreenViewModel.getBottomBanner().observe(
                    viewLifecycleOwner
                ) { contentAds -> onBannerUpdated(splashScreenViewModel, contentAds) }
            }
        }
    }

    private fun onExploreDataLoaded(newData: ResponseData<*>) {
        if (newData.status == ResponseData.Status.SUCCESS) {
            // A non-null payload that is not an ArrayList throws here. Statuses other than SUCCESS
            // are ignored.
            val data: ArrayList<*>? = newData.data as ArrayList<*>?
            data?.let { adapter.setTopRankItems(ArrayList(it.filterIsInstance<TopRankItem>())) }
        }
    }

    private fun onWeCreateDataLoaded(newData: ResponseData<*>) {
        if (newData.status == ResponseData.Status.SUCCESS) {
            (newData.data as ArrayList<*>?)?.let { adapter.setTopRankItems(ArrayList(it.filterIsInstance<TopRankItem>())) }
        }
    }

    private fun onBannerUpdated(
        splashScreenViewModel: SplashScreenViewModel,
        contentAds: BannerItem?,
    ) {
        contentAds?.let { showBanner(it, splashScreenViewModel) }
    }

    private fun showBanner(it: BannerItem, splashScreenViewModel: SplashScreenViewModel) {
        val currentBannerDrawable = requireView().findViewById<ImageRatioView>(R.id.bannerImage).drawable
        // The image is loaded and the impression logged only when no banner is on screen. Repeated
        // LiveData emissions then do not reload the image or count the impression twice.
        val isBannerShowing = currentBannerDrawable != null &&
                requireView().findViewById<ConstraintLayout>(R.id.clBottomBanner).visibility == View.VISIBLE
        if (!isBannerShowing) {
            context?.let { context ->
                Glide.with(context).load(it.contentUrl?.toCdnUrl()).centerCrop()
                    .into(requireView().findViewById<ImageRatioView>(R.id.bannerImage))
                requireView().findViewById<LinearLayout>(R.id.bannerCloseIcon).setOnClickListener { v -> onBannerClose(splashScreenViewModel, it, v) }
                requireView().findViewById<ImageRatioView>(R.id.bannerImage).setOnClickListener { v -> onBannerClick(context, it, v) }
                requireView().findViewById<ConstraintLayout>(R.id.clBottomBanner).visibility = View.VISIBLE
            }
            // This is outside the context check, so the impression is logged even when the
            // fragment is detached.
            trackAnalyticsEvent("bottom_banner", "impression", "android - ${it.name} - ${it.type}")
        }
    }

    private fun onBannerClose(
        splashScreenViewModel: SplashScreenViewModel,
        it: BannerItem,
        v: View,
    ) {
        requireView().findViewById<ConstraintLayout>(R.id.clBottomBanner).visibility = View.GONE
        // Tells the view model the user closed the banner. Locally, it is only hidden.
        splashScreenViewModel.clearBottomBanner()
        trackAnalyticsEvent("bottom_banner", "close", "android - ${it.name} - ${it.type}")
    }

    private fun onBannerClick(
        context: Context,
        it: BannerItem,
        v: View,
    ) {
        ActivityNavigate.instanceLazy.navigateByScheme(context, it.link)
        trackAnalyticsEvent("bottom_banner", "click", "android - ${it.name} - ${it.type}")
    }

    private fun showLoading(it: Boolean) {
        requireView().findViewById<View>(R.id.progressBarView).visibility = if (it) View.VISIBLE else View.GONE
    }

    private fun showFreeBanner() {
        requireView().findViewById<ConstraintLayout>(R.id.torneDexLayout).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.torneDexCloseIcon).setOnClickListener { hideFreeBanner(it) }
        requireView().findViewById<ConstraintLayout>(R.id.torneDexLayout).setOnClickListener { openTorneDex(it) }
    }

    private fun hideFreeBanner(it: View) {
        requireView().findViewById<ConstraintLayout>(R.id.torneDexLayout).visibility = View.GONE
    }

    private fun openTorneDex(it: View) {
        context?.let { context ->
            context.startActivity(Intent(context, TorneDexActivity::class.java))
        }
    }

    private fun loadFreeComics(splashScreenViewModel: SplashScreenViewModel) {
        val context = context ?: return
        // A user id of "0" counts as signed out. Such users get neither the read-free banner nor
        // the bottom banner.
        if (getUserId(context) == "0") {
            requireView().findViewById<ConstraintLayout>(R.id.torneDexLayout).visibility = View.GONE
            return
        }
        // Once read-free has ended, the promotion request is skipped and the bottom banner loads
        // directly.
        if (AppPreferences.isTorneDexEnded(context)) {
            requireView().findViewById<ConstraintLayout>(R.id.torneDexLayout).visibility = View.GONE
            splashScreenViewModel.fetchExploreBottomBanner(context)
            return
        } else {
            userService
                .torneDexPromotion(
                    getUserId(requireContext()),
                    "COMICS_102",
                    TorneDexBodyModel(AppConfig.getAppVersion())
                )
                .doOnError { it.logException() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { onFreeComicsError(it) },
                    onSuccess = { onFreeComicsLoaded(context, splashScreenViewModel, it) }
                ).also { disposables.add(it) }
        }
    }

    private fun onFreeComicsLoaded(
        context: Context,
        splashScreenViewModel: SplashScreenViewModel,
        it: TorneDexModel?,
    ) {
        var isFreeComicShown = false
        // This is set whenever data is non-null, including the branch that hides the banner and
        // already loads the bottom banner. That way loadBanner runs exactly once per response, and
        // never while the free banner is shown.
        it?.data?.let { data ->
            if (!data.freeOfDayOne?.items.isNullOrEmpty()) {
                showFreeBanner()
            } else if (!data.freeOfDayTwo?.items.isNullOrEmpty()) {
                showFreeBanner()
            } else {
                // Persisting this lets later resumes skip the promotion request once both
                // free-of-day lists come back empty.
                AppPreferences.setTorneDexEnded(context, true)
                requireView().findViewById<ConstraintLayout>(R.id.torneDexLayout).visibility = View.GONE
                splashScreenViewModel.fetchExploreBottomBanner(context)
            }
            isFreeComicShown = true
        }
        if (!isFreeComicShown) {
            splashScreenViewModel.fetchExploreBottomBanner(context)
        }
    }

    private fun onFreeComicsError(t: Throwable) {
        requireView().findViewById<ConstraintLayout>(R.id.torneDexLayout).visibility = View.GONE
    }

    private fun setupWeCreate() {
        if (pageType != "WE_CREATE") {
            requireView().findViewById<ConstraintLayout>(R.id.weCreateTopBannerLayout).visibility = View.GONE
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.weCreateTopBannerLayout).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.weCreateBannerClose).setOnClickListener { hideWeCreateBanner(it) }
            // The we-create page never shows the read-free banner. The only code that shows it
            // runs for EXPLORE.
            requireView().findViewById<ConstraintLayout>(R.id.torneDexLayout).visibility = View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.weCreateTopBannerLayout).setOnClickListener { openBlog(it) }
        }
    }

    private fun hideWeCreateBanner(view: View?) {
        requireView().findViewById<ConstraintLayout>(R.id.weCreateTopBannerLayout).visibility = View.GONE
    }

    private fun openBlog(view: View) {
        requireContext().let {
            ActivityNavigate.instanceLazy.navigateByScheme(it, "obcom://blogs?id=2007")
        }
    }

    private fun refreshIfStale() {
        // isToday uses the device time zone. A fetch at 23:50 followed by a resume at 00:05
        // triggers a reload.
        if (!DateUtils.isToday(lastFetchTime)) {
            loadData(false)
        }
    }

    companion object {
        /**
         * pageType is expected to be "WE_CREATE" or "EXPLORE".
         */
        fun newInstance(pageType: String): NewHomeFragment {
            val fragment = NewHomeFragment()
            val bundle = Bundle()
            bundle.putString("PAGE_TYPE", pageType)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * No change callback is overridden, so these delegates just store the value they were given.
     */
    class ExpoListProperty(
        property: MutableList<ExpoHome>,
        private val fragment: NewHomeFragment,
    ) : ObservableProperty<MutableList<ExpoHome>>(property)

    class MenuListProperty(
        property: MutableList<ItemWidget>,
        private val fragment: NewHomeFragment,
    ) : ObservableProperty<MutableList<ItemWidget>>(property)

    class IconMenu01Property(
        property: MutableList<ItemWidget>,
        private val fragment: NewHomeFragment,
    ) : ObservableProperty<MutableList<ItemWidget>>(property)

    class RecentlyListProperty(
        property: MutableList<HistoryModel.Data.Item>,
        private val fragment: NewHomeFragment,
    ) : ObservableProperty<MutableList<HistoryModel.Data.Item>>(property)
}
