package com.melnevex.ookbeecomics.android.MVVM.View.Illustrations.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.viewpager2.widget.ViewPager2
import app.ui.binding.FragmentAllIllustrationContainerBinding
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import app.ui.illustration.IllustrationTabsAdapter
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.util.ImageLoader
import app.comics.ComicListViewModel

/**
 * Hosts the "all" and "hot" illustration tabs and shows only the filter control belonging to the
 * selected tab.
 */
class AllIllustrationContainerFragment : BaseFragment() {

    private var binding: FragmentAllIllustrationContainerBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; calling it outside that window throws.
     */
    private fun requireBinding() = binding!!
    /**
     * Shared with the activity, so the child tab fragments observe the same paged lists this
     * fragment initialises.
     */
    private val viewModel: ComicListViewModel by sharedViewModel()

    /**
     * Lazy because getString needs an attached context; the order must match the page positions 0
     * and 1 used below.
     */
    private val tabs by lazy {
        listOf(
            getString(R.string.illustration_all),
            getString(R.string.illustration_hot)
        )
    }

    private fun bindAllFilterMenu(allIllustrationsViewModel: ComicListViewModel) {
        context?.let { ctx ->
            val popupMenu = PopupMenu(ctx, requireBinding().allFilter)
            popupMenu.menuInflater.inflate(R.menu.all_illustration_filter_menu, popupMenu.menu)
            popupMenu.setOnMenuItemClickListener {
                requireBinding().allFilterText.text = it.title
                // The condensed title, not the displayed title, is what gets passed to the view
                // model as the filter value.
                allIllustrationsViewModel.setAllFilter(it.titleCondensed.toString())
                return@setOnMenuItemClickListener true
            }
            requireBinding().allFilter.setOnClickListener { popupMenu.show() }
        }
    }

    private fun bindHotFilterMenu(allIllustrationsViewModel: ComicListViewModel) {
        context?.let { ctx ->
            val popupMenu = PopupMenu(ctx, requireBinding().hotFilter)
            popupMenu.menuInflater.inflate(R.menu.hot_illustration_filter_menu, popupMenu.menu)
            popupMenu.setOnMenuItemClickListener {
                requireBinding().hotFilterText.text = it.title
                allIllustrationsViewModel.setHotFilter(it.titleCondensed.toString())
                return@setOnMenuItemClickListener true
            }
            requireBinding().hotFilter.setOnClickListener { popupMenu.show() }
        }
    }

    /**
     * Runs before the tabs are attached so the paged lists exist when the child fragments start
     * observing them.
     */
    private fun loadFilters(allIllustrationsViewModel: ComicListViewModel) {
        allIllustrationsViewModel.initAllPagedList()
        allIllustrationsViewModel.initHotPagedList()
    }

    private fun setupTabs(tabTitle: List<String>) {
        val binding = requireBinding()

        binding.pager.adapter = IllustrationTabsAdapter(
            childFragmentManager,
            lifecycle,
            tabTitle
        )

        ImageLoader.attachTabs(binding.tabs, binding.pager, tabTitle)

        // Only positions 0 and 1 are handled; any further tab would leave both filters in their
        // previous state.
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                when (position) {
                    0 -> {
                        requireBinding().allFilter.visibility = View.VISIBLE
                        requireBinding().hotFilter.visibility = View.GONE
                    }
                    1 -> {
                        requireBinding().hotFilter.visibility = View.VISIBLE
                        requireBinding().allFilter.visibility = View.GONE
                    }
                }
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAllIllustrationContainerBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadFilters(viewModel)
        bindAllFilterMenu(viewModel)
        bindHotFilterMenu(viewModel)
        setupTabs(tabs)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released so the destroyed view hierarchy is not held while the fragment instance lives
        // on.
        binding = null
    }
}
