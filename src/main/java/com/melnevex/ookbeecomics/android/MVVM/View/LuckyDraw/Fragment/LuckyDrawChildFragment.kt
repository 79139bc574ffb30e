package com.melnevex.ookbeecomics.android.MVVM.View.LuckyDraw.Fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.LuckyDrawChildBinding
import app.util.isTablet
import com.bumptech.glide.Glide
import com.melnevex.ookbeecomics.android.MVVM.Database.Models.LuckyDrawItem
import com.melnevex.ookbeecomics.android.MVVM.Network.ResponseData
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.LuckyDrawViewModel
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import com.melnevex.ookbeecomics.android.utils.analytics.AnalyticsUtil
import luckydraw.LuckyDrawAdapter
import directions.LuckyDrawDirections
import app.ui.views.GridSpacingDecoration
import app.ui.views.SpacingItemDecoration
import org.koin.androidx.viewmodel.ext.android.getViewModel

class LuckyDrawChildFragment : BaseFragment() {
    private var binding: LuckyDrawChildBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val viewBinding get() = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = LuckyDrawChildBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not hold the destroyed view hierarchy while it
        // stays on the back stack.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All setup is skipped when the fragment is not attached to a context.
        context?.let {
            Glide.with(it).load(R.drawable.loading).into(viewBinding.ivLoading)
            setupRecyclerView()
            loadData(viewModel, type)
            observeViewModel(viewModel)
        }
    }

    private val viewModel by lazy {
        getViewModel(LuckyDrawViewModel::class)
    }

    private val type by lazy {
        // A missing argument becomes an empty key rather than null, so loadLuckyDrawItems always
        // receives a String.
        arguments?.getString(ARGS_TYPE) ?: ""
    }

    private val onClick: (LuckyDrawItem) -> Unit = { item -> navigateToDetail(item) }

    private val adapter by lazy {
        LuckyDrawAdapter(onClick)
    }

    private fun loadData(viewModel: LuckyDrawViewModel, key: String) {
        requireContext().let { viewModel.loadLuckyDrawItems(key) }
    }

    private fun observeViewModel(viewModel: LuckyDrawViewModel) {
        requireContext().let {
            // Observing with viewLifecycleOwner stops updates when the view is destroyed, so the
            // binding is never touched after it is cleared.
            viewModel.luckyDrawData.observe(viewLifecycleOwner) { data ->
                adapter.submitList(data)
            }

            viewModel.luckyDrawStatus.observe(viewLifecycleOwner) { data ->
                when (data.status) {
                    ResponseData.Status.LOADING -> {
                        viewBinding.ivLoading.visibility = View.VISIBLE
                        viewBinding.emptyView.visibility = View.GONE
                    }

                    ResponseData.Status.SUCCESS -> {
                        viewBinding.ivLoading.visibility = View.GONE
                        viewBinding.emptyView.visibility = View.GONE
                    }

                    ResponseData.Status.EMPTY -> {
                        viewBinding.ivLoading.visibility = View.GONE
                        viewBinding.emptyView.visibility = View.VISIBLE
                    }

                    else -> {}
                }
            }
        }
    }

    private fun navigateToDetail(item: LuckyDrawItem) {
        (parentFragment as LuckyDrawFragment).findNavController().apply {
            navigate(LuckyDrawDirections.toDetail(item))
        }
        AnalyticsUtil.getInstanceLazy().trackEvent("luckydraw", "select", label = item.title)
        trackAnalyticsEvent("luckydraw", "select", item.title)
    }

    private fun setupRecyclerView() {
        requireContext().let {
            viewBinding.rvItemList.apply {
                val spacing: Int = 8
                if (isTablet(it)) {
                    val columns = 2
                    layoutManager = GridLayoutManager(it, columns)
                    // Guards against stacking a second spacing decoration each time the view is
                    // recreated on the same RecyclerView.
                    if (itemDecorationCount < 1) {
                        addItemDecoration(GridSpacingDecoration(it, columns, spacing))
                    }
                } else {
                    layoutManager = LinearLayoutManager(it)
                    if (itemDecorationCount < 1) {
                        addItemDecoration(SpacingItemDecoration(it, spacing, spacing, spacing, spacing))
                    }
                }
                // The qualified name points to the fragment's lazy adapter, not the RecyclerView's
                // own adapter property, so the list survives view recreation.
                adapter = this@LuckyDrawChildFragment.adapter
            }
        }
    }

    companion object {
        private const val ARGS_TYPE = "TYPE"
        /**
         * Use this factory so the type key is stored in arguments and restored after process
         * recreation.
         */
        fun newInstance(type: String): LuckyDrawChildFragment {
            return LuckyDrawChildFragment().apply {
                arguments = bundleOf(ARGS_TYPE to type)
            }
        }
    }


}
