package com.melnevex.ookbeecomics.android.MVVM.View.AccountProfile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagedList
import androidx.recyclerview.widget.GridLayoutManager
import app.illustration.adapter.IllustrationAdapter
import app.model.IllustrationItem
import app.ui.binding.WriterIllustrationFragmentBinding
import app.ui.views.GridSpacingDecoration
import app.util.getUserIdOrZero
import app.util.isTablet
import com.melnevex.ookbeecomics.android.MVVM.Network.ResponseData
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.AccountProfileViewModel
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import com.melnevex.ookbeecomics.android.utils.analytics.AnalyticsUtil
import org.koin.androidx.viewmodel.ext.android.getViewModel

class WriterIllustrationFragment : BaseFragment() {

    private var binding: WriterIllustrationFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val IBinding get() = binding!!
    private val viewModel: AccountProfileViewModel by lazy {
        getViewModel<AccountProfileViewModel>()
    }

    private var hasStarted = false

    private val illustrationAdapter: IllustrationAdapter by lazy {
        IllustrationAdapter()
    }

    private fun onPagedListChanged(pagedList: PagedList<IllustrationItem>?) {
        pagedList?.let {
            illustrationAdapter.submitList(it)
        }
    }

    private fun onResponseChanged(response: ResponseData<*>?) {
        response?.let {
            when (it.status) {
                ResponseData.Status.EMPTY -> {
                    // Only an EMPTY status shows the placeholder, and every other status hides it,
                    // including errors.
                    IBinding.emptyView.visibility = View.VISIBLE
                }
                else -> {
                    IBinding.emptyView.visibility = View.GONE
                }
            }
        }
    }

    private fun initViewModel(viewModel: AccountProfileViewModel) {
        // Without a signed-in user id this loads illustrations for user 0.
        viewModel.loadWriterIllustrations(context.getUserIdOrZero())
    }

    private fun observeViewModel(viewModel: AccountProfileViewModel) {
        // Observing with viewLifecycleOwner drops these observers when the view is destroyed, so
        // they never touch a nulled binding.
        viewModel.getWriterIllustrations().observe(viewLifecycleOwner) { this.onPagedListChanged(it) }
        viewModel.getResponseData().observe(viewLifecycleOwner) { onResponseChanged(it) }
    }

    private fun setupRecyclerView() {
        context?.let { ctx ->
            val spanCount = if (ctx.isTablet()) 6 else 3
            IBinding.rvItems.run {
                layoutManager = GridLayoutManager(ctx, spanCount)
                adapter = illustrationAdapter
                // onViewCreated runs again each time the view is recreated, and a RecyclerView
                // keeps its decorations across layout manager changes; this guard stops spacing
                // from being added twice.
                if (itemDecorationCount < 1) addItemDecoration(
                    GridSpacingDecoration(
                        ctx, 3, 4
                    )
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = WriterIllustrationFragmentBinding.inflate(inflater, container, false)
        return IBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // The first onStart only marks the fragment as started, because onViewCreated has just
        // loaded the list; every later onStart invalidates the data source so returning to the
        // screen reloads the paged list.
        if (hasStarted) viewModel.invalidateDataSource()
        hasStarted = true
        trackImpression("impress", "android")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        initViewModel(viewModel)
        observeViewModel(viewModel)
    }

    private fun trackImpression(action: String, label: String) {
        AnalyticsUtil.getInstanceLazy().trackEvent("authors_illustration", action, label)
    }

    companion object {
        fun create() = WriterIllustrationFragment()
    }


}
