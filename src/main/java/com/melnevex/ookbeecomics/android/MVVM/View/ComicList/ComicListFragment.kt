package com.melnevex.ookbeecomics.android.MVVM.View.ComicList

import app.ui.content.ContentItemAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagedList
import androidx.recyclerview.widget.GridLayoutManager
import com.melnevex.ookbeecomics.android.MVVM.Database.Models.ContentItem
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import app.ui.binding.ComicListBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.util.getCurrentUserId
import app.util.isTablet
import viewmodel.ComicListViewModel

class ComicListFragment : BaseFragment() {

    /**
     * Valid only while the view exists; set to null on destroy to release the view tree.
     */
    private var _binding: ComicListBinding? = null
    private val binding: ComicListBinding
        get() = _binding!!

    private val viewModel: ComicListViewModel by viewModel()

    /**
     * Lazy and fragment-scoped, so the adapter outlives view recreation and is reattached to each
     * new RecyclerView.
     */
    private val pgcEndedComicsAdapter by lazy { ContentItemAdapter() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ComicListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The refresh listener and recycler must be set before the observer, since a cached list
        // may be delivered as soon as observation starts.
        viewModel.also {
            setupRefresh(it)
            setupRecycler()
            loadComics(it)
            observeComics(it)
        }
    }

    private fun loadComics(vm: ComicListViewModel) {
        context?.also {
            vm.fetchComics(getCurrentUserId(it))
        }
    }

    private fun observeComics(vm: ComicListViewModel) {
        vm.pagedComics.observe(viewLifecycleOwner, ::onListChanged)
    }

    private fun onListChanged(list: PagedList<ContentItem>?) {
        list?.also {
            pgcEndedComicsAdapter.submitList(it)
        }
    }

    private fun setupRecycler() {
        context?.also {
            // Six columns on tablets, three otherwise.
            val spanCount = if (it.isTablet()) 6 else 3
            binding.rvComicList.run {
                layoutManager = GridLayoutManager(it, spanCount)
                adapter = this@ComicListFragment.pgcEndedComicsAdapter
            }
        }
    }

    private fun setupRefresh(vm: ComicListViewModel) {
        binding.swipeRefreshMission.apply {
            setOnRefreshListener(::onRefreshRequested)
        }
    }

    /**
     * Only dismisses the spinner; no data is reloaded.
     */
    private fun onRefreshRequested() {
        binding.swipeRefreshMission.isRefreshing = false
    }

    companion object {
        fun newInstance(): ComicListFragment = ComicListFragment()
    }
}
