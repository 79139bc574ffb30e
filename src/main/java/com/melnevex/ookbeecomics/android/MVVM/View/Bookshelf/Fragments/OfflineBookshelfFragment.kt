package com.melnevex.ookbeecomics.android.MVVM.View.Bookshelf.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import bookshelf.adapter.ComicListAdapter
import com.melnevex.ookbeecomics.android.MVVM.Network.ResponseData
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.Bookshelf.OfflineBookshelfViewModel
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import app.ui.binding.OfflineBookshelfFragmentBinding
import app.dialog.ConfirmDialogHelper
import org.koin.androidx.viewmodel.ext.android.viewModel

class OfflineBookshelfFragment : BaseFragment() {

    private var binding: OfflineBookshelfFragmentBinding? = null

    private val viewModel: OfflineBookshelfViewModel by viewModel()

    /**
     * Lazy, because onDelete is declared after it and would still be null during construction if
     * used eagerly.
     */
    private val comicAdapter: ComicListAdapter by lazy {
        ComicListAdapter(onDelete)
    }

    private val onDelete: (Int, String) -> Unit = { position, comicName ->
        confirmDeleteComic(position, comicName, viewModel)
    }

    // region Private Functions
    private fun setupViews(viewModel: OfflineBookshelfViewModel) {
        val context = context ?: return
        val viewBinding = getBinding()

        // region delete all button
        viewBinding.tvDeleteAll.setOnClickListener {
            confirmDeleteAll(viewModel)
        }
        // endregion

        // region refresh layout
        viewBinding.slComics.setOnRefreshListener {
            reloadComics(viewModel)
        }

        viewBinding.rvComics.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = comicAdapter
        }
        // endregion
    }

    private fun reloadComics(viewModel: OfflineBookshelfViewModel) {
        viewModel.fetchDownloadComics()
    }

    private fun observeViewModel(viewModel: OfflineBookshelfViewModel) {
        val context = context ?: return
        viewModel.downloadedComics.observe(viewLifecycleOwner) { comics ->
            comicAdapter.submitList(comics)
            // Any list update ends the pull-to-refresh spinner, whether it came from a refresh,
            // onStart or a delete.
            getBinding().slComics.isRefreshing = false

            // A null or empty list hides the delete-all action (INVISIBLE keeps its space) and
            // shows the empty view.
            if (comics == null || comics.isEmpty()) {
                getBinding().tvDeleteAll.visibility = View.INVISIBLE
                getBinding().emptyView.visibility = View.VISIBLE
            } else {
                getBinding().tvDeleteAll.visibility = View.VISIBLE
                getBinding().emptyView.visibility = View.GONE
            }
        }

        viewModel.comicsSize.observe(viewLifecycleOwner) { it ->
            if (it != null) {
                // Skipped while the size is null, so the previous text stays.
                getBinding().tvTotalDownload.text = context.getString(R.string.total_download_size, it)
            }
        }

        viewModel.deleteResponse.observe(viewLifecycleOwner) {
            if (it != null) {
                when (it.status) {
                    ResponseData.Status.SUCCESS -> {
                        // Only a successful delete reloads the list; other statuses leave it as it
                        // is.
                        viewModel.fetchDownloadComics()
                    }

                    else -> {

                    }
                }
            }
        }
    }

    private fun confirmDeleteComic(position: Int, comicName: String, viewModel: OfflineBookshelfViewModel) {
        val context = context ?: return
        ConfirmDialogHelper.showConfirmDialog(context, context.getString(R.string.submit_delete), {
            // The adapter reports the row's comic id, so deletion does not depend on the row's
            // place in the list.
            viewModel.deleteComic(context, position)

            // track delete comic
            trackAnalyticsEvent("download", "delete_comic", "android - $comicName")
        })
    }
    // endregion

    // region Public Functions
    fun confirmDeleteAll(viewModel: OfflineBookshelfViewModel) {
        val context = context ?: return
        ConfirmDialogHelper.showConfirmDialog(context, context.getString(R.string.submit_delete), {
            viewModel.deleteAllComics(context)
        })
    }
    // endregion

    // region Override Functions
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = OfflineBookshelfFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Reloaded on each start so downloads made elsewhere show up when returning to this screen.
     */
    override fun onStart() {
        super.onStart()
        reloadComics(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews(viewModel)
        // Observers use viewLifecycleOwner, so they stop when the view is destroyed and do not
        // pile up if the view is recreated.
        observeViewModel(viewModel)
        trackAnalyticsEvent("bookshelf", "impression", "android")
    }
    // endregion

    // region Public Getters Functions
    fun getBinding() = binding!!
    // endregion

    companion object {
        fun newInstance() = OfflineBookshelfFragment()
    }
}
