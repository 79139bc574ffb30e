package com.melnevex.ookbeecomics.android.modules.home

import adapter.HomePagerAdapter
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.account2.ComicsApi
import com.google.android.material.tabs.TabLayout
import com.melnevex.ookbeecomics.android.MVVM.View.TopRankComics.TopRankComicsActivity
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.extension.logException
import com.melnevex.ookbeecomics.android.base.service.OBUserAPI
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import com.melnevex.ookbeecomics.android.modules.comics.comicweekly.ComicsWeeklyActivity
import com.melnevex.ookbeecomics.android.modules.search.SearchActivity
import com.melnevex.ookbeecomics.android.utils.ActivityNavigate
import com.melnevex.ookbeecomics.android.utils.analytics.AnalyticsUtil
import app.ui.binding.HomeContainerBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.util.getAccountKey
import app.util.getUserIdOrZero
import app.util.getWeekdayName
import app.viewmodel.ExploreFeedSource

class HomeContainerFragment : BaseFragment() {

    private var binding: HomeContainerBinding? = null
    private val viewModel: ExploreFeedSource by sharedViewModel()
    private val userAPI by lazy {
        OBUserAPI.getInstanceLazy().createServiceWithToken(
            ComicsApi::class.java,
            getAccountKey(requireContext())
        )
    }

    private val titles by lazy {
        listOf(
            getString(R.string.home),
            getString(R.string.for_you),
            getString(R.string.thai_cartoon),
            getString(R.string.last)
        )
    }
    /**
     * Null when read before the fragment is attached; the lazy value then stays null for the life
     * of this instance, and the animators built from it keep that value.
     */
    private val transColor by lazy {
        context?.let {
            ContextCompat.getColor(it, R.color.transparent_00)
        }
    }

    private val whiteColor by lazy {
        context?.let {
            ContextCompat.getColor(it, R.color.white_default)
        }
    }
    /**
     * Each frame repaints the toolbar and reapplies the light header styling, so icons and tab
     * strip switch as soon as the fade starts rather than at its end.
     */
    private val anmWhiteToTrans by lazy {
        ValueAnimator.ofObject(ArgbEvaluator(), whiteColor, transColor).apply {
            duration = 500L
            addUpdateListener { valueAnimator ->
                valueAnimator.animatedValue?.let {
                    binding?.clHomeToolbar?.setBackgroundColor(it as Int)
                    applyLightHeader()
                }
            }
        }
    }
    /**
     * Mirror of anmWhiteToTrans: each frame reapplies the dark header styling so the black tab
     * strip and grey icons show while the toolbar fades to white.
     */
    private val anmTransToWhite by lazy {
        ValueAnimator.ofObject(ArgbEvaluator(), transColor, whiteColor).apply {
            duration = 500L
            addUpdateListener { valueAnimator ->
                valueAnimator.animatedValue?.let {
                    binding?.clHomeToolbar?.setBackgroundColor(it as Int)
                    applyDarkHeader()
                }
            }
        }
    }

    companion object {
        fun newInstance(): HomeContainerFragment {
            return HomeContainerFragment()
        }

        /**
         * Held in the companion object, so the value is shared by every instance and outlives this
         * fragment's view; it is read when opening the ranking screen.
         */
        var selectedTab = 0
        /**
         * Also companion-level, so a recreated fragment starts from the last transparency the view
         * model reported instead of false.
         */
        private var headerTransparent = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = HomeContainerBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        getBadgeCount()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel(viewModel)
        setupViewPager()
        setupClickListeners()
    }

    private fun animateToTransparent() {
        // The transparent state only ever shows on the first page; on other pages the selected-tab
        // observer forces a white toolbar instead.
        if (headerTransparent && binding?.homeViewPager?.currentItem == 0) {
            anmWhiteToTrans.start()
        }
    }

    private fun animateToWhite() {
        if (!headerTransparent && binding?.homeViewPager?.currentItem == 0 && context != null) {
            anmTransToWhite.start()
        }
    }

