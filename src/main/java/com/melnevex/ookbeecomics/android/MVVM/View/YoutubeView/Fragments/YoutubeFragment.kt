package com.melnevex.ookbeecomics.android.MVVM.View.YoutubeView.Fragments

import ui.youtube.YoutubeVideoAdapter
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.melnevex.ookbeecomics.android.MVVM.Network.ResponseData
import com.melnevex.ookbeecomics.android.MVVM.View.TopRankComics.TopRankComicsActivity
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.YoutubeViewModel
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.listener.MainListener
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import com.melnevex.ookbeecomics.android.modules.comics.comicgallery.view.ComicCategoryActivity
import com.melnevex.ookbeecomics.android.modules.comics.comicweekly.ComicsWeeklyActivity
import com.melnevex.ookbeecomics.android.modules.search.SearchActivity
import com.melnevex.ookbeecomics.android.utils.analytics.AnalyticsUtil
import app.ui.binding.FragmentYoutubeBinding
import app.ui.views.SpacingItemDecoration
import app.util.fadeIn
import app.util.getWeekdayName
import app.util.isTablet
import org.koin.androidx.viewmodel.ext.android.viewModel
import permission.PermissionUtil
import app.misc.AppPreferences

class YoutubeFragment : BaseFragment() {

    private var binding: FragmentYoutubeBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because binding is null there.
     */
    private val viewBinding: FragmentYoutubeBinding
        get() = binding!!
    private val viewModel: YoutubeViewModel by viewModel()
    private val youtubePlaylistAdapter: YoutubeVideoAdapter by lazy { YoutubeVideoAdapter() }

    companion object {
        fun newInstance() = YoutubeFragment()
    }

    fun updatePermissionView() {
        val isPermissionGranted = PermissionUtil.isPermissionGranted(context)
        when {
            isPermissionGranted -> {
                viewBinding.tvRedDot.visibility = View.VISIBLE
            }
            !isPermissionGranted -> {
                viewBinding.tvRedDot.visibility = View.INVISIBLE
            }
        }
    }

    fun loadData(viewModel: YoutubeViewModel) {
        viewModel.loadPlaylist()
        viewModel.fetchTitlePlaylist()
    }

    fun observeViewModel(viewModel: YoutubeViewModel) {
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // never touch a null binding. Each new view registers a fresh set.
        viewModel.titleResult.observe(viewLifecycleOwner) {
            it?.apply {
                viewBinding.tvPlayListName.text = it
            }
        }
        // A null list is ignored, so the adapter keeps its previous contents instead of being
        // cleared.
        viewModel.playlist.observe(viewLifecycleOwner,) {
            it?.apply {
                youtubePlaylistAdapter.submitList(it)
            }
        }
        viewModel.playlistStatus.observe(viewLifecycleOwner,) {
            it?.apply {
                // Any status other than LOADING, including failures, shows the list again, so an
                // error still reveals whatever list was last submitted.
                when (it.status) {
                    ResponseData.Status.LOADING -> {
                        viewBinding.rvPlaylist.visibility = View.INVISIBLE
                    }
                    else -> {
                        viewBinding.rvPlaylist.fadeIn(0, 400L)
                    }
                }
            }
        }
    }

    fun openGenre(categoryId: String, categoryName: String) {
        // Nothing happens when the fragment is detached and has no context.
        context?.apply {
            val bundle = Bundle().apply {
                putString("CATEGORY_ID", categoryId)
                putString("CATEGORY_NAME", categoryName)
            }
            val intent = Intent(this, ComicCategoryActivity::class.java).apply {
                putExtras(bundle)
            }
            startActivity(intent)
            // Fires after startActivity, so the event is logged even if the new screen fails to do
            // anything useful.
            AnalyticsUtil.getInstanceLazy().trackEvent("pgc_genre", "select_genre", "android - $categoryName")
        }

    }

    fun setupRecyclerView() {
        context?.let { ctx ->
            viewBinding.rvPlaylist.apply {
                // Tablets show two columns and phones show a single vertical list; the same
                // adapter serves both.
                layoutManager = if (ctx.isTablet()) {
                    GridLayoutManager(ctx, 2)
                } else {
                    LinearLayoutManager(ctx)
                }
                adapter = youtubePlaylistAdapter
                // Add the spacing only once, the view may be re-created with the same RecyclerView state
                if (itemDecorationCount < 1) {
                    addItemDecoration(
                        SpacingItemDecoration(
                            ctx,
                            16,
                            16,
                            8,
                            8
                        )
                    )
                }
            }
        }
    }

