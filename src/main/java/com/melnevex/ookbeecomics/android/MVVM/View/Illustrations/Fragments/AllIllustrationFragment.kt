package com.melnevex.ookbeecomics.android.MVVM.View.Illustrations.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.ui.binding.FragmentAllIllustrationBinding
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import app.ui.illustration.IllustrationPagingAdapter
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.util.isTablet
import app.comics.ComicListViewModel

/**
 * One page of the illustrations pager; the "INDEX" argument picks which shared list it shows.
 */
class AllIllustrationFragment : BaseFragment() {

    companion object {
        fun newInstance(index: Int): AllIllustrationFragment {
            val illustrationFragment = AllIllustrationFragment()

            val bundle = Bundle()
            bundle.putInt("INDEX", index)
            illustrationFragment.arguments = bundle

            return illustrationFragment
        }
    }

    private var binding: FragmentAllIllustrationBinding? = null
    private fun requireBinding() = binding!!
    private val viewModel: ComicListViewModel by sharedViewModel()
    private val illustrationsAdapter: IllustrationPagingAdapter by lazy { IllustrationPagingAdapter() }
    /**
     * A missing argument falls back to 0, which shows the "all" list.
     */
    private val index: Int by lazy { arguments?.getInt("INDEX", 0) ?: 0 }

    private fun observeLists(allIllustrationsViewModel: ComicListViewModel) {
        // 0 observes the "all" list and 1 the "hot" list; any other index observes nothing and the
        // grid stays empty.
        when (index) {
            // Observing with viewLifecycleOwner ends the subscription when the view is destroyed,
            // so a recreated view does not add a second observer.
            0 -> allIllustrationsViewModel.allPagedList.observe(viewLifecycleOwner) { list ->
                if (list != null) illustrationsAdapter.submitList(list)
            }
            1 -> allIllustrationsViewModel.hotPagedList.observe(viewLifecycleOwner) { list ->
                if (list != null) illustrationsAdapter.submitList(list)
            }
        }
    }

    private fun setupRecyclerView() {
        context?.let { ctx ->
            val spanCount = if (ctx.isTablet()) 4 else 2
            requireBinding().rvIllustrations.apply {
                layoutManager = StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL).apply {
                    // Lets the staggered grid move items between columns to close the gaps left by
                    // items of different heights.
                    gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS
                }
                adapter = this@AllIllustrationFragment.illustrationsAdapter
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAllIllustrationBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        observeLists(viewModel)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released so the destroyed view hierarchy is not held while the fragment instance lives
        // on.
        binding = null
    }
}