    private fun getBadgeCount() {
        context?.let { it ->
            if (getUserIdOrZero(it) == "0") {
                return
            }
            // Added to disposables so the request can be cleared with the fragment; results
            // arriving after onDestroyView find a null binding and change nothing.
            disposables.add(
                userAPI.getInboxNewCount(getUserIdOrZero(it))
                    .doOnError { error -> error.logException() }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onError = {
                            binding?.tvBadge?.visibility = View.INVISIBLE
                        },
                        onSuccess = {
                            try {
                                // The badge total adds inventory, message and notification counts,
                                // e.g. 2 + 0 + 3 shows "5"; a total of 0 or below hides the badge.
                                // A null body or null data leaves it unchanged.
                                it?.data?.let { data ->
                                    val totalBadge =
                                        data.inventory + data.message + data.notification
                                    if (totalBadge > 0) {
                                        binding?.tvBadge?.text = totalBadge.toString()
                                        binding?.tvBadge?.visibility = View.VISIBLE
                                    } else {
                                        binding?.tvBadge?.visibility = View.INVISIBLE
                                    }
                                }
                            } catch (e: java.lang.Exception) {
                            }
                        }
                    )
            )
        }
    }

    /**
     * Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
     * are registered again in the next onViewCreated.
     */
    private fun observeViewModel(source: ExploreFeedSource) {
        context?.let {
            source.counter.observe(viewLifecycleOwner, Observer { integer ->
                if (integer != null) {
                    selectedTab = integer
                    // Only the first page shows the gradient and may use the transparent toolbar;
                    // its colour is set directly here, with no animation, to match the last
                    // reported header state.
                    if (selectedTab == 0) {
                        binding?.vGradient?.visibility = View.VISIBLE
                        if (headerTransparent) {
                            binding?.clHomeToolbar?.setBackgroundColor(
                                ContextCompat.getColor(
                                    it,
                                    R.color.transparent_00
                                )
                            )
                            applyLightHeader()
                        } else {
                            binding?.clHomeToolbar?.setBackgroundColor(
                                ContextCompat.getColor(
                                    it,
                                    R.color.white_default
                                )
                            )
                            applyDarkHeader()
                        }
                    } else {
                        binding?.vGradient?.visibility = View.GONE
                        // Cancelling stops a running fade to transparent from overwriting the
                        // white toolbar set just below.
                        anmWhiteToTrans.cancel()
                        binding?.clHomeToolbar?.setBackgroundColor(
                            ContextCompat.getColor(
                                it,
                                R.color.white_default
                            )
                        )
                        applyDarkHeader()
                    }
                }
            })
            source.flag.observe(viewLifecycleOwner, Observer {
                if (it != null) {
                    headerTransparent = it
                    // Transparency is animated only while the first page is both selected and
                    // showing; otherwise the request goes to animateToWhite, which checks the same
                    // page condition.
                    if (headerTransparent && selectedTab == 0) {
                        animateToTransparent()
                    } else {
                        animateToWhite()
                    }
                }
            })
        }
    }

    private val onSearchTextClicked = View.OnClickListener {
        context?.let {
            val intent = Intent(it, SearchActivity::class.java)
            it.startActivity(intent)
        }
        AnalyticsUtil.getInstanceLazy().trackEvent("explore-search", "search")
    }

    private val onSearchIconClicked = View.OnClickListener {
        context?.let {
            val intent = Intent(it, SearchActivity::class.java)
            it.startActivity(intent)
        }
        AnalyticsUtil.getInstanceLazy().trackEvent("explore-search", "search")
    }

    private val onWeeklyClicked = View.OnClickListener {
        context?.let { it1 ->
            val bundle = Bundle()
            bundle.putString(
                it1.getString(R.string.day), context?.let {
                    getWeekdayName(
                        it,
                        context
                    )
                } ?: "")
            val intent = Intent(it1, ComicsWeeklyActivity::class.java)
            intent.putExtras(bundle)
            it1.startActivity(intent)
        }
        AnalyticsUtil.getInstanceLazy()
            .trackEvent("explore-select", "select", "searchbar - weekly")
    }

    private val onRankingClicked = View.OnClickListener {
        context?.let { it1 ->
            val bundle = Bundle().apply {
                // The ranking screen gets IS_LOCAL as true only when the third tab (index 2) is
                // selected.
                putBoolean("IS_LOCAL", (selectedTab == 2))
            }
            val intent = Intent(it1, TopRankComicsActivity::class.java)
            intent.putExtras(bundle)
            it1.startActivity(intent)
        }
        AnalyticsUtil.getInstanceLazy().trackEvent("explore-select", "select", "searchbar - ranking")
    }

    private val onInboxClicked = View.OnClickListener {
        // Inbox opens through the app's own URI scheme rather than an explicit activity intent.
        ActivityNavigate.instanceLazy.navigateByScheme(context, "obcom://inventory")
        AnalyticsUtil.getInstanceLazy().trackEvent("explore-select", "select", "searchbar - inbox")
    }

    private val onSearchBarClicked = View.OnClickListener {
        context?.let { it ->
            val intent = Intent(it, SearchActivity::class.java)
            it.startActivity(intent)
        }
        AnalyticsUtil.getInstanceLazy().trackEvent("explore-search", "search")
    }

    private fun setupClickListeners() {
        binding?.clSearch?.setOnClickListener(onSearchBarClicked)
        binding?.tvSearch?.setOnClickListener(onSearchTextClicked)
        binding?.ivSearch?.setOnClickListener(onSearchIconClicked)
        binding?.llWeekly?.setOnClickListener(onWeeklyClicked)
        binding?.llRanking?.setOnClickListener(onRankingClicked)
        binding?.llInbox?.setOnClickListener(onInboxClicked)
    }

    /**
     * Light header: white icons and text on the first-search background, for use over a
     * transparent toolbar. Does nothing once the view or context is gone.
     */
    private fun applyLightHeader() {
        binding?.let { binding ->
            context?.let {
                binding.tabMenuBlack.visibility = View.INVISIBLE
                binding.tabMenuWhite.visibility = View.VISIBLE
                binding.clSearch.setBackgroundResource(R.drawable.bg_home_first_search)
                binding.llWeekly.setBackgroundResource(R.drawable.bg_home_first_search)
                binding.llRanking.setBackgroundResource(R.drawable.bg_home_first_search)
                binding.llInbox.setBackgroundResource(R.drawable.bg_home_first_search)
                binding.ivSearch.setColorFilter(ContextCompat.getColor(it, R.color.white_default))
                binding.tvSearch.setTextColor(ContextCompat.getColor(it, R.color.white_default))
                binding.ivWeekly.setColorFilter(ContextCompat.getColor(it, R.color.white_default))
                binding.ivRanking.setColorFilter(ContextCompat.getColor(it, R.color.white_default))
                binding.ivInBox.setColorFilter(ContextCompat.getColor(it, R.color.white_default))
            }
        }
    }

    /**
     * Dark header: grey icons and text on the second search background, for use over a white
     * toolbar.
     */
    private fun applyDarkHeader() {
        binding?.let { binding ->
            context?.let {
                binding.tabMenuBlack.visibility = View.VISIBLE
                binding.tabMenuWhite.visibility = View.INVISIBLE
                binding.clSearch.setBackgroundResource(R.drawable.bg_home_first_search2)
                binding.llWeekly.setBackgroundResource(R.drawable.bg_home_first_search2)
                binding.llRanking.setBackgroundResource(R.drawable.bg_home_first_search2)
                binding.llInbox.setBackgroundResource(R.drawable.bg_home_first_search2)
                binding.ivSearch.setColorFilter(
                    ContextCompat.getColor(
                        it,
                        R.color.black_trans_40
                    )
                )
                binding.tvSearch.setTextColor(ContextCompat.getColor(it, R.color.black_trans_40))
                binding.ivWeekly.setColorFilter(
                    ContextCompat.getColor(
                        it,
                        R.color.black_trans_40
                    )
                )
                binding.ivRanking.setColorFilter(
                    ContextCompat.getColor(
                        it,
                        R.color.black_trans_40
                    )
                )
                binding.ivInBox.setColorFilter(ContextCompat.getColor(it, R.color.black_trans_40))
            }
        }
    }

    private fun setupViewPager() {
        binding?.let { binder ->
            childFragmentManager?.let {
                binder.homeViewPager.adapter = HomePagerAdapter(it, titles)
                // Both tab strips follow the same pager; only one is visible at a time, depending
                // on whether the header is light or dark.
                binder.tabMenuBlack.setupWithViewPager(binder.homeViewPager)
                binder.tabMenuWhite.setupWithViewPager(binder.homeViewPager)
                // The selection listener is on the white strip only; both strips are bound to the
                // same pager, so a change made from either one should reach it.
                binder.tabMenuWhite.addOnTabSelectedListener(object :
                    TabLayout.OnTabSelectedListener {
                    override fun onTabReselected(tab: TabLayout.Tab?) {
                        // intentionally leaves blank
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {
                        // intentionally leaves blank
                    }

                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        tab?.let {
                            // The position indexes titles for the analytics label, so the
                            // adapter's page count must not exceed the four titles, or
                            // titles[it.position] throws.
                            selectedTab = it.position
                            viewModel.setCounter(it.position)
                            AnalyticsUtil.getInstanceLazy()
                                .trackEvent("explore_page", "slide", titles[it.position])
                        }
                    }
                })
            }
        }
    }
}