    fun setupClickListeners() {
        context?.let { ctx ->
            val bindingValue = viewBinding
            bindingValue.clSearch.apply {
                setOnClickListener {
                    val intent = Intent(ctx, SearchActivity::class.java)
                    ctx.startActivity(intent)
                    AnalyticsUtil.getInstanceLazy().trackEvent("explore-search", "search")
                }
            }

            bindingValue.newSection.apply {
                setOnClickListener {
                    MainListener.getInstanceLazy().getListener()
                        ?.openScreen(getString(R.string.nav_comic_lastest_activity))
                }
            }

            bindingValue.rankingSection.apply {
                setOnClickListener {
                    val intent = Intent(ctx, TopRankComicsActivity::class.java)
                    ctx.startActivity(intent)
                }
            }

            bindingValue.weeklySection.apply {
                setOnClickListener {
                    // The permission request and dialog run only while the preference reports no
                    // prior open; the weekly screen opens either way.
                    if (!AppPreferences.isClickOpen(ctx)) {
                        PermissionUtil.requestPermission(ctx)
                        PermissionUtil.showPermissionDialog(ctx)
                    }
                    // The bundle key is the localized string for R.string.day, so the receiving
                    // activity must read it with the same resource.
                    val bundle = Bundle().apply {
                        putString(
                            this@YoutubeFragment.getString(R.string.day),
                            getWeekdayName(ctx, ctx)
                                ?: "null case"
                        )
                    }
                    val intent = Intent(ctx, ComicsWeeklyActivity::class.java)
                    intent.putExtras(bundle)
                    ctx.startActivity(intent)
                }
            }

            bindingValue.collectionSection.apply {
                setOnClickListener {
                    MainListener.getInstanceLazy().getListener()
                        ?.openScreen(getString(R.string.nav_comic_collection_activity))
                }
            }

            // Only one of the two category layouts is visible at a time, and only the visible
            // layout gets click listeners.
            if (ctx.isTablet()) {
                bindingValue.clCategoriesTablet.visibility = View.VISIBLE
                bindingValue.clCategories.visibility = View.GONE
                // Each tablet container passes the same category id and name as its phone
                // counterpart below; keep the two lists in step when adding or changing a genre.
                bindingValue.llAllTablet.setOnClickListener { openGenre("0", ctx.getString(R.string.all_genre)) }
                bindingValue.llActionTablet.setOnClickListener { openGenre("9", ctx.getString(R.string.action)) }
                bindingValue.llRomanceTablet.setOnClickListener { openGenre("14", ctx.getString(R.string.romance)) }
                bindingValue.llLifeTablet.setOnClickListener { openGenre("25", ctx.getString(R.string.life)) }
                bindingValue.llBlTablet.setOnClickListener { openGenre("16", ctx.getString(R.string.bl)) }
                bindingValue.llGlTablet.setOnClickListener { openGenre("23", ctx.getString(R.string.gl)) }
                bindingValue.llHororTablet.setOnClickListener { openGenre("13", ctx.getString(R.string.horor)) }
                bindingValue.llThrillerTablet.setOnClickListener { openGenre("26", ctx.getString(R.string.teror)) }
            } else {
                bindingValue.clCategories.visibility = View.VISIBLE
                bindingValue.clCategoriesTablet.visibility = View.GONE
                bindingValue.llAll.setOnClickListener { openGenre("0", ctx.getString(R.string.all_genre)) }
                bindingValue.llAction.setOnClickListener { openGenre("9", ctx.getString(R.string.action)) }
                bindingValue.llRomance.setOnClickListener { openGenre("14", ctx.getString(R.string.romance)) }
                bindingValue.llLife.setOnClickListener { openGenre("25", ctx.getString(R.string.life)) }
                bindingValue.llBl.setOnClickListener { openGenre("16", ctx.getString(R.string.bl)) }
                bindingValue.llGl.setOnClickListener { openGenre("23", ctx.getString(R.string.gl)) }
                bindingValue.llHoror.setOnClickListener { openGenre("13", ctx.getString(R.string.horor)) }
                bindingValue.llThriller.setOnClickListener { openGenre("26", ctx.getString(R.string.teror)) }
            }

            bindingValue.llToTop.apply {
                setOnClickListener {
                    // Expands the app bar as well as scrolling the list, so the header is shown
                    // again when jumping to the top.
                    bindingValue.appBarLayout.setExpanded(true, true)
                    bindingValue.rvPlaylist.scrollToPosition(0)
                }
            }

        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentYoutubeBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    /**
     * Drops the binding so the fragment does not hold the old view hierarchy after the view is
     * destroyed; the fragment itself may outlive its view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter and layout manager are attached before the observers run, so the first
        // submitted list has somewhere to render.
        setupRecyclerView()
        // Loading starts on every view creation, including when the view is re-created, so both
        // requests are issued again each time.
        loadData(viewModel)
        observeViewModel(viewModel)
        setupClickListeners()
        // The red dot is VISIBLE when the permission is granted and INVISIBLE otherwise, so it
        // keeps its layout space either way.
        updatePermissionView()
        AnalyticsUtil.getInstanceLazy().trackEvent("search_tab", "impression", "android")
    }

}
