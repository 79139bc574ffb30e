package com.melnevex.ookbeecomics.android.MVVM.View.TopRankComics.Fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupMenu
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.melnevex.ookbeecomics.android.MVVM.Database.Models.ContentItem
import com.melnevex.ookbeecomics.android.MVVM.Network.ResponseData
import com.melnevex.ookbeecomics.android.MVVM.View.TopRankComics.Adapter.TopRankCategoryAdapter
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.TopRankComicsViewModel
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import com.melnevex.ookbeecomics.android.utils.analytics.AnalyticsUtil
import app.ui.binding.FragmentTopRankComicsBinding
import app.ui.views.SpacingItemDecoration
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.ranking.RankingTabPagerAdapter
import app.model.RankingComicListModel
import app.util.ImageLoader

class TopRankComicsFragment : BaseFragment() {

    private var _binding: FragmentTopRankComicsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws.
     */
    private val binding get() = _binding!!

    private val viewModel: TopRankComicsViewModel by viewModel()
    /**
     * Read once; a missing argument or missing key means false, which leads to the weekly ranking.
     */
    private val isLocal by lazy {
        arguments?.getBoolean("IS_LOCAL", false) ?: false
    }

    private val onRankingSelected: (String) -> Unit = { rankingName ->
        viewModel.switchRanking(rankingName)
    }

    private val categoryAdapter by lazy {
        TopRankCategoryAdapter(
            onSelected = onRankingSelected
        )
    }

    private val tabTitles by lazy {
        listOf(
            getString(R.string.menu_status_all),
            getString(R.string.menu_status_not_end),
            getString(R.string.menu_status_end)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentTopRankComicsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is dropped here because the fragment can outlive its view.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a context nothing is set up or loaded, and the view stays as inflated.
        context?.let { ctx ->
            Glide.with(ctx).load(R.drawable.loading).into(binding.loading)
            setupViews()
            loadRankings()
            observeViewModel()
        }
    }

    private fun loadRankings() {
        // Loading state is set before the fetch so the observer can show the spinner first;
        // isLocal picks the popular ranking, otherwise the weekly one.
        viewModel.setLoading(isLocal)
        if (isLocal) {
            viewModel.fetchPopularRanking()
        } else {
            viewModel.fetchWeeklyRanking()
        }
    }

    private fun observeViewModel() {
        // Every result status sets all three views, so exactly one of pager, spinner and empty
        // view is left visible after any update.
        viewModel.rankingInfo.observe(viewLifecycleOwner) { result ->
            when (result.status) {
                ResponseData.Status.LOADING -> {
                    binding.viewPager.visibility = View.INVISIBLE
                    binding.loading.visibility = View.VISIBLE
                    binding.emptyView.visibility = View.GONE
                }

                // A SUCCESS result with null data changes no visibility, leaving whatever the
                // previous status showed.
                ResponseData.Status.SUCCESS -> {
                    (result.data as RankingComicListModel.Data?)?.let { data ->
                        setupPager(data.allItems, data.onGoingItems, data.endedItems)
                        binding.viewPager.visibility = View.VISIBLE
                        binding.loading.visibility = View.GONE
                        binding.emptyView.visibility = View.GONE
                    }
                }

                // The pager is made INVISIBLE rather than GONE, so it keeps its space in the
                // layout while the empty view is shown.
                ResponseData.Status.ERROR, ResponseData.Status.EMPTY -> {
                    binding.viewPager.visibility = View.INVISIBLE
                    binding.loading.visibility = View.GONE
                    binding.emptyView.visibility = View.VISIBLE
                }

                else -> {}
            }
        }

        viewModel.comicsList.observe(viewLifecycleOwner) { comicsList ->
            categoryAdapter.setItems(comicsList)
        }
    }

    private fun setupViews() {
        requireView().findViewById<ImageView>(R.id.iwBack).setOnClickListener {
            requireActivity().onBackPressed()
        }

        requireContext().let { ctx ->
            binding.rvCategory.apply {
                layoutManager = LinearLayoutManager(ctx)
                adapter = categoryAdapter
                addItemDecoration(
                    SpacingItemDecoration(
                        ctx,
                        left = 0,
                        right = 8,
                        top = 24,
                        bottom = 24
                    )
                )
            }

            binding.llPeriod.setOnClickListener { view -> showPeriodMenu(view) }
        }
    }

    private fun setupPager(
        allItems: ArrayList<ContentItem>,
        onGoingItems: ArrayList<ContentItem>,
        endedItems: ArrayList<ContentItem>
    ) {
        val pagerAdapter = RankingTabPagerAdapter(
            childFragmentManager, lifecycle, tabTitles, allItems, onGoingItems, endedItems
        )
        binding.viewPager.adapter = pagerAdapter
        ImageLoader.attachTabs(binding.tabLayout, binding.viewPager, tabTitles)
        pagerAdapter.setupTabs(binding.tabLayout, requireContext())

        // A new callback is registered each time setupPager runs, so after several SUCCESS results
        // one page change fires one analytics event per registration.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Positions follow the tabTitles order: all, not ended, ended. Other positions
                // send no event.
                when (position) {
                    0 -> trackEvent("impression", "android - comic - all")
                    1 -> trackEvent("impression", "android - comic - not end")
                    2 -> trackEvent("impression", "android - comic - end")
                }
            }
        })
    }

    private fun showPeriodMenu(view: View) {
        PopupMenu(context, view).apply {
            menuInflater.inflate(R.menu.popup_period_top_comic, menu)
            setOnMenuItemClickListener { menuItem ->
                // Only react when a different period than the shown one is picked
                if (binding.tvPeriod.text != menuItem.title.toString()) {
                    // The condensed title is passed as the period value and the full title as its
                    // display text; the same condensed title also tags the analytics label.
                    viewModel.setRankingPeriod(
                        menuItem.titleCondensed.toString(),
                        menuItem.title.toString()
                    )
                    binding.tvPeriod.text = menuItem.title.toString()
                    trackEvent("select_date", "android - ${menuItem.titleCondensed}")
                }
                true
            }
            show()
        }
    }

    private fun trackEvent(action: String, label: String) {
        AnalyticsUtil.getInstance().trackEvent("ranking", action, label)
    }

    companion object Factory {
        /**
         * The flag travels in arguments so it survives the fragment being recreated by the system.
         */
        fun newInstance(isLocal: Boolean): TopRankComicsFragment =
            TopRankComicsFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("IS_LOCAL", isLocal)
                }
            }
    }
}
