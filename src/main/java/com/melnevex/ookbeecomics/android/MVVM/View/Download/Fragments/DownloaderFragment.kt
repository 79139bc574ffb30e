package com.melnevex.ookbeecomics.android.MVVM.View.Download.Fragments

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import chapters.ChapterListAdapter
import com.melnevex.ookbeecomics.android.MVVM.Network.ResponseData
import com.melnevex.ookbeecomics.android.MVVM.View.Storage.StorageActivity
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.Download.DownloaderViewModel
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import app.ui.binding.DownloaderFragmentBinding
import app.dialog.ConfirmDialogHelper
import comic.download.ChapterDownloadItem
import app.comic.downloader.DownloaderFragmentArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.util.getUserIdOrZero

@SuppressLint("SetTextI18n")
class DownloaderFragment : BaseFragment() {

    private var binding: DownloaderFragmentBinding? = null
    private val navArgs: DownloaderFragmentArgs by navArgs()
    private val comicId by lazy { navArgs.comicId }
    private val comicName by lazy { navArgs.comicName }
    private val viewModel: DownloaderViewModel by viewModel()
    private val onSelected: (ChapterDownloadItem, Boolean) -> Unit = { item, isSelected ->
        viewModel.updateSelection(context, item, isSelected)
    }
    private val chapterAdapter: ChapterListAdapter by lazy {
        ChapterListAdapter(onSelected, viewModel)
    }
    /**
     * Only valid between onCreateView and onDestroyView; calling it outside that window throws
     * because binding is cleared when the view is destroyed.
     */
    private val getBinding: DownloaderFragmentBinding get() = binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DownloaderFragmentBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the destroyed view hierarchy alive while it sits
        // on the back stack.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Rechecked on every start so returning from StorageActivity after freeing space updates
        // the download button.
        viewModel.checkEnoughSpace()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        loadData(viewModel)
        observeData(viewModel)
        trackAnalyticsEvent("download", "impression", "android - $comicName")
    }

    private fun setupViews() {
        val context = context ?: return
        getBinding.shimmerContainer.hideShimmer()
        getBinding.toolbar.tvMainTitle.text = context.getString(R.string.download)
        getBinding.toolbar.back.setOnClickListener(::onBackClick)
        // When the adapter reports inserted rows, checked states are re-applied from the view
        // model's list starting at that position, so rows keep their selection.
        chapterAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                chapterAdapter.updateCheckedItems(viewModel.getChapterListValue(), positionStart)
            }
        })
        getBinding.rvChapters.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@DownloaderFragment.chapterAdapter
        }

        getBinding.vProgress.setOnClickListener(::onDismissClick)
    }

    private fun loadData(viewModel: DownloaderViewModel) {
        // A comic id that is not a number falls back to 0 rather than failing.
        viewModel.fetchLocalDownloadChapters(comicId.toIntOrNull() ?: 0, context.getUserIdOrZero())
        viewModel.loadChapterPages(context, comicId)
    }

    private fun observeData(viewModel: DownloaderViewModel) {
        val context = context ?: return
        viewModel.messageLiveData.observe(viewLifecycleOwner, ::updateEmptyView)
        viewModel.chapters.observe(viewLifecycleOwner, ::submitPagedList)
        viewModel.selectionLiveData.observe(viewLifecycleOwner, ::updateTitle)
        viewModel.chapterListLiveData.observe(viewLifecycleOwner, ::submitChapters)
        viewModel.enoughSpaceLiveData.observe(viewLifecycleOwner) { hasEnoughSpace ->
            bindDownloadButton(context, viewModel, hasEnoughSpace)
        }
        // Observes every job with the view model's download tag; only the first WorkInfo in the
        // list drives the UI.
        WorkManager.getInstance(context).getWorkInfosByTagLiveData(viewModel.downloadTag).observe(viewLifecycleOwner) { list ->
            onWorkInfoChanged(context, viewModel, list)
        }
    }

    private fun onWorkInfoChanged(
        context: Context,
        viewModel: DownloaderViewModel,
        list: List<WorkInfo>?
    ) {
        if (list.isNullOrEmpty().not()) {
            val work = list?.firstOrNull()
            when (work?.state) {
                WorkInfo.State.RUNNING -> {
                    val current = work.progress.getInt("PROGRESS", 0)
                    // Defaults of 0 keep the progress bar at 0 until the worker publishes MAX.
                    val max = work.progress.getInt("MAX", 0)
                    val comicName = work.progress.getString("COMIC_NAME") ?: context.getString(R.string.downloading)
                    showProgress(current, max, comicName)
                }
                WorkInfo.State.SUCCEEDED -> {
                    viewModel.resetSelection(context)
                    // After success, selection is cleared and the local download list is reloaded
                    // so newly stored chapters show as downloaded.
                    viewModel.fetchLocalDownloadChapters(comicId.toIntOrNull() ?: 0, context.getUserIdOrZero())
                    showIdle()
                }
                WorkInfo.State.FAILED -> {
                    // The button is not re-enabled here; it stays as it was until the selection
                    // changes.
                    getBinding.tvSubmit.text = context.getString(R.string.download_fail)
                    showIdle()
                }
                else -> {}
            }
        }
        // Pruning runs on every update, even an empty one, so finished work does not keep
        // reappearing in later tag queries.
        WorkManager.getInstance(context).pruneWork()
    }

    private fun showProgress(current: Int, max: Int, comicName: String) {
        val context = context ?: return
        getBinding.shimmerContainer.showShimmer(true)
        getBinding.toolbar.tvMainTitle.text = context.getString(R.string.downloading)
        getBinding.vProgress.visibility = View.VISIBLE
        // Disabled while running so a second download cannot be submitted.
        getBinding.tvSubmit.isEnabled = false

        val msg = "${context.getString(R.string.download_progress, "$current/$max")}"
        getBinding.tvSubmit.text = "$comicName $msg"
        getBinding.progressBar.visibility = View.VISIBLE
        // Integer percentage with a divide-by-zero guard, e.g. 3 of 12 gives 25.
        getBinding.progressBar.progress = if (max > 0) (current * 100) / max else 0
    }

    private fun showIdle() {
        val context = context ?: return
        getBinding.shimmerContainer.hideShimmer()
        getBinding.toolbar.tvMainTitle.text = context.getString(R.string.download)
        getBinding.vProgress.visibility = View.GONE
        getBinding.progressBar.visibility = View.INVISIBLE
        getBinding.progressBar.progress = 0
    }

    private fun submitPagedList(data: PagedList<ChapterDownloadItem>?) {
        data?.let { chapterAdapter.submitList(it) }
    }

    private fun updateTitle(data: ResponseData<*>?) {
        data?.let {
            getBinding.tvSubmit.text = it.message
            // Enabled only when the response carries a non-empty list; a null list counts as zero.
            getBinding.tvSubmit.isEnabled = (it.data as ArrayList<*>?)?.size ?: 0 > 0
        }
    }

    private fun submitChapters(data: List<ChapterDownloadItem>?) {
        chapterAdapter.updateCheckedItems(data, 0)
    }

    private fun bindDownloadButton(
        context: Context,
        viewModel: DownloaderViewModel,
        hasEnoughSpace: Boolean?
    ) {
        getBinding.tvSubmit.setOnClickListener { view ->
            if (hasEnoughSpace == false) {
                val message = context.getString(R.string.no_enough_space)
                val setting = context.getString(R.string.setting)
                // The dialog's confirm action opens StorageActivity, labelled with the settings
                // text.
                ConfirmDialogHelper.showConfirmDialog(context, message = message, {
                    context.startActivity(
                        Intent(
                            context,
                            StorageActivity::class.java
                        )
                    )
                }, submitText = setting)
            } else {
                viewModel.submitDownload(context, comicName)
            }
        }
    }

    private fun onDismissClick(view: View) {

    }

    private fun onBackClick(view: View) {
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    private fun updateEmptyView(data: ResponseData<*>?) {
        data?.let {
            when (it.status) {
                ResponseData.Status.EMPTY -> getBinding.emptyView.visibility = View.VISIBLE
                else -> getBinding.emptyView.visibility = View.GONE
            }
        }
    }

    companion object

}
