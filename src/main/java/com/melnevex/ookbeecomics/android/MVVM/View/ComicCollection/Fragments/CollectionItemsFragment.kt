package com.melnevex.ookbeecomics.android.MVVM.View.ComicCollection.Fragments

import adapter.CollectionItemsAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import args.CollectionItemsFragmentArgs
import com.melnevex.ookbeecomics.android.MVVM.Database.Models.ContentItem
import com.melnevex.ookbeecomics.android.MVVM.Network.ResponseData
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.ComicCollectionViewModel
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import app.ui.binding.FragmentCollectionItemsHeaderBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.core.content.ContextCompat

class CollectionItemsFragment : BaseFragment() {

    private var _binding: FragmentCollectionItemsHeaderBinding? = null
    /**
     * This is valid only between onCreateView and onDestroyView. Reading it outside that window
     * throws a NullPointerException.
     */
    private val binding: FragmentCollectionItemsHeaderBinding get() = _binding!!

    companion object {
        fun resolveArgs(fragment: CollectionItemsFragment) = fragment.args

        fun onBackClick(fragment: CollectionItemsFragment, view: View) {
            fragment.activity?.onBackPressedDispatcher?.onBackPressed()
        }

        fun onRetryClick(viewModel: ComicCollectionViewModel, view: View) {
            viewModel.toggleLayout()
        }

        fun onResponse(
            fragment: CollectionItemsFragment,
            response: ResponseData<ArrayList<ContentItem>?>?
        ) {
            // A null response is ignored, so the current list and error view stay as they are.
            if (response == null) return
            when (response.status) {
                ResponseData.Status.SUCCESS -> {
                    // Success can carry null data, and it goes to the adapter unchanged.
                    fragment.collectionAdapter.setItems(response.data)
                    fragment.binding.errorView.visibility = View.GONE
                }
                else -> {
                    // Any status other than SUCCESS shows the error view and leaves the adapter's
                    // current items in place.
                    fragment.binding.errorView.visibility = View.VISIBLE
                }
            }
        }

        fun onLayoutChanged(fragment: CollectionItemsFragment, layout: String?) {
            if (layout == null) return
            // A detached fragment has no context, so the layout change is skipped.
            fragment.context?.let { context ->
                when (layout) {
                    // Only the grid string picks the grid. Every other value, including unknown
                    // ones, falls through to the list.
                    context.getString(R.string.grid_layout) -> {
                        fragment.showGrid(layout)
                    }
                    else -> {
                        fragment.showList(layout)
                    }
                }
            }
        }
    }

    private val args by navArgs<CollectionItemsFragmentArgs>()
    /**
     * These are lazy so the nav arguments are read only after the fragment holds them, not at
     * construction.
     */
    private val collectionId by lazy { resolveArgs(this).collectionId }
    private val collectionName by lazy { resolveArgs(this).collectionName }
    private val viewModel by viewModel<ComicCollectionViewModel>()
    private val collectionAdapter by lazy {
        CollectionItemsAdapter()
    }

    fun bindViews(viewModel: ComicCollectionViewModel) {
        binding.titleText.text = collectionName
        binding.backButton.setOnClickListener {
            onBackClick(this, it)
        }
        // The click only asks the view model to toggle. The layout observer then swaps the
        // layout manager and icon.
        binding.layoutButton.setOnClickListener {
            onRetryClick(viewModel, it)
        }
        binding.recyclerView.adapter = collectionAdapter
    }

    fun loadCollection(viewModel: ComicCollectionViewModel, collectionId: String) {
        viewModel.fetchCollection(collectionId)
    }

    fun observeViewModel(viewModel: ComicCollectionViewModel) {
        // Observing with viewLifecycleOwner removes these observers at onDestroyView, so they
        // never touch the binding after it is cleared.
        viewModel.layout.observe(viewLifecycleOwner) { layout ->
            onLayoutChanged(this, layout)
        }
        viewModel.contents.observe(viewLifecycleOwner) { response ->
            onResponse(this, response)
        }
    }

    private fun showGrid(layout: String) {
        context?.let { context: Context ->
            binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
            collectionAdapter.setLayoutType(layout)
            // The button shows the icon of the layout the user can switch to, not the current one.
            binding.layoutButton.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_linear
                )
            )
        }
    }

    private fun showList(layout: String) {
        context?.let { context: Context ->
            binding.recyclerView.layoutManager = LinearLayoutManager(context)
            collectionAdapter.setLayoutType(layout)
            binding.layoutButton.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_grid
                )
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCollectionItemsHeaderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to release the view
        // hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(viewModel)
        // The fetch starts before the observers attach. LiveData sends its latest value once
        // observing begins, so the result is not lost.
        loadCollection(viewModel, collectionId)
        observeViewModel(viewModel)
    }
}
