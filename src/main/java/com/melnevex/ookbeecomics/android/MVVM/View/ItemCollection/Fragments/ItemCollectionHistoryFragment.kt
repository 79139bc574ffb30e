package com.melnevex.ookbeecomics.android.MVVM.View.ItemCollection.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.itemcollection.ItemCollectionAdapter
import app.ui.binding.ItemCollectionHistoryBinding
import com.bumptech.glide.Glide
import com.melnevex.ookbeecomics.android.MVVM.Network.ResponseData
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.ItemCollectionViewModel
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.util.getUserIdOrZero

class ItemCollectionHistoryFragment : BaseFragment() {
    private var binding: ItemCollectionHistoryBinding? = null
    private val requireBinding: ItemCollectionHistoryBinding
        get() = binding!!

    private val viewModel: ItemCollectionViewModel by sharedViewModel()

    /**
     * Lazy values are read once on first access; later changes to the view model's fields are not
     * picked up.
     */
    private val itemUrl by lazy { viewModel.collectionLink }
    private val eventId by lazy { viewModel.subtitle }

    /**
     * Built once with the link read at that time.
     */
    private val historyAdapter by lazy { ItemCollectionAdapter(itemUrl) }

    fun setupRecyclerView() {
        requireBinding.rvHistory.also { list ->
            list.layoutManager = LinearLayoutManager(list.context)
            list.adapter = historyAdapter
        }

    }

    fun fetchHistory(viewModel: ItemCollectionViewModel, eventId: String) {
        // Skipped when detached, because the user id lookup needs a context.
        context?.let { viewModel.loadRewardList(getUserIdOrZero(it), eventId) }
    }

    fun observeHistory(viewModel: ItemCollectionViewModel) {
        viewModel.pagedListData.observe(viewLifecycleOwner, Observer {
            historyAdapter.submitList(it)
        })

        // Switches between the loading image and the empty view; ERROR leaves both as they were.
        viewModel.pagingState.observe(viewLifecycleOwner, Observer {
            when (it.status) {
                ResponseData.Status.LOADING -> {
                    requireBinding.ivLoading.visibility = View.VISIBLE
                    requireBinding.emptyView.visibility = View.GONE
                }
                ResponseData.Status.ERROR -> {
                }
                ResponseData.Status.EMPTY -> {
                    requireBinding.ivLoading.visibility = View.GONE
                    requireBinding.emptyView.visibility = View.VISIBLE
                }
                ResponseData.Status.SUCCESS -> {
                    requireBinding.ivLoading.visibility = View.GONE
                    requireBinding.emptyView.visibility = View.GONE
                }
                else -> {
                }
            }
        })
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ItemCollectionHistoryBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        // Loading starts before the observers attach; LiveData delivers its latest value to a new
        // observer, so a state set in between is not lost.
        fetchHistory(viewModel, eventId)
        observeHistory(viewModel)

        // Glide loads the loading drawable into the indicator, which pagingState then shows or
        // hides.
        context?.let { Glide.with(it).load(R.drawable.loading).into(requireBinding.ivLoading) }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmName("newInstance")
        fun newInstance() = ItemCollectionHistoryFragment()
    }
}
